/*
 * Builds CCS2RevisionControl records from key/value entries by case-insensitive key match,
 * converting ids, revision numbers and counts with the base value2 helpers. Unlike the other
 * parsers it has no application-wide fallback: finished records are kept only when the caller
 * supplied a destination vector, so the single-argument constructor parses and discards
 * everything.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CCS2RevisionControl;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class CS2RevisionControlDatabaseParser extends DictionaryParser {
	/**
	 * Null between records; the first entry of each row creates a new one.
	 */
	private CCS2RevisionControl cs2RevisionControl = null;

	public CS2RevisionControlDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public CS2RevisionControlDatabaseParser(DictionaryEntry[][] datasource, Vector<CCS2RevisionControl> v) {
        super(datasource, v);
    }

	@Override
	public void characters(String key, Object value) throws NullPointerException {
		if (cs2RevisionControl == null)
			cs2RevisionControl = new CCS2RevisionControl();
		if (value != null )
			parse(key, value);	
	}

    /**
     * Unknown keys are ignored; numeric fields become 0 for "null" text or unparseable values.
     */
    private void parse(String key, Object value){
    	if ( key.equalsIgnoreCase("CS2RevisionControlID")){
			cs2RevisionControl.revisionControlID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("OrganizationID")){
			cs2RevisionControl.organizationID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("PogramID")){
			cs2RevisionControl.programID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("ComponentName")){
			cs2RevisionControl.componentName = value.toString();
        }
        else if ( key.equalsIgnoreCase("CurrentRevisionNumber")){
			cs2RevisionControl.currentRevisionNumber = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("LatestRevisionNumber")){
			cs2RevisionControl.latestRevisionNumber = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("NumRevisionsAvailable")){
			cs2RevisionControl.numRevisionsAvailable = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("FilenameSignature")){
			cs2RevisionControl.filenameSignature = value.toString();
        }
        else if ( key.equalsIgnoreCase("LastUpdatedDateTime")){
			cs2RevisionControl.lastUpdatedDateTime = value.toString();
        }
	}
	
	@Override
	public void endElement() {
		// Without a destination the finished record is simply dropped here.
		if (myVector != null)
			myVector.addElement(cs2RevisionControl);
		// Cleared so the next row's entries start a fresh record.
		cs2RevisionControl = null;
	}

	@Override
	public void exception(Exception e) {
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
