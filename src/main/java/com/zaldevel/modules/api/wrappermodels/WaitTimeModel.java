/*
 * Holds one wait-time reading, built from a JSON object and carried between components as a
 * Parcelable. The JSON constructor uses opt getters, so absent numeric keys become 0 and absent
 * string keys an empty string instead of errors; animate is the exception. The parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so adding or reordering a field
 * means changing both together.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One wait-time sensor row from the custom service or the live channel. typeid says which list it
 * belongs to (concessions, bars or restrooms); animate is 1 until the row's progress has been
 * animated once.
 */
public class WaitTimeModel implements Parcelable {

    private int typeid;
    private int sensorNumber;
    private String section;
    private String iconurl;
    private String color;
    private int percentage;
    private int animate;
    private String name;
    /**
     * Public, unlike the other fields, so it is read and written directly; it is parceled last.
     */
    public int order;

    public WaitTimeModel(JSONObject object) {
        typeid = object.optInt("typeid");
        sensorNumber = object.optInt("sensorNumber");
        section = object.optString("section");
        iconurl = object.optString("iconurl");
        color = object.optString("color");
        percentage = object.optInt("percentage");
        // An absent key gives 1, the still-to-animate state.
        animate = object.optInt("animate", 1);
        name = object.optString("name");
        order = object.optInt("order");
    }

    /**
     * The read order must mirror writeToParcel; a mismatch shifts every later value into the wrong
     * field.
     */
    protected WaitTimeModel(Parcel in) {
        typeid = in.readInt();
        sensorNumber = in.readInt();
        section = in.readString();
        iconurl = in.readString();
        color = in.readString();
        percentage = in.readInt();
        animate = in.readInt();
        name = in.readString();
        order = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeid);
        dest.writeInt(sensorNumber);
        dest.writeString(section);
        dest.writeString(iconurl);
        dest.writeString(color);
        dest.writeInt(percentage);
        dest.writeInt(animate);
        dest.writeString(name);
        dest.writeInt(order);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<WaitTimeModel> CREATOR = new Creator<WaitTimeModel>() {
        @Override
        public WaitTimeModel createFromParcel(Parcel in) {
            return new WaitTimeModel(in);
        }

        @Override
        public WaitTimeModel[] newArray(int size) {
            return new WaitTimeModel[size];
        }
    };

    public int getTypeid() {
        return typeid;
    }

    public int getSensorNumber() {
        return sensorNumber;
    }

    public String getSection() {
        return section;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getColor() {
        return color;
    }

    public int getPercentage() {
        return percentage;
    }

    /**
     * Returns the stored int flag, not a boolean.
     */
    public int shouldAnimate() {
        return animate;
    }

    public void setAnimate(int animate) {
        this.animate = animate;
    }

    public String getName() {
        return name;
    }
}
