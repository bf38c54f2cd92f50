/*
 * Writes program-to-activity link rows into CM_PROGRAM_CM_ACTIVITY. insertRow keeps the link in a
 * field, sets the inherited primaryKeyID from its programID and calls the base insert, passing
 * itself so that bindColumns can fill the remaining placeholders.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramActivity;

public class ProgramActivityTable extends DatabaseHelper implements PrepStmtSupport {
	
	private static final String tableName = "CM_PROGRAM_CM_ACTIVITY";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, ActivityID, TargetSequence";
	private static final String insertSQLSnippet = "(ProgramID, ActivityID, TargetSequence) values(?,?,?)";
	private static final String updateSQLSnippet = null;
	
	private CProgramActivity programActivity;	
	
	public ProgramActivityTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CProgramActivity obj) {
		programActivity=obj;
		primaryKeyID = programActivity.programID;
		return super.insertRow(this);
	}

	/**
	 * Binds ActivityID and TargetSequence but not ProgramID; called with index 2 it fills
	 * positions 2 and 3 and returns 4, the next free position.
	 */
	public int bindColumns(SQLiteStatement stmt, int index) {
		int i = index;		
		super.bindID(i++, stmt, programActivity.activityID);
		super.bindInt(i++, stmt, programActivity.targetSequence);
		return i;
	}

	
	
	
}
