/*
 * Hands out sequential IDs for several tables, each from a static counter that is seeded once from
 * the database on first use and then only incremented in memory. The seed comes from a
 * count-and-max query, with a fixed starting value when the table is empty, so new IDs stay above
 * those already stored, but rows written after seeding are not seen. getSurveyId and
 * getNextOa_SurveyResponse_SurveyResponseId lock DatabaseHelper._database,
 * getNextSurveyQuestionResponseId locks the class, and the other methods take no lock.
 */
package com.welvelia.utilities;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;

public class GenerateNextId {
	private static String SURVEY_QUESTION_RESPONSEID = null;
	private static int SURVEYID = -1;
	private static String SURVEY_PUBLIC_REFERENCE = null;
	private static int OA_SURVEYRESPONSE_SURVEY_RESPONSEID = -1;
	private static int OA_REQUESTLOG_ID = -1;
	private static int MESSAGE_GUID = 0;
	private static int OA_CUSTOMER_RESPONSE_ID = -1;
	private static int nextComponentStatePRNID = -1;
	
	/**
	 * The seed is max+1 and the pre-increment adds one more, so with a highest stored ID of 1005
	 * the first call returns 1007. An empty table seeds 1000 and gives 1001.
	 */
	public static int getNextPRNValue()
	{
		
		if(nextComponentStatePRNID <0)
		{
			String cprnstateQry = "select count(ComponentPRNStateID),(max(ComponentPRNStateID)+1) from CM_COMPONENTPRNSTATE";
			DictionaryEntry[][] cprnstateidValues = DatabaseHelper.get(cprnstateQry);
			if(cprnstateidValues!=null && cprnstateidValues .length>0)
			{
				int countcprn = Integer.parseInt(cprnstateidValues[0][0].value.toString());
				if(countcprn >0)
				{
					nextComponentStatePRNID = Integer.parseInt(cprnstateidValues[0][1].value.toString());
				}
				else
				{
					nextComponentStatePRNID = 1000;
				}
			}
		}
		return ++nextComponentStatePRNID;
	}
	
	/**
	 * The first call returns the seed itself without incrementing it: max+1, or "15001" for an
	 * empty table. Later calls parse the stored string and add one, so a highest ID of 15020 gives
	 * 15021, then 15022.
	 */
	public synchronized static String getNextSurveyQuestionResponseId()
	{
		if(SURVEY_QUESTION_RESPONSEID==null)
		 {
			Tools.print("XCO: GenerateNextId: getNextSurveyQuestionResponseId: Called for the first time");
			String strSurveyQuestionReID = "Select count(SurveyQuestionResponseID), (max(SurveyQuestionResponseID) +1) from OA_SURVEYQUESTIONRESPONSE";
			DictionaryEntry[][] sqrid = DatabaseHelper.get(strSurveyQuestionReID);
			if(sqrid!=null)
			{
				int count = Integer.parseInt(sqrid[0][0].value.toString()); 
				if(count ==0)
				SURVEY_QUESTION_RESPONSEID = "15001";
				else
				SURVEY_QUESTION_RESPONSEID = sqrid[0][1].value.toString();
				
				return SURVEY_QUESTION_RESPONSEID;
				
			}							
		 }
		 int temp = Integer.parseInt(SURVEY_QUESTION_RESPONSEID);
		 SURVEY_QUESTION_RESPONSEID = Integer.toString(temp+1);			 
		 return SURVEY_QUESTION_RESPONSEID;
	}
	
	/**
	 * Caches the SURVEYID of the first CM_SURVEY row for the current organization. While the query
	 * returns null the value stays -1, and the lookup repeats on the next call.
	 */
	public static int getSurveyId()
	{
		synchronized(DatabaseHelper._database)
		{
			if(SURVEYID == -1)
			{
				DictionaryEntry[][] dicSurvey = null;
				CApplicationData appData = CApplicationData.getInstance();
				String strCM_SURVEY_QRY = "SELECT SURVEYID FROM CM_SURVEY WHERE OrganizationId="+ appData.appSettings.getOrganizationID();
				dicSurvey = DatabaseHelper.get(strCM_SURVEY_QRY);
				if (dicSurvey != null) {
					SURVEYID = Integer.parseInt(dicSurvey[0][0].value.toString());
				}
			}
			return SURVEYID;
		}
	}
		
	/**
	 * Stays null, and is queried again on each call, until a row with a non-null PublicReference
	 * is found.
	 */
	public static String getSurveyPublicReference()
	{
		if(SURVEY_PUBLIC_REFERENCE == null)
		{
			DictionaryEntry[][] dicSurvey = null;
			CApplicationData appData = CApplicationData.getInstance();
			String strCM_SURVEY_QRY = "SELECT PublicReference FROM CM_SURVEY WHERE OrganizationId="+ appData.appSettings.getOrganizationID();
			dicSurvey = DatabaseHelper.get(strCM_SURVEY_QRY);
			if (dicSurvey != null && dicSurvey[0][0].value != null) {
				SURVEY_PUBLIC_REFERENCE = dicSurvey[0][0].value.toString();
			}
		}
		return SURVEY_PUBLIC_REFERENCE;
	}
	
	/**
	 * The first call returns the seed (max+1, or 10001 for an empty table) and also passes it to
	 * CApplicationData.setSurveyresponseId. Later incremented values are only returned, not passed
	 * on.
	 */
	public static int getNextOa_SurveyResponse_SurveyResponseId()
	{
		synchronized(DatabaseHelper._database)
		{
			if(OA_SURVEYRESPONSE_SURVEY_RESPONSEID == -1)
			{
				String surveyResponseId = "Select count(SurveyResponseID), (max(SurveyResponseID) +1) from OA_SURVEYRESPONSE";
				DictionaryEntry[][] surveyResponseIdData =  DatabaseHelper.get(surveyResponseId);
				
				if(surveyResponseIdData != null)
				{
					int countsrid =Integer.parseInt(surveyResponseIdData[0][0].value.toString());
					if(countsrid == 0)
					{
						OA_SURVEYRESPONSE_SURVEY_RESPONSEID = 10001;
					}
					else
					{
						OA_SURVEYRESPONSE_SURVEY_RESPONSEID = Integer.parseInt(surveyResponseIdData[0][1].value.toString());
					}
					
					CApplicationData.getInstance().setSurveyresponseId(OA_SURVEYRESPONSE_SURVEY_RESPONSEID);					
					return OA_SURVEYRESPONSE_SURVEY_RESPONSEID;
				}
			}
			return ++OA_SURVEYRESPONSE_SURVEY_RESPONSEID;	
		}
	}
	
	public static int getNextRequestLogId()
	{
		if(OA_REQUESTLOG_ID == -1)
		{
			// Unlike the other counters this takes the highest requestLogID as stored, not max+1. An empty
			// table starts at 1001, so the first ID is 1002.
			String strCountRequestLogQry = "SELECT COUNT(requestLogID), MAX(requestLogID) FROM OA_REQUESTLOG";
			DictionaryEntry[][] requestLogIdData = DatabaseHelper.get(strCountRequestLogQry);
			if(requestLogIdData != null && requestLogIdData.length > 0)
			{
				int count = Integer.parseInt(requestLogIdData[0][0].value.toString());
				if(count==0)
				{
					OA_REQUESTLOG_ID = 1001;
				}
				else if(count>0)
					OA_REQUESTLOG_ID = Integer.parseInt(requestLogIdData[0][1].value.toString());											
					
				return ++OA_REQUESTLOG_ID;
			}
		}
		return ++OA_REQUESTLOG_ID;
	}
		
	/**
	 * Returns the last ID issued by getNextRequestLogId, or -1 before its first call.
	 */
	public static int currentRequestLogId() {
		return OA_REQUESTLOG_ID;
	}
	
	/**
	 * Not seeded from the database, so it restarts at 1 in each process.
	 */
	public static int getNextMessageGuid()
	{
		return ++MESSAGE_GUID;	
	}
	
	// Getting the customerResponseId from the table.
	public static int getNextCustomerResponseId()
	{
		// The seed is the stored maximum, not max+1, so the first ID is max+1. An empty table
		// seeds 1000 and yields 1001.
		if(OA_CUSTOMER_RESPONSE_ID == -1)
		{
			String customerResponseId = "select count(CustomerResponseID), (max(CustomerResponseID)) from OA_CUSTOMERRESPONSE ";
			DictionaryEntry[][] count = DatabaseHelper.get(customerResponseId);
			if(count!=null)
			{
				int temp = Integer.parseInt(count[0][0].value.toString());
				if(temp==0)
				{
					OA_CUSTOMER_RESPONSE_ID = 1000; //series should start from 1000
				}
				else
				{
					OA_CUSTOMER_RESPONSE_ID = Integer.parseInt(count[0][1].value.toString());					
				}
			}
		}
		return ++OA_CUSTOMER_RESPONSE_ID;
	}
}
