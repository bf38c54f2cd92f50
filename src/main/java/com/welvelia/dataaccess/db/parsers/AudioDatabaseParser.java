/*
 * Builds CAudio records from key/value entries by case-insensitive key match and adds each
 * finished one to the caller's vector or to the application-wide audio list in CApplicationData.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CAudio;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class AudioDatabaseParser extends DictionaryParser {
	/**
	 * This initializer runs only after the base constructor has finished parsing, so during
	 * parsing the field starts null and characters() creates each record; afterwards it holds a
	 * new empty CAudio.
	 */
	private CAudio audio = new CAudio();

	public AudioDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public AudioDatabaseParser(DictionaryEntry[][] datasource, Vector<CAudio> v) {
        super(datasource, v);
    }

	@Override
	public void characters(String key, Object value) throws NullPointerException {
		if (audio == null)
			audio = new CAudio();
		if (value != null )
			parse(key, value);	
	}

    /**
     * Unknown keys are ignored; Type falls back to 0 and the flag to false when the value cannot
     * be read.
     */
    private void parse(String key, Object value){
    	if ( key.equalsIgnoreCase("AudioID")){
			audio.audioID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("OrganizationID")){
			audio.organizationID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("TargetTitle")){
			audio.targetTitle = value.toString();
        }
        else if ( key.equalsIgnoreCase("TargetDescription")){
			audio.targetDescription = value.toString();
        }
        else if ( key.equalsIgnoreCase("Type")){
			audio.type = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("FileName")){
			audio.fileName = value.toString();
        }
        else if ( key.equalsIgnoreCase("IsAudioDataLocal")){
			audio.isAudioDataLocal = value2Boolean(value);
        }
        else if ( key.equalsIgnoreCase("LocalAudioData")){
			audio.localAudioData = value.toString();
        }
        else if ( key.equalsIgnoreCase("StreanURL")){
			audio.streamURL = value.toString();
        }
        else if ( key.equalsIgnoreCase("BinaryDataURL")){
			audio.binaryDataURL = value.toString();
        }
	}
 
	@Override
	public void endElement() {
		if(myVector == null) {
			if ( CApplicationData.getInstance().m_AudioContentsArray == null)
				CApplicationData.getInstance().m_AudioContentsArray = new Vector();
			CApplicationData.getInstance().m_AudioContentsArray.addElement(audio);
		}
		else 
			myVector.addElement(audio);
		// Cleared so the next row starts a new record.
		audio = null;
	}

	@Override
	public void exception(Exception e) {
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
