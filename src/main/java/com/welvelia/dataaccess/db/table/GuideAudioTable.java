/*
 * Inserts guide-to-audio link rows into CM_GUIDE_CM_AUDIO. The guide ID is held as the primary
 * key, and bindColumns supplies the audio ID and two text columns. No organization ID and no
 * update list are registered, so this class offers an insert path only.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CGuideAudio;

public class GuideAudioTable extends DatabaseHelper implements PrepStmtSupport {
	/**
	 * Link row being inserted, read later by bindColumns.
	 */
	private CGuideAudio guideAudio;
	
	
	private static final String tableName = "CM_GUIDE_CM_AUDIO";
	private static final String primaryKeyColumnName = "GuideID";
	private static final String selectSQLSnippet = "GuideID, AudioID, TargetTitle, TargetDescription";
	
	/**
	 * There are four placeholders. GuideID comes first and is not bound by bindColumns, which
	 * fills the remaining three.
	 */
	private static final String insertSQLSnippet = "(GuideID, AudioID, TargetTitle, TargetDescription) values(?,?,?,?)";

	private static final String updateSQLSnippet = null;

	public GuideAudioTable(Context context) {
		super(context);
		// 0L is passed because the column lists contain no organization column.
		super.initPreparedStatementInfo(0L, //No OrganizationID for this one
								  		GuideAudioTable.tableName, 
								  		GuideAudioTable.primaryKeyColumnName, 
								  		GuideAudioTable.selectSQLSnippet, 
								  		GuideAudioTable.insertSQLSnippet,
								  		GuideAudioTable.updateSQLSnippet);
	}

	
	public long insertRow(CGuideAudio rowObject) {
		this.guideAudio = rowObject;
		
	    // GuideID travels through primaryKeyID rather than through bindColumns.
	    this.primaryKeyID = guideAudio.guideID;
		 		 
		return super.insertRow(this);
	}

	@Override
	public int bindColumns(SQLiteStatement stmt, int colIdx)
	{
		//Order is critical
		super.bindID(colIdx++, stmt, guideAudio.audioID);
		super.bindString(colIdx++, stmt, guideAudio.targetTitle);
		super.bindString(colIdx++, stmt, guideAudio.targetDescription);
		return colIdx;
	}


}
