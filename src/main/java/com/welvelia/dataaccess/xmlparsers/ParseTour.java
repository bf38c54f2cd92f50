/*
 * Parses a SAX stream of a tours configuration response into tours, their tour objects and tour
 * menu items, and stores them when GetToursConfig_Response closes. The parsingScope field selects
 * which object receives each element's text: startElement enters a scope and resets sBuffer,
 * characters appends text, and endElement copies it into a field and leaves the scope when the
 * owning element closes. Tour objects are built entirely from attributes when their TOID element
 * opens. saveTours merges tours, inserts their objects, and writes menu item thumbnails to PNG
 * files before merging the items.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTour;
import com.welvelia.business.objects.CTourMenuItem;
import com.welvelia.business.objects.CTourObject;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.TourMenuItemTable;
import com.welvelia.dataaccess.db.table.TourObjectTable;
import com.welvelia.dataaccess.db.table.TourTable;
import com.welvelia.utilities.Base64Coder;
import com.welvelia.utilities.FilesStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseTour extends BaseXCOParser {
	/**
	 * Objects currently being filled; each is replaced on its opening element and set to null once
	 * it is added to its list.
	 */
	private CTour tour = null;
	private CTourObject tourObject = null;
	private CTourMenuItem tourMenuItem = null;
	/**
	 * The lists stay null until their first element appears; saveTours checks each before writing.
	 */
	private Vector<CTour> tourVector = null;
	private Vector<CTourObject> tourObjectVector = null;
	private Vector<CTourMenuItem> tourMenuItemVector = null;
	/**
	 * Holds the text of the element most recently opened within a scope.
	 */
	private StringBuffer sBuffer = null;

	private long prn = 0;
	private long programID = 0L;

	private final static int PARSING_INACTIVE = 0;
	private final static int PARSE_RESPONSE_STATUS = 1;
	private final static int PARSE_PROGRAMID = 2;
	private final static int PARSE_PRN = 3;
	private final static int PARSE_TOUR = 4;
	private final static int PARSE_TOURMENUITEM = 5;

	private int parsingScope = PARSING_INACTIVE;
	CApplicationData appData = CApplicationData.getInstance();

	public ParseTour(Context myContext) {
		super(myContext);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Text can arrive in several chunks for one element, so it is appended; text outside any
		// scope is dropped.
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
		// Only Tour, TourMenuItem, PID, PRN and ResponseStatus open a scope; other top-level
		// elements are ignored.
		case PARSING_INACTIVE: {
			if (localName.equalsIgnoreCase("Tour")) {
				parsingScope = PARSE_TOUR;
				if (tourVector == null) {
					tourVector = new Vector<CTour>();
				}
				tour = new CTour();
			} else if (localName.equalsIgnoreCase("TourMenuItem")) {
				parsingScope = PARSE_TOURMENUITEM;
				if (tourMenuItemVector == null) {
					tourMenuItemVector = new Vector<CTourMenuItem>();
				}
				tourMenuItem = new CTourMenuItem();

			} else if (localName.equalsIgnoreCase("PID")) {
				parsingScope = PARSE_PROGRAMID;
			} else if (localName.equalsIgnoreCase("PRN")) {
				parsingScope = PARSE_PRN;
			} else if (localName.equalsIgnoreCase("ResponseStatus")) {
				appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			}

			break;
		}
		case PARSE_TOUR: {

			if (localName.equalsIgnoreCase("GPS")) {
				// GPS carries its coordinates in the Lat and Lon attributes rather than as text,
				// so they are read when the element opens.
				tour.latitude = string2Double(atts.getValue("Lat"));
				tour.longitude = string2Double(atts.getValue("Lon"));

			} else if (localName.equalsIgnoreCase("TOID")) {
				// This list is created once per parser and assigned to tour.tourObjectVector only
				// for the tour open at that moment. Objects from every tour are collected in it,
				// and saveTours inserts them all.
				if (tourObjectVector == null) {
					tourObjectVector = new Vector<CTourObject>();
					tour.tourObjectVector = tourObjectVector;
				}
				tourObject = new CTourObject();
				// The tour ID is copied from the tour as parsed so far, so it holds the tour's ID
				// only when the ID element comes before the TOID elements.
				tourObject.tourID = tour.tourID;
				tourObject.objectID = string2Long(atts.getValue("OID"));
				tourObject.targetSequence = string2Int(atts.getValue("TS"));
				tourObjectVector.addElement(tourObject);
				tourObject = null;
			}
			break;
		}
		default:
			break;
		}// end switch

		// Every element start inside a scope gets a fresh buffer, so a field's value never
		// includes text from before its own opening tag.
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
			// Code and ErrorMessage keep this scope; only the closing ResponseStatus ends it.
			if (localName.equalsIgnoreCase("ResponseStatus")) {
				parsingScope = PARSING_INACTIVE;
			}
			break;
		}
		case PARSE_PROGRAMID: {
			if (localName.equalsIgnoreCase("PID")) {
				programID = sb2Long(sBuffer);
			}

			// The scope is reset on whichever element ends next, since PID and PRN hold only text.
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
		case PARSE_TOUR: {
			// Tour and TourMenuItem share child names such as ID, OID, TT and TD, so the current
			// scope decides which object receives the value.
			if (localName.equalsIgnoreCase("ID"))
				tour.tourID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				tour.organizationID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("TT"))
				tour.targetTitle = sb2String(sBuffer);

			else if (localName.equalsIgnoreCase("TD"))
				tour.targetDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ETL"))
				tour.estimatedTourLength = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("Tags"))
				tour.tags = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("AZR"))
				tour.activeZoneRadius = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("GID"))
				tour.guideID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("Tour")) {
				// The scope returns to inactive, so the next Tour or TourMenuItem can start;
				// unknown children fall through without a log.
				parsingScope = PARSING_INACTIVE;
				if (tourVector == null)
					tourVector = new Vector<CTour>();
				tourVector.addElement(tour);
				tour = null;
			}
			break;
		}
		case PARSE_TOURMENUITEM: {
			if (localName.equalsIgnoreCase("ID"))
				tourMenuItem.tourMenuItemID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				tourMenuItem.organizationID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("TT"))
				tourMenuItem.targetTitle = sb2String(sBuffer);

			else if (localName.equalsIgnoreCase("TD"))
				tourMenuItem.targetDescription = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Type"))
				tourMenuItem.type = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("PresetTag"))
				tourMenuItem.presetTag = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("TI"))
				tourMenuItem.thumbnailImage = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("CTIFN"))
				tourMenuItem.customTitleBackgroundImageFN = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("STS"))
				tourMenuItem.suppressTitleSubtitleText = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("TourMenuItem")) {
				// Leaving the scope here means menu items and tours may appear in any order at the
				// top level.
				parsingScope = PARSING_INACTIVE;
				if (tourMenuItemVector == null)
					tourMenuItemVector = new Vector<CTourMenuItem>();
				tourMenuItemVector.addElement(tourMenuItem);
				tourMenuItem = null;
			}

			break;
		}
		}// switch

		// end of the response: save the parsed data and record the PRN
		if (localName.equalsIgnoreCase("GetToursConfig_Response")) {
			ComponentPRNStateRow comPRNRow = new ComponentPRNStateRow();
			comPRNRow.setComponentNameOrgIDProgID("TOURS",
					CApplicationData.getInstance().appSettings
							.getOrganizationIDAsLong(), programID);
			// The PRN is set to 0 before saving and to the parsed value only after saveTours
			// returns, so a throw during saving leaves 0 stored instead of the new PRN.
			comPRNRow.updatePRN(0L);
			saveTours();
			comPRNRow.updatePRN(prn);
			CApplicationData.getInstance().isParsingToursDone = true;
		}
	}

	/**
	 * Tours and menu items are written separately and without a transaction, so rows written
	 * before an exception stay written.
	 */
	private void saveTours() {
		if (tourVector != null) {
			if (tourVector != null && tourVector.size() > 0) {
				TourTable tourTable = new TourTable(context);
				TourObjectTable tourObjectTable = new TourObjectTable(context);

				for (int i = 0; i < tourVector.size(); i++) {
					CTour objTour = tourVector.elementAt(i);
					// deleteRowByPKID is called on the object table with the tour's ID before the
					// tour is merged. The collected tour objects are then inserted afresh below.
					tourObjectTable.deleteRowByPKID(objTour.tourID);
					tourTable.mergeRow(objTour);
				}
				if (tourObjectVector != null && tourObjectVector.size() > 0) {
					for (int i = 0; i < tourObjectVector.size(); i++) {
						CTourObject tourObject = tourObjectVector
								.elementAt(i);
						tourObjectTable.insertRow(tourObject);
					}
				}
			}
		}
		if (tourMenuItemVector != null && tourMenuItemVector.size() > 0) {
			TourMenuItemTable tourMenuItemTable = new TourMenuItemTable(context);
			FileOutputStream fos = null;
			for (int i = 0; i < tourMenuItemVector.size(); i++) {
				CTourMenuItem tourMenuItem = tourMenuItemVector
						.elementAt(i);
				// An empty or missing thumbnail skips the file step, and the item is merged with
				// thumbnailImage as parsed.
				if (tourMenuItem.thumbnailImage != null && tourMenuItem.thumbnailImage.length()>0) {
					// For menu item ID 7 the path is IMAGES_DIR followed by 7Thumbnail.png, so a
					// later thumbnail for the same item overwrites the earlier file.
					String filename = FilesStorage.IMAGES_DIR
							+ tourMenuItem.tourMenuItemID + "Thumbnail.png";
							byte[] imgData = Base64Coder.decode(tourMenuItem.thumbnailImage);
							Bitmap Thumbnailimg = BitmapFactory
							.decodeByteArray(imgData, 0, imgData.length);

					// PNG is lossless, so Bitmap.compress ignores this quality value for that
					// format.
					int quality = 50;


					File Thumbnailfile = new File(filename);
					if (Thumbnailfile.exists()) {
						Thumbnailfile.delete();
					}
					// If the old file could not be deleted, no new image is written, though the
					// item still records the filename below.
					if (!Thumbnailfile.exists()) {

						fos = null;
						try {
							fos = new FileOutputStream(filename);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}

						
						if (fos != null) {
							BufferedOutputStream bos = new BufferedOutputStream(fos);

							Thumbnailimg.compress(Bitmap.CompressFormat.PNG,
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
						Thumbnailimg.recycle();
					}
					// The Base64 text is replaced by the file path, so the merged row stores the
					// path rather than the image data.
					tourMenuItem.thumbnailImage = filename;

				}
				tourMenuItemTable.mergeRow(tourMenuItem);
			}
		}
	}
}
