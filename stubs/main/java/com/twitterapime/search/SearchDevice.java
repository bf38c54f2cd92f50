// Stand-in for Twitter API ME's SearchDevice: searches tweets on the stand-in server (GET /twitter/search).
package com.twitterapime.search;

import com.twitterapime.io.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

public final class SearchDevice {

    private static SearchDevice instance;

    private SearchDevice() {
    }

    public static synchronized SearchDevice getInstance() {
        if (instance == null) {
            instance = new SearchDevice();
        }
        return instance;
    }

    /** The tweets matching the query, newest first; an empty array when none match. */
    public Tweet[] searchTweets(Query query) throws IOException, LimitExceededException {
        String body = HttpRequest.send("GET", "/search?" + query, null, null);
        try {
            JSONArray statuses = new JSONArray(body);
            Tweet[] tweets = new Tweet[statuses.length()];
            for (int i = 0; i < tweets.length; i++) {
                tweets[i] = Tweet.fromStatus(statuses.getJSONObject(i));
            }
            return tweets;
        } catch (JSONException e) {
            throw new IOException("Bad search answer: " + e.getMessage(), e);
        }
    }
}
