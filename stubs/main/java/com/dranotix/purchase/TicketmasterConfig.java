// Stand-in for the ticket SDK's purchase settings (ticket purchase not served): a value built by its Builder.
package com.dranotix.purchase;

public class TicketmasterConfig {
    private final String apiKey;
    private String brandName;
    private int brandColor;

    private TicketmasterConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static class Builder {
        private final TicketmasterConfig config;

        public Builder(String apiKey) {
            config = new TicketmasterConfig(apiKey);
        }

        public Builder brandName(String brandName) {
            config.brandName = brandName;
            return this;
        }

        public Builder brandColor(int brandColor) {
            config.brandColor = brandColor;
            return this;
        }

        public TicketmasterConfig build() {
            return config;
        }
    }
}
