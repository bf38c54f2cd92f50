/*
 * Purges survey responses with ResponseStatus 2 whose LastSentDateTimeInMillis is more than five
 * days before now. It first collects their IDs, then deletes the matching question responses and
 * then the responses.
 */
package com.welvelia.dataaccess.db.row;

import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Date;

/**
 * 
 * This class contains the utilities for survey Response Row
 *
 */
public class SurveyResponseRow 
{
	public static void deleteDataInOA_SurveyResponses()
	{
		// 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, and the l suffix makes the product a long;
		// rows last sent before now minus this value qualify.
		long MILLISECONDS_IN_5_DAYS = 5 * 24 * 60 * 60 * 1000l;
		
		long timeDifference =  new Date().getTime() - MILLISECONDS_IN_5_DAYS;
		
		String strSurveryResponseIds = null;
		String strQry = "SELECT SurveyResponseID FROM OA_SURVEYRESPONSE WHERE " +
				"ResponseStatus  = 2 AND LastSentDateTimeInMillis IS NOT NULL AND LastSentDateTimeInMillis < " + timeDifference;
		
		DictionaryEntry[][] surveyResponseId =DatabaseHelper.get(strQry); 
		if(surveyResponseId != null && surveyResponseId.length > 0)
		{
			int lenght = surveyResponseId.length;
			strSurveryResponseIds = "";
			for(int i = 0; i < lenght; i++)
			{
				// IDs 7 and 9 build "7,9,", and the trailing comma is cut below to give "7,9" for
				// both IN lists.
				strSurveryResponseIds += surveyResponseId[i][0].value.toString() + ",";
			}
			if(strSurveryResponseIds != null && strSurveryResponseIds.endsWith(","))
			{
				strSurveryResponseIds = strSurveryResponseIds.substring(0, strSurveryResponseIds.length() - 1);
			}
		}
		// Question responses go first, so none is left pointing at a response that has already
		// been removed.
		DatabaseHelper.executeSQLQuery("DELETE FROM OA_SURVEYQUESTIONRESPONSE WHERE SurveyResponseID IN (" + strSurveryResponseIds + ")");
		DatabaseHelper.executeSQLQuery("DELETE FROM OA_SURVEYRESPONSE WHERE SurveyResponseID IN (" + strSurveryResponseIds + ")"); 
	}
}
