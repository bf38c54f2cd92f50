package com.welvelia.business.objects;

/**
 * This class defines the possible map sections that are
 * displayed within the app map screen.
 */
public class CMapSection {
	
	/**
	 * Two separate sentinel strings; code comparing a section against them must check both forms.
	 */
	public static final String SHOW_ALL_ALL = "ALL";
	public static final String SHOW_ALL_9999 = "9999";
	
	/**
	 * Every argument is stored unchecked.
	 */
	public CMapSection(String myName, int mySFI, int myXCoord, int myYCoord, int myLevel) {
		name = myName;
		sfi = mySFI;
		xCoord = myXCoord;
		yCoord = myYCoord;
		level = myLevel;
	}
	public String name;
	public int sfi;
	public int xCoord;
	public int yCoord;
	public int level;

}
