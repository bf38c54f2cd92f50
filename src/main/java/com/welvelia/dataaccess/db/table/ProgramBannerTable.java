/*
 * Writes program-to-banner link rows into CM_PROGRAM_CM_BANNER. insertRow stores the link object,
 * copies its programID into the inherited primaryKeyID and passes this instance to the base
 * insertRow.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramBanner;

public class ProgramBannerTable extends DatabaseHelper implements PrepStmtSupport {
	
	private static final String tableName = "CM_PROGRAM_CM_BANNER";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, BannerID";
	private static final String insertSQLSnippet = "(ProgramID, BannerID) values(?,?)";
	private static final String updateSQLSnippet = null;
	
	/**
	 * Read by bindColumns, so insertRow must set it before the base insert binds; each insert
	 * replaces it.
	 */
	private CProgramBanner programBanner;
	
	public ProgramBannerTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CProgramBanner obj) {
		this.programBanner=obj;
		primaryKeyID = programBanner.programID;
		return super.insertRow(this);
	}

	public int bindColumns(SQLiteStatement stmt, int index) {
		int i = index;		
		super.bindID(i++, stmt, programBanner.bannerID);	
		return i;
	}

	
}
