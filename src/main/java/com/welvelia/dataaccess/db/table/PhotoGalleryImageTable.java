/*
 * Stores photo gallery image records in CM_PHOTOGALLERYIMAGE through the prepared statements of
 * DatabaseHelper. The record passed to insertRow or updateRow is kept in a field that bindColumns
 * reads when filling the statement. mergeRow combines the two into an insert-or-update keyed on
 * PhotoGalleryImageID.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CPhotoGalleryImage;

public class PhotoGalleryImageTable extends DatabaseHelper implements PrepStmtSupport {
	private CPhotoGalleryImage photoGalleryImage;
		
	private static final String tableName = "CM_PHOTOGALLERYIMAGE";
	private static final String primaryKeyColumnName = "PhotoGalleryImageID";
	
	private static final String selectSQLSnippet = "GPMenuItemID, GuideID, DatePosted,"
		+ " ImageFN, Caption, TargetSequence";
	
	/**
	 * Eight placeholders: the key and organization ID, then the six columns bound in bindColumns.
	 */
	private static final String insertSQLSnippet = "(PhotoGalleryImageID, organizationID, GPMenuItemID," 
		+ " GuideID, DatePosted, ImageFN," 
		+ " Caption, TargetSequence) values("
		+ "?,?,?,?,?,?,?,?)";
		
	private static final String updateSQLSnippet = "GPMenuItemID=?, GuideID=?, DatePosted=?,"
		+ " ImageFN=?, Caption=?, TargetSequence=?";
	
	public PhotoGalleryImageTable(Context myContext) {
		super(myContext);
		
		initPreparedStatementInfo(
				CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
				tableName,
				primaryKeyColumnName,
				selectSQLSnippet,
				insertSQLSnippet,
				updateSQLSnippet);
	}
	
	public boolean mergeRow(CPhotoGalleryImage pgi) {
		// Falls back to the update only when the insert result is negative, and then succeeds only
		// if a row changed.
		return insertRow(pgi) >= 0 ? true : updateRow(pgi) > 0;
	}

	public long insertRow(CPhotoGalleryImage pgi) {
		this.photoGalleryImage = pgi;
		this.primaryKeyID = this.photoGalleryImage.photoGalleryImageID;
		
		return super.insertRow(this);
	}
	
	public int updateRow(CPhotoGalleryImage pgi) {
		this.photoGalleryImage = pgi;
		
		return super.updateRowByPKID(this, this.photoGalleryImage.photoGalleryImageID);
	}
	
	/**
	 * Binds six values and returns startingPos plus six. The two ID fields go through bindID, and
	 * the rest are bound as strings and one int.
	 */
	public int bindColumns(final SQLiteStatement stmt, int startingPos) {
		super.bindID(startingPos++, stmt, this.photoGalleryImage.gpMenuItemID);
		super.bindID(startingPos++, stmt, this.photoGalleryImage.guideID);
		super.bindString(startingPos++, stmt, this.photoGalleryImage.datePosted);
		super.bindString(startingPos++, stmt, this.photoGalleryImage.imageFN);
		super.bindString(startingPos++, stmt, this.photoGalleryImage.caption);
		super.bindInt(startingPos++, stmt, this.photoGalleryImage.targetSequence);
		
		return startingPos;
	}
}
