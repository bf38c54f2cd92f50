/*
 * Builds CTab records from name/value callbacks: characters fills the tab under construction and
 * endElement decides whether to keep it. A tab is stored only when its type equals one of three
 * AppConstants tab types, and any other tab is discarded. Kept tabs go to the vector passed to the
 * constructor or, when none was given, to mTabVector on the CApplicationData singleton.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTab;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class TabDatabaseParser extends DictionaryParser {

	/**
	 * Starts null and is created on the first characters call of each record. endElement reads its
	 * type, so at least one characters call must come before each endElement.
	 */
	private CTab tab = null;

	public TabDatabaseParser(DictionaryEntry[][] RootDictionary) {
		super(RootDictionary);
	}

	public TabDatabaseParser(DictionaryEntry[][] RootDictionary,
			Vector<CTab> PutHere) {
		super(RootDictionary, PutHere);

	}

	public void characters(String name, Object val) throws NullPointerException {

		if (this.tab == null) {
			this.tab = new CTab();
		}
		if (val != null) {
			parse(name, val);
		}
	}

	/**
	 * Names are compared ignoring case and unknown names are skipped. A repeated name overwrites
	 * the earlier value, and boolean flags go through value2Boolean.
	 */
	private void parse(String name, Object val) {
		if (name.equalsIgnoreCase("TabID")) {
			this.tab.tabID = this.value2Long(val);
		} else if (name.equalsIgnoreCase("OrganizationID")) {
			this.tab.organizationID = this.value2Long(val);
		} else if (name.equalsIgnoreCase("TargetTitle")) {
			this.tab.targetTitle = val.toString();
		} else if (name.equalsIgnoreCase("TargetDescription")) {
			this.tab.targetDescription = val.toString();
		} else if (name.equalsIgnoreCase("Type")) {
			// Type uses Integer.parseInt directly rather than value2Int, so a value whose text is
			// not a plain integer, such as "2.0", throws NumberFormatException here.
			this.tab.type = Integer.parseInt(val.toString());
		} else if (name.equalsIgnoreCase("Icon")) {
			this.tab.icon = val.toString();
		} else if (name.equalsIgnoreCase("TargetSequence")) {
			this.tab.targetSequence = this.value2Int(val);
		} else if (name.equalsIgnoreCase("ShowBanner")) {
			this.tab.showBanner = this.value2Boolean(val);
		} else if (name.equalsIgnoreCase("TabBarID")) {
			this.tab.tabBarID = this.value2Long(val);
		} else if (name.equalsIgnoreCase("CustomTitleBackgroundImageFN")) {
			this.tab.customTitleBackgroundImageFN = val.toString();
		} else if (name.equalsIgnoreCase("SuppressTitleSubtitleText")) {
			this.tab.suppressTitleSubtitleText = this.value2Boolean(val);
		} else if (name.equalsIgnoreCase("MenuFormatType")) {
			this.tab.menuFormatType = this.value2Int(val);
		} else if (name.equalsIgnoreCase("MenuItemStyle")) {
			this.tab.menuItemStyle = val.toString();
		} else if (name.equalsIgnoreCase("BannerID")) {
			this.tab.bannerID = this.value2Long(val);
		} else if (name.equalsIgnoreCase("BackgroundImageFN")) {
			this.tab.backgroundImageFN = val.toString();
		} else if (name.equalsIgnoreCase("ForegroundImageFN")) {
			this.tab.foregroundImageFN = val.toString();
		} else if (name.equalsIgnoreCase("ButtonImageFN")) {
			this.tab.buttonImageFN = val.toString();
		} else if (name.equalsIgnoreCase("ButtonArea")) {
			this.tab.buttonArea = val.toString();
		}
	}

	// Only tabs of type 1, 2 or 3 are kept
	@Override
	public void endElement() {
		if (this.myVector == null) {
			// The shared list is created before the type check, so it exists, possibly empty, even
			// when every parsed tab is rejected.
			if (CApplicationData.getInstance().mTabVector == null) {
				CApplicationData.getInstance().mTabVector = new Vector<CTab>();
			}
			if (this.tab.type == AppConstants.TAB_TYPE_TOUR_MENU
					|| this.tab.type == AppConstants.TAB_TYPE_GPMENU
					|| this.tab.type == AppConstants.TAB_TYPE_OBJECT) {
				CApplicationData.getInstance().mTabVector.addElement(this.tab);
			}

		} else {
			if (this.tab.type == AppConstants.TAB_TYPE_TOUR_MENU
					|| this.tab.type == AppConstants.TAB_TYPE_GPMENU
					|| this.tab.type == AppConstants.TAB_TYPE_OBJECT) {
				this.myVector.addElement(this.tab);
			}
		}
		// Cleared whether or not the tab was kept, so a rejected tab's fields never carry into the
		// next record.
		this.tab = null;
	}

	/**
	 * 
	 * log the exception
	 * 
	 * @param Ex
	 *            the exception as given by the parser
	 */
	public void exception(Exception Ex) {
		// Logs only the exception message, without the stack trace.
		Log.e(this.getClass().getName(), "Parse exception:" + Ex.getMessage());
	}
}
