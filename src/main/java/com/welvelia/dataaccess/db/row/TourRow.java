package com.welvelia.dataaccess.db.row;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTour;
import com.welvelia.dataaccess.db.parsers.TourDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

/**
 * 
 * This class contains the utilities for Tour Row
 */
public class TourRow
{
	@SuppressWarnings("unused")
	private static final String TAG = TourRow.class.getSimpleName();
	

	/**
	 * Utility method to populate a tour of the current organization
	 * @param tourID
	 * @return tour for given id
	 */
	public static CTour getTour(long tourID)
	{
		// Organization comes from the current application settings.
		long organizationID = CApplicationData.getInstance().appSettings.getOrganizationIDAsLong();

		return getTour(tourID, organizationID);
	}	
	
	/**
	 * get tour for given combination of id and organization id
	 * @param tourID
	 * @param organizationID
	 * @return tour, or null if none was found
	 */
	public static CTour getTour(long tourID, long organizationID)
	{
		CTour tour = null;
		// Both IDs are numeric, so they are placed in the SQL without quotes.
		String strQry = "SELECT * from CMMZA_TOUR where tourID=" + tourID + " and organizationID=" + organizationID;

		DictionaryEntry[][] dbRecs =DatabaseHelper.get(strQry); 
		if(dbRecs == null || dbRecs.length==0)
		{
			return null;
		}
		
		// Parses the raw rows into CTour objects collected in the given vector.
		TourDatabaseParser dbParser = new TourDatabaseParser(dbRecs, new Vector<CTour>());
				
		@SuppressWarnings("unchecked")
		Vector<CTour> records = (Vector<CTour>) dbParser.getMyVector();
		// Only the first parsed tour is returned. Any further matching rows are ignored, and null
		// is returned if none parsed.
		int cnt = records.size();
		if(cnt==0)
		{
			tour  = null;
		}
		else
		{
			tour = records.get(0);
		}

		return tour;
	}

}
