/*
 * Shows one survey as an intro page and records the customer's response to it. Setup loads the
 * survey, its questions (ordered by page sequence, then question sequence) and its enum answers
 * from the local database into the shared CApplicationData singleton, then adds one answer view
 * per question to a scrolling layout. A SaveDataInSurvey thread may insert a pending
 * OA_SURVEYRESPONSE row with status 0. Answer views open helper activities through
 * showTempActivity, and the results come back to the same view. If the survey was completed,
 * saveData posts completed responses as XML; otherwise saveData or the back key resets the pending
 * row to status 0, but only until isSurveyReVisited becomes true.
 */
package com.welvelia.activities.intropages.survey;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welvelia.activities.common.IntroPageNavigationManager;
import com.welvelia.activities.intropages.BaseIntroPageActivity;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurvey;
import com.welvelia.business.objects.CSurveyEnumAnswer;
import com.welvelia.business.objects.CSurveyQuestion;
import com.welvelia.dataaccess.db.parsers.SurveyDatabaseParser;
import com.welvelia.dataaccess.db.parsers.SurveyEnumAnswersDatabaseParser;
import com.welvelia.dataaccess.db.parsers.SurveyQuestionDatabaseParser;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.messaging.SurveyResponse;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;
import com.welvelia.utilities.PostResponsesThread;
import com.welvelia.utilities.Tools;
import com.welvelia.utilities.URL;

import java.util.Vector;

public class SurveyIntroPage extends BaseIntroPageActivity{
	
	private CApplicationData appData;

	/**
	 * Question type codes compared with CSurveyQuestion.type when the views are built; a type that
	 * matches none of them gets no view and adds no height.
	 */
	final public int ENUM_QUESTION = 3;
	final public int YESNO_QUESTION = 1;
	final public int RANGE_QUESTION = 9;
	final public int OPEN_QUESTION = 2;
	/**
	 * Static arrays with one slot per question, so their contents outlive this activity instance;
	 * they are rebuilt, as "Make a Selection" and -1, only while CApplicationData.isSurvey is
	 * true.
	 */
	public static int messageId[]; 
	public static String message[];
	
	private ScrollView svParent;
	public Button backbtn;
	public ImageButton nextbtn;
	private LinearLayout survey,mainlayout;
	/**
	 * Reset to false by InitialiseControls and set to true at the end of every saveData; while it
	 * is false, the back key and an uncompleted saveData reset the current response to status 0.
	 */
	public static boolean isSurveyReVisited = false;
	/**
	 * Scroll offset saved by showTempActivity and restored, plus 145, in onActivityResult.
	 */
	private int intScrollPosition;
	public static String msg;
	/**
	 * Reset to "0" by SaveDataInSurvey; saveData appends ",id" for each response it reads, giving
	 * for example "0,12,13".
	 */
	public static String postedSurveyResponseIds;
	
	// The answer view that started a sub activity; it receives the result
	// in onActivityResult().
	public SurveyAnswerViews savCurrent; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception from the base setup ends the process through System.exit(0), before any
		// control is initialised.
		try{
			super.onCreate(savedInstanceState);
		}catch (Exception e) {
			System.exit(0);
		}
		InitialiseControls();		
	}
	
	public void InitialiseControls()
	{
		super.initcontrols();
		// Cleared on every setup; saveData reads this flag to choose between posting the responses
		// and resetting the response status.
		CApplicationData.getInstance().isSurveyCompleted = false;
		isSurveyReVisited = false;
		backbtn = (Button)findViewById(R.id.backbtn);	
		nextbtn = (ImageButton)findViewById(R.id.nextbtn);
		appData = CApplicationData.getInstance();
		
		String sql = "SELECT * FROM  cm_survey WHERE SurveyID = " + introPage.surveyID;
		DictionaryEntry dicSurvey[][] = DatabaseHelper.get(sql);
		if (dicSurvey != null) {
			// The parser fills appData.m_Survey as a side effect; if it is still null, the next
			// intro page is pushed and setup stops here.
			new SurveyDatabaseParser(dicSurvey);
			if (appData.m_Survey == null) {
				IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());
				return;
			}
			// Only the first survey in the parsed vector is used.
			CSurvey objSurvey = appData.m_Survey.elementAt(0);

			if (objSurvey != null)
			{
				// Joins each question to its page so that questions come in page order, then
				// question order; the loop below reads appData.m_SurveyQuestion in this order, and
				// index i is passed to each view.
				String sqlQrySQID = "SELECT SQ.* FROM CM_SURVEYQUESTION SQ INNER JOIN CM_SURVEYPAGE SP ON SQ.SurveyPageID=SP.SurveyPageID " +
						"WHERE SQ.OrganizationID= " +appData.appSettings.getOrganizationID()+
						" AND SP.SurveyID= " +objSurvey.surveyID+
						"  ORDER BY SP.PageSequence, SQ.QuestionSequence";
				Tools.print("XCO:SurveyIntroPage: Intialize: sqlQrySQID: "+sqlQrySQID);
				DictionaryEntry[][] vSQID =  DatabaseHelper.get(sqlQrySQID);
				SurveyQuestionDatabaseParser surveyQuestionDatabaseParser = new SurveyQuestionDatabaseParser(vSQID);
			}
			
			String sqliSEA = "SELECT * FROM CM_SURVEYENUMANSWER WHERE OrganizationId = "+CApplicationData.getInstance().appSettings.getOrganizationID();
			DictionaryEntry[][] venumAns=DatabaseHelper.get(sqliSEA);
			// Cleared just before the enum-answer parser runs; filterEnumAnswersBySQID later reads
			// this vector once for each enum question.
			appData.m_SurveyEnumAnswer=null;
			
			SurveyEnumAnswersDatabaseParser surveyEnumAnswersDatabaseParser = new SurveyEnumAnswersDatabaseParser(venumAns);
			// When the next generated id equals 10001, a pending row is inserted at once.
			// Otherwise the cleanup and insert run only if the survey has not been visited, so a
			// revisit inserts no new row.
			if(GenerateNextId.getNextOa_SurveyResponse_SurveyResponseId() == 10001)
			{
				SaveDataInSurvey dataInSurvey = new SaveDataInSurvey();
				dataInSurvey.start();
			}
			else if (appData.isSurveyVisited == false)
			{
				Tools.print("XCO: SurveyIntroPage: constructor: Trying to delete the survey responses which remains unanswered");
				//Deleting the SurveyResponse which remains unanswered
				DatabaseHelper.executeSQLQuery("DELETE FROM OA_SURVEYRESPONSE WHERE ResponseStatus = 0 ");
				// Starts with "0" so the NOT IN list is never empty; remaining responses 12 and 15
				// give "0,12,15".
				String tuple = "0";
				String strDeleteQuestionResponses = "";
				String strQrySurveyResponses = "SELECT SurveyResponseID FROM OA_SURVEYRESPONSE  WHERE OrganizationId = "+CApplicationData.getInstance().appSettings.getOrganizationID();
				DictionaryEntry dicSurResponses[][] = DatabaseHelper.get(strQrySurveyResponses);
				if (dicSurResponses != null && dicSurResponses.length > 0) {
					for (int i = 0; i < dicSurResponses.length; i++) {
						tuple += "," + dicSurResponses[i][0].value.toString();
					}
				}
				//Deleting the QuestionResponses which no longer belong to a survey response
				strDeleteQuestionResponses = "DELETE FROM OA_SURVEYQUESTIONRESPONSE WHERE SurveyResponseID NOT IN ( "+tuple+" )";
				DatabaseHelper.executeSQLQuery(strDeleteQuestionResponses);
				
				SaveDataInSurvey dataInSurvey = new SaveDataInSurvey();
				dataInSurvey.start();
			}
			ImageButton next = (ImageButton) findViewById (R.id.nextbtn);
			next.setPadding(40, 5, 0, 0);
			
			RelativeLayout lay = (RelativeLayout) findViewById(R.id.newtextlayout);
			lay.setVisibility(View.GONE);
			
			// The banner flag picks which layout, scroll view and container hold the questions;
			// setup refers to the chosen pair through svParent and survey.
			if (displayBanner == false)
			{
				mainlayout= (LinearLayout) findViewById(R.id.surveylayoutfull);
			    mainlayout.setVisibility(View.VISIBLE);
			 svParent = (ScrollView)findViewById(R.id.scrollWithBanner);
			  survey = (LinearLayout)findViewById(R.id.layoutSurvey);
			}
			else if (displayBanner)
			{
			 LinearLayout mainlayout= (LinearLayout) findViewById(R.id.textlayout1);
			 mainlayout.setVisibility(View.VISIBLE);
				svParent = (ScrollView)findViewById(R.id.scroll);
				survey = (LinearLayout)findViewById(R.id.surveylayout);
			}
			// Height is a sum of fixed estimates: 120 each for yes/no and enum,
			// SurveyOpenQuestion.HEIGHT for open, 200 for range, plus 50 at the end. For example,
			// two yes/no questions and one range question give 120+120+200+50 = 490, applied with
			// a width of 300.
			int height = 0;
			
			if(appData.m_SurveyQuestion!=null && appData.m_SurveyQuestion.size()>0)
			{
				for(int i = 0; i< appData.m_SurveyQuestion.size();i++)
				{
					// The flag is cleared on the first pass, so the arrays are built at most once
					// per setup, sized to the question count.
					if (CApplicationData.getInstance().isSurvey)
					{
						CApplicationData.getInstance().isSurvey = false;
						message = new String[appData.m_SurveyQuestion.size()];
						messageId = new int[appData.m_SurveyQuestion.size()];
						for(int j = 0 ; j<CApplicationData.getInstance().m_SurveyQuestion.size();j++)
						{
							message[j] = "Make a Selection";
							messageId[j] = -1;
						}
					}
					CSurveyQuestion question = appData.m_SurveyQuestion.elementAt(i);
					switch(question.type)
					{
						case YESNO_QUESTION:
							survey.addView(new SurveyYesNoQuestion(this,i,question.publicReference,question.surveyQuestionID),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
							height += 120;
							break;
						case OPEN_QUESTION:
							survey.addView(new SurveyOpenQuestion(this,i,question.publicReference,question.surveyQuestionID,question.maxAnswer),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
							height += SurveyOpenQuestion.HEIGHT;
							break;
						case ENUM_QUESTION:
							// Text currently shown as the selection for this question
							String disp="";
							// Shows the text stored for this question's index, initially "Make a
							// Selection".
							disp = message[i];
							survey.addView(new SurveyEnumQuestion(this,i,question.publicReference,question.surveyQuestionID,disp,filterEnumAnswersBySQID(appData.m_SurveyEnumAnswer,question.surveyQuestionID)),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
							height += 120;
							break;
						case RANGE_QUESTION:
							survey.addView(new SurveyRangeQuestion(this,i,question.publicReference,question.surveyQuestionID),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
							height += 200;
							break;
					}
				}
				height += 50;
				survey.setLayoutParams(new LinearLayout.LayoutParams(300,height));
			}
		}
		
		
	}
	
	/**
	 * Builds a new vector of the entries whose surveyQuestionID equals the given id, in their
	 * original order, and returns an empty vector when none match. The vector passed in is not
	 * changed; setting the parameter to null only drops the local reference. A null vector throws
	 * a NullPointerException at size().
	 */
	private Vector filterEnumAnswersBySQID(Vector cm_SurveyEnumAnswers,long surveyQuestionId)
	{
		Vector itemsToRemove 			= new Vector();
		CSurveyEnumAnswer surveyEnumAnswers 	= new CSurveyEnumAnswer();
		for(int i = 0; i < cm_SurveyEnumAnswers.size();i++)
		{
			surveyEnumAnswers = (CSurveyEnumAnswer) cm_SurveyEnumAnswers.elementAt(i);
			if(surveyQuestionId == surveyEnumAnswers.surveyQuestionID)
				itemsToRemove.addElement(surveyEnumAnswers);
			surveyEnumAnswers = new CSurveyEnumAnswer(); 
		}
		cm_SurveyEnumAnswers = null;
		return itemsToRemove;
	}
	
	/**
	  * Starts the given activity for a result and remembers the answer view
	  * that asked for it and the current scroll position.
	  * @param actKeyPad	- the answer view where this method is called.
	 */
	 public void showTempActivity(SurveyAnswerViews actKeyPad,Class clTempActivities,int answerType){
		 // Overwritten on every call, so only the latest caller receives the next result.
		 savCurrent = actKeyPad;
		 Intent iSqtns = new Intent(this,clTempActivities);
		 (iSqtns).putExtra("CustomID", answerType);
		 // Read before the activity is left so that onActivityResult can scroll back; the request
		 // code is always 1.
		 intScrollPosition = svParent.getScrollY();
		 startActivityForResult(iSqtns, 1);		
	 }
	 
	 /**
	  * This method is used as a callback for the activities started by showTempActivity().
	  * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	  */
	 @Override
	  public void onActivityResult(int requestCode, int resultCode, Intent data) {
		    super.onActivityResult(requestCode, resultCode, data);	    
		    // Scrolls to the saved offset plus 145, then forwards the result unchanged; this
		    // relies on showTempActivity having set savCurrent.
		    svParent.scrollTo(0, intScrollPosition + 145);		    
		    savCurrent.onActivityResult(requestCode, resultCode, data);
		    
	  }
	 
	/**
	 * Drops the cached survey data and marks the survey visited, so a later setup skips the
	 * cleanup branch.
	 */
	protected void saveData() {
		CApplicationData applicationData = CApplicationData.getInstance();
		applicationData.m_SurveyQuestion = null;
		applicationData.m_SurveyEnumAnswer = null;
		applicationData.m_Survey = null;
		applicationData.isSurveyVisited = true;

		// Records a banner view as a customer response whenever a banner image is shown.
		if (bannerImage != null)
			CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(
					AppConstants.CUSTOMER_BANNER_VIEW, Long
					.toString(bannerImage.getId()),
					GenerateNextId.getNextCustomerResponseId());				

		if (applicationData.isSurveyCompleted) {
			DictionaryEntry surveyResponse[][], questionResponse[][] = null;
			String[][] dataTable = null;
			StringBuffer storedProcReturn = new StringBuffer();
			String str = null;
			String[] dataList = new String[5];

			try {
				// Picks completed responses (status 2) that are either the current response or
				// have never been sent, so earlier unsent responses go out together with this one.
				surveyResponse = DatabaseHelper
						.get("SELECT SurveyResponseID, SurveyID, SurveyPublicRef, BegunDateTime, CompletedDateTime, Latitude, Longitude, EventState  FROM OA_SURVEYRESPONSE WHERE ResponseStatus = 2 AND ( SurveyResponseID = "
								+ applicationData.getSurveyresponseId()
								+ " OR NumTimesSent = 0 )");
				int surveyResponseCount = 0;
				if (surveyResponse != null && surveyResponse.length > 0) {
					surveyResponseCount = surveyResponse.length;
					// Eight columns, in the order of the select list; with no rows, the loop is
					// skipped and an empty wrapper is still built below.
					dataTable = new String[surveyResponseCount][8];
				}
				for (int i = 0; i < surveyResponseCount; i++) {
					StringBuffer xmlPostSurveyData = new StringBuffer();
					// Reset for each response, so a response without completed question responses
					// leaves str null and is left out of the XML. Its id has still been added to
					// postedSurveyResponseIds.
					str = null;
					dataTable[i][0] = surveyResponse[i][0].value.toString();
					postedSurveyResponseIds += ","+dataTable[i][0];
					dataTable[i][1] = surveyResponse[i][1].value.toString();
					dataTable[i][2] = surveyResponse[i][2].value.toString();
					dataTable[i][3] = surveyResponse[i][3].value.toString();
					dataTable[i][4] = surveyResponse[i][4].value.toString();
					dataTable[i][5] = surveyResponse[i][5].value.toString();
					dataTable[i][6] = surveyResponse[i][6].value.toString();
					dataTable[i][7] = surveyResponse[i][7].value.toString();

					questionResponse = DatabaseHelper
							.get("SELECT SurveyQuestionResponseID, SurveyQuestionID, QuestionType, ResponseNumber, ResponseText FROM OA_SURVEYQUESTIONRESPONSE WHERE ResponseStatus= 2 AND SurveyResponseID = "
									+ dataTable[i][0]);
					if (questionResponse != null && questionResponse.length > 0) {
						for (int j = 0; j < questionResponse.length; j++) {
							// dataList is reused for each row; each row is turned into XML before
							// the next one overwrites it.
							dataList[0] = questionResponse[j][0].value.toString();
							dataList[1] = questionResponse[j][1].value.toString();
							dataList[2] = questionResponse[j][2].value.toString();
							dataList[3] = questionResponse[j][3].value.toString();
							dataList[4] = questionResponse[j][4].value.toString();
							xmlPostSurveyData
									.append(SurveyResponse
											.getOA_SURVEYRESPONSE_QUESTIONRESPONSE_XML(
													dataList[0], dataList[1],
													dataList[2], dataList[3],
													dataList[4]));
						}
						str = SurveyResponse
								.getOA_SURVEYRESPONSE_QUESTIONRESPONSES_XML(xmlPostSurveyData
										.toString());
					}
					if (str != null) {
						storedProcReturn.append(SurveyResponse
								.getOA_SURVEYRESPONSE_SURVEYRESPONSE_XML(str,
										dataTable[i][0], dataTable[i][1],
										dataTable[i][2], dataTable[i][3],
										dataTable[i][4], dataTable[i][5],
										dataTable[i][6], dataTable[i][7]));
					}
				}
				// The XML is posted only when the wrapper result is non-null. The post runs on its
				// own thread, and saveData does not wait for it.
				String returnedXML = SurveyResponse
						.getOA_SURVEYRESPONSE_SURVEYRESPONSES_XML(storedProcReturn
								.toString());

				if (returnedXML != null) {
					String xmlDataMessage = SurveyResponse
							.getPOST_SURVEY_XML(returnedXML);
					PostResponsesThread demoPostThread = new PostResponsesThread(
							URL.getInstance().getPostSurveyResponse(),xmlDataMessage);
					demoPostThread.start();				
				}

			} catch (ArrayIndexOutOfBoundsException e) {
				Tools.print("XCO: SurveyIntropage: saveData: Error while preparing the post survey xml. Error is "+ e.toString());
			} catch (Exception e) {
				Tools.print("XCO: SurveyIntropage: saveData: Error while preparing the post survey xml. Error is "+ e.toString());
			} finally {
				surveyResponse = null;
				dataTable = null;
				storedProcReturn = null;
				questionResponse = null;
				str = null;
				dataList = null;
				super.saveCustomerResponseInfo();				
			}
			isSurveyReVisited = true;
		}
		else if (isSurveyReVisited == false)
		{
			// Before the first save, a survey that was not completed is set back to status 0, the
			// state that the setup cleanup deletes.
			String strUpdateOA_SURVEYRESPONSE = "UPDATE OA_SURVEYRESPONSE SET ResponseStatus = 0 WHERE SurveyResponseID = "+appData.getSurveyresponseId();
			DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYRESPONSE);
		}
		// Set on every path, so later back presses and saves leave the status alone until the next
		// setup.
		isSurveyReVisited = true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The same reset as in saveData, applied when leaving by the back key before any save; the
		// key event is always passed on to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isSurveyReVisited == false)
			{
				if (CApplicationData.getInstance().isSurveyCompleted == false)
				{
					String strUpdateOA_SURVEYRESPONSE = "UPDATE OA_SURVEYRESPONSE SET ResponseStatus = 0 WHERE SurveyResponseID = "+appData.getSurveyresponseId();
					DatabaseHelper.executeSQLQuery(strUpdateOA_SURVEYRESPONSE);
				}	
			}					
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Inserts the pending response row on a background thread. The row uses appData's current
	 * response id, status 0, empty completion and send fields, and the current location and event
	 * state.
	 */
	final class SaveDataInSurvey extends Thread {
		public void run() {
			CApplicationData appData = CApplicationData.getInstance();
			// Clears the list of posted ids for the new response.
			postedSurveyResponseIds = "0";
			String strCM_SURVEY_QRY =  "SELECT TargetTitle from CM_SURVEY where OrganizationId = "
				+ appData.appSettings.getOrganizationID();
			String strTitle = null;
			String strPubliRef = GenerateNextId.getSurveyPublicReference();
			// SurveyID and SurveyPublicRef come from GenerateNextId, not from the survey loaded
			// during setup.
			int intSurveyId = GenerateNextId.getSurveyId();
			DictionaryEntry[][] dicTitle = DatabaseHelper.get(strCM_SURVEY_QRY);
			
			if(dicTitle != null)
			{
				// Only the title in the first row for the organization is used; a null query
				// result leaves the title null.
				strTitle = dicTitle[0][0].value.toString();
			}
			//Insert the Survey Response information to database.			
			ContentValues values = new ContentValues();
			values.put("SurveyResponseID", appData.getSurveyresponseId());
			values.put("OrganizationID", appData.appSettings.getOrganizationID());
			values.put("Title", strTitle);
			values.put("ResponseStatus", 0);
			values.put("BegunDate", AppConstants.getCurrentDate());
			values.put("BegunDateTime", AppConstants.getTimeStamp());
			values.put("CompletedDateTime", "");
			values.put("SurveyID", intSurveyId);
			values.put("SurveyInterviewerID", 0);
			values.put("SurveyDayPartID", 0);
			values.put("LocationID", 0);
			values.put("SurveyPublicRef", strPubliRef);			
			values.put("InterviewerPublicRef", "");
			values.put("LocationPublicRef", "");
			values.put("DayPartPublicRef", "");
			values.put("Latitude", appData.getLatitude());
			values.put("Longitude",appData.getLongitude());
			values.put("NumTimesSent", 0);
			values.put("LastSentDateTime", "");
			values.put("LastSentDateTimeInMillis", "");
			values.put("EventState",appData.getEventState());
			// A failed insert is only logged, and the thread then ends.
			try {
				DatabaseHelper._database.insert("OA_SURVEYRESPONSE", null,
						values);		
			} catch (Exception e) {
				Log.e("Database Error", "CustomView3,saveAnswers,line:186 - "
						+ e.getMessage());
			}
		}
	}
	 
}
