package com.welvelia.business.objects;

/**
 * This class converts database representation of the
 * mapping between banner and program.
 */
public class CProgramBanner {
	/**
	 * No sequence field, so banners for a program carry no order here.
	 */
	public long programID = 0;
	public long bannerID = 0;
}
