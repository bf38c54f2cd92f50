package com.welvelia.messaging;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;

/**
 * Builds the nested survey response XML. Every value and inner fragment is appended as given, with
 * no entity encoding.
 */
public class SurveyResponse {
	
	/*	 * This is the Response xml
	 * 
	 * <PostSurveyResponses_Request>


		</PostSurveyResponses_Request>
	 */
	
	public static String getPOST_SURVEY_XML(String responseTag) {
		
		// The header E element is left out when the event state is 0 or -1, as in the other
		// request builders.
		StringBuffer sbXML = new StringBuffer();
		CApplicationData appData = CApplicationData.getInstance();
		
		sbXML.append("<PostSurveyResponses_Request>")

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
	        
		
		// responseTag is inserted unencoded after OID, so it must already be built XML.
		sbXML.append("</Header>")
		
		.append("<OID>")
		.append(appData.appSettings.getOrganizationID())
		.append("</OID>")
		
		.append(responseTag)
		
		.append("</PostSurveyResponses_Request>");
		
		return sbXML.toString();
	}
	/*	OA_SURVEYRESPONSE_SURVEYRESPONSES
	 * 
	 * Encloses all of the other surveys xml
	 * 
	 * Should be one for each unique survey being answered.
	 */
	public static String getOA_SURVEYRESPONSE_SURVEYRESPONSES_XML(String allSurveyResponses) {
		
		StringBuffer sbXML = new StringBuffer();
		
		// This produces the same output as getOA_SURVEY_RESPONSES.
		sbXML.append("<SurveyResponses>")
			.append(allSurveyResponses)
		.append("</SurveyResponses>");
		
		return sbXML.toString();
	}
	/*	OA_SURVEYRESPONSE_SURVEYRESPONSE
	 * 
	 * @return	String containing the formatted xml

	 <SurveyResponse>
			<ID>6305978341498880</ID>
			<SID>87654323</SID>
			<PR>574432</PR>
			<BDT>2012-11-14T17:31:54</BDT>				"2012-11-14T17:31:54"    2012-04-23T18:25:43.511Z
			<CDT>2012-11-14T17:41:54</CDT>				"2012-11-14T17:41:54"
			<GPS Lat="6.229657" Lon="6.229657"/> 		OPTIONAL
			<QR>...QUESTION RESPONSE 1</QR>
			<QR>...QUESTION RESPONSE 2</QR> 
			<QR>...QUESTION RESPONSE 3</QR> 
			<QR>...QUESTION RESPONSE ...</QR>
			<QR>...QUESTION RESPONSE n</QR>
		</SurveyResponse>

		For questions we need the response ID, the Question ID, the question type, the response name, and the 
		value of the response (the response name should be the same as the value if it is not a text answer).
	 */
	public static String getOA_SURVEYRESPONSE_SURVEYRESPONSE_XML(String allQuestionResponses, String ID, String SID, String PR, String BDT, String CDT, String Lat, String Lon, String E) {
		
		// None of the values are encoded, and a null one is written as the text "null" by
		// StringBuffer.append.
		StringBuffer sbXML = new StringBuffer();
		
		sbXML.append("<SurveyResponse>")
			.append("<ID>")
			   .append(ID)
			 .append("</ID>")
			 .append("<SID>")
			   .append(SID)
			 .append("</SID>")
			 .append("<PR>")
			   .append(PR)
			 .append("</PR>")
			 .append("<BDT>")
			   .append(BDT)
			 .append("</BDT>")
			 .append("<CDT>")
			   .append(CDT)
			 .append("</CDT>");
		
			 // GPS is written only when both Lat and Lon are non-null and neither equals "0". For
			 // example, Lat "0" with Lon "6.2" writes no GPS, while "0.0" counts as a coordinate.
			 if (Lat!=null && !Lat.equalsIgnoreCase("0") && Lon!=null && !Lon.equalsIgnoreCase("0")){
				 sbXML.append("<GPS ")
				   .append("Lat=\"")
				   .append(Lat)
				   .append("\" Lon=\"")
				   .append(Lon)
				   .append("\"/>");
			 }
				// E gets added if it's a valid EventState. Zero meas no event occurrence
				if((CApplicationData.getInstance().getEventState()!=0) &&(CApplicationData.getInstance().getEventState()!=-1))
					sbXML.append("<E>")
				             .append(E)
				         .append("</E>");
						   
			 
			 // The E test above reads the application's event state, not the E argument, and
			 // like the header it leaves out 0 and -1. allQuestionResponses must already be XML, for
			 // example from getOA_SURVEYRESPONSE_QUESTIONRESPONSES_XML.
			 sbXML.append(allQuestionResponses)
			 
		 .append("</SurveyResponse>");
		
		return sbXML.toString();
	}
	
	/*	OA_SURVEYRESPONSE_QUESTIONRESPONSES_XML
	 * 
	 * Encloses all of the other question responses xml
	 */
	public static String getOA_SURVEYRESPONSE_QUESTIONRESPONSES_XML(String allQuestionResponse) {
		
		StringBuffer sbXML = new StringBuffer();
		
		sbXML.append("<QuestionResponses>")
			.append(allQuestionResponse)
		.append("</QuestionResponses>");
		
		return sbXML.toString();
	}

	/*	OA_SURVEYRESPONSE_QUESTIONRESPONSE_XML
	 * 
	 <QuestionResponse>
	    <ID>6305978341498880</ID>
	    <QID>87654321</QID>		QuestionID
	    <T>1</T>				E=1, M=2, D=3
	    <RN>OPEN TEXT RESPONSE 1</RN>			Name of item selected OR Open Text entered
	    <RT>??</RT>			OPTIONAL (NO RT for open text)	Required if we replace ambiguous names (Like Yes, No, etc). 
	    					If not use the response name
	 </QuestionResponse>
	 */
	public static String getOA_SURVEYRESPONSE_QUESTIONRESPONSE_XML(String ID,String QID,String T,String RN,String RT) {
		
		StringBuffer sbXML = new StringBuffer();
		
		// RN and RT are not passed through encodeStringForXML, so values containing & or < must be
		// encoded by the caller.
		sbXML.append("<QuestionResponse>")
			.append("<ID>")
				.append(ID)
			.append("</ID>")
			.append("<QID>")
				.append(QID)
			.append("</QID>")
			.append("<T>")
				.append(T)
			.append("</T>")
			.append("<RN>")
				.append(RN)
			.append("</RN>");
			// no RT for question type 9
			if (!T.equalsIgnoreCase("9")){
				// RT is left out only when T equals "9". A null T throws NullPointerException.
				sbXML.append("<RT>")
				.append(RT)
			.append("</RT>");
			}
			sbXML.append("</QuestionResponse>");

		return sbXML.toString();
	}

	/*	 * This is the Response xml
	 * 
	 * <ResponsesV2>
		<SurveyResponses>
			<SurveyResponse>
				<ID></ID>
				<SID></SID>
				<PR></>
				<BDT></>
				<CDT></>
					<GPS Lat=”6.229657” Lon =”6.229657”/> OPTIONAL
				<QuestionResponses>
					<QuestionResponse>
						<ID></ID>
						<QID></QID>
						<T></T>
						<RN></RN>
						<RT></RT> Optional (no RT for open Text)
					</QuestionResponse>
					<QuestionResponse>
						<ID></ID>
						<QID></QID>
						<T></T>
						<RN></RN>
						<RT></RT> Optional (no RT for open Text)
					</QuestionResponse>
				</QuestionResponses>
			</SurveyResponse>
			<SurveyResponse>
				<ID></ID>
				<SID></SID>
				<PR></PR>
				<BDT></BDT>
				<CDT></CDT>
					<GPS Lat=”6.229657” Lon =”6.229657”/> OPTIONAL
				<QuestionResponses>
					<QuestionResponse>
						<ID></ID>
						<QID></QID>
						<T></T>
						<RN></RN>
						<RT></RT> Optional (no RT for open Text)
					</QuestionResponse>
					<QuestionResponse>
						<ID></ID>
						<QID></QID>
						<T></T>
						<RN></RN>
						<RT></RT> Optional (no RT for open Text)
					</QuestionResponse>
				</QuestionResponses>
			</SurveyResponse>
		</SurveyResponses>
	</ResponsesV2>
	 * @return	String containing the formatted xml
	 */
	
	public static String getOA_SURVEY_RESPONSES(String allSurveyResponses) {
		
		// Writes only the SurveyResponses element. The ResponsesV2 wrapper shown above is not
		// added here.
		StringBuffer sbXML = new StringBuffer();
		
		sbXML.append("<SurveyResponses>")
			.append(allSurveyResponses)
		.append("</SurveyResponses>");
		
		return sbXML.toString();
	}
	
	
	
	/*	OA_SURVEY_RESPONSES_QUESTIONRESPONSES
	 * 
	 * Encloses all of the other question responses xml
	 */
	public static String getOA_SURVEY_RESPONSES_QUESTIONRESPONSES(String allQuestionResponse) {
		
		StringBuffer sbXML = new StringBuffer();
		
		sbXML.append("<QuestionResponses>")
			.append(allQuestionResponse)
		.append("</QuestionResponses>");
		
		return sbXML.toString();
	}

	/*	OA_SURVEY__RESPONSES_QUESTIONRESPONSE
	 * 
	 <QuestionResponse>
	    <ID>6305978341498880</ID>
	    <QID>87654321</QID>		QuestionID
	    <T>1</T>				E=1, M=2, D=3
	    <RN>OPEN TEXT RESPONSE 1</RN>			Name of item selected OR Open Text entered
	    <RT>??</RT>			always added here
	 </QuestionResponse>
	 */
	public static String getOA_SURVEY__RESPONSES_QUESTIONRESPONSE(String ID,String QID,String T,String RN,String RT) {
		
		StringBuffer sbXML = new StringBuffer();
		
		// A null RT is written as the text "null", because StringBuffer.append writes null that
		// way.
		sbXML.append("<QuestionResponse>")
			.append("<ID>")
				.append(ID)
			.append("</ID>")
			.append("<QID>")
				.append(QID)
			.append("</QID>")
			.append("<T>")
				.append(T)
			.append("</T>")
			.append("<RN>")
				.append(RN)
			.append("</RN>")
	        .append("<RT>")
	             .append(RT)
        .append("</RT>")
		.append("</QuestionResponse>");

		return sbXML.toString();
	}

	
	
}
