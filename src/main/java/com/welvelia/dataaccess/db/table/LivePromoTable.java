package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePromo;

//!  Concrete data table implementation to persist in the DB the application-specific live Promo entity information.
public class LivePromoTable extends DatabaseHelper implements PrepStmtSupport
{
    // The DB table name for Live Promo information stored as type CT_LIVEPROMO
    private static final String tableName = "CT_LIVEPROMO";

    // The DB table primary key column name for Live Promo records
    private static final String primaryKeyColumnName = "LivePromoID";

    // Separate out the Select Query SQL snippet to allow for configurable SQL for Select, Insert and Update
    private static final String selectSQLSnippet= "TargetTitle, TargetDescription, EventType, PromoIntroPageID, NumSecsPromoValid, " +
            "LiveDateTime, UserRegistrationRequired, IsUserRegistered, ProgramRevisionNumber";

    // Define the initial insert SQL snippet to use for a SqlStatement on this table and provide for the
    // primary key as well as all required relation fields and extended properties.
    private static final String insertSQLSnippet= "(LivePromoID, OrganizationID, TargetTitle, TargetDescription, EventType, PromoIntroPageID,  " +
            "NumSecsPromoValid, LiveDateTime, UserRegistrationRequired, IsUserRegistered, ProgramRevisionNumber) " +
            "values(?,?,?,?,?,?,?,?,?,?, ?)";

    // Define the Update SQL snippet to use with the base UPDATE Sql statement.
    private static final String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, EventType=?, PromoIntroPageID=?, NumSecsPromoValid=?, " +
            "LiveDateTime=?, UserRegistrationRequired=?, IsUserRegistered=?, ProgramRevisionNumber=?";

    // JUST USED TO HOLD the DATA DURING PS BindColumns.
    private CLivePromo livePromo;

    /**
     * Each instance keeps the entity being written in a field that bindColumns reads, so one
     * instance handles one insert or update at a time.
     */
    public LivePromoTable(Context context)
    {
        super(context);
        // The organization ID is read from the application settings once, at construction.
        super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
    }

    //-----------------------------------------------------------------------------------

    /**
     * Method to merge (either insert or update) data for a live Promo entity i.e. anything passed in
     *
     * @param livePromo The CLivePromo entity to insert or update in the database.
     * @return boolean
     */
    public boolean mergeRow(CLivePromo livePromo)
    {
        // Insert is tried first. Any negative result falls through to an update by LivePromoID.
        long resultID = this.insertRow(livePromo);
        if (resultID >= 0)
        {
            return true;
        }

        int resultRowCount = this.updateRow(livePromo);
        // False only when the insert failed and the update touched no rows.
        return (resultRowCount > 0);
    }

    /**
     * Method to insert a new Live Promo entity into the DBSQLITE database.
     *
     * @param livePromo The CLivePromo entity being used to populate the insert statement.
     * @return The insert result; negative if the insert failed.
     */

    public long insertRow(CLivePromo livePromo)
    {
        // PS Bind Columns uses this local member variable
        this.livePromo = livePromo;

        // Provide appropriate primary key ID for the correct object type
        this.primaryKeyID = livePromo.livePromoID;

        // livePromo and primaryKeyID must be set before this call, since the base reaches
        // bindColumns through this instance.
        return super.insertRow(this);
    }

    /**
     * Method to generate an UPDATE SQL statement and update a row in the Live Promo database table
     * based on the  entity passed in  and the computed SQL statement and parameters.
     *
     * @param livePromo The CLivePromo entity data for the entity to be updated in the database.
     * @return The number of rows updated.
     */
    public int updateRow(CLivePromo livePromo)
    {
        // PS Bind Columns uses this local member variable
        this.livePromo = livePromo;
        // The key is passed directly. primaryKeyID is not refreshed by an update.
        return super.updateRowByPKID(this, livePromo.livePromoID);
    }

    /**
     * Binds the live Promo fields starting at the given column index.
     *
     * @return The next free column index.
     */
    @Override
    public int bindColumns(SQLiteStatement updStmt, int appendedFieldCount)
    {
        // Add parameter binding for all additional fields in the update statement from the SELECT portion of the SQL
        int i = appendedFieldCount;

        // the object fields being bound based on the selectSQLSnippet
        super.bindString(i++, updStmt, livePromo.targetTitle);
        // Nine values are bound, matching selectSQLSnippet, the last nine insert placeholders and
        // the update assignments in order.
        super.bindString(i++, updStmt, livePromo.targetDescription);
        super.bindInt(i++, updStmt, livePromo.eventType);
        super.bindID(i++, updStmt, livePromo.promoIntroPageID);
        super.bindInt(i++, updStmt, livePromo.numSecsPromoValid);
        super.bindString(i++, updStmt, livePromo.liveDateTime);
        super.bindBoolean(i++, updStmt, livePromo.userRegistrationRequired);
        super.bindBoolean(i++, updStmt, livePromo.isUserRegistered);
        // The revision number is bound as a long, the only long-valued field in this table.
        super.bindLong(i++, updStmt, livePromo.programRevisionNumber);

        // Starting at 3, after LivePromoID and OrganizationID, the ninth value lands on 11, the
        // final insert placeholder, and 12 is returned.
        return i;
    }
}
