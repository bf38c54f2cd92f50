package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTour;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Parser for Tour information in the database
 */
public class TourDatabaseParser extends DictionaryParser {

	/**
	 * Null between records. characters creates the next tour when the first key of a record
	 * arrives.
	 */
	private CTour tour;

	public TourDatabaseParser(DictionaryEntry[][] RootDictionary) {
		super(RootDictionary);
	}

	public TourDatabaseParser(DictionaryEntry[][] RootDictionary,
			Vector<CTour> PutHere) {
		super(RootDictionary, PutHere);
	}

	/**
	 * 
	 * Take each key and its value and parse them into the current tour.
	 * 
	 * @param name
	 *            name of the key
	 * @param val
	 *            value associated with the key
	 */
	public void characters(String name, Object val) throws NullPointerException {

		// A new 'CTour' vector element is initialized
		if (this.tour == null) {
			this.tour = new CTour();
		}

		// A null value skips the key, leaving that CTour field at its default.
		if (val != null) {
			parse(name, val);
		}
	}

	/**
	 * Helper method to parse the tour information in the database
	 */
	private void parse(String name, Object val) {
		// Keys are matched ignoring case, and unknown keys are ignored.
		if (name.equalsIgnoreCase("TourID")) {
			this.tour.tourID = this.value2Long(val);
		} else if (name.equalsIgnoreCase("OrganizationID")) {
			this.tour.organizationID = this.value2Long(val);
		} else if (name.equalsIgnoreCase("TargetTitle")) {
			this.tour.targetTitle = val.toString();
		} else if (name.equalsIgnoreCase("TargetDescription")) {
			this.tour.targetDescription = val.toString();
		} else if (name.equalsIgnoreCase("EstimatedTourLength")) {
			this.tour.estimatedTourLength = this.value2Int(val);
		} else if (name.equalsIgnoreCase("Tags")) {
			this.tour.tags = val.toString();
		} else if (name.equalsIgnoreCase("Longitude")) {
			this.tour.longitude = this.value2Double(val);
		} else if (name.equalsIgnoreCase("Latitude")) {
			this.tour.latitude = this.value2Double(val);
		} else if (name.equalsIgnoreCase("ActiveZoneRadius")) {
			this.tour.activeZoneRadius = this.value2Int(val);
		} else if (name.equalsIgnoreCase("GuideID")) {
			this.tour.guideID = this.value2Long(val);
		}
	}

	/**
	 * Adds the tour to the constructor's vector, or else to the shared CApplicationData list,
	 * which is created on first use. The tour is then cleared so later keys start a new object
	 * rather than changing the one just added.
	 */
	@Override
	public void endElement() {

		// If the vector is null, put it in CApplicationData
		if (this.myVector == null) {
			if (CApplicationData.getInstance().mCmmza_Tour == null) {
				CApplicationData.getInstance().mCmmza_Tour = new Vector<CTour>();
			}
			CApplicationData.getInstance().mCmmza_Tour.addElement(this.tour);
		} else {
			this.myVector.addElement(this.tour);
		}

		// Set to null
		this.tour = null;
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
