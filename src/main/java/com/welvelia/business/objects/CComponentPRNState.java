/*
 * Plain data holder for one component's program revision number, keyed by organization, program
 * and component name, with no behavior beyond its name constants.
 */
package com.welvelia.business.objects;

public class CComponentPRNState{
	
	/**
	 * All ids and programRevisionNumber default to 0 and the strings to null, so an unfilled
	 * record reads as revision 0.
	 */
	public long componentPRNStateID=0;
	public long organizationID=0;
	public long programID=0;
	public String componentName=null;
	public long programRevisionNumber=0;	
	public String lastUpdatedDateTime=null;
	
	/* Constant Component Names */
	
	public static final String CompNameIntroPages = "INTROPAGES"; 
	public static final String CompNameGuides = "GUIDES"; 
	public static final String CompNameArtists = "ARTISTS"; 
	public static final String CompNamePlayers = "PLAYERS"; 
	public static final String CompNameObjects = "OBJECTS"; 
	public static final String CompNameLocations = "LOCATIONS"; 
	public static final String CompNameTours = "TOURS"; 
	public static final String CompNamePhotoGallery = "PHOTOGALLERY"; 
	public static final String CompNameGPMenuItemHTMLPages = "GPMENUITEMHTMLPAGES"; 
	public static final String CompNameIntroPagesHTMLPages = "INTROPAGESHTMLPAGES";
	public static final String CompNameGuidesHTMLPages = "GUIDESHTMLPAGES";
	public static final String CompNameObjectHTMLPages = "OBJECTSHTMLPAGES";
	public static final String CompNameBanners = "BANNERS";
	
	/**
	 * These names are plain strings like the ones above; componentName is an ordinary String, so
	 * nothing in this class limits it to this list.
	 */
	public static final String CompNameGPMenuItems = "GPMENUITEMS"; 
	public static final String CompNameActivity = "ACTIVITY"; 
	public static final String CompNameSurveys = "SURVEYS"; 
	public static final String CompNameTabBars = "TABBARS"; 
}
