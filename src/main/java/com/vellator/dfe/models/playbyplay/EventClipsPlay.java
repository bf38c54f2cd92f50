/*
 * Stores the three text fields of one clip as a Realm object without a primary key, listed in
 * event_clips of DFEPlayByPlayModel.
 */
package com.vellator.dfe.models.playbyplay;

import io.realm.RealmObject;
import io.realm.com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxyInterface;

public class EventClipsPlay extends RealmObject
        implements com_vellator_dfe_models_playbyplay_EventClipsPlayRealmProxyInterface {

    private String video_thumbnail_url;
    private String stream_name;
    private String video_url;

    /**
     * Every field starts as "" so Gson writes all three names when the play-by-play query template
     * includes a clip, and a missing URL reads as an empty string, not null.
     */
    public EventClipsPlay() {
        this.video_thumbnail_url = "";
        this.stream_name = "";
        this.video_url = "";
    }

    @Override
    public String realmGet$video_thumbnail_url() {
        return video_thumbnail_url;
    }

    @Override
    public void realmSet$video_thumbnail_url(String value) {
        this.video_thumbnail_url = value;
    }

    @Override
    public String realmGet$stream_name() {
        return stream_name;
    }

    @Override
    public void realmSet$stream_name(String value) {
        this.stream_name = value;
    }

    @Override
    public String realmGet$video_url() {
        return video_url;
    }

    @Override
    public void realmSet$video_url(String value) {
        this.video_url = value;
    }
}
