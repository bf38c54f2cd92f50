/*
 * Looks up a live-news row in CT_LiveNews by ID, optionally restricted to an organization, and
 * writes placeholder rows titled "Cancelled" through LiveNewsTable. Lookups use
 * DatabaseHelper.get, and LiveNewsDatabaseParser turns the rows into CLiveNews objects.
 */
package com.welvelia.dataaccess.db.row;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLiveNews;
import com.welvelia.dataaccess.db.parsers.LiveNewsDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.db.table.LiveNewsTable;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class LiveNewsRow
{
	private static final String TAG = LiveNewsRow.class.getSimpleName();
	private CApplicationData    appData= CApplicationData.getInstance();

	/**
	 * If reading the organization from the settings throws, the ID stays 0, and the overload then
	 * drops the organization filter.
	 */
	public static CLiveNews getLiveNews(long liveNewsID)
	{
		long organizationID			= 0;
		
		try 
		{
			organizationID = CApplicationData.getInstance().appSettings.getOrganizationIDAsLong();
		} 
		catch (Exception e) {}
		
		return getLiveNews(liveNewsID, organizationID);
	}

	/**
	 * An organizationID of 0 adds no condition, so a row with this ID from any organization can
	 * match. Returns the first parsed record, or null when nothing is found.
	 */
	public static CLiveNews getLiveNews(long liveNewsID, long organizationID)
	{
		DictionaryEntry dbRecs[][] = null;
		CLiveNews news = null;
        String orgCondition = "";
        Vector<CLiveNews> recs = null;

        if (organizationID != 0)
        {
            orgCondition = " AND OrganizationID=" + organizationID;
        }
        
		dbRecs = DatabaseHelper.get("select * from CT_LiveNews where liveNewsID=" + liveNewsID + orgCondition);
		if (dbRecs != null && dbRecs.length != 0)
		{
			LiveNewsDatabaseParser dbParser = new LiveNewsDatabaseParser(dbRecs, new Vector<CLiveNews>());
			recs = dbParser.getMyVector();
			int length = recs.size();
			if (length == 0)
			{
				Log.e(TAG, "n news recs != 1, is actually =" + length);
				news = null;
			}
			else
			{
				news = recs.get(0);
			}
		}
		return news;
	}
	
	/**
	 * Only the ID, the organization and the title "Cancelled" are set on the row before it is
	 * handed to LiveNewsTable.mergeRow.
	 */
	public static void insertCancelledRow(long liveNewsID, long organizationID, Context myContext)
	{
		CLiveNews row = new CLiveNews();
		row.liveNewsID = liveNewsID;
		row.organizationID = organizationID;
		row.targetTitle = "Cancelled";
		LiveNewsTable table = new LiveNewsTable(myContext);
		table.mergeRow(row);

	}
	
 
}
