/*
 * Persists one member benefit, built from a CMS JSON block plus values the caller already has:
 * display mode (show), content type, id and tags. The constructor switches on type to read a
 * video, article or image_gallery sub-object. From it, it fills the title, the thumbnail and
 * either the video data or a JSON array string of header images. Thumbnails come from
 * getThumbnailUrl, which picks the cover image that matches the display mode. Articles fall back
 * to that thumbnail when they have no header images. Tags are flattened to one string through
 * AppUtils.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldevel.utilities.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

@DatabaseTable(tableName = "member_benefits")
public class MemberBenefitsDBModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String show;

    @DatabaseField
    public String type;

    @DatabaseField
    public String title;

    @DatabaseField
    public String media_id;

    @DatabaseField
    public String jw_video_urls;

    @DatabaseField
    public String thumbnail;

    @DatabaseField
    public String header_image;

    @DatabaseField
    public String body;

    @DatabaseField
    public String tags;

    public MemberBenefitsDBModel() {
    }

    /**
     * type and show must not be null: switching on a null String throws, and getThumbnailUrl calls
     * equalsIgnoreCase on show. The top-level title is set first and is replaced by the
     * sub-object's title when that sub-object exists; a type matching no case keeps only the
     * top-level fields.
     */
    public MemberBenefitsDBModel(JSONObject benefits, String show, String type, String uid, int order, JSONArray tags) {

        this._id = uid;
        this.show = show;
        this.type = type;
        title = benefits.optString("title");

        switch (type){
            case "video":{
                JSONObject video = benefits.optJSONObject("video");
                if (video != null){

                    JSONObject media = video.optJSONObject("jw_player_video");

                    // jw_video_urls keeps the whole jw_player_video object as JSON only when it
                    // has a non-empty media_id. Otherwise both fields are "", so readers can test
                    // media_id for emptiness.
                    media_id = media != null ? media.optString("media_id") : "";
                    if (!TextUtils.isEmpty(media_id)) {
                        jw_video_urls = media.toString();
                    } else{
                        jw_video_urls = "";
                    }
                    title = video.optString("title");
                    thumbnail = getThumbnailUrl(video, show);

                }
                break;
            }
            case "article":{

                JSONObject article = benefits.optJSONObject("article");
                if (article != null){

                    // The assignment inside the call sets thumbnail first and passes the same URL
                    // on as the fallback header image.
                    header_image = parseHeaderImages(article.optJSONArray("header_image"), thumbnail = getThumbnailUrl(article, show)).toString();
                    body = article.optString("body");
                    title = article.optString("title");
                }
                break;
            }
            case "image_gallery":{

                JSONObject gallery = benefits.optJSONObject("image_gallery");
                if (gallery != null){

                    JSONArray images = gallery.optJSONArray("images");
                    if (images != null && images.length() > 0) {
                        // A missing or empty images array leaves header_image null. Articles
                        // differ: they always store an array with at least one entry.
                        header_image = images.toString();
                    }
                    title = gallery.optString("title");
                    thumbnail = getThumbnailUrl(gallery, show);

                }
                break;
            }
        }

        this.tags = AppUtils.arrayToString(tags);
    }

    /**
     * Returns "" unless mediaShow is FULL_WIDTH or HALF_WIDTH, in any letter case, and the
     * matching cover image object exists. For example, a show of half_width reads
     * cover_image_half_width.
     */
    private String getThumbnailUrl(JSONObject media, String mediaShow) {

        String thumbnail = "";

        if (mediaShow.equalsIgnoreCase("FULL_WIDTH")) {

            JSONObject image = media.optJSONObject("cover_image");
            if (image != null) {
                thumbnail = AppUtils.parseAndGetCMSImageFromJSONObject(image);
            }
        } else if (mediaShow.equalsIgnoreCase("HALF_WIDTH")) {

            JSONObject image = media.optJSONObject("cover_image_half_width");
            if (image != null) {
                thumbnail = AppUtils.parseAndGetCMSImageFromJSONObject(image);
            }
        }
        return thumbnail;
    }

    /**
     * Entries that are not objects are skipped, so an array of three with one string entry gives
     * two URLs. Only a null or empty array triggers the fallback, so an array holding no objects
     * at all returns an empty result.
     */
    private JSONArray parseHeaderImages(JSONArray headerImages, String thumbUrl) {

        JSONArray images = new JSONArray();

        if (headerImages != null && headerImages.length() > 0) {
            for (int i = 0; i < headerImages.length(); i++) {

                JSONObject obj = headerImages.optJSONObject(i);
                if (obj != null) {
                    images.put(AppUtils.parseAndGetCMSImageFromJSONObject(obj));
                }
            }
        } else {
            //no header images, fall back to the thumbnail
            images.put(thumbUrl);
        }

        return images;
    }
    /**
     * Column-name strings for the _id, title and header_image columns.
     */
    public enum MEMBERBENIFIT {
        UID("_id"),
        Title("title"),
        HeaderImage("header_image"),
        ;

        private String name;

        MEMBERBENIFIT(String name) {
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
