/*
 * Carries one image row as plain public fields; binaryDataSize is held as a String, not a number,
 * and isImageDataLocal starts false.
 */
package com.welvelia.business.objects;

/**
 * This class holds the image table data.
 */
public class CImage {
	
	public long imageID = 0;		
	public long organizationID = 0;
	public String mediaType = null;
	public String fileName = null;
	public String localImageData = null;
	public String binaryDataURL = null;
	public String binaryDataSize = null;
	public String binaryData = null;
	public boolean isImageDataLocal = false;
	

}
