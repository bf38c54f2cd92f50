/*
 * Queries CM_LOCATION and CMMZA_OBJECT to fetch one location, to list location IDs by GPS state or
 * by name, and to fill in missing location coordinates. The two GPS list builders use opposite
 * conditions, so no location can appear in both. autoPopulateGPSLocationFromObject takes the
 * without-GPS list and runs a lookup and an update for each location in it. Every list builder
 * skips null IDs and parses each remaining value as a Long.
 */
package com.welvelia.dataaccess.db.row;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLocation;
import com.welvelia.dataaccess.db.parsers.LocationDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.ApplicationPListSettings;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Iterator;
import java.util.Vector;

public class LocationRow
{

    /**
     * Returns the first parsed location for the ID, or null when the parser yields nothing.
     */
    public CLocation getLocation(long locationID)
    {
        String sql = "SELECT * from CM_LOCATION where LocationID = " + locationID;

        DictionaryEntry[][] c = DatabaseHelper.get(sql);

        Vector<CLocation> locations = new LocationDatabaseParser(c , new Vector<CLocation>()).getMyVector();
        return locations.size() < 1 ? null : locations.elementAt(0);


    }
    
    public Vector<Long> buildListOfLocationsWithoutGPSButWithAnObject()
    {
    	Vector<Long> locationIDsVector = new Vector<Long>();
    	
    	ApplicationPListSettings as =CApplicationData.getInstance().appSettings;
    	// A location counts as lacking GPS if any one of latitude, longitude or zone radius is 0;
    	// the organization filter applies to the objects, not to the location row itself.
    	String q = "SELECT Distinct LocationID FROM CM_LOCATION WHERE (Latitude == 0 OR Longitude==0 OR activeZoneRadius==0) AND LocationID IN (SELECT DISTINCT LocationID FROM CMMZA_OBJECT WHERE OrganizationID=" + as.getOrganizationID() + ")";
    	DictionaryEntry[][] ids = DatabaseHelper.get(q);
    	
    	if (ids != null) 
    	{
    		for (int index = 0; index < ids.length; index++)
    		{
    			if (ids[index][0].value != null)
    			{
    				// A non-numeric ID value throws NumberFormatException out of the builder.
    				Long id = new Long(ids[index][0].value.toString());
    				locationIDsVector.add(id);	
    			}
    		}
    	}
    	
    	return locationIDsVector;
    }
    
    public Vector<Long> buildListOfLocationsWithGPSAndWithAnObject()
    {
    	Vector<Long> locationIDsVector = new Vector<Long>();
    	
    	ApplicationPListSettings as =CApplicationData.getInstance().appSettings;
    	// Requires all three values to be non-zero, the reverse of the without-GPS condition.
    	String q = "SELECT Distinct LocationID FROM CM_LOCATION WHERE Latitude <> 0 AND Longitude <> 0 AND activeZoneRadius <> 0 AND LocationID IN (SELECT DISTINCT LocationID FROM CMMZA_OBJECT WHERE OrganizationID=" + as.getOrganizationID() + ")";
    	DictionaryEntry[][] ids = DatabaseHelper.get(q);
    	
    	if (ids != null) 
    	{
    		for (int index = 0; index < ids.length; index++)
    		{
    			if (ids[index][0].value != null)
    			{
    				Long id = new Long(ids[index][0].value.toString());
    				locationIDsVector.add(id);	
    			}
    		}
    	}
    	
    	return locationIDsVector;
    }
    
    public Vector<Long> buildListOfLocationsWithNameMatch(String name)
    {
    	Vector<Long> locationIDsVector = new Vector<Long>();
    	
    	ApplicationPListSettings as =CApplicationData.getInstance().appSettings;
    	//Escape single quotes so the name cannot break out of the SQL string literal
    	String safeName = name == null ? null : name.replace("'", "''");
    	// Matches the name exactly against either the title or the public reference, within the
    	// current organization, sorted by title.
    	String q = "SELECT Distinct LocationID FROM CM_LOCATION WHERE (TargetTitle='" + safeName + "' OR PublicReference='" + safeName+ "') AND OrganizationID=" + as.getOrganizationID() + " ORDER BY TargetTitle";
    	DictionaryEntry[][] ids = DatabaseHelper.get(q);
    	
    	if (ids != null) 
    	{
    		for (int index = 0; index < ids.length; index++)
    		{
    			if (ids[index][0].value != null)
    			{
    				Long id = new Long(ids[index][0].value.toString());
    				locationIDsVector.add(id);	
    			}
    		}
    	}
    	
    	return locationIDsVector;
    }
    
    public void autoPopulateGPSLocationFromObject() 
    {
    	Vector<Long> locationIDsVector = buildListOfLocationsWithoutGPSButWithAnObject();
    	
    	Iterator<Long> iter = locationIDsVector.iterator();
    	while(iter.hasNext())
    	{
    		long locationID = iter.next();
    		// Only objects with all three GPS values set are candidates; columns 1 to 3 of the
    		// first returned row are copied, because column 0 is the object ID.
    		String q = "SELECT ObjectID, Latitude, Longitude, ActiveZoneRadius FROM CMMZA_OBJECT Where LocationID=" + locationID + " AND Latitude <> 0 AND Longitude <> 0 AND activeZoneRadius <> 0";
    		DictionaryEntry[][] gpsInfo = DatabaseHelper.get(q);
    		
    		// Locations with no such object are left as they are.
    		if (gpsInfo != null && gpsInfo.length > 0)
    		{
    			String u = "UPDATE CM_Location Set Latitude=" + gpsInfo[0][1].value.toString() + ",Longitude=" + gpsInfo[0][2].value.toString() + ",ActiveZoneRadius=" + gpsInfo[0][3].value.toString() + " WHERE LocationID=" + locationID;
    			DatabaseHelper.executeSQLQuery(u);
    		}
    	}
    	
    }

}
