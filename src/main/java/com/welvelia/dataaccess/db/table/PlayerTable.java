/*
 * Writes player records to CMTEAM_PLAYER through the prepared-statement support in DatabaseHelper.
 * The constructor registers the table, key column and column snippets with the organization from
 * app settings. insertRow and updateRow keep the record in a field and pass this instance to the
 * helper, which fills values through bindColumns reading that field. mergeRow is an insert that
 * falls back to an update by PlayerID.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CPlayer;

public class PlayerTable extends DatabaseHelper implements PrepStmtSupport {
	/**
	 * Shared between the write methods and bindColumns, which binds whatever record was set last.
	 */
	private CPlayer player;
		
	private static final String tableName = "CMTEAM_PLAYER";
	private static final String primaryKeyColumnName = "PlayerID";
	
	private static final String selectSQLSnippet = "LastName, FirstName, PlayerNumber,"
		+ " ThumbnailImageFN, BirthDate, JoinedTeamDate,"
		+ " Hometown, College, PositionCategory,"
		+ " Position, BlogURL, StatsURL,"
		+ " Tags, OtherInfo, Weight,"
		+ " Height, GuideID, CustomField1,"
		+ " CustomField2, CustomField3, CustomField4,"
		+ " CustomButtonImageFN";
	
	/**
	 * There are 24 placeholders: PlayerID and organizationID, then 22 columns in the order
	 * bindColumns binds them.
	 */
	private static final String insertSQLSnippet = "(PlayerID, organizationID, LastName, FirstName," 
		+ " PlayerNumber, ThumbnailImageFN, BirthDate,"
		+ " JoinedTeamDate, Hometown, College,"
		+ " PositionCategory, Position, BlogURL," 
		+ " StatsURL, Tags, OtherInfo," 
		+ " Weight, Height, GuideID," 
		+ " CustomField1, CustomField2, CustomField3, CustomField4, CustomButtonImageFN) values("
		+ "?,?,?,?,?,?,?,?,?,?,"
		+ " ?,?,?,?,?,?,?,?,?,?,"
		+ " ?,?,?,?"
		+ " )";
	
	/**
	 * Same 22 columns and order as the select snippet, so the one bindColumns serves both insert
	 * and update.
	 */
	private static final String updateSQLSnippet = "LastName=?, FirstName=?, PlayerNumber=?," 
		+ " ThumbnailImageFN=?, BirthDate=?, JoinedTeamDate=?," 
		+ " Hometown=?, College=?, PositionCategory=?,"
		+ " Position=?, BlogURL=?, StatsURL=?,"
		+ " Tags=?, otherInfo=?, Weight=?,"
		+ " Height=?, GuideID=?, CustomField1=?,"
		+ " CustomField2=?, CustomField3=?, CustomField4=?,"
		+ " CustomButtonImageFN=?";
	
	public PlayerTable(Context myContext) {
		super(myContext);
		
		initPreparedStatementInfo(
			CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
			tableName,
			primaryKeyColumnName,
			selectSQLSnippet,
			insertSQLSnippet,
			updateSQLSnippet);
	}

	public boolean mergeRow(CPlayer p) {
		// A negative insert result hands the outcome to the update by key, which must change at
		// least one row for true.
		return insertRow(p) >= 0 ? true : updateRow(p) > 0;
	}

	public long insertRow(CPlayer p) {
		this.player = p;
		// The key is placed in the inherited field for the insert; updateRow passes it to the
		// helper directly instead.
		this.primaryKeyID = this.player.playerID;
		
		return super.insertRow(this);
	}
	
	public int updateRow(CPlayer p) {
		this.player = p;
		
		return super.updateRowByPKID(this, this.player.playerID);
	}
	
	/**
	 * Binds 22 values and returns the next free position, so 3 in gives 25 out. Only guideID is
	 * bound as an ID; all other fields, including weight and height, are bound as strings.
	 */
	public int bindColumns(final SQLiteStatement stmt, int startingPos) {
		super.bindString(startingPos++, stmt, this.player.lastName);
		super.bindString(startingPos++, stmt, this.player.firstName);
		super.bindString(startingPos++, stmt, this.player.playerNumber);
		super.bindString(startingPos++, stmt, this.player.thumbnailImageFN);
		super.bindString(startingPos++, stmt, this.player.birthDate);
		super.bindString(startingPos++, stmt, this.player.joinedTeamDate);
		super.bindString(startingPos++, stmt, this.player.homeTown);
		super.bindString(startingPos++, stmt, this.player.college);
		super.bindString(startingPos++, stmt, this.player.positionCategory);
		super.bindString(startingPos++, stmt, this.player.position);
		super.bindString(startingPos++, stmt, this.player.blogURL);
		super.bindString(startingPos++, stmt, this.player.statsURL);
		super.bindString(startingPos++, stmt, this.player.tags);
		super.bindString(startingPos++, stmt, this.player.otherInfo);
		super.bindString(startingPos++, stmt, this.player.weight);
		super.bindString(startingPos++, stmt, this.player.height);
		super.bindID(startingPos++, stmt, this.player.guideID);
		super.bindString(startingPos++, stmt, this.player.customField1);
		super.bindString(startingPos++, stmt, this.player.customField2);
		super.bindString(startingPos++, stmt, this.player.customField3);
		super.bindString(startingPos++, stmt, this.player.customField4);
		super.bindString(startingPos++, stmt, this.player.customButtonImageFN);
		
		return startingPos;
	}
}
