/*
 * Holds one survey question record as public fields with no behavior.
 */
package com.welvelia.business.objects;

/**
 * Object that represents a question in a survey.
 */
public class CSurveyQuestion {
	
    public long surveyQuestionID = 0;
    public long organizationID = 0;
    public String targetTitle = null;
    public String targetDescription = null;
    public String publicReference = null;
    public String exportPublicReference = null;
    public int type = 0;
    public String subType = null;
    public String formatStyle = null;
    /**
     * minAnswer and maxAnswer both start at 0, and nothing here checks that min is at most max.
     */
    public int minAnswer = 0;
    public String minAnswerLabel = null;
    public int maxAnswer = 0;
    public String maxAnswerLabel = null;
    /**
     * enumeratedAnswers and jumpOnAnswers are single Strings, not lists.
     */
    public String enumeratedAnswers = null;
    public int questionSequence = 0;
    public String effectiveFromDate = null;
    public String effectiveToDate = null;
    public String jumpOnAnswers = null;
    public String skipButtonLabel = null;
    public long surveyPageID = 0;
    public long guideID = 0;
    /**
     * Jump and skip targets each have both a question ID and a page ID, all four starting at 0.
     */
    public long jumpToSurveyQuestionID = 0;
    public long jumpToSurveyPageID = 0;
    public long skipToSurveyQuestionID = 0;
    public long skipToSurveyPageID = 0;
    
}
