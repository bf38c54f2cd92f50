/*
 * Handles SAX events for a locations configuration response, collecting CLocation records in a
 * vector held by this parser, along with the response's program ID and PRN. When
 * GetLocationsConfig_Response closes, it writes each location through LocationTable.mergeRow,
 * updates the PRN on the LOCATIONS component row before and after that save, and then sets
 * isParsingLocationDone. Element names count only in the right scope: Location, PID, PRN and
 * ResponseStatus open from the inactive state, and GPS is read only inside a location. Each start
 * tag in an active scope begins a new sBuffer, which characters fills and endElement reads.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLocation;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.LocationTable;

import java.util.Vector;

import org.xml.sax.Attributes;

/*		<p:Locations p:Count="3">
			<p:Location>
				<p:GPS Alt="0" Lat="40.0" Lon="-40.0" />
				<p:ID>1</p:ID>
				<p:OID>3</p:OID>
				<p:TT>Test Location 1</p:TT>
				<p:TD>test location 1</p:TD>
				<p:PR>false</p:PR>
				<p:BN>Building A</p:BN>
				<p:FN>Floor 2</p:FN>
				<p:RN>Room 3</p:RN>
				<p:ON>Desktop 4</p:ON>
				<p:AZR>30</p:AZR>
				<p:GID>1</p:GID>
				<p:EID>0</p:EID>
				<p:IFN>Desktop Icon.png</p:IFN>
			</p:Location>
*/

public class ParseLocation extends BaseXCOParser{
	private final static int PARSING_INACTIVE=0;
	private final static int PARSE_RESPONSE_STATUS=1;
	private final static int PARSE_PROGRAMID=2;
	private final static int PARSE_PRN=3;
	private final static int PARSE_LOCATION=4;
	   
	/**
	 * Replaced by a new object at each Location start tag, so this initial instance is never
	 * stored.
	 */
	CLocation			location	= new CLocation();
	/**
	 * Created at the first Location and kept for the parser's life. Unlike the promo and poll
	 * lists, it is not placed in CApplicationData.
	 */
	private Vector<CLocation>	locationVector	= null;
	StringBuffer sBuffer = null;
	
	/**
	 * Both stay 0 if the response has no PID or PRN element outside a location, and the component
	 * row then receives that 0.
	 */
	private long programID = 0;
	private long prn = 0;
	
	private int	parsingScope=PARSING_INACTIVE;
	CApplicationData appData = CApplicationData.getInstance();
		
	public ParseLocation(Context myContext) { super(myContext);}
	
	@Override
	public void characters(char ch[], int start, int length) {
		if (parsingScope!=PARSING_INACTIVE) {
			if ((ch!=null) && (length!=0)&&
				(sBuffer!=null)) {
				try {sBuffer.append(ch,start,length);}
				catch (Exception e) {
					Log.e(getClass().getName(), "XML ch[] appending exception:"+e.getMessage());}}}}
	
	@Override
	public void startElement(String uri, String localName,
		String qName, Attributes atts) {
		// Switching on scope means a PID or PRN tag inside a Location is not read as the program
		// values, and a nested Location cannot start a second record.
		switch(parsingScope) {
		case PARSING_INACTIVE:
			if (localName.equalsIgnoreCase("Location")) {
				parsingScope=PARSE_LOCATION;
				if (locationVector==null) {
					locationVector = new Vector<CLocation>();}
				location = new CLocation(); break;}
			else if (localName.equalsIgnoreCase("PID")) {
				parsingScope=PARSE_PROGRAMID; break;}
			else if (localName.equalsIgnoreCase("PRN")) {
				parsingScope=PARSE_PRN; break;}
			 else if (localName.equalsIgnoreCase("ResponseStatus")) {
				 appData.isResponseStatus = true;
				 parsingScope = PARSE_RESPONSE_STATUS;				}
			break;
		case PARSE_LOCATION:
			// GPS carries its data in attributes, so Lat and Lon are read at the start tag. With
			// the sample above, string2Double receives "40.0" and "-40.0"; Alt is not read.
			if (localName.equalsIgnoreCase("GPS")) {
				location.latitude  = string2Double(atts.getValue("Lat"));
				location.longitude = string2Double(atts.getValue("Lon"));}
			break;}
		if (parsingScope!=PARSING_INACTIVE) {sBuffer = new StringBuffer();}}
	
	@Override
	public void endElement(String uri, String localName, String qName) {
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

		case PARSE_PROGRAMID:
			if (localName.equalsIgnoreCase("PID")) {
				programID = sb2Long(sBuffer);}
			// Any end tag closes the PID scope, but only the PID tag itself stores a value. The
			// PRN case below works the same way.
			parsingScope=PARSING_INACTIVE; break;
		case PARSE_PRN:
			if (localName.equalsIgnoreCase("PRN")) {
				prn = sb2Long(sBuffer);}
			parsingScope=PARSING_INACTIVE; break;
		case PARSE_LOCATION:
			if (localName.equalsIgnoreCase("ID")) {
				location.locationID    = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("OID")) {
				location.organizationID= sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("TT")) {
				location.targetTitle = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("TD")) {
				location.targetDescription     = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("PR")) {
				location.publicReference = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("BN")) {
				location.buildingName  = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("FN")) {
				location.floorName=sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("RN")) {
				location.roomName=sb2String(sBuffer);break;}
			else if (localName.equalsIgnoreCase("ON")) {
				location.otherName=sb2String(sBuffer);break;}
			else if (localName.equalsIgnoreCase("AZR")) {
				location.activeZoneRadius=sb2Int(sBuffer);break;}
			else if (localName.equalsIgnoreCase("GID")) {
				location.guideID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("EID")) {
				location.entityID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("IFN")) {
				location.pinImageFN = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("Location")) {
				locationVector.addElement(location);
				location = null;
				parsingScope=PARSING_INACTIVE;}
			else {if (!localName.equalsIgnoreCase("GPS")) {
				// GPS is excluded because its data came from attributes at its start tag, so its
				// empty end tag is expected. Other unmatched tags inside a location are only
				// logged.
				Log.e(getClass().getName(), "Element name <"+localName+"> not found");};}
			break;}
		// End of the response: persist what was parsed
		if (localName.equalsIgnoreCase("GetLocationsConfig_Response")){
			ComponentPRNStateRow row = new ComponentPRNStateRow();
			// The row is keyed by the LOCATIONS name, the organization ID from app settings and
			// the parsed program ID.
			row.setComponentNameOrgIDProgID("LOCATIONS",CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),programID);
			
			// RESET the PRN to 0 because we haven't finish populating database!
			row.updatePRN(0L);
			saveLocations();
			
			//Now we can update the new PRN
			row.updatePRN(prn);
			
			// Set last, after the save and both PRN updates have run.
			CApplicationData.getInstance().isParsingLocationDone = true;}}
	
	private void saveLocations() {
		// A missing or empty list saves nothing, yet the PRN updates around this call still run.
		if ((locationVector==null)||(locationVector.size()==0)) {return;}
		
		LocationTable locationTable = new LocationTable(context);
		for (int i=0;i<locationVector.size();i++) {
			CLocation objLocation = locationVector.elementAt(i);
			locationTable.mergeRow(objLocation);}}}
