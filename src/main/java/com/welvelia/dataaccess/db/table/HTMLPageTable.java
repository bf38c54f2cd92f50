/*
 * Writes HTML page rows into CM_HTMLPAGE for the organization from the application settings.
 * insertRow, updateRow and mergeRow store the page in a field and hand this instance to the
 * helper, which calls bindColumns for the three content columns. The key and organization ID are
 * supplied separately.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CHTMLPage;

public class HTMLPageTable extends DatabaseHelper implements PrepStmtSupport {
	/**
	 * Page being written, read by bindColumns after each helper call starts.
	 */
	private CHTMLPage htmlPage;
	
	
	private static final String tableName = "CM_HTMLPAGE";
	private static final String primaryKeyColumnName = "HTMLPageID";
	private static final String selectSQLSnippet = "FileName, HTMLData," +
												   " BackgroundImageID";
	
	/**
	 * There are five placeholders: HTMLPageID and organizationID lead, and bindColumns fills the
	 * last three.
	 */
	private static final String insertSQLSnippet = "(HTMLPageID, organizationID, FileName, HTMLData," +
												   " BackgroundImageID) " +
											"values(?,?,?,?,?)";

	private static final String updateSQLSnippet = "FileName=?, HTMLData=?," +
	   " BackgroundImageID=?";

	public HTMLPageTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
								  		HTMLPageTable.tableName, 
								  		HTMLPageTable.primaryKeyColumnName, 
								  		HTMLPageTable.selectSQLSnippet, 
								  		HTMLPageTable.insertSQLSnippet,
								  		HTMLPageTable.updateSQLSnippet);
	}

	/**
	 * A negative insert result triggers an update by htmlPageID. The update is a success only if
	 * it changed more than 0 rows.
	 */
	public boolean mergeRow(Object rowObject) {
		if (insertRow(rowObject) >= 0)
			return true;
		else
			return updateRow(rowObject) > 0;
	}

	public long insertRow(Object rowObject) {
		// A row object of another type fails this cast with a ClassCastException before any SQL
		// runs.
		this.htmlPage = (CHTMLPage) rowObject;
		
	    this.primaryKeyID = htmlPage.htmlPageID;
		 		 
		return super.insertRow(this);
	}

	public int updateRow(Object rowObject) {
		this.htmlPage = (CHTMLPage) rowObject;
		
		return super.updateRowByPKID(this, htmlPage.htmlPageID);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int colIdx)
	{
		//Order is critical
		super.bindString(colIdx++, stmt, htmlPage.fileName);
		super.bindString(colIdx++, stmt, htmlPage.htmlData);
		// The background image reference is bound as an ID, not as a file name.
		super.bindID(colIdx++, stmt, htmlPage.backgroundImageID);
		return colIdx;
	}	
}
