/*
 * Parses a custom menu JSON object into theme colours and a template type taken from the first
 * template block. A dining block is expanded into DinningModel rows, which are Parcelable so they
 * can travel in Android parcels. Parking and card layout blocks keep raw JSON text in jsonStr.
 * TemplateType carries the lowercase key for each kind.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomMenuModel {

	public String title;
	/**
	 * Holds the whole menu JSON for parking templates and only the first template block for card
	 * layouts; it stays null for dining and unmatched blocks.
	 */
	public String jsonStr;
	public String background_color;
	public String button_bb_color;
	public String description_color;
	public String hyperlink_text_color;
	public String separator_color;
	public String v_separator_color;
	public String title_text_color;
	public List<DinningModel> diningModels = new ArrayList<CustomMenuModel.DinningModel>();

	/**
	 * Stays null when the JSON is null or has no template blocks. NoData is set only when a first
	 * block exists but matches none of the three kinds.
	 */
	public TemplateType templateType;

	public CustomMenuModel(Context context, JSONObject jsonObj) {
		if (jsonObj != null) {
			title = jsonObj.optString("title");
			JSONArray template_blocks = jsonObj.optJSONArray("template_blocks");
			JSONObject jobj = jsonObj.optJSONObject("theme");
			if (jobj != null) {
				background_color = jobj.optString("background_color");
				button_bb_color = jobj.optString("button_bb_color");
				description_color = jobj.optString("description_color");
				hyperlink_text_color = jobj.optString("hyperlink_text_color");
				separator_color = jobj.optString("separator_color");
				v_separator_color = jobj.optString("v_separator_color");
				title_text_color = jobj.optString("title_text_color");
			}
			// Only the first block is examined, and the checks run in a fixed order, so a block
			// carrying both dining_template and parking_template is treated as Dining.
			if(template_blocks != null && template_blocks.length() > 0) {
				JSONObject block_obj = template_blocks.optJSONObject(0);
				if(block_obj.has("dining_template") && block_obj.optJSONObject("dining_template") != null) {
					templateType = TemplateType.Dining ;
					JSONObject template_obj = block_obj.optJSONObject("dining_template");
					JSONArray rows = template_obj.optJSONArray("rows");
					if(rows != null && rows.length() > 0) {
						for(int i = 0 ; i < rows.length() ; i++) {
							// Rows that are not JSON objects are skipped, so three rows whose
							// middle one is a string give two DinningModel entries.
							if(rows.opt(i) != null &&  rows.opt(i) instanceof  JSONObject) {
								DinningModel model  = new DinningModel(rows.optJSONObject(i));
								diningModels.add(model);
							}
						}
					}
				}
				else  if(block_obj.has("parking_template") && block_obj.optJSONObject("parking_template") != null) {
					templateType = TemplateType.Parking ;
					jsonStr = jsonObj.toString();

				}
				else if(block_obj.has("card_layout") && block_obj.optJSONObject("card_layout") != null){
					templateType = TemplateType.CardLayout ;

					// This reads the same first block again, so jsonStr holds that block's text
					// rather than the whole menu.
					JSONArray template_blocks_ary = jsonObj.optJSONArray("template_blocks");
					if(template_blocks_ary != null && template_blocks_ary.length() > 0) {
						JSONObject template_blocks_obj = template_blocks_ary.optJSONObject(0);
						if (template_blocks_obj != null) {
							jsonStr = template_blocks_obj.toString();
						}
					}

				} else {
					templateType = TemplateType.NoData ;
				}
			}
		}
	}

	/**
	 * Static nested class, so instances need no enclosing CustomMenuModel.
	 */
	public static class DinningModel implements Parcelable {
		/**
		 * Each field holds a string from one dining row. featuredImageUrl holds the media_gallery
		 * array as JSON text, not a single URL.
		 */
		public String featuredImageUrl  ;
		public String captionsOverImage  ;
		public String title  ;
		public String description  ;
		public String rt_description  ;
		public String leftButton_title;
		public String leftButton_url  ;
		public String rightButton_title  ;
		public String rightButton_url  ;

		public DinningModel(JSONObject jsonObj) {
			if (jsonObj != null) {
				this.title = jsonObj.optString("title");
				// Absent description keys leave description and rt_description null, while title
				// and caption fall back to the empty string that optString returns for a missing
				// key.
				if (jsonObj.has("description")) {
					this.description = jsonObj.optString("description");
				}
				if (jsonObj.has("rt_description")) {
					this.rt_description = jsonObj.optString("rt_description");
				}
				this.captionsOverImage = jsonObj.optString("caption_over_image");
				if(jsonObj.opt("media_gallery") != null && jsonObj.opt("media_gallery") instanceof  JSONArray ) {
					JSONArray media_gallery = jsonObj.optJSONArray("media_gallery");
					this.featuredImageUrl = media_gallery.toString();
				}
				// Buttons are read only when the value is a JSON object; otherwise their title and
				// URL stay null.
				if(jsonObj.opt("button_left") != null && jsonObj.opt("button_left") instanceof  JSONObject ) {
					JSONObject button_left = jsonObj.optJSONObject("button_left");
					this.leftButton_title = button_left.optString("title");
					this.leftButton_url = button_left.optString("href");
				}
				if(jsonObj.opt("button_right") != null && jsonObj.opt("button_right") instanceof  JSONObject ) {
					JSONObject button_right = jsonObj.optJSONObject("button_right");
					this.rightButton_title = button_right.optString("title");
					this.rightButton_url = button_right.optString("href");
				}


			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order here must match the read order in the Parcel constructor exactly.
			// Adding a field means writing and reading it at the same position in both.
			dest.writeString(this.featuredImageUrl);
			dest.writeString(this.captionsOverImage);
			dest.writeString(this.title);
			dest.writeString(this.description);
			dest.writeString(this.rt_description);
			dest.writeString(this.leftButton_title);
			dest.writeString(this.leftButton_url);
			dest.writeString(this.rightButton_title);
			dest.writeString(this.rightButton_url);

		}

		protected DinningModel(Parcel in) {
			this.featuredImageUrl = in.readString();
			this.captionsOverImage = in.readString();
			this.title = in.readString();
			this.description = in.readString();
			this.rt_description = in.readString();
			this.leftButton_title = in.readString();
			this.leftButton_url = in.readString();
			this.rightButton_title = in.readString();
			this.rightButton_url = in.readString();
		}

		/**
		 * Android uses this CREATOR to rebuild rows from a Parcel through the protected
		 * constructor.
		 */
		public static final Creator<DinningModel> CREATOR = new Creator<DinningModel>() {
			@Override
			public DinningModel createFromParcel(Parcel source) {
				return new DinningModel(source);
			}

			@Override
			public DinningModel[] newArray(int size) {
				return new DinningModel[size];
			}
		};
	}

	public enum TemplateType {
		Parking("parking"),
		Dining("dining"),
		CardLayout("card_layout"),
		NoData("no_data");

		/**
		 * Each constant's lowercase key is returned by getValue and toString, so Dining prints as
		 * "dining".
		 */
		private String name;

		TemplateType(String name) {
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
