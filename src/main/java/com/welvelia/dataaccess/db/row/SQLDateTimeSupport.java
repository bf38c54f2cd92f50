package com.welvelia.dataaccess.db.row;

import android.util.Log;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * This class encapsulates date support with in the database for the purpose of converting
 * SQL string format dates/times to Date and the number of milliseconds.
 */
public class SQLDateTimeSupport {
	/**
	 * Tag used for the log lines written by this class.
	 */
	private final static String TAG = LiveNewsRow.class.getSimpleName();
	
	// SQL DateTime pattern in SimpleDateFormat like   2011-08-17T19:24:00-0800
	// SQL Date pattern in SimpleDateFormat like       2011-08-17

	// sqlDate and sqlDateTime implement the canonical SQL representation
	private static final String sqlDatePattern = "yyyy-MM-dd";				// SQL Date pattern
	/**
	 * 'T' is a literal separator, and Z matches an offset such as -0800, as in
	 * 2011-08-17T19:24:00-0800.
	 */
	private static final String sqlDateTimePattern = "yyyy-MM-dd'T'HH:mm:ssZ";	// SQL DateTime pattern
  
    private static SimpleDateFormat sdf = new SimpleDateFormat( sqlDateTimePattern ); 
	
    /**
     * 
     * @param dateString
     * @return Return Date Object
     */
    public static Date getDateFromSQLString(String dateString) {
    
    // With a ParsePosition, parse returns null instead of throwing when the text does not match,
    // and any text after the match is ignored.
    Date date = sdf.parse(dateString, new ParsePosition(0));

    if (date != null)
        Log.i(TAG,"DT=" + date.toLocaleString()+ " sdf=" + sdf.format(date, new StringBuffer(), new FieldPosition(0)).toString());
    return date;
    }
    
    
    /**
     * 
     * @param dateString
     * @return Return long (Long Date in MilliSeconds)
     */
    public static long getDateFromSQLStringInMillis(String dateString)
    {
    	Date d = getDateFromSQLString(dateString);
    	
    	// Milliseconds since 1970-01-01 UTC, so the offset in the string is already applied. A
    	// string that does not parse gives 0.
    	return d == null ? 0 : d.getTime();
    }

    /**
     * 
     * @param date
     * @return Return long (difference in MilliSeconds)
     */
    public static long getDiffBetweenNowAndSQLStringInMillis(String date)
    {
    	long time = getDateFromSQLStringInMillis(date);
    	long now = new Date().getTime();
    	
    	// Positive when the SQL time is in the future and negative when it is past, e.g. a time 90
    	// s ahead gives 90000.
    	long diff = time - now;
    	
    	Log.i(TAG,"time=" + time + " current=" + now+ " Difference=" + diff);
    	
    	return diff;
    }
}
