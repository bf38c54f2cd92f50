/*
 * Refreshes the content of one program by finding it in the cached program list, then requesting
 * each kind of content from the server in a fixed order and parsing each response with a matching
 * SAX handler. Each step is switched on or off by a skip flag in the shared application data, and
 * the application type decides whether the locations, tours, objects, object content and artists
 * steps run or the players step runs. Before each enabled step the listener gets a label and a
 * percentage, and a static abort flag is checked after every step. When the steps finish, or when
 * the program has a nonzero OIR revision, the program's revision number is written to the database
 * and the listener is told to move on. A Wi-Fi lock is held while this runs.
 */
package com.welvelia.activities.common;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.db.table.IntroPageTable;
import com.welvelia.dataaccess.db.table.ObjectTable;
import com.welvelia.dataaccess.xmlparsers.ParseActivity;
import com.welvelia.dataaccess.xmlparsers.ParseArtist;
import com.welvelia.dataaccess.xmlparsers.ParseBanner;
import com.welvelia.dataaccess.xmlparsers.ParseContent;
import com.welvelia.dataaccess.xmlparsers.ParseGPMenuItem;
import com.welvelia.dataaccess.xmlparsers.ParseGuide;
import com.welvelia.dataaccess.xmlparsers.ParseIntroPage;
import com.welvelia.dataaccess.xmlparsers.ParseLocation;
import com.welvelia.dataaccess.xmlparsers.ParseObject;
import com.welvelia.dataaccess.xmlparsers.ParsePhotoGalleryImage;
import com.welvelia.dataaccess.xmlparsers.ParsePlayer;
import com.welvelia.dataaccess.xmlparsers.ParseSurvey;
import com.welvelia.dataaccess.xmlparsers.ParseTabBar;
import com.welvelia.dataaccess.xmlparsers.ParseTour;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.Tools;
import com.welvelia.utilities.URL;
import com.welvelia.utilities.xmlparsers.ParserManager;
import com.welvelia.utilities.xmlparsers.XMLParser;

import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class BackgroundWork {

	/**
	 * Progress begins at 6 percent, and the other 94 points are shared equally among the steps
	 * that will run.
	 */
	private static final float INITIAL_PROGRESS = 6.0f;
	private static final String TAG = BackgroundWork.class.getSimpleName();

	private boolean oir = false;
	private Context context;
	private WifiManager wm;
	/**
	 * Kept in a field so the finally block can release it after a step throws.
	 */
	private WifiManager.WifiLock wifiLock;
	private OnRefreshCompleteListener listener;

	private long prnValue;
	private long myProgramID;

	/**
	 * The listener receives every progress update and both completion callbacks, and programID
	 * chooses which cached program is refreshed.
	 */
	public BackgroundWork(Context context, OnRefreshCompleteListener listener, long prn, long programID) {
		this.context = context;
		this.listener = listener;
		this.prnValue = prn;
		this.myProgramID = programID;
	}

	/**
	 * This check runs after every step, so an abort requested through the static flag is seen here
	 * only between steps. The flag is cleared before throwing so the next refresh does not stop at
	 * its first check. The IOException leaves startParsingContentServices after the finally block
	 * has released the Wi-Fi lock, and refreshProgramCompleted is not called, so the revision
	 * number is not updated.
	 */
	private void AbortRefreshProcess() throws IOException {
		if (AppConstants.IsRefreshProcessAborting == true) {
			AppConstants.IsRefreshProcessAborting = false;
			throw new IOException("Dowload Failed");
		}
	}

	/**
	 * If CM_PROGRAM is null, nothing is fetched and no listener callback is made, though the Wi-Fi
	 * lock is still acquired and released. A failed parse or request leaves the method by
	 * exception just as an abort does.
	 */
	public void startParsingContentServices() throws ParserConfigurationException, SAXException,
			FactoryConfigurationError, IOException, Exception {

		float progressStatus = INITIAL_PROGRESS;
		// Cleared before any step so that an abort left over from an earlier run cannot stop this
		// one at the first check.
		AppConstants.IsRefreshProcessAborting = false;

		try {
			wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			wifiLock = wm.createWifiLock("Locking Wifi For refresh");
			// Keeps Wi-Fi awake while the downloads run, and the lock is released in the finally
			// block even when a step throws.
			wifiLock.acquire();

			if (CApplicationData.getInstance().CM_PROGRAM != null) {

				XMLParser parser = ParserManager.getParser(ParserManager.ParserType.ANDROID_SAX);
				URL url = URL.getInstance();
				CApplicationData appData = CApplicationData.getInstance();
				// Set in the shared application data before any step runs, because the later steps
				// read a program id back from appData.
				appData.ProgramID = myProgramID;

				CProgram program = null;
				// Takes the first cached program whose id matches.
				for (int i = 0; i < CApplicationData.getInstance().CM_PROGRAM.size(); i++) {
					CProgram progTemp = CApplicationData.getInstance().CM_PROGRAM.get(i);
					if (progTemp.programID == myProgramID) {
						program = progTemp;
						break;
					}
				}
				Log.i(TAG, "OIR=" + program.oirProgramRevisionNumber + " " + program.targetProgramTitle);
				// A zero OIR revision number starts the full step-by-step refresh. Any other value
				// fetches nothing and only records the revision number through
				// refreshProgramCompleted(true).
				if (program.oirProgramRevisionNumber == 0) {
					String strTEAM = context.getResources().getString(R.string.strAppTypeTEAM);
					// TEAM mode is found by a case-insensitive match against the configured
					// application type. It turns off locations, tours, objects, object content and
					// artists, and it is the only mode in which players run.
					boolean isTEAM = appData.appSettings.getApplicationType().equalsIgnoreCase(strTEAM);
					// one entry per refresh step, true when that step will run
					boolean[] skipParse = new boolean[] { !appData.skipParsingProgramImages,
							!appData.skipParsingIntropages, !appData.skipParsingIntropageImages,
							!appData.skipParsingIntropageHTMLContent, !appData.skipParsingTabbars,
							!appData.skipParsingGuide, !appData.skipParsingGuideHTMLContent,
							isTEAM ? false : !appData.skipParsingLocations,
							isTEAM ? false : !appData.skipParsingTours, isTEAM ? false : !appData.skipParsingObjects,
							isTEAM ? false : !appData.skipParsingObjectHTMLContent,
							isTEAM ? false : !appData.skipParsingArtists, !isTEAM ? false : !appData.skipParsingPlayers,
							!appData.skipParsingGPMenuitems, !appData.skipParsingGPMenuitemsContent,
							!appData.skipParsingBanners, !appData.skipParsingSurveys,
							!appData.skipParsingPhotoGallery, !appData.skipParsingPhotoGalleryImages,
							!appData.skipParsingActivities };
					// Counts the enabled steps to size each progress increment. When none are
					// enabled, the float division below gives Infinity instead of throwing.
					int parsingItems = 0;
					for (int i = 0; i < skipParse.length; i++) {
						if (skipParse[i]) {
							parsingItems++;
						}
					}
					// For example, 20 enabled steps give (100 - 6) / 20 = 4.7 per step, so the
					// first step reports 10.7.
					float incrementValue = (100 - INITIAL_PROGRESS) / parsingItems;

					// Program Images
					String progImages = null;
					if (!appData.skipParsingProgramImages) {
						progImages = context.getResources().getString(R.string.strProgramImages);
						progressStatus += incrementValue;

						// this string list is used to help showing the Refresh
						// progress percentage to the User.
						listener.updateProgressLabelsAndStatus(progImages, progressStatus);
						String welimageids = appData.getWelcomeAndBackgroundImageIdsForProgramId(appData.ProgramID);
						// With an empty id list no request is sent, but the progress has already
						// advanced.
						if (welimageids.length() > 0)
							parser.parse(
									url.getContentRequestWithContentType(2, welimageids),
									new ParseContent(context), context);
					}
					AbortRefreshProcess();
					// Asks the VM to collect garbage between steps, which is only a hint.
					System.gc();

					// Intropages
					String intropages = null;
					if (!appData.skipParsingIntropages) {
						intropages = context.getResources().getString(R.string.strIntroductoryPages);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(intropages, progressStatus);
						// This runs before the image and HTML id lookups below, which read the
						// intro page table.
						parser.parse(url.getIntroPageConfigRequest(), new ParseIntroPage(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// Introduction pages images
					IntroPageTable introPageTable = new IntroPageTable(context);
					// The image ids are assembled whether or not this step is skipped. A null
					// result sends no request and skips the label update, but the increment is
					// still added to the progress.
					String strImageIDs = introPageTable.assembleImageIDsByProgram(appData.getProgramId());
					String introPageImages = null;
					if (!appData.skipParsingIntropageImages) {
						introPageImages = context.getResources().getString(R.string.strIntroductoryPageImages);
						progressStatus += incrementValue;
						if (strImageIDs != null) {
							listener.updateProgressLabelsAndStatus(introPageImages, progressStatus);
							parser.parse(
									url.getContentRequestWithContentType(2, strImageIDs),
									new ParseContent(context), context);
						}
					}
					AbortRefreshProcess();
					System.gc();

					// Intro pages content which is part of parsing the html
					// content
					String strHTMLPageIDs = introPageTable.assembleHTMLPageIDsByProgram(appData.getProgramId());
					String INTROPAGE_HTMLPAGES = null;
					if (!appData.skipParsingIntropageHTMLContent) {
						INTROPAGE_HTMLPAGES = context.getResources().getString(R.string.strIntroductoryPageContent);
						progressStatus += incrementValue;
						if (strHTMLPageIDs != null) {
							listener.updateProgressLabelsAndStatus(INTROPAGE_HTMLPAGES, progressStatus);
							parser.parse(
									url.getContentRequestWithContentType(7, strHTMLPageIDs),
									new ParseContent(context), context);
						}
					}
					AbortRefreshProcess();
					System.gc();

					// Tabbars
					String strTabbars = null;
					if (!appData.skipParsingTabbars) {
						strTabbars = context.getResources().getString(R.string.strTabbars);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(strTabbars, progressStatus);
						parser.parse(url.getTabbarConfigRequest(), new ParseTabBar(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// Guides
					String strGuides = null;
					if (!appData.skipParsingGuide) {
						strGuides = context.getResources().getString(R.string.strGuides);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(strGuides, progressStatus);
						IntroPageRow guidestable = new IntroPageRow();
						// Guide ids are gathered from the intro page rows of the current program
						// and passed into the guide request.
						String guideIds = guidestable.getGuideIdsForIntroPages(appData.getProgramId());
						parser.parse(url.getGuideConfigRequest(guideIds), new ParseGuide(context), context);
					}
					AbortRefreshProcess();
					System.gc();
					String proggPageContentids = "";
					String Guide_Html_image_audio_video_Ids_str = "";
					String Guide_Html_imageaudiovideo_Ids_arr[] = null;
					String guideHtmlIds = "";
					// Guide HTML
					/*
					 * This code is used to get the guide HTMLIds.So that,those
					 * Guide HTMLids can be added in API XML.So that,we can get
					 * those html content.
					 */
					Guide_Html_image_audio_video_Ids_str = appData.getGuideContentIdsWithProgramId(appData
							.getProgramId());
					// Only element 0 of the split result is used as the guide HTML id list, and
					// the other elements are not read here.
					Guide_Html_imageaudiovideo_Ids_arr = Tools.splitStringWithSeparator(
							Guide_Html_image_audio_video_Ids_str, "$#GIID#$");
					String guideHTML = null;
					if (Guide_Html_imageaudiovideo_Ids_arr[0] != "") {
						proggPageContentids = Guide_Html_imageaudiovideo_Ids_arr[0];
						guideHtmlIds = proggPageContentids;
					}
					if (!appData.skipParsingGuideHTMLContent) {
						guideHTML = context.getResources().getString(R.string.strGuideContent);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(guideHTML, progressStatus);
						// An empty guide HTML id list sends no request, but the progress still
						// counts this step.
						if (guideHtmlIds.length() > 0)
							parser.parse(
									url.getContentRequestWithContentType(5, guideHtmlIds),
									new ParseContent(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// Locations
					String LOCATION = null;
					// This step and the next four are skipped in TEAM mode even when their own
					// flags allow them, which matches the false entries in skipParse.
					if (!appData.skipParsingLocations && !isTEAM) {
						LOCATION = context.getResources().getString(R.string.strLocations);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(LOCATION, progressStatus);
						parser.parse(url.getLocationsConfigRequest(), new ParseLocation(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// TOURS
					String TOURS = null;
					if (!appData.skipParsingTours && !isTEAM) {
						TOURS = context.getResources().getString(R.string.strTours);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(TOURS, progressStatus);
						parser.parse(url.getToursConfigRequest(), new ParseTour(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// Objects
					String OBJECTS = null;
					if (!appData.skipParsingObjects && !isTEAM) {
						OBJECTS = context.getResources().getString(R.string.strObjects);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(OBJECTS, progressStatus);
						parser.parse(url.getObjectsConfigRequest(), new ParseObject(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// Objects Content which is part of HTML Content Parsing
					ObjectTable objecttable = new ObjectTable(context);

					// Objects HTML
					/*
					 * This code is used to get the Objects HTMLIds.So that,those
					 * Objects HTMLids can be added in API XML.So that,we can get
					 * those html content.
					 */
					String objectHTML = objecttable.assembleHTMLPageIDsByProgram(appData.getProgramId());
					String objectHTMLPageIDs;
					objectHTMLPageIDs = objectHTML;
					String OBJECTHTMLLPAGES = null;
					if (!appData.skipParsingObjectHTMLContent && !isTEAM) {
						OBJECTHTMLLPAGES = context.getResources().getString(R.string.strObjectContent);
						progressStatus += incrementValue;
						// A null id list skips the request and the label update, but the progress
						// increment has already been added.
						if (objectHTMLPageIDs != null) {
							listener.updateProgressLabelsAndStatus(OBJECTHTMLLPAGES, progressStatus);
							parser.parse(
									url.getContentRequestWithContentType(8, objectHTMLPageIDs),
									new ParseContent(context), context);
						}
					}
					AbortRefreshProcess();

					// Artists
					String ARTISTS = null;
					if (!appData.skipParsingArtists && !isTEAM) {
						ARTISTS = context.getResources().getString(R.string.strArtists);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(ARTISTS, progressStatus);
						parser.parse(url.getArtistConfigRequest(), new ParseArtist(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// Players
					String PLAYERS = null;
					// Runs only in TEAM mode, the reverse of the five steps before it.
					if (!appData.skipParsingPlayers && isTEAM) {
						PLAYERS = context.getResources().getString(R.string.strPlayers);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(PLAYERS, progressStatus);
						ParsePlayer playerConfig = new ParsePlayer(context);
						parser.parse(url.getPlayerConfigRequest(), playerConfig, context);
					}
					AbortRefreshProcess();
					System.gc();

					// GP MENU ITEMS
					String MENUITEMS = null;
					if (!appData.skipParsingGPMenuitems) {
						MENUITEMS = context.getResources().getString(R.string.strGeneralMenuItems);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(MENUITEMS, progressStatus);
						parser.parse(url.getGPMenuItemConfigRequest(), new ParseGPMenuItem(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// GP MENU ITEMS HTML CONTENT
					/*
					 * This code is used to get the GP menu item HTMLIds.So that, those
					 * Menuitem ids can be added in API XML.So that,we can get
					 * those html content.
					 */
					String GPMenuItem_HTMLIds = "";
					// Menu content ids are keyed by the organization id from the app settings, not
					// by the program id like the other id lookups.
					GPMenuItem_HTMLIds = appData.getGPMenuItemContentIdsWithOrganizationId(appData.appSettings
							.getOrganizationID());
					String GPMENUITEMS = null;
					if (!appData.skipParsingGPMenuitemsContent) {
						GPMENUITEMS = context.getResources().getString(R.string.strMenuItemContent);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(GPMENUITEMS, progressStatus);
						// An empty id list sends no request.
						if (GPMenuItem_HTMLIds.length() > 0)
							parser.parse(
									url.getContentRequestWithContentType(6,
											GPMenuItem_HTMLIds), new ParseContent(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// BANNERS
					String BANNERS = null;
					if (!appData.skipParsingBanners) {
						BANNERS = context.getResources().getString(R.string.strBanners);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(BANNERS, progressStatus);
						parser.parse(url.getBannerConfigRequest(), new ParseBanner(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// Surveys
					String SURVEYS = null;
					if (!appData.skipParsingSurveys) {
						SURVEYS = context.getResources().getString(R.string.strSurveys);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(SURVEYS, progressStatus);
						parser.parse(url.getSurveyConfigRequest(), new ParseSurvey(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					// Photo Gallery
					String PHOTOGALLERY = null;
					if (!appData.skipParsingPhotoGallery) {
						PHOTOGALLERY = context.getResources().getString(R.string.strPhotoGallery);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(PHOTOGALLERY, progressStatus);
						parser.parse(url.getPhotoGalleryConfigRequest(), new ParsePhotoGalleryImage(context),
								context);
					}
					AbortRefreshProcess();
					System.gc();

					// Activities
					String ACTIVITIES = null;
					if (!appData.skipParsingActivities) {
						Log.e(TAG, "Get activities");
						ACTIVITIES = context.getResources().getString(R.string.strActivities);
						progressStatus += incrementValue;
						listener.updateProgressLabelsAndStatus(ACTIVITIES, progressStatus);
						parser.parse(url.getActivitiesConfigRequest(), new ParseActivity(context), context);
					}
					AbortRefreshProcess();
					System.gc();

					String lastComplete = "";
					progressStatus = 100; // set the progress to 100 since all
											// items are refreshed.
					listener.updateProgressLabelsAndStatus(lastComplete, progressStatus);

					// Reached only when no step threw an exception. Passing false makes the
					// database update also reset the OIR revision number to 0.
					refreshProgramCompleted(false);
				} else {
					refreshProgramCompleted(true);
				}
			}
		} finally {
			// isHeld guards against releasing a lock that is not currently held.
			if (wifiLock != null) {
				if (wifiLock.isHeld()) {
					Log.d(TAG, "Release wifi lock");
					wifiLock.release();
				}
			}
		}
	}

	/**
	 * Writes this program's refreshed revision number to CM_PROGRAM, taking it from
	 * refreshedPRNs_Map or using 0 when the map has no entry. It then tells the listener to start
	 * the next program and afterwards to check whether all refreshes are done. With setOIR false
	 * the same UPDATE also sets OIR_ProgramRevisionNumber to 0, and with true that column is left
	 * as it is.
	 */
	private void refreshProgramCompleted(boolean setOIR) {
		CApplicationData appData = CApplicationData.getInstance();
		Long prnObj = (Long) appData.refreshedPRNs_Map.get(new Long(myProgramID));
		long refreshedPRN = ((prnObj != null) ? prnObj.longValue() : 0);
		Log.i(TAG, "RefreshProgramCompleted(" + setOIR + ") RefreshedPRN=" + refreshedPRN);

		String strUpdatePRN = "";
		if (setOIR == false) {
			// An interrupt is only logged, and the update goes ahead either way.
			if (Thread.currentThread().isInterrupted()) {
				Log.e(TAG, "Backgroundwork - Thread has been interrupted. This is causing the error. Now OIR will be set ot 0.");
			}
			strUpdatePRN = "UPDATE CM_PROGRAM SET ProgramRevisionNumber = " + refreshedPRN
					+ ", OIR_ProgramRevisionNumber=0 WHERE PROGRAMID = " + myProgramID;
		} else
			strUpdatePRN = "UPDATE CM_PROGRAM SET ProgramRevisionNumber = " + refreshedPRN
					+ " WHERE PROGRAMID = " + myProgramID;

		DatabaseHelper.executeSQLQuery(strUpdatePRN);

		listener.refreshNextProgram();
		listener.checkIfRefreshCompletedAndThenContinue();
		// Cleared only after both listener callbacks have returned.
		CApplicationData.getInstance().parsingintropages = false;
	}
}
