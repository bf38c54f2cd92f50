/*
 * Handles SAX events for a live-poll configuration response. It builds CLivePoll records and their
 * CLivePollEnumAnswer options into vectors on the shared CApplicationData singleton, and stores
 * both lists when the GetLivePollsConfig_Response element closes. parsingScope records which kind
 * of element is open: startElement sets it and starts a fresh sBuffer, characters fills that
 * buffer, and endElement copies the text into the open object's field. Enum answers and consumer
 * notifications sit inside a poll, so when they close the scope returns to the poll if one is
 * open. ResponseStatus code and message are copied into appData instead.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePoll;
import com.welvelia.business.objects.CLivePollEnumAnswer;
import com.welvelia.dataaccess.db.parsers.LivePollDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.db.table.LivePollEnumAnswerTable;
import com.welvelia.dataaccess.db.table.LivePollTable;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseLivePolls extends BaseXCOParser {
	private final static String TAG = ParseLivePolls.class.getSimpleName();
	private final static int PARSING_INACTIVE=0;
	private final static int PARSE_RESPONSE_STATUS=1;
	private final static int CONSUMERNOTIFICATION=2;
	private final static int LIVEPOLL=3;
	private final static int ENUMANSWER=4;
	
	/**
	 * Names the record that is open. characters ignores text while this is PARSING_INACTIVE, and
	 * endElement dispatches on it.
	 */
	private int					parsingScope=PARSING_INACTIVE;
	private CApplicationData	appData = CApplicationData.getInstance();

	private CLivePoll			livePoll = null;
	private CLivePollEnumAnswer	livePollEnumAnswer = null;
	/**
	 * Holds the text of the latest ConsumerNotification element until the next LPState end tag
	 * copies it onto the poll.
	 */
	private String				consumerNotification = null;
	
        /**
         * Holds the text since the latest start tag seen in an active scope. Each such start tag
         * replaces the buffer, so a leaf element's end tag sees only its own text.
         */
        StringBuffer sBuffer = null;
	
	public ParseLivePolls(Context myContext) { super(myContext);
		// Both lists are reset here, so the "LivePolls" and "LivePollEnumAnswers" start tags
		// create fresh vectors.
		appData.ct_LivePolls = null;
		appData.ct_LivePollEnumAnswers = null;
	}
	
	/**
	 * SAX may deliver one element's text over several calls, so the pieces are appended, not
	 * assigned. Text outside any scope, or before the first buffer exists, is dropped.
	 */
	@Override
	public void characters(char ch[], int start, int length) {
		if (parsingScope!=PARSING_INACTIVE) {
			if ((ch!=null) && (length!=0)&&
				(sBuffer!=null)){
				try {sBuffer.append(ch,start,length);}
				catch (Exception e) {
					Log.e(getClass().getName(), "XML ch[] appending exception:"+e.getMessage());}}}}
	@Override
	public void startElement(String uri, String localName,
		String qName, Attributes atts) {
		// The list is created only while still null, so several LivePolls containers in one
		// response add to the same vector. Each LivePoll relies on that vector existing when it
		// closes.
		if (localName.equalsIgnoreCase("LivePolls")) {
			if (appData.ct_LivePolls==null) {
				appData.ct_LivePolls = new Vector<CLivePoll>();}}
		else if (localName.equalsIgnoreCase("LivePoll")) {
			livePoll = new CLivePoll(); parsingScope = LIVEPOLL;}
		
		// This second chain runs even after the first one matched; no name appears in both chains.
		// Answers must sit inside a LivePollEnumAnswers element for their vector to exist.
		if (localName.equalsIgnoreCase("LivePollEnumAnswers")) {
			if (appData.ct_LivePollEnumAnswers==null) {
				appData.ct_LivePollEnumAnswers = new Vector<CLivePollEnumAnswer>();}}
		else if (localName.equalsIgnoreCase("LivePollEnumAnswer")) {
			livePollEnumAnswer = new CLivePollEnumAnswer(); parsingScope=ENUMANSWER;}
		
		else if (localName.equalsIgnoreCase("ConsumerNotification")){
			// Resetting here means only the text of this element can reach the next LPState.
			parsingScope=CONSUMERNOTIFICATION; consumerNotification = null;}
		 else if (localName.equalsIgnoreCase("ResponseStatus")) {
		    appData.isResponseStatus = true;
		    parsingScope = PARSE_RESPONSE_STATUS;
		 }
		// Every start tag inside an active scope begins a new buffer, including the record's own
		// start tag.
		if (parsingScope!=PARSING_INACTIVE) {sBuffer = new StringBuffer();}}
	@Override
	public void endElement(String uri, String localName, String qName) {
		// Each matched field breaks out of the whole switch, so the response-end check below still
		// runs for every end tag.
		switch (parsingScope) {
		case PARSE_RESPONSE_STATUS:
		    if (localName.equalsIgnoreCase("Code")) {
		    	appData.responseStatusCode = sb2String(sBuffer);
		    } else if (localName.equalsIgnoreCase("ErrorMessage")) {
		    	appData.responseStatusErrorMessage = sb2String(sBuffer);
		    } 
		    if(localName.equalsIgnoreCase("ResponseStatus")) {
		    	parsingScope = PARSING_INACTIVE;
		    }
		    break;
		case LIVEPOLL:
			if (localName.equalsIgnoreCase("ID")) {
				livePoll.livePollID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("OID")) {
				livePoll.organizationID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("LPState")) {
				livePoll.state = sb2Int(sBuffer);
			
				// The DELETE uses the poll's ID and OID, so those elements must close before
				// LPState inside the same LivePoll.
				if (livePoll.state == 1) {
					// Closed poll: delete its stored enum answers
					DatabaseHelper.executeSQLQuery("DELETE FROM CT_LIVEPOLLENUMANSWER"+
						" WHERE LivePollID="+livePoll.livePollID+
						" AND OrganizationID="+livePoll.organizationID);
				}
				
				// Winner or loser: reload the stored poll and keep the new state
				else if ((livePoll.state == CLivePoll.STATE_WINNER)||(livePoll.state == CLivePoll.STATE_LOSER)){
					// The stored row replaces the parsed object, which would lose the state just
					// read, so the state is saved first and restored afterwards. If a row is
					// found, its ID and OID are used, and elements closing after LPState still
					// overwrite its fields.
					int saveState = livePoll.state;
					System.out.println("winner or loser: livePollID:"+livePoll.livePollID);
					String sqlQuery = "Select * from CT_LIVEPOLL"+
						" where LivePollID="+livePoll.livePollID;
        			
					// The stored row is loaded into a separate list, so polls this response has
					// already added are kept.
					Vector<CLivePoll> storedPolls = new Vector<CLivePoll>();
        			DictionaryEntry[][] objectData = DatabaseHelper.get(sqlQuery);
        			if ((objectData!=null)&&(objectData.length>0)) {
        				System.out.println("Here");
        				new LivePollDatabaseParser(objectData, storedPolls);}
        			
        			// When no stored row exists, the parsed object is kept and its state is simply
        			// assigned again.
        			if (!storedPolls.isEmpty()) {livePoll = storedPolls.get(0);}
        			livePoll.state = saveState;
				}
					
				// This only applies if ConsumerNotification ended before LPState. It is cleared
				// once used, so later polls do not take it too.
				if (consumerNotification!=null) {
					livePoll.exceptionDescription = consumerNotification; consumerNotification = null;}
				break;}
			else if (localName.equalsIgnoreCase("TT")) {
				livePoll.targetTitle = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("TD")) {
				livePoll.targetDescription = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("Type")) {
				livePoll.type = sb2Int(sBuffer); break;}
			else if (localName.equalsIgnoreCase("ET")) {
				livePoll.eventType = sb2Int(sBuffer); break;}
			else if (localName.equalsIgnoreCase("LDT")) {
				livePoll.liveDateTime = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("CDT")) {
				livePoll.closedDateTime = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("CA")) {
				livePoll.correctAnswerOpenText = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("CAEID")) {
				livePoll.correctAnswerEnumAnswerID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("WAID")) {
				livePoll.winnersAudioID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("WPID")) {
				livePoll.winnersPromoIntroPageID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("PV")) {
				livePoll.numSecsPromoValid = sb2Int(sBuffer); break;}
			else if (localName.equalsIgnoreCase("RR")) {
				livePoll.userRegistrationRequired = sb2Boolean(sBuffer); break;}
			else if (localName.equalsIgnoreCase("IR")) {
				livePoll.isUserRegistered = sb2Boolean(sBuffer); break;}
			else if (localName.equalsIgnoreCase("LivePoll")) {
				// The poll is appended in whatever form it ended up after any LPState reload, and
				// the scope then closes.
				appData.ct_LivePolls.addElement(livePoll);
				livePoll = null;
				parsingScope = PARSING_INACTIVE;}
			break;
		case ENUMANSWER:
			if (localName.equalsIgnoreCase("ID")) {
				livePollEnumAnswer.livePollEnumAnswerID = sb2Long(sBuffer); 
				// Links the answer to the enclosing poll, so the poll's ID element must close
				// before its answers.
				livePollEnumAnswer.livePollID = livePoll.livePollID;
				break;}
			else if (localName.equalsIgnoreCase("OID")) {
				livePollEnumAnswer.organizationID = sb2Long(sBuffer); 
				break;}
			else if (localName.equalsIgnoreCase("EnumAnswer")) {
				livePollEnumAnswer.enumAnswer = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("LivePollEnumAnswer")) {
				appData.ct_LivePollEnumAnswers.addElement(livePollEnumAnswer);
				livePollEnumAnswer = null;
				// Closing an answer resumes the enclosing poll's scope instead of ending parsing.
				parsingScope=LIVEPOLL;}
			break;
		case CONSUMERNOTIFICATION:
			if (localName.equalsIgnoreCase("ConsumerNotification")){
				consumerNotification = sb2String(sBuffer);}
			// Any end tag closes this scope, but only the ConsumerNotification tag stores text.
			parsingScope = (livePoll!=null) ? LIVEPOLL : PARSING_INACTIVE;
			break;
		case PARSING_INACTIVE:
			break;}	
	    // End of the response: persist what was parsed
	    if (localName.equalsIgnoreCase("GetLivePollsConfig_Response")){
	    	saveDatabase();}}
	
	/**
	 * A missing or empty poll list returns before answers are considered, so answers are saved
	 * only when at least one poll is present. Each list has its own try, so an exception stops the
	 * rest of that list but not the other.
	 */
	private void saveDatabase() {
		// Live Poll
		if ((appData.ct_LivePolls==null)||(appData.ct_LivePolls.size()==0))
			{return;}
	    LivePollTable      livePollTable          = new LivePollTable(context);
	    
	    try {
	    	if (appData.ct_LivePolls!=null) {
	    		for (int i=0;i<appData.ct_LivePolls.size();i++) {
	    			CLivePoll obj = appData.ct_LivePolls.elementAt(i);
	    			System.out.println("Save LP record:"+obj.livePollID);
	    			livePollTable.mergeRow(obj);}}}
		catch (Exception e) {
			Log.e(TAG, "Exception saving Live Poll:"+e.getMessage());}
	  
	    // Live Poll Enum Answer
	    LivePollEnumAnswerTable livePollEnumAnswerTable = new LivePollEnumAnswerTable(context);
	    
	    try {
	    	if (appData.ct_LivePollEnumAnswers!=null) {
	    		for (int i=0;i<appData.ct_LivePollEnumAnswers.size();i++) {
	    			CLivePollEnumAnswer obj = appData.ct_LivePollEnumAnswers.elementAt(i);
	    			System.out.println("Save LPEA record:"+obj.livePollEnumAnswerID);
	    			livePollEnumAnswerTable.mergeRow(obj);}}}
		catch (Exception e) {
			Log.e(TAG, "Exception saving Live Poll Enum Answer:"+e.getMessage());}}}
