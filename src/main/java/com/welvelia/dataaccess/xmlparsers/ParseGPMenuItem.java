/*
 * Reads a GPMenuItems configuration response through SAX callbacks and merges the menu items into
 * the local database. startElement and endElement drive a small scope state machine: the top level
 * picks out the program ID, the PRN, a ResponseStatus block or a GPMenuItem, and text is collected
 * into sBuffer between tags. Each GPMenuItem's child elements fill one CGPMenuItem, which is
 * queued when the item closes. When the response root closes, the stored PRN for this component,
 * organization and program is set to 0, the queued items are merged, and then the parsed PRN is
 * stored.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.GPMenuItemTable;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseGPMenuItem extends BaseXCOParser {

	/**
	 * startElement leaves PARSING_INACTIVE only on a top-level element it recognises, and
	 * endElement moves back to it; characters buffers text only while a scope is active.
	 */
	private static final int PARSING_INACTIVE = 0;
	private static final int PARSE_RESPONSE_STATUS = 1;
	private static final int PARSE_PROGRAMID = 2;
	private static final int PARSE_PRN = 3;
	private static final int PARSE_GPMENUITEM = 4;

	/**
	 * Created on the first GPMenuItem and kept for the parser's life, so it stays null when the
	 * response has no items.
	 */
	private Vector<CGPMenuItem> tempGPMenuItemVector = null;
	private CGPMenuItem gpMI = null;
	/**
	 * Read only when GetGPMenuItemsConfig_Response closes; saveGPMenuItems also zeroes it if a
	 * merge throws.
	 */
	private long prn = 0;
	private long programID = 0;
	private int parsingScope = PARSING_INACTIVE;
	CApplicationData appData = CApplicationData.getInstance();
	StringBuffer sBuffer = null;

	public ParseGPMenuItem(Context myContext) {
		super(myContext);
	}

	public void characters(char[] ch, int start, int length) {
		if (parsingScope != PARSING_INACTIVE) {
			// sBuffer is null until the first startElement, so text before any element is dropped.
			if (ch != null && length != 0 && sBuffer != null) {
				try {
					sBuffer.append(ch, start, length);
				} catch (Exception e) {
					Log.e(this.getClass().getName(), "XML ch[] appending exception:" + e.getMessage());
				}
			}
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) {
		switch (parsingScope) {
		case PARSING_INACTIVE:

			if (localName.equalsIgnoreCase("GPMenuItem")) {
				parsingScope = PARSE_GPMENUITEM;
				if (tempGPMenuItemVector == null)
					tempGPMenuItemVector = new Vector<CGPMenuItem>();
				gpMI = new CGPMenuItem();
			} else if (localName.equalsIgnoreCase("PID")) {
				parsingScope = PARSE_PROGRAMID;
			} else if (localName.equalsIgnoreCase("PRN")) {
				parsingScope = PARSE_PRN;
			} else if (localName.equalsIgnoreCase("ResponseStatus")) {
				appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			}
			break;
		case PARSE_GPMENUITEM:
			// Coordinates come from the GPS element's Lat and Lon attributes rather than its text,
			// and its end tag is passed over without a log.
			if (localName.equalsIgnoreCase("GPS")) {
				gpMI.latitude = string2Double(atts.getValue("Lat"));
				gpMI.longitude = string2Double(atts.getValue("Lon"));
			}
			break;
		}
		// A fresh buffer at every start tag means each end tag sees only the text since the latest
		// start; with <ID>12</ID> the buffer holds "12" when ID closes.
		sBuffer = new StringBuffer();
	}

	public void endElement(String uri, String localName, String qName) {
		switch (parsingScope) {
		case PARSE_RESPONSE_STATUS:

			// This scope stays open across the Code and ErrorMessage children and closes only on
			// the ResponseStatus end tag.
			if (localName.equalsIgnoreCase("Code"))
				appData.responseStatusCode = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ErrorMessage"))
				appData.responseStatusErrorMessage = sb2String(sBuffer);
			if (localName.equalsIgnoreCase("ResponseStatus"))
				parsingScope = PARSING_INACTIVE;
			break;
		case PARSE_PROGRAMID:
			if (localName.equalsIgnoreCase("PID"))
				programID = sb2Long(sBuffer);
			// The scope is reset whatever the name, since PID holds only text and the first end
			// tag here is its own.
			parsingScope = PARSING_INACTIVE;
			break;
		case PARSE_PRN:
			if (localName.equalsIgnoreCase("PRN"))
				prn = sb2Long(sBuffer);
			parsingScope = PARSING_INACTIVE;
			break;
		case PARSE_GPMENUITEM:
			if (localName.equalsIgnoreCase("ID")) {
				gpMI.menuItemID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("OID")) {
				gpMI.organizationID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("TT")) {
				gpMI.targetTitle = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TD")) {
				gpMI.targetDescription = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TFN")) {
				gpMI.thumbnailImageFN = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("Type")) {
				gpMI.type = sb2Int(sBuffer);
			} else if (localName.equalsIgnoreCase("SubType")) {
				gpMI.subType = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("URL")) {
				gpMI.url = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("UEB")) {
				gpMI.useEmbeddedBrowser = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("MapSpan")) {
				gpMI.mapSpan = sb2Double(sBuffer);
			} else if (localName.equalsIgnoreCase("List")) {
				gpMI.list = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("GID")) {
				gpMI.guideID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("SID")) {
				gpMI.surveyID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("ET")) {
				gpMI.eventType = sb2Int(sBuffer);
			} else if (localName.equalsIgnoreCase("MID")) {
				gpMI.movieID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("AID")) {
				gpMI.audioID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("EFD")) {
				gpMI.effectiveFromDate = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("ETD")) {
				gpMI.effectiveToDate = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("HID")) {
				gpMI.htmlPageID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("BID")) {
				gpMI.bannerID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("IFN")) {
				gpMI.imageFN = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("OFN")) {
				gpMI.imageFN = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("SSS")) {
				gpMI.startSlideShow = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("OAFT")) {
				gpMI.onlyAllowFlickThru = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("IDS")) {
				gpMI.includeDefaultSounds = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("CTIFN")) {
				gpMI.customTitleBackgroundImageFN = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("STS")) {
				gpMI.suppressTitleSubtitleText = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("CBIFN")) {
				gpMI.buttonBackgroundImageFN = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("Color")) {
				gpMI.color = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("IID")) {
				gpMI.introPageID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("PID")) {
				gpMI.presetProgramID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("RR")) {
				gpMI.registrationRequired = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("ObID")) {
				gpMI.objectID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("BIFN")) {
				gpMI.backgroundImageFN = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("GPMenuItem")) {
				endGPMenuItem();
			} else if (!localName.equalsIgnoreCase("GPS")) {
				Log.e(this.getClass().getName(), "Element name<" + localName + "> not found");
			}
			break;
		}

		// This check runs after the switch on every end tag, whatever the scope; the response root
		// closes after all items are collected.
		if (localName.equalsIgnoreCase("GetGPMenuItemsConfig_Response")) {
			ComponentPRNStateRow row = new ComponentPRNStateRow();

			row.setComponentNameOrgIDProgID("GPMENUITEMS",
					CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), this.programID);
			// PRN is reset while saving so an interrupted save is not taken as current
			row.updatePRN(0);
			saveGPMenuItems();
			// This is written after the save. With PRN 57 parsed and every merge succeeding, the
			// row ends at 57, but if a merge threw it ends at 0.
			row.updatePRN(this.prn);
			CApplicationData.getInstance().isParsingGPMenuItemsDone = true;

		}

	}

	/**
	 * This relies on startElement having created the vector and gpMI for the item being closed.
	 */
	private void endGPMenuItem() {
		parsingScope = PARSING_INACTIVE;
		tempGPMenuItemVector.addElement(gpMI);
		gpMI = null;
	}

	private void saveGPMenuItems() {
		GPMenuItemTable objGpmenudb;
		CGPMenuItem objGpmenu;
		// With no items nothing is written, but endElement still records the parsed PRN
		// afterwards.
		if (tempGPMenuItemVector == null || tempGPMenuItemVector.size() == 0) {

		} else {
			objGpmenudb = new GPMenuItemTable(context);
			// An exception stops the loop, leaving the rows merged before it in place. It is not
			// rethrown; the PRN is cleared so endElement stores 0 and the items are fetched again.
			try {
				for (int i = 0; i < tempGPMenuItemVector.size(); i++) {
					objGpmenu = tempGPMenuItemVector.elementAt(i);
					objGpmenudb.mergeRow(objGpmenu);
				}
			} catch (Exception e) {
				this.prn = 0;
				e.printStackTrace();
			}
		}
	}

}
