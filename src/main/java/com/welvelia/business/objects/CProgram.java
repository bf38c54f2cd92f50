/*
 * Holds one program record as public mutable fields with no behavior. Many fields come in flat
 * groups: four player custom field labels, four token name and value pairs, and several image IDs
 * held as longs. Every field starts at zero, false or null, so callers must set each value they
 * rely on.
 */
package com.welvelia.business.objects;

/**
 * A class representation of the program table
 */
public class CProgram {
	
	public long programID = 0;
	public long organizationID = 0;
	public String targetProgramTitle = null;
	public String targetProgramDescription = null;
	public String doNotChangeList = null;
	public boolean enableSplashPage = false;
	public String targetWelcomeTitle = null;
	public String targetWelcomeDescription = null;
	/**
	 * Effective dates are Strings, so no date parsing or ordering check happens in this class.
	 */
	public String effectiveFromDate = null;
	public String effectiveToDate = null;
	public int programType = 0;
	public int cachingType = 0;
	public String targetColorScheme = null;
	public String targetTextColor = null;
	public int defaultBackgroundImageType = 0;
	/**
	 * Two revision numbers are kept as longs side by side; nothing here ties them together or
	 * compares them.
	 */
	public long programRevisionNumber = 0;
	public long oirProgramRevisionNumber = 0;
	public boolean isRental = false;
	public long welcomeImageID = 0;
	public long welcomeGuideID = 0;
	public long overrideTabBarID = 0;
	public boolean isRestrictedProgram = false;
	public String accessCodePromptText = null;
	public String accessCode = null;
	public int eventType = 0;
	/**
	 * Event latitude and longitude are doubles starting at 0, so an unset position reads as 0,0.
	 */
	public double eventLatitude = 0;
	public double eventLongitude = 0;
	public int eventAZR = 0;
	public String eventWiFiSSID = null;
	public String eventScheduleData = null;
	public boolean refreshedByCS = false;
	public long customBackgroundImageID = 0;
	public long customTitleBackgroundImageID = 0;
	public boolean isEventInProgress = false;
	public boolean showNonEventIfGPSNotAvail = false;
	/**
	 * leagueSDID and homeTeamSDID are Strings, unlike the long ID fields around them.
	 */
	public String leagueSDID = null;
	public String homeTeamSDID = null;
	public long watermarkImageID = 0;
	public long guideBackgroundImageID = 0;
	public long photoCollageImageID = 0;
	public long splashImageID = 0;
	public int gpsAccuracyInMeters = 0;
	public int targetMenuStyle = 0;
	public boolean isParentProgram = false;
	/**
	 * Player custom field labels 1 to 4 line up by number with customField1 to customField4 in
	 * CPlayer.
	 */
	public String playerCustomField1Label = null;
	public String playerCustomField2Label = null;
	public String playerCustomField3Label = null;
	public String playerCustomField4Label = null;
	public String shortName = null;
	public int sortOrder = 0;
	public String targetProgramSelectionTitle = null;
	public String targetProgramSelectionDescription = null;
	public boolean isBackButtonTextBack = false;
	public boolean suppressTitleSubtitleText = false;
	public boolean promptForFavorite = false;
	public boolean isFavorite = false;
	public boolean sortProgramsByName = false;
	public String tags = null;
	public boolean startUpInLastProgram = false;
	/**
	 * Four token name and value pairs are separate fields; each tokenNName sits directly above its
	 * tokenNValue, both Strings starting null.
	 */
	public String token1Name = null;
	public String token1Value = null;
	public String token2Name = null;
	public String token2Value = null;
	public String token3Name = null;
	public String token3Value = null;
	public String token4Name = null;
	public String token4Value = null;
	public boolean welcomeImageFillsPage = false;
	public boolean skipParsingContentForProgram = false;
}
