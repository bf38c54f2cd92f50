/*
 * Writes program-to-object link rows into CM_PROGRAM_CMMZA_OBJECT. insertRow stores the link, puts
 * its programID into primaryKeyID and calls the base insert with this instance as the binder.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramObject;

public class ProgramObjectTable extends DatabaseHelper implements PrepStmtSupport {
	
	private static final String tableName = "CM_PROGRAM_CMMZA_OBJECT";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, ObjectID";
	private static final String insertSQLSnippet = "(ProgramID, ObjectID) values(?,?)";
	private static final String updateSQLSnippet = null;
	
	/**
	 * Set by insertRow and read in bindColumns.
	 */
	private CProgramObject programObject;
	
	public ProgramObjectTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CProgramObject obj) {
		this.programObject=obj;
		primaryKeyID = programObject.programID;
		return super.insertRow(this);
	}

	/**
	 * Binds only ObjectID, the single column after ProgramID; starting from index 2 it returns 3.
	 */
	public int bindColumns(SQLiteStatement stmt, int index) {
		int i=index;
		super.bindID(i++, stmt, programObject.objectID);
		return i;
	}

	
}
