// Stand-in for the CMS client (com.bratevan.sdk): one stack (keys, environment, host) and its content types.
package com.bratevan.sdk;

public class Stack {

    final String apiKey;
    final String accessToken;
    final String environment;
    final Config config;

    Stack(String apiKey, String accessToken, String environment, Config config) {
        this.apiKey = apiKey;
        this.accessToken = accessToken;
        this.environment = environment;
        this.config = config;
    }

    public ContentType contentType(String contentTypeUid) {
        return new ContentType(this, contentTypeUid);
    }
}
