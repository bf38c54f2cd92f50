package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CLivePromo;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Builds one CLivePromo per record and appends it to myVector when the record ends.
 */
public class LivePromoDatabaseParser extends DictionaryParser
{
	/**     Local Object reference   */
	private CLivePromo livePromo = null;
	
	
	/**
	* Constructors...
	*/
	public LivePromoDatabaseParser(DictionaryEntry entries[][], Vector<CLivePromo> aVector)
	{
		super(entries, aVector);
	}
	
	@Override
	public void characters (String element, Object value) throws NullPointerException
	{
		// Only the first record is created here, because endElement always replaces it with a
		// fresh one.
		if (this.livePromo == null)
			this.livePromo = new CLivePromo();
		
		// Null values are skipped, leaving that field at its default.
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
		// Names compare case-insensitively, and unknown names are ignored. A null name throws
		// NullPointerException.
		if (sElement.equalsIgnoreCase("LivePromoID"))
			livePromo.livePromoID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("OrganizationID"))
			livePromo.organizationID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("TargetTitle"))
			livePromo.targetTitle = tValue.toString();
		else if (sElement.equalsIgnoreCase("TargetDescription"))
            livePromo.targetDescription = tValue.toString();
		else if (sElement.equalsIgnoreCase("EventType"))
			livePromo.eventType = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("PromoIntroPageID"))
			livePromo.promoIntroPageID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("NumSecsPromoValid"))
			livePromo.numSecsPromoValid = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("LiveDateTime"))
            livePromo.liveDateTime = tValue.toString();
		else if (sElement.equalsIgnoreCase("UserRegistrationRequired"))
			livePromo.userRegistrationRequired = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("IsUserRegistered"))
			livePromo.isUserRegistered = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("ProgramRevisionNumber"))
            livePromo.programRevisionNumber = this.value2Long(tValue);

	}  
	
	/**
    *    Overrides method defined in DictionaryParser Class. It tells what is to be done when the 
    *    end of an element in the xml reply is reached. 
    */
	public void endElement()
	{
		myVector.addElement(this.livePromo);
		// A new instance rather than null, so consecutive ends with no fields append distinct
		// empty records.
		this.livePromo = new CLivePromo();
	}
	
	@Override
	public void exception(Exception e)
	{
	    Log.e (this.getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
