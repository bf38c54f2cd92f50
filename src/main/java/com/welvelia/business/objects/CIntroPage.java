/*
 * Holds one intro page record as public fields with no behavior, every field starting at zero,
 * false or null. The four numbered text-and-type pairs and four level map image IDs are flat
 * fields rather than arrays, so code handling them must name each one.
 */
package com.welvelia.business.objects;

/**
 * Object class that defines the list of introPages loaded into the mobile device.
 */
public class CIntroPage {

	public long introPageID = 0;
	public long organizationID = 0;
	public String targetTitle = null;
	public String targetDescription = null;
	public int type = 0;
	public long backgroundImageID = 0;
	public String visitLengthOverrideList = null;
	public String barCodeImage = null;
	public long guideID = 0;
	public String clickThruURL = null;
	public long surveyID = 0;
	public boolean showBanner = false;
	public boolean capturePostalCode = false;
	public boolean entryRequired = false;
	/**
	 * Each fieldNText sits directly above its matching fieldNType, the text a String and the type
	 * an int.
	 */
	public String field1Text = null;
	public int field1Type = 0;
	public String field2Text = null;
	public int field2Type = 0;
	public String field3Text = null;
	public int field3Type = 0;
	public String field4Text = null;
	public int field4Type = 0;
	public String allFieldsTextColor = null;
	public String validationData = null;
	public long htmlPageID = 0;
	public int eventType = 0;
	/**
	 * Effective dates are kept as Strings, so no date parsing or range check happens here.
	 */
	public String effectiveFromDate = null;
	public String effectiveToDate = null;
	public boolean useEmbeddedBrowser = false;
	public long level1MapImageID = 0;
	public long level2MapImageID = 0;
	public long level3MapImageID = 0;
	public long level4MapImageID = 0;
	public String customTitleBackgroundImageFN = null;
	public boolean suppressTitleSubtitleText = false;

}
