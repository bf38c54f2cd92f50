package com.welvelia.messaging;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;

/**
 * Builds the XML for posting a live poll answer. The header matches the other request builders.
 */
public class LivePollResponse {

	/* Stub Request
	 
	 <PostLivePollResponse_Request>
		    <Header>
		        <AppKey>...</AppKey>
		        <MessageSetVersion>...</MessageSetVersion>
		        <DeviceIdentifier>...</DeviceIdentifier>
		        <MessageRef>...</MessageRef>
		        <SentTimeStamp>...</SentTimeStamp>
		        <E>...</E>					Optional
		    </Header>
		    <OID>...</OID>
			-- this is the LivePollResponse_XML
			
		</PostLivePollResponse_Request>
	 */
	
	public static String formatPostLivePollResponseRequest_XML(String livePollResponseTag) {

		StringBuffer sbXML = new StringBuffer();
		CApplicationData appData = CApplicationData.getInstance();
		
		sbXML.append("<PostLivePollResponse_Request>")

		   .append("<Header>")
		   
		           .append("<AppKey>")
		           .append(appData.appSettings.getApplicationKey())
		           .append("</AppKey>")
		
		           .append("<MessageSetVersion>")
		           .append(appData.appSettings.getMessageSetVersion())
		           .append("</MessageSetVersion>")
		
		           .append("<DeviceIdentifier>")
		           .append(AppConstants.DEVICE_ID)
		           .append("</DeviceIdentifier>")
		   
		           .append("<MessageRef>")
		           .append(AppConstants.getNextMessageRef())
		           .append("</MessageRef>")
		   
		           .append("<SentTimeStamp>")
		           .append(AppConstants.getTimeStamp())
		           .append("</SentTimeStamp>");        
		       
	      // add EventState tag if it's valid
	        if((CApplicationData.getInstance().getEventState()!=0) &&(CApplicationData.getInstance().getEventState()!=-1))
	        	sbXML.append("<E>")
		               .append(appData.getEventState())
		             .append("</E>");
	        
		
		// livePollResponseTag is inserted unencoded, so it should be the output of
		// formatLivePollResponse_XML.
		sbXML.append("</Header>")
		
		   .append("<OID>")
		   .append(appData.appSettings.getOrganizationID())
		   .append("</OID>")
		   
		   .append(livePollResponseTag)
		   
		   .append("</PostLivePollResponse_Request>");
		
		return sbXML.toString();
	}
	
	/*	Stub Request
	 <LivePollResponse>
	  		<LPID>123456789</LPID> 
			<EAID>12345678</EAID> 				Optional
			<OTR>12345678</OTR>				Optional
		</LivePollResponse>
	 */
	public static String formatLivePollResponse_XML(long livePollID, Long livePollEnumAnswerID, String openTextResponse) {

		StringBuffer sbXML = new StringBuffer();
		
		
		sbXML.append("<LivePollResponse>")
			.append("<LPID>")
			   .append(livePollID)
		   .append("</LPID>");
		
		// Pass null or 0 to leave out EAID.
		if (livePollEnumAnswerID != null && livePollEnumAnswerID != 0){
			sbXML.append("<EAID>")
			   .append(livePollEnumAnswerID)
			   .append("</EAID>");
		}
		
		// Only null leaves out OTR. An empty string still writes an empty OTR element, and the
		// text is entity-encoded, so a value like a&b is sent as a&amp;b.
		if (openTextResponse != null) {
			sbXML.append("<OTR>")
			   .append(MessageSupport.encodeStringForXML(openTextResponse))
			   .append("</OTR>");
		}
		
		sbXML.append("</LivePollResponse>");
		
		return sbXML.toString();
	}

	
}
