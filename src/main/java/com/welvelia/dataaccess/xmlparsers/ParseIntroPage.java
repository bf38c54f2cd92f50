/*
 * Parses an intro-pages configuration response with SAX callbacks and stores the result.
 * startElement picks a parsing scope from the element name and opens a fresh text buffer,
 * characters fills that buffer, and endElement turns the buffered text into the response status,
 * the program ID, the PRN, or a field of the current CIntroPage. Each CIntroPage is appended to
 * ipVector when its IntroPage element closes. When GetIntroPagesConfig_Response closes, the
 * collected pages are written in one table transaction, with Base64 barcode images and validation
 * data first saved to files, and the component's PRN row is reset before that save and updated
 * after it.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CIntroPage;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.ComponentPRNStateRow;
import com.welvelia.dataaccess.db.table.IntroPageTable;
import com.welvelia.utilities.Base64Coder;
import com.welvelia.utilities.FilesStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseIntroPage extends BaseXCOParser {
	
	public ParseIntroPage(Context myContext) {
		super(myContext);
	}
	
	/**
	 * Text of the element being read; a new buffer is created at every start tag met while a scope
	 * is active, so each child element's value is read on its own.
	 */
	StringBuffer sBuffer = null;
	
	//Data holders
	private CIntroPage introPage = null;
	
	/**
	 * Pages completed so far; created on the first IntroPage, then saved and set back to null when
	 * the response element closes.
	 */
	Vector<CIntroPage> ipVector = null;

	/**
	 * Values of the PRN and PID elements, kept until the response closes; each stays 0 if its
	 * element never appears.
	 */
	private long prn = 0;
	private long programID = 0;

	/**
	 * Only PARSING_INACTIVE lets a start tag choose a new scope; each other scope lasts until
	 * endElement sets it back to inactive.
	 */
	private final static int PARSING_INACTIVE = 0;
	private final static int PARSE_PRN 				= 3;
	private final static int PARSE_PROGRAMID 		= 2;
	private final static int PARSE_INTROPAGE 		= 4;
	private final static int PARSE_RESPONSE_STATUS 	= 1;
	
	private int parsingScope = PARSING_INACTIVE;
	/**
	 * Shared application singleton that receives the response status and the done flag.
	 */
	CApplicationData appData = CApplicationData.getInstance();
	
	// ---------------------------------------------------------------------------------
	// RUNTIME PARSING 
	// ---------------------------------------------------------------------------------
	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may deliver one element's text in several chunks, so chunks are appended; text
		// outside any scope, or before a buffer exists, is dropped.
		if (parsingScope == PARSING_INACTIVE || ch == null || length == 0 || sBuffer == null) return;
		
		try{sBuffer.append(ch, start, length);} 
		catch (Exception e) {
			Log.e(getClass().getName(), "XML ch[] appending exception:" + e.getMessage());
			}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		
		// While a scope is active, child start tags leave it unchanged, so a nested ID under
		// IntroPage stays in PARSE_INTROPAGE.
		switch (parsingScope) {
	
		case PARSING_INACTIVE:
			if(localName.equalsIgnoreCase("IntroPage")) {
				parsingScope = PARSE_INTROPAGE;
			
				if(ipVector == null){
					ipVector = new Vector<CIntroPage>();
				}
				//clear any possible partially filled CIntroPage
				introPage = new CIntroPage();
				
			} else if (localName.equalsIgnoreCase("PID")){
				parsingScope = PARSE_PROGRAMID;
			} else if (localName.equalsIgnoreCase("PRN")) {
				parsingScope = PARSE_PRN;
			} else {
				// Any other top-level element keeps the scope inactive and gets no buffer;
				// ResponseStatus also records in appData that a status was received.
				if(localName.equalsIgnoreCase("ResponseStatus")){
					this.appData.isResponseStatus = true;
					parsingScope = PARSE_RESPONSE_STATUS;
				}
			}
			
			break;
		default:break;
		}
		
		//A new StringBuffer holds the text data up to the element's closing tag
		if(parsingScope != PARSING_INACTIVE)
			sBuffer = new StringBuffer();
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
	

		//Each case will handle an element closing tag and assign it the correct value; 
		switch (parsingScope){
	
		// Stays in this scope across the Code and ErrorMessage children and leaves it only when
		// ResponseStatus itself closes.
		case PARSE_RESPONSE_STATUS:
		      
			  if(localName.equalsIgnoreCase("Code")){
		          appData.responseStatusCode = sb2String(sBuffer);
		      } else if (localName.equalsIgnoreCase("ErrorMessage")){
		          appData.responseStatusErrorMessage = sb2String(sBuffer);
		      }
		      
		      if(localName.equalsIgnoreCase("ResponseStatus")){
		    	  parsingScope = PARSING_INACTIVE;
		      }
		      break;
		     
		 case PARSE_PROGRAMID:
			 if (localName.equalsIgnoreCase("PID")){
	    		  programID = sb2Long(sBuffer);
    		  }
			 // Whatever closes next ends this scope, but the value is stored only when it is PID;
			 // the PRN case below works the same way.
			 parsingScope = PARSING_INACTIVE;
			 break;
		 case PARSE_PRN:
			 if(localName.equalsIgnoreCase("PRN")){
        		  prn = sb2Long(sBuffer);
			 }
	
			 parsingScope = PARSING_INACTIVE;
			break;
		case PARSE_INTROPAGE:
			
			// Each child closing tag maps its buffered text to one CIntroPage field by name,
			// converted to string, long, int or boolean; BarCodeImage and ValidationData keep
			// their raw text here and are turned into files only in saveIntroPages.
			if (localName.equalsIgnoreCase("ID")){
				introPage.introPageID = sb2Long(sBuffer);
    		} else if (localName.equalsIgnoreCase("OID")){
    			introPage.organizationID = sb2Long(sBuffer);
    		} else if (localName.equalsIgnoreCase("TT")){ 				 	//TargetTitle
    			introPage.targetTitle = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("TD")){				 	//TargetDescription
    			introPage.targetDescription = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("Type")){ 			
    			introPage.type = sb2Int(sBuffer);
    		} else if (localName.equalsIgnoreCase("BID")){				//BackgroundImageID
    			introPage.backgroundImageID = sb2Long(sBuffer);
    		} else if (localName.equalsIgnoreCase("VisitLengthOverrideList")){
    			introPage.visitLengthOverrideList = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("BarCodeImage")){
    			introPage.barCodeImage = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("GID")){			//GuideID
    			introPage.guideID = sb2Long(sBuffer);
    		} else if (localName.equalsIgnoreCase("CURL")){			//ClickThruURL
    			introPage.clickThruURL = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("SID")){			//SurveyID
    			introPage.surveyID = sb2Long(sBuffer);
    		} else if (localName.equalsIgnoreCase("SB")){			//ShowBanner
    			introPage.showBanner = sb2Boolean(sBuffer);
    		} else if (localName.equalsIgnoreCase("CPC")){			
    			introPage.capturePostalCode = sb2Boolean(sBuffer);
    		} else if (localName.equalsIgnoreCase("ER")){			//EntryRequired
    			introPage.entryRequired = sb2Boolean(sBuffer);
    		} else if (localName.equalsIgnoreCase("F1Text")){		//Field1Text
    			introPage.field1Text = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("F1Type")){		//Field1Type
    			introPage.field1Type = sb2Int(sBuffer);
    		} else if (localName.equalsIgnoreCase("F2Text")){		//Field2Text
    			introPage.field2Text = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("F2Type")){		
    			introPage.field2Type = sb2Int(sBuffer);
    		} else if (localName.equalsIgnoreCase("F3Text")){
    			introPage.field3Text = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("F3Type")){
    			introPage.field3Type = sb2Int(sBuffer);
    		} else if (localName.equalsIgnoreCase("F4Text")){
    			introPage.field4Text = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("F4Type")){
    			introPage.field4Type = sb2Int(sBuffer);
    		} else if (localName.equalsIgnoreCase("AllFieldsTextColor")){
    			introPage.allFieldsTextColor = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("ValidationData")){
    			introPage.validationData = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("HID")){ 				//HtmlPageID
    			introPage.htmlPageID = sb2Long(sBuffer);
    		} else if (localName.equalsIgnoreCase("EFD")){				//EffectiveFromDate
    			introPage.effectiveFromDate = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("ETD")){				//EffectiveToDate
    			introPage.effectiveToDate = sb2String(sBuffer);
    		} else if (localName.equalsIgnoreCase("ET")){
    			introPage.eventType = sb2Int(sBuffer);
    		} else if (localName.equalsIgnoreCase("UEB")){				//UseEmbeddedBrowser
    			introPage.useEmbeddedBrowser = sb2Boolean(sBuffer);
    		} else if(localName.equalsIgnoreCase("L1ID")){				//Level1MapImageID
    			introPage.level1MapImageID = sb2Long(sBuffer);
    		} else if(localName.equalsIgnoreCase("L2ID")){				//Level2MapImageID
    			introPage.level2MapImageID = sb2Long(sBuffer);
    		} else if(localName.equalsIgnoreCase("L3ID")){				//Level3MapImageID
    			introPage.level3MapImageID = sb2Long(sBuffer);
    		} else if(localName.equalsIgnoreCase("L4ID")){				//Level4MapImageID
    			introPage.level4MapImageID = sb2Long(sBuffer);
    		} else if(localName.equalsIgnoreCase("CTIFN")){			//CustomTitleBackgroundImageFN
    			introPage.customTitleBackgroundImageFN = sb2String(sBuffer);
    		} else if(localName.equalsIgnoreCase("STS")){				//SuppressTitleSubtitleText
    			introPage.suppressTitleSubtitleText = sb2Boolean(sBuffer);
			} else if(localName.equalsIgnoreCase("IntroPage")) { // Saving
				
				// The page is complete: it is appended and the reference cleared, so the next
				// IntroPage starts from a new object.
				parsingScope = PARSING_INACTIVE;
				ipVector.addElement(introPage);
				introPage = null;
				
			}else Log.e(getClass().getName(), "Element name<" + localName + "> not found");
			
			break;
		} //switch (parseScope)
		
		// Checked after the switch so the response close is handled whatever the current scope is.
		if (localName.equalsIgnoreCase("GetIntroPagesConfig_Response")){
						
			// The state row is keyed by the component name INTROPAGES, the organization ID from
			// app settings and the parsed programID.
			ComponentPRNStateRow fullIntroPagesTableResetRow = new ComponentPRNStateRow();
			fullIntroPagesTableResetRow.setComponentNameOrgIDProgID("INTROPAGES", 
					appData.appSettings.getOrganizationIDAsLong(), programID);
			
			// Reset PRN before saving
			fullIntroPagesTableResetRow.updatePRN(0);
			
			// If saving throws, the later updatePRN(prn) call is skipped, so the last PRN written
			// is the 0 set just before.
			saveIntroPages();
			
			// Update PRN
			fullIntroPagesTableResetRow.updatePRN(prn);
			
			//Clean up variables
			ipVector = null;
									
			// Set only after saving and the PRN update have both returned.
			appData.isParsingBannerDone = true;
		} // if (response
	}
	
	
	private void saveIntroPages(){
		
		// An absent or empty list returns before any table is opened, so no transaction is
		// started.
		if(ipVector == null || ipVector.size() == 0 ){
			return;
		}
		
		IntroPageTable intro = new IntroPageTable(context);
		// All merges share one transaction; endTransaction runs in finally even when a page
		// throws, while setTransactionSuccessful is reached only after every page has been merged.
		try{
			intro.beginTransaction();
			CIntroPage page = null;
			for(int i = 0; i < ipVector.size(); i++){
				page = ipVector.elementAt(i);
				
				if (page.barCodeImage != null && page.barCodeImage.length() > 0){
					//convert to bytArr
					String filePath = (FilesStorage.IMAGES_DIR) + page.introPageID + "barcode.png";
					// The barcode is Base64 text; it is decoded to bytes and then to a Bitmap, and
					// written under IMAGES_DIR as the page ID followed by barcode.png, so ID 42
					// gives IMAGES_DIR plus 42barcode.png.
					byte[] bytArrBarCode = Base64Coder.decode(page.barCodeImage);
					
					// Make Bitmap from the decoded Base64 bytes
					Bitmap BM1 = BitmapFactory.decodeByteArray(bytArrBarCode, 0, bytArrBarCode.length);
					// PNG is lossless, so Bitmap.compress ignores this quality value for the PNG
					// format used below.
					int compessValue = 50;
					FileOutputStream fos = null;
						File barcodefile = new File(filePath);
						
						// delete file if it already exists
						if (barcodefile.exists()){
							// An earlier file for the same page is removed first so the new image
							// takes its place.
							barcodefile.delete();
						}
						if (!barcodefile.exists()){
							try {
								fos = new FileOutputStream(filePath);
							} catch (FileNotFoundException e1) {
								e1.printStackTrace();
							}
							// fos stays null when the stream can't be opened; the image is then
							// not written, though the page field below still gets the path.
							if (fos != null) {
								BufferedOutputStream bos = new BufferedOutputStream(fos);
								try {
									BM1.compress(Bitmap.CompressFormat.PNG, compessValue, bos);
									bos.flush();
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									try {
										bos.close();
									} catch (IOException e) {
										e.printStackTrace();
									}finally{
										// Being in the innermost finally, recycle runs whether
										// compress, flush or close fails.
										BM1.recycle();
									}
								}
							}
						}
						//Replace the content of CIntroPage.barCodeImage cell with the appropriate path to the saved IMAGE on system FILE SYSTEM  
						page.barCodeImage = filePath;
				} // otherwise page.barcodeImage doesn't require any processing

				if (page.validationData != null && page.validationData.length() > 0){
					// Validation data goes under HTMLFILES_DIR as map_ plus the page ID plus .xml,
					// so ID 42 gives map_42.xml.
					String filename = "map_" + page.introPageID + ".xml";
					//Save validation data into file system
					String filePath = (FilesStorage.HTMLFILES_DIR) + filename;
					File datafile = new File(filePath);
					
					// delete file if it already exists
					if (datafile.exists()){
						datafile.delete();
					}
					
                    byte[] byArr = page.validationData.getBytes();
					String encodedValidationData = "";
					encodedValidationData = new String(byArr);
					// The stored text is Base64; the decoded bytes are passed to
					// Download.CreateFileFromByteArray with the file name and HtmlPage, and the
					// page then keeps HTMLFILES_DIR plus that name in place of the encoded data.
					byArr = Base64Coder.decode(encodedValidationData);
					Download.CreateFileFromByteArray(byArr, filename, "HtmlPage");
					//Replace the content of CIntroPage.validationData cell with the appropriate path to the saved File on system FILE SYSTEM  
	                page.validationData = filePath;
				}
				
				// mergeRow receives the page after any barcode or validation data has been
				// replaced by a file path.
				intro.mergeRow(page);

			} // for loop
			intro.setTransactionSuccessful();
		}finally{
			intro.endTransaction();
		}// --
	}// saveIntroPages

}
