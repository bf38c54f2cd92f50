// Stand-in for Google Pay's wallet constants (Google Pay is billing, not served).
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN = 1;

    private WalletConstants() {
    }
}
