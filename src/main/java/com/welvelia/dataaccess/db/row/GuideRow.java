/*
 * Fetches one guide by id and organization from CM_GUIDE and converts it to a CGuide through
 * GuideDatabaseParser. The one-argument form takes the organization from the application settings.
 */
package com.welvelia.dataaccess.db.row;

import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGuide;
import com.welvelia.dataaccess.db.parsers.GuideDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class GuideRow {

	private static final String TAG = GuideRow.class.getSimpleName();

	//#################################################
	//
	// Create a ROW object
	//
	//#################################################


	static public CGuide getGuide(long guideId)
	{
		CApplicationData appData = CApplicationData.getInstance();
		return getGuide(guideId,appData.appSettings.getOrganizationIDAsLong());
	}

	static public CGuide getGuide(long guideId, long organizationId)
	{
		CGuide myGuide = null;
		DictionaryEntry[][] dbRecs = DatabaseHelper.get("SELECT * from CM_GUIDE where guideID="+guideId+" and organizationID="+organizationId);

		// A null or empty query result skips parsing, and the method returns null.
		if ( dbRecs != null &&  dbRecs.length != 0) {
			GuideDatabaseParser  dbParser = new GuideDatabaseParser (dbRecs, new Vector<CGuide>());
			Vector<CGuide> recs = dbParser.getMyVector();
			int length = recs.size();
			// If parsing yields no guide, an error is logged and null is returned. If it yields
			// several, the first one is used.
			if (length == 0)
			{
				Log.e(TAG, "n news recs != 1, is actually ="+length);						
			} else {
				myGuide = recs.get(0);
			}
		}

		return myGuide;
	}

}
