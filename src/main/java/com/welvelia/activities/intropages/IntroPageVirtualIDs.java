package com.welvelia.activities.intropages;

/**
 *Class containing the Virtual Intro pages Ids
 *
 **/
public class IntroPageVirtualIDs 
{
	/**
	 * Fixed negative IDs. Keep WELCOME_PAGE and TABBAR distinct from each other.
	 */
	public static final long WELCOME_PAGE = -9999;
	public static final long TABBAR = -9998;
}
