/*
 * Inserts CProgramTeamMenu rows (program ID, menu item, parent item, sequence) into
 * CMTEAM_PROGRAM_TEAMMENU. insertRow stores the row in a field and the base class calls
 * bindColumns back to fill the placeholders; no update statement is registered, so rows are only
 * inserted.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CProgramTeamMenu;

// stores Program/GPMenu-Team detail
public class ProgramTeamMenuTable extends DatabaseHelper implements PrepStmtSupport
{
    private CProgramTeamMenu   programTeamMenu;
    private static final String tableName    = "CMTEAM_PROGRAM_TEAMMENU";
    private static final String primaryKeyColumnName = "ProgramID";
    
    /**
     * ProgramID is the first of the four insert placeholders, but bindColumns binds only the three
     * after it; insertRow sets the program ID as primaryKeyID instead.
     */
    private static final String selectSQLSnippet = "ProgramID, GPMenuItemID, ParentGPMenuItemID, targetSequence";
    private static final String insertSQLSnippet = "(" + selectSQLSnippet + ") values(?,?,?,?)";
    
    private static final String updateSQLSnippet = null; 
     
    public ProgramTeamMenuTable(Context context)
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
    
    public long insertRow(CProgramTeamMenu programTeamMenuParm)
    {
        this.programTeamMenu = programTeamMenuParm;
        super.primaryKeyID = this.programTeamMenu.programID;
        
        return super.insertRow(this);  // this will call the bindColumns()
    }
    
    @Override
    public int bindColumns(final SQLiteStatement stmt, int colIndex)
    {
        // Fills the placeholders after ProgramID in snippet order; e.g. a start of 2 binds 2
        // through 4 and returns 5.
        super.bindID(colIndex++, stmt, programTeamMenu.gpMenuItemID);
        super.bindID(colIndex++, stmt, programTeamMenu.parentGPMenuItemID);
        super.bindInt(colIndex++, stmt, programTeamMenu.targetSequence);
        
        return colIndex;
    }
}
