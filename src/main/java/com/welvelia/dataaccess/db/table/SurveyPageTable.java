/*
 * Saves survey pages, each with a page sequence and a parent survey ID, for the current
 * organization through DatabaseHelper's prepared statements. mergeRow inserts first and updates by
 * surveyPageID only if the insert result is negative. The record is held in a field so the base
 * class can bind its values through bindColumns.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyPage;

public class SurveyPageTable extends DatabaseHelper implements PrepStmtSupport
{
	private static final String tableName = "CM_SURVEYPAGE";
	private static final String primaryKeyColumnName = "SurveyPageID";
	private static final String selectSQLSnippet = "TargetTitle, TargetDescription, PageSequence, SurveyID";
	static final String insertSQLSnippet = "(SurveyPageID, organizationID, TargetTitle, TargetDescription, PageSequence, SurveyID) values(?,?,?,?,?,?)";
	static final String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, PageSequence=?, SurveyID=?";
	CSurveyPage surveyPage;

	//public constructors
	public SurveyPageTable(Context context)
	{
		super(context);
		// The organization ID comes from the application settings at construction time.
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}
	
	//public methods
	public boolean mergeRow(CSurveyPage surveyPage)
	{
		long returnID = -1;
		int numRows = 0;
		
		returnID = this.insertRow(surveyPage);
		if(returnID >= 0)
		   return true;
		
		numRows = this.updateRow(surveyPage);
		if(numRows > 0)
			return true;
		else
			return false;
	}

	public long insertRow(CSurveyPage surveyPage)
	{
		this.surveyPage = surveyPage;
		// The inherited primaryKeyID supplies the key for the insert; updateRow passes the ID
		// directly instead.
		this.primaryKeyID = this.surveyPage.surveyPageID;
		return super.insertRow(this);
	}

	public int updateRow(CSurveyPage surveyPage)
	{
		this.surveyPage = surveyPage;
		return super.updateRowByPKID(this, this.surveyPage.surveyPageID);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int index)
	{
		// Four values in select-snippet order, at index..index+3; returns index+4, so 2 gives 6.
		int updatedIndex = index;
		updatedIndex += 1; super.bindString(index, stmt, surveyPage.targetTitle);
		updatedIndex += 1; super.bindString(index+1, stmt, surveyPage.targetDescription);
		updatedIndex += 1; super.bindInt(index+2, stmt, surveyPage.pageSequence);
		updatedIndex += 1; super.bindID(index+3, stmt, surveyPage.surveyID);
		return updatedIndex;
	}
}
