/*
 * Writes news-menu entries for a program into CM_PROGRAM_NEWSMENU. insertRow records the object
 * for bindColumns and sets the inherited primaryKeyID from its programID, then lets the base
 * insert run, so ProgramID is never bound here.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramNewsMenu;

public class ProgramNewsMenuTable extends DatabaseHelper implements PrepStmtSupport {
	
	private static final String tableName = "CM_PROGRAM_NEWSMENU";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, GPMenuItemID, ParentGPMenuItemID, targetSequence";
	private static final String insertSQLSnippet = "(ProgramID, GPMenuItemID, ParentGPMenuItemID, targetSequence) values(?,?,?,?)";
	private static final String updateSQLSnippet = null;
	
	private CProgramNewsMenu programNewsMenu;	
	
	public ProgramNewsMenuTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CProgramNewsMenu obj) {
		this.programNewsMenu=obj;
		primaryKeyID = programNewsMenu.programID;
		return super.insertRow(this);
	}

	/**
	 * The order must follow the insert snippet after ProgramID: item ID, parent item ID, then
	 * sequence; with a start index of 2 it returns 5.
	 */
	public int bindColumns(SQLiteStatement stmt, int index) {
		int i=index;
		super.bindID(i++, stmt, programNewsMenu.gpMenuItemID);
		super.bindID(i++, stmt, programNewsMenu.parentGPMenuItemID);
		super.bindInt(i++, stmt, programNewsMenu.targetSequence);
		return i;
	}

	
}
