/*
 * Saves survey questions for the current organization through DatabaseHelper's prepared
 * statements. It binds twenty-three columns: texts, answer ranges and labels, effective dates, and
 * links to pages, guides and jump or skip targets. mergeRow tries insertRow and runs updateRow,
 * keyed by surveyQuestionID, only on a negative result. Both paths store the record in a field
 * before calling the base, because the base reads it back through bindColumns. The select snippet,
 * the update snippet and bindColumns must keep the same order, so adding a column means editing
 * all three plus the insert snippet.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CSurveyQuestion;

public class SurveyQuestionTable extends DatabaseHelper implements PrepStmtSupport
{
	private static final String tableName = "CM_SURVEYQUESTION";
	private static final String primaryKeyColumnName = "SurveyQuestionID";
	private static final String selectSQLSnippet = "TargetTitle, TargetDescription, publicReference, exportPublicReference, type, subType, formatStyle, maxAnswer, maxAnswerLabel, minAnswer, minAnswerLabel, enumeratedAnswers, skipButtonLabel, " +
			" questionSequence, effectiveFromDate, effectiveToDate, jumpOnAnswers, surveyPageID, guideID, jumpToSurveyQuestionID, jumpToSurveyPageID, skipToSurveyQuestionID, skipToSurveyPageID";
	/**
	 * Twenty-five placeholders: the key and organizationID, then the same twenty-three columns as
	 * the update snippet.
	 */
	private static final String insertSQLSnippet = "(SurveyQuestionID, organizationID, TargetTitle, TargetDescription, publicReference, exportPublicReference, type, subType, formatStyle, maxAnswer, " +
			"maxAnswerLabel, minAnswer, minAnswerLabel, enumeratedAnswers, skipButtonLabel, " +
			" questionSequence, effectiveFromDate, effectiveToDate, jumpOnAnswers, surveyPageID, guideID, jumpToSurveyQuestionID, jumpToSurveyPageID, skipToSurveyQuestionID, skipToSurveyPageID) values(?,?,?,?,? ,?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?,?,?,?,? )";
	private static final String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, publicReference=?, exportPublicReference=?, type=?, subType=?, formatStyle=?, maxAnswer=?, maxAnswerLabel=?, minAnswer=?, minAnswerLabel=?, enumeratedAnswers=?, skipButtonLabel=?, " +
			" questionSequence=?, effectiveFromDate=?, effectiveToDate=?, jumpOnAnswers=?, surveyPageID=?, guideID=?, jumpToSurveyQuestionID=?, jumpToSurveyPageID=?, skipToSurveyQuestionID=?, skipToSurveyPageID=?";
	private CSurveyQuestion surveyQuestion;

	//public constructors
	public SurveyQuestionTable(Context context)
	{
		super(context);
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), tableName, primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet, updateSQLSnippet);
	}
	
	//public methods
	public boolean mergeRow(CSurveyQuestion surveyQuestion)
	{
		long returnID = -1;
		int numRows = 0;
		
		// A result of 0 or more means the row was inserted; otherwise the same record is written
		// as an update.
		returnID = this.insertRow(surveyQuestion);
		if(returnID >= 0)
		   return true;
		
		numRows = this.updateRow(surveyQuestion);
		// Returns false only when the insert failed and the update wrote no row.
		if(numRows > 0)
			return true;
		else
			return false;
	}

	public long insertRow(CSurveyQuestion surveyQuestion)
	{
		this.surveyQuestion = surveyQuestion;
		// Set so the base insert can fill the key column.
		this.primaryKeyID = this.surveyQuestion.surveyQuestionID;
		return super.insertRow(this);
	}

	public int updateRow(CSurveyQuestion surveyQuestion)
	{
		this.surveyQuestion = surveyQuestion;
		return super.updateRowByPKID(this, this.surveyQuestion.surveyQuestionID);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int index)
	{
		// Positions run index..index+22 and the result is index+23; with index 1 the last ID lands
		// at 23 and 24 is returned.
		int updatedIndex = index;
		updatedIndex += 1; super.bindString(index, stmt, surveyQuestion.targetTitle);
		updatedIndex += 1; super.bindString(index+1, stmt, surveyQuestion.targetDescription);
		updatedIndex += 1; super.bindString(index+2, stmt, surveyQuestion.publicReference);
		updatedIndex += 1; super.bindString(index+3, stmt, surveyQuestion.exportPublicReference);
		// type, maxAnswer, minAnswer and questionSequence are bound as ints; the dates and
		// jumpOnAnswers go in as strings.
		updatedIndex += 1; super.bindInt(index+4, stmt, surveyQuestion.type);
		updatedIndex += 1; super.bindString(index+5, stmt, surveyQuestion.subType);
		updatedIndex += 1; super.bindString(index+6, stmt, surveyQuestion.formatStyle);
		updatedIndex += 1; super.bindInt(index+7, stmt, surveyQuestion.maxAnswer);
		updatedIndex += 1; super.bindString(index+8, stmt, surveyQuestion.maxAnswerLabel);
		updatedIndex += 1; super.bindInt(index+9, stmt, surveyQuestion.minAnswer);
		updatedIndex += 1; super.bindString(index+10, stmt, surveyQuestion.minAnswerLabel);
		updatedIndex += 1; super.bindString(index+11, stmt, surveyQuestion.enumeratedAnswers);
		updatedIndex += 1; super.bindString(index+12, stmt, surveyQuestion.skipButtonLabel);
		updatedIndex += 1; super.bindInt(index+13, stmt, surveyQuestion.questionSequence);
		updatedIndex += 1; super.bindString(index+14, stmt, surveyQuestion.effectiveFromDate);
		updatedIndex += 1; super.bindString(index+15, stmt, surveyQuestion.effectiveToDate);
		updatedIndex += 1; super.bindString(index+16, stmt, surveyQuestion.jumpOnAnswers);
		// The last six values are IDs bound through bindID, matching the trailing ID columns of
		// the snippets.
		updatedIndex += 1; super.bindID(index+17, stmt, surveyQuestion.surveyPageID);
		updatedIndex += 1; super.bindID(index+18, stmt, surveyQuestion.guideID);
		updatedIndex += 1; super.bindID(index+19, stmt, surveyQuestion.jumpToSurveyQuestionID);
		updatedIndex += 1; super.bindID(index+20, stmt, surveyQuestion.jumpToSurveyPageID);
		updatedIndex += 1; super.bindID(index+21, stmt, surveyQuestion.skipToSurveyQuestionID);
		updatedIndex += 1; super.bindID(index+22, stmt, surveyQuestion.skipToSurveyPageID);
		return updatedIndex;
	}
}
