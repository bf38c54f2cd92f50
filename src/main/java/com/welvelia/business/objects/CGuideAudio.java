package com.welvelia.business.objects;

/**
 * Object class that pairs Guide Audio items with the appropriate Guide items
 */
public class CGuideAudio {

	/**
	 * No initialisers, so the IDs default to 0 and the titles to null.
	 */
	public long guideID;
	public long audioID;
	public String targetTitle;
	public String targetDescription;

}
