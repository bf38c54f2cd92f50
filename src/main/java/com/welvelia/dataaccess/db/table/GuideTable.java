/*
 * Writes guide rows into CM_GUIDE for the organization taken from the application settings. insert
 * and update store the CGuide in a field and pass this instance to the helper. The helper then
 * calls bindColumns to fill the eleven shared columns. mergeRow inserts first and updates on a
 * negative insert result.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGuide;

public class GuideTable extends DatabaseHelper implements PrepStmtSupport {
	/**
	 * Guide currently being written. It must be assigned before every helper call because
	 * bindColumns reads it.
	 */
	private CGuide guide;
	
	
	private static final String tableName = "CM_GUIDE";
	private static final String primaryKeyColumnName = "GuideID";
	private static final String selectSQLSnippet = "targetTitle, targetDescription, type," +
												   " tags, showURL, useEmbeddedBrowser, imageFN, htmlPageID," +
													" StartSlideShow, OnlyAllowFlickThru, OverrideSlideShowDelay";
	
	/**
	 * There are 13 placeholders: guideID and organizationID, then the 11 columns bound in
	 * bindColumns.
	 */
	private static final String insertSQLSnippet = "(guideID, organizationID, targetTitle, targetDescription, type," +
												   " tags, showURL, useEmbeddedBrowser, imageFN, htmlPageID," +
													" StartSlideShow, OnlyAllowFlickThru, OverrideSlideShowDelay) " +
											"values(?,?,?,?,?,?,?,?,?,?, ?,?,?)";

	/**
	 * These 11 assignments must stay in step with the bind order below and with the insert list.
	 */
	private static final String updateSQLSnippet = "targetTitle=?, targetDescription=?, type=?," +
	   " tags=?, showURL=?, useEmbeddedBrowser=?, imageFN=?, htmlPageID=?," +
	   " StartSlideShow=?, OnlyAllowFlickThru=?, OverrideSlideShowDelay=?";

	public GuideTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
								  		tableName, 
								  		primaryKeyColumnName, 
								  		selectSQLSnippet, 
								  		insertSQLSnippet,
								  		updateSQLSnippet);
	}

	/**
	 * Returns true on an insert result of 0 or more. Otherwise it returns true only if the update
	 * by guideID changed at least one row.
	 */
	public boolean mergeRow(CGuide rowObject) {
		if (insertRow(rowObject) >= 0)
			return true;
		else
			return updateRow(rowObject) > 0;
	}

	public long insertRow(CGuide rowObject) {
		this.guide = rowObject;
		
	    // The key goes through primaryKeyID because bindColumns does not bind guideID.
	    this.primaryKeyID = guide.guideID;
		 		 
		return super.insertRow(this);
	}

	public int updateRow(CGuide rowObject) {
		this.guide = rowObject;
		
		// The update filters on guideID only.
		return super.updateRowByPKID(this, guide.guideID);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int colIdx)
	{
		//Order is critical
		super.bindString(colIdx++, stmt, guide.targetTitle);
		super.bindString(colIdx++, stmt, guide.targetDescription);
		super.bindInt(colIdx++, stmt, guide.type);
		super.bindString(colIdx++, stmt, guide.tags);
		super.bindString(colIdx++, stmt, guide.showURL);
		super.bindBoolean(colIdx++, stmt, guide.useEmbeddedBrowser);
		super.bindString(colIdx++, stmt, guide.imageFN);
		super.bindID(colIdx++, stmt, guide.htmlPageID);
		super.bindBoolean(colIdx++, stmt, guide.startSlideShow);
		super.bindBoolean(colIdx++, stmt, guide.onlyAllowFlickThru);
		// The slide show delay is bound as a double, unlike the int type column.
		super.bindDouble(colIdx++, stmt, guide.overrideSlideShowDelay);
		return colIdx;
	}


}
