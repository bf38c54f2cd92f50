/*
 * Turns one feed entry from a JSON feed into a row for the ORMLite table "featured", with a layout
 * constant from MIHFeaturedFragment stored in show. The constructor first reads the scheduling
 * fields shared by every card. It then either flattens a banner carousel into array_string, or
 * takes the first item under the card-type key and fills fields by type. For that type it asks
 * getFeedType which feed it is and getFeedJson for the nested feed object. Both helpers test the
 * same keys in the same order, so the type string and the object returned match. The FEATURE enum
 * supplies column names for queries on the table.
 */
package com.zaldevel.frontend.models;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldevel.frontend.fragments.MIHFeaturedFragment;
import com.zaldevel.utilities.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is one row; _id is the primary key, so a second entry with the same combined uid
 * maps to the same row.
 */
@DatabaseTable(tableName = "featured")
public class MIHFeatureModel {

    /**
     * ORMLite builds objects with a no-argument constructor when it reads rows back, so this one
     * must stay.
     */
    public MIHFeatureModel() {

    }

    /**
     * str_card_type is both the layout selector and the key of the array that holds the card's
     * content; size is compared with "big" to choose between big and small layouts.
     */
    public MIHFeatureModel(JSONObject objParsing, String str_card_type, String size, String finalPollId) {
        main_title = objParsing.optString("title");
        String uid = objParsing.optString("uid");
        // The feed order is shifted so these cards sort after slot positions; for example, order 3
        // becomes 4 for content_1 or banner_ad_carousel and 5 for any other card type.
        orderBy = objParsing.optInt("order");
        if (str_card_type.equalsIgnoreCase("content_1") || str_card_type.equalsIgnoreCase("banner_ad_carousel")) {
            orderBy = orderBy + 1;

        } else {
            orderBy = orderBy + 2;
        }
        show_on_android = objParsing.optBoolean("show_on_android");
        created_at = objParsing.optString("created_at");
        // FEED_BIG is the fallback layout and stays only if no branch below sets show.
        show = MIHFeaturedFragment.FEED_BIG;

        JSONObject forGameObj = objParsing.optJSONObject("for_games");
        if (forGameObj != null) {
            forGame_after_game_starts = forGameObj.optBoolean("after_game_starts");
            forGame_start_minutes = forGameObj.optString("start_minutes");
            forGame_end_minutes = forGameObj.optString("end_minutes");
            forGame_end_minutes_after_game = forGameObj.optString("end_minutes_after_game");
            forGame_show_for_home_game = forGameObj.optBoolean("show_for_home_game");
            forGame_show_for_away_game = forGameObj.optBoolean("show_for_away_game");
        }
        JSONObject forNonGameObj = objParsing.optJSONObject("for_non_game_events");
        if (forNonGameObj != null) {
            forNonGameEvents_after_event_starts = forNonGameObj.optBoolean("after_event_starts");
            forNonGameEvents_end_minutes = forNonGameObj.optString("end_minutes");
            forNonGameEvents_start_minutes = forNonGameObj.optString("start_minutes");
        }
        // A missing or empty available_times array leaves availableTimeArrayStr null, not "[]".
        JSONArray availableTimesArray = objParsing.optJSONArray("available_times");
        if (availableTimesArray != null && availableTimesArray.length() > 0) {
            availableTimeArrayStr = availableTimesArray.toString();
        }


        // Banner carousels keep their slides in array_string and return through the end of this
        // branch; none of the feed-type parsing below applies to them.
        if (str_card_type.trim().equalsIgnoreCase("banner_ad_carousel")) {
            show = MIHFeaturedFragment.BANNER_BIG;

            JSONArray bannerImages = objParsing.optJSONArray(str_card_type);
            this.type = str_card_type;
            if (bannerImages != null && bannerImages.length() > 0) {
                JSONObject bannerObject = bannerImages.optJSONObject(0);
                // _id joins the first banner's uid with the entry uid; for example, "b7" and "e2"
                // give "b7e2".
                this._id = bannerObject.optString("uid") + uid;
                auto_scroll_delay_seconds = bannerObject.optString("auto_scroll_delay_seconds");
                // An empty or blank delay falls back to 5 seconds, kept as a string.
                if (auto_scroll_delay_seconds == null || auto_scroll_delay_seconds.trim().length() <= 0) {
                    auto_scroll_delay_seconds = "5";
                }


                if (bannerObject != null) {
                    JSONArray object = bannerObject.optJSONArray("banner_ad");
                    if (object != null && object.length() > 0) {
                        JSONArray dataArray = new JSONArray();

                        // Each banner item becomes a small object with image_url, click_url and
                        // title, plus adTitle and adUid taken from the first advertiser when one
                        // exists.
                        for (int i = 0; i < object.length(); i++) {
                            JSONObject objParsingObject = new JSONObject();
                            JSONObject objFirstParsing = object.optJSONObject(i);
                            if (objFirstParsing != null) {
                                JSONObject objSecondParsing = objFirstParsing.optJSONObject("banner_image_medium");
                                if (objSecondParsing != null) {
                                    // cover_image_url is used as a scratch value here: image.url
                                    // replaces image_url only when it is non-blank, and a blank
                                    // result is stored as "".
                                    this.cover_image_url = objSecondParsing.optString("image_url");
                                    JSONObject objThirdParsing = objSecondParsing.optJSONObject("image");
                                    if (objThirdParsing != null && objThirdParsing.optString("url") != null && objThirdParsing.optString("url").trim().length() > 0)
                                        this.cover_image_url = objThirdParsing.optString("url");
                                    if (this.cover_image_url != null && this.cover_image_url.trim().length() == 0) {
                                        this.cover_image_url = "";
                                    }
                                }

                                try {
                                    objParsingObject.put("image_url", this.cover_image_url);
                                    objParsingObject.put("click_url", objFirstParsing.optString("ad_url"));
                                    objParsingObject.put("title", objFirstParsing.optString("title"));
// Advertiser
                                    JSONArray parsingAdvertiserArray = objFirstParsing.optJSONArray("advertiser");
                                    if (parsingAdvertiserArray != null && parsingAdvertiserArray.length() > 0) {
                                        JSONObject advObject = parsingAdvertiserArray.optJSONObject(0);
                                        if (advObject != null) {
                                            objParsingObject.put("adTitle", advObject.optString("title"));
                                            objParsingObject.put("adUid", advObject.optString("uid"));
                                        }

                                    }
                                    // If any put above throws, this item is not appended and the
                                    // loop goes on with the next item.
                                    dataArray.put(objParsingObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // After the loop, cover_image_url still holds the last image URL written,
                        // and array_string holds the whole list of slides.
                        this.array_string = dataArray.toString();

                    }
                }
            }
        } else {
            // Only the first element of the card-type array is read; when the array is missing or
            // empty, nothing below runs and the object keeps only the shared fields.
            JSONArray array = objParsing.optJSONArray(str_card_type);
            JSONObject objArrayObject;
            if (array != null && array.length() > 0) {
                objArrayObject = array.optJSONObject(0);
            } else {
                objArrayObject = null;
            }
            if (objArrayObject != null) {
                // As in the banner branch, _id is the item uid followed by the entry uid.
                this._id = objArrayObject.optString("uid") + uid;
                short_title = objArrayObject.optString("short_label");
                title = objArrayObject.optString("title");
                this.type = getFeedType(objArrayObject);
                // This feed_type array is the entry's top-level one, not the item's, and only the
                // ads case writes to it.
                JSONArray arrayFeed = objParsing.optJSONArray("feed_type");
                if (arrayFeed == null) {
                    arrayFeed = new JSONArray();
                }
                // getFeedJson returns an empty object rather than null when no known feed key is
                // present, so this block runs even when the type is "".
                JSONObject objSubArrayObject = getFeedJson(objArrayObject);
                if (objSubArrayObject != null) {
                    this.tags = AppUtils.arrayToString(objArrayObject.optJSONArray("tags"));
                    // A "big" size reads cover_image, and any other size reads
                    // cover_image_half_width; a blank URL becomes null here, while the banner
                    // branch uses "".
                    if (size.equalsIgnoreCase("big")) {
                        JSONObject childSubObject = objArrayObject.optJSONObject("cover_image");
                        if (childSubObject != null) {
                            this.cover_image_url = AppUtils.parseAndGetCMSImageFromJSONObject(childSubObject);
                            if (this.cover_image_url != null && this.cover_image_url.trim().length() == 0)
                                this.cover_image_url = null;

                        }

                    } else {
                        JSONObject childSubObject = objArrayObject.optJSONObject("cover_image_half_width");
                        if (childSubObject != null) {
                            this.cover_image_url = AppUtils.parseAndGetCMSImageFromJSONObject(childSubObject);
                            if (this.cover_image_url != null && this.cover_image_url.trim().length() == 0)
                                this.cover_image_url = null;

                        }
                    }

                    click_through_link = objArrayObject.optString("click_through_link");
                    hide_from_latest = objArrayObject.optString("hide_from_latest");
                    status = objArrayObject.optString("status");


                    JSONArray arrayCategoryLabel = objArrayObject.optJSONArray("category_label");
                    if (arrayCategoryLabel != null && arrayCategoryLabel.length() > 0) {
                        JSONObject objCategoryLabel = arrayCategoryLabel.optJSONObject(0);
                        if (objCategoryLabel != null)
                            this.feed_tag = objCategoryLabel.optString("title");
                    }


                    // article, video, gallery and ads return from the switch. web_url and
                    // deep_link break out of it, so they go on to the deep-link and layout code
                    // after the switch. An unknown or empty type returns with no type-specific
                    // fields set.
                    switch (this.type) {
                        case "article":
                            this.feedUid = objArrayObject.optString("uid");
                            if (size.equalsIgnoreCase("big")) {
                                this.show = MIHFeaturedFragment.FEED_BIG;
                            } else {
                                this.show = MIHFeaturedFragment.FEED_SMALL;
                            }
                            this.title = objArrayObject.optString("title");
                            this.article_short_description = objSubArrayObject.optString("short_description");
                            this.article_body = objSubArrayObject.optString("body");
                            this.subtitle = objSubArrayObject.optString("subtitle");
                            JSONObject objSubImageObject = objSubArrayObject.optJSONObject("header_image");
                            if (objSubImageObject != null)
                                this.full_image_url = AppUtils.parseAndGetCMSImageFromJSONObject(objSubImageObject);
                            // The whole item JSON is kept so the article can be rebuilt later
                            // without the feed.
                            this.artocleContentJsonString = objArrayObject.toString();
                            return;

                        case "video":
                            this.feedUid = objArrayObject.optString("uid");
                            JSONArray videoArray = objArrayObject.optJSONArray("videos");
                            if (videoArray != null)
                                this.array_string = videoArray.toString();

                            this.title = objArrayObject.optString("title");
                            if (size.equalsIgnoreCase("big")) {
                                this.show = MIHFeaturedFragment.FEED_BIG;
                                // jw is cleared for both sizes and is set again only by the height
                                // checks below, which skip small cards.
                                jw = null;
                            } else {
                                this.show = MIHFeaturedFragment.FEED_SMALL;
                                jw = null;
                            }

                            JSONObject jsonObject = objSubArrayObject.optJSONObject("nba_video");
                            JSONObject jsonObjectYoutbeVideo = objSubArrayObject.optJSONObject("youtube_video");
                            if (objSubArrayObject.has("jw_player_video")) {
                                if ((objSubArrayObject.optJSONObject("jw_player_video")) != null) {
                                    jwplayer_videos = (objSubArrayObject.optJSONObject("jw_player_video")).toString();
                                }

                            }

                            // optString gives "" when the key is absent, so the contains checks
                            // below can be called without a null check.
                            custom_video_height = objSubArrayObject.optString("custom_video_height");

                            JSONObject videoDetailsObj = objSubArrayObject.optJSONObject("video");
                            if (videoDetailsObj != null && videoDetailsObj.optJSONObject("video_details") != null) {
                                videoUrl = videoDetailsObj.optJSONObject("video_details").optString("video_link");
                            }

                            if (objSubArrayObject.has("cover_image")) {
                                JSONObject ImageUrlCover = objSubArrayObject.optJSONObject("cover_image");
                                if (ImageUrlCover != null && ImageUrlCover.has("url")) {
                                    String thumbnailStr = ImageUrlCover.optString("url");
                                    if (!thumbnailStr.isEmpty()) {
                                        videoThumbnail = thumbnailStr;
                                    }
                                }
                            }

                            // The checks run in order and match on substrings: "2" or "1.25" pick
                            // FEED_VIDEO_BIG, "1.5" picks FEED_VIDEO_MEDIUM, and anything else on
                            // a big card picks FEED_BIG. Small cards keep FEED_SMALL and a null
                            // jw.
                            if (!show.equalsIgnoreCase(MIHFeaturedFragment.FEED_SMALL) && custom_video_height.contains("2")) {
                                this.jw = MIHFeaturedFragment.FEED_VIDEO_BIG;
                                show = MIHFeaturedFragment.FEED_VIDEO_BIG;
                            } else if (!show.equalsIgnoreCase(MIHFeaturedFragment.FEED_SMALL) && custom_video_height.contains("1.5")) {
                                this.jw = MIHFeaturedFragment.FEED_VIDEO_MEDIUM;
                                show = MIHFeaturedFragment.FEED_VIDEO_MEDIUM;
                            } else if (!show.equalsIgnoreCase(MIHFeaturedFragment.FEED_SMALL)) {
                                this.jw = MIHFeaturedFragment.FEED_BIG;
                                show = MIHFeaturedFragment.FEED_BIG;
                            }

                            // nba_videos stays null when nba_video is missing or empty.
                            if (jsonObject != null && jsonObject.length() > 0) {
                                nba_videos = jsonObject.optString("video_id");
                            }
                            // The YouTube id is read only when nba_video is absent or gave an
                            // empty video_id.
                            if (nba_videos == null || nba_videos.trim().length() == 0) {
                                if (jsonObjectYoutbeVideo != null && jsonObjectYoutbeVideo.length() > 0) {
                                    youtube_videos = jsonObjectYoutbeVideo.optString("video_id");
                                }
                            }
                            return;
                        case "gallery":
                            this.feedUid = objArrayObject.optString("uid");
                            JSONArray galleryImagesArray = objSubArrayObject.optJSONArray("images");
                            if (galleryImagesArray != null)
                                this.array_string = galleryImagesArray.toString();
                            this.title = objArrayObject.optString("title");
                            if (size.equalsIgnoreCase("big")) {
                                this.show = MIHFeaturedFragment.FEED_BIG;
                            } else {
                                this.show = MIHFeaturedFragment.FEED_SMALL;
                            }
                            // shareable_url is stored only when it is a string, so a null or
                            // object value leaves the field unset.
                            if (objArrayObject.has("shareable_url") && objArrayObject.opt("shareable_url") instanceof String) {
                                this.imageGalleryShareableURL = objArrayObject.optString("shareable_url");
                            }
                            return;
                        case "web_url":

                            this.feedUid = objArrayObject.optString("uid");

                            // The Android link is used when it is non-empty; otherwise, or when
                            // the key is absent, web_url_link is used.
                            if (objSubArrayObject.has("web_url_link_android")) {
                                if (!TextUtils.isEmpty(objSubArrayObject.optString("web_url_link_android"))) {
                                    this.deep_link_url = objSubArrayObject.optString("web_url_link_android");
                                } else {
                                    this.deep_link_url = objSubArrayObject.optString("web_url_link");
                                }
                            } else {
                                this.deep_link_url = objSubArrayObject.optString("web_url_link");
                            }


                            if (size.equalsIgnoreCase("big")) {
                                this.show = MIHFeaturedFragment.FEED_BIG;
                            } else {
                                this.show = MIHFeaturedFragment.FEED_SMALL;
                            }
                            // break, not return: the code after the switch then replaces feedUid
                            // with the web_url_feed object's uid, and may replace deep_link_url
                            // with an entry from deep_link_url.
                            break;

                        case "deep_link":
                            // deep_link sets nothing here; feedUid, deep_link_url and show for it
                            // come from the code after the switch.
                            break;

                        case "ads":
                            // Unlike the other types, the ads feedUid comes from the nested ads
                            // object, not from the item.
                            this.feedUid = objSubArrayObject.optString("uid");

                            JSONObject adsFullImageObject = objSubArrayObject.optJSONObject("full_image");
                            if (adsFullImageObject != null) {
                                full_image_url = adsFullImageObject.optString("image_url");
                                JSONObject obj_image = adsFullImageObject.optJSONObject("image");

                                if (obj_image != null) {
                                    // When a full_image.image object exists, its url replaces
                                    // image_url even if that url is empty.
                                    full_image_url = obj_image.optString("url");
                                }
                            }

                            //Advt

                            try {
                                // Every advertiser writes the same keys, so the last one in the
                                // array wins. The object is appended to the entry's top-level
                                // feed_type array, or to a new array when the entry has none,
                                // which changes the caller's JSON, and
                                // array_string then holds that whole array.
                                JSONArray advtArray = objSubArrayObject.optJSONArray("advertiser");
                                JSONObject objData = new JSONObject();
                                if (advtArray != null && advtArray.length() > 0) {
                                    for (int i = 0; i < advtArray.length(); i++) {
                                        JSONObject advtObj = advtArray.optJSONObject(i);
                                        if (advtObj != null) {
                                            objData.put("adTitle", advtObj.optString("title"));
                                            objData.put("adUid", advtObj.optString("uid"));
                                        }
                                    }
                                }
                                arrayFeed.put(objData);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            //Advt


                            //Deep Link
                            JSONArray dparray = objSubArrayObject.optJSONArray("deep_link");
                            if (dparray != null && dparray.length() > 0) {
                                JSONObject dpOb = dparray.optJSONObject(0);
                                if (dpOb != null) {
                                    // Only the first deep_link entry's app_link_url is used.
                                    deep_link_url = dpOb.optString("app_link_url");

                                }
                            }
                            //Deep Link

                            this.array_string = arrayFeed.toString();

                            // Ads use their own layouts: EVENT_BIG for "big" and AD_SMALL for any
                            // other size.
                            if (size.equalsIgnoreCase("big")) {
                                this.show = MIHFeaturedFragment.EVENT_BIG;
                            } else {
                                this.show = MIHFeaturedFragment.AD_SMALL;
                            }
                            return;

                        default:
                            return;
                    }


                    //deep  link


                    this.feedUid = objSubArrayObject.optString("uid");
                    // deep_link_url is set to null when the first entry lacks app_link_url. It is
                    // left as it was when the array is missing, empty, or its first element is not
                    // an object.
                    if (objSubArrayObject.optJSONArray("deep_link_url") != null && objSubArrayObject.optJSONArray("deep_link_url").length() > 0) {
                        JSONObject objJson = objSubArrayObject.optJSONArray("deep_link_url").optJSONObject(0);
                        if (objJson != null) {
                            if (objJson.has("app_link_url")) {
                                deep_link_url = objJson.optString("app_link_url");
                            } else {
                                deep_link_url = null;
                            }
                        }
                    }


                    if (size.equalsIgnoreCase("big")) {
                        this.show = MIHFeaturedFragment.FEED_BIG;
                    } else {
                        this.show = MIHFeaturedFragment.FEED_SMALL;
                    }
                }


            }
        }
    }


    /**
     * Tests the first feed_type element for each known key. Each later match overwrites the
     * earlier one, so deep_link has the highest priority and article the lowest: an object with
     * both article and video gives "video". It returns "" when there is no array or no key
     * matches.
     */
    private String getFeedType(JSONObject objectArray) {
        JSONArray jsonArray = objectArray.optJSONArray("feed_type");
        String feedType = "";
        if (jsonArray != null) {
            JSONObject obj = jsonArray.optJSONObject(0);
            if (obj != null) {
                if (obj.has("article") && obj.optJSONObject("article") != null) {
                    feedType = "article";

                }
                if (obj.has("video") && obj.optJSONObject("video") != null) {
                    feedType = "video";

                }
                if (obj.has("image_gallery") && obj.optJSONObject("image_gallery") != null) {
                    feedType = "gallery";

                }
                if (obj.has("ads") && obj.optJSONObject("ads") != null) {
                    feedType = "ads";
                }
                if (obj.has("web_url_feed") && obj.optJSONObject("web_url_feed") != null) {
                    feedType = "web_url";
                }

                if (obj.has("deep_link") && obj.optJSONObject("deep_link") != null) {
                    feedType = "deep_link";

                }
            }

        }


        return feedType;

    }


    /**
     * Returns the nested object for the same key that getFeedType picks, using the same order and
     * the same rule that a later key overrides an earlier one. When nothing matches it returns a
     * new empty JSONObject, never null.
     */
    public JSONObject getFeedJson(JSONObject objectArray) {
        JSONObject finalObj = new JSONObject();
        JSONArray jsonArray = objectArray.optJSONArray("feed_type");

        if (jsonArray != null) {
            JSONObject obj = jsonArray.optJSONObject(0);
            if (obj != null) {
                if (obj.has("article") && obj.optJSONObject("article") != null) {
                    finalObj = obj.optJSONObject("article");

                }
                if (obj.has("video") && obj.optJSONObject("video") != null) {
                    finalObj = obj.optJSONObject("video");

                }
                if (obj.has("image_gallery") && obj.optJSONObject("image_gallery") != null) {
                    finalObj = obj.optJSONObject("image_gallery");

                }
                if (obj.has("ads") && obj.optJSONObject("ads") != null) {
                    finalObj = obj.optJSONObject("ads");
                }
                if (obj.has("web_url_feed") && obj.optJSONObject("web_url_feed") != null) {
                    finalObj = obj.optJSONObject("web_url_feed");
                }

                if (obj.has("deep_link") && obj.optJSONObject("deep_link") != null) {
                    finalObj = obj.optJSONObject("deep_link");

                }
            }

        }


        return finalObj;

    }

    /**
     * For web_url this is the chosen web link; for ads and deep_link it is an app_link_url, which
     * the code after the switch may set to null.
     */
    @DatabaseField
    public String deep_link_url;

    /**
     * Holds the video layout picked from custom_video_height; it is null for small videos and for
     * every other type.
     */
    @DatabaseField
    public String jw;
    @DatabaseField
    public String jwplayer_videos;
    @DatabaseField
    public String custom_video_height;

    @DatabaseField
    public String feedUid;

    @DatabaseField
    public String image;
    /**
     * Built as item uid plus entry uid; it stays null when the card array has no first item.
     */
    @DatabaseField(id = true)
    public String _id;
    @DatabaseField
    public String title;

    @DatabaseField
    public String videoThumbnail;


    /**
     * The parsing constructor does not set this field; its local uid is only joined into _id.
     */
    @DatabaseField
    public String uid;
    @DatabaseField
    public String subtitle;

    @DatabaseField
    public String article_short_description;
    @DatabaseField
    public String full_image_url;

    @DatabaseField
    public String main_title;
    @DatabaseField
    public String article_body;

    /**
     * Stored after the +1 or +2 shift made in the constructor, not as the raw feed order.
     */
    @DatabaseField
    public int orderBy;
    @DatabaseField
    public boolean show_on_android;
    @DatabaseField
    public String created_at;
    /**
     * Holds one of the MIHFeaturedFragment layout constants; FEED_BIG unless a branch picks
     * another.
     */
    @DatabaseField
    public String show;
    @DatabaseField
    public boolean forGame_after_game_starts;
    @DatabaseField
    public String forGame_start_minutes;
    @DatabaseField
    public String forGame_end_minutes;
    @DatabaseField
    public String forGame_end_minutes_after_game;
    @DatabaseField
    public boolean forGame_show_for_home_game;
    @DatabaseField
    public boolean forGame_show_for_away_game;
    @DatabaseField
    public boolean forNonGameEvents_after_event_starts;
    @DatabaseField
    public String forNonGameEvents_end_minutes;
    @DatabaseField
    public String forNonGameEvents_start_minutes;

    @DatabaseField
    public String availableTimeArrayStr;

    @DatabaseField
    public String type;
    @DatabaseField
    public String artocleContentJsonString;
    @DatabaseField
    public String short_title;
    @DatabaseField
    public String tags;
    @DatabaseField
    public String click_through_link;
    @DatabaseField
    public String hide_from_latest;
    @DatabaseField
    public String auto_scroll_delay_seconds;
    @DatabaseField
    public String cover_image_url;
    @DatabaseField
    public String status;

    @DatabaseField
    public String feed_tag;
    /**
     * Its JSON depends on the type: banner slides, the videos array, gallery images, or the ads
     * feed_type array with the advertiser object appended.
     */
    @DatabaseField
    public String array_string;


    //ImageGallery ShareableUrl
    @DatabaseField
    public String imageGalleryShareableURL;


    @DatabaseField
    public String youtube_videos;
    public @DatabaseField
    String nba_videos;
    public @DatabaseField
    String videoUrl;

    /**
     * Maps query names to stored column names; order maps to the orderBy column, and toString
     * returns the column name so a constant can be passed where a column string is expected.
     */
    public enum FEATURE {
        _id("_id"),
        show_on_android("show_on_android"),
        order("orderBy");
        private String name = "";

        private FEATURE(String name) {
            this.name = name;
        }

        public String getValue() {
            return this.name;
        }

        @Override
        public String toString() {
            return getValue();
        }
    }

}
