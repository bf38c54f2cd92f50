/*
 * Maps CAudio records onto the CM_AUDIO table through the same DatabaseHelper callback pattern.
 * The audio field holds the record that bindColumns reads, and insertRow or updateRow set it
 * before calling the parent. mergeRow attempts an insert and uses an update only when the insert
 * result is negative.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CAudio;

/**
 * Database access to table CM_AUDIO
 */

public class AudioTable extends DatabaseHelper implements PrepStmtSupport
{
    
    private final static String tableName = "CM_AUDIO";
    private final static String primaryKeyColumnName = "AudioID";
    
    private final static String selectSQLSnippet = "TargetTitle, TargetDescription, Type, FileName, IsAudioDataLocal, LocalAudioData, StreamURL, BinaryDataURL";
    
    // The insert query has 2 additional arguments (AudioID and organizationID)
    private final static String insertSQLSnippet = "(AudioID, organizationID, TargetTitle, TargetDescription, Type, FileName, IsAudioDataLocal, LocalAudioData, StreamURL, BinaryDataURL) values(?,?,?,?,?,?,?,?,?,?)";
    /**
     * These are the same eight columns as the select list, in the same order that bindColumns
     * fills them.
     */
    private final static String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, Type=?, FileName=?, IsAudioDataLocal=?, LocalAudioData=?, StreamURL=?, BinaryDataURL=?";
    
    private CAudio audio;
    

    public AudioTable (Context context) 
    {
        super(context);
        // The organization ID comes from the application singleton at construction time.
        super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),tableName,primaryKeyColumnName,selectSQLSnippet,insertSQLSnippet,updateSQLSnippet);
    }

    /**
     * Merge insert or update of row based on related record ID.
     * 
     * @param  requestRecord Object of type CAudio to insert or update
     * @return True if the merge was successful; false otherwise
     */
    public boolean mergeRow (Object requestRecord)
    {
    	boolean result=false;
    	
    	// The result is true after any non-negative insert, or after an update that reports more
    	// than zero rows.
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
        audio = (CAudio)thisObj;
        
        // save the primaryKeyID
        primaryKeyID = audio.audioID;
        
        return super.insertRow(this);        
    }

    
    public int updateRow (Object thisObj)
    {
        // Unlike insertRow, this sets no primaryKeyID; the key is passed to updateRowByPKID
        // directly.
        audio = (CAudio)thisObj;
        
        return super.updateRowByPKID(this, audio.audioID);        
    }
    
    public int bindColumns (SQLiteStatement stmt, int offset)
    {
        int bindIndex = offset;
        
        // With offset 1, the eight values occupy indexes 1 to 8 and the method returns 9.
        super.bindString(bindIndex++, stmt, audio.targetTitle);
        super.bindString(bindIndex++, stmt, audio.targetDescription);
        // type is bound as an integer, and isAudioDataLocal goes through bindBoolean; all other
        // columns are strings.
        super.bindInt(bindIndex++, stmt, audio.type);
        super.bindString(bindIndex++, stmt, audio.fileName);
        super.bindBoolean(bindIndex++, stmt, audio.isAudioDataLocal);
        super.bindString(bindIndex++, stmt, audio.localAudioData);
        super.bindString(bindIndex++, stmt, audio.streamURL);
        super.bindString(bindIndex++, stmt, audio.binaryDataURL);
   
        return bindIndex;  // return the incremented index
    }
}
