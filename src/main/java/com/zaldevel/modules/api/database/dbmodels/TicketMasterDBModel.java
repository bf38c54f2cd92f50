package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * TicketMaster Model
 */

@DatabaseTable(tableName = "tm_events")
public class TicketMasterDBModel {

    /**
     * Generated by the database on insert; it is null on a freshly built model, so createOrUpdate
     * inserts a new row rather than updating one with the same eventId.
     */
    @DatabaseField(generatedId = true, columnName = "_id")
    public Integer _id;
    @DatabaseField
    public String eventId;
    @DatabaseField
    public String eventDate;

    public TicketMasterDBModel() {
    }

    public TicketMasterDBModel(final Context context, final String eventId, final String eventDate) {
        // Empty or null arguments leave the field null instead of storing "".
        if (!TextUtils.isEmpty(eventId))
            this.eventId = eventId;

        if (!TextUtils.isEmpty(eventDate))
            this.eventDate = eventDate;
    }

    /**
     * Enum class of TicketMaster Events
     */
    public enum TicketMaster {

        _ID("_id"), EventId("eventId"), EventDate("eventDate");

        private String name;

        TicketMaster(String name) {
            this.name = name;
        }

        public String getValue() {
            return this.name;
        }

        @Override
        public String toString() {
            return getValue();
        }
    }
}
