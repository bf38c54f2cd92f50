package com.welvelia.utilities;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.XCOSystemRow;

import java.io.File;

/**
 * Resolves an asset file name to a path in the local directory for its type, filling it first from
 * the bundled app assets and then, if allowed, from the content server.
 */
public class CloudAsset
{ 
	/**
	 * Read from XCOSystemRow on the first download and then shared by every instance.
	 */
	private static String contentServerURL = null; 
	private static final String TAG = CloudAsset.class.getSimpleName();;
	private Context myContext;
	
	private String cloudDirectory;			// Directory on the content server
	private String localDirectory;			// Directory on the SDCard
	private String assetType;
	private CApplicationData appData = CApplicationData.getInstance();
	
	

	/**
	 * assetType should be one of the CloudAssetType names; any other value leaves both directories
	 * null.
	 */
	public CloudAsset(Context aContext, String assetType)
	{
		this.myContext = aContext;
		this.cloudDirectory = CloudAssetType.getCloudDirectory(assetType);
		this.localDirectory = CloudAssetType.getLocalDirectory(assetType);
		this.assetType = assetType;
	}
	
	/**
	 * The assetFN is expected to be the filename of the asset
	 * @param String assetFN 			- is the path to the file
	 * @return String 					- this is the full path in local storage
	 */
	public String getPath(String assetFN)
	{
		return getPath(assetFN, null, false);
	}
	
	/**
	 * True when the file is already stored or can be copied from the bundled assets; this never
	 * starts a download.
	 */
	public boolean isLocal(String assetFN)
	{
		boolean isLocalFile = false;
		String savePath = getPath(assetFN, null, true);
		if(savePath != null)
			isLocalFile = true;
		return isLocalFile;
	}
	
	/**
	 * The assetFN is expected to be the filename of the asset
	 * @param String assetFN 			- is the path to the file
	 * @param Download selectedDL		- the current download
	 * @param boolean doNotDownloadIfNotLocal	- if true, return null instead of downloading a missing file
	 * @return String 					- this is the full path in local storage
	 */
	public String getPath(String assetFN, Download selectedDL, boolean doNotDownloadIfNotLocal)
	{
		String savePath = null;
		
		if(assetFN!=null)
		{
			// Only the last path segment names the local file, so "a/b/logo.png" is saved as
			// localDirectory + "logo.png", while the URL still uses the full assetFN.
			String fileName = assetFN.substring(assetFN.lastIndexOf("/") +1 , assetFN.length());
			savePath = localDirectory + fileName;
			Log.i(TAG,"LocalFilePath:"+ savePath);
			File localFile = new File(savePath);
			//if the file in cache is corrupt delete it 
			if(localFile.exists() && localFile.length()< 10){
				Log.e(TAG, "Invalid asset file found:" + savePath + " length:" + localFile.length() + " bytes...deleting now");
				localFile.delete();
				localFile = new File(savePath);
			}
			if(!localFile.exists())
			{
				// Copy file from assets to local folder for processing
				try
				{
					AssetFileDescriptor f = myContext.getAssets().openFd(fileName);
					if(f != null)
					{
						f.close();
					 	Utilities.copyFileFromAssets(myContext,savePath, fileName);	
					}
			    }
			    catch(Exception ex)
			    {
			    	Log.e(TAG,"failed to copy asset:<" + fileName + "> Exception Message:<" + ex.getMessage() + ">");
			    }
	    	}
			// Checked again because the asset copy above may have created the file.
			if(!localFile.exists())
			{
				if(doNotDownloadIfNotLocal)
				{
					savePath = null;
				}
				else
				{
					// don't have the file locally...let's see if we can download it
					if (contentServerURL == null)
					{
						contentServerURL = XCOSystemRow.getStaticContentServerURL();
					}
					// create the string to pass to the download object
					String urlString = contentServerURL + "/" + cloudDirectory + "/" + assetFN;
					
					Log.i(TAG,"URL:"+ urlString);
					// Clears the shared cancel flag before a new download starts.
					AppConstants.isDownloadCancel = false;
					
					if(selectedDL==null)
						selectedDL = new Download();
					// In this branch savePath is returned without checking that the file now
					// exists.
					selectedDL.downloadFileAndSaveAtPath(urlString,assetType); //local folder
				}
			}
		}
		return savePath;
	}

}
