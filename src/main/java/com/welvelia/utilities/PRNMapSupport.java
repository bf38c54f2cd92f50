/*
 * Tracks program revision numbers per program ID in two maps held on the shared CApplicationData.
 * clearAllMaps swaps in new empty maps, while the lookups and populatePreviousPRNs_Map use the
 * maps directly, so the maps must exist before those calls.
 */
package com.welvelia.utilities;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;
import com.welvelia.dataaccess.db.parsers.ProgramDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;

import java.util.HashMap;
import java.util.Vector;

public class PRNMapSupport {
	
	public static void clearAllMaps() {
		CApplicationData appData = CApplicationData.getInstance();
		
	    appData.refreshedPRNs_Map = new HashMap<Long, Long>();
	    appData.previousPRNs_Map = new HashMap<Long, Long>();
	}

	/**
	 * Returns 0 when the ID has no entry, so 0 also means not recorded.
	 */
	public static long getPreviousPRNFromMap(long programID) {
		CApplicationData appData = CApplicationData.getInstance();
		
		Long prnObj = (Long) appData.previousPRNs_Map.get(new Long(programID));
		return prnObj != null ? prnObj.longValue() : 0;
	}

	public static long getRefreshedPRNFromMap(long programID) {
		CApplicationData appData = CApplicationData.getInstance();
		
		Long prnObj = (Long) appData.refreshedPRNs_Map.get(new Long(programID));
		return prnObj != null ? prnObj.longValue() : 0;
	}

	/**
	 * Adds to the previous map without clearing it; a repeated program ID is overwritten by the
	 * later entry in the parsed list.
	 */
	public static void populatePreviousPRNs_Map() {
		final DictionaryEntry[][] programData = DatabaseHelper.get("SELECT programID, programRevisionNumber, OIR_ProgramRevisionNumber FROM CM_PROGRAM");
					
		// No rows or a null result leaves the map untouched.
		if (programData != null && programData.length > 0) {
			CApplicationData appData = CApplicationData.getInstance();
			
	        final Vector<CProgram> tempVector = new Vector<CProgram>();
	        new ProgramDatabaseParser(programData, tempVector);
	        
	        if (!tempVector.isEmpty()) {
	            for (int i = 0; i < tempVector.size(); i++) {
	                CProgram prog = tempVector.get(i);
	                if (prog.oirProgramRevisionNumber == 0) {
	                	appData.previousPRNs_Map.put(new Long(prog.programID), new Long(prog.programRevisionNumber));
	                }
	            }
	        }
		}        
	}
}
