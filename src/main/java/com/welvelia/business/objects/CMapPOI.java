package com.welvelia.business.objects;

/**
 * This class defines one pin that is displayed within the app map screen: a point of interest
 * (isPOI) or a location. pinColor is one of RED, BLU, BLK, PPL, YEL, WHT or GRN.
 */
public class CMapPOI {

	private static int lastID = 0;

	/**
	 * Each POI gets the next id, so ids are unique and never 0.
	 */
	public CMapPOI(String myName, String myDescription, int myFilter, String myPinColor, int myXCoord, int myYCoord, int myLevel, boolean myIsPOI) {
		id = ++lastID;
		name = myName;
		description = myDescription;
		filter = myFilter;
		pinColor = myPinColor;
		xCoord = myXCoord;
		yCoord = myYCoord;
		level = myLevel;
		isPOI = myIsPOI;
	}
	public int id;
	public String name;
	public String description;
	public int filter;
	public String pinColor;
	public int xCoord;
	public int yCoord;
	public int level;
	public boolean isPOI;

}
