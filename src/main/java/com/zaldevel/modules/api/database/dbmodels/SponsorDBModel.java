/*
 * Collects sponsor and branding assets from one JSON object into a single ORMLite row keyed by
 * title. The constructor reads title at the top level and then looks under brandings. From each
 * named sponsor section there it copies the by_text value and the url inside its sponsor_image
 * object. It also reads four card banners under card_sponsor and keeps the whole stm object as
 * JSON text. Each lookup is guarded, so an absent or wrongly typed section leaves its fields null
 * instead of throwing. A null or empty input leaves the whole object empty.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "sponsor")
public class SponsorDBModel {

    /**
     * Each constant's string value matches a field name of this class, and Title's value is also
     * the JSON key read in the constructor. toString returns that value, so a constant can be
     * passed wherever a key or column name string is expected.
     */
    public enum Config {
        Title("title"),
        ScoreboardPrimarySponser("scoreboard_primary_sponser"),
        ScoreboardClockSponser("scoreboard_clock_sponser"),
        LatestSponserText("latest_sponser_text"),
        LatestSponserURL("latest_sponser_url"),
        ELHEATSponserText("elHeat_sponser_text"),
        ELHEATSponserURL("elHeat_sponser_url"),
        StatSponserText("stat_sponser_text"),
        StatSponserURL("stat_sponser_url"),
        ScheduleSponserURL("schedule_sponser_url"),
        waittime_sponser_url ("waittime_sponser_url"),
        StandingSponserURL("standing_sponser_url"),
        RoasterSponserURL("roster_sponser_url"),
        OfficialCardImage("official_card_image"),
        OffcialCardPopUpImage("official_card_popup_image"),
        ProtectedCardPopup("protected_card_image"),
        BannerCard ("banner_card"),
        STMSponsors("stmSponsors"),
        PlayerHighLightsSponserText("player_highlight_sponsor_text"),
        PlayerHighLightsSponserURL("player_highlight_sponsor_url"),
        GameHighLightsSponserText("game_highlight_sponsor_text"),
        GameHighLightsSponserURL("game_highlight_sponsor_url");

        private String name;

        Config(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        @Override
        public String toString() {
            return this.getValue();
        }

    }


    /**
     * Primary key; an input without a title key stores the empty string, so all such inputs
     * collide on the same key.
     */
    @DatabaseField(id = true)
    public String title;

    /**
     * The fields below are image URLs or sponsor texts copied from brandings; each one stays null
     * when its section is missing.
     */
    @DatabaseField
    public String scoreboard_primary_sponser;
    @DatabaseField
    public String scoreboard_clock_sponser;
    @DatabaseField
    public String latest_sponser_text;
    @DatabaseField
    public String latest_sponser_url;
    @DatabaseField
    public String elHeat_sponser_text;
    @DatabaseField
    public String elHeat_sponser_url;
    @DatabaseField
    public String stat_sponser_text;
    @DatabaseField
    public String stat_sponser_url;
    @DatabaseField
    public String roster_sponser_url;
    @DatabaseField
    public String schedule_sponser_url;
    /**
     * Filled from the JSON section waitime_sponsor, spelled exactly as the constructor reads it.
     */
    @DatabaseField
    public String waittime_sponser_url;
    @DatabaseField
    public String standing_sponser_url;
    @DatabaseField
    public String player_highlight_sponsor_text;
    @DatabaseField
    public String player_highlight_sponsor_url;
    @DatabaseField
    public String game_highlight_sponsor_text;
    @DatabaseField
    public String game_highlight_sponsor_url;
    @DatabaseField
    public String official_card_image;
    @DatabaseField
    public String official_card_popup_image;
    @DatabaseField
    public String protected_card_image;
    @DatabaseField
    public String banner_card;
    /**
     * Holds the entire brandings.stm object serialized as JSON text, not its individual values.
     */
    @DatabaseField
    public String stmSponsors;

    /**
     * ORMLite needs this constructor to build instances when it reads rows.
     */
    public SponsorDBModel() {

    }

    /**
     * Fills the fields from a sponsor payload; a null or empty object skips everything, so every
     * field stays null.
     */
    public SponsorDBModel(Context context, JSONObject jsonObject) {

        if (jsonObject != null && jsonObject.length() > 0) {

            this.title = jsonObject.optString(Config.Title.toString());
            // brandings must be present and must be a JSON object; a string or an array under that
            // key skips all of the branding fields.
            if (jsonObject.has("brandings")) {
                if (jsonObject.optJSONObject("brandings") != null) {
                    JSONObject brandingsJsonObject = jsonObject.optJSONObject("brandings");
                    // scoreboard has no sponsor_image level, because primary_sponsor and
                    // clock_sponsor each carry url directly.
                    if(brandingsJsonObject.has("scoreboard")){
                        if(brandingsJsonObject.optJSONObject("scoreboard") != null) {
                            JSONObject scoreboardJsonObject = brandingsJsonObject.optJSONObject("scoreboard");

                            // The instanceof test yields null when primary_sponsor is absent, JSON
                            // null or not an object, and so it avoids dereferencing a null
                            // optJSONObject result; an object that has no url gives the empty
                            // string.
                            this.scoreboard_primary_sponser = (scoreboardJsonObject.opt("primary_sponsor") != null && scoreboardJsonObject.opt("primary_sponsor") instanceof JSONObject) ? scoreboardJsonObject.optJSONObject("primary_sponsor").optString("url") : null;
                            this.scoreboard_clock_sponser = (scoreboardJsonObject.opt("clock_sponsor") != null && scoreboardJsonObject.opt("clock_sponsor") instanceof JSONObject) ? scoreboardJsonObject.optJSONObject("clock_sponsor").optString("url") : null;
                        }
                    }

                    if (brandingsJsonObject.has("latest_sponsor")) {

                        if (brandingsJsonObject.optJSONObject("latest_sponsor") != null) {
                            JSONObject latestSponsorJsonObject = brandingsJsonObject.optJSONObject("latest_sponsor");
                            // by_text is read with optString, so a section that is present but
                            // lacks by_text stores "", while an absent section leaves null;
                            // readers may see either value.
                            this.latest_sponser_text = latestSponsorJsonObject.optString("by_text");

                            // The URL is nested one level deeper, at
                            // latest_sponsor.sponsor_image.url; it is set to null when
                            // sponsor_image is missing or is not an object.
                            this.latest_sponser_url = (latestSponsorJsonObject.opt("sponsor_image") != null && latestSponsorJsonObject.opt("sponsor_image") instanceof  JSONObject) ? latestSponsorJsonObject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }

                    // el_heat_sponsor and stats_sponsor follow the same shape as latest_sponsor:
                    // by_text for the text and sponsor_image.url for the image.
                    if (brandingsJsonObject.has("el_heat_sponsor")) {
                        if( brandingsJsonObject.optJSONObject("el_heat_sponsor") != null){
                            JSONObject elHeatSponsorJsonObject = brandingsJsonObject.optJSONObject("el_heat_sponsor");
                            this.elHeat_sponser_text = elHeatSponsorJsonObject.optString("by_text");
                            this.elHeat_sponser_url = (elHeatSponsorJsonObject.opt("sponsor_image") != null && elHeatSponsorJsonObject.opt("sponsor_image") instanceof  JSONObject) ? elHeatSponsorJsonObject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }

                    if (brandingsJsonObject.has("stats_sponsor")) {

                        if(brandingsJsonObject.optJSONObject("stats_sponsor") != null) {
                            JSONObject statsSponsorJsonObject = brandingsJsonObject.optJSONObject("stats_sponsor");
                            this.stat_sponser_text = statsSponsorJsonObject.optString("by_text");
                            this.stat_sponser_url = (statsSponsorJsonObject.opt("sponsor_image") != null && statsSponsorJsonObject.opt("sponsor_image") instanceof  JSONObject) ? statsSponsorJsonObject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }
                    // The roster, schedule, waitime and standings sections supply only an image
                    // url and no text.
                    if(brandingsJsonObject.has("roster_sponsor")){
                        if(brandingsJsonObject.optJSONObject("roster_sponsor") != null){
                            JSONObject rosterSponsorJsonobject = brandingsJsonObject.optJSONObject("roster_sponsor");
                            this.roster_sponser_url = (rosterSponsorJsonobject.opt("sponsor_image") != null && rosterSponsorJsonobject.opt("sponsor_image") instanceof  JSONObject) ? rosterSponsorJsonobject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }
                    if(brandingsJsonObject.has("schedule_sponsor")){
                        if(brandingsJsonObject.optJSONObject("schedule_sponsor") != null){
                            // The local name is reused from the roster block, but here it holds
                            // the schedule_sponsor section.
                            JSONObject rosterSponsorJsonobject = brandingsJsonObject.optJSONObject("schedule_sponsor");
                            this.schedule_sponser_url = (rosterSponsorJsonobject.opt("sponsor_image") != null && rosterSponsorJsonobject.opt("sponsor_image") instanceof  JSONObject) ? rosterSponsorJsonobject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }
                    // The key is read exactly as waitime_sponsor, so a payload that spells it
                    // differently leaves waittime_sponser_url null.
                    if(brandingsJsonObject.has("waitime_sponsor")){
                        if(brandingsJsonObject.optJSONObject("waitime_sponsor") != null){
                            JSONObject rosterSponsorJsonobject = brandingsJsonObject.optJSONObject("waitime_sponsor");
                            this.waittime_sponser_url = (rosterSponsorJsonobject.opt("sponsor_image") != null && rosterSponsorJsonobject.opt("sponsor_image") instanceof  JSONObject) ? rosterSponsorJsonobject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }
                    if(brandingsJsonObject.has("standings_sponsor")){
                        if(brandingsJsonObject.optJSONObject("standings_sponsor") != null){
                            JSONObject rosterSponsorJsonobject = brandingsJsonObject.optJSONObject("standings_sponsor");
                            this.standing_sponser_url = (rosterSponsorJsonobject.opt("sponsor_image") != null && rosterSponsorJsonobject.opt("sponsor_image") instanceof  JSONObject) ? rosterSponsorJsonobject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }
                    // The player and game highlight sponsors use the same text-plus-image shape as
                    // the latest, el_heat and stats sections.
                    if(brandingsJsonObject.has("player_highlights_sponsor")){
                        if(brandingsJsonObject.optJSONObject("player_highlights_sponsor") != null) {
                            JSONObject statsSponsorJsonObject = brandingsJsonObject.optJSONObject("player_highlights_sponsor");
                            this.player_highlight_sponsor_text = statsSponsorJsonObject.optString("by_text");
                            this.player_highlight_sponsor_url = (statsSponsorJsonObject.opt("sponsor_image") != null && statsSponsorJsonObject.opt("sponsor_image") instanceof  JSONObject) ? statsSponsorJsonObject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }
                    if(brandingsJsonObject.has("game_highlights_sponsor")){
                        if(brandingsJsonObject.optJSONObject("game_highlights_sponsor") != null) {
                            JSONObject statsSponsorJsonObject = brandingsJsonObject.optJSONObject("game_highlights_sponsor");
                            this.game_highlight_sponsor_text = statsSponsorJsonObject.optString("by_text");
                            this.game_highlight_sponsor_url = (statsSponsorJsonObject.opt("sponsor_image") != null && statsSponsorJsonObject.opt("sponsor_image") instanceof  JSONObject) ? statsSponsorJsonObject.optJSONObject("sponsor_image").optString("url") : null;
                        }
                    }
                    // The card banners sit at card_sponsor, then the card name, then
                    // banner_image_medium.url, with no sponsor_image wrapper; each missing level
                    // leaves its field null.
                    JSONObject cardSponsorJSONObject = brandingsJsonObject.optJSONObject("card_sponsor");
                    if(cardSponsorJSONObject != null){
                        JSONObject officialCardJSONObject = cardSponsorJSONObject.optJSONObject("official_card");
                        if(officialCardJSONObject != null){
                             JSONObject officialCardBannerObject = officialCardJSONObject.optJSONObject("banner_image_medium");
                             if(officialCardBannerObject != null){
                                 this.official_card_image = officialCardBannerObject.optString("url");
                             }
                        }
                        // The same local variable is reused for the popup card, since the official
                        // card object is no longer needed.
                        officialCardJSONObject = cardSponsorJSONObject.optJSONObject("official_card_popup");
                        if(officialCardJSONObject != null){
                            JSONObject officialCardBannerObject = officialCardJSONObject.optJSONObject("banner_image_medium");
                            if(officialCardBannerObject != null){
                                this.official_card_popup_image = officialCardBannerObject.optString("url");
                            }
                        }
                        JSONObject officialCardProtectedObject = cardSponsorJSONObject.optJSONObject("protected_banner");
                        // protected_banner, and banner_card below, also require a non-empty object
                        // before banner_image_medium is looked up.
                        if(officialCardProtectedObject != null && officialCardProtectedObject.length() > 0){
                            JSONObject officialCardBannerObject = officialCardProtectedObject.optJSONObject("banner_image_medium");
                            if(officialCardBannerObject != null){
                                this.protected_card_image = officialCardBannerObject.optString("url");
                            }
                        }
                        JSONObject bannerCardObject = cardSponsorJSONObject.optJSONObject("banner_card");
                        if(bannerCardObject != null && bannerCardObject.length() > 0){
                            JSONObject officialCardBannerObject = bannerCardObject.optJSONObject("banner_image_medium");
                            if(officialCardBannerObject != null){
                                this.banner_card = officialCardBannerObject.optString("url");
                            }
                        }
                    }
                    // stm is kept whole as text; a value under stm that is not an object leaves
                    // stmSponsors null.
                    JSONObject stmObject = brandingsJsonObject.optJSONObject("stm");
                    if(stmObject != null){
                        this.stmSponsors = stmObject.toString();
                    }
                }
            }
        }
    }
}
