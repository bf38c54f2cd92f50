/*
 * Handles SAX events for a live-promo configuration response. It collects one CLivePromo per
 * LivePromo element into the shared CApplicationData list, and passes each one to
 * LivePromoTable.mergeRow when GetLivePromosConfig_Response closes. startElement picks the scope
 * and starts a new sBuffer, characters appends text to it, and endElement stores that text in the
 * matching field. ResponseStatus code and message go to appData. The constructor clears
 * ct_LivePromos, so it must run before parsing.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePromo;
import com.welvelia.dataaccess.db.table.LivePromoTable;

import java.util.Vector;

import org.xml.sax.Attributes;

/*		<p:LivePromos p:Count="3">
			<p:LivePromo>
				<p:ID>6</p:ID>
				<p:OID>3</p:OID>
				<p:TT>Share your opinion around water safety!</p:TT>
				<p:TD>Share your opinion around water safety!</p:TD>
				<p:ET>1</p:ET>
				<p:IID>1</p:IID>
				<p:LDT>2013-07-11T17:50:00.000</p:LDT>
				<p:RR i:nil="true" />
				<p:IR i:nil="true" />
				<p:PV>0</p:PV>
			</p:LivePromo>
			<p:LivePromo>
				<p:ID>3</p:ID>
				<p:OID>3</p:OID>
				<p:TT>Trial class discount 30%</p:TT>
				<p:TD>Trial class discount 30%</p:TD>
				<p:ET>1</p:ET>
				<p:IID>1</p:IID>
				<p:LDT>2013-07-11T17:50:00.000</p:LDT>
				<p:RR i:nil="true" />
				<p:IR i:nil="true" />
				<p:PV>0</p:PV>
			</p:LivePromo>
 */
public class ParseLivePromo extends BaseXCOParser {
	private final static int PARSING_INACTIVE=0;
	private final static int PARSE_RESPONSE_STATUS=1;
	private final static int LIVEPROMO=2;
	
	/**
	 * Set by the LivePromo and ResponseStatus start tags and reset by their end tags. No text is
	 * buffered while this is inactive.
	 */
	private int					parsingScope=PARSING_INACTIVE;
	private CApplicationData	appData = CApplicationData.getInstance();

	private CLivePromo			livePromo = null;
	
        StringBuffer sBuffer = null;
	
	/**
	 * Clearing the list means only promos from this response are collected and saved.
	 */
	public ParseLivePromo(Context myContext) { super(myContext);
		appData.ct_LivePromos = null;
	}
	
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
		// The vector exists only after a LivePromos start tag, and each LivePromo relies on it
		// when it closes. A second container in the same response reuses the same vector.
		if (localName.equalsIgnoreCase("LivePromos")) {
			if (appData.ct_LivePromos==null) {
				appData.ct_LivePromos = new Vector<CLivePromo>();}}
		
		else if (localName.equalsIgnoreCase("LivePromo")) {
			livePromo = new CLivePromo(); 
			parsingScope = LIVEPROMO;
		} else if (localName.equalsIgnoreCase("ResponseStatus")) {
		    appData.isResponseStatus = true;
		    parsingScope = PARSE_RESPONSE_STATUS;
		}
		// For example, the start tag of the ID inside a promo gets a new buffer, characters
		// appends 6, and the ID end tag hands that buffer to sb2Long.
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
		case LIVEPROMO:
			// Each matched field breaks out of the switch. Unknown tags inside a promo reach the
			// bottom break and are ignored.
			if (localName.equalsIgnoreCase("ID")) {
				livePromo.livePromoID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("OID")) {
				livePromo.organizationID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("TT")) {
				livePromo.targetTitle = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("TD")) {
				livePromo.targetDescription = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("ET")) {
				livePromo.eventType = sb2Int(sBuffer); break;}
			else if (localName.equalsIgnoreCase("IID")) {
				livePromo.promoIntroPageID = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("LDT")) {
				livePromo.liveDateTime = sb2String(sBuffer); break;}
			else if (localName.equalsIgnoreCase("RR")) {
				livePromo.userRegistrationRequired = sb2Boolean(sBuffer); break;}
			else if (localName.equalsIgnoreCase("IR")) {
				livePromo.isUserRegistered = sb2Boolean(sBuffer); break;}
			else if (localName.equalsIgnoreCase("PV")) {
				livePromo.numSecsPromoValid = sb2Int(sBuffer); break;}
			else if (localName.equalsIgnoreCase("PRN")) {
				livePromo.programRevisionNumber = sb2Long(sBuffer); break;}
			else if (localName.equalsIgnoreCase("LivePromo")) {
				appData.ct_LivePromos.addElement(livePromo);
				livePromo = null;
				parsingScope = PARSING_INACTIVE;}
			break;
		case PARSING_INACTIVE:
			break;}	
	    // End of the response: persist what was parsed
	    if (localName.equalsIgnoreCase("GetLivePromosConfig_Response")){
	    	saveDatabase();}}
	
	/**
	 * A missing or empty list saves nothing. An exception from mergeRow is not caught here, so it
	 * leaves endElement and reaches the SAX caller.
	 */
	private void saveDatabase() {
		// Live Promo
		if ((appData.ct_LivePromos==null)||(appData.ct_LivePromos.size()==0)){return;}
	    LivePromoTable  livePromoTable =new LivePromoTable(context);
	    
	    if (appData.ct_LivePromos!=null) {
	    	for (int i=0;i<appData.ct_LivePromos.size();i++) {
	    		CLivePromo obj = appData.ct_LivePromos.elementAt(i);
	    		livePromoTable.mergeRow(obj);}}}}
