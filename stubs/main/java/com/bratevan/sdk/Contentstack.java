// Stand-in for the CMS client (com.bratevan.sdk): builds a Stack that sends delivery-API queries to the configured host.
package com.bratevan.sdk;

import android.content.Context;

public class Contentstack {

    private Contentstack() {
    }

    public static Stack stack(Context context, String apiKey, String accessToken, String environment) {
        return stack(context, apiKey, accessToken, environment, new Config());
    }

    public static Stack stack(Context context, String apiKey, String accessToken, String environment, Config config) {
        return new Stack(apiKey, accessToken, environment, config);
    }
}
