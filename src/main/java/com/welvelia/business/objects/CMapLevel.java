package com.welvelia.business.objects;

/**
 * This class defines the possible map levels that are
 * displayed within the app map screen.
 */
public class CMapLevel {

	/**
	 * Stores the arguments as given; a null name is not checked.
	 */
	public CMapLevel(String myName, int myLevel) {
		name = myName;
		level = myLevel;
	}
	
	public String name;
	public int level;
	
}
