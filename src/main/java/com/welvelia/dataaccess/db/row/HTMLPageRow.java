/*
 * Loads the HTML page with a given id from CM_HTMLPage through HTMLPageDatabaseParser and returns
 * the first parsed page, or null when there is none.
 */
package com.welvelia.dataaccess.db.row;

import com.welvelia.business.objects.CHTMLPage;
import com.welvelia.dataaccess.db.parsers.HTMLPageDatabaseParser;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.utilities.DictionaryEntry;

import java.util.Vector;

public class HTMLPageRow {

	public static CHTMLPage getHTMLPage ( long htmlPageID ) {
		String sql = "SELECT * from CM_HTMLPage where HTMLPageID = "+htmlPageID;
		DictionaryEntry[][] dbRecords = DatabaseHelper.get(sql);
		HTMLPageDatabaseParser dbParser = new HTMLPageDatabaseParser (dbRecords, new Vector<CHTMLPage>());
		Vector<CHTMLPage> htmlPages = dbParser.getMyVector();
		// An empty vector, such as for an unknown id, gives null.
		if(htmlPages.size()<1) {
			return null;
		}
		else
		{			
			return htmlPages.elementAt(0);
		}
	}
}
