/*
 * Stores the member card screen as one row. Header text, card labels and info flags go into plain
 * columns, and the points and seat preference lists are stored as serialized JSON arrays. The
 * constructor reads the screen_header and my_card objects, and member_card_info inside my_card,
 * only when each is present, so a missing section leaves its fields null or false. The Members
 * enum gives column names for the header, list and support number fields.
 */
package com.zaldevel.modules.api.database.dbmodels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "member_card")
public class MemberCardDBModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String headerLogoURL;
    @DatabaseField
    public String headerTitle;
    @DatabaseField
    public String headerTeaser;
    @DatabaseField
    public String points;
    @DatabaseField
    public String seatPreference;
    @DatabaseField
    public String callSupportNumber;

    @DatabaseField
    public String creditUnits;
    @DatabaseField
    public String arenaBucksUnitsText;
    @DatabaseField
    public String availablePoints;
    @DatabaseField
    public String claimRewardTitle;
    @DatabaseField
    public String pointsTitle;
    @DatabaseField
    public String buttonAfterTc;
    @DatabaseField
    public String show_seat_location;
    @DatabaseField
    public String pts_clickthrough_button;
    @DatabaseField
    public boolean hide_member_qrcode_text;

    //Member card info section
    @DatabaseField
    public String info;
    @DatabaseField
    public boolean hide_info_icon;
    @DatabaseField
    public String help_text;

    public MemberCardDBModel() {
    }

    public MemberCardDBModel(JSONObject memberCard) {

        // A null or empty object leaves every field unset, including _id, so the model then has a
        // null primary key.
        if (memberCard != null && memberCard.length() > 0){

            _id = memberCard.optString("uid");

            // The header fields stay null when screen_header is absent, whereas the list and
            // support fields below always get at least "".
            if (memberCard.has("screen_header") && memberCard.optJSONObject("screen_header") != null){

                JSONObject screenHeader = memberCard.optJSONObject("screen_header");

                headerLogoURL = screenHeader.optString("logo");
                headerTitle = screenHeader.optString("title");
                headerTeaser = screenHeader.optString("teaser");
            }

            // Stored as serialized JSON arrays, to be parsed back by the reader. A missing section
            // is stored as "", as the readers expect of an empty value.
            points = memberCard.optJSONArray("points") != null ? memberCard.optJSONArray("points").toString() : "";
            seatPreference = memberCard.optJSONArray("seat_preference") != null ? memberCard.optJSONArray("seat_preference").toString() : "";
            // If call_support exists but has no support_number key, optString also yields "",
            // which is the same as when call_support itself is absent.
            callSupportNumber = memberCard.optJSONObject("call_support") != null ? memberCard.optJSONObject("call_support").optString("support_number") : "";

            if (memberCard.has("my_card") && memberCard.optJSONObject("my_card") != null){

                JSONObject myCard = memberCard.optJSONObject("my_card");

                creditUnits = myCard.optString("credit_units");
                arenaBucksUnitsText = myCard.optString("arena_bucks_units_text");
                availablePoints = myCard.optString("available_points");
                claimRewardTitle = myCard.optString("claim_reward_title");
                pointsTitle = myCard.optString("points_title");
                buttonAfterTc = myCard.optString("button_after_tc");
                show_seat_location = myCard.optString("show_seat_location");
                pts_clickthrough_button = myCard.optString("pts_clickthrough_button");


                // optBoolean gives false when the key is missing or its value is not a boolean.
                hide_member_qrcode_text = myCard.optBoolean("hide_member_qrcode_text");

                // member_card_info sits inside my_card, so without my_card the info fields also
                // stay null and hide_info_icon stays false.
                if (myCard.has("member_card_info") && myCard.optJSONObject("member_card_info") != null){

                    JSONObject info = myCard.optJSONObject("member_card_info");

                    this.info = info.optString("info");
                    this.hide_info_icon = info.optBoolean("hide_info_icon");
                    this.help_text = info.optString("help_text");
                }
            }
        }
    }

    /**
     * Column-name strings equal to the Java field names of the header, points, seat preference and
     * support number columns.
     */
    public enum Members {
        HeaderLogoURL("headerLogoURL"),
        HeaderTitle("headerTitle"),
        HeaderTeaser("headerTeaser"),
        Points("points"),
        SeatPreference("seatPreference"),
        CallSupportNumber("callSupportNumber");

        private String name;

        Members(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        @Override
        public String toString() {
            return getValue();
        }
    }

}
