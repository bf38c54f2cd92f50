package com.welvelia.business.objects;

/**
 * This table holds the mapping between programs and moreMenu records
 */
public class CProgramMoreMenu {
	public long programID = 0;
	public long gpMenuItemID = 0;
    /**
     * Points at another gpMenuItem, so items can nest; it is 0 by default.
     */
    public long parentGPMenuItemID = 0;
    public int targetSequence = 0;
}
