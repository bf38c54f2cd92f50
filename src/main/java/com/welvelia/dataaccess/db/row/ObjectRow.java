/*
 * Reads and updates object records in CMMZA_OBJECT and their guide links in CMMZA_OBJECT_GUIDE. It
 * fetches a single object, lists the object IDs at a location for the current organization, and
 * builds an ordered guide ID array for an object. It also reads or writes the object's IsInMyTour
 * flag, which is stored as 1 or 0.
 */
package com.welvelia.dataaccess.db.row;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CObject;
import com.welvelia.dataaccess.db.parsers.ObjectDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.ApplicationPListSettings;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class ObjectRow
{
    private static final String TAG = ObjectRow.class.getSimpleName();
    public ObjectRow()
    {

    }

    public CObject getObject(long objectID)
    {
        String sql = "SELECT * from CMMZA_OBJECT where ObjectID = " + objectID;

        DictionaryEntry[][] c = DatabaseHelper.get(sql);
        

        // Returns the first parsed object, or null if none parsed.
        Vector<CObject> objects = new ObjectDatabaseParser(c, new Vector<CObject>()).getMyVector();
        return objects.size() < 1 ? null : objects.elementAt(0);


    }
    
    public Vector<Long>buildListOfObjectIDsForThisLocation(long locationID)
    {
    	Vector<Long> objectIDsVector = new Vector<Long>();
    	
    	ApplicationPListSettings as =CApplicationData.getInstance().appSettings;
    	// IDs come back sorted by object title within the current organization.
    	String q = "SELECT Distinct ObjectID FROM CMMZA_OBJECT WHERE LocationID=" + locationID + " AND OrganizationID=" + as.getOrganizationID() + " ORDER BY TargetTitle";
    	DictionaryEntry[][] ids = DatabaseHelper.get(q);
    	
    	if (ids != null) 
    	{
    		for (int index = 0; index < ids.length; index++)
    		{
    			if (ids[index][0].value != null)
    			{
    				Long id = new Long(ids[index][0].value.toString());
    				objectIDsVector.add(id);	
    			}
    		}
    	}
    	
    	return objectIDsVector;
    }
    
    /**
     * Slot 0 always holds the object's own guideID, and the linked guides follow in TargetSequence
     * order; for links 7 and 9 and a primary guide of 3 the result is [3, 7, 9].
     */
    public long[] buildGuideIDArrayForThisObject(CObject object)
    {
    	long guideIDArray[];
    	
    	String q = "SELECT GuideID FROM CMMZA_OBJECT_GUIDE WHERE ObjectID=" + object.objectID + " ORDER BY TargetSequence";
    	DictionaryEntry[][] ids = DatabaseHelper.get(q);
    	
    	if (ids != null && ids.length != 0) 
    	{
    		guideIDArray = new long[ids.length + 1];
    		//  add +1 to guideIDArray.length to account for the Primary guideID in CMMZA_OBJECT
    		for (int index = 0; index < ids.length; index++)
    		{
    			// A null link value leaves its slot at 0 rather than shortening the array.
    			if (ids[index][0].value != null)
    			{
    				Long id = new Long(ids[index][0].value.toString());
    				guideIDArray[index +1] = id.longValue();	
    			}
    		}
    	}
    	else
    	{
    		// With no links the array holds only the primary guide.
    		guideIDArray = new long[1];
    	}
    	
    	guideIDArray[0] = object.guideID;   
    	
    	return guideIDArray;
    }
    
    public boolean getIsInMyTour(long objectID)
    {
    	String q = "SELECT IsInMyTour FROM CMMZA_OBJECT WHERE ObjectID=" + objectID;
    	
    	boolean isInMyTour = false;
    	DictionaryEntry[][] state = DatabaseHelper.get(q);
    	if (state != null && state.length > 0)
    	{
    		try
    		{
    			// Only a stored 1 reads as true; any other number, or a value that fails to parse,
    			// gives false, and a parse failure is logged.
    			if (Integer.parseInt(state[0][0].value.toString()) == 1)
    				isInMyTour = true;	
    		}
    		catch(Exception e)
    		{
    			Log.e(TAG,"Parsing isInMyTour:" + e.getMessage());
    		}
    	}
    	
    	return isInMyTour;
    }
    
    public boolean setIsInMyTour(boolean isInMyTour,long myObjectID)
    {
        
    	String q = "UPDATE CMMZA_OBJECT set isInMyTour=" + (isInMyTour? "1" : "0") + " WHERE ObjectID=" + myObjectID;
        // Returns whatever DatabaseHelper reports for the update.
        boolean success = DatabaseHelper.executeSQLQuery(q);
        return success;
    }
}
