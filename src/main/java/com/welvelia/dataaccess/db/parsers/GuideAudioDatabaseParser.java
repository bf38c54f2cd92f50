package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGuideAudio;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * This is the DatabaseParser for GuideAudio data
 */
public class GuideAudioDatabaseParser extends DictionaryParser {
	
	// member variables
	private CGuideAudio guideAudio = new CGuideAudio();
	
	public GuideAudioDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public GuideAudioDatabaseParser(DictionaryEntry[][] datasource, Vector<CGuideAudio> guideAudioVector) {
		super(datasource, guideAudioVector);
	}

	/**
	 * This function is called when the parser is parsing the
	 * value associated with a key of the current entry.
	 * 
	 * @param key - key string
	 * @param obj - object sent in
	 * @exception NullPointerException
	 */
	@Override
	public void characters (String key, Object obj) throws NullPointerException {
		// The object is recreated here because endElement clears the field. It happens before the
		// null check so a null first value still starts a new object.
		if (guideAudio == null) guideAudio = new CGuideAudio();
		if (obj == null) return;
		parse(key, obj);
	}
	
	/**
	 * This is the function that actually parses out the java objects.
	 * 
	 * @param key - key string
	 * @param obj - object sent in
	 */
	private void parse(String key, Object obj) {
		// Key matching ignores case, and keys not listed here are dropped.
		if (key.equalsIgnoreCase("GuideID")) {
			guideAudio.guideID = value2Long(obj);
		} else if (key.equalsIgnoreCase("AudioID")) {
			guideAudio.audioID = value2Long(obj);
		} else if (key.equalsIgnoreCase("TargetTitle")) {
			guideAudio.targetTitle = obj.toString();
		} else if (key.equalsIgnoreCase("TargetDescription")) {
			guideAudio.targetDescription = obj.toString();
		}
	}
	
	/**
	 * This function is called when the parser reaches the end of an entry.
	 */
	@Override
	public void endElement() {
		// Without myVector, entries go to the shared application list, which is created on first
		// use.
		if (myVector == null) {
			if (CApplicationData.getInstance().m_GuideAudioContentsArray == null) {
				CApplicationData.getInstance().m_GuideAudioContentsArray = new Vector<CGuideAudio>();
			}
			CApplicationData.getInstance().m_GuideAudioContentsArray.addElement(guideAudio);
		} else {
			myVector.addElement(guideAudio);
		}

		// Once the object has been handed off, later values must not reach it, so the field is
		// cleared.
		guideAudio = null;
	}

	/**
	 * Used in the event an exception is thrown.
	 * 
	 * @param e - exception
	 */
	@Override
	public void exception (Exception e)
	{
		// The exception is logged by message only and is not rethrown.
		Log.e(getClass().getName(),"Parse exception:"+e.getMessage());
	}
}
