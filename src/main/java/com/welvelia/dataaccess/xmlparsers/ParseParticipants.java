package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CParticipant;
import com.welvelia.dataaccess.db.table.ParticipantTable;

import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * SAX Parser for Participants service objects
 *
 */
public class ParseParticipants extends BaseXCOParser {
    // Viewer is not currently parsing Participant nodes
    private static final int PARSING_INACTIVE = 0;
    // Viewer is currently parsing a Participant node
    private static final int PARSE_PARTICIPANT = 1;
    // Domain object exposed by service
    CParticipant participant = new CParticipant();
    // Vector of domain objects being returned by service call
    private Vector<CParticipant> cbVector = null;
    // Buffer for characters received for the current field
    StringBuffer sBuffer = null;
    // PRN value from web services like Players or Coaches
    private long prn = 0;
    // Program Id value from web services like Players or Coaches
    private long programID = 0;
    // Current parsing scope like Players or Coaches
    private int parsingScope = 0;
    CApplicationData appData = CApplicationData.getInstance();

    /**
     * Constructor passing accessibility variables
     */
    public ParseParticipants(Context myContext) {
        super(myContext);
    }

    /**
     * @see org.xml.sax.ContentHandler#characters
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        // Text outside a Participant is dropped, as is text that arrives before any buffer exists.
        if ((parsingScope != PARSING_INACTIVE) && (ch != null)
                && (length != 0) && (sBuffer != null)) {
            try {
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

        // Only the inactive scope reacts to opening tags. Inside a Participant, nested field tags
        // just get a fresh buffer below, so a second Participant tag there does not start a new
        // object.
        switch (parsingScope) {
            case PARSING_INACTIVE:
                if (localName.equalsIgnoreCase("Participant")) {
                    parsingScope = PARSE_PARTICIPANT;
                    if (cbVector == null) {
                        cbVector = new Vector<CParticipant>();
                    }
                    // Create new object for this
                    participant = new CParticipant();

                }

                break;
        }

        // Within any parsing scope, need to re-allocate StringBuffer for
        // receiving character data
        if (parsingScope != PARSING_INACTIVE) {
            // Each opening tag gets a new buffer, so it holds only that element's text. The
            // matching closing tag reads it before the next opening tag replaces it.
            sBuffer = new StringBuffer();
        }

    } //end startElement().

    /**
     * @see org.xml.sax.ContentHandler#endElement
     */
    @Override
    public void endElement(String uri, String localName, String qName) {

        switch (parsingScope) {

            case PARSE_PARTICIPANT:
                // Populate the object depending on its nested
                // containing document
                if (localName.equalsIgnoreCase("ID")) {
                    participant.participantID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("OID")) {
                    participant.organizationID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("FN")) {
                    participant.firstName = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("LN")) {
                    participant.lastName = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("CM")) {
                    participant.company = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("PH")) {
                    participant.phoneNumber = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("EM")) {
                    participant.emailAddress = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("Ty")) {
                    participant.type = this.sb2Int(sBuffer);
                } else if (localName.equalsIgnoreCase("PA")) {
                    participant.privateActivities = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("PR")) {
                    participant.isParticipantInfoPrivate = this.sb2Boolean(sBuffer);
                } else if (localName.equalsIgnoreCase("PA")) {
                    participant.isParticipantAtEvent = this.sb2Boolean(sBuffer);
                } else if (localName.equalsIgnoreCase("Participant")) {
                    // Returning to the inactive scope lets the next Participant tag create a fresh
                    // object. The finished object is now owned by the vector.
                    parsingScope = PARSING_INACTIVE;
                    cbVector.addElement(participant);
                    participant = null;
                } else {
                    Log.e(getClass().getName(), "Element name" + "<" + localName + ">" + " not found");
                }
                break;
        } // end switch parsingScope
        // This check sits outside the switch, so the save runs whatever the scope is when the
        // response root closes. Every Participant collected up to then is written in one pass.
        if (localName.equalsIgnoreCase("GetParticipantsConfig_Response")) {
            saveParticipants();
        }

    } //end endElement().

    /**
     * Utility method to dump Vector contents to database
     */
    private void saveParticipants() {
        // Covers two cases: no Participant tag was ever seen (vector never created), or none were
        // collected.
        if ((cbVector == null) || (cbVector.size() == 0)) {
            return;
        }
        // Get applicable Table subclass & save all objects in Vector
        ParticipantTable participantTable = new ParticipantTable(context);
        // No transaction wraps these merges. An exception stops the loop: rows already merged
        // stay, the remaining ones are skipped, and the error is only logged.
        try {
            if (cbVector != null) {
                for (int i = 0; i < cbVector.size(); i++) {
                    CParticipant obj = cbVector.elementAt(i);
                    participantTable.mergeRow(obj);
                }
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "Save exception:" + e.getMessage());
        }
    } // end saveParticipants().

}
