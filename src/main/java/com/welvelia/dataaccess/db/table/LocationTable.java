package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLocation;

//!  Concrete data table implementation to persist in the DB the application-specific Location entity information.
public class LocationTable extends DatabaseHelper implements PrepStmtSupport
{
    private static final String tableName = "CM_LOCATION";
    private static final String primaryKeyColumnName = "LocationID";

    // Separate out the Select Query SQL snippet to allow for configurable SQL for Select, Insert and Update
    private static final String selectSQLSnippet=
            "targetTitle, targetDescription, publicReference, buildingName, floorName, roomName, otherName, latitude, longitude, activeZoneRadius, guideID, entityID, PinImageFN";

    // Define the initial insert SQL snippet to use for a SqlStatement on this table and provide for the
    // primary key as well as all required relation fields and extended properties.
    private static final String insertSQLSnippet= "(locationID, organizationID, " + selectSQLSnippet + ") " +
            "values(?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?)";

    // Define the Update SQL snippet to use with the base UPDATE Sql statement.
    private static final String updateSQLSnippet = "targetTitle=?, targetDescription=?, publicReference=?, buildingName=?, floorName=?, roomName=?, " +
            "otherName=?, latitude=?, longitude=?, activeZoneRadius=?, guideID=?, entityID=?, PinImageFN=?";

    // JUST USED TO HOLD the DATA DURING PS BindColumns.
    private CLocation location;

    public LocationTable(Context context)
    {
        super(context);
        // The organization ID is read from the application settings once, at construction.
        super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
    }

    /**
     * Method to merge (either insert or update) location data for a Physical Location i.e. anything passed in
     *
     * @param location The CLocation entity to insert or update in the database.
     * @return boolean
     */
    public boolean mergeRow(CLocation location)
    {
        // Insert is tried first. Any negative result falls through to an update by locationID.
        long resultID = this.insertRow(location);
        if (resultID >= 0)
        {
            return true;
        }

        int resultRowCount = this.updateRow(location);
        // False only when both the insert failed and the update touched no rows.
        return (resultRowCount > 0);
    }

    /**
     * Method to insert a new Physical Location entity into the DBSQLITE database.
     *
     * @param location The CLocation entity being used to populate the insert statement.
     * @return The insert result; negative if the insert failed.
     */
    public long insertRow(CLocation location)
    {
        // PS Bind Columns uses this local member variable
        this.location = location;

        // Provide appropriate primary key ID for the correct object type
        this.primaryKeyID = location.locationID;

        // location and primaryKeyID must be set first, because the base reads them through
        // bindColumns on this instance.
        return super.insertRow(this);
    }

    /**
     * Method to generate an UPDATE SQL statement and update a row in the Physical Location database table
     * based on the Location entity passed in  and the computed SQL statement and parameters.
     *
     * @param location The CLocation entity data for the entity to be updated in the database.
     * @return The number of rows updated.
     */
    public int updateRow(CLocation location)
    {
        // PS Bind Columns uses this local member variable
        this.location = location;
        // The key is passed directly. primaryKeyID keeps the value of the last insert.
        return super.updateRowByPKID(this, location.locationID);
    }

    /**
     * Binds the Location fields starting at the given column index.
     *
     * @return The next free column index.
     */
    @Override
    public int bindColumns(SQLiteStatement updStmt, int appendedFieldCount)
    {
        // Add parameter binding for all additional fields in the update statement from the SELECT portion of the SQL
        int i = appendedFieldCount;

        // the object fields being bound based on the selectSQLSnippet
        super.bindString(i++, updStmt, location.targetTitle);
        // insertSQLSnippet reuses selectSQLSnippet for its column list. A new column there changes
        // the insert columns on its own, but the 15 placeholders, the update snippet and these
        // bindings must still be edited to match.
        super.bindString(i++, updStmt, location.targetDescription);
        super.bindString(i++, updStmt, location.publicReference);
        super.bindString(i++, updStmt, location.buildingName);
        super.bindString(i++, updStmt, location.floorName);
        super.bindString(i++, updStmt, location.roomName);
        super.bindString(i++, updStmt, location.otherName);
        // Latitude and longitude are bound as doubles. activeZoneRadius is bound as an int.
        super.bindDouble(i++, updStmt, location.latitude);
        super.bindDouble(i++, updStmt, location.longitude);
        super.bindInt(i++, updStmt, location.activeZoneRadius);
        super.bindID(i++, updStmt, location.guideID);
        super.bindID(i++, updStmt, location.entityID);
        super.bindString(i++, updStmt, location.pinImageFN);

        // Thirteen values. Starting at 3, the last lands on 15, the final insert placeholder, and
        // 16 is returned.
        return i;
    }
}
