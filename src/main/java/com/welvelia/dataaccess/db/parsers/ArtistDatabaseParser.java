/*
 * Turns each record of key/value entries into a CArtist, filling fields by case-insensitive key
 * match and converting ids and flags through the base value2 helpers. endElement() stores the
 * finished artist in the caller's vector, or in the application-wide artist list held by
 * CApplicationData when none was given, then clears it for the next record.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CArtist;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class ArtistDatabaseParser extends DictionaryParser {
	/**
	 * Null between records; characters() creates a new CArtist on a record's first entry.
	 */
	private CArtist artist = null;

	public ArtistDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public ArtistDatabaseParser(DictionaryEntry[][] datasource, Vector<CArtist> v) {
        super(datasource, v);
    }

	@Override
	public void characters(String key, Object value) throws NullPointerException {
		if (artist == null)
			artist = new CArtist();
		if (value != null )
			parse(key, value);	
	}

    /**
     * Unknown keys are ignored; ids become 0 when the value is "null" text or not a number.
     */
    private void parse(String key, Object value){
    	if ( key.equalsIgnoreCase("ArtistID")){
			artist.artistID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("OrganizationID")){
			artist.organizationID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("ArtistName")){
			artist.artistName= value.toString();
        }
        else if ( key.equalsIgnoreCase("BirthDate")){
			artist.birthDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("DiedDate")){
			artist.diedDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("Country")){
			artist.country = value.toString();
        }
        else if ( key.equalsIgnoreCase("HomeTown")){
			artist.homeTown = value.toString();
        }
        else if ( key.equalsIgnoreCase("Tags")){
			artist.tags = value.toString();
        }
        else if ( key.equalsIgnoreCase("GuideID")){
			artist.guideID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("ImageID")){
			artist.imageID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("OtherInfo")){
			artist.otherInfo = value.toString();
        } 
        else if ( key.equalsIgnoreCase("SuppressDefaultLabels")){
			// True only for "1" or "true" in any case.
			artist.suppressDefaultLabels = value2Boolean(value);
        } 
        else if ( key.equalsIgnoreCase("ArtistPageCustomTitle")){
			artist.artistPageCustomTitle = value.toString();
        } 
	}
 
	@Override
	public void endElement() {
		// If a custom vector has been set, use it instead of the default one.
		if (myVector == null) {
			// Created on first use, then shared and appended to by every later parse without a
			// destination.
			if (CApplicationData.getInstance().mArtist == null)
				CApplicationData.getInstance().mArtist = new Vector<CArtist>();
			CApplicationData.getInstance().mArtist.addElement(artist);
		}
		else
			myVector.addElement(artist);
		artist = null;
	}

	@Override
	public void exception(Exception e) {
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
