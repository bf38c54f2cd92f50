package com.welvelia.business.objects;

/**
 * This class defines the possible POI filters that are
 * displayed within the app map screen.
 */
public class CMapPOIFilter {
	
	/**
	 * Reserved codes ALL = -1 and CLEAR = 0; other filter codes must avoid both to stay distinct.
	 */
	public static final int ALL = -1;
	public static final int CLEAR = 0;
	
	public CMapPOIFilter(String myName, int myFilter) {
		name = myName;
		filter = myFilter;
	}
	public String name;
	public int filter;
	

}
