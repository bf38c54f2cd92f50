package com.welvelia.business.objects;

/**
 * One tab (CM_TAB) of a tab bar. type: 1 tour menu, 2 general menu, 3 object.
 */
public class CTab {
	public long tabID;
	public long organizationID;
	public String targetTitle;
	public String targetDescription;
	public String icon;
	public int type;
	public int targetSequence;
	public long tabBarID;
	public boolean showBanner;
	public String menuItemStyle;
	public String buttonArea;
	public int menuFormatType;
	public long bannerID;
	public String customTitleBackgroundImageFN;
	public String buttonImageFN;
	public String backgroundImageFN;
	public String foregroundImageFN;
	public boolean suppressTitleSubtitleText;
}
