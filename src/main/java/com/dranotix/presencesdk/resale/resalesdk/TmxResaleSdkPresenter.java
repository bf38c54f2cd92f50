/*
 * Presenter that hands the model's access token and order id to the resale SDK and launches its
 * webview, registering itself as the navigation listener. Each navigation callback only logs and
 * done does nothing, so no navigation is acted on here.
 */
package com.dranotix.presencesdk.resale.resalesdk;

import android.app.Activity;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.dranotix.mobile.resalesdk.ResaleSdk;
import com.dranotix.mobile.resalesdk.ResaleSdkNavigationListener;
import com.dranotix.presencesdk.base.BasePresenter;
import com.dranotix.presencesdk.util.Log;

public class TmxResaleSdkPresenter  extends BasePresenter<TmxResaleSdkView>
        implements ResaleSdkNavigationListener {

    TmxResaleSdkModel mModel;

    private static final String TAG = "TmxResaleSdkPresenter";

    public TmxResaleSdkPresenter(TmxResaleSdkModel model) {
        mModel = model;
    }

    public void start(AppCompatActivity context) {
        // The token is set first so it is already in place when the webview for the order is
        // launched.
        ResaleSdk.setAccessToken(mModel.getAccessToken());
        // Below API level 24 no webview is started, though the token has still been set.
        if (Build.VERSION.SDK_INT >= 24) {
            ResaleSdk.startResaleWebviewWithOrder(context,
                    mModel.getOrderId(), this);
        }
    }

    @Override
    public void jumpToActiveListingPage(Activity context) {
        Log.d(TAG, "jumpToActiveListingPage");
    }

    @Override
    public void jumpToEvent(Activity context, String eventId) {
        Log.d(TAG, "jumpToEvent");
    }

    @Override
    public void done(Activity activity) {
        //do nothing
    }

    @Override
    public Void onPageViewed() {
        Log.d(TAG, "onPageViewed");
        return null;
    }

    @Override
    public Void onPageAction() {
        Log.d(TAG, "onPageAction");
        return null;
    }

    @Override
    public void openInChromeCustomTab(Activity activity, String url) {
        Log.d(TAG, "openInChromeCustomTab");
    }
}
