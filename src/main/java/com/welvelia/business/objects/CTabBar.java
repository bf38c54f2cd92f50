package com.welvelia.business.objects;

/**
 * One tab bar (CM_TABBAR) of the organisation.
 */
public class CTabBar {
	public long tabBarID;
	public long organizationID;
	public String name;
}
