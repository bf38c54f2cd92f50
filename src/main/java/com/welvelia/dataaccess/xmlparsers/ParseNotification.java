/*
 * Reads a notification response over SAX into the shared CApplicationData. Each Notification
 * element becomes a CNotification queued on appData.notificationQueue, and ResponseStatus fills
 * the response code and error message. A parsingScope state machine decides what is captured.
 * startElement switches scope only from the inactive state and allocates a text buffer while a
 * scope is active, and characters appends only then. endElement reads the buffer and returns to
 * inactive when the scoped element closes. Closing Notifications or GetNotificationConfig_Response
 * sets isParsingNotificationDone.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CNotification;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseNotification extends BaseXCOParser {

	private CNotification notification = null;
    StringBuffer sBuffer = null;
    
    private long prn=0;
    private long programID=0;
    private static final int PARSING_INACTIVE = 0;
    private static final int PARSE_RESPONSE_STATUS = 1;
    private static final int PARSE_PROGRAMID = 2;
    private static final int PARSE_PRN = 3;
    private static final int PARSE_NOTIFICATION = 4;
    /**
     * Only one scope is active at a time; child elements of a scope are recognised only by that
     * scope's branch in endElement.
     */
    private int parsingScope = PARSING_INACTIVE;
    
    CApplicationData appData;
    
    public ParseNotification(Context myContext) {
		super(myContext);	
		
		appData = CApplicationData.getInstance();
	}

    public void characters(char[] ch, int start, int length)
	{
    	// Text outside any scope is dropped, and sBuffer stays null until the first scoped element
    	// starts.
    	if ((parsingScope != PARSING_INACTIVE) && ch != null && length != 0 && sBuffer != null)
		try
		{
	    	sBuffer.append(ch, start, length);
		}
		catch(Exception e)
		{
			Log.e(this.getClass().getName(), "XML ch[] appending exception:" + e.getMessage());
		}
    }
      
    public void startElement(String uri, String localName, String qName, Attributes atts)
    {
    	switch (parsingScope) {
    	case PARSING_INACTIVE:
    		
    		if (localName.equalsIgnoreCase("Notification"))
    		{	
    			parsingScope = PARSE_NOTIFICATION;
    			// The queue lives on the singleton and is created only when null, so notifications
    			// from earlier parses remain in it.
    			if (appData.notificationQueue == null) {
    				appData.notificationQueue = new Vector<CNotification>(1,1);
    			}
    			notification = new CNotification();
    		}
    		else if (localName.equalsIgnoreCase("PID"))
    			parsingScope = PARSE_PROGRAMID;
    		else if (localName.equalsIgnoreCase("PRN"))
    			parsingScope = PARSE_PRN;
    		else if (localName.equalsIgnoreCase("ResponseStatus"))
    		{
    			appData.isResponseStatus = true;
    			parsingScope = PARSE_RESPONSE_STATUS;
    		}
    		break;
    		
    	case PARSE_NOTIFICATION:
    
    		break;
    	}
    	
    	// Each element inside an active scope gets a new buffer, so endElement reads just that
    	// element's text.
    	if (parsingScope != PARSING_INACTIVE) {
    		sBuffer = new StringBuffer();
    	}
    }
    
    public void endElement(String uri, String localName, String qName)
    {
    	switch (parsingScope) {
    	case PARSE_NOTIFICATION: {
    		
    		if (localName.equalsIgnoreCase("NT"))
    			notification.type = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("State"))
    			notification.state = sb2Int(sBuffer);
    		else if (localName.equalsIgnoreCase("ID"))
    			notification.id = sb2Long(sBuffer);
    		else if (localName.equalsIgnoreCase("A"))
    			notification.alertText = sb2String(sBuffer);
    		
    		else if (localName.equalsIgnoreCase("Notification")) {
    			parsingScope = PARSING_INACTIVE;

    			// A Notification without an NT element is discarded.
    			if (notification != null && notification.type != null) {
    				appData.notificationQueue.addElement(notification);
    			}
    			notification = null;
    		}
    	}
    	break;
    	
    	case PARSE_RESPONSE_STATUS:
    	{
			if (localName.equalsIgnoreCase("Code"))
				appData.responseStatusCode = sb2String(sBuffer);
			else if (localName.equalsIgnoreCase("ErrorMessage"))
				appData.responseStatusErrorMessage = sb2String(sBuffer);
			
			if (localName.equalsIgnoreCase("ResponseStatus"))
				parsingScope = PARSING_INACTIVE;
    	}
    	break;
    	
    	case PARSE_PROGRAMID: {
    		
    		if (localName.equalsIgnoreCase("PID"))
    			programID = sb2Long(sBuffer);
    		// Any closing tag ends this scope; with PID as a leaf, its own end tag is the next one
    		// to arrive.
    		parsingScope = PARSING_INACTIVE;
    	}
    	break;
    	
    	case PARSE_PRN: {
    		if (localName.equalsIgnoreCase("PRN"))
			    this.prn = sb2Long(sBuffer);
    		parsingScope = PARSING_INACTIVE;
    	}
    	}
    	// Runs after the switch for every end tag, whatever the scope.
    	if (localName.equalsIgnoreCase("Notifications")) {
    		
    		appData.isParsingNotificationDone = true;
    	}
    	else if (localName.equalsIgnoreCase("GetNotificationConfig_Response")) {
    		if (! appData.isParsingNotificationDone) {
    			appData.isParsingNotificationDone = true;
    		}
    	}
    } 

}
