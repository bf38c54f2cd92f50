/*
 * Parses a user-details XML stream through SAX callbacks into CTwitterUserDetails objects, which
 * it keeps in the shared CApplicationData vector. startElement records the current tag and opens a
 * fresh buffer for each known field. characters appends text to the buffer for that tag.
 * endElement copies each buffer into the current user object, and adds the object to the vector
 * when its user element closes. Fields inside a status element are skipped by means of
 * IsStatusTag, which the status start tag sets and the status end tag clears.
 */
package com.welvelia.dataaccess.xmlparsers;

import android.content.Context;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTwitterUserDetails;
import com.welvelia.utilities.Tools;

import java.util.Vector;

import org.xml.sax.Attributes;

public class ParseTwitterUserDetails extends BaseXCOParser{
	
	private CTwitterUserDetails twitteruserdetails;
	/**
	 * Holds the local name of the most recently started element. It isn't cleared when an element
	 * ends, so text that falls between elements counts toward the last started one.
	 */
	private String currentTag;

	/**
	 * Each field has one buffer, which is replaced at each matching start tag. The parser may
	 * split one element's text across several characters calls, so the text is appended here and
	 * only read at the end tag.
	 */
	StringBuffer sbUserName,sbScreenName,sbLocation,sbDescription,sbUrl,sbProfileImageUrl,sbId;

	// set while inside a status element, whose child tags are ignored
	private boolean IsStatusTag = false;
	
	public ParseTwitterUserDetails(Context myContext) {
		super(myContext);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Matching is case-insensitive on the local name saved by startElement, the same way as in
		// the other two callbacks.
		String qName = currentTag;
		// The id text is collected here and parsed as a long when the tag closes. If parsing fails,
		// the exception is printed and _TweetId keeps its previous value.
		if (qName.equalsIgnoreCase("id") && ! IsStatusTag){
			try {
				sbId.append(new String(ch,start,length));
			} catch (Exception e) {
				Tools.print("Exception occured in ParseTwitterUserDetails at ID tag:",e.toString());
			}
		}
		if (qName.equalsIgnoreCase("name") && ! IsStatusTag){
			try {
				sbUserName.append(new String(ch,start,length));
				}catch (Exception e){
					Tools.print("Exception occured in ParseTwitterUserDetails at name tag:",e.toString());
		}
		}
		if (qName.equalsIgnoreCase("screen_name") && ! IsStatusTag){
			try {
				sbScreenName.append(new String(ch,start,length));
				}catch (Exception e){
					Tools.print("Exception occured in ParseTwitterUserDetails at screen_name tag:",e.toString());
		}
		}
		if (qName.equalsIgnoreCase("location") && ! IsStatusTag){
			try {
				sbLocation.append(new String(ch,start,length));
				}catch (Exception e){
					Tools.print("Exception occured in ParseTwitterUserDetails at location tag:",e.toString());
		}
		}
		if (qName.equalsIgnoreCase("description") && ! IsStatusTag){
			try {
				sbDescription.append(new String(ch,start,length));
				}catch (Exception e){
					Tools.print("Exception occured in ParseTwitterUserDetails at description tag:",e.toString());
		}
		}
		if (qName.equalsIgnoreCase("url") && ! IsStatusTag){
			try {
				sbUrl.append(new String(ch,start,length));
				}catch (Exception e){
					Tools.print("Exception occured in ParseTwitterUserDetails at url tag:",e.toString());
		}
		}
		if (qName.equalsIgnoreCase("profile_image_url") && ! IsStatusTag){
			try {
				sbProfileImageUrl.append(new String(ch,start,length));
				}catch (Exception e){
					Tools.print("Exception occured in ParseTwitterUserDetails at url tag:",e.toString());
		}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// copy the collected text into the user details; a closing user tag stores the user
		if (localName.equalsIgnoreCase("id") && ! IsStatusTag) {
			try {
				// For example, the text 12345 gives 12345L; any whitespace left in the buffer
				// makes parseLong throw.
				twitteruserdetails._TweetId=Long.parseLong(sbId.toString());
			} catch (Exception e) {
				Tools.print("Exception occured in ParseTwitterUserDetails at ID tag:",e.toString());
			}
			}
		if (localName.equalsIgnoreCase("name") && ! IsStatusTag) {
			twitteruserdetails._Name=sbUserName.toString();
			}
		if (localName.equalsIgnoreCase("screen_name") && ! IsStatusTag) {
			twitteruserdetails._ScreenName=sbScreenName.toString();
			}
		if (localName.equalsIgnoreCase("location") && ! IsStatusTag) {
			twitteruserdetails._Location=sbLocation.toString();
			}
		if (localName.equalsIgnoreCase("description") && ! IsStatusTag) {
			twitteruserdetails._Description=sbDescription.toString();
			}
		if (localName.equalsIgnoreCase("url") && ! IsStatusTag) {
			twitteruserdetails._Url=sbUrl.toString();
			}
		if (localName.equalsIgnoreCase("profile_image_url") && ! IsStatusTag) {
			twitteruserdetails._ProfileImageUrl=sbProfileImageUrl.toString();
			}
		// The user object is added whether or not it lies inside a status element, since
		// IsStatusTag isn't checked here.
		if (localName.equalsIgnoreCase("user")) {
			CApplicationData.getInstance().tweetuserdetailsVector.add(twitteruserdetails);
			}
		// Clearing the flag when the status element ends lets fields that follow it within the
		// same user be captured again.
		if (localName.equalsIgnoreCase("status")) {
			IsStatusTag=false;
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {
		// a user tag starts a new user list
		currentTag = localName;
		if (currentTag.equalsIgnoreCase("user")) {
			// The vector is set to null just before the check, so every user start tag replaces
			// it; after two user elements in a row, the vector holds only the second.
			CApplicationData.getInstance().tweetuserdetailsVector=null;
			if (CApplicationData.getInstance().tweetuserdetailsVector == null)
				CApplicationData.getInstance().tweetuserdetailsVector = new Vector<CTwitterUserDetails>();
			// initialise a new user details object and set the attributes later
			twitteruserdetails = new CTwitterUserDetails();
		}
		if (currentTag.equalsIgnoreCase("id") && ! IsStatusTag){
			sbId=new StringBuffer();
		}
		if (currentTag.equalsIgnoreCase("name") && ! IsStatusTag){
			sbUserName=new StringBuffer();
		}
		
		if (currentTag.equalsIgnoreCase("screen_name") && ! IsStatusTag) {
			sbScreenName=new StringBuffer();
		}
		if (currentTag.equalsIgnoreCase("location") && ! IsStatusTag) {
			sbLocation=new StringBuffer();
		}
		if (currentTag.equalsIgnoreCase("description") && ! IsStatusTag) {
			sbDescription=new StringBuffer();
		}
		if (currentTag.equalsIgnoreCase("url") && ! IsStatusTag) {
			sbUrl=new StringBuffer();
		}
		if (currentTag.equalsIgnoreCase("profile_image_url") && ! IsStatusTag) {
			sbProfileImageUrl=new StringBuffer();
		}
		if (currentTag.equalsIgnoreCase("status")) {
			IsStatusTag=true;
		}
	}
}
