/*
 * Records each network request as a row in OA_REQUESTLOG; the instance itself, a CRequestLog, is
 * the record that its RequestLogTable writes. populateWithURLRequestInfoAndInsert must run first,
 * because the later updates measure from the start time it seeds. Then come
 * updateSuccessAndCommsStats and updateHandlerStats in that order, or updateWithError instead.
 * Static helpers purge old rows and report the time since the last successful ProgramConfig
 * request.
 */
package com.welvelia.dataaccess.db.row;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CRequestLog;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.db.table.RequestLogTable;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;

import java.util.Date;

public class RequestLogRow extends CRequestLog
{

    private RequestLogTable table = new RequestLogTable(null);
    
    
    public static void deleteDataInOA_RequestLog()
    {
    	//Delete anything older than 48 hours
    	long timeDifference = new Date().getTime() - (48 * 60 * 60 * 1000);
    	// 48 hours is 172,800,000 ms, which is small enough for the int arithmetic that computes
    	// the cutoff.
    	String strQry = "DELETE FROM OA_REQUESTLOG WHERE requestDateTimeInMillis < " + timeDifference; 
    	DatabaseHelper.executeSQLQuery(strQry);
    }


    public void populateWithURLRequestInfoAndInsert(String url)
    {
        seedRow();
        this.requestName = url;

        table.insertRow(this);
    }

    public void updateSuccessAndCommsStats(int mSize)
    {
        this.messageSize = mSize;
        this.success = true;

        // Gives seconds as a fraction: a response 1500 ms after the start gives 1.5.
        this.commsElapseTimeInSecs =  (System.currentTimeMillis() - this.requestDateTimeInMillis) /1000.0;
        table.updateRow(this);
    }

    public void updateHandlerStats()
    {
        // Handler time is total time minus comms time, so for comms of 1.5 s and a call 4000 ms
        // after the start it is 2.5 s; if the comms update has not run first, the whole time
        // counts as handler time.
        this.handlerElapseTimeInSecs = (System.currentTimeMillis() - this.requestDateTimeInMillis - (long)(this.commsElapseTimeInSecs * 1000)) /1000.0;
        table.updateRow(this);
    }


    public void updateWithError(String eMessage)
    {
        this.success = false;
        this.errorMessage = eMessage;
        // Writes through mergeRow, unlike the other updates, which use updateRow.
        table.mergeRow(this);
    }

    private void seedRow()
    {
    	CApplicationData appData = CApplicationData.getInstance();
        this.messageGUID            = new Integer(GenerateNextId.getNextMessageGuid()).toString() ;
        this.requestDateTime        = AppConstants.getTimeStamp(); 

        this.requestDateTimeInMillis = System.currentTimeMillis();

        this.requestLogID  = GenerateNextId.getNextRequestLogId();
        this.organizationID =   appData.appSettings.getOrganizationIDAsLong();
    }
    
    public static long getIntervalSinceLastRefresh()
    {
    	CApplicationData appData = CApplicationData.getInstance();
    	long intervalSinceLastRefresh = 999999; //If no rows are in the table, then a refresh clearly needs to be done!
    	// Only the newest ProgramConfig row by rowid is examined, and it counts only if it
    	// succeeded and belongs to the current organization; otherwise the 999999 default is
    	// returned. A request that started 90,000 ms ago gives 90 seconds.
    	String q = "SELECT requestDateTimeInMillis FROM OA_REQUESTLOG WHERE rowid = (SELECT max(rowid) FROM OA_REQUESTLOG WHERE requestName = 'ProgramConfig') and success=1 AND organizationid = " +  appData.appSettings.getOrganizationID();
    	DictionaryEntry[][] lastupdatedVal = DatabaseHelper.get(q);
    	if (lastupdatedVal != null && lastupdatedVal.length > 0 && lastupdatedVal[0][0].value != null)
    	{
    		intervalSinceLastRefresh = (System.currentTimeMillis() - Long.parseLong(lastupdatedVal[0][0].value.toString()))/1000;
    	}
    	
    	return intervalSinceLastRefresh;
    }
}
