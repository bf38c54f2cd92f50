package com.welvelia.business.objects;

/**
 * Object class that holds the full list of available movies associated with the individual GP menu items
 */
public class CMovie {
	
	public long movieID = 0;
	public long organizationID = 0;
	public String mediaType = null;
	public String fileName = null;
	public String localMovieData = null;
	public int type = 0;
	public String streamURL = null;
	public String binaryDataURL = null;
	public String targetTitle = null;
	public String targetDescription = null;
	public boolean isMovieDataLocal = false;
	/**
	 * Availability per definition is a string, not a boolean, so compare the text itself.
	 */
	public String lowDefAvail = null;
	public String medDefAvail = null;
	public String highDefAvail = null;
	

}
