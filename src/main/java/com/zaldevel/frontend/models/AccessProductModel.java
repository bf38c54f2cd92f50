/*
 * Holds one product record as plain string fields plus a hide flag, and implements Android's
 * Parcelable so it can be flattened into a Parcel and rebuilt from one. Fields are filled either
 * through the setters after the no-arg constructor or by the protected Parcel constructor.
 * writeToParcel and that constructor have to stay in lockstep, because Parcel values are
 * positional and carry no field names. CREATOR is how the framework rebuilds objects: it calls the
 * Parcel constructor for each object and newArray for typed arrays.
 */
package com.zaldevel.frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessProductModel implements Parcelable {

    /**
     * Every attribute, including the costs, the dates and the completed flag, is kept as a String,
     * so nothing here parses or validates values. Any conversion to numbers, dates or booleans
     * happens outside this class, and a field that was never set stays null.
     */
    private String _id;
    private String event_id;
    private String game_code;
    private String available_pass;
    private String stmCost;
    private String nonStmCost;
    private String no_threshold;
    private String event_type;
    private String prod_code;
    private String prod_type_id;
    private String prod_type_name;
    private String prod_type;
    private String prod_title;
    private String prod_valid_date;
    private String prod_expiry_date;
    private String prod_game_number;
    private String prod_game_type;
    private String prod_teams;
    private String prod_print_time;
    private String prod_season_id;
    private String event_type_id;
    private String is_completed;
    private String prod_end_date;
    /**
     * The transient marker on url, team_name and iso_date has no effect on Parcel handling.
     * writeToParcel and the Parcel constructor carry these three like every other field.
     */
    private transient String url;
    private transient String team_name;
    private transient String iso_date;
    /**
     * This is the only non-string field, and it defaults to false when the no-arg constructor is
     * used. It is parcelled last as a single byte.
     */
    private boolean hide;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getProd_code() {
        return prod_code;
    }

    public String getGame_code() {
        return game_code;
    }

    public void setGame_code(String game_code) {
        this.game_code = game_code;
    }

    public String getAvailable_pass() {
        return available_pass;
    }

    public void setAvailable_pass(String available_pass) {
        this.available_pass = available_pass;
    }

    public String getStmCost() {
        return stmCost;
    }

    public void setStmCost(String stmCost) {
        this.stmCost = stmCost;
    }

    public String getNonStmCost() {
        return nonStmCost;
    }

    public void setNonStmCost(String nonStmCost) {
        this.nonStmCost = nonStmCost;
    }

    public String getNo_threshold() {
        return no_threshold;
    }

    public void setNo_threshold(String no_threshold) {
        this.no_threshold = no_threshold;
    }

    public void setProd_code(String prod_code) {
        this.prod_code = prod_code;
    }

    public String getProd_end_date() {
        return prod_end_date;
    }

    public void setProd_end_date(String prod_end_date) {
        this.prod_end_date = prod_end_date;
    }

    public String getProd_type_id() {
        return prod_type_id;
    }

    public void setProd_type_id(String prod_type_id) {
        this.prod_type_id = prod_type_id;
    }

    public String getProd_type_name() {
        return prod_type_name;
    }

    public void setProd_type_name(String prod_type_name) {
        this.prod_type_name = prod_type_name;
    }

    public String getProd_type() {
        return prod_type;
    }

    public void setProd_type(String prod_type) {
        this.prod_type = prod_type;
    }

    public String getProd_title() {
        return prod_title;
    }

    public void setProd_title(String prod_title) {
        this.prod_title = prod_title;
    }

    public String getProd_valid_date() {
        return prod_valid_date;
    }

    public void setProd_valid_date(String prod_valid_date) {
        this.prod_valid_date = prod_valid_date;
    }

    public String getProd_expiry_date() {
        return prod_expiry_date;
    }

    public void setProd_expiry_date(String prod_expiry_date) {
        this.prod_expiry_date = prod_expiry_date;
    }

    public String getProd_game_number() {
        return prod_game_number;
    }

    public void setProd_game_number(String prod_game_number) {
        this.prod_game_number = prod_game_number;
    }

    public String getProd_game_type() {
        return prod_game_type;
    }

    public void setProd_game_type(String prod_game_type) {
        this.prod_game_type = prod_game_type;
    }

    public String getProd_teams() {
        return prod_teams;
    }

    public void setProd_teams(String prod_teams) {
        this.prod_teams = prod_teams;
    }

    public String getProd_print_time() {
        return prod_print_time;
    }

    public void setProd_print_time(String prod_print_time) {
        this.prod_print_time = prod_print_time;
    }

    public String getProd_season_id() {
        return prod_season_id;
    }

    public void setProd_season_id(String prod_season_id) {
        this.prod_season_id = prod_season_id;
    }

    public String getEvent_type_id() {
        return event_type_id;
    }

    public void setEvent_type_id(String event_type_id) {
        this.event_type_id = event_type_id;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(String is_completed) {
        this.is_completed = is_completed;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getIso_date() {
        return iso_date;
    }

    public void setIso_date(String iso_date) {
        this.iso_date = iso_date;
    }

    public boolean isHide() {
        return this.hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }


    /*
     * parcelling part
     */

    public AccessProductModel() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Swapping two readString
     * calls silently moves data between fields; for example, exchanging the first two would put
     * event_id's value into _id. A string added on one side only would shift every later value,
     * and the final readByte would land inside string data instead of the flag.
     */
    protected AccessProductModel(Parcel in) {
        this._id = in.readString();
        this.event_id = in.readString();
        this.game_code = in.readString();
        this.available_pass = in.readString();
        this.stmCost = in.readString();
        this.nonStmCost = in.readString();
        this.no_threshold = in.readString();
        this.event_type = in.readString();
        this.prod_code = in.readString();

        this.prod_type_id = in.readString();
        this.prod_type_name = in.readString();
        this.prod_type = in.readString();
        this.prod_title = in.readString();
        this.prod_valid_date = in.readString();
        this.prod_expiry_date = in.readString();
        this.prod_game_number = in.readString();
        this.prod_game_type = in.readString();
        this.prod_teams = in.readString();
        this.prod_print_time = in.readString();
        this.prod_season_id = in.readString();
        this.event_type_id = in.readString();
        this.is_completed = in.readString();
        this.prod_end_date = in.readString();
        // These last three strings are the transient fields; they still round-trip through the
        // Parcel.
        this.url = in.readString();
        this.team_name = in.readString();
        this.iso_date = in.readString();
        // The writer stores 1 for true and 0 for false, so testing for non-zero recovers the
        // original boolean.
        this.hide = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty-six strings followed by one byte. Keep this order identical to the Parcel
        // constructor whenever a field is added.
        dest.writeString(this._id);
        dest.writeString(this.event_id);
        dest.writeString(this.game_code);
        dest.writeString(this.available_pass);
        dest.writeString(this.stmCost);
        dest.writeString(this.nonStmCost);
        dest.writeString(this.no_threshold);
        dest.writeString(this.event_type);
        dest.writeString(this.prod_code);

        dest.writeString(this.prod_type_id);
        dest.writeString(this.prod_type_name);
        dest.writeString(this.prod_type);
        dest.writeString(this.prod_title);
        dest.writeString(this.prod_valid_date);
        dest.writeString(this.prod_expiry_date);
        dest.writeString(this.prod_game_number);
        dest.writeString(this.prod_game_type);
        dest.writeString(this.prod_teams);
        dest.writeString(this.prod_print_time);
        dest.writeString(this.prod_season_id);
        dest.writeString(this.event_type_id);
        dest.writeString(this.is_completed);
        dest.writeString(this.prod_end_date);
        // The transient fields are written here in the same url, team_name, iso_date order the
        // constructor reads them.
        dest.writeString(this.url);
        dest.writeString(this.team_name);
        dest.writeString(this.iso_date);
        // The boolean is encoded as a byte of 1 or 0, which is why the constructor compares the
        // byte with zero when reading it back.
        dest.writeByte(this.hide ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the flattened form holds no file descriptors, since only
        // strings and one byte are written.
        return 0;
    }

    /**
     * Android looks up a public static field with this exact name when unparcelling. Renaming it
     * or making it non-static would stop instances from being rebuilt.
     */
    public static final Creator<AccessProductModel> CREATOR = new Creator<AccessProductModel>() {
        @Override
        public AccessProductModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the Parcel from its current
            // position in writeToParcel's order.
            return new AccessProductModel(source);
        }

        @Override
        public AccessProductModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the framework fills
            // the slots when reading an array of these objects.
            return new AccessProductModel[size];
        }
    };
}
