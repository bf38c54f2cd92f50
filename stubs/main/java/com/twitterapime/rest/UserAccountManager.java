// Stand-in for Twitter API ME's UserAccountManager: checks an account's credential with the stand-in server.
package com.twitterapime.rest;

import com.twitterapime.io.HttpRequest;
import com.twitterapime.search.LimitExceededException;

import java.io.IOException;

public final class UserAccountManager {

    private final Credential credential;
    private boolean verified;

    private UserAccountManager(Credential credential) {
        this.credential = credential;
    }

    public static UserAccountManager getInstance(Credential credential) {
        if (credential == null) {
            throw new IllegalArgumentException("Credential must not be null.");
        }
        return new UserAccountManager(credential);
    }

    /** Asks the server (POST /twitter/account/verify_credentials); false when it refuses (401). */
    public synchronized boolean verifyCredential() throws IOException, LimitExceededException {
        try {
            HttpRequest.send("POST", "/account/verify_credentials", authorization(), "");
            verified = true;
        } catch (HttpRequest.HttpResponseException e) {
            if (e.getCode() != 401) {
                throw e;
            }
            verified = false;
        }
        return verified;
    }

    synchronized boolean isVerified() {
        return verified;
    }

    /**
     * Sends HTTP Basic user name and password here; the library, given a consumer key and secret,
     * signs requests with OAuth instead.
     */
    String authorization() {
        return HttpRequest.basicAuthorization(credential.username, credential.password);
    }
}
