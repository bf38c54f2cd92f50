package com.welvelia.business.objects;

/**
 * Object class that holds the list of possible activities a user can
 * navigate to from the mobile device. Combines the introPage, bannerPage and
 * guidePage table items and includes a type field to distinguish between them.
 */
public class CGPMenuItem {

	/**
	 * Every ID starts at 0 and every string at null, so a field never filled from its row reads 0
	 * or null instead of throwing.
	 */
	public long menuItemID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public String thumbnailImageFN = null;
	public int type = 0;
	public String subType = null;
	public String url = null;
	public boolean useEmbeddedBrowser = false;
	public double latitude = 0;
	public double longitude = 0;
	public double mapSpan = 0;
	public String list = null;
	/**
	 * Effective dates are kept as unparsed text, and nothing here checks that effectiveFromDate
	 * comes before effectiveToDate.
	 */
	public String effectiveFromDate = null;
	public String effectiveToDate = null;
	public long guideID = 0;
	public long surveyID = 0;
	public int eventType = 0;
	public long audioID = 0;
	public long movieID = 0;
	public long htmlPageID = 0;
	public long bannerID = 0;
	public String imageFN = null;
	public boolean startSlideShow = false;
	public boolean onlyAllowFlickThru = false;
	public boolean includeDefaultSounds = false;
	public String lastReloadDateTime = null;
	public String customTitleBackgroundImageFN = null;
	public boolean suppressTitleSubtitleText = false;
	public String buttonBackgroundImageFN = null;
	public String color = null;
	public long introPageID = 0;
	public long presetProgramID = 0;
	public boolean registrationRequired = false;
	public long objectID = 0;
	public String backgroundImageFN = null;
	
	
}
