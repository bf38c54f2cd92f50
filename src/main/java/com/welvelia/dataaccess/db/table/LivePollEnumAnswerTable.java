/*
 * Saves live poll answer choices to CT_LIVEPOLLENUMANSWER, each row holding a poll ID and the
 * answer text. As in the other table classes, insertRow or updateRow stores the object in a field
 * that bindColumns then binds. mergeRow falls back from insert to update.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePollEnumAnswer;

public class LivePollEnumAnswerTable extends DatabaseHelper implements
		PrepStmtSupport {

	private CLivePollEnumAnswer livePollEnumAnswer;

	private final static String tableName = "CT_LIVEPOLLENUMANSWER";
	private final static String primaryKeyColumnName = "LivePollEnumAnswerID";

	/**
	 * Four columns: the key and organization ID come before the two values bindColumns binds.
	 */
	private final static String insertSQLSnippet = "(LivePollEnumAnswerID, organizationID, LivePollID, EnumAnswer) values(?,?,?,?)";
	private final static String updateSQLSnippet = "LivePollID=?, EnumAnswer=?";
	private final static String selectSQLSnippet = "LivePollID, EnumAnswer";

	// ctor
	public LivePollEnumAnswerTable(Context context) {
		super(context);

		CApplicationData appData = CApplicationData.getInstance();

		super.initPreparedStatementInfo(
				appData.appSettings.getOrganizationIDAsLong(), tableName,
				primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet,
				updateSQLSnippet);

	}

	// add a new object to the database or update existing record
	public boolean mergeRow(CLivePollEnumAnswer obj) {
		// A negative insert result leads to an update, and the result is true only if that update
		// changes a row.
		if (insertRow(obj) >= 0)
			return true;
		else
			return (updateRow(obj) > 0);
	}

	public long insertRow(CLivePollEnumAnswer obj) {
		livePollEnumAnswer = obj;

		primaryKeyID = livePollEnumAnswer.livePollEnumAnswerID;

		return super.insertRow(this);
	}

	public int updateRow(CLivePollEnumAnswer obj) {
		livePollEnumAnswer = obj;

		return super.updateRowByPKID(this,
				livePollEnumAnswer.livePollEnumAnswerID);
	}

	/**
	 * Binds two values and returns colNum plus two, e.g. 3 becomes 5; on every call it also prints
	 * the poll ID and answer to standard output.
	 */
	public int bindColumns(SQLiteStatement statement, int colNum) {
		System.out.println("Insert answer:" + livePollEnumAnswer.livePollID + " Amswer:" + livePollEnumAnswer.enumAnswer);
		super.bindID(colNum++, statement, livePollEnumAnswer.livePollID);
		super.bindString(colNum++, statement, livePollEnumAnswer.enumAnswer);

		return colNum;
	}

}
