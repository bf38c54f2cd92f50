package com.welvelia.business.objects;

/**
 * One point of interest on a map; pinColor is one of RED BLU BLK PPL YEL WHT GRN.
 */
public class CMapPOI {
	private static int nextID = 1;
	public int id;
	public String name;
	public String description;
	public int filter;
	public String pinColor;
	public int xCoord;
	public int yCoord;
	public int level;
	public boolean isPOI;

	public CMapPOI(String name, String description, int filter, String pinColor, int xCoord, int yCoord, int level, boolean isPOI) {
		this.id = nextID++;
		this.name = name;
		this.description = description;
		this.filter = filter;
		this.pinColor = pinColor;
		this.xCoord = xCoord;
		this.yCoord = yCoord;
		this.level = level;
		this.isPOI = isPOI;
	}
}
