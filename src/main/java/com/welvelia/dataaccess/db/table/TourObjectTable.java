package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CTourObject;

public class TourObjectTable extends DatabaseHelper implements PrepStmtSupport {
	private static final String tableName = "CMMZA_TOUR_CMMZA_OBJECT";
	private static final String primaryKeyColumnName = "TourID";
	
	// insertSQLSnippet and updateSQLSnippet always need updated when columns changed
	private static final String selectSQLSnippet = "TourID, ObjectID, TargetSequence"; 
	/**
	 * Only TourID comes before the bound columns. There is no organizationID column, and the
	 * constructor passes 0L as the organization ID.
	 */
	private static final String insertSQLSnippet = "(TourID, ObjectID, TargetSequence) values(?,?,?)";
	/**
	 * With no update statement, this class offers inserts only and has no mergeRow.
	 */
	private static final String updateSQLSnippet = null;

	private CTourObject tourObject;
	
	public TourObjectTable(Context context) {
		super(context);
		
		super.initPreparedStatementInfo(
				0L, 
				tableName, primaryKeyColumnName, 
				selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}

	public long insertRow(CTourObject tourObject){
		this.tourObject = tourObject;
		primaryKeyID = tourObject.tourID;
		return super.insertRow(this);  // super.insertRow must have *this* as a parameter since we are referencing the local class items to insert
	}

	/**
	 * Binds two placeholders, ObjectID and then TargetSequence, and returns curBindColumn + 2.
	 */
	@Override
	public int bindColumns(SQLiteStatement statement, int curBindColumn) {
		// bind the columns
		super.bindID(curBindColumn++, statement, tourObject.objectID);
		super.bindInt(curBindColumn++, statement, tourObject.targetSequence);
		
		return curBindColumn;
	}


}
