// Stand-in for the ticket SDK's purchase navigation listener (ticket purchase not served).
package com.dranotix.purchase.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.dranotix.purchase.internal.analytics.Event;
import com.dranotix.purchase.internal.analytics.Order;

public interface UserNavigationListener {

    enum CheckoutDismissalReason {
        CANCELED, CART_EXPIRED, COMPLETED
    }

    void onTicketSelectionStart(Event event);

    void onTicketSelectionDismiss(Event event);

    void onCheckoutStart(Event event);

    void onCheckoutComplete(Event event, Order order);

    void onCheckoutDismiss(Event event, CheckoutDismissalReason reason);

    void onClickOverFlowMenu(MenuItem item);

    boolean isFavoritedEventForAttractionId();

    void didAddFavoriteForAttractionId(Event event);

    void didRemoveFavoriteForAttractionId(Event event);

    void onActivityResultOfPurchaseSDK(int requestCode, int resultCode, Intent data);
}
