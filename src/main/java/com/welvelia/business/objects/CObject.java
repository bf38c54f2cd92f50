package com.welvelia.business.objects;

/**
 * This class is one of the most central
 * data definitions. It is a basic object
 * that represents a single cell in a grid.
 * Some more key points:
 * 		- all descriptive attributes and any
 * exported/emailable data are in this class
 * along with an optional GPS latitude and longitude
 * 		- A CObject can be in many programs so
 * CObject objects are part of many CProgram
 *      - A CObject can have multiple Guide children
 */
public class CObject {
	public long objectID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public String publicReference = null;
	public String tags = null;
	/**
	 * Coordinates default to 0, which is a real position, so 0,0 cannot mark a missing location.
	 */
	public double longitude = 0;
	public double latitude = 0;
	public int activeZoneRadius = 0;
	public long guideID = 0;
	public long locationID = 0;
	public long artistID = 0;
	/**
	 * dates, medium and size are free text, not parsed values.
	 */
	public String dates = null;
	public String medium = null;
	public String thumbnailImageFN = null;
	public String imageFN = null;
	public String otherInfo = null;
	public String size = null;
	public boolean suppressDefaultLabels = false;
	public String objectPageCustomTitle = null;
	public String alternateImageFN = null;
    public long htmlPageID = 0;
    public String directions = null;
    /**
     * Defaults to false until set.
     */
    public boolean isInMyTour = false;
	public String sortBy = null;
    public String pdfFN = null;

}
