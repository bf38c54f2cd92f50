package com.welvelia.business.objects;

/**
 * This table holds the map between an introPage and program.
 */
public class CProgramIntroPage {
	public long programID = 0;
	public long introPageID = 0;
	public int targetSequence = 0;
	/**
	 * Set on the program mapping, not on the introPage, so it can differ per program.
	 */
	public boolean menuItemOnly = false;
}
