/*
 * Reports whether any CM_PHOTOGALLERYIMAGE row exists for a guide by counting them; with no result
 * row or a null count it answers false.
 */
package com.welvelia.dataaccess.db.row;

import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

public class PhotoGalleryImageRow
{
	public static boolean areTherePhotoGalleryImagesForThisGuide(long guideID)
	{
		boolean photosExist = false;
		String q = "SELECT count(photoGalleryImageID) FROM CM_PHOTOGALLERYIMAGE WHERE GuideID=" + guideID;
		DictionaryEntry[][] images = DatabaseHelper.get(q);
		if (images != null && images.length > 0 && images[0][0].value != null)
		{
			// A non-numeric count throws NumberFormatException to the caller.
			if (Integer.parseInt(images[0][0].value.toString()) > 0)
				photosExist = true;
			else
				photosExist = false;
		}
		
		return photosExist;
	}
	

	
}
