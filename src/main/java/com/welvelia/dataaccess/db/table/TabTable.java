/*
 * Writes CTab rows into the CM_TAB table through DatabaseHelper's prepared-statement machinery.
 * The constructor registers the table, key column and SQL snippets once. insertRow and updateRow
 * store the tab in a field and pass this object to the base class, which calls back bindColumns to
 * copy the tab's fields into the statement. mergeRow chains the two as an insert-or-update.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTab;

/**
 * This class binds the fields together for the CM_TAB table
 */
public class TabTable extends DatabaseHelper implements PrepStmtSupport {
	private static final String tableName = "CM_TAB";
	private static final String primaryKeyColumnName = "TabID";
	
	// insertSQLSnippet and updateSQLSnippet always need updated when columns changed
	private static final String selectSQLSnippet = "targetTitle, targetDescription, type, icon, showBanner, targetSequence, tabBarID, CustomTitleBackgroundImageFN, SuppressTitleSubtitleText, MenuFormatType, MenuItemStyle, BannerID, BackgroundImageFN, ForegroundImageFN, ButtonImageFN, ButtonArea"; 
	/**
	 * Of the 18 placeholders, bindColumns fills only the 16 after tabID and organizationID, so the
	 * column order after those two must match the bind order exactly.
	 */
	private static final String insertSQLSnippet = "(tabID, organizationID, targetTitle, targetDescription, type, icon, showBanner, targetSequence, tabBarID, CustomTitleBackgroundImageFN, SuppressTitleSubtitleText, MenuFormatType, MenuItemStyle, BannerID, BackgroundImageFN, ForegroundImageFN, ButtonImageFN, ButtonArea) values(?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?,?,?)";
	private static final String updateSQLSnippet = "targetTitle=?, targetDescription=?, type=?, icon=?, showBanner=?, targetSequence=?, tabBarID=?, CustomTitleBackgroundImageFN=?, SuppressTitleSubtitleText=?, MenuFormatType=?, MenuItemStyle=?, BannerID=?, BackgroundImageFN=?, ForegroundImageFN=?, ButtonImageFN=?, ButtonArea=?";
	
	/**
	 * Holds the row being written; set just before each base call so that bindColumns, invoked
	 * during that call, reads the right tab.
	 */
	private CTab tab;
	
	public TabTable(Context context) {
		super(context);
		
		super.initPreparedStatementInfo(
				CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), 
				tableName, primaryKeyColumnName, 
				selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public boolean mergeRow(CTab tab){
		// An insert result of 0 or more counts as success; any negative result falls through to an
		// update of the same tabID.
		long rslt = insertRow(tab);
		if(rslt >= 0) return true;
		
		rslt = updateRow(tab);
		// The update result is treated as a row count, so only a value above zero is success; 0
		// makes mergeRow return false.
		if(rslt > 0) return true;
		
		return false;
	}

	public long insertRow(CTab tab){
		this.tab = tab;
		primaryKeyID = tab.tabID;
		return super.insertRow(this);  // super.insertRow must have *this* as a parameter since we are referencing the local class items to insert
	}
	
	public int updateRow(CTab tab){
		this.tab = tab;
		// The key is passed as an argument here, while primaryKeyID is set only by insertRow.
		return super.updateRowByPKID(this, tab.tabID); // super.updateRowByPKID must have *this* as a parameter since we are referencing the local class items to update

	}
	
	
	/**
	 * Binds the 16 non-key columns in updateSQLSnippet order, starting at curBindColumn and
	 * returning the next free index. For example, starting at 3 it fills 3 to 18 and returns 19.
	 */
	@Override
	public int bindColumns(SQLiteStatement statement, int curBindColumn) {
		// bind the columns
				super.bindString(curBindColumn++, statement, tab.targetTitle);
				super.bindString(curBindColumn++, statement, tab.targetDescription);
				super.bindInt(curBindColumn++, statement, tab.type);
				super.bindString(curBindColumn++, statement, tab.icon);
				super.bindBoolean(curBindColumn++, statement, tab.showBanner);
				super.bindInt(curBindColumn++, statement, tab.targetSequence);
				super.bindID(curBindColumn++, statement, tab.tabBarID);
				super.bindString(curBindColumn++, statement, tab.customTitleBackgroundImageFN);
				super.bindBoolean(curBindColumn++, statement, tab.suppressTitleSubtitleText);
				super.bindInt(curBindColumn++, statement, tab.menuFormatType);
				super.bindString(curBindColumn++, statement, tab.menuItemStyle);
				super.bindID(curBindColumn++, statement, tab.bannerID);
				super.bindString(curBindColumn++, statement, tab.backgroundImageFN);
				super.bindString(curBindColumn++, statement, tab.foregroundImageFN);
				super.bindString(curBindColumn++, statement, tab.buttonImageFN);
				super.bindString(curBindColumn++, statement, tab.buttonArea);
				
		return curBindColumn;
	}
	
}
