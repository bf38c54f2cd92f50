/*
 * Carries one purchase record as ten string fields with plain getters and setters. It implements
 * Parcelable so Android can pass it between components in a Parcel. writeToParcel writes the
 * fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Counts and amounts are kept as strings, so no parsing or range
 * checks happen here.
 */
package com.zaldevel.frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchasedModel implements Parcelable {
    private String accountID;
    private String ticketOrderNumber;
    private String productCode;
    private String gameNumber;
    private String eventTypeID;
    /**
     * Kept as a string like every other field, so this class does no numeric conversion or
     * checking of ticket counts or spend.
     */
    private String numberOfTicketsPurchased;
    private String totalSpentOnUpgrades;
    private String game_id;
    private String isoDate;
    private String teamName;


    /**
     * Leaves every field null; values are filled through the setters.
     */
    public PurchasedModel() {

    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getTicketOrderNumber() {
        return ticketOrderNumber;
    }

    public void setTicketOrderNumber(String ticketOrderNumber) {
        this.ticketOrderNumber = ticketOrderNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getGameNumber() {
        return gameNumber;
    }

    public void setGameNumber(String gameNumber) {
        this.gameNumber = gameNumber;
    }

    public String getEventTypeID() {
        return eventTypeID;
    }

    public void setEventTypeID(String eventTypeID) {
        this.eventTypeID = eventTypeID;
    }

    public String getNumberOfTicketsPurchased() {
        return numberOfTicketsPurchased;
    }

    public void setNumberOfTicketsPurchased(String numberOfTicketsPurchased) {
        this.numberOfTicketsPurchased = numberOfTicketsPurchased;
    }

    public String getTotalSpentOnUpgrades() {
        return totalSpentOnUpgrades;
    }

    public void setTotalSpentOnUpgrades(String totalSpentOnUpgrades) {
        this.totalSpentOnUpgrades = totalSpentOnUpgrades;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getIsoDate() {
        return isoDate;
    }

    public void setIsoDate(String isoDate) {
        this.isoDate = isoDate;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout. Each writeString must line up with the readString at
     * the same position in the Parcel constructor, or values land in the wrong fields. A null
     * field is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountID);
        dest.writeString(this.ticketOrderNumber);
        dest.writeString(this.productCode);
        dest.writeString(this.gameNumber);
        dest.writeString(this.eventTypeID);
        dest.writeString(this.numberOfTicketsPurchased);
        dest.writeString(this.totalSpentOnUpgrades);
        dest.writeString(this.game_id);
        dest.writeString(this.isoDate);
        dest.writeString(this.teamName);
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel wrote them. A new field has to be
     * added at the same position in both methods.
     */
    protected PurchasedModel(Parcel in) {
        this.accountID = in.readString();
        this.ticketOrderNumber = in.readString();
        this.productCode = in.readString();
        this.gameNumber = in.readString();
        this.eventTypeID = in.readString();
        this.numberOfTicketsPurchased = in.readString();
        this.totalSpentOnUpgrades = in.readString();
        this.game_id = in.readString();
        this.isoDate = in.readString();
        this.teamName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<PurchasedModel> CREATOR = new Parcelable.Creator<PurchasedModel>() {
        @Override
        public PurchasedModel createFromParcel(Parcel source) {
            return new PurchasedModel(source);
        }

        @Override
        public PurchasedModel[] newArray(int size) {
            return new PurchasedModel[size];
        }
    };
}
