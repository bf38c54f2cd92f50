/*
 * Builds CProgram objects from dictionary key/value pairs. Each characters call sends a non-null
 * value to parse, which matches the key without regard to case and stores the value on the program
 * being filled, converted by the inherited value2Long, value2Int, value2Boolean or value2Double
 * helpers or by toString. endElement closes the entry by appending it to myVector when that is
 * set, and otherwise to the shared CApplicationData program vector, creating that vector on first
 * use. The program field holds the entry in progress between calls, so every pair of one entry
 * must arrive before the endElement that closes it.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Parser class used to Parse {Program} information from the Database
 * 
 */
public class ProgramDatabaseParser extends DictionaryParser {

	// ========================================================================
	// Instance Vars
	// ========================================================================
	private CProgram program = new CProgram();

	// ========================================================================
	// Constructor(s)
	// ========================================================================
	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type.
	 */
	public ProgramDatabaseParser(DictionaryEntry[][] aDictionary) {

		// This form takes no vector argument, so programs can only reach a caller's collection if
		// myVector is set some other way; while myVector is null at endElement, each finished
		// program goes to the shared CApplicationData vector.
		super(aDictionary);
	}

	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type.
	 * @param aVector
	 *            Vector type.
	 */
	public ProgramDatabaseParser(DictionaryEntry[][] aDictionary, Vector<CProgram> aVector) {

		// With this form, endElement appends each finished program to myVector whenever it is
		// non-null, keeping results out of the shared application cache.
		super(aDictionary, aVector);
	}

	// ========================================================================
	// PUBLIC
	// ========================================================================
	/********************************************************************************************************************************
	 * Description: Parses one key/value pair of a Program entry
	 *******************************************************************************************************************************/
	public void characters(String aKey, Object aValue) {

		// for each bit of data in the Dictionary process it accordingly
		if (program == null) {
			// endElement sets program to null, so the first pair of the next entry lands here and
			// starts a fresh object; without this check, parse would throw a NullPointerException
			// on the second entry.
			program = new CProgram();
		}

		// A null value is skipped rather than stored, so the field keeps what it had, which for a
		// fresh object is whatever CProgram gives it by default.
		if (aValue != null) {
			// Only non-null values reach parse, which is why its branches can call toString on
			// aValue without a check.
			parse(aKey, aValue);
		}

	}

	// ========================================================================
	// PRIVATE
	// ========================================================================
	/**
	 * Parses {aValue} data for specified {aKey}
	 * 
	 * @param aKey
	 *            Key to parse for.
	 * @param aValue
	 *            Value to insert into {program}.
	 */
	private void parse(String aKey, Object aValue) {

		// for all keys found in the aDictionary
		if (aKey.equalsIgnoreCase("ProgramID")) {
			// Keys are compared whole and without case, so "programid" also sets programID, but
			// "ProgramIDX" matches nothing. Only the first matching branch runs, and unknown keys
			// are ignored without any error.
			program.programID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("OrganizationID")) {
			program.organizationID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("TargetProgramTitle")) {
			program.targetProgramTitle = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("TargetProgramDescription")) {
			program.targetProgramDescription = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("DoNotChangeList")) {
			program.doNotChangeList = aValue.toString();

		} else if (aKey.equalsIgnoreCase("EnableSplashPage")) {
			// Flags go through value2Boolean, so the source value may be of any type that helper
			// accepts rather than a Boolean object.
			program.enableSplashPage = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("TargetWelcomeTitle")) {
			program.targetWelcomeTitle = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("TargetWelcomeDescription")) {
			program.targetWelcomeDescription = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("EffectiveFromDate")) {
			program.effectiveFromDate = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("EffectiveToDate")) {
			program.effectiveToDate = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Type")) {
			// The key "Type" fills programType; renaming the field does not change the key that
			// has to be sent.
			program.programType = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("SPCachingType")) {
			// "SPCachingType" is stored as cachingType, an int.
			program.cachingType = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("TargetColorScheme")) {
			program.targetColorScheme = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("TargetTextColor")) {
			program.targetTextColor = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("DefaultBackgroundImageType")) {
			program.defaultBackgroundImageType = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("ProgramRevisionNumber")) {
			program.programRevisionNumber = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("OIR_ProgramRevisionNumber")) {
			// This key is separate from "ProgramRevisionNumber" above, because equalsIgnoreCase
			// compares whole strings, not prefixes.
			program.oirProgramRevisionNumber = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("IsRental")) {
			program.isRental = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("WelcomeImageID")) {
			program.welcomeImageID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("WelcomeGuideID")) {
			program.welcomeGuideID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("OverrideTabBarID")) {
			program.overrideTabBarID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("IsRestrictedProgram")) {
			program.isRestrictedProgram = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("AccessCodePromptText")) {
			program.accessCodePromptText = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("accessCode")) {
			// The key is written in lower camel case, but a sender's "AccessCode" still matches,
			// because case is ignored.
			program.accessCode = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("EventType")) {
			program.eventType = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("EventLatitude")) {
			// Coordinates use value2Double, so latitude and longitude keep their fractional parts,
			// while the radius below is stored as an int.
			program.eventLatitude = value2Double(aValue);

		} else if (aKey.equalsIgnoreCase("EventLongitude")) {
			program.eventLongitude = value2Double(aValue);

		} else if (aKey.equalsIgnoreCase("EventActiveZoneRadius")) {
			// "EventActiveZoneRadius" fills eventAZR.
			program.eventAZR = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("EventWiFiSSID")) {
			program.eventWiFiSSID = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("EventScheduleData")) {
			program.eventScheduleData = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("RefreshedByCS")) {
			program.refreshedByCS = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("CustomBackgroundImageID")) {
			program.customBackgroundImageID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("CustomTitleBackgroundImageID")) {
			program.customTitleBackgroundImageID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("SuppressTitleSubtitleText")) {
			program.suppressTitleSubtitleText = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("IsEventInProgress")) {
			program.isEventInProgress = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("ShowNonEventIfGPSNotAvail")) {
			program.showNonEventIfGPSNotAvail = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("LeagueSDID")) {
			program.leagueSDID = aValue.toString();

		} else if (aKey.equalsIgnoreCase("HomeTeamSDID")) {
			program.homeTeamSDID = aValue.toString();

		} else if (aKey.equalsIgnoreCase("WatermarkImageID")) {
			program.watermarkImageID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("GuideBackgroundImageID")) {
			program.guideBackgroundImageID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("SplashImageID")) {
			program.splashImageID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("GPSAccuracyInMeters")) {
			program.gpsAccuracyInMeters = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("TargetMenuStyle")) {
			program.targetMenuStyle = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("IsParentProgram")) {
			program.isParentProgram = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("PlayerCustomField1Label")) {
			program.playerCustomField1Label = aValue.toString();

		} else if (aKey.equalsIgnoreCase("PlayerCustomField2Label")) {
			program.playerCustomField2Label = aValue.toString();

		} else if (aKey.equalsIgnoreCase("PlayerCustomField3Label")) {
			program.playerCustomField3Label = aValue.toString();

		} else if (aKey.equalsIgnoreCase("PlayerCustomField4Label")) {
			program.playerCustomField4Label = aValue.toString();

		} else if (aKey.equalsIgnoreCase("shortName")) {
			// As with "accessCode", the lower-case spelling of this key and of "sortOrder" still
			// matches any casing from the source.
			program.shortName = aValue.toString();

		} else if (aKey.equalsIgnoreCase("sortOrder")) {
			program.sortOrder = value2Int(aValue);

		} else if (aKey.equalsIgnoreCase("TargetProgramSelectionTitle")) {
			program.targetProgramSelectionTitle = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("TargetProgramSelectionDescription")) {
			program.targetProgramSelectionDescription = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("IsBackButtonTextBack")) {
			program.isBackButtonTextBack = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("PromptForFavorite")) {
			program.promptForFavorite = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("isFavorite")) {
			program.isFavorite = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("SortProgramsByName")) {
			program.sortProgramsByName = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("Tags")) {
			program.tags = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("StartUpInLastProgram")) {
			program.startUpInLastProgram = value2Boolean(aValue);

		} else if (aKey.equalsIgnoreCase("Token1Name")) {
			program.token1Name = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Token1Value")) {
			program.token1Value = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Token2Name")) {
			program.token2Name = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Token2Value")) {
			program.token2Value = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Token3Name")) {
			program.token3Name = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Token3Value")) {
			program.token3Value = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Token4Name")) {
			program.token4Name = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Token4Value")) {
			program.token4Value = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("WelcomeImageFillsPage")) {
			// This is the last branch; keys that match none of the branches leave program
			// unchanged.
			program.welcomeImageFillsPage = value2Boolean(aValue);
		}
	}

	/********************************************************************************************************************************
	 * Description: Called at the end of a Program entry to add it to the target vector or the application cache
	 *******************************************************************************************************************************/
	public void endElement() {

		// A non-null myVector takes priority, so the shared cache is only touched when no target
		// collection is present.
		if (myVector == null) {
			CApplicationData applicationData = CApplicationData.getInstance();
			// make sure the vector is instantiated
			if (applicationData.mProgramVector == null) {
				// The shared vector is created lazily, so the first program parsed into the cache
				// does not hit null. Later passes append to the same vector, so programs from
				// several passes add up unless something else clears it.
				applicationData.mProgramVector = new Vector<CProgram>();
			}

			applicationData.mProgramVector.addElement(program);
		} else {
			// A program added here is not also placed in the shared cache.
			myVector.addElement(program);
		}

		// Clearing the field leaves the finished object owned only by the vector it was added to;
		// the next characters call starts a new CProgram, so later pairs cannot overwrite an entry
		// that has already been stored.
		program = null;
	}

	/**
	 * Logs a parse exception
	 * 
	 * @param e
	 *            Exception to log.
	 */
	public void exception(Exception e) {
		// Only the exception's class-tagged message is logged, with no stack trace, and nothing
		// here resets program. A null message is printed as the text "null" by string
		// concatenation.
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
