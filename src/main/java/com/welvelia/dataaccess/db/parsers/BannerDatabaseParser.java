/*
 * Builds CBanner records from key/value entries by case-insensitive key match, then in
 * endElement() keeps only banners that have an image and whose version limit the running app
 * version does not pass. Kept banners go to the caller's vector, or to the application-wide banner
 * list in CApplicationData when none was given.
 */
package com.welvelia.dataaccess.db.parsers;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CBanner;
import com.welvelia.common.dictionary.DictionaryParser;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class BannerDatabaseParser extends DictionaryParser {
	/**
	 * Runs after the base constructor has parsed, so parsing starts with this field null and
	 * characters() creates each banner.
	 */
	private CBanner banner = new CBanner();

	public BannerDatabaseParser(DictionaryEntry[][] datasource) {
		super(datasource);
	}

	public BannerDatabaseParser(DictionaryEntry[][] datasource, Vector<CBanner> v) {
        super(datasource, v);
    }

	@Override
	public void characters(String key, Object value) throws NullPointerException {
		if (banner == null)
			banner = new CBanner();
		if (value != null )
			parse(key, value);	
	}

    private void parse(String key, Object value){
    	if ( key.equalsIgnoreCase("BannerID")){
			banner.bannerID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("OrganizationID")){
			banner.organizationID = value2Long(value);
        }
        else if ( key.equalsIgnoreCase("SponsorName")){
			banner.sponsorName = value.toString();
        }
        else if ( key.equalsIgnoreCase("BannerImage")){
			banner.bannerImage = value.toString();
        }
        else if ( key.equalsIgnoreCase("Type")){
			banner.type = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("UseEmbeddedBrowser")){
			banner.useEmbeddedBrowser = value2Boolean(value);
        }
        else if ( key.equalsIgnoreCase("ClickThruURL")){
			banner.clickThruURL = value.toString();
        }
        else if ( key.equalsIgnoreCase("DisplayRules")){
			banner.displayRules = value.toString();
        }
        else if ( key.equalsIgnoreCase("EffectiveFromDate")){
			banner.effectiveFromDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("EffectiveToDate")){
			banner.effectiveToDate = value.toString();
        }
        else if ( key.equalsIgnoreCase("Longitude")){
			banner.longitude = value2Double(value);
        }
        else if ( key.equalsIgnoreCase("Latitude")){
			banner.latitude = value2Double(value);
        }
        else if ( key.equalsIgnoreCase("ActiveZoneRadius")){
			banner.activeZoneRadius = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("EventType")){
			banner.eventType = value2Int(value);
        }
        else if ( key.equalsIgnoreCase("ShowOnVersionsLowerThan")){
			banner.showOnVersionsLowerThan = value.toString();
        }       
        else if ( key.equalsIgnoreCase("GuideID")){
			banner.guideID = value2Long(value);
        }       
	}
 
	@Override
	public void endElement() {
		// The shared list is created even when the banner that follows is dropped.
		if (myVector == null && CApplicationData.getInstance().m_Banner == null)
			CApplicationData.getInstance().m_Banner = new Vector<CBanner>(); 
		// A banner without an image is discarded.
		if (banner.bannerImage != null){
			boolean saveBanner = false;
			// Only keep banners targeted at the running application version
			if (banner.showOnVersionsLowerThan != null && banner.showOnVersionsLowerThan.length() > 0){
				String currentVersion = CApplicationData.getInstance().appSettings.getApplicationVersion();
				// Only the part before the first space is compared, e.g. "2.1 beta" becomes "2.1".
				String[] tokens = currentVersion.split(" "); 
				currentVersion = tokens[0];
				// compareTo returning zero or less keeps the banner, so a current version equal to
				// or sorting before the limit passes: "2.1" against "2.3" gives -2 and is kept,
				// against "2.1" gives 0 and is kept. The comparison goes character by character,
				// so "2.10" sorts before "2.9".
				if ( currentVersion.compareTo(banner.showOnVersionsLowerThan) < 1)
					saveBanner = true;
			}
			else
				saveBanner = true;
			if (saveBanner) {
				if (myVector == null)
					CApplicationData.getInstance().m_Banner.addElement(banner);
				else
					myVector.addElement(banner);
			}
		}
		
		// Cleared whether kept or dropped, so the next row starts a new banner.
		banner = null;
	}

	@Override
	public void exception(Exception e) {
		Log.e(getClass().getName(), "Parse exception:" + e.getMessage());
	}
}
