/*
 * Maps CCS2RevisionControl records onto the CM_CS2REVISIONCONTROL table using DatabaseHelper's
 * prepared-statement callbacks. insertRow and updateRow cast the record, keep it in a field, and
 * pass this object to the parent, which calls bindColumns. mergeRow tries an insert and falls back
 * to an update when the insert result is negative.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CCS2RevisionControl;

/**
 * Database access to table CM_CS2REVISIONCONTROL.
 */

public class CS2RevisionControlTable extends DatabaseHelper implements PrepStmtSupport 
{
	private final static String tableName = "CM_CS2REVISIONCONTROL";
	private final static String primaryKeyColumnName = "RevisionControlID";
    
    private final static String selectSQLSnippet = "programID, componentName, CurrentRevisionNumber, LatestRevisionNumber, NumRevisionsAvailable, FilenameSignature, lastUpdatedDateTime";
    /**
     * Seven data columns appear in every list, in the same order. The insert list prepends
     * RevisionControlID and organizationID, giving nine placeholders.
     */
    private final static String insertSQLSnippet = "(RevisionControlID, organizationID, programID, componentName, CurrentRevisionNumber, LatestRevisionNumber, NumRevisionsAvailable, FilenameSignature,lastUpdatedDateTime) values(?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private final static String updateSQLSnippet = "programID=?, componentName=?, CurrentRevisionNumber=?, LatestRevisionNumber=?, NumRevisionsAvailable=?, FilenameSignature=?,lastUpdatedDateTime=?";
    
    private CCS2RevisionControl cs2RevisionControl;

    public CS2RevisionControlTable(Context context) {
        super(context);
        // The organization ID is read from the application singleton when this object is created.
        super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName,primaryKeyColumnName,selectSQLSnippet,insertSQLSnippet,updateSQLSnippet);
    }
	
    /**
     * Merge insert or update of row based on related record ID.
     * 
     * @param  requestRecord Object of type CCS2RevisionControl to insert or update
     * @return True if the merge was successful; false otherwise
     */
    public boolean mergeRow (Object requestRecord)
    {
    	boolean result=false;
    	
    	// If the insert result is below zero, the update decides the outcome: true only when more
    	// than zero rows changed.
    	if (insertRow(requestRecord)>=0)
    	{
    		result=true;
    	}
    	else
    	{
    		result=updateRow(requestRecord)>0;
    	}
    	
    	return result;
    }
    
    public long insertRow (Object thisObj)
    {
    	// Passing an object of another type throws ClassCastException here.
    	cs2RevisionControl = (CCS2RevisionControl)thisObj;
        
        // The inherited primaryKeyID is set before the parent insert so that it matches the record
        // being bound.
        primaryKeyID = cs2RevisionControl.revisionControlID;
        
        return super.insertRow(this);        
    }

    
    public int updateRow(Object thisObj)
    {
    	cs2RevisionControl = (CCS2RevisionControl)thisObj;
        
        return super.updateRowByPKID(this, cs2RevisionControl.revisionControlID);        
    }
    
    public int bindColumns (SQLiteStatement stmt, int offset)
    {
    	int bindIndex = offset;
        
        // programID is bound through bindID, the two revision numbers as longs, and the count as
        // an int. With offset 1, indexes 1 to 7 are filled and 8 is returned.
        super.bindID(bindIndex++, stmt, cs2RevisionControl.programID);
        super.bindString(bindIndex++, stmt, cs2RevisionControl.componentName);
        super.bindLong(bindIndex++, stmt, cs2RevisionControl.currentRevisionNumber);
        super.bindLong(bindIndex++, stmt, cs2RevisionControl.latestRevisionNumber);
        super.bindInt(bindIndex++, stmt, cs2RevisionControl.numRevisionsAvailable);
        super.bindString(bindIndex++, stmt, cs2RevisionControl.filenameSignature);
        super.bindString(bindIndex++, stmt, cs2RevisionControl.lastUpdatedDateTime);
          
        return bindIndex;
    }

}
