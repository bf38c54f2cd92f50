/*
 * Parcelable result of an access-pass checkout holding barcode texts, ticket number, unique id,
 * error code, number and description, and order and payment ids, all as strings. There are no
 * setters, so values come only from the Parcel constructor; after the empty constructor they stay
 * null. writeToParcel and the Parcel constructor handle the ten strings in one identical order,
 * which is the entire wire format.
 */
package com.zaldevel.frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessPaymentCheckoutModel implements Parcelable {
	private String barcodeText;
	private String barcode_Adult;
	private String barcode_Concession;
	private String ticketNumber;
	private String uniqID;
	/**
	 * Error details are kept as strings here, unlike AccessProductInventoryModel, where
	 * errorNumber and uniqID are ints.
	 */
	private String errorCode;
	private String errorNumber;
	private String errorDesc;
	private String order_id;
	private String payment_id;

	public String getBarcodeText() {
		return barcodeText;
	}

	public String getBarcode_Adult() {
		return barcode_Adult;
	}

	public String getBarcode_Concession() {
		return barcode_Concession;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public String getUniqID() {
		return uniqID;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorNumber() {
		return errorNumber;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getPayment_id() {
		return payment_id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order must match the Parcel constructor exactly; adding a field on one side only shifts
	 * every later value, so errorCode would land in errorNumber.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.barcodeText);
		dest.writeString(this.barcode_Adult);
		dest.writeString(this.barcode_Concession);
		dest.writeString(this.ticketNumber);
		dest.writeString(this.uniqID);
		dest.writeString(this.errorCode);
		dest.writeString(this.errorNumber);
		dest.writeString(this.errorDesc);
		dest.writeString(this.order_id);
		dest.writeString(this.payment_id);
	}

	public AccessPaymentCheckoutModel() {
	}

	protected AccessPaymentCheckoutModel(Parcel in) {
		this.barcodeText = in.readString();
		this.barcode_Adult = in.readString();
		this.barcode_Concession = in.readString();
		this.ticketNumber = in.readString();
		this.uniqID = in.readString();
		this.errorCode = in.readString();
		this.errorNumber = in.readString();
		this.errorDesc = in.readString();
		this.order_id = in.readString();
		this.payment_id = in.readString();
	}

	public static final Creator<AccessPaymentCheckoutModel> CREATOR = new Creator<AccessPaymentCheckoutModel>() {
		@Override
		public AccessPaymentCheckoutModel createFromParcel(Parcel source) {
			return new AccessPaymentCheckoutModel(source);
		}

		@Override
		public AccessPaymentCheckoutModel[] newArray(int size) {
			return new AccessPaymentCheckoutModel[size];
		}
	};
}
