package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGuide;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * This is the DatabaseParser for Guide data
 */
public class GuideDatabaseParser extends DictionaryParser {
	
	// member variables
	private CGuide guide = new CGuide();
	
	public GuideDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public GuideDatabaseParser(DictionaryEntry[][] datasource, Vector<CGuide> guideVector) {
		super(datasource, guideVector);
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
		// Each entry after the first gets a new guide here, because endElement nulls the field.
		// Creating it before the null check keeps parse from seeing a null guide.
		if (guide == null) guide = new CGuide();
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
		// Keys match ignoring case and the first match wins. Unlisted keys change nothing.
		if (key.equalsIgnoreCase("GuideID")) {
			guide.guideID = value2Long(obj);
		} else if (key.equalsIgnoreCase("OrganizationID")) {
			guide.organizationID = value2Long(obj);
		} else if (key.equalsIgnoreCase("TargetTitle")) {
			guide.targetTitle = obj.toString();
		} else if (key.equalsIgnoreCase("TargetDescription")) {
			guide.targetDescription = obj.toString();
		} else if (key.equalsIgnoreCase("Type")) {
			guide.type = value2Int(obj);
		} else if (key.equalsIgnoreCase("ShowURL")) {
			guide.showURL = obj.toString();
		} else if (key.equalsIgnoreCase("UseEmbeddedBrowser")) {
			guide.useEmbeddedBrowser = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("Tags")) {
			guide.tags = obj.toString();
		} else if (key.equalsIgnoreCase("ImageFN")) {
			guide.imageFN = obj.toString();
		} else if (key.equalsIgnoreCase("HTMLPageID")) {
			guide.htmlPageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("StartSlideShow")) {
			guide.startSlideShow = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("OnlyAllowFlickThru")) {
			guide.onlyAllowFlickThru = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("OverrideSlideShowDelay")) {
			guide.overrideSlideShowDelay = value2Double(obj);
		}
	}
	
	/**
	 * This function is called when the parser reaches the end of an entry.
	 */
	@Override
	public void endElement() {
		if (myVector == null) {
			// The singleton is fetched once and reused for the check, the creation and the add.
			CApplicationData appData = CApplicationData.getInstance();
			// The shared list is created on first use when the parser was built without its own
			// vector.
			if (appData.m_Guide == null) {
				appData.m_Guide = new Vector<CGuide>();
			}
			appData.m_Guide.addElement(guide);
		} else {
			myVector.addElement(guide);
		}

		// Clearing the field after the add keeps the next entry's values from overwriting the
		// guide just stored.
		guide = null;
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
