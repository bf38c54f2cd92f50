/*
 * Fills CLocation records from element name and value callbacks and files each finished record in
 * one of two places. When myVector is set, records go there. When myVector is null, they go into
 * the m_Locations list on the CApplicationData singleton. characters passes each value to parse
 * for the current record, and endElement stores that record and clears the reference, so the next
 * value starts a new location.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLocation;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class LocationDatabaseParser extends DictionaryParser
{
	/**     local object reference   */
	private CLocation location;
	
	
	/**
    * Constructors...
    */
   public LocationDatabaseParser(DictionaryEntry entries[][])
   {
       // The first record is created eagerly; every later one is created in characters after
       // endElement has nulled the reference.
       super(entries);
       location = new CLocation();
       
   }
   
   public LocationDatabaseParser(DictionaryEntry entries[][], Vector<CLocation> aVector)
   {
       super(entries, aVector);
       location = new CLocation();
   }
   
   /**
    *    Extracts information from the xml text data
    *    @param sElement String containing the element name extracted from the xml reply.
    *    @param tValue Object XML text data .
    */
   private void parse(String sElement, Object tValue)
   {
	   // Longitude and Latitude go through value2Double, ActiveZoneRadius through value2Int and
	   // the IDs through value2Long; every other matched name keeps the value's text, and
	   // unmatched names are ignored.
	   if (sElement.equalsIgnoreCase("LocationID"))
		   location.locationID = this.value2Long(tValue);
	   else if (sElement.equalsIgnoreCase("OrganizationID"))
		   location.organizationID = this.value2Long(tValue);
	   else if (sElement.equalsIgnoreCase("TargetTitle"))
		   location.targetTitle = tValue.toString();
	   else if (sElement.equalsIgnoreCase("TargetDescription"))
		   location.targetDescription = tValue.toString();
	   else if (sElement.equalsIgnoreCase("PublicReference"))
		   location.publicReference = tValue.toString();
	   else if (sElement.equalsIgnoreCase("BuildingName"))
		   location.buildingName = tValue.toString();
	   else if (sElement.equalsIgnoreCase("FloorName"))
		   location.floorName = tValue.toString();
	   else if (sElement.equalsIgnoreCase("RoomName"))
		   location.roomName = tValue.toString();
	   else if (sElement.equalsIgnoreCase("otherName"))
		   location.otherName = tValue.toString();
	   else if (sElement.equalsIgnoreCase("Longitude"))
		   location.longitude = this.value2Double(tValue);
	   else if (sElement.equalsIgnoreCase("Latitude"))
		   location.latitude = this.value2Double(tValue);
	   else if (sElement.equalsIgnoreCase("ActiveZoneRadius"))
		   location.activeZoneRadius = this.value2Int(tValue);
	   else if (sElement.equalsIgnoreCase("GuideID"))
		   location.guideID = this.value2Long(tValue);
	   else if (sElement.equalsIgnoreCase("EntityID"))
		   location.entityID = this.value2Long(tValue);
	   else if (sElement.equalsIgnoreCase("PinImageFN"))
		   location.pinImageFN = (tValue.toString());
   }

   @Override
   public void characters(String element, Object value) {
       // Check to see if we already have an entry
       if (location == null) 
    	   location = new CLocation();
       if (value != null)
           this.parse(element, value);
   }

   /**
    * Overrides method defined in DictionaryParser Class. It is invoked
    * whenever end of tag is reached for a xml element.
    */

   public void endElement() {
       
       // When myVector is null, records are collected in shared application data, so they outlive
       // this parser.
       if (myVector == null)
       {
           // Vector(1, 1) starts with capacity 1 and grows by one slot each time it fills: adding
           // a third location grows the capacity from 2 to 3.
           if (CApplicationData.getInstance().m_Locations == null)
               CApplicationData.getInstance().m_Locations = new Vector<CLocation>(1, 1);
           
           CApplicationData.getInstance().m_Locations.addElement(location);
       }
       else
           myVector.addElement(location);
       
       // Nulling the reference stops the next record's values from overwriting the one just
       // stored.
       location = null;
   }

	@Override
	public void exception(Exception e)
	{
	    Log.e (this.getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
