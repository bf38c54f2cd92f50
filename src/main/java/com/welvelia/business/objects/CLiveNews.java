package com.welvelia.business.objects;

/**
 * This class holds the record which represents a single instance of
 * a page of information being pushed to the app, with an optional
 * associated menu item.
 */
public class CLiveNews {
	public long liveNewsID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public int eventType = 0;
	public long menuItemID = 0;
	public String liveDateTime = null;
	/**
	 * The two registration flags are separate and both default to false, so "required" and
	 * "registered" can disagree.
	 */
	public boolean userRegistrationRequired = false;
	public boolean isUserRegistered = false;
	public long programRevisionNumber = 0;
	public String webPageURL = null;
}
