/*
 * Loads one banner by id in the constructor and keeps the first parsed record in myBanner. The
 * accessors read that record and return false or null when no banner was found, so they can be
 * called even for an unknown id.
 */
package com.welvelia.dataaccess.db.row;

import com.welvelia.business.objects.CBanner;
import com.welvelia.dataaccess.db.parsers.BannerDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class BannerRow
{
	public CBanner myBanner=null;
	
	public BannerRow(long bannerID) 
	{
		String sql = "SELECT * from CM_BANNER where BannerId = "+bannerID;
		DictionaryEntry[][] dbRecords = DatabaseHelper.get(sql);
		BannerDatabaseParser dbParser = new BannerDatabaseParser (dbRecords, new Vector<CBanner>());
		Vector<CBanner> banners = dbParser.getMyVector();
		if(banners.size()>=1)
		{
			myBanner = banners.elementAt(0);
		}
		
	}
	
	
	/**
	 * Click-through counts as active only when a banner was loaded and it has a non-null
	 * click-through URL.
	 */
	public boolean isClickThruActive()
	{
		return !(myBanner==null)&&(!(myBanner.clickThruURL==null));
	}
	
	public boolean useEmbeddedBrower()
	{
		return (myBanner==null)?false:myBanner.useEmbeddedBrowser;
	}	
	
	public String getBannerImage()
	{
		return (myBanner==null)?null:myBanner.bannerImage;
	}
	
	
}
