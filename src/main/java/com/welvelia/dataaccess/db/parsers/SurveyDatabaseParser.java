package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurvey;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Parser class used to Parse {Survey} information from the Database
 * 
 */
public class SurveyDatabaseParser extends DictionaryParser {

	// ========================================================================
	// Instance Vars
	// ========================================================================
	private CSurvey survey = new CSurvey();

	// ========================================================================
	// Constructor(s)
	// ========================================================================
	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type.
	 */

	public SurveyDatabaseParser(DictionaryEntry[][] aDictionary) {
		// Without a target vector, surveys are appended to the application cache's m_Survey.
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
	public SurveyDatabaseParser(DictionaryEntry[][] aDictionary, Vector<CSurvey> aVector) {
		// Surveys go to aVector, and m_Survey is left alone.
		super(aDictionary, aVector);
	}

	// ========================================================================
	// PUBLIC
	// ========================================================================
	/********************************************************************************************************************************
	 * Description: Parses one key/value pair of a Survey entry
	 *******************************************************************************************************************************/
	public void characters(String aKey, Object aValue) throws NullPointerException {
		// for each bit of data in the Dictionary process it accordingly
		if (survey == null) {
			// Recreates the survey after endElement nulled it, so fields start at CSurvey
			// defaults.
			survey = new CSurvey();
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
	 *            Value to insert into {survey}.
	 */
	private void parse(String aKey, Object aValue) {
		// for all keys found in the aDictionary
		if (aKey.equalsIgnoreCase("SurveyID")) {
			// Keys match ignoring case, and other keys are dropped. A repeated key overwrites the
			// earlier value.
			survey.surveyID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("OrganizationID")) {
			survey.organizationID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("TargetTitle")) {
			survey.targetTitle = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("TargetDescription")) {
			survey.targetDescription = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("PublicReference")) {
			survey.publicReference = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("ExcludeFromList")) {
			survey.excludeFromList = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("EffectiveFromDate")) {
			// Dates are kept as the raw text; no date parsing happens here.
			survey.effectiveFromDate = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("EffectiveToDate")) {
			survey.effectiveToDate = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("GuideID")) {
			survey.guideID = value2Long(aValue);
		}
	}

	/********************************************************************************************************************************
	 * Description: Called at the end of a Survey entry to add it to the target vector or the application cache
	 *******************************************************************************************************************************/
	public void endElement() {

		if (myVector == null) {
			CApplicationData applicationData = CApplicationData.getInstance();
			// make sure the vector is instantiated
			if (applicationData.m_Survey == null) {
				applicationData.m_Survey = new Vector<CSurvey>();
			}
			// This only appends, so parsing the same data again duplicates surveys in the cache.
			applicationData.m_Survey.addElement(survey);
		} else {
			myVector.addElement(survey);
		}
		// Nulling keeps later keys from changing the survey already stored.
		survey = null;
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
