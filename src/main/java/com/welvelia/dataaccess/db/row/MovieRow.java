/*
 * Loads one movie from CM_MOVIE by movie and organization ID, parsing the rows with
 * MovieDatabaseParser and returning the first result or null.
 */
package com.welvelia.dataaccess.db.row;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CMovie;
import com.welvelia.dataaccess.db.parsers.MovieDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class MovieRow
{
    //***************************************************************
    //region Class Core
    //***************************************************************    
    //endregion
    
    
    
    
    public static CMovie getMovie(long movieID)
    {
    	// Unlike the live promo lookup, this call does not catch an exception from reading the
    	// organization ID.
    	return getMovie(movieID,CApplicationData.getInstance().appSettings.getOrganizationIDAsLong());
    }
    
    
    public static CMovie getMovie(long movieID, long organizationID)
    {
    	CMovie movie = null;
    	
    	// The organization filter is always applied, so an organization ID of 0 matches only rows
    	// stored with 0.
    	DictionaryEntry[][] dbRecs = DatabaseHelper.get("select * from CM_MOVIE where movieID=" + movieID + " and organizationID=" + organizationID );
        if (dbRecs != null && dbRecs.length != 0)
        {
        	MovieDatabaseParser dbParser = new MovieDatabaseParser(dbRecs, new Vector<CMovie>());
        	Vector<CMovie> mVector = dbParser.getMyVector();
            int length = mVector.size();
            if (length != 0)
            {
            	movie = mVector.get(0);
            }        	
        }
        
        return movie;
    }
}
