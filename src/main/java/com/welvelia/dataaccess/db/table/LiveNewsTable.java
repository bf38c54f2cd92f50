/*
 * Maps live news objects to rows in CT_LIVENEWS through the inherited prepared statement setup.
 * insertRow and updateRow store the object in liveNews, and bindColumns binds its nine non-key
 * values in the order the snippets list them. mergeRow inserts first and only updates when the
 * insert result is negative.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLiveNews;

public class LiveNewsTable extends DatabaseHelper implements PrepStmtSupport 
{
	/**
	 * Set by insertRow or updateRow and read by bindColumns; it holds the last object passed in.
	 */
	private CLiveNews liveNews;
	
	private final static String tableName = "CT_LIVENEWS";
	private final static String primaryKeyColumnName = "LiveNewsID";

	private final static String selectSQLSnippet = "TargetTitle, TargetDescription, EventType, MenuItemID, LiveDateTime, UserRegistrationRequired, IsUserRegistered, ProgramRevisionNumber, WebPageURL";
	/**
	 * Eleven columns and eleven placeholders: the key, the organization ID, then the nine values
	 * bound by bindColumns.
	 */
	private final static String insertSQLSnippet = "(LiveNewsID, OrganizationID, TargetTitle, TargetDescription, EventType, MenuItemID, LiveDateTime, UserRegistrationRequired, IsUserRegistered, ProgramRevisionNumber, WebPageURL) values(?,?,?,?,?,?,?,?,?,?,?)";
	private final static String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, EventType=?, MenuItemID=?, LiveDateTime=?, UserRegistrationRequired=?, IsUserRegistered=?, ProgramRevisionNumber=?, WebPageURL=?";

	
	// ctor
	public LiveNewsTable(Context context) 
	{
		super(context);

		CApplicationData appData = CApplicationData.getInstance();

		super.initPreparedStatementInfo(
				appData.appSettings.getOrganizationIDAsLong(),
				tableName,
				primaryKeyColumnName,
				selectSQLSnippet,
				insertSQLSnippet,
				updateSQLSnippet);

	}

	// add a new object to the database or update existing record
	public boolean mergeRow(CLiveNews obj) 
	{
		// A non-negative insert counts as success; otherwise the result is true only if the update
		// changes at least one row.
		if (insertRow(obj) >= 0)
			return true;
		else
			return (updateRow(obj) > 0);
	}

	public long insertRow(CLiveNews obj)
	{
		liveNews = obj;

		// Sets the inherited primaryKeyID before the base insert, while updateRow passes the ID
		// directly.
		primaryKeyID = liveNews.liveNewsID;

		return super.insertRow(this);
	}

	public int updateRow(CLiveNews obj)
	{
		liveNews = obj;		
						
		return super.updateRowByPKID(this, liveNews.liveNewsID);		
	}
	
	/**
	 * Starting at colNum, binds nine values in snippet order and returns colNum plus nine, e.g. 3
	 * becomes 12.
	 */
	public int bindColumns(SQLiteStatement statement, int colNum)
	{
		super.bindString(colNum++, statement, liveNews.targetTitle);		
		super.bindString(colNum++, statement, liveNews.targetDescription);	
		super.bindInt(colNum++, statement, liveNews.eventType);
		super.bindID(colNum++, statement, liveNews.menuItemID);
		super.bindString(colNum++, statement, liveNews.liveDateTime);		
		super.bindBoolean(colNum++, statement, liveNews.userRegistrationRequired);
		super.bindBoolean(colNum++, statement, liveNews.isUserRegistered);
        // The revision number goes through bindLong, unlike the menu item ID, which uses bindID.
        super.bindLong(colNum++, statement, liveNews.programRevisionNumber);
        super.bindString(colNum++, statement, liveNews.webPageURL);
				
		return colNum;
	}
	
}
