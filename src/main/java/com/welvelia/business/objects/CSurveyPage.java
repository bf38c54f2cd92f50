package com.welvelia.business.objects;

/**
 * Object class that represents a page within a survey.
 */
public class CSurveyPage {
	
	public long surveyPageID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	/**
	 * Orders pages within the survey named by surveyID.
	 */
	public int pageSequence = 0;
	public long surveyID = 0;

}
