/*
 * Records program-to-tour links through the prepared-statement helpers inherited from
 * DatabaseHelper. insertRow stores the record and uses its program ID as the key, then the base
 * insert calls back bindColumns for the tour ID. The table is set up with organization ID 0 and a
 * null update snippet, and offers inserts only.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramTour;

public class ProgramTourTable extends DatabaseHelper implements PrepStmtSupport
{
	private static final String tableName = "CM_PROGRAM_CMMZA_TOUR";
	private static final String primaryKeyColumnName = "ProgramID";
	private static final String selectSQLSnippet = "ProgramID, TourID";
	private static final String insertSQLSnippet = "(ProgramID, TourID) values(?,?)";
	private static final String updateSQLSnippet = null;
	private CProgramTour programTour;

	//public constructors
	public ProgramTourTable(Context context)
	{
		super(context);
		super.initPreparedStatementInfo(0, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}
	
	//public methods
	public long insertRow(CProgramTour programTour)
	{
		// Set before the base insert because bindColumns reads this field during that call.
		this.programTour = programTour;
		this.primaryKeyID = this.programTour.programID;
		return super.insertRow(this);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int index)
	{
		int updatedIndex = index;
		// Binds only the tour ID, at index, so the returned index is one past it; for index 2 it
		// returns 3.
		updatedIndex += 1; super.bindID(index, stmt, programTour.tourID);
		return updatedIndex;
	}
}
