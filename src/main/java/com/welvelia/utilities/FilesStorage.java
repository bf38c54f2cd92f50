package com.welvelia.utilities;

import com.welvelia.business.objects.AppConstants;

import java.io.File;

/**
 * The paths stay null until CreateStorageDirs runs. Each ends in "/" so that callers can append
 * file names directly.
 */
public class FilesStorage{
	
	public static String ROOT_DIR;			
	public static String LOG_DIR;			
	public static String TEMP_DIR;
	public static String IMAGES_DIR;
	public static String AUDIOS_DIR;			
	public static String VIDEOS_DIR;
	public static String OTHER_DIR;			
	public static String HTMLFILES_DIR;
	private static final String parsingXMLFileName = "parsingCache";
	/**
	 * Restarts at 0 with each process, so names are unique only within one run; the first call
	 * gives LOG_DIR + "parsingCache0.xml".
	 */
	private static int cacheFileNum = 0;
	
	public static void CreateStorageDirs(String appName)
	{
		//Creating a folder in SD_CARD to store images, Audios and Videos for later references 
		ROOT_DIR = AppConstants.SDCARD_ROOT + "/" + "content/";
		IMAGES_DIR = ROOT_DIR + "image/";
		AUDIOS_DIR = ROOT_DIR + "audio/";
		VIDEOS_DIR = ROOT_DIR + "movie/";
		HTMLFILES_DIR = ROOT_DIR + "html/";
		OTHER_DIR = ROOT_DIR + "other/";
		TEMP_DIR = ROOT_DIR + "temp/";
		LOG_DIR = ROOT_DIR + "log/";
		
		// mkdirs also creates ROOT_DIR and any missing parents. The results are not checked.
		new File(IMAGES_DIR).mkdirs();
		new File(AUDIOS_DIR).mkdirs();
		new File(VIDEOS_DIR).mkdirs();
		new File(HTMLFILES_DIR).mkdirs();
		new File(OTHER_DIR).mkdirs();
		new File(TEMP_DIR).mkdirs();
		new File(LOG_DIR).mkdirs();
	}
	
	/**
	 * Returns the content root directory.
	 */
	public static String getAppContentRootDirectory()
	{
		return ROOT_DIR;
	}
	
	/**
	 * This gets an unique name that cannot possibly be in use for the parsingXML cache since multiple download threads can operate at the sametime 
	 */
	public static synchronized String getParsingCachePath()
	{
		return LOG_DIR + parsingXMLFileName + (cacheFileNum++) + ".xml";
	}
	

    /**
     * Removes SDCARD_ROOT itself and everything under it, not only the content folder.
     */
    public static void deleteAllContentDirectories(){
    	File f = new File(AppConstants.SDCARD_ROOT); 
        deleteDir(f);
    }
    
    /**
     * TEMP_DIR itself is deleted too, so it must be created again before files are written there.
     */
    public static void deleteAllTempDirContent(){
    	File f = new File(TEMP_DIR); 
        deleteDir(f);
    }
    
    /**
     * Children are deleted first because File.delete fails on a non-empty directory. It stops at
     * the first failure and leaves the rest in place. A plain file is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        System.out.println("Delete directory <" + dir.getPath() + ">");
        if (dir.isDirectory()) {
            // directory is not empty, then delete contents
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
            	boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
          }
        // now we can delete directory
        return dir.delete();
     }//deleteDir()   
    
    /**
     * Legacy folders may sit under either SDCARD or SDCARD_ROOT, so both are checked.
     */
    public static void deleteLegacyDirectories(String strAppName){
        // Deletes the legacy directory structure
    	
    	// Legacy files storage location under SDCARD
    	// Note:  If directory does not exist, don't bother
    	String strLegacyDirectory = AppConstants.SDCARD + "XCO_" + strAppName;
    	File f = new File(strLegacyDirectory); 
    	if(f.exists() == true){
            deleteDir(f);
    	}
    	// Legacy files storage location under SDCARD_ROOT
    	// Note:  If directory does not exist, don't bother
    	strLegacyDirectory = AppConstants.SDCARD_ROOT + "XCO_" + strAppName;
    	f = new File(strLegacyDirectory); 
    	if(f.exists() == true){
            deleteDir(f);
    	}
    }
}
