package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyPage;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Parser class used to Parse {SurveyPage} information from the Database
 * 
 */
public class SurveyPageDatabaseParser extends DictionaryParser {

	// ========================================================================
	// Instance Vars
	// ========================================================================
	private CSurveyPage surveyPage = new CSurveyPage();

	// ========================================================================
	// Constructor(s)
	// ========================================================================
	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type.
	 */
	public SurveyPageDatabaseParser(DictionaryEntry[][] aDictionary) {
		// Without a target vector, pages are appended to the application cache's m_SurveyPage.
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
	public SurveyPageDatabaseParser(DictionaryEntry[][] aDictionary, Vector<CSurveyPage> aVector) {
		// Pages go to aVector, and m_SurveyPage is left untouched.
		super(aDictionary, aVector);
	}

	// ========================================================================
	// PUBLIC
	// ========================================================================
	/********************************************************************************************************************************
	 * Description: Parses one key/value pair of a Survey Page entry
	 *******************************************************************************************************************************/
	public void characters(String aKey, Object aValue) throws NullPointerException {
		// for each bit of data in the Dictionary process it accordingly
		if (surveyPage == null) {
			// Recreates the page after endElement nulled it, so each entry starts from CSurveyPage
			// defaults.
			surveyPage = new CSurveyPage();
		}
		// Null values are skipped and leave the default in place.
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
	 *            Value to insert into {surveyPage}.
	 */
	private void parse(String aKey, Object aValue) {
		// for all keys found in the aDictionary
		/**
		 * SurveyPageID long OrganizationID long TargetTitle String TargetDescription String PageSequence int SurveyID long
		 */
		if (aKey.equalsIgnoreCase("SurveyPageID")) {
			// Keys match ignoring case, and unlisted keys are ignored. A repeated key overwrites
			// the earlier value.
			surveyPage.surveyPageID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("OrganizationID")) {
			surveyPage.organizationID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("TargetTitle")) {
			surveyPage.targetTitle = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("TargetDescription")) {
			surveyPage.targetDescription = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("PageSequence")) {
			// The page sequence is stored as an int; pages are not sorted here.
			surveyPage.pageSequence = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("SurveyID")) {
			surveyPage.surveyID = value2Long(aValue);
		}

	}

	/********************************************************************************************************************************
	 * Description: Called at the end of a Survey Page entry to add it to the target vector or the application cache
	 *******************************************************************************************************************************/
	public void endElement() {

		if (myVector == null) {
			CApplicationData applicationData = CApplicationData.getInstance();
			// make sure the vector is instantiated
			if (applicationData.m_SurveyPage == null) {
				applicationData.m_SurveyPage = new Vector<CSurveyPage>();
			}
			// This only appends, so parsing the same data again duplicates pages in the cache.
			applicationData.m_SurveyPage.addElement(surveyPage);
		} else {
			myVector.addElement(surveyPage);
		}
		// Nulling keeps later keys from changing the page already stored.
		surveyPage = null;
	}

	/**
	 * Logs a parse exception
	 * 
	 * @param e
	 *            Exception to log.
	 */
	public void exception(Exception e) {
		// Only the message is logged. A null message prints as "Parse exception:null".
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
