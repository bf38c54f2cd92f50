/*
 * Writes program-to-player link rows into CM_PROGRAM_CMTEAM_PLAYER. Each insertRow call replaces
 * the stored link, sets primaryKeyID from its programID and runs the base insert, which calls back
 * into bindColumns.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramPlayer;

public class ProgramPlayerTable extends DatabaseHelper implements PrepStmtSupport {
	
	private static final String tableName = "CM_PROGRAM_CMTEAM_PLAYER";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, PlayerID";
	private static final String insertSQLSnippet = "(ProgramID, PlayerID) values(?,?)";
	private static final String updateSQLSnippet = null;
	
	private CProgramPlayer programPlayer;	
	
	public ProgramPlayerTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CProgramPlayer obj) {
		this.programPlayer=obj;
		primaryKeyID = programPlayer.programID;
		return super.insertRow(this);
	}

	/**
	 * Binds PlayerID only, since ProgramID travels through primaryKeyID; starting from index 2 it
	 * returns 3, one past the last position used.
	 */
	public int bindColumns(SQLiteStatement stmt, int index) {
		int i=index;
		super.bindID(i++, stmt, programPlayer.playerID);
		return i;
	}

	
}
