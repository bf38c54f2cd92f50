package com.welvelia.business.objects;

/**
 * Object that represents the survey object that can be manually accessed by the user
 */
public class CSurvey {
	
	public long surveyID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public String publicReference = null;
	public boolean excludeFromList = false;
	/**
	 * Dates are strings; nothing here checks that the from date precedes the to date.
	 */
	public String effectiveFromDate = null;
	public String effectiveToDate = null;
	public long guideID = 0;
	
	

}
