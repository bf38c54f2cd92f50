/*
 * Maps participant records to rows of CT_LIVEPARTICIPANT. The constructor registers the table, key
 * and column snippets with DatabaseHelper. insertRow and updateRow store the record and pass this
 * instance to the helper, and bindColumns fills the statement from the stored record. mergeRow
 * tries an insert and falls back to an update by ParticipantID.
 */
package com.welvelia.dataaccess.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CParticipant;

public class ParticipantTable extends DatabaseHelper implements PrepStmtSupport {
	/**
	 * Set by insertRow and updateRow and read only by bindColumns, so it must refer to the record
	 * being written when the helper binds.
	 */
	private CParticipant participant;
		
	private static final String tableName = "CT_LIVEPARTICIPANT";
	private static final String primaryKeyColumnName = "ParticipantID";
	
	private static final String selectSQLSnippet = "LastName, FirstName, Company, Title,"
		+ " PhoneNumber, EmailAddress, Type, IsParticipantAtEvent,"
		+ " IsParticipantInfoPrivate, PrivateActivities, RevisionNumber, NotIncludedInAllParticipants";
	
	/**
	 * There are 14 placeholders: ParticipantID and OrganizationID first, then the 12 columns bound
	 * in bindColumns, in the same order.
	 */
	private static final String insertSQLSnippet = "(ParticipantID, OrganizationID, LastName,"
		+ " FirstName, Company, Title,"
		+ " PhoneNumber, EmailAddress, Type,"
		+ " IsParticipantAtEvent, IsParticipantInfoPrivate, PrivateActivities,"
		+ " RevisionNumber, NotIncludedInAllParticipants) values("
		+ "?,?,?,?,?,?,?,?,?,?,"
		+ " ?,?,?,?)";
	
	private static final String updateSQLSnippet = "LastName=?, FirstName=?, Company=?, Title=?,"
		+ " PhoneNumber=?, EmailAddress=?, Type=?,"
		+ " IsParticipantAtEvent=?, IsParticipantInfoPrivate=?, PrivateActivities=?,"
		+ " RevisionNumber=?, NotIncludedInAllParticipants=?";
	
	public ParticipantTable(Context myContext) {
		super(myContext);
		
		initPreparedStatementInfo(
			CApplicationData.getInstance().appSettings.getOrganizationIDAsLong(),
			tableName,
			primaryKeyColumnName,
			selectSQLSnippet,
			insertSQLSnippet,
			updateSQLSnippet);
	}

	public boolean mergeRow(CParticipant p) {
		// An insert result below zero triggers an update; the merge reports true only if that
		// update touched at least one row.
		return insertRow(p) >= 0 ? true : updateRow(p) > 0;
	}

	public long insertRow(CParticipant p) {
		this.participant = p;
		this.primaryKeyID = this.participant.participantID;
		
		return super.insertRow(this);
	}
	
	public int updateRow(CParticipant p) {
		this.participant = p;
		
		return super.updateRowByPKID(this, this.participant.participantID);
	}
	
	/**
	 * Binds 12 values from startingPos on and returns the next position, so 3 in gives 15 out; the
	 * order must follow the select and update snippets.
	 */
	public int bindColumns(final SQLiteStatement stmt, int startingPos) {
		super.bindString(startingPos++, stmt, this.participant.lastName);
		super.bindString(startingPos++, stmt, this.participant.firstName);
		super.bindString(startingPos++, stmt, this.participant.company);
		super.bindString(startingPos++, stmt, this.participant.title);
		super.bindString(startingPos++, stmt, this.participant.phoneNumber);
		super.bindString(startingPos++, stmt, this.participant.emailAddress);
		super.bindInt(startingPos++, stmt, this.participant.type);
		super.bindBoolean(startingPos++, stmt, this.participant.isParticipantAtEvent);
		super.bindBoolean(startingPos++, stmt, this.participant.isParticipantInfoPrivate);
		super.bindString(startingPos++, stmt, this.participant.privateActivities);
		super.bindInt(startingPos++, stmt, this.participant.revisionNumber);
		super.bindBoolean(startingPos++, stmt, this.participant.notIncludedInAllParticipants);
		
		return startingPos;
	}
}
