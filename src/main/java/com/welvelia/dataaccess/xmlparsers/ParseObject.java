/*
 * Reads an objects-config response over SAX, turning each Object element into a CObject and each
 * nested ObjectGuide into a CObjectGuide, and saves them when GetObjectsConfig_Response closes. A
 * parsingScope state machine governs capture. startElement opens the Object, PID, PRN or
 * ResponseStatus scope from the inactive state, and characters fills a per-element buffer while a
 * scope is active. endElement maps the text to fields and closes the scope. Objects and guides are
 * held in two vectors until saveObjects writes them, with the component PRN held at 0 during that
 * write.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CObject;
import com.welvelia.business.objects.CObjectGuide;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.row.ObjectRow;
import com.welvelia.dataaccess.db.table.ObjectGuideTable;
import com.welvelia.dataaccess.db.table.ObjectTable;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseObject extends BaseXCOParser {

	/**
	 * Replaced by a new CObject at each Object start and set to null once it is queued.
	 */
	CObject object = new CObject();
	CObjectGuide objectGuide = new CObjectGuide();
	
	/**
	 * Created on first use; they collect every object and guide of the response until saveObjects
	 * runs.
	 */
	private Vector<CObject> objectVector = null;
	private Vector<CObjectGuide> objectGuideVector = null;
    StringBuffer sBuffer = null;
    
    /**
     * Filled from the PRN and PID elements; both stay 0 if those elements are absent, and they key
     * the component PRN update at the end of the response.
     */
    private long prn=0;
    private long programID=0;
    
    private static final int PARSING_INACTIVE = 0;
    private static final int PARSE_RESPONSE_STATUS = 1;
    private static final int PARSE_PROGRAMID = 2;
    private static final int PARSE_PRN = 3;
    private static final int PARSE_OBJECT = 4;
    private int parsingScope = PARSING_INACTIVE;

    CApplicationData appData;
    
    public ParseObject(Context myContext) {
		super(myContext);	
		
		appData = CApplicationData.getInstance();
	}

    public void characters(char[] ch, int start, int length)
	{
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
    		
    		if (localName.equalsIgnoreCase("Object"))
    		{	
    			parsingScope = PARSE_OBJECT;
    			if (objectVector == null) {
    				objectVector = new Vector<CObject>();
    			}
    			object = new CObject();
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
    		
    	case PARSE_OBJECT:
    		if (localName.equalsIgnoreCase("GPS")) {
    			// GPS carries no text; latitude and longitude come from its Lat and Lon attributes
    			// here.
    			object.latitude = string2Double(atts.getValue("Lat"));
    			object.longitude = string2Double(atts.getValue("Lon"));
    		} else if (localName.equalsIgnoreCase("ObjectGuide")) {
    			if (objectGuideVector == null) {
    				objectGuideVector = new Vector<CObjectGuide>();
    			}
    			objectGuide = new CObjectGuide();
    			// Takes the objectID read so far, so the ID element must close before any
    			// ObjectGuide opens in the same Object, or the guide gets the fresh CObject's
    			// objectID.
    			objectGuide.objectID = object.objectID;
    			objectGuide.guideID = string2Long(atts.getValue("ID"));
    			objectGuide.targetSequence = string2Int(atts.getValue("TS"));
    			
    			// A guide is complete from its attributes alone, so it is queued at its start tag
    			// and objectGuide is cleared.
    			objectGuideVector.addElement(objectGuide);
    			objectGuide = null;
    		}
    		break;
    	}

    	if (parsingScope != PARSING_INACTIVE) {
    		sBuffer = new StringBuffer();
    	}
    }
    
    public void endElement(String uri, String localName, String qName)
    {
    	switch (parsingScope) {
    	case PARSE_OBJECT: {
    		
    		if (localName.equalsIgnoreCase("ID")) {
    			object.objectID = sb2Long(sBuffer);
    			// Looks up the in-my-tour flag for this id through ObjectRow, once per object.
    			object.isInMyTour = new ObjectRow().getIsInMyTour(object.objectID);
    		}
    		else if (localName.equalsIgnoreCase("OID"))
    			object.organizationID = sb2Long(sBuffer);
    		else if (localName.equalsIgnoreCase("TT"))
    			object.targetTitle = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("TD"))
    			object.targetDescription = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("PR"))
    			object.publicReference = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("Tags"))
    			object.tags = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("AZR"))
    			object.activeZoneRadius = sb2Int(sBuffer);
    		else if (localName.equalsIgnoreCase("GID"))
    			object.guideID = sb2Long(sBuffer);
    		else if (localName.equalsIgnoreCase("LID"))
    			object.locationID = sb2Long(sBuffer);
    		else if (localName.equalsIgnoreCase("AID"))
    			object.artistID = sb2Long(sBuffer);
    		else if (localName.equalsIgnoreCase("Dates"))
    			object.dates = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("Medium"))
    			object.medium = sb2String(sBuffer);
    		
    		else if (localName.equalsIgnoreCase("Size"))
    			object.size = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("TIFN"))
    			object.thumbnailImageFN = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("IFN"))
    			object.imageFN = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("OI"))
    			object.otherInfo = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("SDL"))
    			object.suppressDefaultLabels = sb2Boolean(sBuffer);
    		
    		else if (localName.equalsIgnoreCase("PCT"))
    			object.objectPageCustomTitle = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("AFN"))
    			object.alternateImageFN = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("HID"))
    			object.htmlPageID = sb2Long(sBuffer);
    		else if (localName.equalsIgnoreCase("Dir"))
    			object.directions = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("SB"))
    			object.sortBy = sb2String(sBuffer);
    		else if (localName.equalsIgnoreCase("OFN"))
    			object.pdfFN = sb2String(sBuffer);
    		
    		else if (localName.equalsIgnoreCase("Object")) {
    			// set sort by
    			if (object.sortBy == null) {
    				// If TT was also absent, sortBy stays null.
    				object.sortBy = object.targetTitle;
    			}
    			
    			parsingScope = PARSING_INACTIVE;
    			objectVector.addElement(object);
    			object = null;
    		}
    		
    		else if (localName.equalsIgnoreCase("GPS")) {
    			// GPS values are read from its attributes in startElement
    		}
    		else {
    			// Any other tag closing inside an Object, including ObjectGuide, is logged and
    			// otherwise ignored.
    			Log.e(this.getClass().getName(), "Element name <"+localName+"> not found");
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
    		parsingScope = PARSING_INACTIVE;
    	}
    	break;
    	
    	case PARSE_PRN: {
    		if (localName.equalsIgnoreCase("PRN"))
			    this.prn = sb2Long(sBuffer);
    		parsingScope = PARSING_INACTIVE;
    	}
    	}
    	if (localName.equalsIgnoreCase("GetObjectsConfig_Response")) {
    		
    		// re-set prn
    		ComponentPRNStateRow compPrnStateRow = new ComponentPRNStateRow();
    		// The PRN row is keyed by the component name OBJECTS, the organisation id from app
    		// settings and the parsed programID, which is 0 if no PID came before this end tag.
    		compPrnStateRow.setComponentNameOrgIDProgID("OBJECTS", CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
    						this.programID);
    		// The PRN is set to 0 before saving and to the parsed prn only after saveObjects
    		// returns, so an exception during the save leaves the stored PRN at 0.
    		compPrnStateRow.updatePRN(0L);
    		
    		saveObjects();
    		
    		// re-set prn
    		compPrnStateRow.updatePRN(this.prn);
    		
    		// Set last, after both PRN updates and the save have run.
    		CApplicationData.getInstance().isParsingObjectsDone = true;
    	}
    } 

	private void saveObjects() {
		ObjectTable objectTable = new ObjectTable(this.context);
		ObjectGuideTable  objectGuideTable = new ObjectGuideTable(this.context);
		
		// With no objects the method returns before the guide loop, so no guides are saved either.
		if (objectVector == null || objectVector.size() == 0) {
			return;
		}
		
		for (int i=0; i< objectVector.size(); i++) {
			String fileName;
			
			CObject myObject = objectVector.elementAt(i);
			if (myObject.otherInfo != null && myObject.otherInfo.length() > 0) {
				// keep the characters following the <![CDATA[ marker, without the last three characters
				int lenOtherInfo = myObject.otherInfo.length();
				// Example: "<![CDATA[hello]]>" has length 17, and substring(9, 14) drops the
				// 9-character opening marker and the 3-character "]]>" to give "hello"; a string
				// of 14 characters or fewer is kept whole.
				if (myObject.otherInfo.startsWith("<![CDATA[") && lenOtherInfo > 14) {
					myObject.otherInfo = myObject.otherInfo.substring(9, lenOtherInfo - 3);
				}
				fileName = myObject.objectID + ".htm";
				// The HTML is written to a file named from the objectID, e.g. 42.htm, and
				// otherInfo is replaced by whatever createFileFromString returns.
				myObject.otherInfo = Download.createFileFromString(myObject.otherInfo, fileName, "HtmlPage");
			}
			// mergeRow runs for each object, whether or not it had otherInfo.
			objectTable.mergeRow(myObject);  // save the object
		}
		
		if (objectGuideVector == null || objectGuideVector.size() <= 0) {
			return;
		}
		
		for (int i = 0; i < objectGuideVector.size(); i++) {
			CObjectGuide objectGuide = objectGuideVector.elementAt(i);
			// Guides are inserted only after every object has been merged.
			objectGuideTable.insertRow(objectGuide);
		}
	}
	
}
