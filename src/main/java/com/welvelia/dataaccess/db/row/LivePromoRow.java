/*
 * Reads and writes live promo records in CT_LivePromo through DatabaseHelper, and turns result
 * rows into CLivePromo objects with LivePromoDatabaseParser. Lookups by ID use the organization
 * from the shared application settings unless the caller passes one in. A cancellation is stored
 * as a marker row through LivePromoTable. The validity check scans every promo for an intro page
 * to find how long one still runs.
 */
package com.welvelia.dataaccess.db.row;

import android.content.Context;
import android.util.Log;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CLivePromo;
import com.welvelia.dataaccess.db.parsers.LivePromoDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.dataaccess.db.table.LivePromoTable;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class LivePromoRow
{
    //***************************************************************
    //region Class Core
    //***************************************************************    
    
    private static final String TAG = LivePromoRow.class.getSimpleName();
    private CApplicationData appData = CApplicationData.getInstance();
    
    public LivePromoRow()
    {
       
    }
    //endregion
    
    
    
    
    public static CLivePromo getLivePromo(long livePromoID)
    {
    	// Stays 0 if reading the organization ID throws. The two-argument overload treats 0 as no
    	// organization filter, so the lookup then matches the promo ID alone.
    	long organizationID = 0;
    	try
    	{
    		organizationID = CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(); 
    	}
    	catch(Exception e) {};
    	
    	return LivePromoRow.getLivePromo(livePromoID, organizationID);
    }
    
    
    public static CLivePromo getLivePromo(long livePromoID, long organizationID)
    {
    	CLivePromo livePromo = null;
    	// Stays empty unless an organization is given; for ID 42 and organization 7 the query ends
    	// with "livePromoID=42 AND OrganizationID=7".
    	String organizationClause = "";
    	
    	if (organizationID != 0)
    		organizationClause = " AND OrganizationID=" + organizationID;
    		
    	
    	DictionaryEntry[][] dbRecs = DatabaseHelper.get("select * from CT_LivePromo where livePromoID=" + livePromoID + organizationClause) ;
        if (dbRecs != null && dbRecs.length != 0)
        {
        	LivePromoDatabaseParser dbParser = new LivePromoDatabaseParser(dbRecs, new Vector<CLivePromo>());
        	
        	Vector<CLivePromo> mVector = dbParser.getMyVector();
            int length = mVector.size();
            // Only the first parsed promo is returned; if records came back but the parser
            // produced none, null is returned and the count is logged.
            if (length == 0)
            {
            	Log.e(TAG, "n news recs != 1, is actually ="+length);
            }
            else
            {
            	livePromo = mVector.get(0);
            }        	
        }
        
        return livePromo;
    }
    
    public static void insertCancelledRow(long livePromoID, long organizationID, Context myContext)
    {
    	Log.i(TAG,"Insert cancel row:" + livePromoID);
    	// Only the key, the organization and the two marker values are set; every other field
    	// keeps the default of a new CLivePromo when mergeRow writes it.
    	CLivePromo cp = new CLivePromo();
    	cp.livePromoID = livePromoID; //The primary Key
    	cp.organizationID = organizationID;
    	
    	cp.targetTitle = "Cancelled";
    	cp.promoIntroPageID = 99999;

    	LivePromoTable lpt = new LivePromoTable(myContext); 
    	lpt.mergeRow(cp);
    	
    }
    
    //This will look through the Live Promos for the current organization and the passed in introPageID.
    //Returns the longest remaining validity in milliseconds measured from each promo's LiveDateTime,
    //0 as soon as a promo with NumSecsPromoValid of 0 is found, or -1 if no promo is still valid.
    
    public static long numMillisThisPromoIsValid(long introPageID)
    {
		String query = "SELECT * FROM CT_LIVEPROMO WHERE OrganizationID=" + CApplicationData.getInstance().appSettings.getOrganizationID() + " AND PromoIntroPageID=" + introPageID + " ORDER BY NumSecsPromoValid DESC";
		DictionaryEntry[][] ids = DatabaseHelper.get(query);
		Vector<CLivePromo> mVector;
		CLivePromo livePromo;
		
		long expiresIn = -1;
		long numMillisPromoValid;
		
		LivePromoDatabaseParser dbParser = new LivePromoDatabaseParser(ids, new Vector<CLivePromo>());
    	mVector = dbParser.getMyVector();
		
		for (int i = 0; i < mVector.size(); i++)
		{
			livePromo = mVector.elementAt(i);
			// A zero validity ends the scan with 0, even if longer-valid promos were seen first;
			// the descending order puts zero rows after any positive ones.
			if (livePromo.numSecsPromoValid == 0)
			{
				expiresIn = 0;
				break;
			}
			
			numMillisPromoValid = livePromo.numSecsPromoValid * 1000L;	
			Log.i(TAG,"PromoValid:" + numMillisPromoValid + " " + livePromo.liveDateTime);
			// A promo without a LiveDateTime is skipped and never changes the result.
			if (livePromo.liveDateTime == null)
			{
				//Do nothing, doesn't matter
			}
			else //Ok, not null and not 0
			{
				// Worked example: 60 seconds gives 60000 ms; if the helper returns -20000 the
				// remainder is 40000, which beats the starting -1 and becomes the result.
				numMillisPromoValid = numMillisPromoValid + SQLDateTimeSupport.getDiffBetweenNowAndSQLStringInMillis(livePromo.liveDateTime);	
			
				if (numMillisPromoValid > 0)
				{
					if (numMillisPromoValid > expiresIn)
					{
						expiresIn = numMillisPromoValid;
						Log.i(TAG,"Promo:" + introPageID + " Valid for:" + expiresIn + "ms for LivePromoID:" + livePromo.livePromoID);
					}
				}
			}
		}
		
		return expiresIn;
    }      
}
