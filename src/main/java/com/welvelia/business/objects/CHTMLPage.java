package com.welvelia.business.objects;

/**
 * Object class that stores information on the HTML page that needs to be
 * displayed to the mobile user as well the HTML code itself
 */
public class CHTMLPage {
	
	public long htmlPageID = 0;
	public String mediaType = null;
	public long organizationID = 0;
	public String fileName = null;
	/**
	 * The page markup is held inline as one string and starts null, so check it before rendering.
	 */
	public String htmlData = null;
	public long backgroundImageID = 0;	
	public long htmlPageImages = 0;
    
}
