// Stand-in for Google Pay's transaction info (Google Pay is billing, not served): a value built by its Builder.
package com.google.android.gms.wallet;

public class TransactionInfo {
    private int totalPriceStatus;
    private String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        private Builder() {
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            info.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            info.currencyCode = currencyCode;
            return this;
        }

        /**
         * Builds with no checks; Google Pay's builder rejects a missing currency code.
         */
        public TransactionInfo build() {
            return info;
        }
    }
}
