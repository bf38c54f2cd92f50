/*
 * Persists CTourMenuItem rows in CMMZA_TOURMENUITEM using the same DatabaseHelper
 * prepared-statement pattern. The constructor registers the table, key and SQL snippets. The
 * public methods store the item in a field and pass this to the base class, which calls back
 * bindColumns. Those methods take Object and cast it, so passing anything other than a
 * CTourMenuItem throws ClassCastException.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTourMenuItem;

public class TourMenuItemTable extends DatabaseHelper implements PrepStmtSupport {
	private static final String tableName = "CMMZA_TOURMENUITEM";
	private static final String primaryKeyColumnName = "TourMenuItemID";
	
	// insertSQLSnippet and updateSQLSnippet always need updated when columns changed
	private static final String selectSQLSnippet = "targetTitle, targetDescription, type, presetTag, thumbnailImage, CustomTitleBackgroundImageFN, SuppressTitleSubtitleText"; 
	/**
	 * There are nine placeholders, and bindColumns fills the last seven in this order.
	 * TourMenuItemID and organizationID are not bound there.
	 */
	private static final String insertSQLSnippet = "(TourMenuItemID, organizationID, targetTitle, targetDescription, " + 
			"type, presetTag, thumbnailImage, CustomTitleBackgroundImageFN, SuppressTitleSubtitleText) " +
			"values(?, ?, ?, ?, ?, ?, ?, ?, ?)"; 

	private static final String updateSQLSnippet =  "targetTitle=?, targetDescription=?, type=?, " +
			"presetTag=?, thumbnailImage=?, CustomTitleBackgroundImageFN=?, SuppressTitleSubtitleText=?"; 

	private CTourMenuItem tourMenuItem;
	
	public TourMenuItemTable(Context context) {
		super(context);
		
		super.initPreparedStatementInfo(
				CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), 
				tableName, primaryKeyColumnName, 
				selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	/**
	 * Tries an insert first, and any negative result leads to an update. The method returns true
	 * only if the insert is non-negative or the update reports more than zero rows.
	 */
	public boolean mergeRow(Object oTourMenuItem) {
		long rslt = insertRow(oTourMenuItem);
		if(rslt >= 0) return true;
		
		rslt = updateRow(oTourMenuItem);
		if(rslt > 0) return true;
		
		return false;
	}
	
	public long insertRow(Object oTourMenuItem){
		this.tourMenuItem = (CTourMenuItem) oTourMenuItem;
		primaryKeyID = tourMenuItem.tourMenuItemID;
		return super.insertRow(this);  // super.insertRow must have *this* as a parameter since we are referencing the local class items to insert
	}
	

	public int updateRow(Object oTourMenuItem){
		this.tourMenuItem = (CTourMenuItem) oTourMenuItem;
		
		// The key is given explicitly for the row lookup; primaryKeyID is set only by insertRow.
		return super.updateRowByPKID(this, tourMenuItem.tourMenuItemID); // super.updateRowByPKID must have *this* as a parameter since we are referencing the local class items to update
	}

	
	/**
	 * Starting at curBindColumn, binds seven values and returns the next index; for example, 3 in
	 * gives 10 out.
	 */
	@Override
	public int bindColumns(SQLiteStatement statement, int curBindColumn) {
		// bind the columns
		super.bindString(curBindColumn++, statement, tourMenuItem.targetTitle);
		super.bindString(curBindColumn++, statement, tourMenuItem.targetDescription);
		super.bindInt(curBindColumn++, statement, tourMenuItem.type);
		super.bindString(curBindColumn++, statement, tourMenuItem.presetTag);

		super.bindString(curBindColumn++, statement, tourMenuItem.thumbnailImage);
		super.bindString(curBindColumn++, statement, tourMenuItem.customTitleBackgroundImageFN);
		super.bindBoolean(curBindColumn++, statement, tourMenuItem.suppressTitleSubtitleText);
		
		return curBindColumn;
	}

}
