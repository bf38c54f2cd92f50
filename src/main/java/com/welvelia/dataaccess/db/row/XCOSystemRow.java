/*
 * Reads and writes the single XCO_SYSTEM row with SystemID=1, which holds device-level settings
 * and the user's contact details. OverrideAppDataWithSystemTableSettings copies that row's
 * override columns into the CApplicationData settings and the static AppConstants fields, and
 * updateXCOData writes those same values back. The remaining methods read or update single columns
 * of that row. Every caller-supplied string value placed in SQL text goes through escapeQuotes, so
 * embedded single quotes stay inside the literal.
 */
package com.welvelia.dataaccess.db.row;

import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

public class XCOSystemRow 
{
	private final static String TAG = XCOSystemRow.class.getSimpleName();
	public static void OverrideAppDataWithSystemTableSettings()
	{
		// Overwrite the application settings with the properties from system
		CApplicationData appData = CApplicationData.getInstance(); 
		// Column positions in the result follow this SELECT list: 0 app type, 1 server URL, 2
		// organization ID, 3 GPS opt-in, 4 movie download definition, 5 refresh flag. Only row 0
		// is read.
		DictionaryEntry vOrgdata[][] = DatabaseHelper.get("SELECT ASOverrideAppType, ASOverrideServerURL, ASOverrideOrganizationID, GPSLocationOptInState, MovieDownloadDefinition, RefreshOnEveryRestart FROM XCO_SYSTEM WHERE SystemID=1");
		if(vOrgdata!=null && vOrgdata.length > 0)
		{
			// The system table has the server URL and the Organization ID that this device belongs to.
			// These values shall override the current application settings
			if((vOrgdata[0][0].value!=null) && (vOrgdata[0][0].value.toString()!= null))
			{
				appData.appSettings.setApplicationType(vOrgdata[0][0].value.toString().toString());
			}
			if((vOrgdata[0][1].value!=null) && (vOrgdata[0][1].value.toString()!=null))
			{
				appData.appSettings.setHostURL(vOrgdata[0][1].value.toString());
			}		
			if((vOrgdata[0][2].value!=null) && (vOrgdata[0][2].value.toString()!=null))
			{
				long orgID = 0;
				// An organization ID that fails to parse, such as "abc", leaves orgID at 0, and a
				// zero ID is never applied, so the current setting stays; "42" replaces it.
				try
				{
					orgID = Long.parseLong(vOrgdata[0][2].value.toString());
				}catch (Exception e) {}
				
				if (orgID != 0)
				{
					appData.appSettings.setOrganizationID(vOrgdata[0][2].value.toString());
				}
			}	
			if((vOrgdata[0][3].value!=null) && (vOrgdata[0][3].value.toString()!=null))
			{
				// A non-numeric value here throws NumberFormatException out of this method, as
				// does the same parse for columns 4 and 5. Only the organization ID parse is
				// caught.
				AppConstants.gpsOptInState = Integer.parseInt(vOrgdata[0][3].value.toString());
			}
			else
			{
				// A null GPS column resets the opt-in state to GPS_OPTINSTATE_NO, whereas null
				// values in columns 4 and 5 leave the current values untouched.
				AppConstants.gpsOptInState = AppConstants.GPS_OPTINSTATE_NO;
			}
			
			if((vOrgdata[0][4].value!=null) && (vOrgdata[0][4].value.toString()!=null))
			{
				AppConstants.movieDownloadDefinition = Integer.parseInt(vOrgdata[0][4].value.toString());
			}
			
			if((vOrgdata[0][5].value!=null) && (vOrgdata[0][5].value.toString()!=null))
			{
				appData.appSettings.setRefreshOnEveryRestart(Integer.parseInt(vOrgdata[0][5].value.toString()));
			}

		}

	}

   
	/**
	 * Retrieve the C2DM registration value
	 * @return C2DMRegistrationID value if present else returns null
	 */
	public String getC2DMRegistrationID(){
		// This is an instance method, as is updateC2DMRegistrationID, so callers need an
		// XCOSystemRow object. It returns null when the row is missing or the column value is
		// null.
		String regValue = null;
		
		DictionaryEntry[][] values = DatabaseHelper.get("SELECT C2DMRegistrationID FROM XCO_SYSTEM WHERE SystemID=1");
		
		if( values != null && values.length > 0 && values[0][0].value != null ){
			try {
				regValue = values[0][0].value.toString();
			} catch (Exception e) {
				Log.e(getClass().getName(), "Parse exception:"+e.getMessage()); 
			}
		}		
		return regValue;
	}
	/**
	 * check if the user has actually registered
	 * @return true if an email address longer than 5 characters is stored
	 */
	public static boolean hasUserRegistered()
	{
		boolean hasUserBeenRegistered = false;
		DictionaryEntry[][] getEmail= DatabaseHelper.get("select emailAddress from XCO_SYSTEM where SystemID=1");
		String emailAddress = null;
		
		if((getEmail != null)&&(getEmail.length > 0)&&(getEmail[0][0].value != null))
		{
			emailAddress = getEmail[0][0].value.toString();
		}
		
		if((emailAddress != null) && (emailAddress.length() > 5))
		{
			hasUserBeenRegistered = true;
		}
		
		return hasUserBeenRegistered;
	}

	/**
	 * update the C2DM Registration ID
	 * @param regValue
	 */
	public void updateC2DMRegistrationID(String regValue) 
	{
		if( regValue != null )
		{
			DatabaseHelper.insertIntoTable( "UPDATE XCO_SYSTEM set C2DMRegistrationID='" + escapeQuotes(regValue) + "' WHERE SystemID=1" );
		}
		else
		{
			// A null ID clears the column to SQL NULL instead of writing any text.
			DatabaseHelper.insertIntoTable( "UPDATE XCO_SYSTEM set C2DMRegistrationID=NULL WHERE SystemID=1" );
		}
	}
	
	/**
	 * This method updates the MovieDownloadDefinition property of XCO_SYSTEM table.
	 * 
	 * @param definition
	 */
	public static void updateMovieDownloadDefinition(int definition){
		DatabaseHelper.insertIntoTable( "UPDATE XCO_SYSTEM set MovieDownloadDefinition=" + definition + " WHERE SystemID=1" );
	}
	
	
	
	/**
	 * This method updates the XCO System table with the current application settings
	 */
	
	public static void updateXCOData()
	{
		final String apstorphe = "'";
		final String sep = ","; 
		CApplicationData appData = CApplicationData.getInstance();
		StringBuffer condition = new StringBuffer();
		condition.append(" WHERE ").append("SystemID = 1");
		StringBuffer updateValue = new StringBuffer();
		
		
		// Integer.parseInt throws if the organization ID setting is not an integer, and then
		// updateTableValues is never reached. RefreshOnEveryRestart is written quoted, while the
		// other numeric columns are not.
		updateValue.append("ASOverrideOrganizationID= ")
				   .append(Integer.parseInt(appData.appSettings.getOrganizationID()))
				   .append(sep)
				   .append("ASOverrideAppType= ")
				   .append(apstorphe)
				   .append(escapeQuotes(appData.appSettings.getApplicationType()))
				   .append(apstorphe)
				   .append(sep)
				   .append("MovieDownloadDefinition= ")
				   .append(AppConstants.movieDownloadDefinition)
				   .append(sep)
				   .append("RefreshOnEveryRestart= ")
				   .append(apstorphe)
				   .append(appData.appSettings.getRefreshOnEveryRestart())
				   .append(apstorphe)
				   .append(sep)
				   .append("ASOverrideServerURL= ")
				   .append(apstorphe)
				   .append(escapeQuotes(appData.appSettings.getHostURL()))
				   .append(apstorphe)
				   .append(sep)
				   .append("GPSLocationOptInState= ")
				   .append(AppConstants.gpsOptInState);
				
		
		DatabaseHelper.updateTableValues("XCO_SYSTEM", updateValue.toString(),condition.toString());
	}
	
	
	/**
	 * Updates the customer info table with passed information.
	 * 
	 * @param fName : u_firstName
	 * @param lName : u_lastName
	 * @param eMail : u_eMailAddress
	 * @param pCode : u_postalCode
	 */
	public static void updateCustomerInfo(String fName, String lName, String eMail, String pCode) {
		String sql = "UPDATE XCO_SYSTEM SET FirstName = '"	+ escapeQuotes(fName) + "'," +
												" LastName = '" + escapeQuotes(lName) + "'," +
												" EMailAddress = '" + escapeQuotes(eMail) + "'," +
												" PostalCode = '" + escapeQuotes(pCode) +  "'" +
												" WHERE SystemID=1";

		DatabaseHelper.executeSQLQuery(sql);
		
	}

    public static String getStaticContentServerURL() {
        return getColumnAsString("StaticContentServerURL");
    }

    public static String getDynamicContentServerURL() {
        return getColumnAsString("DynamicContentServerURL");
    }

    /**
     * Shared by the two URL getters, this returns null when the row is missing or the value is
     * null. The columnName is placed into the SQL unchanged, so it must name a real XCO_SYSTEM
     * column.
     */
    private static String getColumnAsString(String columnName) {
        String resultAsString = null;
        String sql = "SELECT " + columnName + " from XCO_SYSTEM where SystemID=1";
        DictionaryEntry[][] c = DatabaseHelper.get(sql);
        if (c != null && c.length > 0 && c[0][0].value != null) {
            resultAsString = c[0][0].value.toString();
        }

        return resultAsString;
    }

    public static void updateStringColumn(String columnName, String stringValue) {
        Log.e(TAG, "Update:" + columnName + " with:" + stringValue);
        String sql;

        // A null value becomes SQL NULL, and any other value is quoted after escaping; the column
        // name is used as given.
        if (stringValue == null) {
            sql = "UPDATE XCO_SYSTEM SET " + columnName + " = NULL WHERE SystemID = 1";
        } else {
            sql = "UPDATE XCO_SYSTEM SET " + columnName + " = '" + escapeQuotes(stringValue)
                    + "' WHERE SystemID = 1";
        }

        DatabaseHelper.executeSQLQuery(sql);
        // Unlike the other update methods here, this one closes the database after writing.
        DatabaseHelper.closeDatabase();
    }

    // Doubles single quotes so the value can be placed inside an SQL string literal
    private static String escapeQuotes(String value) {
        // For example, it's becomes it''s, and null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
