/*
 * Declares accessor pairs for one stored media entry. Most are strings: image variants such as
 * landscape, portrait, large, tile, thumbnail and mobile, plus source, caption, credit, type and
 * alt text. The raw accessors link to a MediaRaw object.
 */
package io.realm;

import com.vellator.dfe.models.feed.MediaRaw;

public interface com_vellator_dfe_models_feed_FeedMediaRealmProxyInterface {
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$landscape();
    public void realmSet$landscape(String value);
    public String realmGet$portrait();
    public void realmSet$portrait(String value);
    public String realmGet$large();
    public void realmSet$large(String value);
    public String realmGet$tile();
    public void realmSet$tile(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$credit();
    public void realmSet$credit(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * raw is the only field here that is not a String. It returns a single linked MediaRaw object
     * rather than a list.
     */
    public MediaRaw realmGet$raw();
    public void realmSet$raw(MediaRaw value);
    public String realmGet$alt_text();
    public void realmSet$alt_text(String value);
}
