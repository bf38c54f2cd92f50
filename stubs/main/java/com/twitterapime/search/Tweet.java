// Stand-in for Twitter API ME's Tweet: a tweet's fields by key (TWEET_ID, TWEET_CONTENT, TWEET_PUBLISH_DATE in seconds, TWEET_AUTHOR_*).
package com.twitterapime.search;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tweet {

    private final Map<String, String> fields = new HashMap<>();

    public Tweet() {
    }

    /** A new tweet to post. */
    public Tweet(String content) {
        fields.put("TWEET_CONTENT", content);
    }

    /** A tweet from a status of the server (see com.twitterapime.io.HttpRequest). */
    public static Tweet fromStatus(JSONObject status) {
        Tweet tweet = new Tweet();
        tweet.fields.put("TWEET_ID", status.optString("id"));
        tweet.fields.put("TWEET_PUBLISH_DATE", String.valueOf(status.optLong("created_at")));
        tweet.fields.put("TWEET_CONTENT", status.optString("text"));
        JSONObject user = status.optJSONObject("user");
        if (user != null) {
            tweet.fields.put("TWEET_AUTHOR_USERNAME", user.optString("screen_name"));
            tweet.fields.put("TWEET_AUTHOR_NAME", user.optString("name"));
            tweet.fields.put("TWEET_AUTHOR_PICTURE_URI", user.optString("profile_image_url"));
        }
        return tweet;
    }

    /** The field's value, or null when the tweet has none. */
    public String getString(String key) {
        return fields.get(key);
    }
}
