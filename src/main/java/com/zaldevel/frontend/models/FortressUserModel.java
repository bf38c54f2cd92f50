/*
 * Builds a member profile from one JSON object in a single constructor pass. Name and member-since
 * text come from the top level; barcode, id, seat details and balances come from the first entry
 * of "passes". An STM flag, an optional theme and info text from "stm", and a list of formatted
 * seats are also read, and each nested Balance, Theme and FormattedSeat parses its own JSON
 * fragment. Besides filling fields, the constructor stores the "stm" object's text, or an empty
 * string, in AppSettings through the given Context. With null data nothing is read or stored, and
 * every field keeps its default.
 */
package com.zaldevel.frontend.models;

import android.content.Context;
import android.text.TextUtils;

import com.zaldevel.utilities.AppSettings;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FortressUserModel implements Serializable {

    public String firstName;
    public String lastName;
    public String memberSinceStr;
    public String qrCodeString;

    public String memberId;
    public String section;
    public String row;
    public String seat;
    public String cardNumber;

    public ArrayList<Balance> balances;
    public String points;
    public String arenaBucks;

    public boolean isSTM = false;
    public Theme theme;
    public String infoStr;

    public ArrayList<FormattedSeat> formattedSeats;

    /**
     * Keys tested with has() keep a missing value as null rather than turning it into optString's
     * empty string. For example, input without "lastName" leaves lastName null.
     */
    public FortressUserModel(Context context, JSONObject data) {
        if (data != null) {

            if (data.has("firstName")) {
                this.firstName = data.optString("firstName");
            }

            if (data.has("lastName")) {
                this.lastName = data.optString("lastName");
            }
            // The label is added only when the value is present and non-empty, so an input of "X"
            // becomes "MEMBER SINCE X", while an empty string leaves memberSinceStr null.
            if (data.has("memberSince") && !TextUtils.isEmpty(data.optString("memberSince"))) {
                this.memberSinceStr = "MEMBER SINCE " + data.optString("memberSince");
            }


            JSONArray passLists = data.optJSONArray("passes");

            // Only the first element of "passes" is used, and any further passes are ignored. If
            // the array is missing or empty, qrCodeString, memberId, the seat fields and balances
            // all stay null.
            if (passLists != null && passLists.length() > 0) {
                JSONObject firstPassObject = passLists.optJSONObject(0);

                if (firstPassObject != null && firstPassObject.has("barcode")) {
                    this.qrCodeString = firstPassObject.optString("barcode");
                }

                if (firstPassObject != null && firstPassObject.has("id")) {
                    this.memberId = firstPassObject.optString("id");
                }


                if (firstPassObject != null && firstPassObject.has("section")) {
                    this.section = firstPassObject.optString("section");
                }

                if (firstPassObject != null && firstPassObject.has("row")) {
                    this.row = firstPassObject.optString("row");
                }

                if (firstPassObject != null && firstPassObject.has("seat")) {
                    this.seat = firstPassObject.optString("seat");
                }

                if (firstPassObject != null && firstPassObject.has("cardNumber")) {
                    this.cardNumber = firstPassObject.optString("cardNumber");
                }

                // Resolves to null when the first element is not a JSON object, which leaves
                // balances as an empty list.
                JSONArray balList = firstPassObject != null ? firstPassObject.optJSONArray("balances") : null;

                // Once a non-empty passes array exists, balances is always a non-null list, even
                // if it ends up empty.
                this.balances = new ArrayList<Balance>();
                if (balList != null && balList.length() > 0) {
                    for (int i = 0; i < balList.length(); i++) {
                        try {
                            // getJSONObject throws when an element is not an object. The catch
                            // below skips that element, and the loop continues with the next one.
                            JSONObject obj = balList.getJSONObject(i);
                            if (obj != null) {
                                // Each balance is checked independently against both conditions,
                                // and a later match overwrites an earlier one. If two entries have
                                // type "Currency", arenaBucks ends up holding the second one's
                                // value. Every entry is also appended to balances, whether or not
                                // it matched.
                                if (obj.optString("balanceLabel").equalsIgnoreCase("Loylaty Points"))
                                    this.points = obj.optString("balanceValue");
                                if (obj.optString("balanceType").equalsIgnoreCase("Currency"))
                                    this.arenaBucks = obj.optString("balanceValue");

                                Balance balnceModel = new Balance(obj);
                                this.balances.add(balnceModel);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            // isSTM stays false when the key is absent.
            if (data.has("isStm")) {
                this.isSTM = data.optBoolean("isStm");
            }
            // This write happens on every construction with non-null data. When "stm" is missing,
            // the stored value is overwritten with an empty string rather than left as it was.
            JSONObject stmObject = data.optJSONObject("stm");
            if (stmObject != null) {
                AppSettings.setSTMResponse(context, stmObject.toString());
            } else {
                AppSettings.setSTMResponse(context, "");
            }

            // theme is set only when "stm" contains a "theme" object, and infoStr only when "stm"
            // has an "info" key; otherwise both remain null.
            if (stmObject != null) {

                JSONObject themeObject = stmObject.optJSONObject("theme");

                if (themeObject != null) {
                    this.theme = new Theme(themeObject);
                }

                if (stmObject.has("info")) {
                    this.infoStr = stmObject.optString("info");
                }
            }


            JSONArray formattedSeatlist = data.optJSONArray("formatted_seats");

            // Unlike balances, this list is non-null whenever data is non-null, even without a
            // "formatted_seats" array.
            this.formattedSeats = new ArrayList<FormattedSeat>();
            if (formattedSeatlist != null && formattedSeatlist.length() > 0) {
                for (int i = 0; i < formattedSeatlist.length(); i++) {
                    try {
                        JSONObject obj = formattedSeatlist.getJSONObject(i);
                        if (obj != null) {
                            FormattedSeat formattedSeat = new FormattedSeat(obj);
                            this.formattedSeats.add(formattedSeat);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Being an inner (non-static) class, each FormattedSeat holds a reference to its enclosing
     * FortressUserModel and can only be created through one. The same holds for Balance and Theme.
     */
    public class FormattedSeat implements Serializable {
        /**
         * The fields start as empty strings, so a missing key leaves "" rather than null.
         */
        public String row = "";
        public String section = "";
        public String seat = "";
        public FormattedSeat(JSONObject JsonObject) {
            if (JsonObject.has("row")) {
                this.row = JsonObject.optString("row");
            }
            if (JsonObject.has("section")) {
                this.section = JsonObject.optString("section");
            }
            // The JSON key here is "seats", plural, while the field is seat.
            if (JsonObject.has("seats")) {
                this.seat = JsonObject.optString("seats");
            }
        }
    }

    public class Balance implements Serializable {
        public String balanceType;
        public String balanceLabel;
        public String balanceValue;
        public String balanceDisplay;
        public String balanceHistoryURL;
        public String balanceLastServerModified;

        /**
         * optString returns an empty string for any missing key, so none of these fields is ever
         * null after construction.
         */
        public Balance(JSONObject JsonObject) {
            this.balanceType = JsonObject.optString("balanceType");
            this.balanceLabel = JsonObject.optString("balanceLabel");
            this.balanceValue = JsonObject.optString("balanceValue");
            this.balanceDisplay = JsonObject.optString("balanceDisplay");
            this.balanceHistoryURL = JsonObject.optString("balanceHistoryURL");
            this.balanceLastServerModified = JsonObject.optString("balanceLastServerModified");
        }
    }

    public class Theme implements Serializable {

        public String planName;
        public String benefitPlanTextColor;
        public String infoTextColor;
        public String nameTextColor;
        public String memberSinceTextColor;
        public String backgroundGradiantTop;
        public String backgroundGradiantBottom;


        public Theme(JSONObject themeObject) {
            // planName comes from the "status" key, and memberSinceTextColor below comes from
            // "member_since".
            this.planName = themeObject.optString("status");
            this.benefitPlanTextColor = themeObject.optString("benefit_plan_tc");
            this.infoTextColor = themeObject.optString("info_tc");
            this.nameTextColor = themeObject.optString("name_tc");
            this.memberSinceTextColor = themeObject.optString("member_since");

            // Both gradient fields stay null when "bg_gradiant" is absent or is not an object.
            JSONObject bgGradiantObject = themeObject.optJSONObject("bg_gradiant");

            if (bgGradiantObject != null) {
                this.backgroundGradiantTop = bgGradiantObject.optString("top");
                this.backgroundGradiantBottom = bgGradiantObject.optString("bottom");
            }
        }
    }

    public ArrayList<FormattedSeat> getFormattedSeats() {
        return formattedSeats;
    }

    public void setFormattedSeats(ArrayList<FormattedSeat> formattedSeats) {
        this.formattedSeats = formattedSeats;
    }
}
