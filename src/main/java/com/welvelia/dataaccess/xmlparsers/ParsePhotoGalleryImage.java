package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CPhotoGalleryImage;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.PhotoGalleryImageTable;

import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * SAX Parser for PhotoGalleryImage service objects
 *
 */
public class ParsePhotoGalleryImage extends BaseXCOParser {
    // Viewer is not currently parsing Component nodes
    private static final int PARSING_INACTIVE = 0;
    // Viewer is currently parsing a Response Status node
    private static final int PARSE_RESPONSE_STATUS = 1;
    // Viewer is currently parsing a ProgramID Status node
    private static final int PARSE_PROGRAMID = 2;
    // Viewer is currently parsing a PRN Status node
    private static final int PARSE_PRN = 3;
    // Viewer is currently parsing a PhotoGalleryImage node
    private static final int PARSE_PHOTOGALLERYIMAGE = 4;
    // Domain object exposed by service
    CPhotoGalleryImage pgi = new CPhotoGalleryImage();
    // Vector of domain objects being returned by service call
    private Vector<CPhotoGalleryImage> cbVector = null;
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
    public ParsePhotoGalleryImage(Context myContext) {
        super(myContext);
    }

    /**
     * @see org.xml.sax.ContentHandler#characters
     */
    @Override
    public void characters(char[] ch, int start, int length) {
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

        // Opening tags change the scope only while inactive. PID, PRN and ResponseStatus each open
        // a short scope that their own closing tag ends.
        switch (parsingScope) {
            case PARSING_INACTIVE:
                if (localName
                        .equalsIgnoreCase("PhotoGalleryImage")) {
                    parsingScope = PARSE_PHOTOGALLERYIMAGE;
                    if (cbVector == null) {
                        cbVector = new Vector<CPhotoGalleryImage>();
                    }
                    // Create new object for this
                    pgi = new CPhotoGalleryImage();
                } else if (localName
                        .equalsIgnoreCase("PID")) {
                    parsingScope = PARSE_PROGRAMID;
                } else if (localName.equalsIgnoreCase("PRN")) {
                    parsingScope = PARSE_PRN;
                } else if (localName
                        .equalsIgnoreCase("ResponseStatus")) {
                    // The flag is raised as soon as ResponseStatus opens, before its Code child is
                    // known.
                    appData.isResponseStatus = true;
                    parsingScope = PARSE_RESPONSE_STATUS;
                }
                break;
        }

        // Within any parsing scope, need to re-allocate StringBuffer for
        // receiving character data
        if (parsingScope != PARSING_INACTIVE) {
            sBuffer = new StringBuffer();
        }
    } //end startElement().

    /**
     * @see org.xml.sax.ContentHandler#endElement
     */
    @Override
    public void endElement(String uri, String localName, String qName) {

        switch (parsingScope) {
            // Code and ErrorMessage are children of ResponseStatus. Only the closing
            // ResponseStatus tag leaves this scope, so both children are captured first.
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

            case PARSE_PROGRAMID:
                if (localName.equalsIgnoreCase("PID")) {
                    programID = this.sb2Long(sBuffer);
                }
                // Any closing tag ends this scope, so PID is read only if no child element closes
                // before it.
                parsingScope = PARSING_INACTIVE;
                break;

            case PARSE_PRN:
                if (localName.equalsIgnoreCase("PRN")) {
                    prn = this.sb2Long(sBuffer);
                }
                // Same rule as PID: the first closing tag ends the scope.
                parsingScope = PARSING_INACTIVE;
                break;

            case PARSE_PHOTOGALLERYIMAGE:
                // Populate the object depending on its nested containing
                // document
                if (localName.equalsIgnoreCase("ID")) {
                    pgi.photoGalleryImageID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("OID")) {
                    pgi.organizationID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("GPID")) {
                    pgi.gpMenuItemID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("GID")) {
                    pgi.guideID = this.sb2Long(sBuffer);
                } else if (localName.equalsIgnoreCase("IFN")) {
                    pgi.imageFN = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("D")) {
                    pgi.datePosted = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("Cap")) {
                    pgi.caption = this.sb2String(sBuffer);
                } else if (localName.equalsIgnoreCase("TS")) {
                    pgi.targetSequence = this.sb2Int(sBuffer);
                }
                // If this concludes a PhotoGalleryImage then add object to
                // vector
                else if (localName
                        .equalsIgnoreCase("PhotoGalleryImage")) {
                    parsingScope = PARSING_INACTIVE;
                    // The vector is created when the first PhotoGalleryImage opens, so it is never
                    // null here.
                    cbVector.addElement(pgi);
                    // A new object replaces the stored one, so later field tags cannot write into
                    // an image already in the vector.
                    pgi = new CPhotoGalleryImage();
                } else {
                    Log.e(getClass().getName(), "Element name <" + localName
                            + "> " + "not found");
                }
                break;
        }// end switch

        // On the response root close, the PRN for this component, organization and program is
        // first set to 0, then the images are saved, then the parsed PRN is written.
        if (localName
                .equalsIgnoreCase("GetPhotoGalleryConfig_Response")) {

            ComponentPRNStateRow mComponentPRNStateRow = new ComponentPRNStateRow();

            mComponentPRNStateRow.setComponentNameOrgIDProgID("PHOTOGALLERY",
                    CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
                    programID);
            // savePhotoGalleryImages does not catch exceptions. If it throws, the stored PRN stays
            // 0 and the done flag below is not set.
            mComponentPRNStateRow.updatePRN(0);

            savePhotoGalleryImages();

            mComponentPRNStateRow.updatePRN(prn);
            // The flag is set even when the response held no images.
            CApplicationData.getInstance().isParsingPhotoGalleryDone = true;
        }

    } //end endElement().

    /**
     * Utility method to dump Vector contents to database
     */
    public void savePhotoGalleryImages() {
        // With no images parsed there is nothing to merge; the PRN steps around this call still
        // run.
        if ((cbVector == null) || (cbVector.size() == 0)) {
            return;
        }
        // Get applicable Table subclass & save all objects in Vector
        PhotoGalleryImageTable pgiTable = new PhotoGalleryImageTable(context);

        try {
            // setTransactionSuccessful is reached only when every mergeRow returns normally.
            // endTransaction runs in every case, and any exception then propagates to endElement.
            pgiTable.beginTransaction();
            for (int i = 0; i < cbVector.size(); i++) {
                CPhotoGalleryImage obj = cbVector.elementAt(i);

                pgiTable.mergeRow(obj);
            }

            // All is well
            pgiTable.setTransactionSuccessful();
        } finally {
            pgiTable.endTransaction();
        }

    } // end savePhotoGalleryImages().

}
