/*
 * Builds one CGPMenuItem per entry of a two-dimensional DictionaryEntry source and collects the
 * finished items in a list. The code relies on calls arriving as a run of characters calls for one
 * entry, followed by endElement for that entry. Each characters call copies one key/value pair
 * into the shared menuItem field. endElement then appends that object and clears the field. The
 * list is myVector when it is set, otherwise the application-wide m_CGPMenuitem vector on
 * CApplicationData, which is created on first use.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * This is the DatabaseParser for GPMenuItem data
 */
public class GPMenuItemDatabaseParser extends DictionaryParser {
	
	private static final String TAG = GPMenuItemDatabaseParser.class.getSimpleName();
	
	/**
	 * Starts non-null so the first entry's values have a target. endElement sets it to null, so
	 * the next characters call builds a fresh object instead of overwriting one already stored in
	 * a list.
	 */
	private CGPMenuItem menuItem = new CGPMenuItem();
	
	/**
	 * No vector is passed here; endElement falls back to the shared CApplicationData list whenever
	 * myVector is null.
	 */
	public GPMenuItemDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	/**
	 * Hands sub_obj_vector to the base; while myVector is non-null, endElement appends finished
	 * items there and leaves the shared list alone.
	 */
	public GPMenuItemDatabaseParser(DictionaryEntry[][] datasource, Vector<CGPMenuItem> sub_obj_vector) {
		super(datasource, sub_obj_vector);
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
		// The object is recreated here, even when the value is null, so an entry whose values are
		// all null still yields an empty item at endElement.
		if (menuItem == null) menuItem = new CGPMenuItem();
		// A null value leaves that field at its CGPMenuItem default, and skipping it keeps
		// obj.toString() in parse from throwing.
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
		// Key matching ignores case, so "gpmenuitemid" also sets menuItemID. A key that matches no
		// branch is dropped silently, and a key repeated within one entry overwrites the earlier
		// value. Numeric and boolean fields go through the inherited value2* converters; text
		// fields keep obj.toString() unchanged.
		if (key.equalsIgnoreCase("GPMenuItemID")) {
			menuItem.menuItemID = value2Long(obj);
		} else if (key.equalsIgnoreCase("OrganizationID")) {
			menuItem.organizationID = value2Long(obj);
		} else if (key.equalsIgnoreCase("TargetTitle")) {
			menuItem.targetTitle = obj.toString();
		} else if (key.equalsIgnoreCase("TargetDescription")) {
			menuItem.targetDescription = obj.toString();
		} else if (key.equalsIgnoreCase("ThumbnailImageFN")) {
			menuItem.thumbnailImageFN = obj.toString();
		} else if (key.equalsIgnoreCase("Type")) {
			menuItem.type = value2Int(obj);
		} else if (key.equalsIgnoreCase("SubType")) {
			menuItem.subType = obj.toString();
		} else if (key.equalsIgnoreCase("URL")) {
			menuItem.url = obj.toString();
		} else if (key.equalsIgnoreCase("useEmbeddedBrowser")) {
			menuItem.useEmbeddedBrowser = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("Latitude")) {
			menuItem.latitude = value2Double(obj);
		} else if (key.equalsIgnoreCase("Longitude")) {
			menuItem.longitude = value2Double(obj);
		} else if (key.equalsIgnoreCase("MapSpan")) {
			menuItem.mapSpan = value2Double(obj);
		} else if (key.equalsIgnoreCase("List")) {
			menuItem.list = obj.toString();
		} else if (key.equalsIgnoreCase("EffectiveFromDate")) {
			menuItem.effectiveFromDate = obj.toString();
		} else if (key.equalsIgnoreCase("EffectiveToDate")) {
			menuItem.effectiveToDate = obj.toString();
		} else if (key.equalsIgnoreCase("GuideID")) {
			menuItem.guideID = value2Long(obj);
		} else if (key.equalsIgnoreCase("SurveyID")) {
			menuItem.surveyID = value2Long(obj);
		} else if (key.equalsIgnoreCase("EventType")) {
			menuItem.eventType = value2Int(obj);
		} else if (key.equalsIgnoreCase("AudioID")) {
			menuItem.audioID = value2Long(obj);
		} else if (key.equalsIgnoreCase("MovieID")) {
			menuItem.movieID = value2Long(obj);
		} else if (key.equalsIgnoreCase("HTMLPageID")) {
			menuItem.htmlPageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("BannerID")) {
			menuItem.bannerID = value2Long(obj);
		} else if (key.equalsIgnoreCase("ImageFN")) {
			menuItem.imageFN = obj.toString();
		} else if (key.equalsIgnoreCase("StartSlideShow")) {
			menuItem.startSlideShow = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("OnlyAllowFlickThru")) {
			menuItem.onlyAllowFlickThru = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("IncludeDefaultSounds")) {
			menuItem.includeDefaultSounds = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("LastReloadDateTime")) {
			menuItem.lastReloadDateTime = obj.toString();
		} else if (key.equalsIgnoreCase("CustomTitleBackgroundImageFN")) {
			menuItem.customTitleBackgroundImageFN = obj.toString();
		} else if (key.equalsIgnoreCase("SuppressTitleSubtitleText")) {
			menuItem.suppressTitleSubtitleText = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("ButtonBackgroundImageFN")) {
			menuItem.buttonBackgroundImageFN = obj.toString();
		} else if (key.equalsIgnoreCase("Color")) {
			menuItem.color = obj.toString();
		} else if (key.equalsIgnoreCase("IntroPageID")) {
			menuItem.introPageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("PresetProgramID")) {
			menuItem.presetProgramID = value2Long(obj);
		} else if (key.equalsIgnoreCase("RegistrationRequired")) {
			menuItem.registrationRequired = value2Boolean(obj);
		}else if(key.equalsIgnoreCase("ObjectID")){
			menuItem.objectID = value2Long(obj);
		}  
		else if(key.equalsIgnoreCase("BackgroundImageFN")){
			menuItem.backgroundImageFN = obj.toString();
		}
	}
	
	/**
	 * This function is called when the parser reaches the end of an entry.
	 */
	@Override
	public void endElement() {
		// A null myVector means the single-argument constructor was used, so items accumulate on
		// the application singleton instead.
		if (myVector == null) {
			if (CApplicationData.getInstance().m_CGPMenuitem == null) {
				CApplicationData.getInstance().m_CGPMenuitem = new Vector<CGPMenuItem>();
			}
			// The same object reference is stored, so every entry parsed this way adds one element
			// to the shared vector without removing earlier ones.
			CApplicationData.getInstance().m_CGPMenuitem.addElement(menuItem);
		} else {
			myVector.addElement(menuItem);
		}

		// Clearing the field means later characters calls cannot change the item just stored;
		// characters builds a new one for the next entry.
		menuItem = null;
	}
	
	/**
	 * Used in the event an exception is thrown.
	 * 
	 * @param e - exception
	 */
	@Override
	public void exception (Exception e)
	{
		// Only logs. getMessage() may return null, which the concatenation prints as "null", and
		// nothing here rethrows or discards the partly filled item.
		Log.e(getClass().getName(),"Parse exception:"+e.getMessage());
	}
}
