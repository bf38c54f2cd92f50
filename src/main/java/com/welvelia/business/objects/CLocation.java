package com.welvelia.business.objects;

/**
 * This class contains location information for an object.
 * The object itself is the guide the location references.
 */
public class CLocation {
	public long locationID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public String publicReference = null;
	public String buildingName = null;
	public String floorName = null;
	public String roomName = null;
	public String otherName = null;
	public double longitude = 0;
	public double latitude = 0;
	/**
	 * The radius is an int, unlike the double coordinates; pinImageFN has no initialiser but still
	 * defaults to null.
	 */
	public int activeZoneRadius = 0;
	public long guideID = 0;
	public String pinImageFN;
	public long entityID = 0;
}
