/*
 * Builds a list of live poll records from a stream of element name and value callbacks. Each
 * characters call routes one value into a single in-progress CLivePoll, and endElement appends
 * that poll to the inherited myVector and clears the reference. The calls must come in order: all
 * values of one poll, then one endElement, then the next poll's values.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CLivePoll;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class LivePollDatabaseParser extends DictionaryParser
{
	/**     Local Object reference   */
	private CLivePoll livePoll = null;
	
	
	/**
	* Constructors...
	*/
	public LivePollDatabaseParser(DictionaryEntry entries[][], Vector aVector)
	{
		super(entries, aVector);
	}
	
	@Override
	public void characters (String element, Object value) throws NullPointerException
	{
		// The poll is created here rather than in the constructor because endElement sets the
		// reference back to null after every record; without this, the first value of the second
		// poll would hit a null object.
		if (this.livePoll == null)
			this.livePoll = new CLivePoll();
		
		// Null values are dropped, so that field keeps whatever the new CLivePoll starts with;
		// parse calls toString and the value2 helpers on the value and must not receive null.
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
		// Names match case-insensitively, so "livepollid" and "LivePollID" both set livePollID,
		// and a name that matches no branch is ignored; the element name itself must be non-null
		// because equalsIgnoreCase is called on it.
		if (sElement.equalsIgnoreCase("LivePollID"))
			livePoll.livePollID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("OrganizationID"))
			livePoll.organizationID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("TargetTitle"))
			livePoll.targetTitle = tValue.toString();
		else if (sElement.equalsIgnoreCase("TargetDescription"))
            livePoll.targetDescription = tValue.toString();
		else if (sElement.equalsIgnoreCase("State"))
            livePoll.state = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("EventType"))
			livePoll.eventType = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("type"))
			livePoll.type = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("ResponseOpenText"))
			livePoll.responseOpenText = tValue.toString();
		else if (sElement.equalsIgnoreCase("ResponseEnumAnswerID"))
			livePoll.responseEnumAnswerID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("CorrectAnswerOpenText"))
			livePoll.correctAnswerOpenText = tValue.toString();
		else if (sElement.equalsIgnoreCase("CorrectAnswerEnumAnswerID"))
			livePoll.correctAnswerEnumAnswerID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("LiveDateTime"))
            livePoll.liveDateTime = tValue.toString();
		else if (sElement.equalsIgnoreCase("AnsweredDateTime"))
			livePoll.answeredDateTime = tValue.toString();
		else if (sElement.equalsIgnoreCase("ResponseSentDateTime"))
			livePoll.responseSentDateTime = tValue.toString();
		else if (sElement.equalsIgnoreCase("ClosedDateTime"))
			livePoll.closedDateTime = tValue.toString();
		else if (sElement.equalsIgnoreCase("WinnersAudioID"))
			livePoll.winnersAudioID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("WinnersPromoIntroPageID"))
			livePoll.winnersPromoIntroPageID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("UserRegistrationRequired"))
			livePoll.userRegistrationRequired = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("IsUserRegistered"))
			livePoll.isUserRegistered = this.value2Boolean(tValue);
		else if (sElement.equalsIgnoreCase("NumSecsPromoValid"))
            livePoll.numSecsPromoValid = this.value2Int(tValue);
		else if (sElement.equalsIgnoreCase("ExceptionDescription"))
            livePoll.exceptionDescription = tValue.toString();

	}  
	
	/**
    *    Overrides method defined in DictionaryParser Class. It tells what is to be done when the 
    *    end of an element in the xml reply is reached. 
    */
	public void endElement()
	{
		// If no characters call came since the previous endElement, the reference is still null
		// and null is appended.
		myVector.addElement(this.livePoll);
		// Clearing the reference leaves the finished poll to the vector, so later values fill a
		// new object instead of overwriting this one.
		this.livePoll = null;
	}
	
	@Override
	public void exception(Exception e)
	{
		// Both the stack trace and a one-line message tagged with the class name are written out.
		e.printStackTrace();
	    Log.e (this.getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
