/*
 * Converts each entry of a two-dimensional DictionaryEntry source into a CIntroPage and appends it
 * to a list. Work is split between two callbacks that share the introPage field. characters fills
 * the current object one key/value pair at a time. endElement stores the object and clears the
 * field, so the next entry starts from a new instance. Items go to myVector when it is set,
 * otherwise to the m_IntroPages vector on the CApplicationData singleton, created lazily.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CIntroPage;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * This is the DatabaseParser for IntroPage data
 */
public class IntroPageDatabaseParser extends DictionaryParser{

	// member variables
	private CIntroPage introPage = new CIntroPage();

	/**
	 * Passes no vector, so completed pages land in the shared CApplicationData list whenever
	 * myVector is null.
	 */
	public IntroPageDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	/**
	 * Gives adVector to the base; when it becomes myVector, endElement adds pages there instead of
	 * the shared list.
	 */
	public IntroPageDatabaseParser(DictionaryEntry[][] datasource, Vector<CIntroPage> adVector) {
		super(datasource, adVector);
	}

	/**
	 * This function is called when the parser is parsing the
	 * value associated with a key of the current entry.
	 * 
	 * @param key - key string
	 * @param obj - object sent in
	 */
	@Override
	public void characters (String key, Object obj){
		// Lazily recreates the page after endElement cleared it; this happens before the null
		// check, so an entry with only null values still produces a default CIntroPage.
		if (introPage == null) introPage = new CIntroPage();
		// Null values are skipped, leaving the field at its default and keeping obj.toString() in
		// parse from being called on null.
		if (obj == null) return;

		// Keys are compared case-insensitively; keys matching no branch are ignored, and a later
		// duplicate key in the same entry replaces the earlier value.
		parse(key, obj);
	}

	/**
	 * This is the function that actually parses out the java objects.
	 * 
	 * @param key - key string
	 * @param obj - object sent in
	 */
	private void parse(String key, Object obj) {
		// IDs are converted with value2Long, flags with value2Boolean, type codes with value2Int;
		// text, colour and date fields are stored as obj.toString() without conversion.
		if (key.equalsIgnoreCase("IntroPageID")) {
			introPage.introPageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("OrganizationID")) {
			introPage.organizationID = value2Long(obj);
		} else if (key.equalsIgnoreCase("TargetTitle")) {
			introPage.targetTitle = obj.toString();
		} else if (key.equalsIgnoreCase("TargetDescription")) {
			introPage.targetDescription = obj.toString();
		} else if (key.equalsIgnoreCase("Type")) {
			introPage.type = value2Int(obj);
		} else if (key.equalsIgnoreCase("BackgroundImageID")) {
			introPage.backgroundImageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("VisitLengthOverrideList")) {
			introPage.visitLengthOverrideList = obj.toString();
		} else if (key.equalsIgnoreCase("BarCodeImage")) {
			introPage.barCodeImage = obj.toString();
		} else if (key.equalsIgnoreCase("GuideID")) {
			introPage.guideID = value2Long(obj);
		} else if (key.equalsIgnoreCase("ClickThruURL")) {
			introPage.clickThruURL = obj.toString();
		} else if (key.equalsIgnoreCase("SurveyID")) {
			introPage.surveyID = value2Long(obj);
		} else if (key.equalsIgnoreCase("ShowBanner")) {
			introPage.showBanner = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("CapturePostalCode")) {
			introPage.capturePostalCode = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("EntryRequired")) {
			introPage.entryRequired = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("Field1Text")) {
			// The four form fields are stored as separate text and type pairs, so an entry may
			// carry any subset of them and the missing ones keep their defaults.
			introPage.field1Text = obj.toString();
		} else if (key.equalsIgnoreCase("Field1Type")) {
			introPage.field1Type = value2Int(obj);
		} else if (key.equalsIgnoreCase("Field2Text")) {
			introPage.field2Text = obj.toString();
		} else if (key.equalsIgnoreCase("Field2Type")) {
			introPage.field2Type = value2Int(obj);
		} else if (key.equalsIgnoreCase("Field3Text")) {
			introPage.field3Text = obj.toString();
		} else if (key.equalsIgnoreCase("Field3Type")) {
			introPage.field3Type = value2Int(obj);
		} else if (key.equalsIgnoreCase("Field4Text")) {
			introPage.field4Text = obj.toString();
		} else if (key.equalsIgnoreCase("Field4Type")) {
			introPage.field4Type = value2Int(obj);
		} else if (key.equalsIgnoreCase("AllFieldsTextColor")) {
			introPage.allFieldsTextColor = obj.toString();
		} else if (key.equalsIgnoreCase("ValidationData")) {
			introPage.validationData = obj.toString();
		} else if (key.equalsIgnoreCase("HTMLPageID")) {
			introPage.htmlPageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("EffectiveFromDate")) {
			introPage.effectiveFromDate = obj.toString();
		} else if (key.equalsIgnoreCase("EffectiveToDate")) {
			introPage.effectiveToDate = obj.toString();
		} else if (key.equalsIgnoreCase("EventType")) {
			introPage.eventType = value2Int(obj);
		} else if (key.equalsIgnoreCase("UseEmbeddedBrowser")) {
			introPage.useEmbeddedBrowser = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("Level1MapImageID")) {
			// Each of the four map levels has its own image ID field, filled independently.
			introPage.level1MapImageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("Level2MapImageID")) {
			introPage.level2MapImageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("Level3MapImageID")) {
			introPage.level3MapImageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("Level4MapImageID")) {
			introPage.level4MapImageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("CustomTitleBackgroundImageFN")) {
			introPage.customTitleBackgroundImageFN = obj.toString();
		} else if (key.equalsIgnoreCase("SuppressTitleSubtitleText")) {
			introPage.suppressTitleSubtitleText = value2Boolean(obj);
		}
	}

	/**
	 * This function is called when the parser reaches the end of an entry.
	 */
	@Override
	public void endElement() {
		if (myVector == null) {
			if (CApplicationData.getInstance().m_IntroPages == null) {
				// Vector(1,1) starts with capacity 1 and grows by one slot per extra element,
				// unlike the default doubling used by the other shared lists in this package.
				CApplicationData.getInstance().m_IntroPages = new Vector<CIntroPage>(1,1);
			}
			// The reference itself is stored, so the cleared field below does not affect the
			// stored page.
			CApplicationData.getInstance().m_IntroPages.addElement(introPage);
		} else {
			myVector.addElement(introPage);
		}

		// Nulling the field forces characters to create a new object for the next entry rather
		// than reuse the one already in a list.
		introPage = null;
	}

	/**
	 * Used in the event an exception is thrown.
	 * 
	 * @param e - exception
	 */
	@Override
	public void exception (Exception e)
	{
		// Logs the message under the class name and returns; a null message prints as "null", and
		// no state is reset here.
		Log.e(getClass().getName(),"Parse exception:"+e.getMessage());
	}
}
