/*
 * Saves named tab bars for the current organization using DatabaseHelper's prepared statements.
 * mergeRow inserts first and, if the insert result is negative, updates the row keyed by tabBarID.
 * Both paths store the record in a field that bindColumns reads back when the base class binds
 * values.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTabBar;

public class TabBarTable extends DatabaseHelper implements PrepStmtSupport
{
	private static final String tableName = "CM_TABBAR";
	private static final String primaryKeyColumnName = "TabBarID";
	private static final String selectSQLSnippet = "Name";
	private static final String insertSQLSnippet = "(TabBarID, organizationID, Name) values(?,?,?)";
	private static final String updateSQLSnippet = "Name=?";
	private CTabBar tabBar;

	//public constructors
	public TabBarTable(Context context)
	{
		super(context);
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}
	
	//public methods
	public boolean mergeRow(CTabBar tabBar)
	{
		long returnID = -1;
		int numRows = 0;
		
		// Zero or above is success; anything else falls through to an update with the same ID.
		returnID = this.insertRow(tabBar);
		if(returnID >= 0)
		   return true;
		
		numRows = this.updateRow(tabBar);
		if(numRows > 0)
			return true;
		else
			return false;
	}

	public long insertRow(CTabBar tabBar)
	{
		this.tabBar = tabBar;
		this.primaryKeyID = this.tabBar.tabBarID;
		return super.insertRow(this);
	}

	public int updateRow(CTabBar tabBar)
	{
		this.tabBar = tabBar;
		return super.updateRowByPKID(this, this.tabBar.tabBarID);
	}

	@Override
	public int bindColumns(SQLiteStatement stmt, int index)
	{
		// Only the name is bound, at index, so the returned index is index+1.
		int updatedIndex = index;
		updatedIndex += 1; super.bindString(index, stmt, this.tabBar.name);
		return updatedIndex;
	}
}
