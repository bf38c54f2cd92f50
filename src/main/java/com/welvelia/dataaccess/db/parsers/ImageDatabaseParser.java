package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CImage;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * This is the DatabaseParser for Image data
 */
public class ImageDatabaseParser extends DictionaryParser {
	
	// member variables
	private CImage image = new CImage();
	
	public ImageDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public ImageDatabaseParser(DictionaryEntry[][] datasource, Vector<CImage> adVector) {
		super(datasource, adVector);
	}

	/**
	 * This function is called when the parser is parsing the
	 * value associated with a key of the current entry.
	 * 
	 * @param key - key string
	 * @param obj - object sent in
	 * @exception NullPointerException
	 */
	@Override
	public void characters (String key, Object obj) throws NullPointerException {
		// The image is recreated once endElement has cleared it. Creating it before the null check
		// means a null first value still starts a new image.
		if (image == null) image = new CImage();
		if (obj == null) return;
		parse(key, obj);
	}
	
	/**
	 * This is the function that actually parses out the java objects.
	 * 
	 * @param key - key string
	 * @param obj - object sent in
	 */
	private void parse(String key, Object obj) {
		// Key comparison ignores case. Keys not listed here leave the image unchanged.
		if (key.equalsIgnoreCase("ImageID")) {
			image.imageID = value2Long(obj);
		} else if (key.equalsIgnoreCase("OrganizationID")) {
			image.organizationID = value2Long(obj);
		} else if (key.equalsIgnoreCase("FileName")) {
			image.fileName = obj.toString();
		} else if (key.equalsIgnoreCase("IsImageDataLocal")) {
			image.isImageDataLocal = value2Boolean(obj);
		} else if (key.equalsIgnoreCase("LocalImageData")) {
			image.localImageData = obj.toString();
		}
	}
	
	/**
	 * This function is called when the parser reaches the end of an entry.
	 */
	@Override
	public void endElement() {
		// With no myVector, images go to the shared application list, which is created on first
		// use.
		if (myVector == null) {
			if (CApplicationData.getInstance().m_ImageContentsArray == null) {
				CApplicationData.getInstance().m_ImageContentsArray = new Vector<CImage>();
			}
			CApplicationData.getInstance().m_ImageContentsArray.addElement(image);
		} else {
			myVector.addElement(image);
		}

		// The field is cleared so later values cannot change the image already stored.
		image = null;
	}

	/**
	 * Used in the event an exception is thrown.
	 * 
	 * @param e - exception
	 */
	@Override
	public void exception (Exception e)
	{
		// The exception is logged by message only and is not rethrown.
		Log.e(getClass().getName(),"Parse exception:"+e.getMessage());
	}
}
