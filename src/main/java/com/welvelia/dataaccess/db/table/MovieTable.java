package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CMovie;

//!  Concrete data table implementation to persist in the DB the application-specific Movie information.
public class MovieTable extends DatabaseHelper implements PrepStmtSupport
{
    private static final String TAG = MovieTable.class.getSimpleName();

    // The DB table name for Movie information stored as type CM_MOVIE
    private static final String tableName = "CM_MOVIE";

    // The DB table primary key column name for Movie records
    private static final String primaryKeyColumnName = "MovieID";

    // Separate out the Select Query SQL snippet to allow for configurable SQL for Select, Insert and Update
    private static final String selectSQLSnippet= "TargetTitle, TargetDescription, Type, FileName, IsMovieDataLocal, LocalMovieData, streamURL, lowDefAvailable, medDefAvailable, highDefAvailable";

    // Define the initial insert SQL snippet to use for a SqlStatement on this table and provide for the
    // primary key as well as all required relation fields and extended properties.
    private static final String insertSQLSnippet= "(MovieID, organizationID, TargetTitle, TargetDescription, Type, FileName, IsMovieDataLocal, " +
            "LocalMovieData, streamURL,lowDefAvailable, medDefAvailable, highDefAvailable) " +
            "values(?,?,?,?,?,?,?,?,?,?,?,?)";

    // Define the Update SQL snippet to use with the base UPDATE Sql statement.
    private static final String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, Type=?, FileName=?, IsMovieDataLocal=?, LocalMovieData=?, " +
            "StreamURL=?, lowDefAvailable=?, medDefAvailable=?, highDefAvailable=?";

    // JUST USED TO HOLD the DATA DURING PS BindColumns.
    private CMovie movie;

    public MovieTable(Context context)
    {
        super(context);
        // The organization ID is read from the application settings once, at construction.
        super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
    }

//-----------------------------------------------------------------------------------

    /**
     * Method to merge (either insert or update) data for a Movie entity i.e. anything passed in
     *
     * @param obj The CMovie entity to insert or update in the database.
     * @return boolean
     */
    public boolean mergeRow(Object obj)
    {
        // obj is cast to CMovie inside insertRow. A non-CMovie argument throws ClassCastException
        // before any database work, and null throws NullPointerException at movie.movieID.
        long resultID = this.insertRow(obj);
        if (resultID >= 0)
        {
            return true;
        }

        int resultRowCount = this.updateRow(obj);
        // False only when the insert failed and the update touched no rows.
        return (resultRowCount > 0);
    }

    /**
     * Method to insert a new Movie entity into the DBSQLITE database.
     *
     * @param obj The CMovie entity being used to populate the insert statement.
     * @return The insert result; negative if the insert failed.
     */
    public long insertRow(Object obj)
    {
        // PS Bind Columns uses this local member variable
        this.movie = (CMovie)obj;

        // Provide appropriate primary key ID for the correct object type
        this.primaryKeyID = movie.movieID;

        // movie and primaryKeyID must be set before this call, since the base reaches bindColumns
        // through this instance.
        return super.insertRow(this);
    }

    /**
     * Method to generate an UPDATE SQL statement and update a row in the Movie database table
     * based on the Movie entity passed in  and the computed SQL statement and parameters.
     *
     * @param obj The CMovie entity data for the entity to be updated in the database.
     * @return The number of rows updated.
     */
    public int updateRow(Object obj)
    {
        // PS Bind Columns uses this local member variable
        this.movie = (CMovie)obj;
        // The key is passed directly. primaryKeyID is not changed by an update.
        return super.updateRowByPKID(this, movie.movieID);
    }

    /**
     * Binds the Movie fields starting at the given column index.
     *
     * @return The next free column index.
     */
    @Override
    public int bindColumns(SQLiteStatement updStmt, int appendedFieldCount)
    {
        // Writes localMovieData to the error log on every bind, for inserts and updates alike.
        Log.e(TAG, "Local movie data ="+movie.localMovieData);
        // Add parameter binding for all additional fields in the update statement from the SELECT portion of the SQL
        int i = appendedFieldCount;

        // the object fields being bound based on the selectSQLSnippet
        super.bindString(i++, updStmt, movie.targetTitle);
        super.bindString(i++, updStmt, movie.targetDescription);
        super.bindInt(i++, updStmt, movie.type);
        super.bindString(i++, updStmt, movie.fileName);
        super.bindBoolean(i++, updStmt, movie.isMovieDataLocal);
        super.bindString(i++, updStmt, movie.localMovieData);
        // The insert names streamURL and the update names StreamURL. SQLite column names are
        // case-insensitive, so both refer to the same column.
        super.bindString(i++, updStmt, movie.streamURL);

        // The three availability columns are bound as strings from the lowDefAvail, medDefAvail
        // and highDefAvail fields.
        super.bindString(i++, updStmt, movie.lowDefAvail);
        super.bindString(i++, updStmt, movie.medDefAvail);
        super.bindString(i++, updStmt, movie.highDefAvail);

        // Ten values. Starting at 3, the last lands on 12, the final insert placeholder, and 13 is
        // returned.
        return i;

    }
}
