/*
 * Saves surveys for the current organization through DatabaseHelper's prepared statements, with
 * titles, a public reference, a list-exclusion flag, effective dates and a guide ID. mergeRow
 * tries insertRow first and calls updateRow, keyed by surveyID, only on a negative insert result.
 * The record is kept in a field that is set before each base call, because the base reads it back
 * through bindColumns.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurvey;

public class SurveyTable extends DatabaseHelper implements PrepStmtSupport
{
	private static final String tableName = "CM_SURVEY";
	private static final String primaryKeyColumnName = "SurveyID";
	private static final String selectSQLSnippet = "TargetTitle, TargetDescription, PublicReference, ExcludeFromList, EffectiveFromDate, EffectiveToDate, GuideID";
	private static final String insertSQLSnippet = "(SurveyID, organizationID, TargetTitle, TargetDescription, PublicReference, ExcludeFromList, EffectiveFromDate, EffectiveToDate, GuideID) values(?,?,?,?,?,?,?,?,?)";
	private static final String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, PublicReference=?, ExcludeFromList=?, EffectiveFromDate=?, EffectiveToDate=?, GuideID=?";
	private CSurvey survey;

	//public constructors
	public SurveyTable(Context context)
	{
		super(context);
		// The organization ID is taken from the application settings when this object is
		// constructed.
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}
	
	//public methods
	public boolean mergeRow(CSurvey survey)
	{
		long returnID = -1;
		int numRows = 0;
		
		returnID = this.insertRow(survey);
		if(returnID >= 0)
		   return true;
		
		// Reached only when the insert returned a negative ID; false means no row with this
		// surveyID was changed.
		numRows = this.updateRow(survey);
		if(numRows > 0)
			return true;
		else
			return false;
	}

	public long insertRow(CSurvey survey)
	{
		this.survey = survey;
		this.primaryKeyID = this.survey.surveyID;
		return super.insertRow(this);
	}

	public int updateRow(CSurvey survey)
	{
		this.survey = survey;
		return super.updateRowByPKID(this, this.survey.surveyID);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int index)
	{
		// Seven values at index..index+6 in select-snippet order; returns index+7, so 2 gives 9.
		int updatedIndex = index;
		updatedIndex += 1; super.bindString(index, stmt, survey.targetTitle);
		updatedIndex += 1; super.bindString(index+1, stmt, survey.targetDescription);
		updatedIndex += 1; super.bindString(index+2, stmt, survey.publicReference);
		// excludeFromList goes through bindBoolean, while the dates stay strings.
		updatedIndex += 1; super.bindBoolean(index+3, stmt, survey.excludeFromList);
		updatedIndex += 1; super.bindString(index+4, stmt, survey.effectiveFromDate);
		updatedIndex += 1; super.bindString(index+5, stmt, survey.effectiveToDate);
		updatedIndex += 1; super.bindID(index+6, stmt, survey.guideID);
		return updatedIndex;
	}
}
