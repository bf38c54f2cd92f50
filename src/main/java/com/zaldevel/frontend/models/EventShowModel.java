/*
 * Copies a start time, a ticket link and an event id out of a JSON object into read-only fields. A
 * null object leaves all three null, while a missing key yields an empty string through optString.
 */
package com.zaldevel.frontend.models;

import org.json.JSONObject;

public class EventShowModel {
    private String startDateTime;
    private String ticketUrl;
    private String tmEventId;


    public EventShowModel(JSONObject data) {

        if (data != null) {
            this.startDateTime = data.optString("start_date_time");
            this.ticketUrl = data.optString("ticket_url");
            this.tmEventId = data.optString("tm_event_id");
        }
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public String getTmEventId() {
        return tmEventId;
    }

}
