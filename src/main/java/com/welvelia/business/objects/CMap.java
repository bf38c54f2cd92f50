package com.welvelia.business.objects;

import java.util.Vector;

/**
 * One wayfinding map: its origin, axis scale, zoom, and its levels, POI filters, POIs and sections.
 */
public class CMap {
	public String originType;
	public int xNumDivs;
	public int yNumDivs;
	public double metersPerDiv;
	public double defaultZoomScale;
	public Vector<CMapLevel> mapLevels;
	public Vector<CMapPOIFilter> mapPOIFilters;
	public Vector<CMapPOI> mapPOIs;
	public Vector<CMapSection> mapSections;

	public CMap(String originType, int xNumDivs, int yNumDivs, double metersPerDiv, double defaultZoomScale) {
		this.originType = originType;
		this.xNumDivs = xNumDivs;
		this.yNumDivs = yNumDivs;
		this.metersPerDiv = metersPerDiv;
		this.defaultZoomScale = defaultZoomScale;
	}

	public void setMapLevels(Vector<CMapLevel> levels) { mapLevels = levels; }
	public void setMapPOIFilters(Vector<CMapPOIFilter> filters) { mapPOIFilters = filters; }
	public void setMapPOIs(Vector<CMapPOI> pois) { mapPOIs = pois; }
	public void setMapSections(Vector<CMapSection> sections) { mapSections = sections; }
}
