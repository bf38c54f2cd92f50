/*
 * Turns a players configuration response, read as SAX events, into CPlayer objects and writes them
 * to the player table in one transaction. parsingScope drives a small state machine. startElement
 * picks a scope only while inactive, characters appends text to sBuffer, and endElement stores
 * that text into the current player, the program id, the PRN or the shared response status. When
 * the GetPlayersConfig_Response element closes, the collected players are saved. The PLAYERS
 * component PRN state is then written, and the parsing-done flag is raised on the CApplicationData
 * singleton.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CPlayer;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.PlayerTable;

import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * SAX Parser for Player service objects
 *
 */
public class ParsePlayer extends BaseXCOParser {
    // Viewer is not currently parsing Component nodes
    private static final int PARSING_INACTIVE = 0;
    // Viewer is currently parsing a Response Status node
    private static final int PARSE_RESPONSE_STATUS = 1;
    // Viewer is currently parsing a ProgramID Status node
    private static final int PARSE_PROGRAMID = 2;
    // Viewer is currently parsing a PRN Status node
    private static final int PARSE_PRN = 3;
    // Viewer is currently parsing a Player node
    private static final int PARSE_PLAYER = 4;
    // Domain object exposed by service
    CPlayer player = new CPlayer();
    // Vector of domain objects being returned by service call
    private Vector<CPlayer> cbVector = null;
    // Buffer for characters received for the current field
    StringBuffer sBuffer = null;
    // PRN value from web services like Players or Coaches
    private long prn = 0;
    // Program Id value from web services like Players or Coaches
    private long programID = 0;
    // Current parsing scope like Players or Coaches
    private int parsingScope = 0;

    /**
     * Singleton shared with the rest of the app; the ResponseStatus Code, ErrorMessage and
     * presence flag are written into it.
     */
    CApplicationData appData = CApplicationData.getInstance();

    /**
     * Constructor passing accessibility variables
     */
    public ParsePlayer(Context myContext) {
        // The base class keeps this context; savePlayers later passes it to the PlayerTable
        // constructor.
        super(myContext);
    }

    /**
     * @see org.xml.sax.ContentHandler#characters
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        // Text outside any scope is dropped, as is text arriving before the first scoped element
        // has created sBuffer.
        if ((parsingScope != PARSING_INACTIVE) && (ch != null)
                && (length != 0) && (sBuffer != null)) {
            try {
                // SAX may split one element's text over several calls, so each chunk is appended
                // rather than assigned.
                sBuffer.append(ch, start, length);
            } catch (Exception e) {
                Log.e(getClass().getName(), "XML ch[] appending exception:"
                        + e.getMessage());
            }
        }
    } //end characters().

    /**
     * @see org.xml.sax.ContentHandler#startElement
     */
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) {

        // A new scope is chosen only while inactive. Inside a Player, child elements such as ID
        // leave the scope unchanged and only get a fresh buffer below.
        switch (parsingScope) {
            case PARSING_INACTIVE:
                if (localName.equalsIgnoreCase("Player")) {
                    parsingScope = PARSE_PLAYER;
                    // Created lazily on the first Player. A response with no Player leaves it
                    // null, and savePlayers treats that as nothing to save.
                    if (cbVector == null) {
                        cbVector = new Vector<CPlayer>();
                    }
                    // Create new object for this
                    player = new CPlayer();
                } else if (localName.equalsIgnoreCase("PID")) {
                    parsingScope = PARSE_PROGRAMID;
                } else if (localName.equalsIgnoreCase("PRN")) {
                    parsingScope = PARSE_PRN;
                } else if (localName
                        .equalsIgnoreCase("ResponseStatus")) {
                    appData.isResponseStatus = true;
                    parsingScope = PARSE_RESPONSE_STATUS;
                }
                break;
        }

        // Within any parsing scope, need to re-allocate StringBuffer for
        // receiving character data
        if (parsingScope != PARSING_INACTIVE) {
            // The buffer is reset at every start tag in scope, so each field holds only its own
            // text. For <Player><ID>12</ID><LN>Doe</LN>, the buffer holds "12" when ID closes and
            // "Doe" when LN closes.
            sBuffer = new StringBuffer();
        }
    } //end startElement().

    /**
     * @see org.xml.sax.ContentHandler#endElement
     */
    @Override
    public void endElement(String uri, String localName, String qName) {

        switch (parsingScope) {
            // Code and ErrorMessage are children of ResponseStatus. The scope stays open until
            // ResponseStatus itself closes.
            case PARSE_RESPONSE_STATUS:
                if (localName.equalsIgnoreCase("Code")) {
                    appData.responseStatusCode = this.sb2String(sBuffer);
                } else if (localName
                        .equalsIgnoreCase("ErrorMessage")) {
                    appData.responseStatusErrorMessage = this.sb2String(sBuffer);
                }

                if (localName
                        .equalsIgnoreCase("ResponseStatus")) {
                    parsingScope = PARSING_INACTIVE;
                }
                break;

            // PID is a leaf element, so any end tag returns the parser to inactive, but only the
            // PID end tag stores the value.
            case PARSE_PROGRAMID:
                if (localName.equalsIgnoreCase("PID")) {
                    programID = this.sb2Long(sBuffer);
                }
                parsingScope = PARSING_INACTIVE;
                break;

            case PARSE_PRN:
                if (localName.equalsIgnoreCase("PRN")) {
                    prn = this.sb2Long(sBuffer);
                }
                parsingScope = PARSING_INACTIVE;
                break;

            // Field tags are matched case-insensitively. A tag that appears here but is not listed
            // falls through to the log at the end.
            case PARSE_PLAYER:
                // Populate the object depending on its nested containing
                // document
                if (localName.equalsIgnoreCase("ID")) {
                    player.playerID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("OID")) {
                    player.organizationID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("LN")) {
                    player.lastName = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("FN")) {
                    player.firstName = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("PN")) {
                    player.playerNumber = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("BD")) {
                    player.birthDate = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("JTD")) {
                    player.joinedTeamDate = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("HT")) {
                    player.homeTown = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("GID")) {
                    player.guideID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("BURL")) {
                    player.blogURL = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("SURL")) {
                    player.statsURL = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("CL")) {
                    player.college = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("H")) {
                    player.height = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("W")) {
                    player.weight = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("PC")) {
                    player.positionCategory = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("P")) {
                    player.position = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("OI")) {
                    // The OI text is kept raw here; savePlayers later strips a CDATA wrapper and
                    // replaces this value with a file path.
                    String htmlOtherInfo = this.sb2String(sBuffer);
                    player.otherInfo = htmlOtherInfo;
                } else if (localName.equalsIgnoreCase("Tags")) {
                    player.tags = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("TFN")) {
                    player.thumbnailImageFN = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("CF1")) {
                    player.customField1 = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("CF2")) {
                    player.customField2 = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("CF3")) {
                    player.customField3 = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("CF4")) {
                    player.customField4 = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("CBIFN")) {
                    player.customButtonImageFN = this.sb2String(sBuffer);
                }
                // If this concludes a player then add object to vector
                else if (localName.equalsIgnoreCase("Player")) {
                    // The finished player joins the vector and the reference is dropped. The next
                    // Player start tag creates a new object.
                    cbVector.addElement(player);
                    player = null;
                    parsingScope = PARSING_INACTIVE;
                } else {
                    // Unknown child tags are logged and their buffered text is discarded.
                    Log.e(getClass().getName(), "Element name <" + localName
                            + "> " + "not found");
                }
                break;
        }

        // Checked outside the switch, so the save runs on the closing response tag whatever the
        // current scope is.
        if (localName.equalsIgnoreCase("GetPlayersConfig_Response")) {

            ComponentPRNStateRow mComponentPRNStateRow = new ComponentPRNStateRow();

            // The state row is keyed by component name, the organization id from app settings and
            // the programID parsed from PID. programID stays 0 if no PID was seen.
            mComponentPRNStateRow.setComponentNameOrgIDProgID("PLAYERS",
                    CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
                    programID);
            // PRN is written as 0 before saving and set to the parsed value only after savePlayers
            // returns.
            mComponentPRNStateRow.updatePRN(0);

            savePlayers();

            // savePlayers catches its own exceptions and resets prn to 0 when the save rolled back,
            // so the players are fetched again; the done flag is set either way.
            mComponentPRNStateRow.updatePRN(prn);
            // The flag is set on the shared singleton, so other code can see that this response
            // has been handled.
            CApplicationData.getInstance().isParsingPlayerDone = true;
        }
    } //end endElement().

    /**
     * Utility method to dump Vector contents to database
     */
    private void savePlayers() {
        // Returns before any table or transaction is opened.
        if ((cbVector == null) || (cbVector.size() == 0)) {
            return;
        }
        PlayerTable playerTable = new PlayerTable(context);

        try {
            // All merges share one transaction, which commits only if the loop finishes and
            // reaches setTransactionSuccessful.
            playerTable.beginTransaction();
            for (int i = 0; i < cbVector.size(); i++) {
                CPlayer obj = cbVector.elementAt(i);

                if (obj.otherInfo != null) {
                    // The wrapper is "<![CDATA[" (9 characters) plus three closing characters. For
                    // "<![CDATA[<b>x</b>]]>" (length 20), substring(9, 17) gives "<b>x</b>". Only
                    // the prefix is checked; the last three characters are cut unchecked, and
                    // strings of 14 characters or fewer are left as they are.
                    int length = obj.otherInfo.length();
                    // Strip the CDATA wrapper before storing the HTML to a file
                    if (obj.otherInfo.startsWith("<![CDATA[") && length > 14)
                        obj.otherInfo = obj.otherInfo.substring(9,
                                length - 3);

                    // The file name comes from the player id, e.g. playerID 57 gives
                    // "Player_57.htm".
                    String filenameOtherinfo = "Player_" + obj.playerID
                            + ".htm";
                    String filepathOtherinfo = Download
                            .createFileFromString(obj.otherInfo,
                                    filenameOtherinfo, "HtmlPage");
                    // The row stores the returned path in otherInfo instead of the HTML text.
                    obj.otherInfo = filepathOtherinfo;

                }

				// Each player is merged one by one inside the open transaction.
				playerTable.mergeRow(obj);
			}

			// All is well
			playerTable.setTransactionSuccessful();
		} catch (Exception e) {
			// Any failure skips setTransactionSuccessful, so the whole batch is not committed.
			Log.e(getClass().getName(), "Save exception:" + e.getMessage());
			// Because prn is now 0, endElement's following updatePRN(prn) writes 0.
			prn = 0;
		} finally {
			// Runs on every path after beginTransaction; the commit depends only on whether
			// setTransactionSuccessful was reached.
			playerTable.endTransaction();
		}
    } // end savePlayers().

}
