/*
 * Parses a SAX stream of a tab-bar configuration response into tab bar and tab objects, and stores
 * them in the database when the closing GetTabBarsConfig_Response element arrives. A single
 * parsingScope field drives the parse: startElement moves it into a scope when a known element
 * opens, characters fills sBuffer with that element's text, and endElement copies the text into
 * the current object's field and steps the scope back out. saveTabBars writes the two collected
 * lists inside one transaction, and then the PRN and program ID read from the response are
 * recorded and the shared application data is flagged.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTab;
import com.welvelia.business.objects.CTabBar;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.TabBarTable;
import com.welvelia.dataaccess.db.table.TabTable;
import com.welvelia.utilities.Base64Coder;
import com.welvelia.utilities.FilesStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseTabBar extends BaseXCOParser {

	/**
	 * Current tab bar being filled; it is replaced with a fresh object on each TabBar start and
	 * set to null once it is added to the list.
	 */
	private CTabBar tabBar = new CTabBar();
	private CTab tab = new CTab();
	/**
	 * Each list is created by the first TabBar or Tab element, so it stays null when the response
	 * has none; saveTabBars checks for that.
	 */
	private Vector<CTabBar> tabBarVector = null;
	private Vector<CTab> tabVector = null;
	/**
	 * Holds the text of the most recently opened element within a scope, because it is recreated
	 * on every startElement while a scope is active.
	 */
	private StringBuffer sBuffer = null;

	private long prn = 0;
	private long programID = 0L;

	/**
	 * Values of parsingScope; PARSE_TAB is entered only from PARSE_TABBAR, so tabs are read only
	 * inside a tab bar.
	 */
	private final static int PARSING_INACTIVE = 0;
	private final static int PARSE_RESPONSE_STATUS = 1;
	private final static int PARSE_PROGRAMID = 2;
	private final static int PARSE_PRN = 3;
	private final static int PARSE_TABBAR = 4;
	private final static int PARSE_TAB = 5;

	private int parsingScope = PARSING_INACTIVE;
	CApplicationData appData = CApplicationData.getInstance();

	public ParseTabBar(Context myContext) {
		super(myContext);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may deliver one element's text over several calls, so the chunks are appended rather
		// than assigned; text outside any scope is dropped.
		if ((parsingScope != PARSING_INACTIVE) && (ch != null) && (length != 0)) {
			if (sBuffer != null) {
				try {
					sBuffer.append(ch, start, length);
				} catch (Exception e) {
					Log.e(this.getClass().getName(),
							"XML ch[] appending exception:" + e.getMessage());
				}
			}
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {
		switch (parsingScope) {
		// Outside a scope only TabBar, PID, PRN and ResponseStatus open one; any other element,
		// including the response wrapper, leaves the parser inactive.
		case PARSING_INACTIVE: {
			if (localName.equalsIgnoreCase("TabBar")) {
				parsingScope = PARSE_TABBAR;
				if (tabBarVector == null) {
					tabBarVector = new Vector<CTabBar>();
				}
				tabBar = new CTabBar();
			}

			else if (localName.equalsIgnoreCase("PID")) {
				parsingScope = PARSE_PROGRAMID;
			} else if (localName.equalsIgnoreCase("PRN")) {
				parsingScope = PARSE_PRN;
			} else if (localName.equalsIgnoreCase("ResponseStatus")) {
				appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			}
			break;
		}
		// Within a tab bar only Tab changes scope; the bar's own children such as ID or N stay in
		// PARSE_TABBAR and are read in endElement.
		case PARSE_TABBAR: {
			if (localName.equalsIgnoreCase("Tab")) {
				parsingScope = PARSE_TAB;
				if (tabVector == null) {
					tabVector = new Vector<CTab>();
				}
				tab = new CTab();
			}

			break;
		}
		default:
			break;
		}// end switch

		// Resetting the buffer at every element start keeps a parent's text out of a child's
		// value, so an ID element inside a Tab yields only its own digits.
		if (parsingScope != PARSING_INACTIVE)
			sBuffer = new StringBuffer();
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		switch (parsingScope) {
		case PARSE_RESPONSE_STATUS: {
			if (localName.equalsIgnoreCase("Code")) {
				appData.responseStatusCode = sb2String(sBuffer);
			}

			else if (localName.equalsIgnoreCase("ErrorMessage")) {
				appData.responseStatusErrorMessage = sb2String(sBuffer);
			}
			// Code and ErrorMessage keep the ResponseStatus scope open; only the closing
			// ResponseStatus leaves it.
			if (localName.equalsIgnoreCase("ResponseStatus")) {
				parsingScope = PARSING_INACTIVE;
			}
			break;
		}
		case PARSE_PROGRAMID: {
			if (localName.equalsIgnoreCase("PID")) {
				programID = sb2Long(sBuffer);
			}

			// The scope is reset on whichever element ends next, since PID carries only text.
			parsingScope = PARSING_INACTIVE;
			break;
		}
		case PARSE_PRN: {
			if (localName.equalsIgnoreCase("PRN")) {
				prn = sb2Long(sBuffer);
			}

			parsingScope = PARSING_INACTIVE;
			break;
		}
		case PARSE_TABBAR: {
			// Tab and TabBar use the same child names, such as ID and OID, so the current scope
			// decides whether the tab bar or the tab receives the value.
			if (localName.equalsIgnoreCase("ID"))
				tabBar.tabBarID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				tabBar.organizationID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("N"))
				tabBar.name = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TabBar")) {
				parsingScope = PARSING_INACTIVE;
				tabBarVector.addElement(tabBar);
				tabBar = null;
			} else {
				// Unknown children are only logged, and the current object keeps its values.
				Log.e(this.getClass().getName(), "TabBar:Element name <"
						+ localName + "> not found");
			}

			break;
		}
		case PARSE_TAB: {
			// The tab's tab bar ID comes from its own TID element, not from the enclosing TabBar.
			if (localName.equalsIgnoreCase("ID"))
				tab.tabID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				tab.organizationID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("TT"))
				tab.targetTitle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TD"))
				tab.targetDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Icon"))
				tab.icon = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Type"))
				tab.type = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("TS"))
				tab.targetSequence = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("TID"))
				tab.tabBarID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("SB"))
				tab.showBanner = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("MIS"))
				tab.menuItemStyle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("BA"))
				tab.buttonArea = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("MFT"))
				tab.menuFormatType = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("BID"))
				tab.bannerID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("CTIFN"))
				tab.customTitleBackgroundImageFN = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("BIFN"))
				tab.buttonImageFN = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("BGIFN"))
				tab.backgroundImageFN = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("FGIFN"))
				tab.foregroundImageFN = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("STS"))
				tab.suppressTitleSubtitleText = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("Tab")) {
				tabVector.addElement(tab);
				// Returning to PARSE_TABBAR lets the next Tab sibling start a new object and lets
				// the closing TabBar finish the bar.
				parsingScope = PARSE_TABBAR;
				tab = null;
			} else {
				Log.e(this.getClass().getName(), "Tab:Element name <"
						+ localName + "> not found");
			}
			break;
		}
		}// switch

		// end of the response: save the parsed data and record the PRN
		if (localName.equalsIgnoreCase("GetTabBarsConfig_Response")) {
			ComponentPRNStateRow comPRNRow = new ComponentPRNStateRow();
			comPRNRow.setComponentNameOrgIDProgID("TABBARS",
					CApplicationData.getInstance().appSettings
							.getOrganizationIDAsLong(), programID);
			// The PRN is set to 0 before saving and to the parsed value only after saveTabBars
			// returns, so if saving throws, the stored PRN stays 0 rather than taking the new
			// value.
			comPRNRow.updatePRN(0L);
			saveTabBars();
			comPRNRow.updatePRN(prn);
			CApplicationData.getInstance().isParsingTabbarsDone = true;
		}
	}

	/**
	 * For each tab bar, deleteRowByPKID is called on the tab table with the bar's ID before the
	 * bar is merged. Each tab with an icon has its Base64 image decoded and written as a PNG file.
	 * Its icon field is then replaced by that file's path before the tab is merged.
	 */
	private void saveTabBars() {
		TabBarTable tabBarTable = new TabBarTable(context);
		TabTable tabTable = new TabTable(context);

		try {
			tabBarTable.beginTransaction();

			if (tabVector != null || tabBarVector != null) {
				if (tabBarVector != null)
					for (int i = 0; i < tabBarVector.size(); i++) {
						CTabBar objTabBar = tabBarVector.elementAt(i);
						tabTable.deleteRowByPKID(objTabBar.tabBarID);
						tabBarTable.mergeRow(objTabBar);
					}
				if (tabVector != null) {
					FileOutputStream fos = null;
					for (int i = 0; i < tabVector.size(); i++) {
						CTab objTab = tabVector.elementAt(i);
						if (objTab.icon != null) {
							// For tab ID 42 the path is IMAGES_DIR followed by 42Thumbnail.png, so
							// a new icon for the same tab replaces the older file.
							String filename = FilesStorage.IMAGES_DIR
									+ objTab.tabID + "Thumbnail.png";
							byte[] imgData = Base64Coder
									.decode(objTab.icon);
							Bitmap Iconimage = BitmapFactory.decodeByteArray(
									imgData, 0, imgData.length);
							// PNG is lossless, so Bitmap.compress ignores this quality value for
							// that format.
							int quality = 50;
							File Thumbnailfile = new File(filename);
							if (Thumbnailfile.exists()) {
								Thumbnailfile.delete();
							}
							try {
								fos = new FileOutputStream(filename);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								// If the file cannot be opened, no image is written, but the tab
								// still records the filename below.
								fos = null;
							}
							if (fos != null) {
								BufferedOutputStream bos = new BufferedOutputStream(
										fos);
								Iconimage.compress(Bitmap.CompressFormat.PNG,
										quality, bos);
								try {
									bos.flush();
								} catch (IOException e) {
									e.printStackTrace();
								}
								try {
									bos.close();
								} catch (IOException e) {
									e.printStackTrace();
								} 
							}
							// Frees the bitmap's pixel memory, written or not, even when flush or close throws.
							Iconimage.recycle();
							objTab.icon = filename;
						}
						tabTable.mergeRow(objTab);

					}
				}
			}
			// The transaction is marked successful only after every row has been written; the
			// finally block ends it on both paths, so an exception inside the loop leaves it
			// unmarked.
			tabBarTable.setTransactionSuccessful();
		} finally {
			tabBarTable.endTransaction();
		}

	}

}
