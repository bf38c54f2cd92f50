/*
 * Maps an asset-type name, compared without regard to case, to two places: the local storage
 * directory held in FilesStorage and the folder name used on the content server. Both lookups
 * return null for a name that matches none of the five constants.
 */
package com.welvelia.utilities;

public class CloudAssetType
{
	public final static String HTMLPAGE = "HtmlPage";
	public final static String IMAGE 	= "Images";
	public final static String AUDIO 	= "Audio";
	public final static String MOVIE 	= "Videos";
	public final static String OTHER 	= "Other";

	/**
	 * The paths are read from FilesStorage's static fields, which stay null until
	 * FilesStorage.CreateStorageDirs has run; after that call, "images" gives IMAGES_DIR, which
	 * ends in "content/image/".
	 */
	public static String getLocalDirectory(String contentType)
	{
		String path = null;
		if (contentType.equalsIgnoreCase(CloudAssetType.HTMLPAGE)) {
			path = FilesStorage.HTMLFILES_DIR;
		}
		else if (contentType.equalsIgnoreCase(CloudAssetType.IMAGE)) {
			path = FilesStorage.IMAGES_DIR; 
		} 
		else if (contentType.equalsIgnoreCase(CloudAssetType.AUDIO)) {
			path = FilesStorage.AUDIOS_DIR;
		}
		else if (contentType.equalsIgnoreCase(CloudAssetType.MOVIE)) {
			path = FilesStorage.VIDEOS_DIR;				
		}
		else if (contentType.equalsIgnoreCase(CloudAssetType.OTHER)){
			path = FilesStorage.OTHER_DIR;
		}
		return path;
	}

	public static String getCloudDirectory(String contentType)
	{
		String cloudDir = null;
		if (contentType.equalsIgnoreCase(CloudAssetType.HTMLPAGE))
			cloudDir = "Html";
		else if (contentType.equalsIgnoreCase(CloudAssetType.IMAGE))
			cloudDir = "Image";
		else if (contentType.equalsIgnoreCase(CloudAssetType.AUDIO))
			cloudDir = "Audio";
		else if (contentType.equalsIgnoreCase(CloudAssetType.MOVIE))
			cloudDir = "Movie";
		else if (contentType.equalsIgnoreCase(CloudAssetType.OTHER))
			cloudDir = "Other";
		return cloudDir; 
	}}
