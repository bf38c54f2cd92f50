// Stand-in for Twitter API ME's TweetER: posts tweets of a verified account to the stand-in server (POST /twitter/statuses).
package com.twitterapime.rest;

import com.twitterapime.io.HttpRequest;
import com.twitterapime.search.LimitExceededException;
import com.twitterapime.search.Tweet;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;

public final class TweetER {

    private final UserAccountManager account;

    private TweetER(UserAccountManager account) {
        this.account = account;
    }

    public static TweetER getInstance(UserAccountManager account) {
        if (account == null) {
            throw new IllegalArgumentException("User account manager must not be null.");
        }
        // A new TweetER is built on every call, unlike the library, which keeps one instance per
        // account manager and returns it again.
        return new TweetER(account);
    }

    /** Posts the tweet's content; returns the tweet as the server stored it. */
    public Tweet post(Tweet tweet) throws IOException, LimitExceededException {
        if (!account.isVerified()) {
            throw new SecurityException("User's credential must be verified.");
        }
        String content = tweet.getString("TWEET_CONTENT");
        if (content == null || content.trim().isEmpty()) {
            throw new IllegalArgumentException("Tweet content must not be empty.");
        }
        String body = HttpRequest.send("POST", "/statuses", account.authorization(),
                "status=" + URLEncoder.encode(content, "UTF-8"));
        try {
            return Tweet.fromStatus(new JSONObject(body));
        } catch (JSONException e) {
            throw new IOException("Bad post answer: " + e.getMessage(), e);
        }
    }
}
