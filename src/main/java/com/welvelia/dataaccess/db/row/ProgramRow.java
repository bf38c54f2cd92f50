/*
 * Runs program-level queries on CM_PROGRAM: image paths for three image columns with a fallback to
 * the organization's parent program, a flag for whether any loaded program is a parent, tag
 * lookups with optional filtering, and favorites. The image lookups resolve an image ID here and
 * hand it to ImageRow.getImagePath to get the path. Tag and favorite queries take the organization
 * from the shared application settings, while the image lookups take it as an argument.
 */
package com.welvelia.dataaccess.db.row;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.ApplicationPListSettings;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Iterator;
import java.util.Vector;

public class ProgramRow
{
	private static final String TAG = ProgramRow.class.getSimpleName();
	
	//-----------------------------------------------------------------------------------------------------------------------

	public static String getProgramWatermarkImagePath(Context context,long programID, long organizationID)
	{
		// The public image getters differ only in the column name they pass, and those three names
		// are the only values that reach the column slot of the SQL text.
		return getProgramImagePath(context,programID, organizationID, "WatermarkImageID");
	}
	
	public static String getProgramBackgroundImagePath(Context context,long programID, long organizationID)
	{
		return getProgramImagePath(context,programID, organizationID, "CustomBackgroundImageID");
	}

	public static String getProgramGuideBackgroundImagePath(Context context, long programID, long organizationID)
	{
		return getProgramImagePath(context, programID, organizationID, "GuideBackgroundWatermarkImageID");
	}
	
	private static String getProgramImagePath(Context context,long programID, long organizationID, String columnName)
	{
		CApplicationData.getInstance();	
        
        String imagePath = null;

		//First we try to pull the program specific image from the DB
        DictionaryEntry[][] data = DatabaseHelper.get("select " + columnName + " from CM_PROGRAM where " + columnName + "<>0 AND ProgramID =" + programID);
               
        //If no program specific image exists, then pull the parent program's image for the OrganizationID from the DB
        if (data == null || data.length ==0)
        {
        	
        	//organization data here
            data = DatabaseHelper.get("SELECT " + columnName + " FROM CM_PROGRAM WHERE IsParentProgram=1 AND " + columnName + "<> 0 AND OrganizationID =" + organizationID);
            
        }
        
        // Only the first row of whichever query answered is used; if the organization has several
        // parent programs, the row order the database returns decides which image wins.
        if (data != null && data.length  > 0  && data[0][0].value != null)
        {
        	try
        	{
        		// A value that is not a long is logged and the method returns null, as it also
        		// does when neither query finds an image.
        		long imageID = Long.parseLong(data[0][0].value.toString()); //We now have the image id, go get that data blob
        		imagePath = ImageRow.getImagePath(context,imageID);
        	}
        	catch(Exception e)
        	{
        		Log.e(TAG,"Parse long exception gettingProgramImagePath:" + e.getMessage());
        	}
        }
        
        return imagePath;
        
	}

    //**************************************************************************************************
    //Is there at least one parent program
    //**************************************************************************************************
	public static void setParentProgramExists() 
	{
		CApplicationData appData = CApplicationData.getInstance();
        // Resetting before the scan means that a reload with no parent program clears a flag left
        // true by an earlier call; a null program vector leaves the flag false.
        appData.blnParentProgramExists = false; //reset it anyway
        if (appData.mProgramVector != null)
        {
	        Iterator<CProgram> iter = appData.mProgramVector.iterator();
	        while(iter.hasNext())
	        {
	        	CProgram program = iter.next();
	        	if (program.isParentProgram)
	        	{
	        		appData.blnParentProgramExists = true;
	        		break;
	        	}
	        }
        }
	}
	

    //**************************************************************************************************
    //Methods for Tag Filtering
    //**************************************************************************************************
	public static boolean tagsExist(String tagFilter)
	{
		boolean tagsExist = false;
		String q;
    	ApplicationPListSettings as =CApplicationData.getInstance().appSettings;
    	// A null filter counts every program with tags in the organization; otherwise the filter
    	// is a substring match with single quotes doubled, and any % or _ in it still acts as a
    	// LIKE wildcard.
    	if (tagFilter == null)
    		q = "SELECT count(programID) FROM CM_PROGRAM WHERE Tags IS NOT NULL AND OrganizationID=" + as.getOrganizationID();
    	else
    		q = "SELECT count(programID) FROM CM_PROGRAM WHERE Tags IS NOT NULL AND Tags like '%" + tagFilter.replace("'", "''") + "%' AND OrganizationID=" + as.getOrganizationID();
		DictionaryEntry[][] tags = DatabaseHelper.get(q);
		if (tags != null && tags.length > 0 && tags[0][0].value != null)
		{
			//See if Number of TagsExists from the Count is > 0
			if (Integer.parseInt(tags[0][0].value.toString()) > 0)
				tagsExist = true;
			else
				tagsExist = false;
		}
		
		return tagsExist;
	}
	

	
	/**
	 * Collects the distinct tags of the matching programs, where each program stores its tags as
	 * one comma-separated value; the filter is applied the same way as in tagsExist.
	 */
	public static Vector<String> buildTagList(String tagFilter)
	{
		Vector<String> tagVector = new Vector<String>();
    	
    	ApplicationPListSettings as =CApplicationData.getInstance().appSettings;
    	String q;
    	
    	if (tagFilter == null)
    		q = "SELECT Tags FROM CM_PROGRAM WHERE Tags IS NOT NULL AND OrganizationID=" + as.getOrganizationID();
    	else
    		q = "SELECT Tags FROM CM_PROGRAM WHERE Tags IS NOT NULL AND Tags like '%" + tagFilter.replace("'", "''") + "%' AND OrganizationID=" + as.getOrganizationID();
    	
    	DictionaryEntry[][] tagResults = DatabaseHelper.get(q);
		
		String tagsArray[];
		if (tagResults != null) 
    	{
    		for (int index = 0; index < tagResults.length; index++)
    		{
    			if (tagResults[index][0].value != null)
    			{
    				// Only the whole value is trimmed, so "Art, Music" yields "Art" and " Music"
    				// with its leading space.
    				tagsArray = tagResults[index][0].value.toString().trim().split(",");
    				
    				for(int j = 0; j < tagsArray.length; j++) 
    				{
    					//Make sure the tag we are searching on is not added
    					String tag = tagsArray[j];
    					
    					//if the filter tag is null or does not equal the tagfilter, then add it if it is unique (not already in the vector)
    					if (tagFilter == null || !tag.equalsIgnoreCase(tagFilter))
    					{
	    					// Duplicates are found by a case-insensitive linear scan, so the first
	    					// spelling seen is kept; with a null filter, rows "Art,History" and
	    					// "art,Music" give [Art, History, Music].
	    					boolean found = false;
	    					for (int i = 0; i < tagVector.size(); i++)
	    		  		   	{
	    						String temp = tagVector.get(i);
	    						if (tag.equalsIgnoreCase(temp))
	    		  		   		{
	    							found = true;
	    		  		   			break; //out of for loop
	    		  		   		}
	    		  		   	}
	    					if (!found)
	    						tagVector.add(tag);
    					}
    				}
    			}
    		}
    	}
    	
    	return tagVector;
	}
	
    //**************************************************************************************************
    //get the favorites
    //**************************************************************************************************
	public static String getFavoritesIDString()
	{
		// Joins the favorite program IDs with commas in row order, for example "4,12", and returns
		// null rather than an empty string when there are none.
		String idString = null;
		ApplicationPListSettings as =CApplicationData.getInstance().appSettings;
		String q = "SELECT ProgramID FROM CM_PROGRAM WHERE OrganizationID=" + as.getOrganizationID() + " AND IsFavorite=1";
	   	DictionaryEntry[][] favorites = DatabaseHelper.get(q);
	   	if (favorites != null)
	   	{
	   		String id;
	   		for (int index = 0; index <favorites.length; index++)
	   		{
	   			if (favorites[index][0].value != null)
	   			{
	   				id = favorites[index][0].value.toString();
	   				if (idString == null)
	   					idString = id;
	   				else
	   	   				idString = idString + "," + id;
	   			}
	   		}
	   	}
	   	
	   	return idString;
	}
	
	public static boolean setFavorite(boolean favoriteState, long myProgramID)
    {
        // Returns whatever DatabaseHelper reports; the flag is stored as 1 or 0 to match the
        // IsFavorite=1 test in getFavoritesIDString.
        String q = "UPDATE CM_PROGRAM set isFavorite=" + (favoriteState? "1" : "0") + " WHERE ProgramID=" + myProgramID;
        boolean success = DatabaseHelper.executeSQLQuery(q);
        return success;
    }
}
