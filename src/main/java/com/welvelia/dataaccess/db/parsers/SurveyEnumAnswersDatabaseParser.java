package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyEnumAnswer;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Parser class used to Parse {SurveyEnumAnswer} information from the Database
 * 
 */
public class SurveyEnumAnswersDatabaseParser extends DictionaryParser {

	// ========================================================================
	// Instance Vars
	// ========================================================================
	private CSurveyEnumAnswer surveyEnumAnswer = new CSurveyEnumAnswer();

	// ========================================================================
	// Constructor(s)
	// ========================================================================
	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type.
	 */
	public SurveyEnumAnswersDatabaseParser(DictionaryEntry[][] aDictionary) {
		// Without a target vector, answers are appended to the application cache's
		// m_SurveyEnumAnswer.
		super(aDictionary);
	}

	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type.
	 * @param aVector
	 *            Vector type.
	 */
	public SurveyEnumAnswersDatabaseParser(DictionaryEntry[][] aDictionary, Vector<CSurveyEnumAnswer> aVector) {
		// Answers go to aVector, and the application cache is left untouched.
		super(aDictionary, aVector);
	}

	// ========================================================================
	// PUBLIC
	// ========================================================================
	/********************************************************************************************************************************
	 * Description: Parses one key/value pair of a Survey Enum Answer entry
	 *******************************************************************************************************************************/
	public void characters(String aKey, Object aValue) throws NullPointerException {
		// for each bit of data in the Dictionary process it accordingly
		if (surveyEnumAnswer == null) {
			// endElement nulls the answer, so the first key of the next entry creates a fresh one
			// with default fields.
			surveyEnumAnswer = new CSurveyEnumAnswer();
		}
		// A null value is skipped rather than stored, so the field keeps its default.
		if (aValue != null) {
			parse(aKey, aValue);
		}
	}

	// ========================================================================
	// PRIVATE
	// ========================================================================
	/**
	 * Parses {aValue} data for specified {aKey}
	 * 
	 * @param aKey
	 *            Key to parse for.
	 * @param aValue
	 *            Value to insert into {surveyEnumAnswer}.
	 */
	private void parse(String aKey, Object aValue) {
		// for all keys found in the aDictionary
		/**
		 * SurveyEnumAnswerID long OrganizationID long EnumAnswer String PreviousResponseCondition String ResponseNumber int JumpOnAnswer boolean SurveyQuestionID long
		 */
		if (aKey.equalsIgnoreCase("SurveyEnumAnswerID")) {
			// Keys match ignoring case, and keys not listed are dropped without error. A repeated
			// key overwrites the earlier value, and a null aKey throws NullPointerException.
			surveyEnumAnswer.surveyEnumAnswerID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("OrganizationID")) {
			surveyEnumAnswer.organizationID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("EnumAnswer")) {
			surveyEnumAnswer.enumAnswer = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("PreviousResponseCondition")) {
			// The condition is kept as raw text; nothing here interprets it.
			surveyEnumAnswer.previousResponseCondition = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("ResponseNumber")) {
			surveyEnumAnswer.responseNumber = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("JumpOnAnswer")) {
			// This is the only flag in an answer and is read through value2Boolean.
			surveyEnumAnswer.jumpOnAnswer = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("SurveyQuestionID")) {
			surveyEnumAnswer.surveyQuestionID = value2Long(aValue);
		}

	}

	/********************************************************************************************************************************
	 * Description: Called at the end of a Survey Enum Answer entry to add it to the target vector or the application cache
	 *******************************************************************************************************************************/
	public void endElement() {
		if (myVector == null) {
			CApplicationData applicationData = CApplicationData.getInstance();
			// make sure the vector is instantiated
			if (applicationData.m_SurveyEnumAnswer == null) {
				applicationData.m_SurveyEnumAnswer = new Vector<CSurveyEnumAnswer>();
			}
			// This only appends, so parsing the same data twice leaves duplicate answers in the
			// cache.
			applicationData.m_SurveyEnumAnswer.addElement(surveyEnumAnswer);
		} else {
			myVector.addElement(surveyEnumAnswer);
		}
		// Nulling stops later keys from writing into the answer already stored.
		surveyEnumAnswer = null;
	}

	/**
	 * Logs a parse exception
	 * 
	 * @param e
	 *            Exception to log.
	 */
	public void exception(Exception e) {
		// Only the message is logged, not the stack trace. A null message prints as "Parse
		// exception:null".
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
