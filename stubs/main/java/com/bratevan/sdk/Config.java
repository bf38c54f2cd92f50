// Stand-in for the CMS client (com.bratevan.sdk): the host the queries go to.
package com.bratevan.sdk;

public class Config {

    String host = BuildConfig.base_url;

    public void setHost(String host) {
        this.host = host;
    }

    /** The delivery API base: the host as given when it names its scheme, else https. */
    String baseUrl() {
        String base = host.contains("://") ? host : "https://" + host;
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + "/v3";
    }
}
