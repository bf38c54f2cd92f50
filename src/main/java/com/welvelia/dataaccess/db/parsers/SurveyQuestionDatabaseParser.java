/*
 * Turns a stream of name/value callbacks into CSurveyQuestion records. characters fills the record
 * under construction, and endElement closes it. A closed record goes to the vector given to the
 * constructor or, when none was given, to the m_SurveyQuestion vector on the CApplicationData
 * singleton. One field holds the current record for both callbacks, so every value for a question
 * must arrive before its endElement; values that come after it start a new record.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyQuestion;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class SurveyQuestionDatabaseParser extends DictionaryParser {

	public SurveyQuestionDatabaseParser(DictionaryEntry[][]RootDictionary) {
		super(RootDictionary);
	}

	public SurveyQuestionDatabaseParser(DictionaryEntry[][] RootDictionary,
			Vector<CSurveyQuestion> PutHere) {
		super(RootDictionary, PutHere);
	}

	/**
	 * Record being filled. It starts out already allocated, and endElement sets it to null so that
	 * the next characters call allocates a fresh one rather than changing a record already stored
	 * in a vector.
	 */
	CSurveyQuestion surveyQuestion = new CSurveyQuestion();

	/**
	 * Null values are dropped without touching the record, so a field whose value is null keeps
	 * whatever default CSurveyQuestion gives it.
	 */
	public void characters(String name, Object val) throws NullPointerException {
		// If no surveyQuestion exists yet, create it now...
		if (this.surveyQuestion == null) {
			this.surveyQuestion = new CSurveyQuestion();
		}

		// Insert surveyQuestion information into the CSurveyQuestion object
		// based on the elements below
		if (val != null) {
			parse(name, val);
		}
	}

	/**
	 * Key names are matched ignoring case, so "targetTitle" and "TargetTitle" both set
	 * targetTitle. Unknown names are ignored, and a repeated name overwrites the earlier value.
	 * IDs go through value2Long, numeric settings through value2Int, and everything else is stored
	 * as its toString text, dates included.
	 */
	private void parse(String name, Object val) {

		if (name.equalsIgnoreCase("SurveyQuestionID")) {
			this.surveyQuestion.surveyQuestionID = value2Long(val);

		} else if (name.equalsIgnoreCase("OrganizationID")) {
			this.surveyQuestion.organizationID = value2Long(val);

		} else if (name.equalsIgnoreCase("targetTitle")) {
			this.surveyQuestion.targetTitle = val.toString();

		} else if (name.equalsIgnoreCase("TargetDescription")) {
			this.surveyQuestion.targetDescription = val.toString();

		} else if (name.equalsIgnoreCase("PublicReference")) {
			this.surveyQuestion.publicReference = val.toString();

		} else if (name.equalsIgnoreCase("ExportPublicReference")) {
			this.surveyQuestion.exportPublicReference = val.toString();

		} else if (name.equalsIgnoreCase("Type")) {
			this.surveyQuestion.type = value2Int(val);

		} else if (name.equalsIgnoreCase("SubType")) {
			this.surveyQuestion.subType = val.toString();

		} else if (name.equalsIgnoreCase("FormatStyle")) {
			this.surveyQuestion.formatStyle = val.toString();

		} else if (name.equalsIgnoreCase("MinAnswer")) {
			this.surveyQuestion.minAnswer = value2Int(val);

		} else if (name.equalsIgnoreCase("MinAnswerLabel")) {
			this.surveyQuestion.minAnswerLabel = val.toString();

		} else if (name.equalsIgnoreCase("MaxAnswer")) {
			this.surveyQuestion.maxAnswer = value2Int(val);

		} else if (name.equalsIgnoreCase("MaxAnswerLabel")) {
			this.surveyQuestion.maxAnswerLabel = val.toString();

		} else if (name.equalsIgnoreCase("EnumeratedAnswers")) {
			this.surveyQuestion.enumeratedAnswers = val.toString();

		} else if (name.equalsIgnoreCase("QuestionSequence")) {
			this.surveyQuestion.questionSequence = value2Int(val);

		} else if (name.equalsIgnoreCase("EffectiveFromDate")) {
			this.surveyQuestion.effectiveFromDate = val.toString();

		} else if (name.equalsIgnoreCase("EffectiveToDate")) {
			this.surveyQuestion.effectiveToDate = val.toString();

		} else if (name.equalsIgnoreCase("JumpOnAnswers")) {
			this.surveyQuestion.jumpOnAnswers = val.toString();

		} else if (name.equalsIgnoreCase("SkipButtonLabel")) {
			this.surveyQuestion.skipButtonLabel = val.toString();

		} else if (name.equalsIgnoreCase("SurveyPageID")) {
			this.surveyQuestion.surveyPageID = value2Long(val);

		} else if (name.equalsIgnoreCase("GuideID")) {
			this.surveyQuestion.guideID = value2Long(val);

		} else if (name.equalsIgnoreCase("JumpToSurveyQuestionID")) {
			this.surveyQuestion.jumpToSurveyQuestionID = value2Long(val);

		} else if (name.equalsIgnoreCase("JumpToSurveyPageID")) {
			this.surveyQuestion.jumpToSurveyPageID = value2Long(val);

		} else if (name.equalsIgnoreCase("SkipToSurveyQuestionID")) {
			this.surveyQuestion.skipToSurveyQuestionID = value2Long(val);

		} else if (name.equalsIgnoreCase("SkipToSurveyPageID")) {
			this.surveyQuestion.skipToSurveyPageID = value2Long(val);
		}
	}

	// Add surveyQuestion data to vector
	@Override
	public void endElement() {

		// With no vector passed in, the singleton list is created on first use and never cleared
		// here, so records from successive parser runs accumulate in it.
		if (this.myVector == null) {
			CApplicationData appData = CApplicationData.getInstance();
			if (appData.m_SurveyQuestion == null) {
				appData.m_SurveyQuestion = new Vector<CSurveyQuestion>();
			}
			appData.m_SurveyQuestion.addElement(this.surveyQuestion);

		} else {

			this.myVector.addElement(this.surveyQuestion);
		}
		this.surveyQuestion = null;
	}

	/**
	 * 
	 * log the exception
	 * 
	 * @param Ex
	 *            the exception as given by the parser
	 */
	public void exception(Exception Ex) {
		// Only the message is logged; the stack trace is not passed to Log.e.
		Log.e(this.getClass().getName(), "Parse exception:" + Ex.getMessage());
	}

}
