package com.vellator.dfe.models.feed;

import io.realm.RealmObject;

/**
 * A video of a feed item. Its fields are not known; unknown keys are ignored.
 */
public class FeedVideo extends RealmObject {


    public FeedVideo() {
    }
}
