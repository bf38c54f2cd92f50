// Stand-in for the ticket SDK's experience settings (ticket SDK not served): a value built by its Builder.
package com.dranotix.presencesdk;

public class ExperienceConfiguration {
    private final String subdomain, appId, appName, appSource;
    private String apiKey, apiVersion, ssoSigningKey, apiSubdomain;

    private ExperienceConfiguration(String subdomain, String appId, String appName, String appSource) {
        this.subdomain = subdomain;
        this.appId = appId;
        this.appName = appName;
        this.appSource = appSource;
    }

    public static class Builder {
        private final ExperienceConfiguration configuration;

        public Builder(String subdomain, String appId, String appName, String appSource) {
            configuration = new ExperienceConfiguration(subdomain, appId, appName, appSource);
        }

        public Builder setApiKey(String apiKey) {
            configuration.apiKey = apiKey;
            return this;
        }

        public Builder setApiVersion(String apiVersion) {
            configuration.apiVersion = apiVersion;
            return this;
        }

        public Builder setSsoSigningKey(String ssoSigningKey) {
            configuration.ssoSigningKey = ssoSigningKey;
            return this;
        }

        public Builder setApiSubdomain(String apiSubdomain) {
            configuration.apiSubdomain = apiSubdomain;
            return this;
        }

        public ExperienceConfiguration build() {
            return configuration;
        }
    }
}
