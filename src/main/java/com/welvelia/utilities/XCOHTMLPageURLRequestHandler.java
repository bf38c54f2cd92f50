/*
 * WebView client that parses each requested URL with a new XCOHTMLCommand. Ordinary pages return
 * false so the WebView loads them; XCO URLs return true so nothing loads, and only valid ones are
 * passed to the consumer, while invalid ones are dropped.
 */
package com.welvelia.utilities;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class XCOHTMLPageURLRequestHandler extends WebViewClient
{
	private final static String TAG=XCOHTMLPageURLRequestHandler.class.getSimpleName();
	public XCOHTMLCommandConsumer commandConsumer=null;
	public XCOHTMLPageURLRequestHandler(XCOHTMLCommandConsumer consumer)
	{
		commandConsumer=consumer;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		Log.i(TAG, "URL Request being handled<"+url+">");
		boolean returnValue = false;
		XCOHTMLCommand xcoCommand = new XCOHTMLCommand();
		
		int result=xcoCommand.parse(url);
		if(result==XCOHTMLCommand.HTML_REQUEST)
		{
			returnValue = false;
		}
		else
		{
			// A null consumer means valid commands are parsed but not acted on.
			if(result==XCOHTMLCommand.VALID_COMMAND && commandConsumer!=null)
			{
				commandConsumer.xcoHTMLCommandExecute(xcoCommand);
			}
			returnValue = true;
		}
		// return true will keep current page up
        return returnValue;
    }
}
