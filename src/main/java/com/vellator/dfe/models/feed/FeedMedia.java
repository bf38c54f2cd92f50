/*
 * Realm-stored media entry of a feed item, with eleven string fields for image variants, text and
 * type, each starting as "", plus one nested MediaRaw. Plain getters and setters; no checks or
 * conversion happen here.
 */
package com.vellator.dfe.models.feed;

import io.realm.RealmObject;

@SuppressWarnings("ALL")
public class FeedMedia extends RealmObject {

    private String thumbnail;
    private String large;
    private String alt_text;
    private String tile;
    private String mobile;
    private String caption;
    private String source;
    private String type;
    private String portrait;
    private String credit;
    private String landscape;
    /**
     * Nested raw data; in feed JSON, this is the "raw" object whose size and focal_point values
     * DFEFeedModel.stringifyRawMixField turns into strings.
     */
    private MediaRaw raw;

    /**
     * Builds a fresh MediaRaw, so getRaw() is non-null until setRaw stores null. DFEFeedModel.init
     * adds a new FeedMedia, so Gson writes this nested raw object into the queryAll output.
     */
    public FeedMedia() {
        this.thumbnail = "";
        this.large = "";
        this.alt_text = "";
        this.tile = "";
        this.mobile = "";
        this.caption = "";
        this.source = "";
        this.type = "";
        this.portrait = "";
        this.credit = "";
        this.landscape = "";
        this.raw = new MediaRaw();
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    /**
     * This accessor keeps the underscore of alt_text, unlike the other getters here; callers use
     * this exact name.
     */
    public String getAlt_text() {
        return alt_text;
    }

    public void setAlt_text(String alt_text) {
        this.alt_text = alt_text;
    }

    public String getTile() {
        return tile;
    }

    public void setTile(String tile) {
        this.tile = tile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getLandscape() {
        return landscape;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }

    public MediaRaw getRaw() {
        return raw;
    }

    /**
     * Replaces the whole nested object; passing null drops the default MediaRaw.
     */
    public void setRaw(MediaRaw raw) {
        this.raw = raw;
    }
}
