package com.welvelia.business.objects;

/**
 * This class holds data from the photoGalleryImage table.
 */
public class CPhotoGalleryImage {
	public long photoGalleryImageID = 0;
	public long organizationID = 0;
	public long gpMenuItemID = 0;
	public long guideID = 0;
	public String imageFN = null;
	/**
	 * The posting date is kept as a string and is not parsed.
	 */
	public String datePosted = null;
	public String caption = null;
	public int targetSequence = 0;
	
}
