package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CPhotoGalleryImage;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * Parser class used to Parse {PhotoGalleryImage} information from the
 * Database
 * 
 */
public class PhotoGalleryImageDatabaseParser extends DictionaryParser {

	// ========================================================================
	// Instance Vars
	// ========================================================================
	private CPhotoGalleryImage photoGalleryImage = new CPhotoGalleryImage();

	// ========================================================================
	// Constructor(s)
	// ========================================================================
	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type.
	 */
	public PhotoGalleryImageDatabaseParser(DictionaryEntry[][] aDictionary) {
		// Without a target vector, each finished entry goes into the shared application cache when
		// endElement runs.
		super(aDictionary);
	}

	/**
	 * Parameterized constructor
	 * 
	 * @param aDictionary
	 *            Data type.
	 * @param aVector
	 *            Vector type.
	 */
	public PhotoGalleryImageDatabaseParser(DictionaryEntry[][] aDictionary, Vector<CPhotoGalleryImage> aVector) {
		// Entries go into aVector instead of the application cache, which is left untouched.
		super(aDictionary, aVector);
	}

	// ========================================================================
	// PUBLIC
	// ========================================================================
	/********************************************************************************************************************************
	 * Description: Parses one key/value pair of a Photo Gallery Image entry
	 *******************************************************************************************************************************/
	public void characters(String aKey, Object aValue) throws NullPointerException {
		// for each bit of data in the Dictionary process it accordingly
		if (photoGalleryImage == null) {
			// endElement here always replaces the image with a fresh instance, so this only runs
			// if the field was set to null some other way.
			photoGalleryImage = new CPhotoGalleryImage();
		}
		// A null value is skipped, so the field keeps its default instead of toString being called
		// on null.
		if (aValue != null) {
			parse(aKey, aValue);
		}
	}

	// ========================================================================
	// PRIVATE
	// ========================================================================
	/**
	 * Parses {aValue} data for specified {aKey}
	 * 
	 * @param aKey
	 *            Key to parse for.
	 * @param aValue
	 *            Value to insert into {photoGalleryImage}.
	 */
	private void parse(String aKey, Object aValue) {
		// for all keys found in the aDictionary
		/**
		 * "PhotoGalleryImageID" - long "OrganizationID" - long "GPMenuItemID" -
		 * long "GuideID" - long "ImageFN" - String "DatePosted" - String
		 * "Caption" String "TargetSequence" int
		 */
		if (aKey.equalsIgnoreCase("PhotoGalleryImageID")) {
			// Keys match ignoring case, and unknown keys are dropped without error. A key repeated
			// within one entry overwrites the earlier value, and a null aKey throws
			// NullPointerException here.
			photoGalleryImage.photoGalleryImageID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("OrganizationID")) {
			photoGalleryImage.organizationID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("GPMenuItemID")) {
			photoGalleryImage.gpMenuItemID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("GuideID")) {
			photoGalleryImage.guideID = value2Long(aValue);

		} else if (aKey.equalsIgnoreCase("ImageFN")) {
			photoGalleryImage.imageFN = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("DatePosted")) {
			photoGalleryImage.datePosted = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("Caption")) {
			photoGalleryImage.caption = (aValue).toString();

		} else if (aKey.equalsIgnoreCase("TargetSequence")) {
			photoGalleryImage.targetSequence = value2Int(aValue);
		}
	}

	/********************************************************************************************************************************
	 * Description: Called at the end of a Photo Gallery Image entry to add it to the target vector or the application cache
	 *******************************************************************************************************************************/
	public void endElement() {

		if (myVector == null) {

			// The cache vector starts with room for one element and grows by one slot per add.
			// This method only appends and never clears it.
			if (CApplicationData.getInstance().m_PGImage == null)
				CApplicationData.getInstance().m_PGImage = new Vector<CPhotoGalleryImage>(1, 1);

			CApplicationData.getInstance().m_PGImage.addElement(photoGalleryImage);

		} else {
			myVector.addElement(photoGalleryImage);
		}

		// The stored object is kept by reference, so a fresh instance is needed. Reusing the old
		// one would let the next entry overwrite the image just added.
		photoGalleryImage = new CPhotoGalleryImage();
	}

	/**
	 * Logs a parse exception
	 * 
	 * @param e
	 *            Exception to log.
	 */
	public void exception(Exception e) {
		// Only the message is logged, not the stack trace. A null message prints as "Parse
		// exception:null".
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
