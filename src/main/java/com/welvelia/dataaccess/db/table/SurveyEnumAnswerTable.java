/*
 * Saves survey enum answers for the current organization, each tied to a survey question ID,
 * through DatabaseHelper's prepared statements. mergeRow tries an insert first and, on a negative
 * result, an update keyed by surveyEnumAnswerID. insertRow and updateRow both keep the record in a
 * field that the base reads back through bindColumns, so that field must be set before each base
 * call.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyEnumAnswer;

public class SurveyEnumAnswerTable extends DatabaseHelper implements PrepStmtSupport
{
	private static final String tableName = "CM_SURVEYENUMANSWER";
	private static final String primaryKeyColumnName = "SurveyEnumAnswerID";
	private static final String selectSQLSnippet = "EnumAnswer, PreviousResponseCondition, ResponseNumber, JumpOnAnswer, surveyQuestionID";
	/**
	 * These two snippets and the record field have package visibility, unlike the select snippet;
	 * the insert lists the key and organizationID before the five columns bound in bindColumns.
	 */
	static final String insertSQLSnippet = "(SurveyEnumAnswerID, organizationID, EnumAnswer, PreviousResponseCondition, ResponseNumber, JumpOnAnswer, surveyQuestionID) values(?,?,?,?,?,?,?)";
	static final String updateSQLSnippet = "EnumAnswer=?, PreviousResponseCondition=?, ResponseNumber=?, JumpOnAnswer=?, surveyQuestionID=?";
	CSurveyEnumAnswer surveyEnumAnswer;

	//public constructors
	public SurveyEnumAnswerTable(Context context)
	{
		super(context);
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}
	
	//public methods
	public boolean mergeRow(CSurveyEnumAnswer surveyEnumAnswer)
	{
		long returnID = -1;
		int numRows = 0;
		
		returnID = this.insertRow(surveyEnumAnswer);
		if(returnID >= 0)
		   return true;
		
		numRows = this.updateRow(surveyEnumAnswer);
		// True when either step wrote a row; false only when the insert failed and no row matched
		// the ID.
		if(numRows > 0)
			return true;
		else
			return false;
	}

	public long insertRow(CSurveyEnumAnswer surveyEnumAnswer)
	{
		this.surveyEnumAnswer = surveyEnumAnswer;
		this.primaryKeyID = this.surveyEnumAnswer.surveyEnumAnswerID;
		return super.insertRow(this);
	}

	public int updateRow(CSurveyEnumAnswer surveyEnumAnswer)
	{
		this.surveyEnumAnswer = surveyEnumAnswer;
		return super.updateRowByPKID(this, this.surveyEnumAnswer.surveyEnumAnswerID);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int index)
	{
		// Five values at index..index+4; the returned index is index+5, so 1 yields 6.
		int updatedIndex = index;
		updatedIndex += 1; super.bindString(index, stmt, surveyEnumAnswer.enumAnswer);
		updatedIndex += 1; super.bindString(index+1, stmt, surveyEnumAnswer.previousResponseCondition);
		updatedIndex += 1; super.bindInt(index+2, stmt, surveyEnumAnswer.responseNumber);
		updatedIndex += 1; super.bindBoolean(index+3, stmt, surveyEnumAnswer.jumpOnAnswer);
		updatedIndex += 1; super.bindID(index+4, stmt, surveyEnumAnswer.surveyQuestionID);
		return updatedIndex;
	}
}
