package com.welvelia.business.objects;

/**
 * Object class that pairs Guide Movie items with the appropriate Guide items
 */
public class CGuideMovie {

	/**
	 * No initialisers, so the IDs default to 0 and the titles to null.
	 */
	public long guideID;
	public long movieID;
	public String targetTitle;
	public String targetDescription;

}
