/*
 * Holds application settings as plain fields with getters and setters, most kept as strings that
 * this class never parses or validates. The organization ID is the one value interpreted here:
 * getOrganizationIDAsLong turns it into a number, and setOrgIDStatus uses that number to raise a
 * flag that stays set. The full-refresh flag has no setter argument; separate calls raise and
 * lower it.
 */
package com.welvelia.utilities;

public class ApplicationPListSettings {

	private String applicationKey;
	private String organizationID;
	private String programID;
	private String hostURL;
	private String demoFlag;
	private String copyrightNotice;
	/**
	 * Starts false and is only ever set to true, by setOrgIDStatus; nothing in this class clears
	 * it again.
	 */
	private boolean isOrgIDSetInPlist;
	private String targetColorScheme;
	private String refreshLabelTextColor;
	private String demoSplashImageFileName;
	private String defaultSplashImageFileName;
	private String enableContentServices;
	private String contentServicesBinaryDataThreshold;
	private String messageSetVersion;
	private String applicationType;
	private String dbSchemaVersion;
	private String applicationVersion;
	private boolean enableSettingsPage;
	/**
	 * Interval, delay and count values such as this one and those below are stored as text, so
	 * callers have to parse them before doing arithmetic.
	 */
	private String reloadNoticeIntervalInMins;
	/**
	 * An int flag passed straight through setRefreshOnEveryRestart; 0 by default, and the setter
	 * accepts any int without checking its range.
	 */
	private int refreshOnEveryRestart = 0;
	/**
	 * Defaults to false and changes only through setFullRefresh and clearFullRefresh, so a raised
	 * flag keeps reading true until something clears it.
	 */
	private boolean doFullRefresh = false;
	private String tableWatermarkBackground;
	private String photoEmailBackground;
	private String refreshIntervalInSecs;
	private String slideshowDelay;
	private String photoGalleryMaxImages;
	private boolean runInOfflineMode;
	private boolean contentServicesFile;

	
	public String getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	public String getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public String getDBSchemaVersion() {
		return dbSchemaVersion;
	}

	public void setDBSchemaVersion(String dbSchemaVersion) {
		this.dbSchemaVersion = dbSchemaVersion;
	}

	public int getRefreshOnEveryRestart() {
		return refreshOnEveryRestart;
	}
	
	public void setRefreshOnEveryRestart(int intYesNo) {
		refreshOnEveryRestart = intYesNo;
	}
	
	public boolean isFullRefresh()
	{
		return doFullRefresh;
	}

	public void setFullRefresh()
	{
		doFullRefresh = true;
	}
	
	public void clearFullRefresh()
	{
		doFullRefresh = false;
	}

	public String getApplicationKey() {
		return applicationKey;
	}

	public void setApplicationKey(String applicationKey) {
		this.applicationKey = applicationKey;
	}

	public String getMessageSetVersion() {
		return messageSetVersion;
	}

	public void setMessageSetVersion(String messageSetVersion) {
		this.messageSetVersion = messageSetVersion;
	}

	public String getOrganizationID() {
		return organizationID;
	}

	public boolean isOrgIDSetInPlist() {
		return isOrgIDSetInPlist;
	}
	
	/**
	 * Raises the flag only when the parsed ID is positive: "1200" sets it, while "0", "-3", "" or
	 * "x12" leave it unchanged. It never resets a flag that is already true, even after
	 * setOrganizationID stores a different value.
	 */
	public void setOrgIDStatus() {
		if(getOrganizationIDAsLong()>0) {
			isOrgIDSetInPlist = true;
		}
	}

	/**
	 * Returns 0 for a null or empty ID and for any text Long.parseLong rejects, so 0 also stands
	 * for no usable ID; for example "42" yields 42, but " 42" with a leading space yields 0.
	 */
	public long getOrganizationIDAsLong() {
		
		long orgLongValue = 0;
		if(organizationID != null && organizationID.length() > 0) {
			try{
				orgLongValue = Long.parseLong(organizationID);
			}
			catch(Exception e){
				orgLongValue = 0;
			}
		}
		
		return orgLongValue;
	}
	
	/**
	 * Storing a new ID does not update isOrgIDSetInPlist; call setOrgIDStatus afterwards if that
	 * flag has to reflect the new value.
	 */
	public void setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
	}

	public String getProgramID() {
		return programID;
	}

	public void setProgramID(String programID) {
		this.programID = programID;
	}

	public String getHostURL() {
		return hostURL;
	}

	public void setHostURL(String hostURL) {
		this.hostURL = hostURL;
	}

	public String getDemoFlag() {
		return demoFlag;
	}

	public void setDemoFlag(String demoFlag) {
		this.demoFlag = demoFlag;
	}

	public String getCopyrightNotice() {
		return copyrightNotice;
	}

	public void setCopyrightNotice(String copyrightNotice) {
		this.copyrightNotice = copyrightNotice;
	}

	public String getTargetColorScheme() {
		return targetColorScheme;
	}

	public void setTargetColorScheme(String targetColorScheme) {
		this.targetColorScheme = targetColorScheme;
	}

	public String getRefreshLabelTextColor() {
		return refreshLabelTextColor;
	}

	public void setRefreshLabelTextColor(String labelColor) {
		this.refreshLabelTextColor = labelColor;
	}

	public String getDemoSplashImageFileName() {
		return demoSplashImageFileName;
	}

	public void setDemoSplashImageFileName(String demoSplashImageFileName) {
		this.demoSplashImageFileName = demoSplashImageFileName;
	}

	public String getDefaultSplashImageFileName() {
		return defaultSplashImageFileName;
	}

	public void setDefaultSplashImageFileName(String defaultSplashImageFileName) {
		this.defaultSplashImageFileName = defaultSplashImageFileName;
	}

	public String getEnableContentServices() {
		return enableContentServices;
	}

	public void setEnableContentServices(String enableContentServices) {
		this.enableContentServices = enableContentServices;
	}

	public String getContentServicesBinaryDataThreshold() {
		return contentServicesBinaryDataThreshold;
	}

	public void setContentServicesBinaryDataThreshold(
			String contentServicesBinaryDataThreshold) {
		this.contentServicesBinaryDataThreshold = contentServicesBinaryDataThreshold;
	}

	/**
	 * Like the other boolean settings, this reads false until its setter has been called.
	 */
	public boolean getEnableSettingsPage() {
		return enableSettingsPage;
	}

	public void setEnableSettingsPage(boolean enableSettingsPage) {
		this.enableSettingsPage = enableSettingsPage;
	}

	public String getReloadNoticeIntervalInMins() {
		return reloadNoticeIntervalInMins;
	}

	public void setReloadNoticeIntervalInMins(String reloadNoticeIntervalInMins) {
		this.reloadNoticeIntervalInMins = reloadNoticeIntervalInMins;
	}

	public String getTableWatermarkBackground() {
		return tableWatermarkBackground;
	}

	public void setTableWatermarkBackground(String tableWatermarkBackground) {
		this.tableWatermarkBackground = tableWatermarkBackground;
	}

	public String getPhotoEmailBackground() {
		return photoEmailBackground;
	}

	public void setPhotoEmailBackground(String photoEmailBackground) {
		this.photoEmailBackground = photoEmailBackground;
	}

	public String getRefreshIntervalInSecs() {
		return refreshIntervalInSecs;
	}

	public void setRefreshIntervalInSecs(String refreshIntervalInSecs) {
		this.refreshIntervalInSecs = refreshIntervalInSecs;
	}

	public String getSlideshowDelay() {
		return slideshowDelay;
	}

	public void setSlideshowDelay(String slideshowDelay) {
		this.slideshowDelay = slideshowDelay;
	}

	public String getPhotoGalleryMaxImages() {
		return photoGalleryMaxImages;
	}

	public void setPhotoGalleryMaxImages(String photoGalleryMaxImages) {
		this.photoGalleryMaxImages = photoGalleryMaxImages;
	}
	
	public void setRunInOfflineMode(boolean runInOfflineMode){
		this.runInOfflineMode = runInOfflineMode;
	}
	
	public boolean getRunInOfflineMode(){
		return runInOfflineMode;
	}
	
	public boolean getContentServicesFile(){
		return contentServicesFile;
	}
	
	public void setContentServicesFile(boolean contentServicesFile){
		this.contentServicesFile = contentServicesFile;
	}
}
