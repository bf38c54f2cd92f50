/*
 * SAX handler for an activities response: it builds one CActivity for each Activity element from
 * that element's children, and it records the PID and PRN values and the ResponseStatus code and
 * message. When GetActivitiesConfig_Response closes, it merges the collected activities into the
 * activity table and records the PRN for the ACTIVITY component. A single parsingScope field
 * routes every event. startElement picks a scope from the opening tag and starts a fresh text
 * buffer, characters fills that buffer, and endElement stores the buffered text according to the
 * scope and element name. Status and completion flags go into the shared CApplicationData
 * singleton.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CActivity;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.ActivityTable;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseActivity extends BaseXCOParser {
    /**
     * The activity being filled between an Activity start and end; it is set to null once it has
     * been stored in cbVector.
     */
    CActivity activity = new CActivity();

    /**
     * Completed activities. The vector is created at the first Activity element, grows by one at
     * each Activity end, and is read by saveActivitys.
     */
    private Vector<CActivity> cbVector = null;

    /**
     * Text of the current element. It is replaced at every start tag while a scope is active, so
     * each child's end tag sees only the text after the last start tag.
     */
    StringBuffer sBuffer = null;

    /**
     * Taken from the PID and PRN elements; they stay 0 when those elements are absent.
     */
    private long prn = 0, programID = 0;

    /**
     * Which part of the response is being read; it selects the branch in startElement and
     * endElement.
     */
    private int parsingScope = PARSING_INACTIVE;
    private static final int PARSING_INACTIVE = 0;
    private static final int PARSE_RESPONSE_STATUS = 1;
    private static final int PARSE_PROGRAMID = 2;
    private static final int PARSE_PRN = 3;
    private static final int PARSE_ACTIVITY = 4;

    // Application data object
    CApplicationData appData;

    public ParseActivity(Context myContext) {
        super(myContext);
        appData = CApplicationData.getInstance();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Text outside any scope, or arriving before the first buffer exists, is dropped.
        if (parsingScope != PARSING_INACTIVE && ch != null && length != 0 && sBuffer != null) {
            try {
                sBuffer.append(ch, start, length);
            } catch (Exception ex) {
                Log.e(this.getClass().getName(), "XML ch[] appending exception:" + ex.getMessage());
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) {

        // Only the inactive and activity scopes react to an opening tag; inside ResponseStatus,
        // PID or PRN, a nested start tag only resets the buffer below.
        switch (parsingScope) {
            case PARSE_ACTIVITY:
                // GPS carries its position in the Lat and Lon attributes rather than in text; a
                // missing attribute gives 0.
                if (localName.equalsIgnoreCase("GPS")) {
                    activity.latitude = string2Double(atts.getValue("Lat"));
                    activity.longitude = string2Double(atts.getValue("Lon"));
                }
                break;
            case PARSING_INACTIVE:
                if (localName.equalsIgnoreCase("Activity")) {
                    parsingScope = PARSE_ACTIVITY;
                    if (cbVector == null) {
                        cbVector = new Vector<CActivity>();
                    }
                    // Each Activity element starts from a new object, so values from the previous
                    // one do not carry over.
                    activity = new CActivity();
                } else if (localName.equalsIgnoreCase("PID")) {
                    parsingScope = PARSE_PROGRAMID;
                } else if (localName.equalsIgnoreCase("PRN")) {
                    parsingScope = PARSE_PRN;
                } else if (localName.equalsIgnoreCase("ResponseStatus")) {
                    // The flag is raised as soon as ResponseStatus opens, before Code or
                    // ErrorMessage has been read.
                    appData.isResponseStatus = true;
                    parsingScope = PARSE_RESPONSE_STATUS;
                }
        }
        // Example: for <ID>5</ID> inside an Activity, the buffer is renewed at <ID> and holds "5"
        // when </ID> arrives.
        if (parsingScope != PARSING_INACTIVE)
            sBuffer = new StringBuffer();
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        System.out.println("Processing:" + qName + " Scope=" + parsingScope);
        switch (parsingScope) {
            case PARSE_RESPONSE_STATUS:
                // Code and ErrorMessage are both kept, and the scope ends only when ResponseStatus
                // itself closes.
                if (localName.equalsIgnoreCase("Code")) {
                    appData.responseStatusCode = sb2String(sBuffer);
                }
                else if (localName.equalsIgnoreCase("ErrorMessage")) {
                    appData.responseStatusErrorMessage = sb2String(sBuffer);
                }
                if (localName.equalsIgnoreCase("ResponseStatus")) {
                    parsingScope = PARSING_INACTIVE;
                }
                break;
            case PARSE_PROGRAMID:
                if (localName.equalsIgnoreCase("PID")) {
                    programID = sb2Long(sBuffer);
                }
                // Any closing tag ends this scope. Returning here also skips the response-end
                // check below for this call.
                parsingScope = PARSING_INACTIVE;
                return;
            case PARSE_PRN:
                if (localName.equalsIgnoreCase("PRN")) {
                    prn = sb2Long(sBuffer);
                }
                parsingScope = PARSING_INACTIVE;
                return;
            case PARSE_ACTIVITY:
                if (localName.equalsIgnoreCase("ID")) {
                    activity.activityID = sb2Long(sBuffer);
                    // Looks up the stored CM_ACTIVITY row for this ID, if one exists, and copies
                    // its selected and importedIntoCalendar values onto the parsed object before
                    // it is merged; a stored 1 becomes true and 0 becomes false.
                    DictionaryEntry[][] actData = DatabaseHelper
                            .get("SELECT selected, importedIntoCalendar FROM CM_ACTIVITY WHERE ActivityID="
                                    + activity.activityID);
                    if (actData != null && actData.length > 0) {
                        // Both flags are read only when the first column is not null.
                        if (actData[0][0].value != null) {
                            activity.selected = (Integer
                                    .parseInt(actData[0][0].value.toString()) != 0);
                            activity.importedIntoCalendar = (Integer
                                    .parseInt(actData[0][1].value.toString()) != 0);
                        }
                    }
                } else if (localName.equalsIgnoreCase("OID"))
                    activity.organizationID = sb2Long(sBuffer);
                else if (localName.equalsIgnoreCase("TT"))
                    activity.targetTitle = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("TD"))
                    activity.targetDescription = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("URL"))
                    activity.url = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("TURL"))
                    activity.ticketURL = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("UEB"))
                    activity.useEmbeddedBrowser = sb2Boolean(sBuffer);
                else if (localName.equalsIgnoreCase("T"))
                    activity.tags = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("BC"))
                    activity.backgroundColor = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("OTC"))
                    activity.overrideTextColor = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("ET"))
                    activity.eventType = sb2Int(sBuffer);
                else if (localName.equalsIgnoreCase("STM"))
                    activity.startTime = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("ETM"))
                    activity.endTime = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("RD"))
                    activity.recurringDays_SMTWTFS = sb2Int(sBuffer);
                else if (localName.equalsIgnoreCase("IFD"))
                    activity.inactiveFromDate = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("ITD"))
                    activity.inactiveToDate = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("AD"))
                    activity.activityDate = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("EFD"))
                    activity.effectiveFromDate = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("ETD"))
                    activity.effectiveToDate = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("GID"))
                    activity.guideID = sb2Long(sBuffer);
                else if (localName.equalsIgnoreCase("LID"))
                    activity.locationID = sb2Long(sBuffer);
                else if (localName.equalsIgnoreCase("TID"))
                    activity.tourID = sb2Long(sBuffer);
                else if (localName.equalsIgnoreCase("TIFN"))
                    activity.thumbnailImageFN = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("BIFN"))
                    activity.backgroundImageFN = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("AZR"))
                    activity.activeZoneRadius = sb2Int(sBuffer);
                else if (localName.equalsIgnoreCase("ST"))
                    activity.suppressText = sb2Boolean(sBuffer);
                else if (localName.equalsIgnoreCase("ODT"))
                    activity.overrideDateTimeText = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("ND"))
                    activity.numDays = sb2Int(sBuffer);
                else if (localName.equalsIgnoreCase("Prv"))
                    activity.isPrivate = sb2Boolean(sBuffer);
                else if (localName.equalsIgnoreCase("THT"))
                    activity.twitterHashTag = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("ObID"))
                    activity.objectID = sb2Long(sBuffer);
                else if (localName.equalsIgnoreCase("PR"))
                    activity.publicReference = sb2String(sBuffer);
                else if (localName.equalsIgnoreCase("Activity")) {
                    // Closing Activity files the finished object and returns to the inactive
                    // scope, ready for the next Activity.
                    parsingScope = PARSING_INACTIVE;
                    cbVector.addElement(activity);
                    activity = null;
                } else if (!localName.equalsIgnoreCase("GPS"))
                    Log.e(this.getClass().getName(), "Element name <" + localName + "> not found");
                break;
        }

        // The end of the whole response triggers the save; the ACTIVITY component's PRN row is
        // keyed by the organization ID from the settings and the parsed program ID.
        if (localName.equalsIgnoreCase("GetActivitiesConfig_Response")) {
            ComponentPRNStateRow componentPRNStateRow = new ComponentPRNStateRow();
            componentPRNStateRow.setComponentNameOrgIDProgID("ACTIVITY",
                    CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(), programID);
            // The PRN is set to 0 before merging and to the received value only after
            // saveActivitys returns, so if merging throws, the stored PRN stays 0 rather than
            // marking the new data as saved.
            componentPRNStateRow.updatePRN(0);
            saveActivitys();
            componentPRNStateRow.updatePRN(prn);
            // Set only after the rows are merged and the PRN has been updated.
            CApplicationData.getInstance().isParsingActivitiesDone = true;
        }
    }

    /**
     * Merges the collected activities into the activity table one at a time; does nothing when
     * none were parsed.
     */
    private void saveActivitys() {
        if (cbVector != null && cbVector.size() != 0) {
            for (int i = 0; i < cbVector.size(); i++) {
                CActivity objActivity = cbVector.elementAt(i);

                ActivityTable objActdb = new ActivityTable(context);
                objActdb.mergeRow(objActivity);
            }
        }
    }
}
