package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CHTMLPage;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * This is the DatabaseParser for HTMLPage data
 */
public class HTMLPageDatabaseParser extends DictionaryParser {
	
	// member variables
	private CHTMLPage htmlPage = new CHTMLPage();
	
	public HTMLPageDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public HTMLPageDatabaseParser(DictionaryEntry[][] datasource, Vector<CHTMLPage> adVector) {
		super(datasource, adVector);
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
		// A new page is created here after endElement has cleared the field. This runs before the
		// null check so parse never sees a null page.
		if (htmlPage == null) htmlPage = new CHTMLPage();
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
		// Keys match ignoring case, and unlisted keys are skipped.
		if (key.equalsIgnoreCase("HTMLPageID")) {
			htmlPage.htmlPageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("OrganizationID")) {
			htmlPage.organizationID = value2Long(obj);
		} else if (key.equalsIgnoreCase("FileName")) {
			htmlPage.fileName = obj.toString();
		} else if (key.equalsIgnoreCase("HTMLData")) {
			htmlPage.htmlData = obj.toString();
		} else if (key.equalsIgnoreCase("BackgroundImageID")) {
			htmlPage.backgroundImageID = value2Long(obj);
		}
	}
	
	/**
	 * This function is called when the parser reaches the end of an entry.
	 */
	@Override
	public void endElement() {
		// Without myVector, pages go to the shared application list, which is created on first
		// use.
		if (myVector == null) {
			if (CApplicationData.getInstance().m_HTMLContentsArray == null) {
				CApplicationData.getInstance().m_HTMLContentsArray = new Vector<CHTMLPage>();
			}
			CApplicationData.getInstance().m_HTMLContentsArray.addElement(htmlPage);
		} else {
			myVector.addElement(htmlPage);
		}

		// After the hand-off the field is cleared, so the next entry cannot alter the stored page.
		htmlPage = null;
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
