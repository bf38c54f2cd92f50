/*
 * Turns element name and value callbacks into CObject records. characters creates the current
 * object on first use and passes each non-null value to parse. endElement files the object in
 * myVector or, when myVector is null, in mObjects on the CApplicationData singleton. It then nulls
 * the reference so the next value begins a new object.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CObject;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class ObjectDatabaseParser extends DictionaryParser
{
	/**     Local Object reference   */
	private CObject object;
	
	
	/**
	* Constructors...
	*/
	public ObjectDatabaseParser(DictionaryEntry entries[][])
	{
		// Neither constructor creates a CObject; the first characters call does.
		super(entries);
	}
	
	public ObjectDatabaseParser(DictionaryEntry entries[][], Vector<CObject> aVector)
	{
		super(entries, aVector);
	}
	
	@Override
	public void characters (String element, Object value) throws NullPointerException
	{
		// Covers both the very first value and the first value after each endElement, since both
		// find the reference null.
		if (this.object == null)
			this.object = new CObject();
		
		if (value != null)
			this.parse(element, value);
	}
	
	/**
	*    Extracts information from the xml text data
	*    @param sElement String containing the element name extracted from the xml reply.
	*    @param tValue Object XML text data .
	*/
	private void parse(String sElement, Object tValue)
	{
		// Coordinates go through value2Double, ActiveZoneRadius through value2Int,
		// SuppressDefaultLabels through value2Boolean and the IDs through value2Long; text fields
		// such as Dates, Size and Medium keep the value's string form.
		if (sElement.equalsIgnoreCase("ObjectID"))
			object.objectID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("OrganizationID"))
			object.organizationID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("TargetTitle"))
			object.targetTitle = tValue.toString();
		else if (sElement.equalsIgnoreCase("TargetDescription"))
			object.targetDescription = tValue.toString();
		else if (sElement.equalsIgnoreCase("PublicReference"))
			object.publicReference = tValue.toString();
		else if (sElement.equalsIgnoreCase("Tags"))
			object.tags = tValue.toString();
		else if (sElement.equalsIgnoreCase("Longitude"))
			object.longitude = this.value2Double(tValue);
		else if (sElement.equalsIgnoreCase("Latitude"))
			object.latitude = this.value2Double(tValue);
		else if (sElement.equalsIgnoreCase("ActiveZoneRadius"))
			object.activeZoneRadius = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("GuideID"))
			object.guideID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("LocationID"))
			object.locationID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("ArtistID"))
			object.artistID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("Dates"))
			object.dates = (tValue.toString());
		else if (sElement.equalsIgnoreCase("Size"))
			object.size = (tValue.toString());
		else if (sElement.equalsIgnoreCase("Medium"))
			object.medium = (tValue.toString());
		else if (sElement.equalsIgnoreCase("ThumbnailImageFN"))
			object.thumbnailImageFN = tValue.toString();
		else if (sElement.equalsIgnoreCase("ImageFN"))
			object.imageFN = tValue.toString();	
		else if (sElement.equalsIgnoreCase("OtherInfo"))
			object.otherInfo = tValue.toString();
		else if (sElement.equalsIgnoreCase("SuppressDefaultLabels"))
			object.suppressDefaultLabels = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("ObjectPageCustomTitle"))
			object.objectPageCustomTitle = tValue.toString();

		else if (sElement.equalsIgnoreCase("AlternateImageFN"))
			object.alternateImageFN = tValue.toString();
		
		// A second, separate if chain starts here, so every name is tested against both lists. For
		// example, "SortBy" matches nothing in the first chain and is then set here. Because no
		// name appears in both lists, at most one field is assigned per call.
		if (sElement.equalsIgnoreCase("HTMLPageID"))
			object.htmlPageID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("Directions"))
			object.directions = tValue.toString();
		else if (sElement.equalsIgnoreCase("IsInMyTour"))
			object.isInMyTour = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("SortBy"))
			object.sortBy = tValue.toString();
		else if (sElement.equalsIgnoreCase("PDFFN"))
			object.pdfFN = tValue.toString();

	}  
	
	/**
    *    Overrides method defined in DictionaryParser Class. It tells what is to be done when the 
    *    end of an element in the xml reply is reached. 
    */
	public void endElement()
	{
		// With no vector from the caller, objects are collected in the shared mObjects list, which
		// is created the first time it is needed.
		if (myVector == null)
		{
			if (CApplicationData.getInstance().mObjects == null)
				CApplicationData.getInstance().mObjects = new Vector<CObject>();

			CApplicationData.getInstance().mObjects.addElement(object);
		}
		else
			myVector.addElement(object);
		
		// If endElement ran twice with no value in between, the second call would add null,
		// because the reference is only recreated in characters.
		object = null;
	}
	
	@Override
	public void exception(Exception e)
	{
	    Log.e (this.getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
