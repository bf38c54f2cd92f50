/*
 * Holds one tour menu item as public fields with no behavior.
 */
package com.welvelia.business.objects;

/**
 * This class holds a tour menu item.
 */
public class CTourMenuItem {
	public long tourMenuItemID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public int type = 0;
	public String presetTag = null;
	/**
	 * thumbnailImage lacks the FN suffix used by customTitleBackgroundImageFN, yet like it is a
	 * String starting null.
	 */
	public String thumbnailImage = null;
	public String customTitleBackgroundImageFN = null;
	public boolean suppressTitleSubtitleText = false;
}
