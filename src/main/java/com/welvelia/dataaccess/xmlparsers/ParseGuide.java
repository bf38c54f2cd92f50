/*
 * Reads a Guides configuration response through SAX callbacks into CGuide objects with nested
 * movie and audio children, then writes them to three tables. A scope state machine routes each
 * end tag: the top level reads the program ID, the PRN and ResponseStatus, and the guide scope
 * reads guide fields and can drop into a movie or audio scope and back. Parsed guides are kept in
 * the shared application data, while every movie and audio also goes into this parser's flat
 * vectors for bulk insertion. When the response root closes, the component's PRN is set to 0,
 * guides are saved before movies and audios, and then the parsed PRN is stored.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGuide;
import com.welvelia.business.objects.CGuideAudio;
import com.welvelia.business.objects.CGuideMovie;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.GuideAudioTable;
import com.welvelia.dataaccess.db.table.GuideMovieTable;
import com.welvelia.dataaccess.db.table.GuideTable;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseGuide extends BaseXCOParser {

	private static final int PARSING_INACTIVE = 0;
	private static final int PARSE_RESPONSE_STATUS = 1;
	private static final int PARSE_PROGRAMID = 2;
	private static final int PARSE_PRN = 3;
	private static final int PARSE_GUIDE = 4;
	private static final int PARSE_GUIDEAUDIO = 5;
	private static final int PARSE_GUIDEMOVIE = 6;

	/**
	 * Replaced at each Guide start and set to null when that Guide closes.
	 */
	CGuide guide = new CGuide();
	StringBuffer sBuffer = null;

	public CGuideAudio guideAudio = null;
	public CGuideMovie guideMovie = null;

	/**
	 * These flat lists hold every movie and audio across all guides for bulk insertion; each entry
	 * is also added to its own guide's list.
	 */
	public Vector<CGuideAudio> gaVector = null;
	public Vector<CGuideMovie> gmVector = null;

	private long prn = 0;
	private long programID = 0;
	private int parsingScope = PARSING_INACTIVE;
	CApplicationData appData = CApplicationData.getInstance();

	public ParseGuide(Context myContext) {
		super(myContext);
		// The guide list lives in shared application data, so each new parser clears what an
		// earlier run left there.
		appData.mGuideData = null;
	}

	public void characters(char[] ch, int start, int length) {
		if (parsingScope != PARSING_INACTIVE) {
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

			if (localName.equalsIgnoreCase("Guide")) {
				parsingScope = PARSE_GUIDE;
				// Created lazily, so the shared list stays null if the response contains no Guide.
				if (appData.mGuideData == null)
					appData.mGuideData = new Vector<CGuide>();
				guide = new CGuide();
			} else if (localName.equalsIgnoreCase("PID")) {
				parsingScope = PARSE_PROGRAMID;
			} else if (localName.equalsIgnoreCase("PRN")) {
				parsingScope = PARSE_PRN;
			} else if (localName.equalsIgnoreCase("ResponseStatus")) {
				appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			}
			break;
		case PARSE_GUIDE:
			if (localName.equalsIgnoreCase("GuideMovie")) {
				parsingScope = PARSE_GUIDEMOVIE;
				if (gmVector == null)
					gmVector = new Vector<CGuideMovie>();
				// A guide's own lists are created here only when it has a movie or audio child.
				if (guide.movieList == null)
					guide.movieList = new Vector<CGuideMovie>();
				guideMovie = new CGuideMovie();
			} else if (localName.equalsIgnoreCase("GuideAudio")) {
				parsingScope = PARSE_GUIDEAUDIO;
				if (gaVector == null)
					gaVector = new Vector<CGuideAudio>();
				if (guide.audioList == null)
					guide.audioList = new Vector<CGuideAudio>();
				guideAudio = new CGuideAudio();
			}
			break;
		}
		// A new buffer is made only inside an active scope, so top-level text is never collected.
		if (parsingScope != PARSING_INACTIVE)
			sBuffer = new StringBuffer();
	}

	public void endElement(String uri, String localName, String qName) {
		switch (parsingScope) {
		case PARSE_RESPONSE_STATUS:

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
			parsingScope = PARSING_INACTIVE;
			// These cases return instead of breaking, because a PID or PRN end tag cannot be the
			// response root, so the check at the end is skipped.
			return;
		case PARSE_PRN:
			if (localName.equalsIgnoreCase("PRN"))
				prn = sb2Long(sBuffer);
			parsingScope = PARSING_INACTIVE;
			return;
		case PARSE_GUIDE:
			if (localName.equalsIgnoreCase("ID")) {
				guide.guideID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("OID")) {
				guide.organizationID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("TT")) {
				guide.targetTitle = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TD")) {
				guide.targetDescription = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("Type")) {
				guide.type = sb2Int(sBuffer);
			} else if (localName.equalsIgnoreCase("Tags")) {
				guide.tags = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("SURL")) {
				guide.showURL = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("UEB")) {
				guide.useEmbeddedBrowser = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("IFN")) {
				guide.imageFN = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("HID")) {
				guide.htmlPageID = sb2Long(sBuffer);
			} else if (localName.equalsIgnoreCase("IFN")) {
				guide.imageFN = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("SSS")) {
				guide.startSlideShow = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("OAFT")) {
				guide.onlyAllowFlickThru = sb2Boolean(sBuffer);
			} else if (localName.equalsIgnoreCase("OSSD")) {
				guide.overrideSlideShowDelay = sb2Double(sBuffer);
			} else if (localName.equalsIgnoreCase("Guide")) {

				// The completed guide joins the shared list that saveGuides reads.
				appData.mGuideData.addElement(guide);
				guide = null;
				parsingScope = PARSING_INACTIVE;
			} else if (!(localName.equalsIgnoreCase("GuideMovies") || localName.equalsIgnoreCase("GuideAudios"))) {
				Log.v(this.getClass().getName(), "Element name<" + localName + "> not found");
			}
			break;
		case PARSE_GUIDEAUDIO:
			if (localName.equalsIgnoreCase("ID")) {
				guideAudio.audioID = sb2Long(sBuffer);
				// The owning guide's ID is copied when the child's own ID closes, so the guide's
				// ID element has to come before its GuideAudio elements, or the child takes
				// whatever guideID held at that point.
				guideAudio.guideID = guide.guideID;
			} else if (localName.equalsIgnoreCase("TT")) {
				guideAudio.targetTitle = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TD")) {
				guideAudio.targetDescription = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("GuideAudio")) {
				gaVector.addElement(guideAudio);
				guide.audioList.addElement(guideAudio);
				guideAudio = null;
				// Control returns to guide scope rather than the top level, so further children
				// and the Guide end tag still match.
				parsingScope = PARSE_GUIDE;
			} else {
				Log.e(this.getClass().getName(), "Element name<" + localName + "> not found");
			}
			break;
		case PARSE_GUIDEMOVIE:
			if (localName.equalsIgnoreCase("ID")) {
				guideMovie.movieID = sb2Long(sBuffer);
				// The owning guide's ID is copied here the same way as for audio.
				guideMovie.guideID = guide.guideID;
			} else if (localName.equalsIgnoreCase("TT")) {
				guideMovie.targetTitle = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("TD")) {
				guideMovie.targetDescription = sb2String(sBuffer);
			} else if (localName.equalsIgnoreCase("GuideMovie")) {
				gmVector.addElement(guideMovie);

				guide.movieList.addElement(guideMovie);
				guideMovie = null;
				parsingScope = PARSE_GUIDE;
			} else {
				Log.e(this.getClass().getName(), "Element name<" + localName + "> not found");
			}
			break;
		}

		if (localName.equalsIgnoreCase("GetGuidesConfig_Response")) {
			ComponentPRNStateRow row = new ComponentPRNStateRow();

			row.setComponentNameOrgIDProgID("GUIDES",
					CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), this.programID);

			// PRN is reset while saving so an interrupted save is not taken as current
			row.updatePRN(0);
			// saveGuides runs first, so its deleteRowByPKID calls on the movie and audio tables
			// come before the parsed children are inserted. An exception in any of these saves is
			// not caught here, so the PRN row is left at 0 and the flag below is not set.
			saveGuides();
			saveGuideMovies();
			saveGuideAudios();
			row.updatePRN(this.prn);
			appData.isParsingGUIDEContentsDone = true;
		}

	}

	private void saveGuides() {
		GuideTable guideTable;
		GuideMovieTable gmt;
		GuideAudioTable gat;
		CGuide obj;
		if (appData.mGuideData == null || appData.mGuideData.size() == 0) {

		} else {
			guideTable = new GuideTable(context);
			gmt = new GuideMovieTable(context);
			gat = new GuideAudioTable(context);
			// setTransactionSuccessful is reached only if every delete and merge completes;
			// endTransaction runs in finally either way, and any exception still propagates to
			// endElement.
			try {
				guideTable.beginTransaction();
				for (int i = 0; i < appData.mGuideData.size(); i++) {
					obj = appData.mGuideData.elementAt(i);
					// These delete calls go through the movie and audio table objects, not
					// guideTable.
					gmt.deleteRowByPKID(obj.guideID);
					gat.deleteRowByPKID(obj.guideID);
					guideTable.mergeRow(obj);
				}
				guideTable.setTransactionSuccessful();

			} finally {
				guideTable.endTransaction();
			}
		}
	}

	private void saveGuideMovies() {
		GuideMovieTable gmt;
		CGuideMovie obj;
		gmt = new GuideMovieTable(context);
		try {
			gmt.beginTransaction();
			// With no movies parsed, an empty transaction is still begun and ended.
			if (gmVector != null) {
				for (int i = 0; i < gmVector.size(); i++) {
					obj = gmVector.elementAt(i);
					gmt.insertRow(obj);
				}
			}
			gmt.setTransactionSuccessful();
		} finally {
			gmt.endTransaction();
		}
	}

	private void saveGuideAudios() {
		GuideAudioTable gat;
		CGuideAudio obj;
		gat = new GuideAudioTable(context);
		try {
			gat.beginTransaction();
			// This is the same as for movies: with a null gaVector, only an empty transaction
			// runs.
			if (gaVector != null) {
				for (int i = 0; i < gaVector.size(); i++) {
					obj = gaVector.elementAt(i);
					gat.insertRow(obj);
				}
			}
			gat.setTransactionSuccessful();
		} finally {
			gat.endTransaction();
		}
	}

}
