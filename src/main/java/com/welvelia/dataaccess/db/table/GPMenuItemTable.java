/*
 * Writes menu item rows into the CM_GPMENUITEM table through the inherited prepared-statement
 * machinery of DatabaseHelper. The constructor registers the table name, key column and three SQL
 * column lists together with the organization ID. insertRow and updateRow store the row object in
 * a field and then hand this instance to the helper, which receives it as a PrepStmtSupport.
 * bindColumns reads that stored row to fill the shared column placeholders. mergeRow tries an
 * insert first and falls back to an update.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGPMenuItem;

public class GPMenuItemTable extends DatabaseHelper implements PrepStmtSupport {
	/**
	 * Row currently being written. bindColumns reads whichever object was stored here last, so
	 * every write path must assign it before calling into the helper.
	 */
	private CGPMenuItem gpMenuItem;
	
	
	
	private static final String tableName = "CM_GPMENUITEM";
	private static final String primaryKeyColumnName = "GPMenuItemID";
	/**
	 * The read list has 34 columns: the 33 columns written by bindColumns plus LastReloadDateTime,
	 * which neither insert nor update sets here.
	 */
	private static final String selectSQLSnippet = "TargetTitle, TargetDescription, ThumbnailImageFN," +
												   " Type, SubType, URL, useEmbeddedBrowser," +
												   " latitude, longitude, mapSpan, List, EffectiveFromDate," +
                                                   " EffectiveToDate, GuideID, SurveyID, EventType, AudioID," +
                                                   " MovieID, HTMLPageID, BannerID, ImageFN," +
                                                   " StartSlideShow, OnlyAllowFlickThru, IncludeDefaultSounds, LastReloadDateTime," +
                                                   " CustomTitleBackgroundImageFN, SuppressTitleSubtitleText, ButtonBackgroundImageFN, Color, " +
													"IntroPageID, PresetProgramID, RegistrationRequired, ObjectID, backgroundImageFN";
	
	/**
	 * There are 35 placeholders: GPMenuItemID and OrganizationID come first, then the 33 columns
	 * in bindColumns order. This method binds only those 33, so it does not fill the first two
	 * positions.
	 */
	private static final String insertSQLSnippet = "(GPMenuItemID, OrganizationID, TargetTitle, TargetDescription, ThumbnailImageFN," +
												   " Type, SubType, URL, useEmbeddedBrowser, latitude, longitude, mapSpan," +
												   " List, EffectiveFromDate, EffectiveToDate, GuideID, SurveyID," +
												   " EventType, AudioID, MovieID, HTMLPageID, BannerID," +
                                                   "  ImageFN, StartSlideShow, OnlyAllowFlickThru, IncludeDefaultSounds, CustomTitleBackgroundImageFN," +
                                                   " SuppressTitleSubtitleText, ButtonBackgroundImageFN, " +
												   " Color, IntroPageID, presetProgramID, RegistrationRequired, ObjectID, BackgroundImageFN) values(?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?,?,?,?,?,  ?,?,?,?,?)";

	/**
	 * There are 33 assignments in exactly the order bindColumns binds them. Adding a column means
	 * editing this list, the insert list and bindColumns together.
	 */
	private static final String updateSQLSnippet = "TargetTitle=?, TargetDescription=?, ThumbnailImageFN=?," +
	   " Type=?, SubType=?, URL=?, useEmbeddedBrowser=?, latitude=?, longitude=?, mapSpan=?," +
	   " List=?, EffectiveFromDate=?, EffectiveToDate=?, GuideID=?, SurveyID=?," +
	   " EventType=?, AudioID=?, MovieID=?, HTMLPageID=?, BannerID=?," +
       " ImageFN=?, StartSlideShow=?, OnlyAllowFlickThru=?, IncludeDefaultSounds=?, CustomTitleBackgroundImageFN=?," +
       " SuppressTitleSubtitleText=?, ButtonBackgroundImageFN=?," +
	   " Color=?, IntroPageID=?, PresetProgramID=?, RegistrationRequired=?, ObjectID=?, backgroundImageFN=?";

	public GPMenuItemTable(Context context) {
		super(context);
		// The organization ID is read from the application settings once, at construction. Rows
		// written later through this instance use that value even if the settings change.
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
								  		tableName, 
								  		primaryKeyColumnName, 
								  		selectSQLSnippet, 
								  		insertSQLSnippet,
								  		updateSQLSnippet);
	}

	/**
	 * An insert result of 0 or more counts as success. A negative result falls back to an update
	 * by the same menuItemID. That update returns true only if it changed at least one row, so a
	 * negative insert followed by 0 updated rows gives false.
	 */
	public boolean mergeRow(Object rowObject) {
		if (insertRow(rowObject) >= 0)
			return true;
		else
			return updateRow(rowObject) > 0;
	}

	public long insertRow(Object rowObject) {
		this.gpMenuItem = (CGPMenuItem) rowObject;
		
	    // The key is kept in the inherited primaryKeyID field, apart from the bound columns,
	    // because bindColumns never binds GPMenuItemID.
	    this.primaryKeyID = gpMenuItem.menuItemID;
		 		 
		// Passing this instance lets the helper call back into bindColumns for the row stored
		// above.
		return super.insertRow(this);
	}

	public int updateRow(Object rowObject) {
		this.gpMenuItem = (CGPMenuItem)rowObject;
		
		// Updates go by primary key ID alone; the organization ID is not an argument here.
		return super.updateRowByPKID(this, gpMenuItem.menuItemID);
	}
	
	/**
	 * Binds the 33 non-key columns starting at colIdx and returns the next free position. If
	 * colIdx starts at 3 after the key and organization ID, it returns 36. That value is only
	 * meaningful if the caller goes on binding.
	 */
	@Override
	public int bindColumns(SQLiteStatement stmt, int colIdx)
	{
		//Order is critical
		super.bindString(colIdx++, stmt, gpMenuItem.targetTitle);
		super.bindString(colIdx++, stmt, gpMenuItem.targetDescription);
		super.bindString(colIdx++, stmt, gpMenuItem.thumbnailImageFN);
		// Type and EventType are bound as ints, while SubType is bound as a string.
		super.bindInt(colIdx++, stmt, gpMenuItem.type);
		super.bindString(colIdx++, stmt, gpMenuItem.subType);
		super.bindString(colIdx++, stmt, gpMenuItem.url);
		// Boolean fields go through bindBoolean, and their stored form is left to the helper.
		super.bindBoolean(colIdx++, stmt, gpMenuItem.useEmbeddedBrowser);
		super.bindDouble(colIdx++, stmt, gpMenuItem.latitude);
		super.bindDouble(colIdx++, stmt, gpMenuItem.longitude);
		super.bindDouble(colIdx++, stmt, gpMenuItem.mapSpan);
		super.bindString(colIdx++, stmt, gpMenuItem.list);
		super.bindString(colIdx++, stmt, gpMenuItem.effectiveFromDate);
		super.bindString(colIdx++, stmt, gpMenuItem.effectiveToDate); 
		// Fields that reference other records go through bindID rather than a plain numeric bind.
		super.bindID(colIdx++, stmt, gpMenuItem.guideID);
		super.bindID(colIdx++, stmt, gpMenuItem.surveyID);
		super.bindInt(colIdx++, stmt, gpMenuItem.eventType);
		super.bindID(colIdx++, stmt, gpMenuItem.audioID);
		super.bindID(colIdx++, stmt, gpMenuItem.movieID);
		super.bindID(colIdx++, stmt, gpMenuItem.htmlPageID);
		super.bindID(colIdx++, stmt, gpMenuItem.bannerID);  
		super.bindString(colIdx++, stmt, gpMenuItem.imageFN);  
		super.bindBoolean(colIdx++, stmt, gpMenuItem.startSlideShow);  
		super.bindBoolean(colIdx++, stmt, gpMenuItem.onlyAllowFlickThru);  
		super.bindBoolean(colIdx++, stmt, gpMenuItem.includeDefaultSounds); 
		super.bindString(colIdx++, stmt, gpMenuItem.customTitleBackgroundImageFN);  
		super.bindBoolean(colIdx++, stmt, gpMenuItem.suppressTitleSubtitleText);  
		super.bindString(colIdx++, stmt, gpMenuItem.buttonBackgroundImageFN);  
		super.bindString(colIdx++, stmt, gpMenuItem.color); 
		super.bindID(colIdx++, stmt, gpMenuItem.introPageID); 
		super.bindID(colIdx++, stmt, gpMenuItem.presetProgramID); 
		super.bindBoolean(colIdx++, stmt, gpMenuItem.registrationRequired); 
		super.bindID(colIdx++, stmt, gpMenuItem.objectID);
		super.bindString(colIdx++, stmt, gpMenuItem.backgroundImageFN);
		// The returned index is one past the last placeholder this method filled.
		return colIdx;
	}


}
