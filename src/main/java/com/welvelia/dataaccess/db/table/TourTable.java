/*
 * Writes CTour rows to CMMZA_TOUR via DatabaseHelper's prepared statements. insertRow and
 * updateRow store the tour in a field that the base class reads back through the bindColumns
 * callback. mergeRow tries an insert and falls back to an update when the insert result is
 * negative.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTour;

public class TourTable extends DatabaseHelper implements PrepStmtSupport {
	private static final String tableName = "CMMZA_TOUR";
	private static final String primaryKeyColumnName = "TourID";
	
	// insertSQLSnippet and updateSQLSnippet always need updated when columns changed
	private static final String selectSQLSnippet = "TargetTitle, TargetDescription, EstimatedTourLength, Tags, Latitude, Longitude, ActiveZoneRadius, GuideID"; 
	/**
	 * There are ten placeholders, and bindColumns supplies the eight after TourID and
	 * organizationID in this exact order. Adding a column therefore means editing both snippets
	 * and bindColumns together.
	 */
	private static final String insertSQLSnippet = "(TourID, organizationID, TargetTitle, TargetDescription, " + 
			"EstimatedTourLength, Tags, Latitude, Longitude, ActiveZoneRadius, GuideID) " +
			"values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"; 

	private static final String updateSQLSnippet =  "TargetTitle=?, TargetDescription=?, EstimatedTourLength=?, Tags=?, " +
			"Latitude=?, Longitude=?, ActiveZoneRadius=?, GuideID=?"; 

	private CTour tour;
	
	public TourTable(Context context) {
		super(context);
		
		super.initPreparedStatementInfo(
				CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), 
				tableName, primaryKeyColumnName, 
				selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	/**
	 * Returns false only when the insert result is negative and the update then reports zero or
	 * fewer rows.
	 */
	public boolean mergeRow(CTour tour){
		long rslt = insertRow(tour);
		if(rslt >= 0) return true;
		
		rslt = updateRow(tour);
		if(rslt > 0) return true;
		
		return false;
	}

	public long insertRow(CTour tour){
		this.tour = tour;
		primaryKeyID = tour.tourID;
		return super.insertRow(this);  // super.insertRow must have *this* as a parameter since we are referencing the local class items to insert
	}
	
	public int updateRow(CTour tour){
		this.tour = tour;
		
		return super.updateRowByPKID(this, tour.tourID); // super.updateRowByPKID must have *this* as a parameter since we are referencing the local class items to update
	}

	
	/**
	 * Binds latitude and longitude as doubles and guideID through bindID. Starting at index 3, the
	 * eight binds fill 3 to 10 and return 11.
	 */
	@Override
	public int bindColumns(SQLiteStatement statement, int curBindColumn) {
		// bind the columns
		super.bindString(curBindColumn++, statement, tour.targetTitle);
		super.bindString(curBindColumn++, statement, tour.targetDescription);
		super.bindInt(curBindColumn++, statement, tour.estimatedTourLength);
		super.bindString(curBindColumn++, statement, tour.tags);
		super.bindDouble(curBindColumn++, statement, tour.latitude);
		super.bindDouble(curBindColumn++, statement, tour.longitude);
		super.bindInt(curBindColumn++, statement, tour.activeZoneRadius);
		super.bindID(curBindColumn++, statement, tour.guideID);		
		
		return curBindColumn;
	}
}
