/*
 * Writes intro-page rows for a program into CM_PROGRAM_INTROPAGE. insertRow saves the object in a
 * field and sets primaryKeyID from its programID before delegating to the base insert, which
 * relies on bindColumns for the columns after ProgramID. No update statement is configured.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramIntroPage;

public class ProgramIntroPageTable extends DatabaseHelper implements PrepStmtSupport {
	
	private static final String tableName = "CM_PROGRAM_INTROPAGE";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, IntroPageID, targetSequence, MenuItemOnly";
	private static final String insertSQLSnippet = "(ProgramID, IntroPageID, targetSequence, MenuItemOnly) values(?,?,?,?)";
	private static final String updateSQLSnippet = null;
	
	private CProgramIntroPage programIntroPage;
	
	public ProgramIntroPageTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CProgramIntroPage obj) {
		this.programIntroPage=obj;
		primaryKeyID = this.programIntroPage.programID;
		return super.insertRow(this);
	}

	/**
	 * Fills IntroPageID, targetSequence and MenuItemOnly in insert-snippet order; starting from
	 * index 2 it uses positions 2 to 4 and returns 5.
	 */
	public int bindColumns(SQLiteStatement stmt, int index) {
		int i=index;
		super.bindID(i++, stmt, programIntroPage.introPageID);		
		super.bindInt(i++, stmt, programIntroPage.targetSequence);
		super.bindBoolean(i++, stmt, programIntroPage.menuItemOnly);
		return i;
	}

	
}
