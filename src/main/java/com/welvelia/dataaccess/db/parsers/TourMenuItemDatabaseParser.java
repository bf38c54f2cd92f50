package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTourMenuItem;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Parser for TourMenuItem information in the database
 */
public class TourMenuItemDatabaseParser extends DictionaryParser {

	/**
	 * Null between records. characters creates the next item when the first key of a record
	 * arrives.
	 */
	private CTourMenuItem tourMenuItem;

	public TourMenuItemDatabaseParser(DictionaryEntry[][] RootDictionary) {
		super(RootDictionary);
	}

	public TourMenuItemDatabaseParser(DictionaryEntry[][] RootDictionary,
			Vector<CTourMenuItem> PutHere) {
		super(RootDictionary, PutHere);
	}

	/**
	 * 
	 * Take each key and its value and parse them into the current tour menu
	 * item.
	 * 
	 * @param name
	 *            name of the key
	 * @param val
	 *            value associated with the key
	 */
	public void characters(String name, Object val) throws NullPointerException {

		// A new 'CTourMenuItem' vector element is initialized
		if (this.tourMenuItem == null) {
			this.tourMenuItem = new CTourMenuItem();
		}

		// A null value skips the key, leaving that CTourMenuItem field at its default.
		if (val != null) {
			parse(name, val);
		}
	}

	/**
	 * 
	 * Helper method to parse TourMenuItem information in the database
	 */
	public void parse(String name, Object val) {

		// parse is public, but tourMenuItem is only created in characters. Calling parse first
		// with a listed key throws NullPointerException. Keys are matched ignoring case, and
		// unknown keys are ignored.
		if (name.equalsIgnoreCase("TourMenuItemID")) {
			this.tourMenuItem.tourMenuItemID = this.value2Long(val);
		} else if (name.equalsIgnoreCase("OrganizationID")) {
			this.tourMenuItem.organizationID = this.value2Long(val);
		} else if (name.equalsIgnoreCase("TargetTitle")) {
			this.tourMenuItem.targetTitle = val.toString();
		} else if (name.equalsIgnoreCase("TargetDescription")) {
			this.tourMenuItem.targetDescription = val.toString();
		} else if (name.equalsIgnoreCase("Type")) {
			this.tourMenuItem.type = this.value2Int(val);
		} else if (name.equalsIgnoreCase("PresetTag")) {
			this.tourMenuItem.presetTag = val.toString();
		} else if (name.equalsIgnoreCase("ThumbnailImage")) {
			this.tourMenuItem.thumbnailImage = val.toString();
		} else if (name.equalsIgnoreCase("CustomTitleBackgroundImageFN")) {
			this.tourMenuItem.customTitleBackgroundImageFN = val.toString();
		} else if (name.equalsIgnoreCase("SuppressTitleSubtileText")) {
			this.tourMenuItem.suppressTitleSubtitleText = this.value2Boolean(val);
		}
	}

	/**
	 * Adds the item to the constructor's vector, or else to the shared CApplicationData list,
	 * which is created on first use. The item is then cleared so the next record fills a new
	 * object.
	 */
	@Override
	public void endElement() {

		// If the vector is null, put it in CApplicationData
		if (this.myVector == null) {
			if (CApplicationData.getInstance().mCmmza_TourMenuItem == null) {
				CApplicationData.getInstance().mCmmza_TourMenuItem = new Vector<CTourMenuItem>();
			}
			CApplicationData.getInstance().mCmmza_TourMenuItem
					.addElement(this.tourMenuItem);
		} else {
			this.myVector.addElement(this.tourMenuItem);
		}

		// Set to null
		this.tourMenuItem = null;
	}

	/**
	 * 
	 * log the exception
	 * 
	 * @param Ex
	 *            the exception as given by the parser
	 */
	public void exception(Exception Ex) {
		Log.e(this.getClass().getName(), "Parse exception:" + Ex.getMessage());
	}
}
