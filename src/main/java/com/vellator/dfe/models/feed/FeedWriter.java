package com.vellator.dfe.models.feed;

import io.realm.RealmObject;

/**
 * The writer of a feed item. Its fields are not known; unknown keys are ignored.
 */
public class FeedWriter extends RealmObject {


    public FeedWriter() {
    }
}
