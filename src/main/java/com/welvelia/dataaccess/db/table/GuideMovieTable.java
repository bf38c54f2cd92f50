/*
 * Inserts guide-to-movie link rows into CM_GUIDE_CM_MOVIE, the same way the audio link table
 * works. The guide ID goes through primaryKeyID and bindColumns supplies MovieID, title and
 * description. It registers no organization ID and no update list, so only inserts are offered.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CGuideMovie;

public class GuideMovieTable extends DatabaseHelper implements PrepStmtSupport {
	private CGuideMovie guideMovie;
	
	
	private static final String tableName = "CM_GUIDE_CM_MOVIE";
	private static final String primaryKeyColumnName = "GuideID";
	private static final String selectSQLSnippet = "GuideID, MovieID, TargetTitle, TargetDescription";
	
	/**
	 * The four placeholders begin with GuideID, which is not bound here; bindColumns covers the
	 * last three.
	 */
	private static final String insertSQLSnippet = "(GuideID, MovieID, TargetTitle, TargetDescription) values(?,?,?,?)";

	private static final String updateSQLSnippet = null;

	public GuideMovieTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(0L, //No OrganizationID for this one
								  		tableName, 
								  		primaryKeyColumnName, 
								  		selectSQLSnippet, 
								  		insertSQLSnippet,
								  		updateSQLSnippet);
	}

	
	public long insertRow(CGuideMovie rowObject) {
		this.guideMovie = rowObject;
		
	    // The guide ID is the key of the link. Several movies per guide would share this value.
	    this.primaryKeyID = guideMovie.guideID;
		 		 
		return super.insertRow(this);
	}

	@Override
	public int bindColumns(SQLiteStatement stmt, int colIdx)
	{
		//Order is critical
		super.bindID(colIdx++, stmt, guideMovie.movieID);
		super.bindString(colIdx++, stmt, guideMovie.targetTitle);
		super.bindString(colIdx++, stmt, guideMovie.targetDescription);
		return colIdx;
	}


}
