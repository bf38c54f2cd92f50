/*
 * Maps CArtist records onto the CMMZA_ARTIST table using the prepared-statement support inherited
 * from DatabaseHelper. The constructor passes the table name, key column and SQL column lists to
 * the parent. insertRow and updateRow store the record in a field and hand this object to the
 * parent, which calls back into bindColumns to fill the parameters. mergeRow tries an insert first
 * and falls back to an update, so the stored record must be set before any binding happens.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CArtist;

/**
 * Database access to table CMMZA_ARTIST
 */

public class ArtistTable extends DatabaseHelper implements PrepStmtSupport
{
    private final static String tableName = "CMMZA_ARTIST";

    private final static String primaryKeyColumnName = "ArtistID";
    /**
     * The select and update lists name the same eleven data columns in the same order. The insert
     * list adds artistID and organizationID in front, so it has thirteen placeholders: two plus
     * eleven.
     */
    private final static String selectSQLSnippet = "artistName, birthDate, diedDate, country, hometown, tags, guideID, ImageID, OtherInfo, SuppressDefaultLabels, ArtistPageCustomTitle";
    private final static String insertSQLSnippet = "(artistID, organizationID, artistName, birthDate, diedDate, country, hometown, tags, guideID, ImageID, OtherInfo, SuppressDefaultLabels, ArtistPageCustomTitle) values(?,?,?,?,?,?,?,?,?,?,  ?,?,?)";
    private final static String updateSQLSnippet = "artistName=?, birthDate=?, diedDate=?, country=?, hometown=?, tags=?, guideID=?,ImageID=?, OtherInfo=?, SuppressDefaultLabels=?, ArtistPageCustomTitle=?";
    
    private CArtist artist;

    public ArtistTable (Context context) 
    {
        super(context);
        // The organization ID is read from the application singleton when this object is built, so
        // appSettings must already be present.
        super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),tableName,primaryKeyColumnName,selectSQLSnippet,insertSQLSnippet,updateSQLSnippet);
    }

    /**
     * Merge insert or update of row based on related record ID.
     * 
     * @param  requestRecord Object of type CArtist to insert or update
     * @return True if the merge was successful; false otherwise
     */
    public boolean mergeRow (Object requestRecord)
    {
    	boolean result=false;
    	
    	// A negative insert result sends the record to updateRow. The merge then succeeds only if
    	// at least one row changed, so an insert of -1 followed by an update of 0 returns false.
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
        // A record that is not a CArtist throws ClassCastException here, before anything is bound.
        artist = (CArtist)thisObj;
        
        // primaryKeyID is an inherited field and is set before the parent's insertRow runs.
        primaryKeyID = artist.artistID;
        
        return super.insertRow(this);        
    }

    
    public int updateRow (Object thisObj)
    {
        artist = (CArtist)thisObj;
        
        return super.updateRowByPKID(this, artist.artistID);        
    }
    
    public int bindColumns (SQLiteStatement stmt, int offset)
    {
        int bindIndex = offset;
        
        // Bind order must follow the column lists above. With offset 3, the eleven values take
        // indexes 3 to 13, and 14 is returned.
        super.bindString(bindIndex++, stmt, artist.artistName);
        super.bindString(bindIndex++, stmt, artist.birthDate);
        super.bindString(bindIndex++, stmt, artist.diedDate);
        super.bindString(bindIndex++, stmt, artist.country);
        super.bindString(bindIndex++, stmt, artist.homeTown);
        super.bindString(bindIndex++, stmt, artist.tags);
        super.bindID(bindIndex++, stmt, artist.guideID);
        super.bindID(bindIndex++, stmt, artist.imageID);
        super.bindString(bindIndex++, stmt, artist.otherInfo);
        super.bindBoolean(bindIndex++, stmt, artist.suppressDefaultLabels);
        super.bindString(bindIndex++, stmt, artist.artistPageCustomTitle);
          
        return bindIndex;  // return the incremented index
    }
}
