/*
 * Plain data holder for one activity record, with public mutable fields and no methods. Numbers
 * default to zero, flags to false and strings and references to null. Every reader and writer
 * therefore sets and checks these fields directly, and null means a value was never filled in.
 */
package com.welvelia.business.objects;

public class CActivity {
	public long activityID=0;
	public long organizationID=0;
	public String targetTitle=null;
	public String targetDescription=null;
	public String thumbnailImageFN=null;
	public String backgroundImageFN=null;
	public String tags=null;
	public String backgroundColor=null;
	public String overrideTextColor=null;
	public int eventType=0;
	public boolean selected=false;
	public boolean importedIntoCalendar=false;
	public long locationID=0;
	public long guideID=0;
	public long tourID=0;
	public String url=null;
	public String ticketURL=null;
	public boolean useEmbeddedBrowser=false;
	public String startTime=null;
	public String endTime=null;
	public int recurringDays_SMTWTFS=0;
	public String inactiveFromDate=null;
	public String inactiveToDate=null;
	public String activityDate=null;
	public double latitude=0;
	public double longitude=0;
	public int activeZoneRadius=0;
	public String effectiveFromDate=null;
	public String effectiveToDate=null;
	public boolean suppressText=false;
	public String overrideDateTimeText=null;
	public int numDays=0;
	public boolean isPrivate=false;
	public String twitterHashTag=null;
	
	/**
	 * Both default to 0 or null like the rest and are set only by whatever code fills this record.
	 */
	public long objectID=0;
	public String publicReference=null;
}
