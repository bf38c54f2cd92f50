/*
 * Stores intro page records in the CM_INTROPAGE table, and for a given program lists the HTML
 * pages and images those pages reference that are not yet stored locally. The constructor hands
 * the table name, key column and the three SQL column snippets to the inherited prepared statement
 * setup. insertRow and updateRow first put the object into the introPage field, and bindColumns
 * reads that field to bind its 33 values in the order the snippets list them, so the snippets and
 * bindColumns must agree. mergeRow tries an insert and falls back to an update.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CIntroPage;
import com.welvelia.utilities.DictionaryEntry;

public class IntroPageTable extends DatabaseHelper implements PrepStmtSupport {

	/**
	 * Object whose values bindColumns binds; it is set only by insertRow and updateRow and keeps
	 * the most recently passed object between calls.
	 */
	private CIntroPage introPage;

	private final static String tableName = "CM_INTROPAGE";
	private final static String primaryKeyColumnName = "IntroPageID";

	/**
	 * The 33 non-key columns, in the same order bindColumns binds them; IntroPageID and
	 * organizationID are not part of this list.
	 */
	private final static String selectSQLSnippet = "TargetTitle, TargetDescription, Type, BackgroundImageID, VisitLengthOverrideList, BarCodeImage, GuideID, ClickThruURL, SurveyID, ShowBanner, CapturePostalCode, EntryRequired, Field1Text, Field1Type, Field2Text, Field2Type, Field3Text, Field3Type, Field4Text, Field4Type, AllFieldsTextColor, ValidationData, HTMLPageID, EventType, UseEmbeddedBrowser, EffectiveFromDate, EffectiveToDate, Level1MapImageID, Level2MapImageID, Level3MapImageID, Level4MapImageID, CustomTitleBackgroundImageFN, SuppressTitleSubtitleText";
	/**
	 * The key and organization ID come first, followed by the same 33 columns, giving 35 columns
	 * to match the 35 placeholders.
	 */
	private final static String insertSQLSnippet = "(IntroPageID, organizationID, TargetTitle, TargetDescription, Type, BackgroundImageID, "
			+ "VisitLengthOverrideList, BarCodeImage, GuideID, ClickThruURL, SurveyID, "
			+ "ShowBanner, CapturePostalCode, EntryRequired, Field1Text, Field1Type, "
			+ "Field2Text, Field2Type, Field3Text, Field3Type, Field4Text, Field4Type, "
			+ "AllFieldsTextColor, ValidationData, HTMLPageID, EventType, UseEmbeddedBrowser, "
			+ "EffectiveFromDate, EffectiveToDate, Level1MapImageID, Level2MapImageID, Level3MapImageID, Level4MapImageID, "
			+ " CustomTitleBackgroundImageFN, SuppressTitleSubtitleText) values(?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?)";
	/**
	 * Same 33 columns in the same order as bindColumns, so adding a column means editing all three
	 * snippets and bindColumns together.
	 */
	private final static String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, Type=?, BackgroundImageID=?, VisitLengthOverrideList=?, BarCodeImage=?, "
			+ "GuideID=?, ClickThruURL=?, SurveyID=?, ShowBanner=?, CapturePostalCode=?, "
			+ "EntryRequired=?, Field1Text=?, Field1Type=?, Field2Text=?, Field2Type=?, "
			+ "Field3Text=?, Field3Type=?, Field4Text=?, Field4Type=?, AllFieldsTextColor=?, "
			+ "ValidationData=?, HTMLPageID=?, EventType=?, UseEmbeddedBrowser=?, EffectiveFromDate=?, "
			+ "EffectiveToDate=?, Level1MapImageID=?, Level2MapImageID=?, Level3MapImageID=?, Level4MapImageID=?, "
			+ " CustomTitleBackgroundImageFN=?, SuppressTitleSubtitleText=?";

	// ctor
	public IntroPageTable(Context context) {
		super(context);

		// The organization ID is read here from the application-wide settings and given to the
		// base setup along with the table name, key column and snippets.
		CApplicationData appData = CApplicationData.getInstance();

		super.initPreparedStatementInfo(
				appData.appSettings.getOrganizationIDAsLong(), tableName,
				primaryKeyColumnName, selectSQLSnippet, insertSQLSnippet,
				updateSQLSnippet);

	}

	// builds a comma delimited list of the HTML page IDs referenced by the
	// program's intro pages that are not yet stored locally
	public String assembleHTMLPageIDsByProgram(long programID) {
		String strHTMLPageIDs = null;
		String query;
		DictionaryEntry[][] results;
		long htmlPageID;
		HTMLPageTable htmlPageTable = new HTMLPageTable(myContext);

		// The join through CM_PROGRAM_INTROPAGE keeps only pages linked to the program, and
		// DISTINCT plus the NULL and zero filters leave each referenced page ID once.
		query = "SELECT DISTINCT htmlPageID FROM " + tableName + " I "
				+ "INNER JOIN CM_PROGRAM_INTROPAGE P ON I." + primaryKeyColumnName + "=P." + primaryKeyColumnName + " "
				+ "WHERE P.programID=" + programID
				+ " and HTMLPageID IS NOT NULL and HTMLPageID <> 0";

		results = DatabaseHelper.get(query);
		// A null or empty result leaves strHTMLPageIDs null, so callers get null rather than an
		// empty string when nothing is found.
		if ((results != null) && (results.length > 0)) {
			int numRows = results.length;
			for (int i = 0; i < numRows; i++) {
				htmlPageID = value2Long(results[i][0].value);
				// IDs already present in the HTML page table are skipped; for example, rows 12, 40
				// and 7 with only 40 stored locally give "12,7".
				if (!htmlPageTable.exists(htmlPageID)) {
					if (strHTMLPageIDs == null) {
						strHTMLPageIDs = Long.toString(htmlPageID);
					} else {
						strHTMLPageIDs += "," + htmlPageID;
					}
				}
			}
		}

		return strHTMLPageIDs;
	}

	// builds a comma delimited list of the background and map image IDs
	// referenced by the program's intro pages that are not yet stored locally
	public String assembleImageIDsByProgram(long programID) {
		String strImageIDs = null;
		String query;
		DictionaryEntry[][] results;
		long imageID;
		ImageTable imageTable = new ImageTable(myContext);

		// Fetches all five image columns for each linked page; unlike the HTML query there is no
		// DISTINCT and no zero filter, so those checks happen in the loop below.
		query = "SELECT I.backgroundImageID, "
                    + "I.Level1MapImageID, "
                    + "I.Level2MapImageID, "
                    + " I.Level3MapImageID, "
                    + "I.Level4MapImageID FROM "
                    + tableName + " I INNER JOIN CM_PROGRAM_INTROPAGE P ON I." + primaryKeyColumnName + "=P." + primaryKeyColumnName + " "
                    + "WHERE P.programID=" + programID;

		results = DatabaseHelper.get(query);
		if ((results != null) && (results.length > 0)) {
			int numRows = results.length;
			for (int i = 0; i < numRows; i++) {
				// Rows with fewer than five values are skipped as a whole, while null cells inside
				// a full row are skipped one at a time.
				if (results[i].length >= 5) {
					for (int j=0; j < 5; j++) {
                        if (results[i][j] != null) {
                            imageID = value2Long(results[i][j].value);
                            // IDs of zero or below count as no image. Nothing removes duplicates,
                            // so a missing ID used in two columns or on two pages is listed once
                            // per use, e.g. background 5 on two pages gives "5,5".
                            if ((imageID > 0) && !imageTable.exists(imageID)) {
                                if (strImageIDs == null) {
                                    strImageIDs = Long.toString(imageID);
                                } else {
                                    strImageIDs += "," + imageID;
                                }
                            }
                        }
					}
				}
			}
		}

		// Null when no referenced image is missing.
		return strImageIDs;
	}

	// add a new object to the database or update existing record
	public boolean mergeRow(CIntroPage obj) {
		// Any non-negative insert result counts as success; a negative one falls through to
		// updateRow, which succeeds only when it reports at least one changed row.
		if (insertRow(obj) >= 0)
			return true;
		else
			return (updateRow(obj) > 0);
	}

	public long insertRow(CIntroPage obj) {
		introPage = obj;

		// Sets the inherited primaryKeyID from the object before delegating, whereas updateRow
		// passes the ID as an argument instead.
		primaryKeyID = introPage.introPageID;

		return super.insertRow(this);
	}

	public int updateRow(CIntroPage obj) {
		introPage = obj;

		return super.updateRowByPKID(this, introPage.introPageID);
	}

	/**
	 * Binds the 33 values from introPage starting at colNum and returns the next free index, e.g.
	 * starting at 3 it returns 36. The order must match the snippets, and introPage must already
	 * be set by insertRow or updateRow.
	 */
	public int bindColumns(SQLiteStatement statement, int colNum) {

		super.bindString(colNum++, statement, introPage.targetTitle);
		super.bindString(colNum++, statement, introPage.targetDescription);
		super.bindInt(colNum++, statement, introPage.type);
		super.bindID(colNum++, statement, introPage.backgroundImageID);
		super.bindString(colNum++, statement, introPage.visitLengthOverrideList);
		super.bindString(colNum++, statement, introPage.barCodeImage);
		super.bindID(colNum++, statement, introPage.guideID);
		super.bindString(colNum++, statement, introPage.clickThruURL);
		super.bindID(colNum++, statement, introPage.surveyID);
		super.bindBoolean(colNum++, statement, introPage.showBanner);
		super.bindBoolean(colNum++, statement, introPage.capturePostalCode);
		super.bindBoolean(colNum++, statement, introPage.entryRequired);
		super.bindString(colNum++, statement, introPage.field1Text);
		super.bindInt(colNum++, statement, introPage.field1Type);
		super.bindString(colNum++, statement, introPage.field2Text);
		super.bindInt(colNum++, statement, introPage.field2Type);
		super.bindString(colNum++, statement, introPage.field3Text);
		super.bindInt(colNum++, statement, introPage.field3Type);
		super.bindString(colNum++, statement, introPage.field4Text);
		super.bindInt(colNum++, statement, introPage.field4Type);
		super.bindString(colNum++, statement, introPage.allFieldsTextColor);
		super.bindString(colNum++, statement, introPage.validationData);
		super.bindID(colNum++, statement, introPage.htmlPageID);
		super.bindInt(colNum++, statement, introPage.eventType);
		super.bindBoolean(colNum++, statement, introPage.useEmbeddedBrowser);
		// Effective dates are bound as strings, exactly as held on the object.
		super.bindString(colNum++, statement, introPage.effectiveFromDate);
		super.bindString(colNum++, statement, introPage.effectiveToDate);
        super.bindID(colNum++, statement, introPage.level1MapImageID);
        super.bindID(colNum++, statement, introPage.level2MapImageID);
        super.bindID(colNum++, statement, introPage.level3MapImageID);
        super.bindID(colNum++, statement, introPage.level4MapImageID);
        super.bindString(colNum++, statement, introPage.customTitleBackgroundImageFN);
        super.bindBoolean(colNum++, statement, introPage.suppressTitleSubtitleText);

		return colNum;
	}

}
