/*
 * Realm-stored feed item whose constructor fills every field with "", an empty list or a fresh
 * nested object. The publish time is kept as a raw string, and setPublishedDate() must be called
 * after that string is set to derive the Date field from it. Template fields stay a JSON string
 * that the two template getters parse on each call. queryAll serializes a placeholder model from
 * init() with Gson and turns it into query text, while the static stringifyRawMixField rewrites
 * incoming feed JSON in place.
 */
package com.vellator.dfe.models.feed;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vellator.dfe.DFEQueryManager;
import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class DFEFeedModel extends RealmObject implements DFEBaseDataModel {

    /**
     * Realm primary key; it starts as "" in the constructor, so every instance whose uid is never
     * set shares that same key value.
     */
    @PrimaryKey
    private String uid;
    private String nid;
    private String title;
    private String content;
    private String additional_content;
    /**
     * Derived Date, filled only by setPublishedDate(). The constructor leaves it null, and Gson's
     * default settings skip null fields, so queryAll output omits it.
     */
    private Date publishedDate;
    /**
     * Raw date string as received; setPublishedDate() reads it through getPublishedDate().
     */
    private String published_date;
    private String headline;
    private String subheadline;
    private String teaser;
    private String web_url;
    private String shareable_url;
    private String feed_type;
    private String category;
    private RealmList<FeedMedia> media;
    private RealmList<FeedVideo> video;
    private FeedTaxanomy taxonomy;
    private RealmList<String> sponser_ads;
    private String custom_fields;
    /**
     * Template fields kept as a JSON string; both template getters parse it again on every call.
     */
    private String template_fields;
    private Author author;

    public DFEFeedModel () {
        this.uid = "";
        this.nid = "";
        this.title = "";
        this.content = "";
        this.additional_content = "";
        this.published_date = "";
        this.headline = "";
        this.subheadline = "";
        this.teaser = "";
        this.web_url = "";
        this.shareable_url = "";
        this.feed_type = "";
        this.category = "";
        this.media = new RealmList<>();
        this.video = new RealmList<>();
        this.taxonomy = new FeedTaxanomy();
        this.sponser_ads = new RealmList<String>();
        this.custom_fields = "";
        this.template_fields = "";
        this.author = new Author();

    }

    /**
     * Derives publishedDate from published_date, so call it after setPublishedDate(String). An
     * empty or null string leaves publishedDate unchanged. This no-argument overload is separate
     * from the String setter below.
     */
    public void setPublishedDate() {
        if (!TextUtils.isEmpty(this.getPublishedDate())) {
            // The format comes from DFEQueryManager's global setting, not from the string itself,
            // so a value written in the other format fails here.
            switch (DFEQueryManager.getDateFormat()) {
                case ISO:
                    // First try uses the pattern without milliseconds on DFEUtilities.getUTCTime's
                    // output; the 'Z' is matched as a literal letter, not parsed as a zone.
                    SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    try {
                        this.publishedDate = isoFormat.parse(DFEUtilities.getUTCTime(this.getPublishedDate()));
                    } catch (Exception e) {
                        Log.d("DFESchedule", "setGameISODate Exception: " + e.toString());

                        // Fallback pattern with a three-digit millisecond part, applied to
                        // getEventUTCTime's output. If this also fails, both exceptions are only
                        // logged and publishedDate keeps its previous value (null on a new
                        // instance).
                        SimpleDateFormat isoFormatMS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        try {
                            this.publishedDate = isoFormatMS.parse(DFEUtilities.getEventUTCTime(this.getPublishedDate()));
                        } catch (Exception ex) {
                            Log.d("DFESchedule", "setGameISODate Exception: " + ex.toString());
                        }
                    }
                    break;
                default:
                    // Any non-ISO setting treats the string as epoch milliseconds, e.g. "1500"
                    // gives a Date 1.5 seconds after the epoch. A non-numeric string throws
                    // NumberFormatException to the caller.
                    publishedDate = new Date(Long.parseLong(this.getPublishedDate()));
                    break;
            }
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNewsid() {
        return nid;
    }

    public void setNewsid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdditionalContent() {
        return additional_content;
    }

    public void setAdditionalContent(String additional_content) {
        this.additional_content = additional_content;
    }

    public String getPublishedDate() {
        return published_date;
    }

    public void setPublishedDate(String published_date) {
        this.published_date = published_date;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubHeadline() {
        return subheadline;
    }

    public void setSubHeadline(String subheadline) {
        this.subheadline = subheadline;
    }

    public String getTeaser() {
        return teaser;
    }

    public void setTeaser(String teaser) {
        this.teaser = teaser;
    }

    public String getWebUrl() {
        return web_url;
    }

    public void setWebUrl(String web_url) {
        this.web_url = web_url;
    }

    public String getShareableUrl() {
        return shareable_url;
    }

    public void setShareableUrl(String shareable_url) {
        this.shareable_url = shareable_url;
    }

    public String getFeedType() {
        return feed_type;
    }

    public void setFeedType(String feed_type) {
        this.feed_type = feed_type;
    }

    public RealmList<FeedMedia> getMedia() {
        return media;
    }

    public void setMedia(RealmList<FeedMedia> media) {
        this.media = media;
    }

    public RealmList<FeedVideo> getVideo() {
        return video;
    }

    public void setVideo(RealmList<FeedVideo> video) {
        this.video = video;
    }

    public FeedTaxanomy getTaxonomy() {
        return taxonomy;
    }

    public void setTaxonomy(FeedTaxanomy taxonomy) {
        this.taxonomy = taxonomy;
    }

    public RealmList<String> getSponserAds() {
        return sponser_ads;
    }

    public void setSponserAds(RealmList<String> sponser_ads) {
        this.sponser_ads = sponser_ads;
    }

    public String getCustomFields() {
        return custom_fields;
    }

    public void setCustomFields(String custom_fields) {
        this.custom_fields = custom_fields;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private Author getAuthor() {
        return author;
    }

    private void setAuthor(Author author) {
        this.author = author;
    }

    /**
     * Returns null for an empty string, a map from DFEUtilities.addToHashMap when the string
     * parses as a JSON object, or the unparsed string when it does not, e.g. "abc" comes back as
     * "abc". Callers must check the runtime type.
     */
    public Object getTemplateFields() {
        if(!TextUtils.isEmpty(template_fields)){
            try {
                JSONObject templatefieldJSON = new JSONObject(template_fields);
                return DFEUtilities.addToHashMap(templatefieldJSON);
            }catch (JSONException e){
                return template_fields;
            }
        }else{
            return null;
        }
    }

    /**
     * Typed variant: it returns null both for an empty string and for text that is not a JSON
     * object, so null does not tell which case happened.
     */
    public TemplateFields getTemplateFieldsObject() {
        if(!TextUtils.isEmpty(template_fields)){
            try {
                JSONObject templatefieldJSON = new JSONObject(template_fields);
                return new TemplateFields(templatefieldJSON);
            }catch (JSONException e){
                return null;
            }
        }else{
            return null;
        }
    }

    public void setTemplate_fields(String template_fields) {
        this.template_fields = template_fields;
    }

    public String getTemplate_fields() {
        return this.template_fields;
    }

    @Override
    public void setInnerModelPrimaryKey() {
    }

    /**
     * Serializes the model built by init() with Gson and passes the JSON to
     * DFEUtilities.jsonToGraphql. Because the constructor fills every string with "", all those
     * fields appear in the JSON.
     */
    @Override
    public String queryAll() {
        return DFEUtilities.jsonToGraphql((new Gson().toJson(init())));
    }

    /**
     * Each list gets exactly one placeholder element so Gson writes that element's fields; an
     * empty list would serialize as [] and show none of them.
     */
    private DFEFeedModel init() {
        DFEFeedModel feedModel = new DFEFeedModel();

        feedModel.getMedia().add(new FeedMedia());
        feedModel.getVideo().add(new FeedVideo());
        // Sponsor ads are plain strings, so their placeholder is just "".
        feedModel.getSponserAds().add("");

        // Coaches
        RealmList<String> current_coaches = new RealmList<>();
        current_coaches.add("");
        // Each list-valued taxonomy field gets a fresh one-element list; this block and the six
        // below repeat the same step for seven fields.
        feedModel.getTaxonomy().setCoaches(current_coaches);

        // Teams
        RealmList<String> current_teams = new RealmList<>();
        current_teams.add("");
        feedModel.getTaxonomy().setTeams(current_teams);

        // Players
        RealmList<String> current_players = new RealmList<>();
        current_players.add("");
        feedModel.getTaxonomy().setPlayers(current_players);

        // Freeform
        RealmList<String> current_freeform = new RealmList<>();
        current_freeform.add("");
        feedModel.getTaxonomy().setFreeform(current_freeform);

        // Games
        RealmList<String> current_games = new RealmList<>();
        current_games.add("");
        feedModel.getTaxonomy().setGames(current_games);

        // Section
        RealmList<String> current_section = new RealmList<>();
        current_section.add("");
        feedModel.getTaxonomy().setSection(current_section);

        // Channel
        RealmList<String> current_channels = new RealmList<>();
        current_channels.add("");
        feedModel.getTaxonomy().setChannels(current_channels);

        return feedModel;
    }


    /**
     * Converts the "size" and "focal_point" values of each media item's "raw" object
     * to strings, in place.
     *
     * @param contentJSONOriginal contains feed json object
     * @return the same feed json object, or null if it is null
     */
    public static JSONObject stringifyRawMixField(JSONObject contentJSONOriginal){

        // Null input returns null at once, before any lookup.
        if(DFEUtilities.isNullJSON(contentJSONOriginal)){
            return null;
        }

        try {
            // optJSONArray yields null for a missing key or a non-array value, and the next check
            // then skips the loop.
            JSONArray media = contentJSONOriginal.optJSONArray("media");
            if (DFEUtilities.isListNotNull(media)) {
                for (int i = 0; i < media.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object. The
                    // catch below then ends the loop, leaving earlier items converted and later
                    // ones untouched, and the object is still returned.
                    JSONObject mediaModelObject = media.getJSONObject(i);
                    if(!DFEUtilities.isNullJSON(mediaModelObject)){

                        JSONObject raw = mediaModelObject.optJSONObject("raw");
                        if(!DFEUtilities.isNullJSON(raw)){
                            Object size = raw.opt("size");

                            if(!DFEUtilities.isNullJSON(size)){
                                // put overwrites the value with its text, e.g. the number 1024
                                // becomes the string "1024".
                                raw.put("size",size.toString());
                            }

                            Object focalPoint = raw.opt("focal_point");

                            if(!DFEUtilities.isNullJSON(focalPoint)){
                                // A nested object becomes its compact JSON text, e.g. {"x":0.5}
                                // becomes the string "{\"x\":0.5}".
                                raw.put("focal_point",focalPoint.toString());
                            }
                        }// raw null check
                    }// media item null check
                }
            }// media null check

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the input instance itself, changed in place, so any other holder of that object
        // also sees the converted values.
        return contentJSONOriginal;
    }
}
