package com.welvelia.dataaccess.db.row;

import com.welvelia.dataaccess.db.table.DatabaseHelper;

public class AudioRow {
	public static boolean updateTable(long audioID, String fileName) {
		boolean retVal = false;

		try {
			// Marks the audio as stored locally, with quotes in the file name doubled.
			String updateQry = "UPDATE CM_AUDIO SET IsAudioDataLocal=1, LocalAudioData='"+escapeQuotes(fileName)+"' WHERE AudioID="+audioID;
			retVal = DatabaseHelper.insertIntoTable(updateQry);
			
		} catch (Exception ex) {
			// Any failure is reported as false rather than thrown.
			retVal = false;
		}

		return retVal;
	}

	// doubles single quotes so the text can be placed inside an SQL string literal
	private static String escapeQuotes(String text)
	{
		return text == null ? null : text.replace("'", "''");
	}

}
