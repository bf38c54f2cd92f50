package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePoll;

//!  Concrete data table implementation to persist in the DB the application-specific live Poll entity information.
public class LivePollTable extends DatabaseHelper implements PrepStmtSupport
{
    // The DB table name for Live Poll information stored as type CT_LIVEPOLL
    private static final String tableName = "CT_LIVEPOLL";

    // The DB table primary key column name for Live Poll records
    private static final String primaryKeyColumnName = "LivePollID";

    // Separate out the Select Query SQL snippet to allow for configurable SQL for Select, Insert and Update
    private static final String selectSQLSnippet=
            "TargetTitle, TargetDescription, State, Type, EventType, ResponseOpenText, ResponseEnumAnswerID, " +
                    "CorrectAnswerOpenText, CorrectAnswerEnumAnswerID, LiveDateTime, AnsweredDateTime, ResponseSentDateTime, ClosedDateTime, " +
                    "WinnersAudioID, WinnersPromoIntroPageID, UserRegistrationRequired, IsUserRegistered, numSecsPromoValid, " +
                    "ExceptionDescription";


    // Define the initial insert SQL snippet to use for a SqlStatement on this table and provide for the
    // primary key as well as all required relation fields and extended properties.
    private static final String insertSQLSnippet= "(LivePollID, OrganizationID, TargetTitle, TargetDescription, State, Type, EventType, " +
            "ResponseOpenText, ResponseEnumAnswerID, CorrectAnswerOpenText, CorrectAnswerEnumAnswerID, LiveDateTime, AnsweredDateTime, " +
            "ResponseSentDateTime, ClosedDateTime, WinnersAudioID, WinnersPromoIntroPageID, UserRegistrationRequired, IsUserRegistered, " +
            "numSecsPromoValid,  ExceptionDescription) " +
            "values(?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?,?,?,?,?, ?)";

    // Define the Update SQL snippet to use with the base UPDATE Sql statement.
    private static final String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, State=?, Type=?, EventType=?, ResponseOpenText=?, " +
            "ResponseEnumAnswerID=?, CorrectAnswerOpenText=?, CorrectAnswerEnumAnswerID=?, LiveDateTime=?, AnsweredDateTime=?, " +
            "ResponseSentDateTime=?, ClosedDateTime=?, WinnersAudioID=?, WinnersPromoIntroPageID=?, UserRegistrationRequired=?, " +
            "IsUserRegistered=?, numSecsPromoValid=?,  ExceptionDescription=?";

    // JUST USED TO HOLD the DATA DURING PS BindColumns.
    private CLivePoll livePoll;

    /**
     * Each instance keeps the entity being written in a field that bindColumns reads, so one
     * instance handles one insert or update at a time.
     */
    public LivePollTable(Context context)
    {
        super(context);
        // The organization ID is read from the application settings once, here, and passed to the
        // base with the table name, key column and the three SQL snippets.
        super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
    }

    //-----------------------------------------------------------------------------------

    /**
     * Method to merge (either insert or update) data for a live Poll entity i.e. anything passed in
     *
     * @param livePoll The CLivePoll entity to insert or update in the database.
     * @return boolean
     */
    public boolean mergeRow(CLivePoll livePoll)
    {
        // Insert is tried first. Any negative result, whatever its cause, falls through to an
        // update by LivePollID.
        long resultID = this.insertRow(livePoll);
        if (resultID >= 0)
        {
            return true;
        }

        int resultRowCount = this.updateRow(livePoll);
        // False only when the insert failed and the update then touched no rows.
        return (resultRowCount > 0);
    }

    /**
     * Method to insert a new Live Poll entity into the DBSQLITE database.
     *
     * @param livePoll The CLivePoll entity being used to populate the insert statement.
     * @return The insert result; negative if the insert failed.
     */

    public long insertRow(CLivePoll livePoll)
    {
        // PS Bind Columns uses this local member variable
        this.livePoll = livePoll;

        // Provide appropriate primary key ID for the correct object type
        this.primaryKeyID = livePoll.livePollID;

        // This instance is passed so the base call can reach bindColumns. livePoll and
        // primaryKeyID must already be set.
        return super.insertRow(this);
    }

    /**
     * Method to generate an UPDATE SQL statement and update a row in the Live Poll database table
     * based on the  entity passed in  and the computed SQL statement and parameters.
     *
     * @param livePoll The CLivePoll entity data for the entity to be updated in the database.
     * @return The number of rows updated.
     */
    public int updateRow(CLivePoll livePoll)
    {
        // PS Bind Columns uses this local member variable
        this.livePoll = livePoll;
        // The key is passed directly. primaryKeyID is left as the last insert on this instance set
        // it.
        return super.updateRowByPKID(this, livePoll.livePollID);
    }

    /**
     * Binds the live Poll fields starting at the given column index.
     *
     * @return The next free column index.
     */
    @Override
    public int bindColumns(SQLiteStatement updStmt, int appendedFieldCount)
    {
        // Add parameter binding for all additional fields in the update statement from the SELECT portion of the SQL
        int i = appendedFieldCount;

        // the object fields being bound based on the selectSQLSnippet
        super.bindString(i++, updStmt, livePoll.targetTitle);
        // Nineteen values are bound, in the order of selectSQLSnippet, the last nineteen insert
        // placeholders and the update assignments. Adding a column means editing all four in step.
        super.bindString(i++, updStmt, livePoll.targetDescription);
        super.bindInt(i++, updStmt, livePoll.state);
        super.bindInt(i++, updStmt, livePoll.type);
        super.bindInt(i++, updStmt, livePoll.eventType);
        super.bindString(i++, updStmt, livePoll.responseOpenText);
        super.bindID(i++, updStmt, livePoll.responseEnumAnswerID);
        super.bindString(i++, updStmt, livePoll.correctAnswerOpenText);
        super.bindID(i++, updStmt, livePoll.correctAnswerEnumAnswerID);
        // The four date-time fields are bound as strings, so they are stored in whatever text form
        // the entity holds.
        super.bindString(i++, updStmt, livePoll.liveDateTime);
        super.bindString(i++, updStmt, livePoll.answeredDateTime);
        super.bindString(i++, updStmt, livePoll.responseSentDateTime);
        super.bindString(i++, updStmt, livePoll.closedDateTime);
        super.bindID(i++, updStmt, livePoll.winnersAudioID);
        super.bindID(i++, updStmt, livePoll.winnersPromoIntroPageID);
        super.bindBoolean(i++, updStmt, livePoll.userRegistrationRequired);
        super.bindBoolean(i++, updStmt, livePoll.isUserRegistered);
        super.bindInt(i++, updStmt, livePoll.numSecsPromoValid);
        super.bindString(i++, updStmt, livePoll.exceptionDescription);

        // For example, starting at 3, after the LivePollID and OrganizationID placeholders, the
        // last value lands on 21, the final insert placeholder, and 22 is returned.
        return i;
    }
}
