package com.welvelia.dataaccess.db.row;

import android.util.Log;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CComponentPRNState;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;

/**
 * 
 * This class relates to the PRN table used to synch the client with the server for efficient updates
 * 
 *
 */

public class ComponentPRNStateRow {

	/**
	 * Holds the component name, organization and program the queries use. Set them through
	 * setComponentNameOrgIDProgID before reading or updating.
	 */
	private CComponentPRNState row = null;
	
	public ComponentPRNStateRow() {
		super();
		row = new CComponentPRNState();
	}
	
	public void setComponentNameOrgIDProgID (String cn,long organizationID, long programID) {
		row.componentName = cn;
		row.organizationID = organizationID;
		row.programID = programID;
	}
	
	public long getCurrentProgramRevisionNumber () {
		// Returns 0 when no row is found or the value cannot be read, and the exception is only
		// logged. The lookup uses component name and program only.
		long prn = 0;
		DictionaryEntry prnValues[][]=null;
		prnValues = DatabaseHelper.get("SELECT ProgramRevisionNumber FROM CM_COMPONENTPRNSTATE " +
				"WHERE ComponentName='"+escapeQuotes(row.componentName)+"' AND ProgramID="+row.programID);
		if (prnValues!=null) {
			try {
				prn = Long.parseLong(prnValues[0][0].value.toString());
			} catch (Exception e) {
				Log.e(this.getClass().getName(),"Parse exception:"+e.getMessage());
			} 
		}
		return prn;
	}

	public void updatePRN(long newPRN) {
		DictionaryEntry prnValues[][]=null;
		//first see if we already have a record for this component name and programid
		prnValues = DatabaseHelper.get("SELECT componentPRNStateID FROM CM_COMPONENTPRNSTATE " +
				"WHERE ComponentName='"+escapeQuotes(row.componentName)+"' AND ProgramID="+row.programID);
		if (prnValues!=null) {
			//if so updated with supplied new PRN (IF AND ONLY IF new PRN >known PRN)
			DatabaseHelper.insertIntoTable("UPDATE CM_COMPONENTPRNSTATE SET ProgramRevisionNumber = "+newPRN+ ", " +
					"LastUpdatedDateTime = '"+AppConstants.getDateTime()+"'" +
					" WHERE ComponentName='"+escapeQuotes(row.componentName)+"'" +
					" AND PROGRAMID = "+row.programID + " AND ProgramRevisionNumber <"+newPRN);
		} else {
			//otherwise, insert a new row with supplied new PRN
			row.componentPRNStateID = GenerateNextId.getNextPRNValue();
			DatabaseHelper.insertIntoTable("INSERT INTO CM_COMPONENTPRNSTATE " +
					"(ComponentPRNStateID, organizationID, programID, componentName, programRevisionNumber, " +
					"lastUpdatedDateTime) VALUES (" +
					row.componentPRNStateID +
					","+row.organizationID +
					","+row.programID +
					",'"+escapeQuotes(row.componentName) +"'," +
					newPRN+ 
					",'"+AppConstants.getDateTime()+"')");
		}
	}
	
	public static long getCurrentPRNValue (String componentName) {
		//bulk of logic here is around if full refresh
		long revisionNumber;
		CApplicationData appData = CApplicationData.getInstance();
		// A full refresh reports revision 0 whatever is stored. Otherwise the stored number for
		// this component and the current program is returned.
		if (CApplicationData.getInstance().appSettings.isFullRefresh()) {
			revisionNumber = 0;
		} else { 	
			ComponentPRNStateRow prnState = new ComponentPRNStateRow();
			prnState.setComponentNameOrgIDProgID(componentName,
						appData.appSettings.getOrganizationIDAsLong(), appData.getProgramId());
			revisionNumber = prnState.getCurrentProgramRevisionNumber();
		}
		return revisionNumber;
	}

	// doubles single quotes so the text can be placed inside an SQL string literal
	private static String escapeQuotes(String text)
	{
		return text == null ? null : text.replace("'", "''");
	}
	
}
