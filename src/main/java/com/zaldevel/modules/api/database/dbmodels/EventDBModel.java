/*
 * Maps one event to the event table and, while building it from JSON, hands each of its showings
 * to the module's ApiManager. The JSON constructor first copies the scalar fields. It then parses
 * the stored showings string as a JSON array and calls createTableShowingEvent for each entry that
 * has a start_date_time. The first entry also supplies dateFirst and the split year, month and day
 * columns. The enum maps constants to column name strings.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "event")
public class EventDBModel {

    @DatabaseField(id = true)
    public String event_uid;

    @DatabaseField
    public String title;

    @DatabaseField
    public String description;

    @DatabaseField
    public String cover_image_url;

    @DatabaseField
    public String header_image_url;

    @DatabaseField
    public boolean tbd;

    @DatabaseField
    public String live_stream_url;

    /**
     * Raw JSON text of the event_showings array; the constructor parses this text again to walk
     * each showing.
     */
    @DatabaseField
    public String showings;

    @DatabaseField
    public String dateFirst;

    /**
     * Year, month and day of the first showing's parsed date, formatted without zero padding, so
     * March appears as "3" rather than "03".
     */
    @DatabaseField
    public String eventTimeYear;

    @DatabaseField
    public String eventTimeMonth;

    @DatabaseField
    public String eventTimeDate;

    public EventDBModel() {
        super();
    }

    /**
     * Scalar fields come straight from the JSON, while both image URLs are resolved by AppUtils
     * from the nested cover_image and header_image objects.
     */
    public EventDBModel(Context context, JSONObject event, String leagueID) {
        if (event != null) {
            this.event_uid = event.optString("uid");
            this.title = event.optString("name");
            this.description = event.optString("description");
            this.cover_image_url = AppUtils.parseAndGetCMSImageFromJSONObject(event.optJSONObject("cover_image"));
            this.header_image_url = AppUtils.parseAndGetCMSImageFromJSONObject(event.optJSONObject("header_image"));
            this.tbd = event.optBoolean("tbd");
            this.live_stream_url = event.optString("live_stream_url");
            this.showings = event.optString("event_showings");
        }

        // Fetched once before the loop because every showing is passed to it inside the loop.
        ApiManager apiManager = ModuleManager.getInstance(context).getApiManager();
        // Parses the string returned by AppUtils.getUTCTime. No zone is set, so the quoted Z is
        // matched as plain text and the default time zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        try {
            Date eventDate = null;
            // A malformed showings string throws JSONException here, which is caught at the end
            // and leaves every date field unset.
            JSONArray showingJsonArray = new JSONArray(showings);
            for (int i = 0; i < showingJsonArray.length(); i++) {
                try {

                    // getString throws when start_date_time is missing. That exception is caught
                    // below, so this showing is skipped and the loop moves on to the next entry.
                    String dateTime = showingJsonArray.getJSONObject(i).getString("start_date_time");
                    // Key is the event uid with the loop index appended, for example uid "ev" at
                    // index 2 gives "ev2", so each showing of one event gets a distinct key.
                    apiManager.createTableShowingEvent(event_uid + i, event_uid, dateTime);

                    // Blank times are still handed on above but are not parsed, so eventDate keeps
                    // whatever value it already had.
                    if (dateTime != null && dateTime.trim().length() > 0)
                        eventDate = sdf.parse(AppUtils.getUTCTime(dateTime));
                } catch (ParseException e) {
                    // Failures for a single showing are only logged, so the remaining showings are
                    // still processed.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // start_date_time is read again outside the inner try. If the first showing lacks
                // it, dateFirst stays null and the loop continues.
                if (i == 0) {
                    dateFirst = showingJsonArray.getJSONObject(i).optString("start_date_time", null);
                    // No zero padding: day 7 of month 3 formats as year-3-7, which the split below
                    // turns into three parts.
                    SimpleDateFormat dateForHomeBroadCast = new SimpleDateFormat("yyyy-M-d");
                    // Null when the first showing had no parseable time, which leaves the year,
                    // month and day columns unset.
                    if (eventDate != null) {
                        String easternTimeYearMonthAndDay = dateForHomeBroadCast.format(eventDate);
                        if (easternTimeYearMonthAndDay != null && easternTimeYearMonthAndDay.contains("-")) {
                            String[] timeYearMonthAndDay = easternTimeYearMonthAndDay.split("-");
                            if (timeYearMonthAndDay.length > 2) {
                                eventTimeYear = timeYearMonthAndDay[0];
                                eventTimeMonth = timeYearMonthAndDay[1];
                                eventTimeDate = timeYearMonthAndDay[2];
                                if (eventTimeDate != null && eventTimeDate.startsWith("0")) {
                                    eventTimeDate = eventTimeDate.replace("0", "");
                                }
                            }
                        }
                    }
                }

            }
        } catch (JSONException e) {
            // Only a JSONException from building or indexing the array lands here; any fields
            // already set are kept.
            e.printStackTrace();
        }
    }

    /**
     * Constants give column name strings, and toString returns the same string as getValue.
     */
    public enum Event {

        EventUid("event_uid"),
        Title("title"),
        Description("description"),
        CoverImageURL("cover_image_url"),
        HeaderImageURL("header_image_url"),
        TBD("tbd"),
        LiveStreamURL("live_stream_url"),
        Showings("showings"),
        eventTimeDate("eventTimeDate"),
        eventTimeYear("eventTimeYear"),
        dateFirst("dateFirst"),
        eventTimeMonth("eventTimeMonth");

        private String name;

        Event(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        public String toString() {
            return this.getValue();
        }
    }
}
