/*
 * Writes image rows into CM_IMAGE for the organization from the application settings. The image
 * object is stored in a field before each insert or update, and the helper calls back bindColumns
 * to bind FileName, IsImageDataLocal and LocalImageData. mergeRow inserts first and updates by
 * imageID if the insert result is negative.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CImage;

public class ImageTable extends DatabaseHelper implements PrepStmtSupport {
	private CImage image;
	
	
	private static final String tableName = "CM_IMAGE";
	private static final String primaryKeyColumnName = "ImageID";
	private static final String selectSQLSnippet = "FileName, IsImageDataLocal, LocalImageData";
	
	/**
	 * There are five placeholders: ImageID and organizationID, then the three columns bound below.
	 */
	private static final String insertSQLSnippet = "(ImageID, organizationID, FileName,"
						+ " IsImageDataLocal, LocalImageData) values(?,?,?,?,?)";

	private static final String updateSQLSnippet = "FileName=?, IsImageDataLocal=?, LocalImageData=?";

	public ImageTable(Context context) {
		super(context);
		super.initPreparedStatementInfo(CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
								  		ImageTable.tableName, 
								  		ImageTable.primaryKeyColumnName, 
								  		ImageTable.selectSQLSnippet, 
								  		ImageTable.insertSQLSnippet,
								  		ImageTable.updateSQLSnippet);
	}

	/**
	 * Returns true on an insert result of 0 or more, or otherwise on an update that changed at
	 * least one row.
	 */
	public boolean mergeRow(Object rowObject) {
		if (insertRow(rowObject) >= 0)
			return true;
		else
			return updateRow(rowObject) > 0;
	}

	public long insertRow(Object rowObject) {
		// The cast fails with a ClassCastException for anything other than a CImage.
		this.image = (CImage) rowObject;
		
	    this.primaryKeyID = image.imageID;
		 		 
		return super.insertRow(this);
	}

	public int updateRow(Object rowObject) {
		this.image = (CImage) rowObject;
		
		return super.updateRowByPKID(this, image.imageID);
	}
	
	@Override
	public int bindColumns(SQLiteStatement stmt, int colIdx)
	{
		//Order is critical
		super.bindString(colIdx++, stmt, image.fileName);
		super.bindBoolean(colIdx++, stmt, image.isImageDataLocal);
		// The local image data is bound as a string, like the file name.
		super.bindString(colIdx++, stmt, image.localImageData);
		return colIdx;
	}
}
