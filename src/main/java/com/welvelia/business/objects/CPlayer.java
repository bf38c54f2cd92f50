/*
 * Holds one player record as public fields with no behavior.
 */
package com.welvelia.business.objects;

/**
 * Object class that holds the full list of available people that exist under individual GP menu items
 */
public class CPlayer {
	
	public long playerID = 0;
	public long organizationID = 0;
	public String lastName = null;
	public String firstName = null;
	/**
	 * Number, dates, weight and height are all kept as text, so no numeric or date parsing happens
	 * here.
	 */
	public String playerNumber = null;
	public String birthDate = null;
	public String joinedTeamDate = null;
	public String homeTown = null;
	public String college = null;
	public String positionCategory = null;
	public String position = null;
	public String weight = null;
	public String height = null;
	public String blogURL = null;
	public String statsURL = null;
	public String tags = null;
	public String otherInfo = null;
	public String thumbnailImageFN = null;
	public long guideID = 0;
	/**
	 * These four custom fields carry no labels of their own; CProgram holds
	 * playerCustomField1Label through playerCustomField4Label with matching numbers.
	 */
	public String customField1 = null;
	public String customField2 = null;
	public String customField3 = null;
	public String customField4 = null;
	public String customButtonImageFN = null;
    
}
