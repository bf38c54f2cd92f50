/*
 * Assembles the GET request strings for each server request type and the bare addresses used for
 * posting responses. Every GET goes through build, which starts from the host URL and appends the
 * request name and a method number. It then adds the app, device, organization, program and event
 * identifiers read from CApplicationData, the component's current revision number when one is
 * named, and any extra query text. One shared instance serves all callers, and content requests
 * also record their type in a static field.
 */
package com.welvelia.utilities;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CComponentPRNState;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;

import java.net.URLEncoder;

/**
 * Request strings for the guide server, built on the host from the settings (hostURL, or its
 * XCO_SYSTEM override): <host><RequestName>?method=N&AppKey=..&MessageSetVersion=..&DeviceIdentifier=..
 * &OID=..&PID=..&E=..&PRN=..[&IDs=..]. The path's last part names the request in OA_REQUESTLOG.
 */
public class URL {
	/**
	 * Created lazily by getInstance on first use and kept from then on.
	 */
	private static URL instance = null;
	/** Content type of the last HTML content request (5 guide, 6 menu item, 7 intro page, 8 object). */
	public static int CURRENT_CONTENT_TYPE_HTML = 0;

	public static URL getInstance() {
		if (instance == null)
			instance = new URL();
		return instance;
	}

	/** Readable Android version of an API level, for the version error dialog. */
	public static String DeviceVersion(int apiLevel) {
		// The index is the API level minus one: level 4 gives "1.6" and level 8 gives "2.2", while
		// level 9 or 0 falls through to "API 9" or "API 0".
		String[] names = { "1.0", "1.1", "1.5", "1.6", "2.0", "2.0.1", "2.1", "2.2" };
		return (apiLevel >= 1 && apiLevel <= names.length) ? names[apiLevel - 1] : "API " + apiLevel;
	}

	/**
	 * component names the entry whose stored revision number goes into PRN; extra must already
	 * start with "&" and have its values encoded, because it is appended as given.
	 */
	private String build(String requestName, int method, String component, String extra) {
		CApplicationData appData = CApplicationData.getInstance();
		StringBuilder sb = new StringBuilder(appData.appSettings.getHostURL());
		sb.append(requestName).append("?method=").append(method)
			.append("&AppKey=").append(enc(appData.appSettings.getApplicationKey()))
			.append("&MessageSetVersion=").append(enc(appData.appSettings.getMessageSetVersion()))
			.append("&DeviceIdentifier=").append(enc(AppConstants.DEVICE_ID))
			.append("&OID=").append(appData.appSettings.getOrganizationIDAsLong())
			.append("&PID=").append(appData.getProgramId())
			.append("&E=").append(appData.getEventState());
		// Left out when component is null, so program, live and notification requests carry no
		// looked-up PRN unless extra supplies one.
		if (component != null)
			sb.append("&PRN=").append(ComponentPRNStateRow.getCurrentPRNValue(component));
		if (extra != null)
			sb.append(extra);
		return sb.toString();
	}

	/**
	 * Null becomes an empty value; the fallback returns the text unencoded, though UTF-8 is a
	 * charset every Java platform must support.
	 */
	private static String enc(String s) {
		try {
			return s == null ? "" : URLEncoder.encode(s, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return s;
		}
	}

	public String getProgramConfigRequest() {
		return build("ProgramConfig", 2, null, null);
	}

	/** On-demand refresh of one program from its revision number. */
	public String getProgramConfigRequest(long prn) {
		// Method 3 with the caller's PRN instead of the component lookup; for example, prn 42 ends
		// the string with "&PRN=42".
		return build("ProgramConfig", 3, null, "&PRN=" + prn);
	}

	public String getContentRequestWithContentType(int type, String idsCsv) {
		// Only HTML content types (5 and above) are remembered; lower types leave the last HTML
		// type in place.
		if (type >= 5)
			CURRENT_CONTENT_TYPE_HTML = type;
		// The id list is encoded as one value, so "12,15" is sent as "12%2C15".
		return build("Content", 1, null, "&ContentType=" + type + "&IDs=" + enc(idsCsv));
	}

	public String getIntroPageConfigRequest() { return build("IntroPagesConfig", 1, CComponentPRNState.CompNameIntroPages, null); }
	public String getTabbarConfigRequest() { return build("TabBarsConfig", 1, CComponentPRNState.CompNameTabBars, null); }
	public String getGuideConfigRequest(String guideIdsCsv) { return build("GuidesConfig", 1, CComponentPRNState.CompNameGuides, "&IDs=" + enc(guideIdsCsv)); }
	public String getLocationsConfigRequest() { return build("LocationsConfig", 1, CComponentPRNState.CompNameLocations, null); }
	public String getToursConfigRequest() { return build("ToursConfig", 1, CComponentPRNState.CompNameTours, null); }
	public String getObjectsConfigRequest() { return build("ObjectsConfig", 1, CComponentPRNState.CompNameObjects, null); }
	public String getArtistConfigRequest() { return build("ArtistsConfig", 1, CComponentPRNState.CompNameArtists, null); }
	public String getPlayerConfigRequest() { return build("PlayersConfig", 1, CComponentPRNState.CompNamePlayers, null); }
	public String getGPMenuItemConfigRequest() { return build("GPMenuItemsConfig", 1, CComponentPRNState.CompNameGPMenuItems, null); }
	public String getBannerConfigRequest() { return build("BannersConfig", 1, CComponentPRNState.CompNameBanners, null); }
	public String getSurveyConfigRequest() { return build("SurveysConfig", 1, CComponentPRNState.CompNameSurveys, null); }
	public String getPhotoGalleryConfigRequest() { return build("PhotoGalleryConfig", 1, CComponentPRNState.CompNamePhotoGallery, null); }
	public String getActivitiesConfigRequest() { return build("ActivitiesConfig", 1, CComponentPRNState.CompNameActivity, null); }
	/**
	 * Live requests target one item by ID rather than by revision number.
	 */
	public String getLiveNewsConfigRequest(long liveNewsID) { return build("LiveNewsConfig", 1, null, "&ID=" + liveNewsID); }
	public String getLivePromosConfigRequest(long id) { return build("LivePromosConfig", 1, null, "&ID=" + id); }
	public String getLivePollsConfigRequest(long livePollID, int state) { return build("LivePollsConfig", 1, null, "&ID=" + livePollID + "&State=" + state); }
	public String getNotificationsRequest() { return build("NotificationConfig", 1, null, null); }
	/**
	 * Post addresses are the host plus the endpoint name with no query string; the data goes in
	 * the POST body.
	 */
	public String getPostCustomerResponse() { return CApplicationData.getInstance().appSettings.getHostURL() + "PostCustomerResponses"; }
	public String getPostSurveyResponse() { return CApplicationData.getInstance().appSettings.getHostURL() + "PostSurveyResponses"; }
	public String getPostLivePollResponse() { return CApplicationData.getInstance().appSettings.getHostURL() + "PostLivePollResponse"; }
}
