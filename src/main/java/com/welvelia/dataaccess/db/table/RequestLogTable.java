/*
 * Saves request log entries for the current organization through the prepared-statement helpers of
 * DatabaseHelper. mergeRow tries insertRow first and falls back to updateRow only on a negative
 * insert result. insertRow and updateRow both store the record in a field that the base class
 * reads back through bindColumns. The column order in bindColumns must match the select and update
 * snippets.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CRequestLog;

public class RequestLogTable extends DatabaseHelper implements PrepStmtSupport
{
	private static final String tableName = "OA_REQUESTLOG";
	private static final String primaryKeyColumnName = "RequestLogID";
	private static final String selectSQLSnippet = "requestName, success, messageGUID, messageSize, errorMessage, commsElapseTimeInSecs, handlerElapseTimeInSecs, requestDateTime, requestDateTimeInMillis";
	private static final String insertSQLSnippet = "(RequestLogID, organizationID, requestName, success, messageGUID, messageSize, errorMessage, commsElapseTimeInSecs, handlerElapseTimeInSecs, requestDateTime, requestDateTimeInMillis) values(?,?,?,?,?, ?,?,?,?,?,?)";
	private static final String updateSQLSnippet = "requestName=?, success=?, messageGUID=?, messageSize=?, errorMessage=?, commsElapseTimeInSecs=?, handlerElapseTimeInSecs=?, requestDateTime=?, requestDateTimeInMillis=?";
	private CRequestLog requestLog;

	//public constructors
	public RequestLogTable(Context context)
	{
		super(context);
		// The organization ID is read from the application settings once, when the table object is
		// built, and passed to the base along with the SQL snippets.
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}
	
	//public methods
	public boolean mergeRow(CRequestLog requestLog)
	{
		long returnID = -1;
		int numRows = 0;
		
		// Any result of 0 or more counts as success; a negative one, such as when the insert is
		// refused, falls through to an update on the same requestLogID.
		returnID = this.insertRow(requestLog);
		if(returnID >= 0)
		   return true;
		
		numRows = this.updateRow(requestLog);
		// Returns false only when the insert failed and the update changed no rows, for example
		// when no row has that ID.
		if(numRows > 0)
			return true;
		else
			return false;
	}

	public long insertRow(CRequestLog requestLog)
	{
		// Set first because the base insert calls bindColumns, which reads this field;
		// primaryKeyID supplies the key column.
		this.requestLog = requestLog;
		this.primaryKeyID = this.requestLog.requestLogID;
		return super.insertRow(this);
	}

	public int updateRow(CRequestLog requestLog)
	{
		this.requestLog = requestLog;
		return super.updateRowByPKID(this, this.requestLog.requestLogID);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int index)
	{
		// Binds the nine non-key columns at index through index+8 in snippet order; the result is
		// index+9, so an index of 3 returns 12.
		int updatedIndex = index;
		updatedIndex += 1; super.bindString(index, stmt, requestLog.requestName);
		updatedIndex += 1; super.bindBoolean(index+1, stmt, requestLog.success);
		updatedIndex += 1; super.bindString(index+2, stmt, requestLog.messageGUID);
		updatedIndex += 1; super.bindInt(index+3, stmt, requestLog.messageSize);
		updatedIndex += 1; super.bindString(index+4, stmt, requestLog.errorMessage);
		updatedIndex += 1; super.bindDouble(index+5, stmt, requestLog.commsElapseTimeInSecs);
		updatedIndex += 1; super.bindDouble(index+6, stmt, requestLog.handlerElapseTimeInSecs);
		updatedIndex += 1; super.bindString(index+7, stmt, requestLog.requestDateTime);
		updatedIndex += 1; super.bindLong(index+8, stmt, requestLog.requestDateTimeInMillis);
		return updatedIndex;
	}
}
