/*
 * An image-type cloud asset that resolves many image filenames at once, either only checking for
 * local copies or downloading the missing ones, and that can fetch every image linked to an HTML
 * page.
 */
package com.welvelia.utilities;

import android.content.Context;

import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.table.DatabaseHelper;

import java.util.ArrayList;

public class DLImage extends CloudAsset {

	private static final String TAG = DLImage.class.getSimpleName();
	
	public DLImage(Context aContext)
	{
		super(aContext,CloudAssetType.IMAGE);
	}
	
	/**
	 * Returns null for a null or empty list, because the result list is only created once a name
	 * is seen. With doNotDownloadIfNotLocal set, the first non-local name aborts with null: for
	 * three names whose second is missing, null comes back after one file has been counted.
	 */
	public ArrayList<String> getPaths(ArrayList<String> dlFNList, Download selectedDL, boolean doNotDownloadIfNotLocal)
	{
		ArrayList<String> listOfPaths = null;
		
		if(dlFNList!=null)
		{
			if(selectedDL!=null)
				selectedDL.numDownloads = dlFNList.size();
			for(String fn : dlFNList)
			{
				if(listOfPaths == null)
				{
					listOfPaths = new ArrayList<String>(10);  // this array might get big
				}
				String savedFilePath = getPath(fn, selectedDL, doNotDownloadIfNotLocal);
				if((savedFilePath == null) && doNotDownloadIfNotLocal)	// one is not local...return null
				{
					return null;
				}
				if(selectedDL!=null)
					selectedDL.currentDownloadNum += 1;
				
				// we have a file path...add to list
				if(savedFilePath != null)
				{
					listOfPaths.add(savedFilePath);
				}
			}
		}
		return listOfPaths;		
	}
	
	public boolean loadHTMLPageImages(long htmlPageID) {
		boolean isAllImgLocal = false;
		
		String query4Images = "select ImageFN from CM_HTMLPAGE_CM_IMAGE where HTMLPageID =" +htmlPageID
									+ " AND ImageFN is not NULL";
		DictionaryEntry[][] imageData = DatabaseHelper.get(query4Images);
	
		ArrayList<String> imageFNArray = new ArrayList<String>();
		if(imageData != null && imageData.length > 0)
		{
			for(int i = 0; i < imageData.length; i++)
			{
				String imageFN = imageData[i][0].value.toString();
				imageFNArray.add(imageFN);
			}
			if(imageFNArray.size() > 0){
				// Downloading is allowed here, so each image that is not found locally is
				// requested from the content server through a fresh Download.
				getPaths(imageFNArray,new Download(),false);
			}
		}
		
		return isAllImgLocal;
	}
}
