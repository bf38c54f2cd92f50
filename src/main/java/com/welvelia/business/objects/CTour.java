package com.welvelia.business.objects;

import java.util.Vector;

/**
 * This class holds a tour along with the objects that make it up.
 */
public class CTour {
	
	public long tourID = 0;
	public long organizationID = 0;
	public int estimatedTourLength = 0;
	public String tags = null;
	public double longitude = 0;
	public double latitude = 0;
	public int activeZoneRadius = 0;
	public long guideID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	/**
	 * Starts null, not empty, so check it before iterating the tour's objects.
	 */
	public Vector<CTourObject> tourObjectVector = null;
	
}
