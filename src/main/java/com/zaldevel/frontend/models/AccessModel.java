/*
 * Parcelable data holders for the access-pass screens: AccessModel bundles AccessDetails, a list
 * of AccessPass (each holding AccessPassImage entries), a UserNamePopup, a tax percentage string
 * and a GetAccess that nests AccessPassTermsAndCondition. Each class writes its fields to a Parcel
 * in a fixed sequence and rebuilds itself through a protected Parcel constructor reached via its
 * static CREATOR. The read sequence must therefore mirror the write sequence field by field.
 * Nested objects travel through writeParcelable and lists through writeList, so unparcelling the
 * outer model recurses into each nested CREATOR in turn.
 */
package com.zaldevel.frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * No setters exist, so an instance made with the empty constructor keeps every field null unless
 * something outside this class fills the private fields.
 */
public class AccessModel implements Parcelable {
	private AccessDetails access_details;
	private List<AccessPass> access_pass;
	private UserNamePopup username_popup;
	/**
	 * Kept as raw text; nothing here parses it as a number, so callers must cope with null or
	 * non-numeric values.
	 */
	private String sales_tax_percentage;
	private GetAccess get_access;

	public AccessDetails getAccess_details() {
		return access_details;
	}

	public List<AccessPass> getAccess_pass() {
		return access_pass;
	}

	public GetAccess getGet_access() {
		return get_access;
	}

	public UserNamePopup getUsername_popup() {
		return username_popup;
	}

	public String getSales_tax_percentage() {
		return sales_tax_percentage;
	}

	/**
	 * Zero means the parcelled contents carry no file descriptors; every class in this file
	 * returns the same value.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here is the wire format: the Parcel constructor reads access_details,
	 * access_pass, username_popup, sales_tax_percentage and get_access in exactly this sequence.
	 * Swapping any two would misread every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the nested object's class before its data, which is why the
		// reader passes a class loader; a null nested object is written and read back as null.
		dest.writeParcelable(this.access_details, flags);
		// writeList serialises each AccessPass element by its type, so the reader must supply
		// AccessPass's class loader to rebuild the elements.
		dest.writeList(this.access_pass);
		dest.writeParcelable(this.username_popup, flags);
		dest.writeString(this.sales_tax_percentage);
		dest.writeParcelable(this.get_access, flags);
	}

	/**
	 * Leaves all five fields null; nothing in this class fills them afterwards.
	 */
	public AccessModel() {
	}

	/**
	 * Mirror of writeToParcel: reads the same five values in the same order and hands each nested
	 * object to its own CREATOR through readParcelable.
	 */
	protected AccessModel(Parcel in) {
		this.access_details = in.readParcelable(AccessDetails.class.getClassLoader());
		// readList appends into an existing list rather than returning one, so a fresh ArrayList
		// must exist first; access_pass is therefore non-null after unparcelling.
		this.access_pass = new ArrayList<AccessPass>();
		in.readList(this.access_pass, AccessPass.class.getClassLoader());
		this.username_popup = in.readParcelable(UserNamePopup.class.getClassLoader());
		this.sales_tax_percentage = in.readString();
		this.get_access = in.readParcelable(GetAccess.class.getClassLoader());
	}

	/**
	 * Static factory that Parcel reading code looks up by name; createFromParcel just runs the
	 * protected Parcel constructor.
	 */
	public static final Creator<AccessModel> CREATOR = new Creator<AccessModel>() {
		@Override
		public AccessModel createFromParcel(Parcel source) {
			return new AccessModel(source);
		}

		@Override
		public AccessModel[] newArray(int size) {
			return new AccessModel[size];
		}
	};

	/**
	 * Display texts plus a hide_code flag and a booking URL; the flag crosses the parcel as one
	 * byte, 1 for true and 0 for false.
	 */
	public static class AccessDetails implements Parcelable {
		private String pass_info_text;
		private String qr_code_info_text;
		private boolean hide_code;
		private String book_table_url;

		public String getPass_info_text() {
			return pass_info_text;
		}

		public String getQr_code_info_text() {
			return qr_code_info_text;
		}

		public boolean isHide_code() {
			return hide_code;
		}

		public String getBook_table_url() {
			return book_table_url;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.pass_info_text);
			dest.writeString(this.qr_code_info_text);
			dest.writeByte(this.hide_code ? (byte) 1 : (byte) 0);
			dest.writeString(this.book_table_url);
		}

		public AccessDetails() {
		}

		protected AccessDetails(Parcel in) {
			this.pass_info_text = in.readString();
			this.qr_code_info_text = in.readString();
			// Any non-zero byte reads back as true, matching the 1 or 0 byte that writeToParcel
			// writes.
			this.hide_code = in.readByte() != 0;
			this.book_table_url = in.readString();
		}

		/**
		 * newArray(size) only allocates an array whose slots are all null, so size 3 gives three
		 * nulls.
		 */
		public static final Creator<AccessDetails> CREATOR = new Creator<AccessDetails>() {
			@Override
			public AccessDetails createFromParcel(Parcel source) {
				return new AccessDetails(source);
			}

			@Override
			public AccessDetails[] newArray(int size) {
				return new AccessDetails[size];
			}
		};
	}

	/**
	 * One purchasable pass. amount is text while amount_for_non_stm and amount_for_stm are
	 * doubles, and only those two doubles have setters, so they are the only fields callers can
	 * change after construction.
	 */
	public static class AccessPass implements Parcelable {
		private String title;
		private String pass_type;
		private ArrayList<AccessPassImage> images;
		private String amount;
		private double amount_for_non_stm;
		private double amount_for_stm;
		private String description;
		private String contact_details;
		private String view_menu;
		private boolean disable_get_access;
		private String menu_title;

		public String getTitle() {
			return title;
		}

		public String getPass_type() {
			return pass_type;
		}

		public ArrayList<AccessPassImage> getImages() {
			return images;
		}

		public String getAmount() {
			return amount;
		}

		public double getAmount_for_stm() {
			return amount_for_stm;
		}

		public void setAmount_for_stm(double amount_for_stm) {
			this.amount_for_stm = amount_for_stm;
		}

		public void setAmount_for_non_stm(double amount_for_non_stm) {
			this.amount_for_non_stm = amount_for_non_stm;
		}

		public double getAmount_for_non_stm() {
			return amount_for_non_stm;
		}

		public String getDescription() {
			return description;
		}

		public String getContact_details() {
			return contact_details;
		}

		public String getView_menu() {
			return view_menu;
		}

		public String getMenu_title() {
			return menu_title;
		}

		public boolean isDisable_get_access() {
			return disable_get_access;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Eleven values in a fixed order; the Parcel constructor must read them identically, for
		 * example the non_stm double before the stm double.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.title);
			dest.writeString(this.pass_type);
			dest.writeList(this.images);
			dest.writeString(this.amount);
			dest.writeDouble(this.amount_for_non_stm);
			dest.writeDouble(this.amount_for_stm);
			dest.writeString(this.description);
			dest.writeString(this.contact_details);
			dest.writeString(this.view_menu);
			// Written as an int 1 or 0, unlike AccessDetails, which uses a byte; the reader here
			// compares with 1, so this class's int encoding must stay on both sides.
			dest.writeInt(this.disable_get_access ? 1 : 0);
			dest.writeString(this.menu_title);
		}

		public AccessPass() {
		}

		protected AccessPass(Parcel in) {
			this.title = in.readString();
			this.pass_type = in.readString();
			// A fresh list is needed because readList only appends; images is therefore non-null
			// after unparcelling.
			this.images = new ArrayList<AccessPassImage>();
			in.readList(this.images, AccessPassImage.class.getClassLoader());
			this.amount = in.readString();
			this.amount_for_non_stm = in.readDouble();
			this.amount_for_stm = in.readDouble();
			this.description = in.readString();
			this.contact_details = in.readString();
			this.view_menu = in.readString();
			// Only exactly 1 maps to true; any other int, 0 included, gives false.
			this.disable_get_access = in.readInt() == 1;
			this.menu_title = in.readString();
		}

		public static final Creator<AccessPass> CREATOR = new Creator<AccessPass>() {
			@Override
			public AccessPass createFromParcel(Parcel source) {
				return new AccessPass(source);
			}

			@Override
			public AccessPass[] newArray(int size) {
				return new AccessPass[size];
			}
		};
	}

	/**
	 * Three strings, written and read in the order filename, url, title.
	 */
	public static class AccessPassImage implements Parcelable {
		private String filename;
		private String url;
		private String title;

		public String getFilename() {
			return filename;
		}

		public String getUrl() {
			return url;
		}

		public String getTitle() {
			return title;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.filename);
			dest.writeString(this.url);
			dest.writeString(this.title);
		}

		public AccessPassImage() {
		}

		protected AccessPassImage(Parcel in) {
			this.filename = in.readString();
			this.url = in.readString();
			this.title = in.readString();
		}

		public static final Creator<AccessPassImage> CREATOR = new Creator<AccessPassImage>() {
			@Override
			public AccessPassImage createFromParcel(Parcel source) {
				return new AccessPassImage(source);
			}

			@Override
			public AccessPassImage[] newArray(int size) {
				return new AccessPassImage[size];
			}
		};
	}

	/**
	 * Its only constructor takes a Parcel, so an instance is built via CREATOR or by code in this
	 * package or a subclass. The four fields are public and can be changed directly.
	 */
	public static class UserNamePopup implements Parcelable {
		public String alert_title;
		public String alert_msg;
		public String placeholder_txt;
		public boolean hide_popup;

		/**
		 * Reads the three strings in the order writeToParcel writes them.
		 */
		protected UserNamePopup(Parcel in) {
			this.alert_title = in.readString();
			this.alert_msg = in.readString();
			this.placeholder_txt = in.readString();
			this.hide_popup = in.readInt() == 1;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.alert_title);
			dest.writeString(this.alert_msg);
			dest.writeString(this.placeholder_txt);
			dest.writeByte(this.hide_popup ? (byte) 1 : (byte) 0);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<UserNamePopup> CREATOR = new Parcelable.Creator<UserNamePopup>() {
			@Override
			public UserNamePopup createFromParcel(Parcel source) {
				return new UserNamePopup(source);
			}

			@Override
			public UserNamePopup[] newArray(int size) {
				return new UserNamePopup[size];
			}
		};
	}

	/**
	 * Warning text plus a nested terms object that is parcelled through its own CREATOR; both
	 * fields are public.
	 */
	public static class GetAccess implements Parcelable {
		public String pass_warning_text;
		public AccessPassTermsAndCondition access_pass_t_c;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.pass_warning_text);
			dest.writeParcelable(this.access_pass_t_c, flags);
		}

		public GetAccess() {
		}

		/**
		 * Reads the string first and then the nested object, matching writeToParcel; the nested
		 * object comes back null if null was written.
		 */
		protected GetAccess(Parcel in) {
			this.pass_warning_text = in.readString();
			this.access_pass_t_c = in.readParcelable(AccessPassTermsAndCondition.class.getClassLoader());
		}

		public static final Creator<GetAccess> CREATOR = new Creator<GetAccess>() {
			@Override
			public GetAccess createFromParcel(Parcel source) {
				return new GetAccess(source);
			}

			@Override
			public GetAccess[] newArray(int size) {
				return new GetAccess[size];
			}
		};
	}

	/**
	 * Innermost level of the nesting: three public strings parcelled in the order url, title,
	 * details, with no nested objects.
	 */
	public static class AccessPassTermsAndCondition implements Parcelable {
		public String url;
		public String title;
		public String details;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.url);
			dest.writeString(this.title);
			dest.writeString(this.details);
		}

		public AccessPassTermsAndCondition() {
		}

		protected AccessPassTermsAndCondition(Parcel in) {
			this.url = in.readString();
			this.title = in.readString();
			this.details = in.readString();
		}

		public static final Creator<AccessPassTermsAndCondition> CREATOR = new Creator<AccessPassTermsAndCondition>() {
			@Override
			public AccessPassTermsAndCondition createFromParcel(Parcel source) {
				return new AccessPassTermsAndCondition(source);
			}

			@Override
			public AccessPassTermsAndCondition[] newArray(int size) {
				return new AccessPassTermsAndCondition[size];
			}
		};
	}
}
