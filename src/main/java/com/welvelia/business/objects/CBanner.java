/*
 * Plain data holder for one banner: sponsor, image and click-through strings, display rules,
 * effective dates as strings, a position with an integer zone radius, and an event type, with no
 * behavior.
 */
package com.welvelia.business.objects;

public class CBanner{
	
	public long bannerID=0;
	public long organizationID=0;
	public String sponsorName=null;
	public String bannerImage=null;
	public String clickThruURL=null;
	public boolean useEmbeddedBrowser=false;
	public int type=0;
	public String displayRules=null;
	public String effectiveFromDate=null;
	public String effectiveToDate=null;
	public double longitude=0;
	public double latitude=0;
	public int activeZoneRadius=0;
	public int eventType=0;
	public String showOnVersionsLowerThan=null;
	public long guideID=0;
	
}
