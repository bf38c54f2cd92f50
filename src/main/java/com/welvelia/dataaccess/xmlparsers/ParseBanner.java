/*
 * SAX handler that turns a banners configuration response into CBanner objects and stores them,
 * writing each embedded image to a PNG file. startElement and endElement switch parsingScope
 * between idle, ResponseStatus, PID, PRN and Banner blocks. Inside a block, each start tag gives
 * sBuffer a fresh buffer, which characters fills and endElement reads into fields; GPS coordinates
 * come from attributes instead. Finished banners gather in cbVector. On the
 * GetBannersConfig_Response end tag, saveBanners writes images to files and merges rows in one
 * transaction, and saveFailed decides whether the received PRN is recorded.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CBanner;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.BannerTable;
import com.welvelia.utilities.Base64Coder;
import com.welvelia.utilities.FilesStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseBanner extends BaseXCOParser {

	public ParseBanner(Context myContext) {
		super(myContext);
	}

	/**
	 * Banner being filled in; replaced at each Banner start tag and set to null once it is added
	 * to cbVector.
	 */
	CBanner banner = new CBanner();
	/**
	 * Created at the first Banner start tag, so it stays null when the response holds no banners.
	 */
	private Vector<CBanner> cbVector = null;

	/**
	 * Text of the current element; it holds only the text seen since the latest in-scope start
	 * tag.
	 */
	StringBuffer sBuffer = null;
	private long prn = 0;
	private long programID = 0;
	private final static int PARSING_INACTIVE = 0;
	private final static int PARSE_RESPONSE_STATUS = 1;
	private final static int PARSE_PROGRAMID = 2;
	private final static int PARSE_PRN = 3;
	private final static int PARSE_BANNER = 4;
	/**
	 * Holds one of the PARSE_* constants; any nonzero value means text is collected, and the value
	 * selects how endElement reads each tag.
	 */
	private int parsingScope = 0;
	/**
	 * Set when an image file cannot be opened or when saveBanners catches an exception; nothing
	 * here resets it to false.
	 */
	private boolean saveFailed = false;
	CApplicationData appData = CApplicationData.getInstance();

	@Override
	public void characters(char[] ch, int start, int length) {
		// Text outside any scope, or before the first in-scope start tag while sBuffer is still
		// null, is dropped.
		if (parsingScope != PARSING_INACTIVE && ch != null && length != 0 && sBuffer != null) {
			try {
				sBuffer.append(ch, start, length);
			} catch (Exception e) {
				Log.e(getClass().getName(), "XML ch[] appending exception:" + e.getMessage());
			}
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		switch (parsingScope) {
		case PARSING_INACTIVE:
			if (localName.equalsIgnoreCase("Banner")) {
				parsingScope = PARSE_BANNER;
				if (cbVector == null)
					cbVector = new Vector<CBanner>();
				banner = new CBanner();
				break;
			}
			if (localName.equalsIgnoreCase("PID"))
				parsingScope = PARSE_PROGRAMID;
			else if (localName.equalsIgnoreCase("PRN"))
				parsingScope = PARSE_PRN;
			else if (localName.equalsIgnoreCase("ResponseStatus")) {
				appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			}
			break;
		// Inside a Banner block, only GPS needs start-tag handling, because its coordinates are
		// the Lat and Lon attributes rather than element text.
		case PARSE_BANNER:
			if (localName.equalsIgnoreCase("GPS")) {
				banner.latitude = string2Double(atts.getValue("Lat"));
				banner.longitude = string2Double(atts.getValue("Lon"));
			}
			break;
		}
		// This also runs for nested tags inside a Banner block, discarding text left over from the
		// previous field.
		if (parsingScope != PARSING_INACTIVE)
			sBuffer = new StringBuffer();
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		switch (parsingScope) {
		case PARSE_RESPONSE_STATUS:
			if (localName.equalsIgnoreCase("Code"))
				appData.responseStatusCode = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ErrorMessage"))
				appData.responseStatusErrorMessage = sb2String(sBuffer);
			// Code and ErrorMessage end tags keep this scope; only the closing ResponseStatus tag
			// leaves it.
			if (localName.equalsIgnoreCase("ResponseStatus"))
				parsingScope = PARSING_INACTIVE;
			break;
		case PARSE_PROGRAMID:
			if (localName.equalsIgnoreCase("PID")) {
				programID = sb2Long(sBuffer);
			}
			// Any end tag closes this scope, and break lets control reach the response-end check,
			// which matches only the response tag.
			parsingScope = PARSING_INACTIVE;
			break;

		case PARSE_PRN:
			if (localName.equalsIgnoreCase("PRN")) {
				prn = sb2Long(sBuffer);
			}
			parsingScope = PARSING_INACTIVE;
			break;
		case PARSE_BANNER:
			if (localName.equalsIgnoreCase("ID"))
				banner.bannerID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				banner.organizationID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("SN"))
				banner.sponsorName = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("BI"))
				banner.bannerImage = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Type"))
				banner.type = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("UEB"))
				banner.useEmbeddedBrowser = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("CURL"))
				banner.clickThruURL = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("DR"))
				banner.displayRules = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("EFD"))
				banner.effectiveFromDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ETD"))
				banner.effectiveToDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("AZR"))
				banner.activeZoneRadius = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("ET"))
				banner.eventType = sb2Int(sBuffer);
			else if (localName.equalsIgnoreCase("SOVLT"))
				banner.showOnVersionsLowerThan = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("GID"))
				banner.guideID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("Banner")) {
				// The closing Banner tag files the finished object; before it, child end tags only
				// set fields.
				parsingScope = PARSING_INACTIVE;
				cbVector.addElement(banner);
				banner = null;
			} else if (localName.equalsIgnoreCase("GPS")) {
				// do nothing
			} else
				Log.e(getClass().getName(), "Element name<" + localName + "> not found");
			break;
		}
		// The PRN is 0 while banners are saved and is set to the received value afterwards. A
		// failed save, or an exception escaping saveBanners, leaves it 0.
		if (localName.equalsIgnoreCase("GetBannersConfig_Response")) {
			ComponentPRNStateRow objcomprow = new ComponentPRNStateRow();
			objcomprow.setComponentNameOrgIDProgID("BANNERS", CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), programID);
			objcomprow.updatePRN(0);
			saveBanners();
			if (!saveFailed)
				objcomprow.updatePRN(prn);
			CApplicationData.getInstance().isParsingBannerDone = true;
		}
	}

	/**
	 * Saves every collected banner inside one transaction, converting Base64 image text to a PNG
	 * file and storing the file name in the row.
	 */
	private void saveBanners() {
		if (cbVector == null || cbVector.size() == 0)
			return;

		// One table object and one transaction cover every banner in cbVector.
		BannerTable objbandb = new BannerTable(context);

		try {
			objbandb.beginTransaction();
			if (cbVector != null) {
				FileOutputStream fos = null;
				for (int i = 0; i < cbVector.size(); i++) {
					CBanner objBanner = cbVector.elementAt(i);
					String Bannerimg = null;
					if (objBanner.bannerImage != null && objBanner.bannerImage.length() > 0) {
						// The file name is built from the banner ID, e.g. ID 7 gives IMAGES_DIR +
						// "7BannerImage.png".
						String fileName = FilesStorage.IMAGES_DIR + objBanner.bannerID + "BannerImage.png";

						byte[] decodedString = Base64Coder.decode(objBanner.bannerImage);
						// If the bytes are not a decodable image, this returns null; the compress
						// call below then throws, and the outer catch sets saveFailed and skips
						// setTransactionSuccessful.
						Bitmap Bannerimage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

						// PNG is lossless, so this quality value does not change the written file.
						int quality = 50;

						File Thumbnailfile = new File(fileName);
						// An old file is deleted so the image is written fresh; if the delete
						// fails, the old file stays and the block below writes nothing.
						if (Thumbnailfile.exists()) {
							Thumbnailfile.delete();
						}

						if (!Thumbnailfile.exists()) {
							try {
								fos = new FileOutputStream(fileName);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								fos = null;
								// A file that cannot be opened marks the save as failed, but the
								// loop continues and the row still gets this file name.
								saveFailed = true;
							}

							if (fos != null) {
								BufferedOutputStream writer = new BufferedOutputStream(fos);

								Bannerimage.compress(Bitmap.CompressFormat.PNG, quality, writer);

								// Close the stream
								try {
									writer.flush();
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									try {
										writer.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
							// Frees the bitmap's pixels, written or not, even when flushing or closing fails.
							Bannerimage.recycle();
						}

						// The row stores the file name instead of the Base64 text; the saved text
						// is put back after mergeRow, so cbVector keeps the encoded image.
						Bannerimg = objBanner.bannerImage;
						objBanner.bannerImage = fileName;

					}

					objbandb.mergeRow(objBanner);
					// For a banner without an image, Bannerimg is null, so an empty bannerImage
					// becomes null here.
					objBanner.bannerImage = Bannerimg;
				}
			}
			// This is reached only when no exception escapes the loop, so a failed file open alone
			// still marks the transaction successful while saveFailed keeps the PRN at 0.
			objbandb.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e(getClass().getName(), "Save exception:" + e.getMessage());
			saveFailed = true;
		} finally {
			// endTransaction runs on both the success and the exception path.
			objbandb.endTransaction();
		}
	}

}
