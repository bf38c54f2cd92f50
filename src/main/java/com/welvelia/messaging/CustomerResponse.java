package com.welvelia.messaging;

import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.PostResponsesThread;
import com.welvelia.utilities.Tools;
import com.welvelia.utilities.URL;

/**
 * Builds customer response XML from unsent rows of OA_CUSTOMERRESPONSE and posts it on a
 * background thread.
 */
public class CustomerResponse {
	
	
	 private static final String TAG = CustomerResponse.class.getSimpleName();
	
	
	/*	This Method reads the unsent responses stored in the table and posts them to the server.
	 * Nothing is posted until at least 5 responses are pending; then up to 10 are posted at a time.
	 */
	public static void transmitResponses(){
		String[] arrStr=new String[6];
		StringBuffer sbResponse=new StringBuffer();
		String strResponse=new String();
		boolean sendMail=false;
		
		// This query only counts pending rows. With LIMIT 5, the length check below passes only
		// when exactly 5 rows come back.
		DictionaryEntry[][] diArrayCustomerResp=DatabaseHelper.get("SELECT customerResponseID FROM OA_CUSTOMERRESPONSE where (SentStatus = 0 OR SentStatus is NULL) ORDER BY CustomerResponseID LIMIT 5");
		if(diArrayCustomerResp!=null){
			if(diArrayCustomerResp.length>0){
				if(diArrayCustomerResp.length>=5){
					// If fewer than 5 pending responses are found, don't send
					sendMail=true;	
				}
			}

		}else{
			// An empty result also leaves sendMail false, so 0 to 4 pending rows send nothing.
			sendMail=false;// Don't send if there are no messages to send
		}
		
		
		if(sendMail){
			
			// Checked before the second query, so no second PostResponsesThread is started while
			// isPostingInProgress is set.
			if (PostResponsesThread.isPostingInProgress){
				return;	// Exit w/o calling anything if we're already processing something
			}
			
			// get all the responses
			DictionaryEntry[][] diArrayResponses=DatabaseHelper.get("select CustomerResponseID, ProgramID, EventState, Name, Value, ResponseDateTime from OA_CUSTOMERRESPONSE where (SentStatus = 0 OR SentStatus is NULL) ORDER BY CustomerResponseID LIMIT 10");
			
			
			// format the responses
			if(diArrayResponses!=null){
				// arrStr indexes follow the select's column order: 0 ID, 1 ProgramID, 2
				// EventState, 3 Name, 4 Value, 5 ResponseDateTime.
				for(int i=0;i<diArrayResponses.length;i++){
					
					arrStr[0]=diArrayResponses[i][0].value.toString();
					arrStr[1]=diArrayResponses[i][1].value.toString();
					arrStr[2]=diArrayResponses[i][2].value.toString();
					arrStr[3]=diArrayResponses[i][3].value.toString();
					arrStr[4]=diArrayResponses[i][4].value.toString();
					arrStr[5]=diArrayResponses[i][5].value.toString();
					
					strResponse=getOA_CUSTOMER__RESPONSE_SIMPLERESPONSE(arrStr[0],arrStr[1],arrStr[2],arrStr[3],arrStr[4],arrStr[5] );
					Tools.print("BaseScreenlayout: saveData: customer response:  " + strResponse);
					sbResponse.append(strResponse);// add the responses to string buffer
				}
				
				// The batch is wrapped in ResponsesV2, not in the Responses element built by
				// getOA_CUSTOMER_RESPONSE_RESPONSETAG.
				String CustomerResponse_ResponsesTag=getOA_CUSTOMERRSPONSE_RESPONSES_XML(sbResponse.toString());
				String strPostCustomerResponse=getPOST_CUSTOMER_XML(CustomerResponse_ResponsesTag);
				Log.e(TAG,strPostCustomerResponse);
				// send the formatted responses to server
				PostResponsesThread postCustomerResponse = new PostResponsesThread(URL.getInstance().getPostCustomerResponse(),strPostCustomerResponse);
				// The post runs on its own thread, and this method returns without waiting for it.
				postCustomerResponse.start();
			}
			}
	}
	
	/*
	 * This Method is used to generate OA_CUSTOMERRESPONSE_RESPONSES Tag.
	 */
	public static String getOA_CUSTOMER_RESPONSE_RESPONSETAG(String allSimpleResponses) {
		StringBuffer sbXML = new StringBuffer();
		
		sbXML.append("<Responses>")
				.append(allSimpleResponses)
				.append("</Responses>");

		return sbXML.toString();
	}
	
/*
 * This Method is used to generate OA_CUSTOMER__RESPONSE_SIMPLERESPONSE Tag.
 */
	public static String getOA_CUSTOMER__RESPONSE_SIMPLERESPONSE(String ID,String PID,String E,String N,String V,String DT)
	{
		StringBuffer sbXML = new StringBuffer();
		
		sbXML.append("<SR>")
			.append("<ID>")
				.append(ID)
			.append("</ID>")
			.append("<PID>")
			.append(PID)
			.append("</PID>");
			// only add E if it's a valid EventState EventState of 0 means it wasn't updated
			if(!"0".equals(E) && !"-1".equals(E)){
				// The test reads the E argument stored with the row. E is written as given
				// unless it is 0 or -1.
				sbXML.append("<E>")
			                .append(E)
			     .append("</E>");
			
			}
			sbXML.append("<N>")
			.append(N)
			.append("</N>")
			.append("<V>")
			.append(MessageSupport.encodeStringForXML(V))
			.append("</V>")
			.append("<DT>")
			.append(DT)
			.append("</DT>")
		.append("</SR>");
		
		return sbXML.toString();
	}
	
	/*
	 * This Method is used to generate OA_CUSTOMERRSPONSE_RESPONSES Tag
	 */
public static String getOA_CUSTOMERRSPONSE_RESPONSES_XML(String allSimpleResponses) {
		
		StringBuffer sbXML = new StringBuffer();
		
		sbXML.append("<ResponsesV2>")
			.append(allSimpleResponses)
		.append("</ResponsesV2>");
		
		return sbXML.toString();
	}

/**
 * The header E element is left out when the event state is 0 or -1.
 */
public static String getPOST_CUSTOMER_XML(String responseTag) {
	
	StringBuffer sbXML = new StringBuffer();
	CApplicationData appData = CApplicationData.getInstance();
	
	sbXML.append("<PostCustomerResponses_Request>")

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
        
	
	// responseTag is appended unencoded after OID, so it must already be well-formed XML.
	sbXML.append("</Header>")
	
	.append("<OID>")
	.append(appData.appSettings.getOrganizationID())
	.append("</OID>")
	
	.append(responseTag)
	
	.append("</PostCustomerResponses_Request>");
	
	return sbXML.toString();
}

	

}
