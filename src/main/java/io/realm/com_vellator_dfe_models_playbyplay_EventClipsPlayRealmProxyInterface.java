/*
 * Declares Realm get and set accessors for three String fields of a clip record: two URLs and a
 * stream name.
 */
package io.realm;

public interface com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxyInterface {
    public String realmGet$video_thumbnail_url();
    public void realmSet$video_thumbnail_url(String value);
    public String realmGet$stream_name();
    public void realmSet$stream_name(String value);
    public String realmGet$video_url();
    public void realmSet$video_url(String value);
}
