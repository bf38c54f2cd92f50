/*
 * Writes a CProgram into the CM_PROGRAM table through prepared statements that the DatabaseHelper
 * base class builds from the table name, key column and SQL snippets registered in the
 * constructor. insertRow and updateRow store the program in a field and hand this object to the
 * base class, which calls bindColumns back to fill the placeholders from that field. mergeRow
 * tries an insert first and falls back to an update by program ID. The column lists in the
 * snippets and the bind calls in bindColumns must keep the same order and count, or values land in
 * the wrong columns.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;

/**
 * Implements PrepStmtSupport so the base class can call bindColumns back while it runs its own
 * insert and update statements.
 */
public class ProgramTable extends DatabaseHelper implements PrepStmtSupport
{
    /**
     * Row being written: set by insertRow or updateRow just before the base call and read only by
     * bindColumns, so one instance handles one row at a time.
     */
    private CProgram program;
    private static final String tableName    = "CM_PROGRAM";
    /**
     * Passed to the base class as the key column; insertRow supplies its value through
     * primaryKeyID, while updateRow passes programID straight to updateRowByPKID.
     */
    private static final String primaryKeyColumnName = "ProgramID";
    
    /**
     * The 65 data columns, in the exact order bindColumns binds them, without the key or
     * organization ID. The insert list below puts those two first, giving 67 placeholders. Adding
     * a column means adding it here, in the update list and in bindColumns, all at the same
     * position.
     */
    private static final String selectSQLSnippet = "targetProgramTitle, targetProgramDescription, enableSplashPage, targetWelcomeTitle, " +
                                                    "targetWelcomeDescription, effectiveFromDate, effectiveToDate, type, spCachingType, " +
                                                    "targetColorScheme, targetTextColor, defaultBackgroundImageType, programRevisionNumber, " +
                                                    "OIR_ProgramRevisionNumber, isRental, welcomeImageID, welcomeGuideID, overrideTabBarID, isRestrictedProgram, " +
                                                    "accessCodePromptText, accessCode, eventType, eventLatitude, eventLongitude, eventActiveZoneRadius, eventWiFiSSID, " +
                                                    "eventScheduleData, refreshedByCS, customBackgroundImageID, customTitleBackgroundImageID, " +
                                                    "SuppressTitleSubtitleText, DoNotChangeList, IsEventInProgress, ShowNonEventIfGPSNotAvail, " +
                                                    "LeagueSDID, HomeTeamSDID, WatermarkImageID, GuideBackgroundImageID, SplashImageID, " +
                                                    "GPSAccuracyInMeters, TargetMenuStyle, IsParentProgram, PlayerCustomField1Label, PlayerCustomField2Label, " +
                                                    "PlayerCustomField3Label, PlayerCustomField4Label, SortOrder, ShortName, TargetProgramSelectionTitle, " +
                                                    "TargetProgramSelectionDescription, IsBackButtonTextBack, PromptForFavorite, IsFavorite, " +
                                                    "SortProgramsByName, Tags, StartUpInLastProgram, " +
                                                    "token1Name, token1Value, token2Name, token2Value, token3Name, token3Value, token4Name, token4Value, WelcomeImageFillsPage";
    
    // PK, organization ID and all selected columns
    private static final String insertSQLSnippet = "(" + primaryKeyColumnName + ", " + "organizationID, " + selectSQLSnippet + ") values(?,?,?,?,?,?,?,?,?,?,  " +
                                                    "?,?,?,?,?,?,?,?,?,?, " +
                                                    "?,?,?,?,?,?,?,?,?,?, " +
                                                    "?,?,?,?,?,?,?,?,?,?, " +
                                                    "?,?,?,?,?,?,?,?,?,?, " +
                                                    "?,?,?,?,?,?,?,?,?,?,  " +
                                                    "?,?,?,?,?,?,? )";
    
    /**
     * Same 65 columns in the same order as selectSQLSnippet, each as a placeholder assignment, so
     * one bindColumns sequence serves both insert and update; the key and organization ID are not
     * among these assignments.
     */
    private static final String updateSQLSnippet = "targetProgramTitle=?, targetProgramDescription=?, enableSplashPage=?, targetWelcomeTitle=?, targetWelcomeDescription=?, effectiveFromDate=?, effectiveToDate=?, type=?, spCachingType=?, " +
                                                    "targetColorScheme=?, targetTextColor=?, defaultBackgroundImageType=?, programRevisionNumber=?, " +
                                                    " OIR_ProgramRevisionNumber=?, isRental=?, welcomeImageID=?, welcomeGuideID=?, " +
                                                    "overrideTabBarID=?, isRestrictedProgram=?, accessCodePromptText=?, accessCode=?, eventType=?, " +
                                                    "eventLatitude=?, eventLongitude=?, eventActiveZoneRadius=?, eventWiFiSSID=?, eventScheduleData=?, " +
                                                    "refreshedByCS=?, customBackgroundImageID=?, customTitleBackgroundImageID=?, " +
                                                    " SuppressTitleSubtitleText=?, DoNotChangeList=?, IsEventInProgress=?, ShowNonEventIfGPSNotAvail=?, " +
                                                    " LeagueSDID=?, HomeTeamSDID=?, WatermarkImageID=?, GuideBackgroundImageID=?, " +
                                                    "SplashImageID=?, GPSAccuracyInMeters=?, TargetMenuStyle=?, " +
                                                    "IsParentProgram=?, PlayerCustomField1Label=?, PlayerCustomField2Label=?, " +
                                                    "PlayerCustomField3Label=?, PlayerCustomField4Label=?, " +
                                                    "SortOrder=?, ShortName=?, TargetProgramSelectionTitle=?, " +
                                                    "TargetProgramSelectionDescription=?, IsBackButtonTextBack=?, PromptForFavorite=?, IsFavorite=?, " +
                                                    "SortProgramsByName=?, Tags=?, StartUpInLastProgram=?, " +
                                                    "token1Name=?, token1Value=?, token2Name=?, token2Value=?, " +
                                                    "token3Name=?, token3Value=?, token4Name=?, token4Value=?, " +
                                                    "WelcomeImageFillsPage=?";
     
	/**
	 * Registers the SQL pieces with the base class once per instance.
	 */
	public ProgramTable(Context context)
	{
	    super(context);
	    // The organization ID is read from the application settings singleton here, so an instance
	    // keeps the value it got at construction; the two menu tables pass 0 instead.
	    super.initPreparedStatementInfo(
            CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
            tableName,
            primaryKeyColumnName,
            selectSQLSnippet,
            insertSQLSnippet,
            updateSQLSnippet
    	);
	}
	
	/**
	 * Returns true when the insert gives a non-negative result or, failing that, the update
	 * changes at least one row. Because || short-circuits, the update runs only after a negative
	 * insert result; e.g. an insert result of -1 leads to an update by programID, and if that
	 * update reports 0 rows the merge returns false.
	 */
	public boolean mergeRow(CProgram programParm)
    {
        return (insertRow(programParm) >= 0 || updateRow(programParm)>0);
    }
	
	/**
	 * Returns the base insert result unchanged; mergeRow reads a negative value as failure.
	 */
	public long insertRow(final CProgram programParm)
	{
		// Must be set before the base call, since bindColumns reads it during that call.
		this.program = programParm;
		// The key goes through the inherited field because bindColumns fills only the 65 data
		// columns, not the key or organization ID.
		super.primaryKeyID = this.program.programID;
		return super.insertRow(this);  // this will call the bindColumns()
	}

    /**
     * Returns the base update's row count, which mergeRow tests for greater than zero; the key is
     * an argument here, so primaryKeyID is not set as in insertRow.
     */
    public int updateRow(final CProgram programParm)
    {
        this.program = programParm;
        return super.updateRowByPKID(this,this.program.programID);  // this will call the bindColumns()
    }
	
	/**
	 * Binds the 65 program fields one placeholder each, starting at colIndex, and returns the
	 * index just past the last. For example, a start of 3 fills 3 through 67 and returns 68, which
	 * matches the 67 insert placeholders once the key and organization ID take 1 and 2. Each line
	 * must keep snippet order and use the helper that suits the column's type.
	 */
	@Override
        public int bindColumns(final SQLiteStatement stmt, int colIndex)
	{
		super.bindString(colIndex++, stmt, this.program.targetProgramTitle);
		super.bindString(colIndex++, stmt, this.program.targetProgramDescription);
		super.bindBoolean(colIndex++, stmt, this.program.enableSplashPage);
		super.bindString(colIndex++, stmt, this.program.targetWelcomeTitle);
		super.bindString(colIndex++, stmt, this.program.targetWelcomeDescription);
		super.bindString(colIndex++, stmt, this.program.effectiveFromDate);
		super.bindString(colIndex++, stmt, this.program.effectiveToDate);
		// Column type is filled from programType and spCachingType from cachingType; names differ,
		// so only position ties field to column.
		super.bindInt(colIndex++, stmt, this.program.programType);
		super.bindInt(colIndex++, stmt, this.program.cachingType);
		super.bindString(colIndex++, stmt, this.program.targetColorScheme);
		super.bindString(colIndex++, stmt, this.program.targetTextColor);
		super.bindInt(colIndex++, stmt, this.program.defaultBackgroundImageType);
		super.bindLong(colIndex++, stmt,  this.program.programRevisionNumber);
		super.bindLong(colIndex++, stmt,  this.program.oirProgramRevisionNumber);
		super.bindBoolean(colIndex++, stmt, this.program.isRental);
		super.bindID(colIndex++, stmt,  this.program.welcomeImageID);
		super.bindID(colIndex++, stmt, this.program.welcomeGuideID);
		super.bindID(colIndex++, stmt,  this.program.overrideTabBarID);
		super.bindBoolean(colIndex++, stmt, this.program.isRestrictedProgram);
		super.bindString(colIndex++, stmt,  this.program.accessCodePromptText);
		super.bindString(colIndex++, stmt,  this.program.accessCode);
		super.bindInt(colIndex++, stmt,  this.program.eventType);
		super.bindDouble(colIndex++, stmt,  this.program.eventLatitude);
		super.bindDouble(colIndex++, stmt,  this.program.eventLongitude);
		// The eventActiveZoneRadius column is filled from eventAZR.
		super.bindInt(colIndex++, stmt,  this.program.eventAZR);
		super.bindString(colIndex++, stmt,  this.program.eventWiFiSSID);
		super.bindString(colIndex++, stmt,  this.program.eventScheduleData);
		super.bindBoolean(colIndex++, stmt, this.program.refreshedByCS);
		super.bindID(colIndex++, stmt,  this.program.customBackgroundImageID);
		super.bindID(colIndex++, stmt,  this.program.customTitleBackgroundImageID);
		super.bindBoolean(colIndex++, stmt, this.program.suppressTitleSubtitleText);
		super.bindString(colIndex++, stmt,  this.program.doNotChangeList);
		super.bindBoolean(colIndex++, stmt, this.program.isEventInProgress);
		super.bindBoolean(colIndex++, stmt, this.program.showNonEventIfGPSNotAvail);
		super.bindString(colIndex++, stmt,  this.program.leagueSDID);
		super.bindString(colIndex++, stmt,  this.program.homeTeamSDID);
		super.bindID(colIndex++, stmt,  this.program.watermarkImageID);
		super.bindID(colIndex++, stmt,  this.program.guideBackgroundImageID);
		super.bindID(colIndex++, stmt,  this.program.splashImageID);
		super.bindInt(colIndex++, stmt,  this.program.gpsAccuracyInMeters);
		super.bindInt(colIndex++, stmt,  this.program.targetMenuStyle);
		super.bindBoolean(colIndex++, stmt, this.program.isParentProgram);
		super.bindString(colIndex++, stmt,  this.program.playerCustomField1Label);
		super.bindString(colIndex++, stmt,  this.program.playerCustomField2Label);
		super.bindString(colIndex++, stmt,  this.program.playerCustomField3Label);
		super.bindString(colIndex++, stmt,  this.program.playerCustomField4Label);
		super.bindInt(colIndex++, stmt,  this.program.sortOrder);
		super.bindString(colIndex++, stmt,  this.program.shortName); 
		super.bindString(colIndex++, stmt,  this.program.targetProgramSelectionTitle);
		super.bindString(colIndex++, stmt,  this.program.targetProgramSelectionDescription);
		super.bindBoolean(colIndex++, stmt, this.program.isBackButtonTextBack);
		super.bindBoolean(colIndex++, stmt, this.program.promptForFavorite);
        super.bindBoolean(colIndex++, stmt, this.program.isFavorite);
        super.bindBoolean(colIndex++, stmt, this.program.sortProgramsByName);   
        super.bindString(colIndex++, stmt,  this.program.tags);
        super.bindBoolean(colIndex++, stmt, this.program.startUpInLastProgram);
		super.bindString(colIndex++, stmt,  this.program.token1Name);
		super.bindString(colIndex++, stmt,  this.program.token1Value);
		super.bindString(colIndex++, stmt,  this.program.token2Name);
		super.bindString(colIndex++, stmt,  this.program.token2Value);
		super.bindString(colIndex++, stmt,  this.program.token3Name);
		super.bindString(colIndex++, stmt,  this.program.token3Value);
		super.bindString(colIndex++, stmt,  this.program.token4Name);
		super.bindString(colIndex++, stmt,  this.program.token4Value);
		// Last bind, matching WelcomeImageFillsPage, the final entry in all three snippets.
		super.bindBoolean(colIndex++, stmt, this.program.welcomeImageFillsPage);
		
		return colIndex;  // next unbound column index
	}
	
}
