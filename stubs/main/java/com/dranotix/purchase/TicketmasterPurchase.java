// Stand-in for the ticket SDK's purchase (ticket purchase is billing, not served): answers unpaid, no checkout ever completes.
package com.dranotix.purchase;

import android.app.Activity;
import android.content.Context;

import com.dranotix.purchase.listeners.OAuthListener;
import com.dranotix.purchase.listeners.UserNavigationListener;

public class TicketmasterPurchase {

    private static TicketmasterPurchase instance;

    private final TicketmasterConfig config;
    private OAuthListener oAuthListener;
    private UserNavigationListener userNavigationListener;
    private String oAuthToken;

    private TicketmasterPurchase(TicketmasterConfig config) {
        this.config = config;
    }

    public static void initialize(Context context, TicketmasterConfig config) {
        instance = new TicketmasterPurchase(config);
    }

    public static TicketmasterPurchase getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TicketmasterPurchase.initialize has not been called");
        }
        return instance;
    }

    public void registerOAuthListener(OAuthListener listener) {
        oAuthListener = listener;
    }

    public void registerUserNavigationListener(UserNavigationListener listener) {
        userNavigationListener = listener;
    }

    /** No ticket sale is served here: nothing opens, so no selection or checkout starts and no order completes. */
    public void startPurchaseActivity(Activity activity, String eventId) {
    }

    public void onOAuthAvailable(Context context, String token) {
        oAuthToken = token;
    }

    public void onOAuthUnavailable(Context context) {
        oAuthToken = null;
    }
}
