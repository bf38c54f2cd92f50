package com.welvelia.business.objects;

/**
 * This class holds the possible answer choices for a survey
 * question all of which are enumerated.
 * Effectively, this table is a 1:M child of surveyQuestion
 * table.
 */
public class CSurveyEnumAnswer {
	public long surveyEnumAnswerID = 0;
	public long organizationID = 0;
	public String enumAnswer = null;
	/**
	 * The condition is free text; responseNumber and jumpOnAnswer default to 0 and false.
	 */
	public String previousResponseCondition = null;
	public int responseNumber = 0;
	public boolean jumpOnAnswer = false;
	public long surveyQuestionID = 0;
	
}
