/*
 * Turns one JSON object describing a parking directions screen into public fields that a screen
 * can read directly. The outer constructor reads, in order, the header and title texts, the
 * video_group array, the parking_map object, the info_group array and the bottom text rows. Each
 * array element is passed to the VideoGroupModel or InfoGroupModel constructor. Those are
 * non-static inner classes, so they can only be created through an enclosing ParkingDirectionModel
 * and keep a reference to it. Nothing is validated: missing keys leave empty strings or nulls.
 */
package com.zaldevel.frontend.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkingDirectionModel {

    /**
     * Stays null unless header_image holds a JSON object; then optString gives its url, or an
     * empty string when that object has no url key.
     */
    public String screenHeaderImageUrl;

    public String screenTitle;
    public String screenBottomText;

    public String parkingOptionButtonText;
    public String parkingOptionButtonTextColor;
    public String parkingOptionGradientColor1;
    public String parkingOptionGradientColor2;
    public String parkingOptionButtonIconUrl;
    public String parkingOptionParkingMapUrl;

    public String parkingAreas;
    public String parkingTextRow1;
    public String parkingTextRow2;

    /**
     * Filled in JSON array order with one entry per element; stays empty when video_group is
     * missing, is not an array, or is empty.
     */
    public ArrayList<VideoGroupModel> videoGroupModelList = new ArrayList<>();
    public List<InfoGroupModel> infoGroupModelList = new ArrayList<>();


    /**
     * A null json leaves every string field null and both lists empty. Text read with optString
     * becomes an empty string, not null, when its key is missing, so callers see an empty string
     * for absent text but null for absent image URLs.
     */
    public ParkingDirectionModel(JSONObject json) {
        if(json != null) {

            if (json.has("header_image") && json.optJSONObject("header_image") != null) {
                this.screenHeaderImageUrl = json.optJSONObject("header_image").optString("url");
            }

            this.screenTitle = json.optString("screen_title");
            this.screenBottomText = json.optString("bottom_text");

            // Video Models
            JSONArray jVideoArray = json.optJSONArray("video_group");
            if (jVideoArray != null && jVideoArray.length() > 0) {
                for (int i = 0; i < jVideoArray.length(); i++) {
                    // optJSONObject(i) returns null for an element that is not an object;
                    // VideoGroupModel then leaves all its fields null but is still added, so list
                    // indexes match the JSON array.
                    VideoGroupModel model = new VideoGroupModel(jVideoArray.optJSONObject(i));
                    this.videoGroupModelList.add(model);
                }
            }

            // Parking Options
            JSONObject jParkingOptions = json.optJSONObject("parking_map");
            // When parking_map is missing or not an object, all six parking option fields stay
            // null.
            if (jParkingOptions != null) {
                this.parkingOptionButtonText = jParkingOptions.optString("button_text");
                this.parkingOptionButtonTextColor = jParkingOptions.optString("button_text_color");
                this.parkingOptionGradientColor1 = jParkingOptions.optString("button_color_code_1");
                this.parkingOptionGradientColor2 = jParkingOptions.optString("button_color_code_2");

                // The icon and map URLs are read only from nested objects, so each can stay null
                // even when the button texts and colors above were filled.
                if (jParkingOptions.has("button_icon") && jParkingOptions.optJSONObject("button_icon") != null) {
                    this.parkingOptionButtonIconUrl = jParkingOptions.optJSONObject("button_icon").optString("url");
                }

                if (jParkingOptions.has("parking_map_image") && jParkingOptions.optJSONObject("parking_map_image") != null) {
                    this.parkingOptionParkingMapUrl = jParkingOptions.optJSONObject("parking_map_image").optString("url");
                }
            }

            // Info Group
            JSONArray jInfoGroupArray = json.optJSONArray("info_group");
            if (jInfoGroupArray != null && jInfoGroupArray != null && jInfoGroupArray.length() > 0) {
                for (int i = 0; i < jInfoGroupArray.length(); i++) {
                    // As with videos, an element that is not an object still yields an
                    // InfoGroupModel, with all its fields null.
                    InfoGroupModel model = new InfoGroupModel(jInfoGroupArray.optJSONObject(i));
                    this.infoGroupModelList.add(model);
                }
            }

            // Bottom Group
            this.parkingAreas = json.optString("parking_areas");
            this.parkingTextRow1 = json.optString("parking_text_row_1");
            this.parkingTextRow2 = json.optString("parking_text_row_2");
        }
    }

    public class VideoGroupModel {
        public String videoThumbnailImage;
        public String videoTitle;

        public String videoUrl;
        public String jwPlayerVideo;
        public String jwPlayerVideoUrl;
        public String jwPlayerMediaId;

        /**
         * jwPlayerVideo is derived from jwPlayerMediaId. For example, a media id of abc gives the
         * string {"media_id":"abc"}, and a missing jw_player_media_id gives {"media_id":""}.
         */
        public VideoGroupModel(JSONObject json) {
            if (json != null) {
                this.videoTitle = json.optString("title");
                this.jwPlayerMediaId = json.optString("jw_player_media_id");
                this.jwPlayerVideoUrl = json.optString("jw_player_video_url");
                this.videoUrl = json.optString("video_url");

                JSONObject jsonThumbnail = json.optJSONObject("thumbnail_image");

                // create JWPlayer media model
                JSONObject jsonMediaModel = null;
                // The object is assigned before the puts. If a put throws, the exception is
                // printed and the partly filled object is still serialized below.
                try {
                    jsonMediaModel = new JSONObject();
                    // Putting a null value removes the key in org.json, so thumbnail never appears
                    // in the serialized string.
                    jsonMediaModel.put("thumbnail", null); // Not Used
                    jsonMediaModel.put("media_id", this.jwPlayerMediaId);

                } catch (Exception e){
                    e.printStackTrace();
                }

                if (jsonMediaModel != null) {
                    this.jwPlayerVideo = jsonMediaModel.toString();
                }

                // The thumbnail URL stays null when thumbnail_image is absent or not an object,
                // while the text fields read earlier default to empty strings.
                if (jsonThumbnail != null) {
                    videoThumbnailImage = jsonThumbnail.optString("url");
                }
            }
        }
    }

    /**
     * One entry of the info_group array: texts, button colors, and two click-through URLs, one for
     * the entry itself and one for its button.
     */
    public class InfoGroupModel {
        public String title;
        public String description;
        public String clickThroughUrl;
        public String buttonText;
        public String buttonTextColor;
        public String buttonBackgroundColor;
        public String buttonClickThroughUrl;

        public String iconUrl;
        public String buttonIconImage;

        public InfoGroupModel(JSONObject json) {
            if (json != null) {

                this.title = json.optString("title");
                this.description = json.optString("description");

                // Each of the two image URLs stays null unless its key holds a JSON object.
                if (json.has("icon_link") && json.optJSONObject("icon_link") != null) {
                    this.iconUrl = json.optJSONObject("icon_link").optString("url");
                }

                this.clickThroughUrl = json.optString("click_through_url");

                this.buttonText = json.optString("button_text");
                this.buttonTextColor = json.optString("button_text_color");
                this.buttonBackgroundColor = json.optString("button_background_color");
                this.buttonClickThroughUrl = json.optString("button_click_through_url");


                if (json.has("button_icon_image") && json.optJSONObject("button_icon_image") != null) {
                    this.buttonIconImage = json.optJSONObject("button_icon_image").optString("url");
                }
            }
        }
    }
}
