/*
 * Writes search-menu entries for a program into CM_PROGRAM_SEARCHMENU. Because the object is held
 * in a field between insertRow and bindColumns, an instance serves one insert at a time. Its
 * programID reaches the statement through the inherited primaryKeyID.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramSearchMenu;

public class ProgramSearchMenuTable extends DatabaseHelper implements PrepStmtSupport {
	
	private static final String tableName = "CM_PROGRAM_SEARCHMENU";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, GPMenuItemID, ParentGPMenuItemID, targetSequence";
	private static final String insertSQLSnippet = "(ProgramID, GPMenuItemID, ParentGPMenuItemID, targetSequence) values(?,?,?,?)";
	private static final String updateSQLSnippet = null;
	
	private CProgramSearchMenu programSearchMenu;
	
	public ProgramSearchMenuTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CProgramSearchMenu obj) {
		this.programSearchMenu=obj;
		primaryKeyID = programSearchMenu.programID;
		return super.insertRow(this);
	}

	/**
	 * Binds the menu item ID, the parent item ID and targetSequence after ProgramID; index 2 in
	 * gives 5 out, the position after the last one bound.
	 */
	public int bindColumns(SQLiteStatement stmt, int index) {
		int i=index;		
		super.bindID(i++, stmt, programSearchMenu.gpMenuItemID);
		super.bindID(i++, stmt, programSearchMenu.parentGPMenuItemID);
		super.bindInt(i++, stmt, programSearchMenu.targetSequence);
		return i;
	}

	
}
