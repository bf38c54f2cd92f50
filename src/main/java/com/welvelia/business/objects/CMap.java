package com.welvelia.business.objects;

import java.util.Vector;

/**
 * This class holds one wayfinding map configuration: the origin and axis scale of its grid, its
 * default zoom, and the levels, POI filters, POIs and sections that are displayed within the app
 * map screen.
 */
public class CMap {

	public CMap(String myOriginType, int myXNumDivs, int myYNumDivs, double myMetersPerDiv, double myDefaultZoomScale) {
		originType = myOriginType;
		xNumDivs = myXNumDivs;
		yNumDivs = myYNumDivs;
		metersPerDiv = myMetersPerDiv;
		defaultZoomScale = myDefaultZoomScale;
	}

	public void setMapLevels(Vector<CMapLevel> myMapLevels) {
		mapLevels = myMapLevels;
	}

	public void setMapPOIFilters(Vector<CMapPOIFilter> myMapPOIFilters) {
		mapPOIFilters = myMapPOIFilters;
	}

	public void setMapPOIs(Vector<CMapPOI> myMapPOIs) {
		mapPOIs = myMapPOIs;
	}

	public void setMapSections(Vector<CMapSection> myMapSections) {
		mapSections = myMapSections;
	}

	public String originType;
	public int xNumDivs;
	public int yNumDivs;
	public double metersPerDiv;
	public double defaultZoomScale;
	public Vector<CMapLevel> mapLevels;
	public Vector<CMapPOIFilter> mapPOIFilters;
	public Vector<CMapPOI> mapPOIs;
	public Vector<CMapSection> mapSections;

}
