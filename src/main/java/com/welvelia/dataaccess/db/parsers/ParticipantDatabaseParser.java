/*
 * Collects CParticipant records from element name and value callbacks into myVector. characters
 * sends each non-null value to parse, which sets the matching field on the current participant.
 * endElement appends that participant and nulls the reference. Unlike the other parsers, there is
 * no fallback list, so myVector must be non-null when endElement runs.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CParticipant;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class ParticipantDatabaseParser extends DictionaryParser
{
	/**     Local Object reference   */
	private CParticipant participant = new CParticipant();
	
	
	/**
	* Constructors...
	*/
	public ParticipantDatabaseParser(DictionaryEntry entries[][])
	{
		super(entries);
	}
	
	public ParticipantDatabaseParser(DictionaryEntry entries[][], Vector<CParticipant> aVector)
	{
		super(entries, aVector);
	}
	
	@Override
	public void characters (String element, Object value) throws NullPointerException
	{
		// The field initialiser supplies the first participant, so this branch only creates the
		// second and later ones, after endElement has cleared the reference.
		if (participant == null)
			participant = new CParticipant();
		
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
		// Name, company, title, phone, email and PrivateActivities are kept as text; Type and
		// RevisionNumber go through value2Int, the three flags through value2Boolean and the IDs
		// through value2Long; unmatched names are ignored.
		if (sElement.equalsIgnoreCase("ParticipantID"))
			participant.participantID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("OrganizationID"))
			participant.organizationID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("FirstName"))
			participant.firstName = (tValue.toString());
		else if (sElement.equalsIgnoreCase("LastName"))
			participant.lastName = (tValue.toString());
		else if (sElement.equalsIgnoreCase("Company"))
			participant.company = (tValue.toString());
		else if (sElement.equalsIgnoreCase("Title"))
			participant.title = (tValue.toString());
		else if (sElement.equalsIgnoreCase("PhoneNumber"))
			participant.phoneNumber = (tValue.toString());
		else if (sElement.equalsIgnoreCase("EmailAddress"))
			participant.emailAddress = (tValue.toString());
		else if (sElement.equalsIgnoreCase("Type"))
			participant.type = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("isParticipantAtEvent"))
			participant.isParticipantAtEvent = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("IsParticipantInfoPrivate"))
			participant.isParticipantInfoPrivate = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("PrivateActivities"))
			participant.privateActivities = tValue.toString();
		else if (sElement.equalsIgnoreCase("RevisionNumber"))
			participant.revisionNumber = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("NotIncludedInAllParticipants"))
			participant.notIncludedInAllParticipants = this.value2Boolean(tValue);
	}  
	
	/**
    *    Overrides method defined in DictionaryParser Class. It tells what is to be done when the 
    *    end of an element in the xml reply is reached. 
    */
	public void endElement()
	{
		// With myVector null, addElement throws NullPointerException.
		myVector.addElement(participant);
		// Nulling the reference hands the stored participant to the vector, so the next record is
		// built in a fresh object.
		participant = null;
	}
	
	@Override
	public void exception(Exception e)
	{
	    Log.e (this.getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
