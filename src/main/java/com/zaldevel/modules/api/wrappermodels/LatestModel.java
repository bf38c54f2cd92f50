/*
 * Turns one entry of a latest-feed JSON response into a LatestModel with shared fields plus typed
 * sub-models. The constructor reads the shared keys, then setFeedType inspects the first element
 * of "feed_type" and builds an ArticleModel, VideoModel, GalleryModel or PromotionModel from it.
 * The sub-models are inner classes, and while they are constructed they write the outer object's
 * feedTag, tags and headerURL, so the last sub-model built decides those values. AdsModel instead
 * parses an array held as a string in the outer object and is not built by setFeedType.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.text.TextUtils;
import android.util.Log;

import com.zaldevel.utilities.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper Model class for Latest Articles JSON.
 */

public class LatestModel {

    /**
     * Raw JSON array text that AdsModel parses; the parsing happens only when an AdsModel is
     * constructed from this object.
     */
    private String adsJSONString;
    private String articleJSONString;
    private String galleryJSONString;
    private String videoJSONString;
    private String promotionJSONString;
    /**
     * Set by whichever sub-model constructor runs last and finds a label: the "title" of the first
     * "category_label" entry, when that entry is a JSON object.
     */
    public String feedTag;

    public String title;
    public String short_title;
    /**
     * Written by sub-model constructors from the "tags" array through AppUtils.arrayToString; it
     * stays null when no sub-model finds a "tags" key.
     */
    public String tags;
    public String createdAt;
    public String updatedAt;
    public String uid;
    /**
     * Copied from the building sub-model's coverImageURL, which is the "cover_image_for_latest"
     * image for most kinds and "cover_image_latest" for ads, not its cover_image.
     */
    public String headerURL;
    public String short_label;
    /**
     * Holds the type name returned by setFeedType rather than a category label; the label goes to
     * feedTag.
     */
    public String articleCategory;
    public String published_date;
    private boolean hideFromLatest;
    public String status;

    public ArticleModel articleModel;
    public GalleryModel galleryModel;
    public AdsModel adsModel;
    public VideoModel videoModel;
    public PromotionModel promotionModel;

    /**
     * Strings come through optString, so a missing key becomes an empty string rather than null,
     * and hide_from_latest defaults to false. setFeedType runs last because the sub-models it
     * builds also write feedTag, tags and headerURL on this object. A null object leaves every
     * field null and builds no sub-model.
     */
    public LatestModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.title = jsonObject.optString("title");
            this.short_title = jsonObject.optString("short_title");
            this.createdAt = jsonObject.optString("created_at");
            this.updatedAt = jsonObject.optString("updated_at");
            this.uid = jsonObject.optString("uid");
            this.hideFromLatest = jsonObject.optBoolean("hide_from_latest");
            this.status = jsonObject.optString("status");
            this.published_date = jsonObject.optString("published_date");
            this.short_label = jsonObject.optString("short_label");
            this.articleCategory = setFeedType(jsonObject);
        }
    }

    // Builds the matching sub-model from the first "feed_type" entry and returns its type name.
    private String setFeedType(JSONObject jsonObject){
        // The checks run in a fixed order and do not stop at a match. When one entry has several
        // keys, each matching sub-model is still built, but the last match names the type. For
        // example, an entry holding both "article" and "video" objects builds articleModel and
        // videoModel and returns "video".
        String feedtype = "";
        String deepLinkStr = "deep_link";

        // Only element 0 is read. A missing, non-array or empty "feed_type" leaves feedtype empty
        // and builds no sub-model.
        JSONArray feedTypeArray = jsonObject.optJSONArray("feed_type");
        if (feedTypeArray != null) {
            JSONObject feedObj = feedTypeArray.optJSONObject(0);
            if (feedObj != null) {
                // Calling has() and then optJSONObject() requires the key to hold an object, so a
                // string or array under the same key is ignored.
                if(feedObj.has("article") && feedObj.optJSONObject("article") != null) {
                    this.articleModel = new ArticleModel(jsonObject, feedObj.optJSONObject("article"));
                    feedtype = "article";
                }

                if(feedObj.has("video") && feedObj.optJSONObject("video") != null) {
                    this.videoModel = new VideoModel(jsonObject, feedObj.optJSONObject("video"));
                    feedtype = "video";
                }

                if(feedObj.has("image_gallery") && feedObj.optJSONObject("image_gallery") != null) {
                    this.galleryModel = new GalleryModel(jsonObject, feedObj.optJSONObject("image_gallery"));
                    feedtype = "gallery";
                }

                // For ads only the type name is recorded; no sub-model is created here, and
                // adsModel stays unset.
                if(feedObj.has("ads") && feedObj.optJSONObject("ads") != null) {
                    feedtype = "ads";
                }

                if(feedObj.has("web_url_feed") && feedObj.optJSONObject("web_url_feed") != null) {
                    this.promotionModel = new PromotionModel("web_url", jsonObject, feedObj.optJSONObject("web_url_feed"));
                    feedtype = "web_url";
                }

                // Passes the key itself as the promotion type, so PromotionModel takes its
                // deep-link branch. If "web_url_feed" also matched, this promotionModel replaces
                // that one.
                if(feedObj.has(deepLinkStr) && feedObj.optJSONObject(deepLinkStr) != null) {
                    this.promotionModel = new PromotionModel(deepLinkStr, jsonObject, feedObj.optJSONObject(deepLinkStr));
                    feedtype = deepLinkStr;
                }
            }
        }
        return feedtype;
    }

    /**
     * An inner class, so constructing it needs a LatestModel instance, whose adsJSONString it
     * parses and whose feedTag, tags and headerURL it overwrites.
     */
    public class AdsModel {

        public String uid;
        public String title;
        public String cover_image;
        public String fullImageURL;
        public String clickURL;
        public String coverImageURL;

        /**
         * Parses adsJSONString as a JSON array and walks every element, assigning the same fields
         * each time, so the final values reflect the last element. Fields guarded by an if keep a
         * value from an earlier element when a later one lacks that key, while uid, title,
         * fullImageURL and clickURL reset to null. A null string leaves everything null. Malformed
         * text makes the JSONArray constructor throw JSONException, which is caught and printed,
         * so every field stays null.
         */
        public AdsModel(LatestModel model) {

            if (model.adsJSONString != null) {
                try {
                    JSONArray adsArray = new JSONArray(model.adsJSONString);
                    for (int i = 0; i < adsArray.length(); i++) {
                        JSONObject adsObj = adsArray.optJSONObject(i);

                        this.uid = (adsObj != null && adsObj.has("uid")) ? adsObj.optString("uid") : null;
                        this.title = (adsObj != null && adsObj.has("title")) ? adsObj.optString("title") : null;

                        // Here the "url" of the "image" object is read directly, unlike the other
                        // image fields, which go through AppUtils; a non-empty "image_url" string
                        // is the fallback.
                        if (adsObj != null && adsObj.opt("cover_image_latest") != null) {
                            JSONObject conversImageObj = adsObj.optJSONObject("cover_image_latest");
                            if (conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject)
                                this.coverImageURL = conversImageObj.optJSONObject("image").optString("url");
                            else if(conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                                this.coverImageURL = conversImageObj.optString("image_url");
                        }

                        if(adsObj.opt("cover_image") != null) {
                            JSONObject conversImageObj = adsObj.optJSONObject("cover_image");
                            if(conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject)
                                this.cover_image = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                            else if(conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                                this.cover_image = conversImageObj.optString("image_url");
                        }

                        // Only the first "category_label" entry counts, and only when it is a JSON
                        // object; its "title" goes to the outer feedTag.
                        JSONArray categoryNameArray = null;
                        if (adsObj != null && adsObj.has("category_label") && (adsObj.opt("category_label") instanceof JSONArray)) {
                            categoryNameArray = adsObj.optJSONArray("category_label");
                        }
                        if (categoryNameArray != null && categoryNameArray.length() > 0 && categoryNameArray.opt(0) instanceof JSONObject) {
                            JSONObject categoryName = (JSONObject) categoryNameArray.opt(0);
                            feedTag = categoryName.optString("title");
                        }
                        if (adsObj != null && adsObj.has("tags")) {
                            tags = AppUtils.arrayToString(adsObj.optJSONArray("tags"));
                        }

                        this.fullImageURL = (adsObj != null && adsObj.has("full_image")) ? adsObj.optJSONObject("full_image").optString("image_url") : null;
                        this.clickURL = (adsObj != null && adsObj.has("click_through_link")) ? adsObj.optString("click_through_link") : null;

                        // Runs on every iteration, so headerURL ends up as the coverImageURL held
                        // after the last element.
                        headerURL = this.coverImageURL;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An inner class built by setFeedType from the outer entry and its "image_gallery" object.
     * Only the image list comes from the gallery object; uid, title, cover images, shareable URL,
     * label and tags come from the outer entry.
     */
    public class GalleryModel {

        public String uid;
        public String title;
        public String imageArray;
        public String cover_image;
        public String shareableURL;
        /**
         * Package-private; the constructor copies it into the outer headerURL at its end.
         */
        String coverImageURL;

        /**
         * Does nothing when the gallery object is null. Any exception is caught and printed, so a
         * failure partway leaves the later fields and the outer headerURL untouched.
         */
        GalleryModel(JSONObject jsonObject, JSONObject categoryObject) {

            if (categoryObject != null) {
                try {
                    this.uid = (jsonObject.has("uid")) ? jsonObject.optString("uid") : null;
                    this.title = (jsonObject.has("title")) ? jsonObject.optString("title") : null;
                    // Stores the array's JSON text instead of a parsed list, so consumers must
                    // parse it again; a missing or non-array "images" gives null.
                    this.imageArray = (categoryObject.optJSONArray("images") != null) ? categoryObject.optJSONArray("images").toString() : null;

                    // A cover image accepts two shapes: an "image" object, handed to
                    // AppUtils.parseAndGetCMSImageFromJSONObject, or else a non-empty "image_url"
                    // string. If neither applies, the field stays null.
                    if(jsonObject.opt("cover_image_for_latest") != null) {
                        JSONObject conversImageObj = jsonObject.optJSONObject("cover_image_for_latest");
                        if(conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject)
                            this.coverImageURL = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                        else if(conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                            this.coverImageURL = conversImageObj.optString("image_url");
                    }

                    if(jsonObject.opt("cover_image") != null) {
                        JSONObject conversImageObj = jsonObject.optJSONObject("cover_image");
                        if(conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject)
                            this.cover_image = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                        else if(conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                            this.cover_image = conversImageObj.optString("image_url");
                    }
                    // The instanceof check skips a JSON null or a non-string value, which
                    // optString would otherwise convert to a string.
                    if (jsonObject.has("shareable_url") && (jsonObject.opt("shareable_url") instanceof String)) {
                        this.shareableURL = jsonObject.optString("shareable_url");
                    }

                    JSONArray categoryNameArray = null;
                    if (jsonObject.has("category_label") && (jsonObject.opt("category_label") instanceof JSONArray)) {
                        categoryNameArray = jsonObject.optJSONArray("category_label");
                    }
                    if (categoryNameArray != null && categoryNameArray.length() > 0 && categoryNameArray.opt(0) instanceof JSONObject) {
                        JSONObject categoryName = (JSONObject) categoryNameArray.opt(0);
                        feedTag = categoryName.optString("title");
                    }
                    if (jsonObject.has("tags")) {
                        tags = AppUtils.arrayToString(jsonObject.optJSONArray("tags"));
                    }

                    headerURL = this.coverImageURL;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An inner class built from the outer entry and its "video" object. The video-specific values
     * come from the nested object and the rest from the outer entry.
     */
    public class VideoModel {

        public String uid;
        public String title;
        public String videoUrl;
        public String youtubeVideoId, nbaVideoId;
        public String cover_image;
        public String jwplayerVideos;
        String coverImageURL;

        /**
         * Parsing starts only for a non-null video object; exceptions are caught and printed, and
         * the fields set up to that point stay in place.
         */
        VideoModel(JSONObject jsonObject, JSONObject categoryObject) {

            if (categoryObject != null) {
                try {
                    this.uid = (jsonObject.has("uid")) ? jsonObject.optString("uid") : null;
                    this.title = (jsonObject.has("title")) ? jsonObject.optString("title") : null;
                    // Keeps the whole "jw_player_video" object as JSON text rather than extracting
                    // fields from it.
                    if (categoryObject.has("jw_player_video") && categoryObject.optJSONObject("jw_player_video") != null) {
                        this.jwplayerVideos = categoryObject.optJSONObject("jw_player_video").toString();
                    }
                    // The link sits two levels down, at video.video_details.video_link, and each
                    // level must be an object or videoUrl stays null.
                    if (categoryObject.has("video") && categoryObject.optJSONObject("video") != null && categoryObject.optJSONObject("video").optJSONObject("video_details") != null) {
                        this.videoUrl = categoryObject.optJSONObject("video").optJSONObject("video_details").optString("video_link");
                    }

                    // Unlike the other models, this cover image is passed straight to AppUtils,
                    // with no check for an "image" object and no fallback to "image_url".
                    if (jsonObject.opt("cover_image_for_latest") != null) {
                        JSONObject conversImageObj = jsonObject.optJSONObject("cover_image_for_latest");
                        this.coverImageURL = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                    }

                    if(jsonObject.opt("cover_image") != null) {
                        JSONObject conversImageObj = jsonObject.optJSONObject("cover_image");
                        if(conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject)
                            this.cover_image = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                        else if(conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                            this.cover_image = conversImageObj.optString("image_url");
                    }

                    JSONArray categoryNameArray = null;
                    if (jsonObject.has("category_label") && (jsonObject.opt("category_label") instanceof JSONArray)) {
                        categoryNameArray = jsonObject.optJSONArray("category_label");
                    }
                    if (categoryNameArray != null && categoryNameArray.length() > 0 && categoryNameArray.opt(0) instanceof JSONObject) {
                        JSONObject categoryName = (JSONObject) categoryNameArray.opt(0);
                        feedTag = categoryName.optString("title");
                    }

                    if (jsonObject.has("tags")) {
                        tags = AppUtils.arrayToString(jsonObject.optJSONArray("tags"));
                    }

                    // Sets the outer headerURL, which is null when "cover_image_for_latest" is
                    // absent.
                    headerURL = this.coverImageURL;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An inner class built from the outer entry and its "article" object. Text, header image,
     * author, buttons and banner come from the article object, while uid, title, cover images,
     * shareable URL, publish date, label and tags come from the outer entry.
     */
    public class ArticleModel {
        public String uid;
        public String shortDescription;
        public String cover_image;
        public String publishDate;
        public String title;
        public String subTitles;
        public String body;
        public String headerImageURL;
        public String authorName;
        public String authorImageUrl;
        public String shareableLink1;
        public String shareableLink2;
        public String bannerImageURL;
        public String bannerClickURL;
        public String button1Title;
        public String button2Title;
        public String shareableURL;
        String coverImageURL;

        /**
         * Parses only when the article object is non-null. The whole body sits in one try, so an
         * exception skips the remaining steps, including the outer headerURL assignment.
         */
        ArticleModel(JSONObject jsonObject, JSONObject categoryObject) {

            if (categoryObject != null) {
                try {

                    this.uid = (jsonObject.has("uid")) ? jsonObject.optString("uid") : null;
                    this.title = (jsonObject.has("title")) ? jsonObject.optString("title") : null;
                    // Calling has() first separates an absent key, which gives null, from a
                    // present one, which optString returns as text.
                    this.shortDescription = (categoryObject.has("short_description")) ? categoryObject.optString("short_description") : null;
                    this.subTitles = (categoryObject.has("subtitle")) ? categoryObject.optString("subtitle") : null;
                    this.body = (categoryObject.has("body")) ? categoryObject.optString("body") : null;

                    if(categoryObject.opt("header_image") != null) {
                        JSONObject conversImageObj = categoryObject.optJSONObject("header_image");
                        if(conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject) {
                            this.headerImageURL = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                        }
                        else if(conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                            this.headerImageURL = conversImageObj.optString("image_url");
                    }

                    if(jsonObject.opt("cover_image_for_latest") != null) {
                        JSONObject conversImageObj = jsonObject.optJSONObject("cover_image_for_latest");
                        if(conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject)
                            this.coverImageURL = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                        else if(conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                            this.coverImageURL = conversImageObj.optString("image_url");
                    }

                    if(jsonObject.opt("cover_image") != null) {
                        JSONObject conversImageObj = jsonObject.optJSONObject("cover_image");
                        if(conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject)
                            this.cover_image = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                        else if(conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                            this.cover_image = conversImageObj.optString("image_url");
                    }

                    // Only the first author counts. Its image may be an object, whose "url" is
                    // used, or a plain string, which is used as is.
                    if(categoryObject.has("author") && categoryObject.opt("author") instanceof JSONArray) {
                        JSONArray authorArray = categoryObject.optJSONArray("author");
                        if(authorArray != null && authorArray.length()>0) {
                            JSONObject authorObj = authorArray.optJSONObject(0);
                            if(authorObj != null) {
                                if(authorObj.has("title") && authorObj.opt("title") instanceof String)
                                    this.authorName = authorObj.optString("title");
                                if(authorObj.has("image") && authorObj.opt("image") instanceof JSONObject)
                                    this.authorImageUrl = authorObj.optJSONObject("image").optString("url");
                                else if(authorObj.has("image") && authorObj.opt("image") instanceof String)
                                    this.authorImageUrl = authorObj.optString("image");
                            }
                        }
                    }

                    if (jsonObject.has("shareable_url") && (jsonObject.opt("shareable_url") instanceof String)) {
                        this.shareableURL = jsonObject.optString("shareable_url");
                    }

                    // Each button is read only when it is an object, and then it supplies both its
                    // title and its "href"; a missing button leaves both fields null.
                    if(categoryObject.opt("hyperlink_buttons") instanceof JSONObject) {
                        JSONObject hyperlinkObj = categoryObject.optJSONObject("hyperlink_buttons");
                        if (hyperlinkObj.optJSONObject("button1") != null) {
                            this.button1Title = hyperlinkObj.optJSONObject("button1").optString("title");
                            this.shareableLink1 = hyperlinkObj.optJSONObject("button1").optString("href");
                        }
                        if (hyperlinkObj.optJSONObject("button2") != null) {
                            this.button2Title = hyperlinkObj.optJSONObject("button2").optString("title");
                            this.shareableLink2 = hyperlinkObj.optJSONObject("button2").optString("href");
                        }
                    }

                    // The first banner is used only when its "banner_image_medium" is an object.
                    // The click URL is taken from "ad_url" before the image, which comes from an
                    // "image" object through AppUtils or from an "image_url" string.
                    if (categoryObject.has("banner_ad") && (categoryObject.opt("banner_ad") instanceof JSONArray)) {
                        JSONArray bannerArray = categoryObject.optJSONArray("banner_ad");
                        if(bannerArray != null && bannerArray.length()>0) {
                            JSONObject bannerObj = bannerArray.optJSONObject(0);
                            if(bannerObj != null && bannerObj.has("banner_image_medium") && (bannerObj.opt("banner_image_medium") instanceof JSONObject)) {
                                JSONObject imageMediumObj = bannerObj.optJSONObject("banner_image_medium");
                                this.bannerClickURL = bannerObj.optString("ad_url");
                                if (imageMediumObj.opt("image") instanceof JSONObject)
                                    this.bannerImageURL = AppUtils.parseAndGetCMSImageFromJSONObject(imageMediumObj);
                                else if (imageMediumObj.opt("image_url") instanceof String)
                                    this.bannerImageURL = imageMediumObj.optString("image_url");
                            }
                        }
                    }

                    // optString makes this an empty string, not null, when "published_date" is
                    // missing.
                    this.publishDate = jsonObject.optString("published_date");


                    JSONArray categoryNameArray = null;
                    if (jsonObject.has("category_label") && (jsonObject.opt("category_label") instanceof JSONArray)) {
                        categoryNameArray = jsonObject.optJSONArray("category_label");
                    }
                    if (categoryNameArray != null && categoryNameArray.length() > 0 && categoryNameArray.opt(0) instanceof JSONObject) {
                        JSONObject categoryName = (JSONObject) categoryNameArray.opt(0);
                        feedTag = categoryName.optString("title");
                    }
                    if (jsonObject.has("tags")) {
                        tags = AppUtils.arrayToString(jsonObject.optJSONArray("tags"));
                    }
                    // Writes the cover image to the debug log on each article parse.
                    Log.d("Article", "Cover Image: " + this.coverImageURL);
                    headerURL = this.coverImageURL;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An inner class shared by the web URL and deep-link feed kinds. promotionType decides how
     * uid, title and the link are read; the cover image, label and tags are then read from the
     * outer entry the same way for both.
     */
    public class PromotionModel {
        public String uid;
        public String title;
        public String deepLinkURL;
        public String shareableURL;
        public String coverImageURL;

        /**
         * Unlike the other sub-models, this one checks jsonObject for null at each use, so only
         * promotionObject must be non-null for parsing to start.
         */
        public PromotionModel(String promotionType, JSONObject jsonObject, JSONObject promotionObject) {
            JSONObject jsonObj = new JSONObject();
            JSONArray categoryNameArray = null;
            if (promotionObject != null) {
                try {
                    // The comparison ignores case, and any other type, such as "deep_link" from
                    // setFeedType, takes the else branch.
                    if(promotionType.equalsIgnoreCase("web_url")){
                        this.uid = (jsonObject != null && jsonObject.has("uid")) ? jsonObject.optString("uid") : null;
                        this.title = (jsonObject != null && jsonObject.has("title")) ? jsonObject.optString("title") : null;
                        // Prefers a non-empty "web_url_link_android". Otherwise it falls back to
                        // "web_url_link", or to null when that key is absent too. For example, an
                        // empty Android link with "web_url_link" set yields the latter.
                        if(promotionObject.has("web_url_link_android") && !TextUtils.isEmpty(promotionObject.optString("web_url_link_android")))
                            this.deepLinkURL = (promotionObject.has("web_url_link_android")) ? promotionObject.optString("web_url_link_android") : null;
                        else
                            this.deepLinkURL = (promotionObject.has("web_url_link")) ? promotionObject.optString("web_url_link") : null;
                    }else{
                        // A deep link takes uid and title from the first "deep_link_url" element
                        // rather than from the outer entry. That element also supplies
                        // "app_link_url" as deepLinkURL and "shareable_link_url" as shareableURL;
                        // an empty array leaves all four null.
                        if(promotionObject.optJSONArray("deep_link_url") != null && promotionObject.optJSONArray("deep_link_url").length()>0){
                            JSONObject obj = promotionObject.optJSONArray("deep_link_url").optJSONObject(0);
                            if(obj != null) {
                                this.uid = obj.has("uid") ? obj.optString("uid") : null;
                                this.title = obj.has("title") ? obj.optString("title") : null;
                                this.deepLinkURL = obj.has("app_link_url") ? obj.optString("app_link_url") : null;
                                this.shareableURL = obj.has("shareable_link_url") ? obj.optString("shareable_link_url") : null;
                            }
                        }
                    }

                    if (jsonObject != null && jsonObject.opt("cover_image_for_latest") != null) {
                        JSONObject conversImageObj = jsonObject.optJSONObject("cover_image_for_latest");
                        if (conversImageObj != null && conversImageObj.opt("image") != null && conversImageObj.opt("image") instanceof JSONObject)
                            this.coverImageURL = AppUtils.parseAndGetCMSImageFromJSONObject(conversImageObj);
                        else if (conversImageObj != null && conversImageObj.opt("image_url") != null && !TextUtils.isEmpty(conversImageObj.optString("image_url")))
                            this.coverImageURL = conversImageObj.optString("image_url");
                    }
                    if (jsonObject != null && jsonObject.has("category_label") && (jsonObject.opt("category_label") instanceof JSONArray)) {
                        categoryNameArray = jsonObject.optJSONArray("category_label");
                    }
                    if (categoryNameArray != null && categoryNameArray.length() > 0 && categoryNameArray.opt(0) instanceof JSONObject) {
                        JSONObject categoryName = (JSONObject) categoryNameArray.opt(0);
                        feedTag = categoryName.optString("title");
                    }
                    if (jsonObject != null && jsonObject.has("tags")) {
                        tags = AppUtils.arrayToString(jsonObject.optJSONArray("tags"));
                    }

                    // As in the other sub-models, the outer headerURL gets the cover image parsed
                    // from "cover_image_for_latest", and it stays null when that key is missing.
                    headerURL = this.coverImageURL;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
