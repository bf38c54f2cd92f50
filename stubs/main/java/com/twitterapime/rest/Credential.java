// Stand-in for Twitter API ME's Credential: the account's user name and password (consumer key and secret are kept, not sent).
package com.twitterapime.rest;

public final class Credential {

    final String username;
    final String password;
    private final String consumerKey;
    private final String consumerSecret;

    public Credential(String username, String password, String consumerKey, String consumerSecret) {
        this.username = username;
        this.password = password;
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
