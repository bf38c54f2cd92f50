package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CPlayer;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Parser class used to Parse {Player} information from the Database
 * 
 */
public class PlayerDatabaseParser extends DictionaryParser {

	// ========================================================================
	// Instance Vars
	// ========================================================================
	private CPlayer player = new CPlayer();

	// ========================================================================
	// Constructor(s)
	// ========================================================================
	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type
	 */
	public PlayerDatabaseParser(DictionaryEntry[][] aDictionary) {
		// Without a target vector, finished players are appended to the shared application cache.
		super(aDictionary);
	}

	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type
	 * @param aVector
	 *            Vector type
	 */
	public PlayerDatabaseParser(DictionaryEntry[][] aDictionary, Vector<CPlayer> aVector) {
		// Players go into aVector instead, and m_Player in the application cache is left
		// untouched.
		super(aDictionary, aVector);
	}

	// ========================================================================
	// PUBLIC
	// ========================================================================
	/********************************************************************************************************************************
	 * Description: Parses one key/value pair of a Player entry
	 *******************************************************************************************************************************/
	public void characters(String aKey, Object aValue) throws NullPointerException {
		// for each bit of data in the Dictionary process it accordingly
		if (player == null) {
			// endElement nulls the current player, so the first key of the next entry creates a
			// new one here.
			player = new CPlayer();
		}
		// Null values are skipped, so the field keeps whatever a fresh CPlayer holds by default.
		if (aValue != null) {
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
	 *            Value to insert into {player}
	 */
	private void parse(String aKey, Object aValue) {
		// for all keys found in the aDictionary
		if (aKey.equalsIgnoreCase("PlayerID")) {
			// Keys match ignoring case, and keys not listed here are dropped without error. A
			// repeated key overwrites the earlier value, and a null aKey throws
			// NullPointerException.
			player.playerID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("OrganizationID")) {
			player.organizationID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("LastName")) {
			player.lastName = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("FirstName")) {
			player.firstName = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("PlayerNumber")) {
			// Player number, weight and height are kept as text, not converted to numbers.
			player.playerNumber = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("BirthDate")) {
			player.birthDate = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("JoinedTeamDate")) {
			player.joinedTeamDate = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("HomeTown")) {
			player.homeTown = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("College")) {
			player.college = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("PositionCategory")) {
			player.positionCategory = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Position")) {
			player.position = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Weight")) {
			player.weight = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Height")) {
			player.height = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("BlogURL")) {
			player.blogURL = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("StatsURL")) {
			player.statsURL = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Tags")) {
			player.tags = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("OtherInfo")) {
			player.otherInfo = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("ThumbNailImageFN")) {
			player.thumbnailImageFN = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("GuideID")) {
			// GuideID is the only numeric field besides the two IDs above; everything else is
			// stored as a string.
			player.guideID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("CustomField1")) {
			player.customField1 = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("CustomField2")) {
			player.customField2 = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("CustomField3")) {
			player.customField3 = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("CustomField4")) {
			player.customField4 = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("CustomButtonImageFN")) {
			player.customButtonImageFN = (aValue).toString();
		}
	}

	/********************************************************************************************************************************
	 * Description: Called at the end of a Player entry to add it to the target vector or the application cache
	 *******************************************************************************************************************************/
	public void endElement() {

		if (myVector == null) {
			CApplicationData applicationData = CApplicationData.getInstance();
			// make sure the vector is instantiated
			if (applicationData.m_Player == null) {
				applicationData.m_Player = new Vector<CPlayer>();
			}
			// This only appends, so parsing the same data twice leaves duplicate players in the
			// cache.
			applicationData.m_Player.addElement(player);
		} else {
			myVector.addElement(player);
		}

		// Dropping the reference stops later keys from writing into the player already stored.
		// characters creates the next one.
		player = null;
	}

	/**
	 * Logs a parse exception
	 * 
	 * @param e
	 *            Exception to log.
	 */
	public void exception(Exception e) {
		// Only the message is logged, not the stack trace. A null message prints as "Parse
		// exception:null".
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
