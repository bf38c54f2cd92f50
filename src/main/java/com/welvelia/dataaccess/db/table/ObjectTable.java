/*
 * Maps object records to rows of CMMZA_OBJECT through the prepared-statement support in
 * DatabaseHelper. The constructor registers the table, key column and three column-list snippets.
 * insertRow and updateRow store the record in a field and pass this instance to the helper.
 * bindColumns then fills the statement from that field. mergeRow chains the two as an
 * insert-or-update, while assembleHTMLPageIDsByProgram queries the table and checks each HTML page
 * ID against HTMLPageTable to build a comma-separated list.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CObject;
import com.welvelia.utilities.DictionaryEntry;

public class ObjectTable extends DatabaseHelper implements PrepStmtSupport {
	/**
	 * Record for the current insert or update, set just before each helper call and read by
	 * bindColumns, so calls on one instance must not interleave.
	 */
	private CObject object;
		
	private static final String tableName = "CMMZA_OBJECT";
	private static final String primaryKeyColumnName = "ObjectID";
	
	/**
	 * Column order here, in the update snippet and in bindColumns must stay identical, because
	 * values are bound by position.
	 */
	private static final String selectSQLSnippet = "targetTitle, targetDescription,"
		+ " publicReference, tags, latitude,"
		+ " longitude, activeZoneRadius, guideID,"
		+ " locationID, artistID, Dates,"
		+ " ThumbnailImageFN, ImageFN, OtherInfo,"
		+ " Medium, Size, SuppressDefaultLabels,"
		+ " ObjectPageCustomTitle, AlternateImageFN, HTMLPageID,"
		+ " Directions, IsInMyTour, SortBy,"
		+ " PDFFN";
	
	/**
	 * There are 26 placeholders: the first two are for ObjectID and organizationID, and the other
	 * 24 match the values bound in bindColumns, so a new column needs a placeholder here as well.
	 */
	private static final String insertSQLSnippet = "(ObjectID, organizationID, targetTitle,"
		+ " targetDescription, publicReference, tags,"
		+ " latitude, longitude, activeZoneRadius,"
		+ " guideID, locationID, artistID,"
		+ " Dates, ThumbnailImageFN, ImageFN,"
		+ " OtherInfo, Medium, Size,"
		+ " SuppressDefaultLabels, ObjectPageCustomTitle, AlternateImageFN,"
		+ " HTMLPageID, Directions, IsInMyTour,"
		+ " SortBy, PDFFN) values("
		+ "?,?,?,?,?,?,?,?,?,?,"
		+ " ?,?,?,?,?,?,?,?,?,?"
		+ " ,?,?,?,?,?,?)";
	
	private static final String updateSQLSnippet = "targetTitle=?, targetDescription=?, publicReference=?,"
		+ " tags=?, latitude=?, longitude=?, activeZoneRadius=?, guideID=?,"
		+ " locationID=?, artistID=?, Dates=?,"
		+ " ThumbnailImageFN=?, ImageFN=?,"
		+ " OtherInfo=?, Medium=?, Size=?,"
		+ " SuppressDefaultLabels=?, ObjectPageCustomTitle=?, AlternateImageFN=?, HTMLPageID=?, Directions=?,"
		+ " IsInMyTour=?, SortBy=?, PDFFN = ?";
	
	public ObjectTable(Context myContext) {
		super(myContext);
		
		// The organization ID is read once here, so this instance keeps the organization that was
		// current when it was built.
		initPreparedStatementInfo(
			CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
			tableName,
			primaryKeyColumnName,
			selectSQLSnippet,
			insertSQLSnippet,
			updateSQLSnippet);
	}
	
	public String assembleHTMLPageIDsByProgram(long programID)
	{
		//Collect the distinct HTML page IDs referenced by objects that are not stored locally yet
		String strHtmlPageIDs = null;
		HTMLPageTable htmlPageTable = new HTMLPageTable(myContext);
		String sqlStr = "SELECT DISTINCT htmlPageID" + 
						" FROM " + tableName +
						" WHERE HTMLPageID IS NOT NULL and HTMLPageID <> 0";
		// Each row's first entry holds the page ID, read below as dict[i][0].
		DictionaryEntry dict[][] = get(sqlStr);
		if(dict != null && dict.length > 0)
		{
			int numRows = dict.length;
			for(int i = 0; i < numRows; i++)
			{
				long htmlPageID = value2Long(dict[i][0].value);
				
				//Make sure we do not already have this html page
				if(htmlPageTable.exists(htmlPageID) == false)
				{
					// Builds the list in query order with no trailing comma: for IDs 5, 9 and 12
					// where 9 already exists, the result is "5,12". It stays null when nothing
					// qualifies, so callers must handle null rather than an empty string.
					if(strHtmlPageIDs == null)
						strHtmlPageIDs = Long.toString(htmlPageID);
					else
						strHtmlPageIDs += "," + htmlPageID;
				}
			}
		}
		
		return strHtmlPageIDs;
	}
	
	public boolean mergeRow(CObject o) {
		// Tries the insert first and counts a result of zero or more as success; otherwise the row
		// is updated by key, and the merge succeeds only if at least one row changed.
		return insertRow(o) >= 0 ? true : updateRow(o) > 0;
	}

	public long insertRow(CObject o) {
		this.object = o;
		// Sets the inherited key field before the helper call; updateRow instead passes the key as
		// an argument.
		this.primaryKeyID = this.object.objectID;
		
		return super.insertRow(this);
	}
	
	public int updateRow(CObject o) {
		this.object = o;
		
		return super.updateRowByPKID(this, this.object.objectID);
	}
	
	/**
	 * Binds 24 values from startingPos on and returns the next free position, so starting at 3
	 * returns 27 and the caller can keep binding after these columns.
	 */
	public int bindColumns(final SQLiteStatement stmt, int startingPos) {
		super.bindString(startingPos++, stmt, this.object.targetTitle);
		super.bindString(startingPos++, stmt, this.object.targetDescription);
		super.bindString(startingPos++, stmt, this.object.publicReference);
		super.bindString(startingPos++, stmt, this.object.tags);
		super.bindDouble(startingPos++, stmt, this.object.latitude);
		super.bindDouble(startingPos++, stmt, this.object.longitude);
		super.bindInt(startingPos++, stmt, this.object.activeZoneRadius);
		super.bindID(startingPos++, stmt, this.object.guideID);
		super.bindID(startingPos++, stmt, this.object.locationID);
		super.bindID(startingPos++, stmt, this.object.artistID);
		super.bindString(startingPos++, stmt, this.object.dates);
		super.bindString(startingPos++, stmt, this.object.thumbnailImageFN);
		super.bindString(startingPos++, stmt, this.object.imageFN);
		super.bindString(startingPos++, stmt, this.object.otherInfo);
		super.bindString(startingPos++, stmt, this.object.medium);
		super.bindString(startingPos++, stmt, this.object.size);
		super.bindBoolean(startingPos++, stmt, this.object.suppressDefaultLabels);
		super.bindString(startingPos++, stmt, this.object.objectPageCustomTitle);
		super.bindString(startingPos++, stmt, this.object.alternateImageFN);
		super.bindID(startingPos++, stmt, this.object.htmlPageID);
		super.bindString(startingPos++, stmt, this.object.directions);
		super.bindBoolean(startingPos++, stmt, this.object.isInMyTour);
		super.bindString(startingPos++, stmt, this.object.sortBy);
		super.bindString(startingPos++, stmt, this.object.pdfFN);
		
		return startingPos;
	}
}
