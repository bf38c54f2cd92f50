/*
 * Inserts page-to-image link rows into CM_HTMLPAGE_CM_IMAGE. The page ID goes through
 * primaryKeyID, and bindColumns adds only the image file name. It passes 0L as the organization
 * and registers no update list, so only inserts are possible.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CHTMLPageImage;

public class HTMLPageImageTable extends DatabaseHelper implements PrepStmtSupport {
	private CHTMLPageImage htmlPageImage;
	
	
	private static final String tableName = "CM_HTMLPAGE_CM_IMAGE";
	private static final String primaryKeyColumnName = "HTMLPageID";
	private static final String selectSQLSnippet = "htmlPageID, imageFN";
	
	/**
	 * There are two placeholders. htmlPageID is first and is not bound by bindColumns, which fills
	 * only imageFN.
	 */
	private static final String insertSQLSnippet = "(htmlPageID, imageFN) values(?,?)";

	private static final String updateSQLSnippet = null;

	public HTMLPageImageTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L,
								  		HTMLPageImageTable.tableName, 
								  		HTMLPageImageTable.primaryKeyColumnName, 
								  		HTMLPageImageTable.selectSQLSnippet, 
								  		HTMLPageImageTable.insertSQLSnippet,
								  		HTMLPageImageTable.updateSQLSnippet);
	}

	
	public long insertRow(CHTMLPageImage rowObject) {
		this.htmlPageImage = rowObject;
		
	    // The page ID is the key column, so several images of one page would share it.
	    this.primaryKeyID = htmlPageImage.htmlPageID;
		 		 
		return super.insertRow(this);
	}

	@Override
	public int bindColumns(SQLiteStatement stmt, int colIdx)
	{
		//Order is critical
		super.bindString(colIdx++, stmt, htmlPageImage.imageFN);
		return colIdx;
	}

}
