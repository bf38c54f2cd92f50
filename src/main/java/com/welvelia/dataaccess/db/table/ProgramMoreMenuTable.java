/*
 * Writes more-menu entries for a program into CM_PROGRAM_MOREMENU, each tying a menu item to a
 * parent item and a sequence. The object passed to insertRow is kept in a field for the
 * bindColumns callback, while its programID goes into primaryKeyID.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramMoreMenu;

public class ProgramMoreMenuTable extends DatabaseHelper implements PrepStmtSupport {
	
	private static final String tableName = "CM_PROGRAM_MOREMENU";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, GPMenuItemID, ParentGPMenuItemID, targetSequence";
	private static final String insertSQLSnippet = "(ProgramID, GPMenuItemID, ParentGPMenuItemID, targetSequence) values(?,?,?,?)";
	private static final String updateSQLSnippet = null;
	
	private CProgramMoreMenu programMoreMenu;
	
	public ProgramMoreMenuTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CProgramMoreMenu obj) {
		this.programMoreMenu=obj;
		primaryKeyID = programMoreMenu.programID;
		return super.insertRow(this);
	}

	/**
	 * Binds GPMenuItemID, then ParentGPMenuItemID, then targetSequence to match the column order
	 * after ProgramID; starting from index 2 it returns 5.
	 */
	public int bindColumns(SQLiteStatement stmt, int index) {
		int i = index;		
		super.bindID(i++, stmt, programMoreMenu.gpMenuItemID);
		super.bindID(i++, stmt, programMoreMenu.parentGPMenuItemID);
		super.bindInt(i++, stmt, programMoreMenu.targetSequence);
		return i;
	}

	
}
