package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CObjectGuide;

//!  Concrete data table implementation to persist in the DB the application-specific Object to Guide information.
public class ObjectGuideTable extends DatabaseHelper implements PrepStmtSupport
{
    private static final String tableName = "CMMZA_OBJECT_GUIDE";          //!< The DB table name for object guide info stored as type CMMZA_OBJECT_GUIDE
    private static final String primaryKeyColumnName = "ObjectID";          //!< The DB table primary key column name for Object Guide records

    // Separate out the Select Query SQL snippet to allow for configurable SQL for Select, Insert and Update
    private static final String selectSQLSnippet= "ObjectID, GuideID, TargetSequence";

    // Define the initial insert SQL snippet to use for a SqlStatement on this table and provide for the
    // primary key as well as all required relation fields and extended properties.
    private static final String insertSQLSnippet= "(" + selectSQLSnippet + ") values(?,?,?)";

    // Define the Update SQL snippet to use with the base UPDATE Sql statement. In this
    // case there are not extended properties so there is no update information.
    private static final String updateSQLSnippet = null;

    // JUST USED TO HOLD the DATA DURING PS BindColumns.
    private CObjectGuide objectGuide;

    /**
     * With updateSQLSnippet null, this class offers only insert. It has no updateRow or mergeRow.
     */
    public ObjectGuideTable(Context context)
    {
        super(context);
        // Passes 0 for the organization ID. This table's insert has no OrganizationID column.
        super.initPreparedStatementInfo(0, tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
    }

    /**
     * Method to insert a new Object Guide entity into the DBSQLITE database.
     *
     * @param objectGuide The CObjectGuide entity being used to populate the insert statement.
     * @return The insert result; negative if the insert failed.
     */
    public long insertRow(CObjectGuide objectGuide)
    {
        // PS Bind Columns uses this local member variable
        this.objectGuide = objectGuide;

        // Provide appropriate primary key ID for the correct object type
        this.primaryKeyID = objectGuide.objectID;

        // A negative result is returned as is. Nothing falls back to an update.
        return super.insertRow(this);
    }

    /**
     * Binds the Object Guide fields starting at the given column index.
     *
     * @return The next free column index.
     */
    @Override
    public int bindColumns(SQLiteStatement updStmt, int appendedFieldCount)
    {
        // the object fields being bound based on the selectSQLSnippet
        int i = appendedFieldCount;
        // Only GuideID and TargetSequence are bound here, though selectSQLSnippet also lists
        // ObjectID. ObjectID, the first insert placeholder, is the key column set through
        // primaryKeyID.
        super.bindID(i++, updStmt, objectGuide.guideID);
        super.bindInt(i++, updStmt, objectGuide.targetSequence);

        // Starting at 2, after the ObjectID placeholder, TargetSequence lands on 3, the final
        // insert placeholder, and 4 is returned.
        return i;
    }
}
