/*
 * SAX handler that turns an artists configuration response into CArtist objects and stores them.
 * startElement and endElement drive a small state machine in parsingScope: outside any block they
 * watch for Artist, PID, PRN and ResponseStatus tags. Inside a block, each start tag gives sBuffer
 * a fresh buffer, which characters fills until endElement reads it into a field. Finished artists
 * collect in cbVector, PID and PRN land in programID and prn, and response status details go to
 * the shared CApplicationData. When the GetArtistsConfig_Response end tag arrives, the ARTISTS
 * component PRN is set to 0, every collected artist is merged into the artist table, and then the
 * received PRN is recorded.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CArtist;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.ArtistTable;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseArtist extends BaseXCOParser {

	public ParseArtist(Context myContext) {
		super(myContext);
	}

	/**
	 * Artist being filled in; replaced at each Artist start tag and set to null once endElement
	 * adds it to cbVector.
	 */
	CArtist artist = new CArtist();
	/**
	 * Created at the first Artist start tag, so it stays null when the response holds no artists,
	 * a case saveArtists checks for.
	 */
	private Vector<CArtist> cbVector = null;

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
	private final static int PARSE_ARTIST = 4;
	/**
	 * Holds one of the PARSE_* constants; any nonzero value means text is collected, and the value
	 * decides how endElement reads each tag.
	 */
	private int parsingScope = 0;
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
			// Artist is checked first and breaks out, so PID, PRN and ResponseStatus are only
			// matched for other tags.
			if (localName.equalsIgnoreCase("Artist")) {
				parsingScope = PARSE_ARTIST;
				if (cbVector == null)
					cbVector = new Vector<CArtist>();
				artist = new CArtist();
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
		}
		// This also runs for nested tags such as AN inside an Artist block, discarding text left
		// over from the previous field.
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
			// Any end tag closes this scope, and the return skips the response-end check at the
			// bottom.
			parsingScope = PARSING_INACTIVE;
			return;

		case PARSE_PRN:
			if (localName.equalsIgnoreCase("PRN")) {
				prn = sb2Long(sBuffer);
			}
			parsingScope = PARSING_INACTIVE;
			return;

		case PARSE_ARTIST:
			if (localName.equalsIgnoreCase("ID"))
				artist.artistID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("OID"))
				artist.organizationID = sb2Long(sBuffer);
			else if (localName.equalsIgnoreCase("AN"))
				artist.artistName = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("BD"))
				artist.birthDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("DD"))
				artist.diedDate = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("CY"))
				artist.country = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("HT"))
				artist.homeTown = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Tags"))
				artist.tags = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("GID")) {
				artist.guideID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("IID")) {
				artist.imageID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("OI")) {
				artist.otherInfo = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("SDL"))
				artist.suppressDefaultLabels = sb2Boolean(sBuffer);
			else if (localName.equalsIgnoreCase("PCT"))
				artist.artistPageCustomTitle = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("Artist")) {
				// The closing Artist tag files the finished object; before it, child end tags only
				// set fields.
				parsingScope = PARSING_INACTIVE;
				cbVector.addElement(artist);
				artist = null;
			} else
				Log.e(getClass().getName(), "Element name<" + localName + "> not found");
			break;
		}
		// PID and PRN must come before this tag; otherwise programID and prn are still 0 when the
		// component row is written.
		if (localName.equalsIgnoreCase("GetArtistsConfig_Response")) {
			ComponentPRNStateRow objcomprow = new ComponentPRNStateRow();
			objcomprow.setComponentNameOrgIDProgID("ARTISTS", CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), programID);
			// The PRN stays 0 while rows are written and is set to the received value only after
			// saveArtists returns, so an exception from saving leaves it 0.
			objcomprow.updatePRN(0);
			saveArtists();
			objcomprow.updatePRN(prn);
			CApplicationData.getInstance().isParsingArtistsDone = true;
		}
	}

	/**
	 * Writes each collected artist with mergeRow, first moving any otherInfo content through
	 * Download.createFileFromString; returns at once when there is nothing to save.
	 */
	private void saveArtists() {
		if (cbVector == null || cbVector.size() == 0)
			return;

		for (int i = 0; i < cbVector.size(); i++) {
			CArtist objArtist = cbVector.elementAt(i);
			ArtistTable objArtdb = new ArtistTable(context);

			if (objArtist.otherInfo != null && objArtist.otherInfo.length() > 0) {
				int length = objArtist.otherInfo.length();
				// Strips the 9-character opening marker and the 3-character closing one:
				// "<![CDATA[hello]]>" has length 17 and becomes substring(9, 14), "hello";
				// wrappers of 14 characters or fewer are left as they are.
				if (objArtist.otherInfo.startsWith("<![CDATA[") && length > 14) {
					objArtist.otherInfo = objArtist.otherInfo.substring(9, length - 3);
				}
				// otherInfo is replaced by the value returned for this content, with the name
				// built from the artist ID, e.g. ID 42 gives "42.htm".
				objArtist.otherInfo = Download.createFileFromString(objArtist.otherInfo, objArtist.artistID + ".htm", "HtmlPage");
			}
			// saves the record to db
			objArtdb.mergeRow(objArtist);
		}
	}
}
