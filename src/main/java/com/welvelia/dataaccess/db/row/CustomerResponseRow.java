/*
 * Stores name/value customer responses in OA_CUSTOMERRESPONSE as unsent rows, and purges rows that
 * were sent more than five days ago. Inserts go through the Android ContentValues API and can then
 * trigger a transmit of pending responses. Updates and purges are built as SQL text with single
 * quotes doubled and run through DatabaseHelper. Organization, program and event state come from
 * the shared CApplicationData instance.
 */
package com.welvelia.dataaccess.db.row;

import android.content.ContentValues;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.messaging.CustomerResponse;

import java.util.Date;

public class CustomerResponseRow 
{
	/**
	 * Method used for purging older data from OA_CustomerResponse
	 */
	public static void deleteDataInOA_CustomerResponses()
	{
		// Deleting records from OA_CustomerResponse which has been sent to server
		// tune the purge here
		long timeDifference = new Date().getTime()-(5*24*60*60*1000L); //5 days

		// records that were never sent are never deleted
		String strQry=	"DELETE FROM OA_CUSTOMERRESPONSE WHERE SENTDateTimeInMillis IS NOT NULL AND SentDateTimeInMillis < " +timeDifference; 
		// The cutoff is now minus 432,000,000 ms (5×24×60×60×1000), so any row sent before that
		// moment is removed, while rows whose sent time is NULL are kept.
		DatabaseHelper.executeSQLQuery( strQry);
	}
	
	/**
	 * Overload that always transmits pending responses after the insert.
	 */
	public static void insertDataToOA_CUSTOMERRESPONSE(String name,String value,long cresponseId)
	{
		insertDataToOA_CUSTOMERRESPONSE( name, value, cresponseId,true);
	}
	
	public static void insertDataToOA_CUSTOMERRESPONSE(String name,String value,long cresponseId, boolean transmit)
	{
		CApplicationData appData = CApplicationData.getInstance();		
		ContentValues values = new ContentValues();
		values.put("CustomerResponseID", cresponseId);
		values.put("OrganizationID", appData.appSettings.getOrganizationID());
		values.put("ProgramID", appData.ProgramID);
		values.put("ResponseDateTime", AppConstants.getTimeStamp());
		// New rows start with SentStatus 0 and empty sent-time fields.
		values.put("SentStatus", "0");
		values.put("SentDateTime", "");
		values.put("SentDateTimeInMillis", "");
		values.put("EventState", appData.getEventState());
		values.put("Name", name);
		values.put("Value", value);
		try
		{
			// A failed insert is only logged, and the transmit below still runs.
			DatabaseHelper._database.insert("OA_CUSTOMERRESPONSE", null, values);							
		}catch(Exception e)
		{
			Log.e("Database Error", "CustomView3,saveAnswers,line:186 - "+e.getMessage());
		}
		if ( transmit )
		{
			CustomerResponse.transmitResponses();
		}
	}
	
	
	public static void updateDataToOA_CUSTOMERRESPONSE(String name,String value)
	{
		StringBuffer updateStatement = new StringBuffer();
		CApplicationData appData = CApplicationData.getInstance();
		// Resets the timestamp and send fields so the row is treated as a fresh unsent response.
		// Only rows for the current program whose Sent flag is 0 or NULL are changed.
		updateStatement.append("UPDATE OA_CUSTOMERRESPONSE SET OrganizationID = "+appData.appSettings.getOrganizationID()+", " +
			"ProgramID= "+appData.getProgramId()+", ResponseDateTime = " +DatabaseHelper.apstorphe+AppConstants.getTimeStamp()+DatabaseHelper.apstorphe +", SentStatus = '0'" +
			", SentDateTime ='', SentDateTimeInMillis = '', EventState = "+appData.getEventState() +
				", Value = "+DatabaseHelper.apstorphe+escapeQuotes(value)+DatabaseHelper.apstorphe);
		updateStatement.append(" WHERE Name = " +DatabaseHelper.apstorphe+escapeQuotes(name)+DatabaseHelper.apstorphe);
		updateStatement.append(" AND ProgramID = " +appData.getProgramId()+" AND (Sent = 0 OR Sent IS NULL)");
		if ( updateStatement != null )
		{
			DatabaseHelper.executeSQLQuery(updateStatement.toString());
		}
	}

	// doubles single quotes so the text can be placed inside an SQL string literal
	private static String escapeQuotes(String text)
	{
		return text == null ? null : text.replace("'", "''");
	}
}
