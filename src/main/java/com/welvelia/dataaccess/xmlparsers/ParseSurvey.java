/*
 * Reads a survey configuration response as a SAX event stream and stores the surveys, pages,
 * questions and enumerated answers it contains in the local database. The field parsingScope is a
 * state machine: startElement moves into a block (Survey, PID, PRN or ResponseStatus, and inside
 * Survey the page, question and answer blocks), and endElement copies each leaf's text into the
 * object currently being filled. Completed objects collect in vectors that last for the whole
 * document. When the closing GetSurveysConfig_Response tag arrives, saveSurveys replaces the
 * stored data for the received surveys, and the component's PRN is written around that save.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurvey;
import com.welvelia.business.objects.CSurveyEnumAnswer;
import com.welvelia.business.objects.CSurveyPage;
import com.welvelia.business.objects.CSurveyQuestion;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.db.table.SurveyEnumAnswerTable;
import com.welvelia.dataaccess.db.table.SurveyPageTable;
import com.welvelia.dataaccess.db.table.SurveyQuestionTable;
import com.welvelia.dataaccess.db.table.SurveyTable;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseSurvey extends BaseXCOParser {

	// Class data start
	private static final int PARSING_INACTIVE 	= 0;
	/**
	 * Scope values held in parsingScope; the three inner block scopes are entered only from
	 * PARSE_SURVEY and fall back to it when their block closes.
	 */
	private static final int PARSE_RESPONSE_STATUS	= 1;
	private static final int PARSE_PROGRAMID		= 2;
	private static final int PARSE_PRN			= 3;
	private static final int PARSE_SURVEY		= 4;
	private static final int PARSE_SURVEYPAGE	= 5;
	private static final int PARSE_SURVEYQUESTION	= 6;
	private static final int PARSE_SURVEYENUMANSWER	= 7;
	
	// Class data end
	
	// Local variables start
	private Vector<CSurvey>  surveyVector;
	/**
	 * Created lazily on the first matching start tag and never cleared, so they stay null when the
	 * document has no such block and otherwise hold every object parsed so far.
	 */
	private Vector<CSurveyPage>  surveyPageVector;
	private Vector<CSurveyQuestion>  surveyQuestionVector;
	private Vector<CSurveyEnumAnswer>  surveyEnumAnswerVector;
	
	/**
	 * Objects being filled by the current block; each is replaced at its block's start tag and set
	 * to null once it has been added to its vector.
	 */
	CSurvey	survey			= new CSurvey();
	CSurveyPage surveyPage		= new CSurveyPage();
	CSurveyQuestion surveyQuestion = new CSurveyQuestion();
	CSurveyEnumAnswer surveyEnumAnswer= new CSurveyEnumAnswer();
	/**
	 * Holds only the text received since the most recent start tag within an active scope, which
	 * for a leaf element is its whole value.
	 */
	StringBuffer			sBuffer 	= null;

	/**
	 * These stay 0 when the response has no PRN or PID element, and programID is then used as 0
	 * when the PRN row is keyed.
	 */
	private long			prn			= 0;
	private long			programID	= 0;
	private int 			parsingScope= PARSING_INACTIVE;

	/**
	 * Shared application singleton that receives the response status values and the parsing-done
	 * flag.
	 */
	CApplicationData appData =  CApplicationData.getInstance();

	// Methods start	
	public ParseSurvey(Context myContext) {
		super(myContext);
	}

	/**
	 * SAX may deliver one element's text in several chunks, so each chunk is appended rather than
	 * assigned.
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		if (parsingScope == PARSING_INACTIVE)
			return;
		// sBuffer is still null when text arrives before the first start tag of an active scope.
		if (ch == null || length == 0 || sBuffer == null)
			return;

		try {
			sBuffer.append(ch, start, length);
		} catch (Exception e) {
			Log.e(this.getClass().getName(), "XML ch[] appending exception:"
					+ e.getMessage());
		}
	}

	/**
	 * Only the block element names change scope; every other start tag, including leaf fields and
	 * unknown tags, just resets the text buffer while a scope is active.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {

		// Update parser scope
		switch (parsingScope) {
		case PARSING_INACTIVE:
			// activate the parsing of survey response segment
			if (localName.equalsIgnoreCase("Survey")) {
				parsingScope = PARSE_SURVEY;
				// The vector is kept across repeated Survey blocks, so a response with several
				// surveys adds them all to the same list.
				if (surveyVector==null) {
					surveyVector = new Vector<CSurvey>();
				}	
				survey = new CSurvey();
			} else if (localName.equalsIgnoreCase("PID")) {
				parsingScope = PARSE_PROGRAMID;
			} else if (localName.equalsIgnoreCase("PRN")) {
				parsingScope = PARSE_PRN;
			} 
			else if (localName.equalsIgnoreCase("ResponseStatus")) {
				// Set as soon as the block opens, before its Code or ErrorMessage children have
				// been read.
				appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			}

			break;

		case PARSE_SURVEY:
			// activate the parsing of Survey segment
			if (localName.equalsIgnoreCase("SurveyPage")) {
				parsingScope = PARSE_SURVEYPAGE;
				if (surveyPageVector==null) {
					surveyPageVector = new Vector<CSurveyPage>();
				}	
				surveyPage = new CSurveyPage();
			} else if (localName.equalsIgnoreCase("SurveyQuestion")) {
				parsingScope = PARSE_SURVEYQUESTION;
				if (surveyQuestionVector==null) {
					surveyQuestionVector = new Vector<CSurveyQuestion>();
				}	
				surveyQuestion = new CSurveyQuestion();
			} else if (localName.equalsIgnoreCase("SurveyEnumAnswer")) {
				parsingScope = PARSE_SURVEYENUMANSWER;
				if (surveyEnumAnswerVector==null) {
					surveyEnumAnswerVector = new Vector<CSurveyEnumAnswer>();
				}	
				surveyEnumAnswer = new CSurveyEnumAnswer();
			} 
			break;

		// Inside page, question, answer, status, PID or PRN scopes, start tags change no scope.
		default:
			break;

		}

		// define string buffer to accumulate current element characters
		if (parsingScope != PARSING_INACTIVE) {
			// A new buffer at every start tag keeps a parent's leading text out of its child's
			// value.
			sBuffer = new StringBuffer();
		}

	}

	/**
	 * The current scope decides which object a leaf name fills, so shared names such as ID, OID
	 * and TT go to the survey, page, question or answer depending on the enclosing block.
	 */
	@Override
	public void endElement(String uri, String localName, String qName) {
		
		switch (parsingScope) {
		case PARSE_RESPONSE_STATUS:
			// process parsing response status block elements
			if (localName.equalsIgnoreCase("Code")) {
				appData.responseStatusCode = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("ErrorMessage")) {
				appData.responseStatusErrorMessage = sb2String(sBuffer);
			}
			if (localName.equalsIgnoreCase("ResponseStatus"))
				parsingScope = PARSING_INACTIVE;
			
			break;
	
		case PARSE_PROGRAMID:
			// Any end tag leaves this scope, because a PID element holds only text.
			if (localName.equalsIgnoreCase("PID"))
				programID = sb2Long(sBuffer);
			parsingScope = PARSING_INACTIVE;
			break;
			
		case PARSE_PRN:
			if (localName.equalsIgnoreCase("PRN"))
				prn = sb2Long(sBuffer);
			parsingScope = PARSING_INACTIVE;
			break;
			
		// Leaf tags with no match in these scopes are logged and skipped rather than rejected.
		case PARSE_SURVEY:
			if (localName.equalsIgnoreCase("ID"))
				survey.surveyID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				survey.organizationID= sb2Long(sBuffer);
		
			else if (localName.equalsIgnoreCase("TT"))
				survey.targetTitle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TD"))
				survey.targetDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("PR"))
				survey.publicReference = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("GID"))
				survey.guideID = sb2Long(sBuffer);	
			else if (localName.equalsIgnoreCase("EFD"))
				survey.effectiveFromDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ETD"))
				survey.effectiveToDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("EFL"))
				survey.excludeFromList = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("Survey")) {
				//map the last survey and deallocate the reference
				surveyVector.addElement(survey);
				// The finished survey is in the vector, so the reference is dropped; a later
				// Survey start tag creates the next one.
				survey=null;
				parsingScope = PARSING_INACTIVE;
			} else {
				Log.e(this.getClass().getName(), "Element name <" + localName
						+ "> not found");
			}
			break;

		case PARSE_SURVEYPAGE:
			if (localName.equalsIgnoreCase("ID"))
				surveyPage.surveyPageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				surveyPage.organizationID= sb2Long(sBuffer);
		
			else if (localName.equalsIgnoreCase("TT"))
				surveyPage.targetTitle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TD"))
				surveyPage.targetDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("PS"))
				surveyPage.pageSequence = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("SID"))
				surveyPage.surveyID = sb2Long(sBuffer);	
			else if (localName.equalsIgnoreCase("SurveyPage")) {
				//map the last survey page and deallocate the reference
				surveyPageVector.addElement(surveyPage);
				surveyPage=null;
				// Ending a page returns to survey scope, so sibling pages, questions and answers
				// in the same Survey can follow.
				parsingScope = PARSE_SURVEY;
			} else {
				Log.e(this.getClass().getName(), "Element name <" + localName
						+ "> not found");
			}
			break;

		case PARSE_SURVEYQUESTION:
			if (localName.equalsIgnoreCase("ID"))
				surveyQuestion.surveyQuestionID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				surveyQuestion.organizationID= sb2Long(sBuffer);
		
			else if (localName.equalsIgnoreCase("TT"))
				surveyQuestion.targetTitle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TD"))
				surveyQuestion.targetDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("PR"))
				surveyQuestion.publicReference = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("EPR"))
				surveyQuestion.exportPublicReference = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Type"))
				surveyQuestion.type = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("SubType"))
				surveyQuestion.subType = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("FormatStyle"))
				surveyQuestion.formatStyle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("MinAnswer"))
				surveyQuestion.minAnswer = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("MinAnswerLabel"))
				surveyQuestion.minAnswerLabel = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("MaxAnswer"))
				surveyQuestion.maxAnswer = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("MaxAnswerLabel"))
				surveyQuestion.maxAnswerLabel = sb2String(sBuffer);	
			else if (localName.equalsIgnoreCase("QS"))
				surveyQuestion.questionSequence = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("JumpOnAnswers"))
				surveyQuestion.jumpOnAnswers = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("JumpToSPID"))
				surveyQuestion.jumpToSurveyPageID = sb2Long(sBuffer);	
			else if (localName.equalsIgnoreCase("JumpToSQID"))
				surveyQuestion.jumpToSurveyQuestionID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("SkipButtonLabel"))
				surveyQuestion.skipButtonLabel = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("SkipToSPID"))
				surveyQuestion.skipToSurveyPageID = sb2Long(sBuffer);	
			else if (localName.equalsIgnoreCase("SkipToSQID"))
				surveyQuestion.skipToSurveyQuestionID = sb2Long(sBuffer);	
			else if (localName.equalsIgnoreCase("SPID"))
				surveyQuestion.surveyPageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("GID"))
				surveyQuestion.guideID = sb2Long(sBuffer);	
			else if (localName.equalsIgnoreCase("EFD"))
				surveyQuestion.effectiveFromDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ETD"))
				surveyQuestion.effectiveToDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("SurveyQuestion")) {
				//map the last survey question and deallocate the reference
				surveyQuestionVector.addElement(surveyQuestion);
				surveyQuestion=null;
				parsingScope = PARSE_SURVEY;
			} else {
				Log.e(this.getClass().getName(), "Element name <" + localName
						+ "> not found");
			}
			break;
		// Each answer ends up linked to its question only through the SQID value it carries, not
		// by where it appears in the document.
		case PARSE_SURVEYENUMANSWER:
			if (localName.equalsIgnoreCase("ID"))
				surveyEnumAnswer.surveyEnumAnswerID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				surveyEnumAnswer.organizationID= sb2Long(sBuffer);
		
			else if (localName.equalsIgnoreCase("EnumAnswer"))
				surveyEnumAnswer.enumAnswer= sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("PreviousResponseCondition"))
				surveyEnumAnswer.previousResponseCondition= sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ResponseNumber"))
				surveyEnumAnswer.responseNumber= sb2Int(sBuffer);	
			else if (localName.equalsIgnoreCase("JumpOnAnswer"))
				surveyEnumAnswer.jumpOnAnswer= sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("SQID"))
				surveyEnumAnswer.surveyQuestionID= sb2Long(sBuffer);	
			else if (localName.equalsIgnoreCase("SurveyEnumAnswer")) {
				//map the last survey enum answer and deallocate the reference
				surveyEnumAnswerVector.addElement(surveyEnumAnswer);
				surveyEnumAnswer=null;
				parsingScope = PARSE_SURVEY;
			} else {
				Log.e(this.getClass().getName(), "Element name <" + localName
						+ "> not found");
			}
			break;

		default:
			break;

		} 

		// process messages that are completed
		if (localName.equalsIgnoreCase("GetSurveysConfig_Response")) {
			ComponentPRNStateRow componentPRNStateRow = new ComponentPRNStateRow();
			//Reset PRN value - indicates data is not fully parsed yet
			componentPRNStateRow.setComponentNameOrgIDProgID( "SURVEYS", CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), programID );
			// PRN is set to 0 before saving, so a save that does not finish leaves the component
			// marked as not fully parsed; the received PRN is written only after saveSurveys
			// returns.
			componentPRNStateRow.updatePRN(0L);
			saveSurveys();
			//Update PRN value
			componentPRNStateRow.updatePRN(prn);
			appData.isParsingSurveyDone = true;
		}

	}


	/**
	 * Deletes the stored pages, questions and answers of every received survey, then merges
	 * surveys, pages and questions and inserts answers. Nothing is saved if no survey was parsed,
	 * even when pages or questions were.
	 */
	private void saveSurveys(){
		String strSurveyIds = null;
		
		if (surveyVector == null || surveyVector.size()==0){
			return;
		}
				
		if (surveyVector!= null && surveyVector.size()>0){
			for (int i = 0; i < surveyVector.size(); i++){
				CSurvey obj = surveyVector.elementAt(i);
				
				if (strSurveyIds == null){
					// The list starts with a space and is then joined by commas, so surveys 5 and
					// 9 give " 5,9", which goes straight into the IN clauses below.
					strSurveyIds = " "+ obj.surveyID;
				}else {
					strSurveyIds += "," + obj.surveyID;
				}		
			}
			
			//delete old data from CM_SURVEYENUMANSWER table
			String SQL = "DELETE FROM CM_SURVEYENUMANSWER WHERE " +
							"SurveyQuestionID IN (Select SurveyQuestionID FROM CM_SURVEYQUESTION Q INNER JOIN CM_SURVEYPAGE P ON Q.SurveyPageID=P.SurveyPageID WHERE P.surveyID in ("+strSurveyIds+")) AND OrganizationID="+appData.appSettings.getOrganizationID();
			// Runs the built SQL string as is, with no parameters.
			DatabaseHelper.executeSQLQuery(SQL);
	
			//delete old data from CM_SURVEYQUESTION table
			SQL = "DELETE FROM CM_SURVEYQUESTION WHERE " +
							"SurveyPageID IN (Select SurveyPageID FROM CM_SURVEYPAGE where surveyID in ("+strSurveyIds+")) AND OrganizationID="+appData.appSettings.getOrganizationID();
			DatabaseHelper.executeSQLQuery(SQL);
	
			//delete old data from CM_SURVEYPAGE table
			SQL = "DELETE FROM CM_SURVEYPAGE WHERE " +
					"SurveyID in ("+strSurveyIds+") AND OrganizationID = " + appData.appSettings.getOrganizationID();
			DatabaseHelper.executeSQLQuery(SQL);

		}
		//code to merge records into CM_SURVEY table
		SurveyTable surveyTable = new SurveyTable(context);
		for (int i = 0; i < surveyVector.size(); i++){
			CSurvey obj = surveyVector.elementAt(i);
			surveyTable.mergeRow(obj);
		}
		
		//code to merge records into CM_SURVEYPAGE table
		if (surveyPageVector!= null && surveyPageVector.size()>0){
			// Pages and questions are merged after the deletes above, so every page and question
			// of a received survey comes only from this response.
			SurveyPageTable surveyPageTable = new SurveyPageTable(context);
			for (int i = 0; i < surveyPageVector.size(); i++){
				CSurveyPage obj = surveyPageVector.elementAt(i);
				surveyPageTable.mergeRow(obj);

			}
		}
		
		//code to merge records into CM_SURVEYQUESTION table
		if (surveyQuestionVector!= null && surveyQuestionVector.size()>0){
			SurveyQuestionTable surveyQuestionTable = new SurveyQuestionTable(context);
			for (int i = 0; i < surveyQuestionVector.size(); i++){
				CSurveyQuestion obj = surveyQuestionVector.elementAt(i);
				surveyQuestionTable.mergeRow(obj);
			}
		}
		
		//code for inserting records into CM_SURVEYENUMANSWER table
		if (surveyEnumAnswerVector!= null && surveyEnumAnswerVector.size()>0){
			SurveyEnumAnswerTable surveyEnumAnswerTable = new SurveyEnumAnswerTable(context);
			for (int i = 0; i < surveyEnumAnswerVector.size(); i++){
				CSurveyEnumAnswer obj = surveyEnumAnswerVector.elementAt(i);
				surveyEnumAnswerTable.insertRow(obj);
			}
		}
	}

}
