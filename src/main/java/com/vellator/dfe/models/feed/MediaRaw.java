package com.vellator.dfe.models.feed;

import io.realm.RealmObject;

/**
 * Raw image data of a feed media item; DFEFeedModel.stringifyRawMixField turns size and focal_point into text.
 */
public class MediaRaw extends RealmObject {

    private String size;
    private String focal_point;

    public MediaRaw() {
        this.size = "";
        this.focal_point = "";
    }
}
