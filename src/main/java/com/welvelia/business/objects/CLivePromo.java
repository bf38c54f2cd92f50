package com.welvelia.business.objects;

/**
 * This class holds the instances a livePromo record which
 * represents a single instance of an
 * introPage being pushed to the app
 */
public class CLivePromo {
	public long livePromoID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public int eventType = 0;
	public long promoIntroPageID = 0;
	/**
	 * Validity is an int count of seconds, 0 by default; the revision number is a separate long.
	 */
	public int numSecsPromoValid = 0;
	public String liveDateTime = null;
	public boolean userRegistrationRequired = false;
	public boolean isUserRegistered = false;
	public long programRevisionNumber = 0;
}
