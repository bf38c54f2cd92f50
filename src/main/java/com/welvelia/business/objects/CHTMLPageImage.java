package com.welvelia.business.objects;

/**
 * Links the association between an htmlPage and images used by the page
 */
public class CHTMLPageImage {
	
	/**
	 * Links one image to one page; a page with several images needs several instances.
	 */
	public long htmlPageID = 0;
	public String imageFN = null;

}
