// Stand-in for Twitter API ME's QueryComposer: builds the search parameters of the stand-in server's /twitter/search.
package com.twitterapime.search;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class QueryComposer {

    private QueryComposer() {
    }

    /** Tweets posted by the user. */
    public static Query from(String user) {
        try {
            return new Query("from=" + URLEncoder.encode(user, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many tweets a page holds. */
    public static Query resultCount(int count) {
        return new Query("rpp=" + count);
    }

    /** Which page to answer, from 1. */
    public static Query page(int page) {
        return new Query("page=" + page);
    }

    public static Query append(Query q1, Query q2) {
        return new Query(q1 + "&" + q2);
    }
}
