/*
 * Parses a live-news configuration response with SAX callbacks into the shared appData.ct_LiveNews
 * list, then merges that list into the live-news table. startElement picks a scope and opens a
 * fresh text buffer, characters fills it, and endElement turns the text into response status
 * values or fields of the current CLiveNews. Each CLiveNews is added to the list when its LiveNews
 * element closes. When GetLiveNewsConfig_Response closes, every collected item is merged in one
 * transaction.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLiveNews;
import com.welvelia.dataaccess.db.table.LiveNewsTable;

import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * Handles parsing routine for incoming LiveNews data.
 */

public class ParseLiveNews extends BaseXCOParser {
	public ParseLiveNews (Context myContext){
		super(myContext);
		// Drops any list left from an earlier parse; a LiveNewsItems element creates a new one.
		appData.ct_LiveNews = null;
		
	}
	
	
	private final static int PARSING_INACTIVE 		= 0;
	private final static int PARSE_RESPONSE_STATUS 	= 1;
	private final static int LIVENEWS = 2;
	
	private int parsingScope = PARSING_INACTIVE;
	
	private CApplicationData appData = CApplicationData.getInstance();
	
	private CLiveNews liveNews = null;
	
	StringBuffer sBuffer = null;
	
	@Override
	public void characters(char[] ch, int start, int length) {
		// Text may arrive in several chunks, so it is appended; text outside a scope is dropped.
		if (parsingScope == PARSING_INACTIVE || ch == null || length == 0 || sBuffer == null) return;
		
		try{sBuffer.append(ch, start, length);} 
		catch (Exception e)
			{Log.e(getClass().getName(), "XML ch[] appending exception:" + e.getMessage());}
	
	} //characters() 

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		
		
		// LiveNewsItems only creates or empties the shared list; the scope is left as it is, so at
		// top level no buffer is opened for it.
		if(localName.equalsIgnoreCase("LiveNewsItems") ){//dont set parsingScope as this just an iterative element
			if (appData.ct_LiveNews == null)
				appData.ct_LiveNews = new Vector<CLiveNews>();
			else
				appData.ct_LiveNews.clear();
				
		} else if(localName.equalsIgnoreCase("LiveNews")){
			// Each LiveNews starts a new object; its child start tags match no branch, so the
			// scope stays LIVENEWS and each child still gets a fresh buffer below.
			liveNews = new CLiveNews();
			parsingScope = LIVENEWS;
			
		} else {
			if(localName.equalsIgnoreCase("ResponseStatus")){
				this.appData.isResponseStatus = true;
				parsingScope = PARSE_RESPONSE_STATUS;
			}
		}
		
		
		
		if(parsingScope != PARSING_INACTIVE)
			sBuffer = new StringBuffer();
		
	} //startElement()

	@Override
	public void endElement(String uri, String localName, String qName) {
		
		switch (parsingScope){
		case PARSE_RESPONSE_STATUS:
			
			if(localName.equalsIgnoreCase("Code")){
		          appData.responseStatusCode = sb2String(sBuffer);
		      } else if (localName.equalsIgnoreCase("ErrorMessage")){
		          appData.responseStatusErrorMessage = sb2String(sBuffer);
		      }
		      
		      // The status scope ends only when ResponseStatus closes, not when its Code or
		      // ErrorMessage children close.
		      if(localName.equalsIgnoreCase("ResponseStatus")){
		    	  parsingScope = PARSING_INACTIVE;
		      }
	      
			break;
		case LIVENEWS:
			// Child closing tags map buffered text to CLiveNews fields by name; names that match
			// no branch are ignored without logging.
			if(localName.equalsIgnoreCase("ID")){
    			liveNews.liveNewsID = sb2Long(sBuffer);
    		}else if(localName.equalsIgnoreCase("OID")){
    			liveNews.organizationID = sb2Long(sBuffer);
    		}else if(localName.equalsIgnoreCase("TT")){ // Target title
    			liveNews.targetTitle = sb2String(sBuffer);
    		}else if(localName.equalsIgnoreCase("TD")){ // Target description
    			liveNews.targetDescription = sb2String(sBuffer);
    		}else if(localName.equalsIgnoreCase("ET")){ // Event type
    			liveNews.eventType = sb2Int(sBuffer);
    		}else if(localName.equalsIgnoreCase("MID")){ // Menu Item ID
    			liveNews.menuItemID = sb2Long(sBuffer);
    		}else if(localName.equalsIgnoreCase("LDT")){ // Live date time
    			liveNews.liveDateTime = sb2String(sBuffer);
    		}else if(localName.equalsIgnoreCase("RR")){ // User registration required
    			liveNews.userRegistrationRequired = sb2Boolean(sBuffer);
    		}else if(localName.equalsIgnoreCase("IR")){ // Is user registered
    			liveNews.isUserRegistered = sb2Boolean(sBuffer);
    		}else if(localName.equalsIgnoreCase("PRN")){ // Program revision number
    			liveNews.programRevisionNumber = sb2Long(sBuffer);
    		}else if(localName.equalsIgnoreCase("URL")){ // Web page URL
    			liveNews.webPageURL = sb2String(sBuffer);
    		}else if(localName.equalsIgnoreCase("LiveNews")){ // Saving
    			// The finished item joins the shared list, and the scope returns to inactive until
    			// the next LiveNews.
    			appData.ct_LiveNews.addElement(liveNews);
    			liveNews = null;
    			parsingScope = PARSING_INACTIVE;
    		}//livenews
			break;
		}//switch (parseScope)
		
		// Checked after the switch, so it runs whatever the current scope is.
		if (localName.equalsIgnoreCase("GetLiveNewsConfig_Response")) 
			saveDatabase();
		
		
	}//endElement()
	
	
	
	private void saveDatabase(){
		
		// With nothing to save, it returns before the table is opened.
		if(appData.ct_LiveNews == null || appData.ct_LiveNews.size() == 0 ){
			return;
		}
		
		LiveNewsTable liveNewsTable = new LiveNewsTable(context);
		// Merges share one transaction; endTransaction in finally runs even if a merge throws, but
		// setTransactionSuccessful only after all of them. The list stays in appData after saving.
		try{
			CLiveNews obj = null;
			liveNewsTable.beginTransaction();
			if(appData.ct_LiveNews != null)
				for(int i = 0; i < appData.ct_LiveNews.size(); i++){
					
					obj = appData.ct_LiveNews.elementAt(i);
					liveNewsTable.mergeRow(obj);
					
				}
			liveNewsTable.setTransactionSuccessful();
		}finally{
			liveNewsTable.endTransaction();
		}// --
		
	}

}
