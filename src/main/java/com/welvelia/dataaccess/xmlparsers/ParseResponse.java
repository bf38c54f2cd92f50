/*
 * Reads the server's reply to posting customer, survey or live poll responses. It notes whether
 * Code starts with "OK", gathers ConsumerNotification text and prints ErrorMessage text. When one
 * of the three response elements closes after an OK code, it runs an SQL UPDATE that records the
 * send time on local rows and clears the shared PostResponsesThread.isPostingInProgress flag.
 * currentTag carries the open element name from startElement to characters.
 */
package com.welvelia.dataaccess.xmlparsers;

import com.welvelia.activities.intropages.survey.SurveyIntroPage;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.PostResponsesThread;
import com.welvelia.utilities.Tools;

import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parser
 *
 */
public class ParseResponse extends DefaultHandler {

    // Boolean flag set when the response Code is OK
    private boolean isResponseCodeOK = false;
    // Text of the ConsumerNotification node, if any
    private String consumerNotification = null;

    /**
     * Set to the local name in startElement and reset to "" in every endElement.
     */
    private String currentTag;

    /**
     * @see org.xml.sax.ContentHandler#characters
     */
    @Override
    public void characters(char[] ch, int start, int length) {

        // currentTag is the most recently opened element. It is cleared when that element
        // closes.
        String qName = currentTag;
        if (qName.equalsIgnoreCase("Code")) {
            // Only the chunk passed in this call is tested. Once set, the flag is never cleared
            // for the life of this handler.
            if (new String(ch, start, length).startsWith("OK")) {
                isResponseCodeOK = true;
            }
        } else if (qName.equalsIgnoreCase("ErrorMessage")) {
            String error = new String(ch, start, length);
            Tools.print(error);
            // The posting flag is cleared on an error reply as well, not only on success.
            PostResponsesThread.isPostingInProgress = false;

        } else if (qName.equalsIgnoreCase("ConsumerNotification")) {

            String text = new String(ch, start, length);
            // Chunks are joined because SAX may split text, e.g. "Poll " then "closed" gives "Poll
            // closed".
            consumerNotification = consumerNotification == null ? text : consumerNotification + text;
            Tools.print(consumerNotification);

        }
    } // end characters

    /**
     * @see org.xml.sax.ContentHandler#endElement
     */
    @Override
    public void endElement(String uri, String localName, String qName) {

        // Clearing here keeps text that follows a closing tag from being credited to that element.
        currentTag = "";

        // handle the end tag 
        if (localName.equalsIgnoreCase("PostCustomerResponses_Response") && isResponseCodeOK) {
            // Marks rows with SentStatus 0 or NULL for the current organization and program as
            // sent, stamping both a formatted time and epoch milliseconds.
            String updateQuery = "UPDATE OA_CUSTOMERRESPONSE SET SentStatus = 1, SentDateTime = '"
                    + AppConstants.getTimeStamp()
                    + "', SentDateTimeInMillis = '"
                    + new Date().getTime()
                    + "' WHERE (SentStatus = \'0\' OR SentStatus IS NULL) and OrganizationID = "
                    + CApplicationData.getInstance().appSettings.getOrganizationID()
                    + " AND ProgramID = " + CApplicationData.getInstance().ProgramID;

            DatabaseHelper.insertIntoTable(updateQuery);
            PostResponsesThread.isPostingInProgress = false;
        } else if (localName.equalsIgnoreCase("PostSurveyResponses_Response") && isResponseCodeOK) {
            // Every posted ID gets its own NumTimesSent incremented by one.
            String updateQuery = "UPDATE OA_SURVEYRESPONSE SET NumTimesSent = "
                    + "(NumTimesSent + 1), LastSentDateTime ='"
                    + AppConstants.getTimeStamp()
                    + "', LastSentDateTimeInMillis = '"
                    + new Date().getTime()
                    + "' WHERE SurveyResponseID IN ( "
                    + SurveyIntroPage.postedSurveyResponseIds + " )";

            // The UPDATE statement is run through insertIntoTable, as in the other branches.
            DatabaseHelper.insertIntoTable(updateQuery);
            PostResponsesThread.isPostingInProgress = false;
        } else if (localName.equalsIgnoreCase("PostLivePollResponse_Response") && isResponseCodeOK) {
            // Server text is quoted into the SQL literal, so single quotes are escaped
            String updateQuery = "UPDATE CT_LIVEPOLL SET ResponseSentDateTime = '"
                    + AppConstants.getTimeStamp() + "' "
                    + (consumerNotification != null ? ",exceptionDescription=" + "'" + consumerNotification.replace("'", "''") + "' " : "")
                    + " WHERE OrganizationID = "
                    + CApplicationData.getInstance().appSettings.getOrganizationID()
                    + " AND LivePollID = "
                    + CApplicationData.getInstance().livePollID;

            System.out.println("UPdate=" + updateQuery);
            // The live poll row is stamped with the send time, plus the server notification text
            // when one was received.
            DatabaseHelper.insertIntoTable(updateQuery);
            PostResponsesThread.isPostingInProgress = false;
        }


    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) {


        // The local name is stored, so characters matches on names without a prefix.
        currentTag = localName;

        // The posting flag is cleared as soon as these response elements open, before the Code is
        // known.
        if ((localName.equalsIgnoreCase("PostCustomerResponses_Response"))) {
            PostResponsesThread.isPostingInProgress = false;
        } else if (localName.equalsIgnoreCase("PostSurveyResponses_Response")) {
            PostResponsesThread.isPostingInProgress = false;
        }

    }

} // end ParseResponse class
