/*
 * Reads menu items from CM_GPMENUITEM: either one item by id, parsed through
 * GPMenuItemDatabaseParser, or the ids of every item of a given type in the current organization.
 */
package com.welvelia.dataaccess.db.row;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.dataaccess.db.parsers.GPMenuItemDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.ApplicationPListSettings;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class GPMenuItemRow {

	public static CGPMenuItem populateObject(long menuItemID)
	{
		CGPMenuItem gpMenuItem =null;

		// Ids below 1 return null without querying the database.
		if (menuItemID < 1)
		{
			return gpMenuItem;
		}

		DictionaryEntry gpMenuItemRS[][] = DatabaseHelper.get("SELECT * FROM CM_GPMENUITEM WHERE GPMenuItemID=" + menuItemID);
		

		// The parser is tolerant of no records in document
		// result of pulling no records is a zero length vector

		Vector<CGPMenuItem> gpMenuItems = new Vector<CGPMenuItem>();
		// The parser fills the vector passed to it, so the parser instance itself is not kept.
		new GPMenuItemDatabaseParser(gpMenuItemRS, gpMenuItems);

		if (gpMenuItems.size() > 0) {
			gpMenuItem = gpMenuItems.elementAt(0);
		}
		
		return gpMenuItem;
	}		

	public static Vector<Long> buildListOfMenuItemIDsWithThisType(final int theType) {

		Vector<Long> IDs = new Vector<Long>();
		ApplicationPListSettings settings = CApplicationData.getInstance().appSettings;
		String query = "SELECT gpMenuItemID FROM CM_GPMENUITEM Where Type="+theType + " AND OrganizationID="+settings.getOrganizationID();
		DictionaryEntry[][] rs = DatabaseHelper.get(query);

		// A null result yields an empty vector.
		if ( rs != null)
		{
			for (int i = 0; i < rs.length; i++)
			{
				// Rows with a null id are skipped, because converting them to a Long would fail.
				if (rs[i][0].value != null) {
					Long menuItemID = new Long(rs[i][0].value.toString());
					IDs.add(menuItemID);
				}
			}
		}

		return IDs;
	}	
}
