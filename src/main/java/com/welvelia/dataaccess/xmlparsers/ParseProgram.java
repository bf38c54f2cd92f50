/*
 * Parses a program-configuration XML response with SAX and stores the result in the shared
 * application data and the local database. A single scope integer records which element is open,
 * and each closing element uses it to decide which object the collected text belongs to. At the
 * opening Programs element the code marks every program of the organization as not refreshed and
 * clears the shared link vectors. Each Program element then builds one CProgram, plus link rows in
 * the shared vectors that carry its programID. At the closing GetProgramConfig_Response element
 * savePrograms writes everything inside one transaction, and removeUnrefreshedPrograms runs only
 * if that save did not fail.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CNotification;
import com.welvelia.business.objects.CProgram;
import com.welvelia.business.objects.CProgramActivity;
import com.welvelia.business.objects.CProgramBanner;
import com.welvelia.business.objects.CProgramIntroPage;
import com.welvelia.business.objects.CProgramMoreMenu;
import com.welvelia.business.objects.CProgramNewsMenu;
import com.welvelia.business.objects.CProgramObject;
import com.welvelia.business.objects.CProgramPlayer;
import com.welvelia.business.objects.CProgramScoresMenu;
import com.welvelia.business.objects.CProgramSearchMenu;
import com.welvelia.business.objects.CProgramTeamMenu;
import com.welvelia.business.objects.CProgramTour;
import com.welvelia.business.objects.CProgramTourMenu;
import com.welvelia.dataaccess.db.parsers.ProgramDatabaseParser;
import com.welvelia.dataaccess.db.row.XCOSystemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.db.table.ProgramActivityTable;
import com.welvelia.dataaccess.db.table.ProgramBannerTable;
import com.welvelia.dataaccess.db.table.ProgramIntroPageTable;
import com.welvelia.dataaccess.db.table.ProgramMoreMenuTable;
import com.welvelia.dataaccess.db.table.ProgramNewsMenuTable;
import com.welvelia.dataaccess.db.table.ProgramObjectTable;
import com.welvelia.dataaccess.db.table.ProgramPlayerTable;
import com.welvelia.dataaccess.db.table.ProgramScoresMenuTable;
import com.welvelia.dataaccess.db.table.ProgramSearchMenuTable;
import com.welvelia.dataaccess.db.table.ProgramTable;
import com.welvelia.dataaccess.db.table.ProgramTeamMenuTable;
import com.welvelia.dataaccess.db.table.ProgramTourMenuTable;
import com.welvelia.dataaccess.db.table.ProgramTourTable;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.Tools;

import java.util.Iterator;
import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseProgram extends BaseXCOParser {

	/**
	 * Used as the log tag by removeUnrefreshedPrograms. Other log calls use the full class name
	 * instead.
	 */
	private static final String TAG = ParseProgram.class.getSimpleName();

	// Constants================================================================

	private static final int PARSING_INACTIVE = 0;
	/**
	 * Each scope value names the element whose text endElement is collecting. PARSE_BANNERS,
	 * PARSE_PLAYERS, PARSE_OBJECTS and PARSE_TOURS are entered only from PARSE_PROGRAM, and their
	 * container's closing tag returns the scope to PARSE_PROGRAM.
	 */
	private static final int PARSE_RESPONSE_STATUS = 1;
	private static final int PARSE_PROGRAMID = 2;
	private static final int PARSE_NOTIFICATIONS = 3;
	private static final int PARSE_STATIC_CONTENT_SERVER_URL = 4;
	private static final int PARSE_DYNAMIC_CONTENT_SERVER_URL = 5;
	private static final int PARSE_RTSP_SERVER_URL = 6;
	private static final int PARSE_PRN = 7;
	private static final int PARSE_PROGRAM = 8;
	private static final int PARSE_BANNERS = 9;
	private static final int PARSE_PLAYERS = 10;
	private static final int PARSE_OBJECTS = 11;
	private static final int PARSE_TOURS = 12;

	// Class Attributes=========================================================

	CApplicationData appData = null;
	/**
	 * The program being built between the Program start and end tags. Child link rows created in
	 * startElement copy program.programID at that moment, so they rely on the ID element having
	 * already closed.
	 */
	private CProgram program = null;

	/**
	 * Holds the text of the most recent element. startElement replaces it whenever a scope is
	 * active, so endElement reads only the text since the last opening tag.
	 */
	private StringBuffer sBuffer = null;
	/**
	 * Holds the last PRN or CPRN value read. Inside a Program, a CPRN value is also copied into
	 * the program's revision fields.
	 */
	private long prn = 0;
	private long programID = 0;
	private CNotification notification = null;
	/**
	 * Compared with 3 in removeUnrefreshedPrograms, where the value 3 stops any rows from being
	 * deleted.
	 */
	private int methodType = 0;

	/**
	 * Set by startElement when the element's data arrived as attributes, so endElement in program
	 * scope does not log it as an unknown element.
	 */
	private boolean parsedAttribute = false;

	/**
	 * Set when savePrograms ends without committing, so unrefreshed programs are kept.
	 */
	private boolean saveFailed = false;

	/**
	 * Becomes true when an OIR element closes, and nothing in this class clears it. After that,
	 * each later program ID is loaded from the database and a CPRN goes into
	 * oirProgramRevisionNumber.
	 */
	public boolean isOnDemandInitialResponse = false;

	/**
	 * Starts at PARSING_INACTIVE. While it stays there, characters ignores text and no buffer is
	 * created.
	 */
	private int parsingScope = 0;

	// Constructor==============================================================
	/**
	 * @param aMethodType
	 *            request method type
	 * @param context
	 *            context
	 */
	public ParseProgram(int aMethodType, Context context) {
		// Takes the shared singleton, so the vectors and flags filled here are seen by the rest of
		// the application.
		super(context);
		appData = CApplicationData.getInstance();
		methodType = aMethodType;

	}

	// Override Public methods==================================================

	/**
	 * @param ch
	 *            characters in char array
	 * @param start
	 *            start index of the characters
	 * @param length
	 *            number of characters
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		// Text outside any tracked scope, such as whitespace between top-level elements, is
		// dropped.
		if (parsingScope != PARSING_INACTIVE) {
			try {
				// A null sBuffer is possible only if text arrives before any scoped start tag. A
				// failure while appending is logged and swallowed, so parsing continues.
				if (ch != null && length != 0 && sBuffer != null)
					sBuffer.append(ch, start, length);
			} catch (Exception e) {
				Log.e(getClass().getName(),
						"XML ch[] appending exception:" + e.getMessage());
			}
		}
	}

	/**
	 * @param uri
	 *            Namespace of the xml
	 * @param localName
	 *            Local name of the element
	 * @param qName
	 *            Q name of the element
	 * @param atts
	 *            SAX attributes
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {
		// Cleared at every start tag, so the flag describes only the element that is opening now.
		parsedAttribute = false;
		switch (parsingScope) {
		case PARSING_INACTIVE:
			// At top level, recognized tag names switch the scope. Unknown tags leave it inactive,
			// and their text is ignored.
			if (localName.equalsIgnoreCase("StaticServerURL")) {
				parsingScope = PARSE_STATIC_CONTENT_SERVER_URL;
			} else if (localName.equalsIgnoreCase("DynamicServerURL")) {
				parsingScope = PARSE_DYNAMIC_CONTENT_SERVER_URL;
			} else if (localName.equalsIgnoreCase("RTSPServerURL")) {
				parsingScope = PARSE_RTSP_SERVER_URL;
			} else if (localName.equalsIgnoreCase("Programs")) {
				// Every program of the current organization is flagged RefreshedByCS=0 before any
				// program is read. Programs that are not flagged again during this parse or save
				// are deleted later by removeUnrefreshedPrograms.
				DatabaseHelper
						.executeSQLQuery("UPDATE CM_PROGRAM SET RefreshedByCS=0 WHERE OrganizationID="
								+ appData.appSettings.getOrganizationID());
				// Link vectors are cleared so that savePrograms inserts only the rows from this
				// response and not rows left over from an earlier parse.
				appData.cm_Program_cm_Banner = null;
				appData.cm_Program_IntroPage = null;
				appData.cmTeam_Program_ScoresMenu = null;
				appData.cm_Program_NewsMenu = null;
				appData.cm_Program_TeamMenu = null;
				appData.cm_Program_SearchMenu = null;
				appData.cm_Program_MoreMenu = null;
				appData.cm_Program_TourMenu = null;
				appData.cm_Program_cmmza_object = null;
				appData.cm_Program_cmmza_tour = null;
				appData.cm_Program_cmTeam_Players = null;
				appData.cm_Program_cm_Activity = null;
			} else if (localName.equalsIgnoreCase("ResponseStatus")) {
				// The code and error message arrive as child elements. endElement stores them and
				// leaves the scope on the closing ResponseStatus tag.
				appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			} else if (localName.equalsIgnoreCase("Notification")) {
				// The queue is created once and then added to across responses. Each Notification
				// starts a new object, which is queued at its end tag.
				if (appData.notificationQueue == null) {
					appData.notificationQueue = new Vector<CNotification>(1, 1);
				}
				notification = new CNotification();
				parsingScope = PARSE_NOTIFICATIONS;
			} else if (localName.equalsIgnoreCase("Program")) {
				// CM_PROGRAM is created only if it is absent. Duplicates are resolved when the
				// Program end tag is reached.
				parsingScope = PARSE_PROGRAM;
				if (appData.CM_PROGRAM == null) {
					appData.CM_PROGRAM = new Vector<CProgram>();
				}
				program = new CProgram();
			} else if (localName.equalsIgnoreCase("PID")) {
				parsingScope = PARSE_PROGRAMID;
			} else if (localName.equalsIgnoreCase("PRN")) {
				parsingScope = PARSE_PRN;
			}
			break;

		case PARSE_PROGRAM:

			// In program scope, these elements carry their data as attributes and are handled
			// entirely here. For example, EventGPS with Lat="1.5" Lon="2.0" sets the event
			// coordinates without waiting for any text.
			if (localName.equalsIgnoreCase("EventGPS")) {

				program.eventLatitude = string2Double(atts.getValue("Lat"));
				program.eventLongitude = string2Double(atts.getValue("Lon"));
				parsedAttribute = true;

			} else if (localName.equalsIgnoreCase("ProgramIntroPage")) {
				// Like the menu and activity items below, this row is appended to a shared vector
				// keyed by the current program.programID, and savePrograms later filters the
				// vector by that ID.
				CProgramIntroPage pip = new CProgramIntroPage();
				if (appData.cm_Program_IntroPage == null) {
					appData.cm_Program_IntroPage = new Vector<CProgramIntroPage>();
				}
				pip.programID = program.programID;

				pip.introPageID = string2Long(atts.getValue("ID"));
				pip.targetSequence = string2Int(atts.getValue("TS"));
				pip.menuItemOnly = string2Boolean(atts.getValue("MIO"));
				appData.cm_Program_IntroPage.addElement(pip);

				parsedAttribute = true;

			} else if (localName.equalsIgnoreCase("ProgramScoresMenuItem")) {

				CProgramScoresMenu pscorem = new CProgramScoresMenu();
				if (appData.cmTeam_Program_ScoresMenu == null) {
					appData.cmTeam_Program_ScoresMenu = new Vector<CProgramScoresMenu>();
				}
				pscorem.programID = program.programID;

				pscorem.gpMenuItemID = string2Long(atts.getValue("GPID"));
				pscorem.parentGPMenuItemID = string2Long(atts.getValue("PGPID"));
				pscorem.targetSequence = string2Int(atts.getValue("TS"));
				appData.cmTeam_Program_ScoresMenu.addElement(pscorem);
				parsedAttribute = true;

			} else if (localName.equalsIgnoreCase("ProgramNewsMenuItem")) {

				CProgramNewsMenu pnm = new CProgramNewsMenu();
				if (appData.cm_Program_NewsMenu == null) {
					appData.cm_Program_NewsMenu = new Vector<CProgramNewsMenu>();
				}
				pnm.programID = program.programID;

				pnm.gpMenuItemID = string2Long(atts.getValue("GPID"));
				pnm.parentGPMenuItemID = string2Long(atts.getValue("PGPID"));
				pnm.targetSequence = string2Int(atts.getValue("TS"));
				appData.cm_Program_NewsMenu.addElement(pnm);
				parsedAttribute = true;

			} else if (localName.equalsIgnoreCase("ProgramSearchMenuItem")) {

				CProgramSearchMenu psm = new CProgramSearchMenu();
				if (appData.cm_Program_SearchMenu == null) {
					appData.cm_Program_SearchMenu = new Vector<CProgramSearchMenu>();
				}
				psm.programID = program.programID;

				psm.gpMenuItemID = string2Long(atts.getValue("GPID"));
				psm.parentGPMenuItemID = string2Long(atts.getValue("PGPID"));
				psm.targetSequence = string2Int(atts.getValue("TS"));
				appData.cm_Program_SearchMenu.addElement(psm);
				parsedAttribute = true;

			} else if (localName.equalsIgnoreCase("ProgramTeamMenuItem")) {
				CProgramTeamMenu ptm = new CProgramTeamMenu();
				if (appData.cm_Program_TeamMenu == null) {
					appData.cm_Program_TeamMenu = new Vector<CProgramTeamMenu>();
				}
				ptm.programID = program.programID;

				ptm.gpMenuItemID = string2Long(atts.getValue("GPID"));
				ptm.parentGPMenuItemID = string2Long(atts.getValue("PGPID"));
				ptm.targetSequence = string2Int(atts.getValue("TS"));
				appData.cm_Program_TeamMenu.addElement(ptm);
				parsedAttribute = true;
			} else if (localName.equalsIgnoreCase("ProgramMoreMenuItem")) {
				CProgramMoreMenu pmm = new CProgramMoreMenu();
				if (appData.cm_Program_MoreMenu == null) {
					appData.cm_Program_MoreMenu = new Vector<CProgramMoreMenu>();
				}
				pmm.programID = program.programID;

				pmm.gpMenuItemID = string2Long(atts.getValue("GPID"));
				pmm.parentGPMenuItemID = string2Long(atts.getValue("PGPID"));
				pmm.targetSequence = string2Int(atts.getValue("TS"));
				appData.cm_Program_MoreMenu.addElement(pmm);
				parsedAttribute = true;
			} else if (localName.equalsIgnoreCase("ProgramTourMenuItem")) {
				CProgramTourMenu tmm = new CProgramTourMenu();
				if (appData.cm_Program_TourMenu == null) {
					appData.cm_Program_TourMenu = new Vector<CProgramTourMenu>();
				}
				tmm.programID = program.programID;

				tmm.tourMenuItemID = string2Long(atts.getValue("TMID"));
				tmm.targetSequence = string2Int(atts.getValue("TS"));
				appData.cm_Program_TourMenu.addElement(tmm);
				parsedAttribute = true;
			} else if (localName.equalsIgnoreCase("ProgramObjects")) {
				// These four containers switch to their own scope, so their ID children are not
				// taken as the program's own ID.
				parsingScope = PARSE_OBJECTS;
			} else if (localName.equalsIgnoreCase("ProgramBanners")) {
				parsingScope = PARSE_BANNERS;
			} else if (localName.equalsIgnoreCase("ProgramPlayers")) {
				parsingScope = PARSE_PLAYERS;
			} else if (localName.equalsIgnoreCase("ProgramTours")) {
				parsingScope = PARSE_TOURS;
			} else if (localName.equalsIgnoreCase("ProgramActivity")) {
				CProgramActivity pma = new CProgramActivity();
				if (appData.cm_Program_cm_Activity == null) {
					appData.cm_Program_cm_Activity = new Vector<CProgramActivity>();
				}
				pma.programID = program.programID;

				pma.activityID = string2Long(atts.getValue("ID"));
				pma.targetSequence = string2Int(atts.getValue("TS"));
				appData.cm_Program_cm_Activity.addElement(pma);
				parsedAttribute = true;
			}
		}// end of outer switch

		// A fresh buffer per element means nested elements do not mix their text. When the scope
		// is inactive, the old buffer is kept but nothing is appended to it.
		if (parsingScope != PARSING_INACTIVE)
			sBuffer = new StringBuffer();

	}

	/**
	 * @param uri
	 *            Namespace of the xml
	 * @param localName
	 *            Local name of the element
	 * @param qName
	 *            Q name of the element
	 */
	@Override
	public void endElement(String uri, String localName, String qName) {
		// The switch uses the scope that was active when the element closed. The final response
		// tag is checked after the switch, in every scope.
		switch (parsingScope) {
		case PARSE_RESPONSE_STATUS:

			// Code and ErrorMessage are read from the buffer. The scope ends only on the
			// ResponseStatus tag itself.
			if (localName.equalsIgnoreCase("Code")) {
				appData.responseStatusCode = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("ErrorMessage")) {
				appData.responseStatusErrorMessage = sb2String(sBuffer);
			}
			if (localName.equalsIgnoreCase("ResponseStatus")) {
				parsingScope = PARSING_INACTIVE;
			}

			break;
		case PARSE_PROGRAMID:
			// PID and PRN are leaf elements, so the scope returns to inactive on whichever tag
			// closes next.
			if (localName.equalsIgnoreCase("PID")) {
				programID = sb2Long(sBuffer);
			}
			parsingScope = PARSING_INACTIVE;
			break;

		case PARSE_NOTIFICATIONS:
			if (localName.equalsIgnoreCase("NT"))
				notification.type = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("State"))
				notification.state = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("ID"))
				notification.id = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("A"))
				notification.alertText = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Notification")) {
				parsingScope = PARSING_INACTIVE;
				// A notification without an NT element is dropped and not queued.
				if (notification != null && notification.type != null)
					appData.notificationQueue.addElement(notification);
				notification = null;
			}
			break;

		// The static and dynamic URLs are written through XCOSystemRow. The RTSP URL is written
		// with direct SQL below.
		case PARSE_STATIC_CONTENT_SERVER_URL:
			if (localName.equalsIgnoreCase("StaticServerURL")) {
				XCOSystemRow.updateStringColumn("StaticContentServerURL",
						sb2String(sBuffer));
				parsingScope = PARSING_INACTIVE;
			}
			break;
		case PARSE_DYNAMIC_CONTENT_SERVER_URL:
			if (localName.equalsIgnoreCase("DynamicServerURL")) {
				XCOSystemRow.updateStringColumn("DynamicContentServerURL",
						sb2String(sBuffer));
				parsingScope = PARSING_INACTIVE;
			}
			break;
		case PARSE_RTSP_SERVER_URL:
			if (localName.equalsIgnoreCase("RTSPServerURL")) {
				String rtspServerURL = sb2String(sBuffer);
				// A missing URL stores SQL NULL. Otherwise each single quote is doubled so the
				// value stays inside the SQL string literal, for example O'Hara becomes O''Hara.
				DatabaseHelper.openDatabase();
				DatabaseHelper
						.executeSQLQuery((rtspServerURL == null) ? "UPDATE XCO_SYSTEM SET MediaOnDemandServerURL = NULL WHERE SystemID = 1"
								: "UPDATE XCO_SYSTEM SET MediaOnDemandServerURL = '"
										+ rtspServerURL.replace("'", "''")
										+ "' WHERE SystemID = 1");
				DatabaseHelper.closeDatabase();
				parsingScope = PARSING_INACTIVE;
			}
			break;
		case PARSE_PRN:
			if (localName.equalsIgnoreCase("PRN")) {
				prn = sb2Long(sBuffer);
			}
			parsingScope = PARSING_INACTIVE;
			break;
		case PARSE_PROGRAM:
			// OIR is an empty marker element. Closing it changes how every later ID and CPRN in
			// this parse is handled.
			if (localName.equalsIgnoreCase("OIR")) {
				isOnDemandInitialResponse = true;
			} else if (localName.equalsIgnoreCase("ID")) {
				// Setting refreshedByCS here marks the program as sent in this response. In the
				// OIR branch, however, the program object is replaced by the stored row.
				program.programID = sb2Long(sBuffer);
				program.refreshedByCS = true;
				// For an on-demand initial response, the program object is replaced by the row
				// already stored, so fields set before this ID element, such as EventGPS
				// coordinates, are discarded.
				if (isOnDemandInitialResponse) {

					DictionaryEntry[][] programData = DatabaseHelper
							.get("SELECT * FROM CM_PROGRAM WHERE ProgramID="
									+ program.programID);
					if (programData != null) {
						// The cached program vector is set to null before the stored row is
						// loaded, and the first parsed row becomes the current program.
						appData.mProgramVector = null;
						Vector<CProgram> tempVector = new Vector<CProgram>();
						new ProgramDatabaseParser(programData, tempVector);

						if (!tempVector.isEmpty()) {
							program = tempVector.elementAt(0);

							// These fields are reset so that only values resent later in this
							// Program element are kept. For example, with no TPT element after ID,
							// the title stays null and savePrograms skips the program.
							program.targetProgramTitle = null;
							program.targetProgramDescription = null;
							program.welcomeImageID = 0;
							program.effectiveFromDate = null;
							program.effectiveToDate = null;

							program.cachingType = 0;
							program.eventType = 0;
							program.eventLongitude = 0;
							program.eventLatitude = 0;
							program.eventAZR = 0;
							program.isEventInProgress = false;
							program.gpsAccuracyInMeters = 0;
						}
					}

				} else {
					// Outside OIR mode, only the stored favorite flag is carried over. A stored
					// value of "1" gives true and "0" gives false. If there is no row, the parsed
					// default is kept.
					DictionaryEntry[][] programData = DatabaseHelper
							.get("SELECT isFavorite FROM CM_PROGRAM WHERE ProgramID="
									+ program.programID);
					if (programData != null) {
						if (programData != null && programData.length > 0
								&& programData[0][0].value != null) {
							program.isFavorite = (Integer
									.parseInt(programData[0][0].value
											.toString()) != 0) ? true : false;
						}
					}
				}
			} else if (localName.equalsIgnoreCase("OID"))
				program.organizationID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("TPT"))
				program.targetProgramTitle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TPD"))
				program.targetProgramDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("DNCL"))
				program.doNotChangeList = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("EnableSplashPage"))
				program.enableSplashPage = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("TWT"))
				program.targetWelcomeTitle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TWD"))
				program.targetWelcomeDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("EFD"))
				program.effectiveFromDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ETD"))
				program.effectiveToDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Type"))
				program.programType = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("SPCachingType"))
				program.cachingType = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("CT"))
				program.cachingType = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("TargetColorScheme")) {
				program.targetColorScheme = sb2String(sBuffer);

				// A colour without a leading hash gets one, so FF0000 becomes #FF0000. Null is
				// left unchanged.
				if (program.targetColorScheme != null
						&& !program.targetColorScheme.startsWith("#")) {
					program.targetColorScheme = "#"
							+ program.targetColorScheme;
				}
			} else if (localName.equalsIgnoreCase("TargetTextColor")) {
				program.targetTextColor = sb2String(sBuffer);

				if (program.targetTextColor != null
						&& !program.targetTextColor.startsWith("#")) {
					program.targetTextColor = "#" + program.targetTextColor;
				}
			} else if (localName.equalsIgnoreCase("DefaultBackgroundImageType"))
				program.defaultBackgroundImageType = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("CPRN")) {
				// In normal mode, CPRN becomes the program's revision number and the OIR number is
				// reset to 0. In OIR mode, only oirProgramRevisionNumber changes, so the revision
				// number loaded from the database is kept.
				prn = sb2Long(sBuffer);
				if (!isOnDemandInitialResponse) {
					program.programRevisionNumber = prn;
					program.oirProgramRevisionNumber = 0;
				} else {
					program.oirProgramRevisionNumber = prn;
				}
			} else if (localName.equalsIgnoreCase("PRN"))
				prn = sb2Long(sBuffer);

			else if (localName.equalsIgnoreCase("IsRental"))
				program.isRental = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("WIID"))
				program.welcomeImageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("WGID"))
				program.welcomeGuideID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OTID"))
				program.overrideTabBarID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("IsRestrictedProgram"))
				program.isRestrictedProgram = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("AccessCodePromptText"))
				program.accessCodePromptText = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("RestrictedProgramAccessCode"))
				program.accessCode = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ET"))
				program.eventType = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("EIP"))
				program.isEventInProgress = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("EventAZR"))
				program.eventAZR = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("EventWiFiSSID"))
				program.eventWiFiSSID = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("EventScheduleData"))
				program.eventScheduleData = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("RefreshedByCS"))
				program.refreshedByCS = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("CBID"))
				program.customBackgroundImageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("CTID"))
				program.customTitleBackgroundImageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("ShowNonEventIfGPSNotAvail"))
				program.showNonEventIfGPSNotAvail = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("LSDID"))
				program.leagueSDID = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("HSDID"))
				program.homeTeamSDID = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("WMIID"))
				program.watermarkImageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("GBIID"))
				program.guideBackgroundImageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("PCIID"))
				program.photoCollageImageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("SIID"))
				program.splashImageID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("GPSAIM"))
				program.gpsAccuracyInMeters = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("TMS"))
				program.targetMenuStyle = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("IPP")) {
				program.isParentProgram = sb2Boolean(sBuffer);
				// The application-wide flag is only ever set to true here. A program with IPP
				// false does not clear it.
				if (program.isParentProgram) {
					appData.blnParentProgramExists = true;
				}
			} else if (localName.equalsIgnoreCase("CFL1"))
				program.playerCustomField1Label = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("CFL2"))
				program.playerCustomField2Label = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("CFL3"))
				program.playerCustomField3Label = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("CFL4"))
				program.playerCustomField4Label = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("SN"))
				program.shortName = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("SO"))
				program.sortOrder = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("TPST"))
				program.targetProgramSelectionTitle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TPSD"))
				program.targetProgramSelectionDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("BBB"))
				program.isBackButtonTextBack = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("PFF"))
				program.promptForFavorite = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("IF"))
				; // "IF" is ignored
			else if (localName.equalsIgnoreCase("SPN"))
				program.sortProgramsByName = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("Tags"))
				program.tags = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("SLP"))
				program.startUpInLastProgram = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("T1N"))
				program.token1Name = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("T1V"))
				program.token1Value = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("T2N"))
				program.token2Name = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("T2V"))
				program.token2Value = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("T3N"))
				program.token3Name = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("T3V"))
				program.token3Value = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("T4N"))
				program.token4Name = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("T4V"))
				program.token4Value = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("WFP"))
				program.welcomeImageFillsPage = sb2Boolean(sBuffer);

			else if (localName.equalsIgnoreCase("Program")) {
				// The Program end tag leaves the program scope. Any earlier entry with the same
				// programID is removed before this one is appended, so the last occurrence wins
				// and the vector holds one entry per ID.
				parsingScope = PARSING_INACTIVE;

				// remove the duplicate programs
				Iterator<CProgram> iter = appData.CM_PROGRAM.iterator();
				while (iter.hasNext()) {
					if (program.programID == iter.next().programID)
						iter.remove();
				}

				// After this, program is null, so a stray program-scope tag before the next
				// Program start would fail.
				appData.CM_PROGRAM.addElement(program);
				program = null;

			} else if (!parsedAttribute)
				Log.e(getClass().getName(), "Element name <" + localName
						+ "> not found");
			break;
		case PARSE_BANNERS:
			// Each ID closing inside ProgramBanners adds one banner link for the current program.
			// For example, three ID children give three rows with the same programID.
			if (localName.equalsIgnoreCase("ID")) {

				CProgramBanner pb = new CProgramBanner();
				if (appData.cm_Program_cm_Banner == null) {
					appData.cm_Program_cm_Banner = new Vector<CProgramBanner>();
				}
				pb.programID = program.programID;

				pb.bannerID = sb2Long(sBuffer);
				appData.cm_Program_cm_Banner.addElement(pb);

			} else if (localName.equalsIgnoreCase("ProgramBanners")) {
				// Closing the container returns control to the program's own fields.
				parsingScope = PARSE_PROGRAM;
			}
			break;
		case PARSE_PLAYERS:
			if (localName.equalsIgnoreCase("ID")) {
				if (appData.cm_Program_cmTeam_Players == null) {
					appData.cm_Program_cmTeam_Players = new Vector<CProgramPlayer>();

				}
				CProgramPlayer pp = new CProgramPlayer();
				pp.programID = program.programID;

				pp.playerID = sb2Long(sBuffer);
				appData.cm_Program_cmTeam_Players.addElement(pp);

			} else if (localName.equalsIgnoreCase("ProgramPlayers")) {
				parsingScope = PARSE_PROGRAM;
			}
			break;
		case PARSE_OBJECTS:
			if (localName.equalsIgnoreCase("ID")) {
				if (appData.cm_Program_cmmza_object == null) {
					appData.cm_Program_cmmza_object = new Vector<CProgramObject>();
				}
				CProgramObject cp = new CProgramObject();
				cp.programID = program.programID;

				cp.objectID = sb2Long(sBuffer);
				appData.cm_Program_cmmza_object.addElement(cp);

			} else if (localName.equalsIgnoreCase("ProgramObjects")) {
				parsingScope = PARSE_PROGRAM;
			}
			break;
		case PARSE_TOURS:
			if (localName.equalsIgnoreCase("ID")) {
				if (appData.cm_Program_cmmza_tour == null) {
					appData.cm_Program_cmmza_tour = new Vector<CProgramTour>();

				}
				CProgramTour ct = new CProgramTour();
				ct.programID = program.programID;

				ct.tourID = sb2Long(sBuffer);
				appData.cm_Program_cmmza_tour.addElement(ct);

			} else if (localName.equalsIgnoreCase("ProgramTours")) {
				parsingScope = PARSE_PROGRAM;
			}
			break;
		}// end of outer switch

		// This runs at the final tag in any scope. It marks parsing as done, saves, and deletes
		// unrefreshed programs only if the save transaction completed.
		if (localName.equalsIgnoreCase("GetProgramConfig_Response")) {
			appData.isParsingProgramConfigDone = true;
			savePrograms();
			// If the save failed, programs still flagged RefreshedByCS=0 are kept instead of being
			// deleted together with their link rows.
			if (!saveFailed)
				removeUnrefreshedPrograms();
		}

	}

	/**
	 * Deletes the programs of the current organization which were not
	 * refreshed by the Content Server, together with their linked rows.
	 */
	private void removeUnrefreshedPrograms() {

		// Fetch ProgramIDs from Database for current organization, whose
		// RefreshedByCS=0.
		DictionaryEntry[][] progIds = DatabaseHelper
				.get("SELECT ProgramId FROM CM_PROGRAM WHERE RefreshedByCS=0 and OrganizationID ="
						+ appData.appSettings.getOrganizationID());
		// Builds a comma-separated ID list for the IN clauses. For example, stored IDs 12 and 15
		// give "12,15", and with no matching rows the string stays null and nothing is deleted.
		String strProgramIDs = null;
		if (progIds != null && progIds.length > 0) {
			for (int i = 0; i < progIds.length; i++) {
				if (progIds[i][0] != null) {
					// The first ID starts the list, and each later one is added after a comma.
					if (strProgramIDs == null)
						strProgramIDs = progIds[i][0].value.toString();
					else
						strProgramIDs += "," + progIds[i][0].value.toString();

				}

			}
			// Nothing is deleted for method type 3
			if (strProgramIDs != null && methodType != 3) {

				// Link tables are cleared before CM_PROGRAM, so no link rows are left pointing at
				// a deleted program row.
				Log.i(TAG, "Clearing MM tables wit programsIDs:"
						+ strProgramIDs);

				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_CM_BANNER WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_INTROPAGE WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CMTEAM_PROGRAM_SCORESMENU WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_MOREMENU WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CMMZA_PROGRAM_TOURMENU WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_CMMZA_OBJECT WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_CMMZA_TOUR WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_SEARCHMENU WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_NEWSMENU WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CMTEAM_PROGRAM_TEAMMENU WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_CMTEAM_PLAYER WHERE ProgramID in ("
								+ strProgramIDs + ")");
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM_CM_ACTIVITY WHERE ProgramID in ("
								+ strProgramIDs + ")");
				// Removes the program rows themselves, limited to the IDs still flagged as not
				// refreshed for this organization.
				DatabaseHelper
						.executeSQLQuery("DELETE FROM CM_PROGRAM WHERE ProgramID in ("
								+ strProgramIDs + ")");
			}
		}
	}

	/**
	 * Writes each parsed program inside a single ProgramTable transaction. Unchanged programs are
	 * only flagged as refreshed, while changed programs are merged and have their link tables
	 * rebuilt from the shared vectors. Any exception sets saveFailed and the transaction is ended
	 * without being marked successful.
	 */
	private void savePrograms() {
		Vector<CProgram> v = appData.CM_PROGRAM;
		// With no parsed programs, nothing is written and saveFailed stays false, so
		// removeUnrefreshedPrograms still runs.
		if (v == null || v.size() == 0)
			return;
		// The transaction is opened on this table. setTransactionSuccessful is reached only if
		// every program in the loop is handled without an exception.
		ProgramTable pgmconfig = new ProgramTable(context);
		try {
			pgmconfig.beginTransaction();
			CProgram objProgram;
			long cprn = -1;
			for (int intLoop = 0; intLoop < v.size(); intLoop++) {

				objProgram = v.elementAt(intLoop);
				// -1 means there is no stored revision. It stays -1 when there is no row or when
				// the stored value cannot be parsed.
				cprn = -1;

				DictionaryEntry[][] cprndata = DatabaseHelper
						.get("SELECT ProgramRevisionNumber FROM CM_PROGRAM WHERE PROGRAMID = "
								+ objProgram.programID);

				// A parse failure here is logged and the loop goes on, treating the program as
				// new.
				if (cprndata != null && cprndata.length > 0) {
					try {
						cprn = Long.parseLong(cprndata[0][0].value.toString());
					} catch (Exception e) {
						Tools.print(
								"Exception occured in ParseProramConfig at savetoDatabase():",
								e.toString());
					}

				}

				// A program is written when its stored revision differs from the incoming one or
				// is absent, and it has a title. For example, stored 5 and incoming 7 is written,
				// while stored 7 and incoming 7 is skipped.
				if ((cprn != objProgram.programRevisionNumber || cprn < 0)
						&& objProgram.targetProgramTitle != null) {
					// Hold PRNs of updated programs.
					appData.refreshedPRNs_Map.put(new Long(
							objProgram.programID), new Long(
							objProgram.programRevisionNumber));

					// The incoming revision number is kept in refreshedPRNs_Map, keyed by program
					// ID, before it is zeroed on the object that mergeRow writes.
					objProgram.programRevisionNumber = 0;
					pgmconfig.mergeRow(objProgram);

					// Each link table follows the same pattern: delete every row for this program,
					// then insert the vector entries whose programID matches. The stored rows
					// therefore mirror this response exactly, and an empty or null vector leaves
					// none.
					ProgramBannerTable pbt = new ProgramBannerTable(context);
					pbt.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_cm_Banner != null) {
						for (Iterator<CProgramBanner> it = appData.cm_Program_cm_Banner
								.iterator(); it.hasNext();) {
							CProgramBanner obj = it.next();
							if (obj.programID == objProgram.programID) {
								pbt.insertRow(obj);
							}
						}
					}
					ProgramIntroPageTable pipt = new ProgramIntroPageTable(
							context);
					pipt.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_IntroPage != null) {
						for (Iterator<CProgramIntroPage> it = appData.cm_Program_IntroPage
								.iterator(); it.hasNext();) {
							CProgramIntroPage obj = it.next();
							if (obj.programID == objProgram.programID) {
								pipt.insertRow(obj);
							}
						}
					}
					ProgramScoresMenuTable psmt = new ProgramScoresMenuTable(
							context);
					psmt.deleteRowByPKID(objProgram.programID);
					if (appData.cmTeam_Program_ScoresMenu != null) {
						for (Iterator<CProgramScoresMenu> it = appData.cmTeam_Program_ScoresMenu
								.iterator(); it.hasNext();) {
							CProgramScoresMenu obj = it.next();
							if (obj.programID == objProgram.programID) {
								psmt.insertRow(obj);
							}
						}
					}
					ProgramNewsMenuTable pnmt = new ProgramNewsMenuTable(
							context);
					pnmt.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_NewsMenu != null) {
						for (Iterator<CProgramNewsMenu> it = appData.cm_Program_NewsMenu
								.iterator(); it.hasNext();) {
							CProgramNewsMenu obj = it.next();
							if (obj.programID == objProgram.programID) {
								pnmt.insertRow(obj);
							}
						}
					}
					ProgramTeamMenuTable ptmt = new ProgramTeamMenuTable(
							context);
					ptmt.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_TeamMenu != null) {
						for (Iterator<CProgramTeamMenu> it = appData.cm_Program_TeamMenu
								.iterator(); it.hasNext();) {
							CProgramTeamMenu obj = it.next();
							if (obj.programID == objProgram.programID) {
								ptmt.insertRow(obj);
							}
						}
					}
					ProgramSearchMenuTable pschmt = new ProgramSearchMenuTable(
							context);
					pschmt.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_SearchMenu != null) {
						for (Iterator<CProgramSearchMenu> it = appData.cm_Program_SearchMenu
								.iterator(); it.hasNext();) {
							CProgramSearchMenu obj = it.next();
							if (obj.programID == objProgram.programID) {
								pschmt.insertRow(obj);
							}
						}
					}
					ProgramMoreMenuTable pmoremt = new ProgramMoreMenuTable(
							context);
					pmoremt.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_MoreMenu != null) {
						for (Iterator<CProgramMoreMenu> it = appData.cm_Program_MoreMenu
								.iterator(); it.hasNext();) {
							CProgramMoreMenu obj = it.next();
							if (obj.programID == objProgram.programID) {
								pmoremt.insertRow(obj);
							}
						}
					}
					ProgramTourMenuTable ptourmt = new ProgramTourMenuTable(
							context);
					ptourmt.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_TourMenu != null) {
						for (Iterator<CProgramTourMenu> it = appData.cm_Program_TourMenu
								.iterator(); it.hasNext();) {
							CProgramTourMenu obj = it.next();
							if (obj.programID == objProgram.programID) {
								ptourmt.insertRow(obj);
							}
						}
					}
					ProgramObjectTable pObjT = new ProgramObjectTable(context);
					pObjT.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_cmmza_object != null) {
						for (Iterator<CProgramObject> it = appData.cm_Program_cmmza_object
								.iterator(); it.hasNext();) {
							CProgramObject obj = it.next();
							if (obj.programID == objProgram.programID) {

								pObjT.insertRow(obj);
							}
						}
					}
					ProgramTourTable pTourT = new ProgramTourTable(context);
					pTourT.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_cmmza_tour != null) {
						for (Iterator<CProgramTour> it = appData.cm_Program_cmmza_tour
								.iterator(); it.hasNext();) {
							CProgramTour obj = it.next();
							if (obj.programID == objProgram.programID) {

								pTourT.insertRow(obj);
							}
						}
					}
					ProgramPlayerTable pPlayerT = new ProgramPlayerTable(context);
					pPlayerT.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_cmTeam_Players != null) {
						for (Iterator<CProgramPlayer> it = appData.cm_Program_cmTeam_Players
								.iterator(); it.hasNext();) {
							CProgramPlayer obj = it.next();
							if (obj.programID == objProgram.programID) {
								pPlayerT.insertRow(obj);
							}
						}
					}
					ProgramActivityTable pat = new ProgramActivityTable(context);
					pat.deleteRowByPKID(objProgram.programID);
					if (appData.cm_Program_cm_Activity != null) {
						for (Iterator<CProgramActivity> it = appData.cm_Program_cm_Activity
								.iterator(); it.hasNext();) {
							CProgramActivity obj = it.next();
							if (obj.programID == objProgram.programID) {
								pat.insertRow(obj);
							}
						}
					}

				} else
				// PRNs match or no title; content of this program is skipped.
				{
					// Flags the program so its content is skipped. Setting RefreshedByCS back to 1
					// keeps it from being deleted by removeUnrefreshedPrograms.
					objProgram.skipParsingContentForProgram = true;

					// Mark as refreshed so removeUnrefreshedPrograms keeps it.
					DatabaseHelper
							.executeSQLQuery("UPDATE CM_PROGRAM SET RefreshedByCS=1 WHERE ProgramID="
									+ objProgram.programID);
				}

			}
			// This is reached only when every program was handled without an exception, so the
			// whole batch is committed together.
			pgmconfig.setTransactionSuccessful();
		} catch (Exception e) {
			// saveFailed makes endElement skip removeUnrefreshedPrograms for this response.
			saveFailed = true;
			e.printStackTrace();
		} finally {
			// Always ends the transaction. Without the earlier successful mark, the ProgramTable
			// changes are not committed.
			pgmconfig.endTransaction();
		}

	}

}
