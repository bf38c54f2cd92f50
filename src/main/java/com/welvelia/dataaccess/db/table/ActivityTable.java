/*
 * Maps CActivity objects onto the CM_ACTIVITY table through prepared statements set up by
 * DatabaseHelper. The constructor hands the table name, key column, current organization ID and
 * the select, insert and update column lists to initPreparedStatementInfo. insertRow and updateRow
 * store the activity in a field before calling the superclass, which is given this object as its
 * PrepStmtSupport so bindColumns can bind that activity's values. mergeRow tries an insert and
 * falls back to an update.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CActivity;
import com.welvelia.business.objects.CApplicationData;

public class ActivityTable extends DatabaseHelper implements PrepStmtSupport 
{
	private static final String primaryKeyColumnName = "ActivityID";
	private static final String tableName = "CM_ACTIVITY";

	
    private static final String selectSQLSnippet = "TargetTitle, TargetDescription, ThumbnailImageFN, BackgroundImageFN, Tags, " + 
    		"BackgroundColor, OverrideTextColor, EventType, Selected, ImportedIntoCalendar, " +
    		"LocationID, GuideID, TourID, URL, TicketURL, UseEmbeddedBrowser, StartTime, EndTime, RecurringDays_SMTWTFS, " +
    		"InactiveFromDate, InactiveToDate, ActivityDate, Latitude, Longitude, ActiveZoneRadius, " +
    		"EffectiveFromDate, EffectiveToDate, SuppressText, OverrideDateTimeText, NumDays, IsPrivate, TwitterHashTag, ObjectID, PublicReference";

    
    /**
     * There are 36 columns and 36 placeholders: ActivityID and organizationID, followed by the
     * same 34 columns as the select and update lists in the same order.
     */
    private static final String insertSQLSnippet = "(ActivityID, organizationID, TargetTitle, TargetDescription, ThumbnailImageFN, BackgroundImageFN, Tags, " + 
			"BackgroundColor, OverrideTextColor, EventType, Selected, ImportedIntoCalendar, " +
			"LocationID, GuideID, TourID, URL, TicketURL, UseEmbeddedBrowser, StartTime, EndTime, RecurringDays_SMTWTFS, " +
			"InactiveFromDate, InactiveToDate, ActivityDate, Latitude, Longitude, ActiveZoneRadius, " +
			"EffectiveFromDate, EffectiveToDate, SuppressText,OverrideDateTimeText, NumDays, IsPrivate, TwitterHashTag, ObjectID, PublicReference) " +
			"values(?,?,?,?,?,?,?,?,?,?, " +
			"?,?,?,?,?,?,?,?,?,?, " +
			"?,?,?,?,?,?,?,?,?,?, " +
			"?,?,?,?,?,?)";

	/**
	 * Holds the activity currently being written; insertRow and updateRow set it and bindColumns
	 * reads it, so it must be assigned before any binding happens.
	 */
	private CActivity activity;
	
    /**
     * Same 34 columns in the same order as the select list, so the single binding order in
     * bindColumns can match both the insert and the update statement.
     */
    private static final String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, ThumbnailImageFN=?, BackgroundImageFN=?, Tags=?, " + 
    		"BackgroundColor=?, OverrideTextColor=?, EventType=?, Selected=?, ImportedIntoCalendar=?, " +
			"LocationID=?, GuideID=?, TourID=?, URL=?, TicketURL=?, UseEmbeddedBrowser=?, StartTime=?, EndTime=?, RecurringDays_SMTWTFS=?, " + 
			"InactiveFromDate=?, InactiveToDate=?,  ActivityDate=?, Latitude=?, Longitude=?, ActiveZoneRadius=?, " +
			"EffectiveFromDate=?, EffectiveToDate=?, SuppressText=?, OverrideDateTimeText=?, NumDays=?, IsPrivate=?, TwitterHashTag=?, ObjectID=?, PublicReference=?";

	public ActivityTable(Context ctx) 
	{
		super(ctx);
        // The organization ID is read once here and passed to the superclass along with the SQL
        // snippets.
        long organizationID = CApplicationData.getInstance().appSettings.getOrganizationIDAsLong();

        super.initPreparedStatementInfo(organizationID, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public boolean mergeRow(Object obj)
	{
		// A negative insert result falls through to an update by ActivityID, and the merge then
		// succeeds only if that update reports at least one changed row.
		if (insertRow(obj) >= 0) return true;
		
		return (updateRow(obj) > 0);
	}

	public long insertRow(Object obj) 
	{
		this.activity = (CActivity) obj;
		// Sets the inherited primaryKeyID from the activity before the superclass insert runs.
		this.primaryKeyID = this.activity.activityID;
		
		return super.insertRow(this);
	}

	public int updateRow(Object obj) 
	{
		this.activity = (CActivity) obj;
		
		// The key is passed in directly, so primaryKeyID is left as it is here.
		return super.updateRowByPKID(this, this.activity.activityID);
	}

	@Override
	public int bindColumns(SQLiteStatement stmt, int i) 
	{
		// Binds the activity values in the column order of the SQL snippets and returns the next free index
		super.bindString(i++, stmt, activity.targetTitle);
		super.bindString(i++, stmt, activity.targetDescription);
		super.bindString(i++, stmt, activity.thumbnailImageFN);
		super.bindString(i++, stmt, activity.backgroundImageFN);
		super.bindString(i++, stmt, activity.tags);
		super.bindString(i++, stmt, activity.backgroundColor);
		super.bindString(i++, stmt, activity.overrideTextColor);
		
		// The typed helpers from DatabaseHelper follow each column's type; the integer, boolean,
		// ID and double bindings below each take one index.
		super.bindInt(i++, stmt, activity.eventType);
		super.bindBoolean(i++, stmt, activity.selected);
		super.bindBoolean(i++, stmt, activity.importedIntoCalendar);
		super.bindID(i++, stmt, activity.locationID);
		super.bindID(i++, stmt, activity.guideID);
		super.bindID(i++, stmt, activity.tourID);
		super.bindString(i++, stmt, activity.url);
		super.bindString(i++, stmt, activity.ticketURL);
		super.bindBoolean(i++, stmt, activity.useEmbeddedBrowser);
		super.bindString(i++, stmt, activity.startTime);
		super.bindString(i++, stmt, activity.endTime);
		super.bindInt(i++, stmt, activity.recurringDays_SMTWTFS);
		super.bindString(i++, stmt, activity.inactiveFromDate);
		super.bindString(i++, stmt, activity.inactiveToDate);
		
		super.bindString(i++, stmt, activity.activityDate);
		
		super.bindDouble(i++, stmt, activity.latitude);
		super.bindDouble(i++, stmt, activity.longitude);
		super.bindInt(i++, stmt, activity.activeZoneRadius);
		super.bindString(i++, stmt, activity.effectiveFromDate);
		super.bindString(i++, stmt, activity.effectiveToDate);
		super.bindBoolean(i++, stmt, activity.suppressText);
		super.bindString(i++, stmt, activity.overrideDateTimeText);
		super.bindInt(i++, stmt, activity.numDays);
		super.bindBoolean(i++, stmt, activity.isPrivate);
		super.bindString(i++, stmt, activity.twitterHashTag);
		
		super.bindID(i++, stmt, activity.objectID);
		super.bindString(i++, stmt,activity.publicReference);
		
        // Binds 34 values, so a call starting at index 3 returns 37. Adding or reordering a column
        // means changing all three snippets and this sequence together.
        return i;
	}


}
