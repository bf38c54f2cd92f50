package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CLiveNews;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Builds one CLiveNews per record and appends it to myVector when the record ends.
 */
public class LiveNewsDatabaseParser extends DictionaryParser
{
    private static final String TAG = LiveNewsDatabaseParser.class.getSimpleName();
	
	/**     Local Object reference   */
	private CLiveNews liveNews = null;
	
	
	/**
	* Constructors...
	*/
	public LiveNewsDatabaseParser(DictionaryEntry entries[][], Vector< CLiveNews > aVector)
	{
		super(entries, aVector);
	}
	
	
	@Override
	public void characters (String element, Object value) throws NullPointerException
	{
		// Created lazily, so a record exists even if its first field has no value.
		if (this.liveNews == null)
			this.liveNews = new CLiveNews();
		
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
		if (sElement.equalsIgnoreCase("LiveNewsID"))
			liveNews.liveNewsID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("OrganizationID"))
			liveNews.organizationID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("TargetTitle"))
			liveNews.targetTitle = tValue.toString();
		else if (sElement.equalsIgnoreCase("TargetDescription"))
            liveNews.targetDescription = tValue.toString();
		else if (sElement.equalsIgnoreCase("EventType"))
			liveNews.eventType = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("MenuItemID"))
			liveNews.menuItemID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("LiveDateTime"))
            liveNews.liveDateTime = tValue.toString();
		else if (sElement.equalsIgnoreCase("UserRegistrationRequired"))
			liveNews.userRegistrationRequired = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("IsUserRegistered"))
			liveNews.isUserRegistered = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("ProgramRevisionNumber"))
			liveNews.programRevisionNumber = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("WebPageURL"))
		      liveNews.webPageURL = tValue.toString();

	}  
	
	/**
    *    Overrides method defined in DictionaryParser Class. It tells what is to be done when the 
    *    end of an element in the xml reply is reached. 
    */
	public void endElement()
	{
		myVector.addElement(this.liveNews);
		// Reset so the next characters call starts a new record rather than altering the stored
		// one. An end with no fields in between appends null.
		this.liveNews = null;
	}
	
	@Override
	public void exception(Exception e)
	{
		e.printStackTrace();
	    Log.e (this.getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
