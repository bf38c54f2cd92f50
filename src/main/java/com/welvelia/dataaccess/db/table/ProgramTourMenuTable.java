/*
 * Inserts CProgramTourMenu rows (program ID, tour menu item, sequence) into
 * CMMZA_PROGRAM_TOURMENU. insertRow stores the row in a field and the base class calls bindColumns
 * back to fill the placeholders; the update snippet is null, so rows are only inserted.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramTourMenu;

public class ProgramTourMenuTable extends DatabaseHelper implements PrepStmtSupport
{
    private CProgramTourMenu   programTourMenu;
    private static final String tableName    = "CMMZA_PROGRAM_TOURMENU";
    private static final String primaryKeyColumnName = "ProgramID";
    
    /**
     * ProgramID is the first of the three insert placeholders, but bindColumns binds only the two
     * after it; insertRow sets the program ID as primaryKeyID instead.
     */
    private static final String selectSQLSnippet = "ProgramID, TourMenuItemID, targetSequence";
    private static final String insertSQLSnippet = "(" + selectSQLSnippet + ") values(?,?,?)";
    
    private static final String updateSQLSnippet = null; 
     
    public ProgramTourMenuTable(Context context)
    {
        super(context);
        // Passes 0 as the organization ID, unlike ProgramTable.
        super.initPreparedStatementInfo(
            0L,
            tableName,
            primaryKeyColumnName,
            selectSQLSnippet,
            insertSQLSnippet,
            updateSQLSnippet
    	);
    }
    
    public long insertRow(CProgramTourMenu programTourMenuParm)
    {
        this.programTourMenu = programTourMenuParm;
        super.primaryKeyID = this.programTourMenu.programID;
        
        return super.insertRow(this);  // this will call the bindColumns()
    }
    
    @Override
    public int bindColumns(final SQLiteStatement stmt, int colIndex)
    {
        // Fills the placeholders after ProgramID in snippet order; e.g. a start of 2 binds 2 and 3
        // and returns 4.
        super.bindID(colIndex++, stmt, programTourMenu.tourMenuItemID);
        super.bindInt(colIndex++, stmt, programTourMenu.targetSequence);
        
        return colIndex;
    }
}
