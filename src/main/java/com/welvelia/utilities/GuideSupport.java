/*
 * Reads guide data from the database for guide screens: the linked HTML page, a button drawable
 * chosen by which media the guide has, and a background drawable scaled to the display. Each
 * method runs its own queries, and the methods share no state.
 */
package com.welvelia.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.dataaccess.db.row.PhotoGalleryImageRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;

public class GuideSupport {
	/**
	 * Returns 0 when the guide has no CM_GUIDE row.
	 */
	public static long getHTMLPageID(long guideID) {
		long htmlPageID = 0;
		DictionaryEntry[][] htmlPageIDData;
		
		htmlPageIDData = DatabaseHelper.get("select HTMLPageID from CM_GUIDE where GuideID=" + guideID);
		if (htmlPageIDData != null && htmlPageIDData.length > 0)
			htmlPageID = Long.parseLong(htmlPageIDData[0][0].value.toString());
				
		return htmlPageID;
	}

	public static int getGuideDrawableImageId(long guideID) {
		int imageId = 0;
		
		if (guideID == 0) {
			imageId = 0;
			return imageId;
		}
		
		// Bit flags: a movie adds 1, audio adds 2 and a photo gallery adds 4. A guide with a movie
		// and gallery images gives 5 and button_guide_movie_photogallery. A total of 0 (no media)
		// falls to the default button_guide, and 3 and 7 share button_guide_all.
		int config = 0;
		
		DictionaryEntry[][] dtGuideMovie = DatabaseHelper.get(
				"Select MovieID from CM_GUIDE_CM_MOVIE Where GuideID =" + guideID);
		
		if (dtGuideMovie != null && dtGuideMovie.length > 0) 
			config++;
		
		DictionaryEntry[][] dtGuideAudio = DatabaseHelper.get(
				"Select AudioID from CM_GUIDE_CM_AUDIO Where GuideID =" + guideID);
		
		if (dtGuideAudio != null && dtGuideAudio.length > 0) 
			config = config + 2;
		
		if (PhotoGalleryImageRow
				.areTherePhotoGalleryImagesForThisGuide(guideID))
			config = config + 4;
		
		switch (config) {
			case 1: // Only Movie
				imageId = R.drawable.button_guide_movie;
				break;
				
			case 2: // Only Audio
				imageId = R.drawable.button_guide_audio;
				break;
				
			case 3: // Movie + Audio
				imageId = R.drawable.button_guide_all;
				break;
				
			case 4: // Only PhotoGallery
				imageId = R.drawable.button_guide_photogallery;
				break;
				
			case 5: // Movie + PhotoGallery
				imageId = R.drawable.button_guide_movie_photogallery;
				break;
				
			case 6: // Audio + PhotoGallery
				imageId = R.drawable.button_guide_audio_photogallery;
				break;
				
			case 7: // Movie + Audio + PhotoGallery
				imageId = R.drawable.button_guide_all;
				break;
				
			default:
				imageId = R.drawable.button_guide;
				break;
		}
		return imageId;
	}

	/**
	 * When an image row is found, commonBitmap is recycled and must not be drawn again. With no
	 * row or an unreadable image file, null is returned and commonBitmap is left as it was.
	 */
	public static Drawable guideBackgroundDrawable(Bitmap commonBitmap,
			long imageID) {
		Drawable backgroundImage;
		Bitmap bitmap_org;
		Bitmap guideBackgroundImg;
		DictionaryEntry[][] imageData;
		imageData = DatabaseHelper.get("select LocalImageData from CM_IMAGE  where imageid =" + imageID);

		if (imageData != null && imageData.length > 0) {
			System.gc();
			// The LocalImageData column is used as a file path on the device.
			String imgPath = imageData[0][0].value.toString();
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			// Decodes only the dimensions first, so a missing or undecodable file returns null
			// before commonBitmap is recycled.
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imgPath, bounds);
			if (bounds.outWidth <= 0 || bounds.outHeight <= 0)
				return null;
			if (commonBitmap != null) {
				commonBitmap.recycle();
			}
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores two bytes per pixel and no alpha, which is half the memory of the
			// default ARGB_8888.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			bitmap_org = BitmapFactory.decodeFile(imgPath, options);

			int height = bitmap_org.getHeight();
			int width = bitmap_org.getWidth();
			float HEIGHT = ScreenDims.DEVICE_DISPLAY_HEIGHT;
			float WIDTH = ScreenDims.DEVICE_DISPLAY_WIDTH;
			float scale_h, scale_w, scale_fact;
			scale_h = HEIGHT / height;
			scale_w = WIDTH / width;
			// scale to fit the display keeping the aspect ratio
			if (scale_h > scale_w)
				scale_fact = scale_w;
			else
				scale_fact = scale_h;

			// Taking the smaller factor makes both sides fit. A 1000x2000 image on a 480x800
			// display gives factors of 0.48 and 0.4, so 0.4 is used and the result is 400x800; the
			// int casts truncate any fraction.
			height = (int) (height * scale_fact);
			width = (int) (width * scale_fact);
			guideBackgroundImg = Bitmap.createScaledBitmap(bitmap_org, width,
					height, true);
			backgroundImage = new BitmapDrawable(guideBackgroundImg);
		} else
			backgroundImage = null;

		return backgroundImage;
	}
}
