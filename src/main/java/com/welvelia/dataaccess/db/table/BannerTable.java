/*
 * Maps CBanner records onto the CM_BANNER table via DatabaseHelper's prepared statements. Its
 * methods take CBanner directly instead of Object, so no cast is needed. insertRow and updateRow
 * store the banner in a field and pass this object to the parent, which calls bindColumns to fill
 * the parameters. mergeRow inserts first and updates only if the insert result is negative.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CBanner;

/**
 * Database access to table CM_BANNER
 */

public class BannerTable extends DatabaseHelper implements PrepStmtSupport
{
    private final static String tableName = "CM_BANNER";

    private final static String primaryKeyColumnName = "BannerID";
    private final static String selectSQLSnippet = "SponsorName, BannerImage, ClickThruURL, UseEmbeddedBrowser, Type, DisplayRules, EffectiveFromDate, EffectiveToDate, latitude, longitude, activeZoneRadius, eventType, showOnVersionsLowerThan, GuideID";
    private final static String insertSQLSnippet = "(BannerID, organizationID, SponsorName, BannerImage, ClickThruURL, UseEmbeddedBrowser, Type, DisplayRules, EffectiveFromDate, EffectiveToDate, latitude, longitude, activeZoneRadius, eventType, showOnVersionsLowerThan, GuideID) values(?,?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?)";
    /**
     * These fourteen data columns match the select list in order. The insert list prepends
     * BannerID and organizationID, giving sixteen placeholders.
     */
    private final static String updateSQLSnippet = "SponsorName=?, BannerImage=?, ClickThruURL=?, UseEmbeddedBrowser=?, Type=?, DisplayRules=?, EffectiveFromDate=?, EffectiveToDate=?, latitude=?, longitude=?, activeZoneRadius=?, eventType=?,  showOnVersionsLowerThan=?, GuideID=?";
    
    private CBanner banner;

    public BannerTable (Context context) 
    {
        super(context);
        // The organization ID is taken from the application singleton when the table is
        // constructed.
        super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),tableName,primaryKeyColumnName,selectSQLSnippet,insertSQLSnippet,updateSQLSnippet);
    }

    /**
     * Merge insert or update of row based on related record ID.
     * 
     * @param  requestRecord Banner to insert or update
     * @return True if the merge was successful; false otherwise
     */
    public boolean mergeRow (CBanner requestRecord)
    {
    	boolean result=false;
    	
    	// A negative insert result leads to an update, and the merge returns true only if that
    	// update changed at least one row.
    	if (insertRow(requestRecord)>=0)
    	{
    		result=true;
    	}
    	else
    	{
    		result=updateRow(requestRecord)>0;
    	}
    	
    	return result;
    }
    
    public long insertRow (CBanner thisObj)
    {
        banner = thisObj;
        
        // The inherited primaryKeyID must be set before the parent's insertRow is called.
        primaryKeyID = banner.bannerID;
        
        return super.insertRow(this);        
    }

    
    public int updateRow (CBanner thisObj)
    {
        banner = thisObj;
        
        // The banner is stored first so that bindColumns, invoked from the parent, reads this
        // record.
        return super.updateRowByPKID(this, banner.bannerID);        
    }
    
    public int bindColumns (SQLiteStatement stmt, int offset)
    {
        int bindIndex = offset;
        
        // With offset 3, the fourteen values fill indexes 3 to 16 and 17 is returned.
        super.bindString(bindIndex++, stmt, banner.sponsorName);
        super.bindString(bindIndex++, stmt, banner.bannerImage);
        super.bindString(bindIndex++, stmt, banner.clickThruURL);
        super.bindBoolean(bindIndex++, stmt, banner.useEmbeddedBrowser);
        super.bindInt(bindIndex++, stmt, banner.type);
        super.bindString(bindIndex++, stmt, banner.displayRules);
        super.bindString(bindIndex++, stmt, banner.effectiveFromDate);
        super.bindString(bindIndex++, stmt, banner.effectiveToDate);
        // Latitude and longitude are bound as doubles, while the radius and event type are bound
        // as ints.
        super.bindDouble(bindIndex++, stmt, banner.latitude);
        super.bindDouble(bindIndex++, stmt, banner.longitude);
        super.bindInt(bindIndex++, stmt, banner.activeZoneRadius);
        super.bindInt(bindIndex++, stmt, banner.eventType);
        // The version threshold is bound as a string, not a number.
        super.bindString(bindIndex++, stmt, banner.showOnVersionsLowerThan);
        super.bindID(bindIndex++, stmt, banner.guideID);
          
        return bindIndex;
    }
    
}
