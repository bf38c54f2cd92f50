/*
 * Looks up images in CM_IMAGE in three ways: the parsed CImage for an id, the stored local data
 * path for an id, and a filter over a comma-separated id list. The path lookup asks
 * CApplicationData to download content when no row exists, then queries again.
 */
package com.welvelia.dataaccess.db.row;

import android.content.Context;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CImage;
import com.welvelia.dataaccess.db.parsers.ImageDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.Tools;

import java.util.Vector;

public class ImageRow {
	
	public static CImage getImage ( long imageID ) {
		String sql = "SELECT * from CM_IMAGE where ImageID = "+imageID;
		DictionaryEntry[][]  dbRecords = DatabaseHelper.get(sql);
		ImageDatabaseParser dbParser = new ImageDatabaseParser (dbRecords, new Vector<CImage>());
		Vector<CImage> images = dbParser.getMyVector();
		if(images.size()<1) {
			return null;
		}
		else
		{			
			return images.elementAt(0);
		}
	}


	//checks the db for imagines. if we don't have one pull it down from the server.
		public static String getImagePath(Context context, long imageID)
		{
			String value = null;
			CApplicationData appData = CApplicationData.getInstance();

			DictionaryEntry dbResult[][]  = DatabaseHelper.get("select LocalImageData from CM_IMAGE  where imageid =" + imageID);

			// Only a missing row triggers the download. A row whose LocalImageData is null does
			// not, and in that case null is returned.
			if ((dbResult == null) || ( dbResult.length == 0))
			{
				// 2 requests an image download
				appData.downloadContentServices(
						2,
						Long.toString(imageID),
						context);

				// Queries again after the download request, so a row stored by that request can be
				// picked up.
				dbResult  = DatabaseHelper.get("select LocalImageData from CM_IMAGE  where imageid =" + imageID);
			}

			if (dbResult != null && dbResult.length > 0 && dbResult[0][0].value != null)
			{
				value = dbResult[0][0].value.toString();
			}

			return value;
		}


		public static String FilterImageIds(String ImageIds)
		{
			// toIdList limits the IN clause to numeric ids, so "5, x,7" becomes "5,7".
			DictionaryEntry arrImageIds[][] =
				DatabaseHelper.get("SELECT ImageID FROM CM_IMAGE WHERE ImageID in (" + toIdList(ImageIds) + ") ORDER BY ImageID");
			String strReturnValue = ImageIds;
			
			// If none of the listed ids exist in the table, the input string is returned
			// unchanged.
			if (arrImageIds != null && arrImageIds.length > 0)
			{
				// Wrapping the list in commas (",5,7,") lets each id be matched as ",id,", so a
				// shorter id such as 5 does not match inside a longer one such as 15.
				strReturnValue = ","+strReturnValue;
				
				//this is important for "Replace" to work properly, see Tools.Replace
				if(!strReturnValue.endsWith(","))
				{
					strReturnValue +=",";
				}
				
				for (int i = 0; i < arrImageIds.length; i++)
				{
					long imageID = Long.parseLong(arrImageIds[i][0].value.toString());									
						if(("," + strReturnValue).contains("," + imageID + ","))
						{
							strReturnValue = Tools.Replace(strReturnValue,
									",",
									"," + imageID + ",");
						}													
				}

				// The leading and trailing commas added above are stripped before returning.
				if(strReturnValue.startsWith(","))
				{
					strReturnValue = strReturnValue.substring(1, strReturnValue.length());
				}

				if(strReturnValue.endsWith(","))
				{
					strReturnValue = strReturnValue.substring(0, strReturnValue.length()-1);
				}				
			}
			return strReturnValue;
		}

		// rebuilds a comma separated list keeping only the numeric ids
		private static String toIdList(String ids)
		{
			StringBuilder list = new StringBuilder();
			if (ids != null)
			{
				for (String part : ids.split(","))
				{
					try
					{
						long id = Long.parseLong(part.trim());
						if (list.length() > 0) list.append(',');
						list.append(id);
					}
					catch (NumberFormatException e)
					{
						// not an id, left out of the query
					}
				}
			}
			return list.toString();
		}
}
