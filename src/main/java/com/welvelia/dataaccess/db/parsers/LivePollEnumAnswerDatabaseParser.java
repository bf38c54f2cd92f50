package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CLivePollEnumAnswer;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Collects CLivePollEnumAnswer records. getVector exposes the list, which endElement creates if
 * none is held.
 */
public class LivePollEnumAnswerDatabaseParser extends DictionaryParser
{
    private static final String TAG = LivePollEnumAnswerDatabaseParser.class.getSimpleName();
	
	/**     Local Object reference   */
	private CLivePollEnumAnswer livePollEnumAnswer = null;
	
	
	/**
	* Constructors...
	*/
	public LivePollEnumAnswerDatabaseParser(DictionaryEntry entries[][], Vector<CLivePollEnumAnswer> aVector)
	{
		super(entries, aVector);
	}
	
	@Override
	public void characters (String element, Object value) throws NullPointerException
	{
		// Only the first record is created here, because endElement always leaves a fresh
		// instance.
		if (livePollEnumAnswer == null)
			livePollEnumAnswer = new CLivePollEnumAnswer();
		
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

		// Names compare case-insensitively, and unknown names are ignored.
		if (sElement.equalsIgnoreCase("LivePollEnumAnswerID"))
			livePollEnumAnswer.livePollEnumAnswerID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("LivePollID"))
			livePollEnumAnswer.livePollID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("OrganizationID"))
			livePollEnumAnswer.organizationID = this.value2Long(tValue);
		else if (sElement.equalsIgnoreCase("EnumAnswer"))
			livePollEnumAnswer.enumAnswer = tValue.toString();

	}  
	
	/**
    *    Overrides method defined in DictionaryParser Class. It tells what is to be done when the 
    *    end of an element in the xml reply is reached. 
    */
	public void endElement()
	{
		// Creating the vector here lets endElement work even when no vector was held.
		if (myVector == null)
			myVector = new Vector<CLivePollEnumAnswer>();
		
		myVector.addElement(livePollEnumAnswer);
		// A fresh instance, not null, so an end with no fields since the last one appends an empty
		// record.
		livePollEnumAnswer = new CLivePollEnumAnswer();
	}
	
	@Override
	public void exception(Exception e)
	{
	    Log.e (this.getClass().getName(), "Parse exception:" + e.getMessage());
	}
	
	public Vector<CLivePollEnumAnswer> getVector()
	{
		return myVector;
	}
}
