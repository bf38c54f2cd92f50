package com.welvelia.utilities;

import android.util.Log;

public class XCOHTMLCommand
{
	private final static String TAG= XCOHTMLCommand.class.getSimpleName();
	// XCO Tablet HTML Program commands
	public final static String SHOW_GUIDE_CMD="showGuide";
	public final static String SHOW_PHOTOGALLERY_CMD="showPhotoGallery";
	public final static String PLAY_MOVIE_CMD="playMovie";
	public final static String PLAY_AUDIO_CMD="playAudio";
	public final static String SHOW_IMAGES_CMD="showImages";

	public final static int INVALID_COMMAND = -1;
	public final static int VALID_COMMAND = 1;
	public final static int HTML_REQUEST = 0;
	
	/**
	 * The first pair split on "=", with the name at index 0.
	 */
	public String[] parameters=null;
	public String command=null;
	public String strValue=null;
	/**
	 * Stays 0 when the value is missing or is not a whole number.
	 */
	public int intValue=0;
	private static final String XCO_CMD_DOMAIN= "xco://AppCall";
	public int parse (String url)
	{
		int returnValue = HTML_REQUEST;
		if(url == null)
		{
			returnValue = HTML_REQUEST; // Not an XCO HTML command
		}
		else
		{
			String[] urlComponents=url.split("[?]");
			Log.e(TAG, "Parse length:"+urlComponents.length);
			if(urlComponents.length<=1)
			{
				 returnValue = HTML_REQUEST; // Not an XCO HTML command
			}
			else
			{
				Log.e(TAG, "Parse length:"+urlComponents[0]);
				if(!urlComponents[0].equalsIgnoreCase(XCO_CMD_DOMAIN))
				{
					returnValue = HTML_REQUEST;
				}
				else
				{
					String []paramArray=urlComponents[1].split("[&]");
					// A query of just "&" splits to an empty array, so it is rejected here.
					if(paramArray==null || paramArray.length==0)
					{
						returnValue = INVALID_COMMAND;
					}
					else
					{
						parameters=paramArray[0].split("=");
						if(parameters==null || parameters.length==0)
						{
							returnValue = INVALID_COMMAND;
						}
						else
						{
							command=parameters[0];
							// A bare name such as "showGuide" gives one part and leaves strValue
							// null.
							if(parameters.length==2)
							{
								strValue=parameters[1];
								try
								{
									intValue=Integer.parseInt(parameters[1]);
								}
								catch(Exception e)
								{
									Log.i(TAG, "Exception parsing command:"+e.getMessage());
								}
							}
							Log.i(TAG, "Valid command:"+command+" value:"+strValue);
							returnValue = VALID_COMMAND;
						}
					}
				}
			}
		}
		
		return returnValue;
	}
	
	
}
