/*
 * Three text fields, each starting as "", kept in WSCFeeds.event_clips; WSCFeeds puts one in its
 * query template.
 */
package com.vellator.dfe.models.wsc;

import io.realm.RealmObject;

public class EventClips extends RealmObject {

    private String video_thumbnail_url;
    private String stream_name;
    private String video_url;

    public EventClips() {
        this.video_thumbnail_url = "";
        this.stream_name = "";
        this.video_url = "";
    }
}
