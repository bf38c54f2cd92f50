/*
 * Holds one guide record as public mutable fields with no behavior; callers read and write the
 * fields directly, and both media lists start as null rather than empty.
 */
package com.welvelia.business.objects;

import java.util.Vector;

/**
 * Object class that holds in-depth information on particular items from the tour
 */
public class CGuide {

	public long guideID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public int type = 0;
	public String tags = null;
	public String showURL = null;
	public boolean useEmbeddedBrowser = false;
	public long htmlPageID = 0;
	public String imageFN = null;
	public Vector<CGuideAudio> audioList = null;
	public Vector<CGuideMovie> movieList = null;
	/**
	 * Lacking initializers, these three take Java defaults of false and 0.0.
	 */
	public boolean startSlideShow;
	public boolean onlyAllowFlickThru;
	public double overrideSlideShowDelay;

}
