package com.welvelia.business.objects;

/**
 * This table holds the map between a tourMenuItem and program. 
 */
public class CProgramTourMenu {
	public long programID = 0;
	public long tourMenuItemID = 0;
	/**
	 * Orders tour menu items within the program; it defaults to 0.
	 */
	public int targetSequence = 0;
}
