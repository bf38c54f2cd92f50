/*
 * Builds one CActivity per record from the key/value entries handed over by the base walker,
 * mapping each known key case-insensitively onto a field and converting numbers and flags through
 * the base value2 helpers. A record is created lazily on its first entry and finished by
 * endElement(), which appends it to the caller's vector or, when none was given, to the
 * application-wide activity list held by CApplicationData, then clears the current record. Because
 * entries arrive during construction, the list is filled by the time the constructor returns.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CActivity;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class ActivityDatabaseParser extends DictionaryParser {
	/**
	 * Record being filled; null between records so the next characters() call starts a fresh one.
	 */
	private CActivity activity = null;

	public ActivityDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public ActivityDatabaseParser(DictionaryEntry[][] datasource, Vector<CActivity> v) {
        super(datasource, v);
    }

	@Override
	public void characters(String key, Object value) throws NullPointerException {
		if (activity == null)
			activity = new CActivity();
		// An entry with a null value still creates the record but leaves its fields at their
		// defaults.
		if (value != null )
			parse(key, value);	
	}

    /**
     * Keys are matched ignoring case and unknown keys are ignored; numeric fields get 0 for "null"
     * text or unparseable values, while string fields take value.toString() as is, so a value that
     * is the text "null" is stored as that text.
     */
    private void parse(String key, Object value){
    	if ( key.equalsIgnoreCase("ActivityID")){
			activity.activityID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("OrganizationID")){
			activity.organizationID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("TargetTitle")){
			activity.targetTitle = value.toString();
        }
        else if ( key.equalsIgnoreCase("TargetDescription")){
			activity.targetDescription = value.toString();
        }
        else if ( key.equalsIgnoreCase("ThumbnailImageFN")){
			activity.thumbnailImageFN = value.toString();
        }
        else if ( key.equalsIgnoreCase("BackgroundImageFN")){
			activity.backgroundImageFN = value.toString();
        }
        else if ( key.equalsIgnoreCase("Tags")){
			activity.tags = value.toString();
        }
        else if ( key.equalsIgnoreCase("BackgroundColor")){
			activity.backgroundColor = value.toString();
        }
        else if ( key.equalsIgnoreCase("OverrideTextColor")){
			activity.overrideTextColor = value.toString();
        }
        else if ( key.equalsIgnoreCase("EventType")){
			activity.eventType = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("Selected")){
			// True only for "1" or "true" in any case.
			activity.selected = value2Boolean(value);
        }       
        else if ( key.equalsIgnoreCase("ImportedIntoCalendar")){
			activity.importedIntoCalendar = value2Boolean(value);
        }
        else if ( key.equalsIgnoreCase("LocationID")){
			activity.locationID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("GuideID")){
			activity.guideID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("TourID")){
			activity.tourID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("URL")){
			activity.url = value.toString();
        }
        else if ( key.equalsIgnoreCase("TicketURL")){
			activity.ticketURL = value.toString();
        }
        else if ( key.equalsIgnoreCase("UseEmbeddedBrowser")){
			activity.useEmbeddedBrowser = value2Boolean(value);
        }
        else if ( key.equalsIgnoreCase("StartTime")){
			activity.startTime = value.toString();
        }
        else if ( key.equalsIgnoreCase("EndTime")){
			activity.endTime = value.toString();
        }
        else if ( key.equalsIgnoreCase("RecurringDays_SMTWTFS")){
			activity.recurringDays_SMTWTFS = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("InactiveFromDate")){
			activity.inactiveFromDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("InactiveToDate")){
			activity.inactiveToDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("ActivityDate")){
			activity.activityDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("Latitude")){
			// Parsed as a double, e.g. "41.38" gives 41.38; unreadable text gives 0.0.
			activity.latitude = value2Double(value);
        }
        else if ( key.equalsIgnoreCase("Longitude")){
			activity.longitude = value2Double(value);
        }
        else if ( key.equalsIgnoreCase("ActiveZoneRadius")){
			activity.activeZoneRadius = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("EffectiveFromDate")){
			activity.effectiveFromDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("EffectiveToDate")){
			activity.effectiveToDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("SuppressText")){
			activity.suppressText = value2Boolean(value);
        }
        else if ( key.equalsIgnoreCase("OverrideDateTimeText")){
			activity.overrideDateTimeText = value.toString();
        }
        else if ( key.equalsIgnoreCase("NumDays")){
			activity.numDays = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("IsPrivate")){
			activity.isPrivate = value2Boolean(value);
        }
        else if ( key.equalsIgnoreCase("TwitterHashTag")){
			activity.twitterHashTag = value.toString();
        }  
        else if ( key.equalsIgnoreCase("ObjectID")){
			activity.objectID = value2Long(value);
        }  
        else if ( key.equalsIgnoreCase("PublicReference")){
			activity.publicReference = value.toString();
        }  
	}
	
	/**
	 * The shared list is created on first use and keeps growing across parser instances, as
	 * nothing here clears it.
	 */
	@Override
	public void endElement() {
		// If a custom vector has been set, use it instead of the default one.
		if (myVector == null) {
			if (CApplicationData.getInstance().mActivity == null)
				CApplicationData.getInstance().mActivity = new Vector<CActivity>();
			CApplicationData.getInstance().mActivity.addElement(activity);
		}
		else
			myVector.addElement(activity);
		// Clearing here ends the record so entries of the next row never land in it.
		activity = null;
	}

	/**
	 * Only logs; the walk continues after empty rows but not after a caught exception.
	 */
	@Override
	public void exception(Exception e) {
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
