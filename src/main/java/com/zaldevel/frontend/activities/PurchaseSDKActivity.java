/*
 * Runs the purchase SDK flow for one event id and answers its OAuth and navigation callbacks using
 * the presence login SDK. onCreate requests the config, reads the intent extras, and then either
 * starts the purchase screen when the user has a presence session and a stored id, or hands over
 * to PresenceSDKActivity and finishes. The purchase SDK is initialized from the config's API key
 * and brand name, and getPurchaseInstance repeats that setup if the SDK reports it is
 * uninitialized. OAuth requests are answered in getAuthToken from the presence session, while
 * navigation callbacks tag the UAirship channel, send analytics events and finish the activity on
 * dismissal.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.TokenManager;
import com.dranotix.presencesdk.login.UserInfoManager;
import com.dranotix.purchase.TicketmasterConfig;
import com.dranotix.purchase.TicketmasterPurchase;
import com.dranotix.purchase.internal.analytics.Event;
import com.dranotix.purchase.internal.analytics.Order;
import com.dranotix.purchase.listeners.OAuthListener;
import com.dranotix.purchase.listeners.UserNavigationListener;
import com.urbanairship.UAirship;

import java.util.Map;

public class PurchaseSDKActivity extends MIHAppCompactActivity implements OAuthListener, UserNavigationListener {

    private final String TAG = "TicketPurchaseActivity";
    /**
     * Set to this in onCreate and used by the later SDK callbacks for settings, analytics and
     * presence lookups.
     */
    Context context;
    /**
     * mEventId stays null until getBundleData runs; a null or empty id stops the purchase screen
     * from starting and keeps the dismiss callbacks from finishing the activity.
     */
    private String mEventId = null, mEventType = "", from;
    private Bundle mBundle;
    private int mResId = R.color.heatYellow;
    private MessagesDBModel messagesDBModel;
    /**
     * Assigned by the getConfig callback; configPurchaseSDK reads its API key and brand name, so
     * it must be set before the purchase SDK is set up.
     */
    private ConfigModel configModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the layout is inflated with the no-action-bar theme.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.purchase_sdk_activity);

        // Set up context
        context = this;

        // Config SDK
        getConfig();

        // Set Screen Intro for Voice Over
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_purchase)));

        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        // Both branches below read mEventId, so the extras must be loaded first.
        getBundleData();
        // configModel is checked right after getConfig returns, so the flow only starts if the
        // callback has already assigned a non-null model by this point; otherwise nothing is
        // launched from onCreate.
        if (configModel != null) {
            try {
                if (isPresenceLoggedIn())
                    startPurchaseActivity();
                else
                    openPresenceLoginScreen();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getConfig() {
        ModuleManager.getInstance(this).getApiManager().getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModelList, ErrorModel error) {
                // Only the model is kept; the ErrorModel argument is not examined here.
                configModel = configModelList;
            }
        });
    }

    @Override
    public void onClickOverFlowMenu(MenuItem item) {

    }

    @Override
    public boolean getLoginStatus() {
        // Always reports false; the login state reaches the purchase SDK only through the OAuth
        // token callbacks below.
        return false;
    }

    @Override
    public boolean isFavoritedEventForAttractionId() {
        return false;
    }

    @Override
    public void didAddFavoriteForAttractionId(Event event) {

    }

    @Override
    public void didRemoveFavoriteForAttractionId(Event event) {

    }

    @Override
    public void onActivityResultOfPurchaseSDK(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void showSignIn() {

    }

    @Override
    public void showSignInWithParams(Map<String, ?> params) {

    }

    @Override
    public void initMfa(Map<String, ?> params, AppCompatActivity activity) {

    }

    /******************************************* PURCHASE SDK *************************************************************/

    private void getBundleData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // from_screen defaults to "", but eventId and event_type come back null when those
            // keys are absent.
            from = getIntent().getExtras().getString("from_screen", "");
            mEventId = mBundle.getString("eventId");
            mEventType = mBundle.getString("event_type");
        }
    }

    private void startPurchaseActivity() {
        // With a null or empty id nothing is started and the activity stays open on its own
        // layout.
        if (!TextUtils.isEmpty(mEventId)) {

            // Loads the Purchase SDK
            setupPurchaseSdk();
            // setupPurchaseSdk runs first so the SDK is initialized and this activity is
            // registered as its listener before the purchase screen opens.
            getPurchaseInstance().startPurchaseActivity(this, mEventId);
        }
    }

    /**
     * Method can be used to check
     * whether the user has logged in to presence
     *
     * @return true or false
     */
    private boolean isPresenceLoggedIn() {

        // Both conditions must hold: a live presence session with no stored id, for example,
        // returns false and sends the user to the login screen.
        return PresenceSDK.getPresenceSDK(PurchaseSDKActivity.this).isLoggedIn() && !TextUtils.isEmpty(AppSettings.getTM_ID(context));
    }

    /**
     * Opens the presence screen for this purchase
     * and closes this activity
     */
    private void openPresenceLoginScreen() {
        Intent intent = new Intent(PurchaseSDKActivity.this, PresenceSDKActivity.class);
        // The login screen gets the id under "eventId" plus the isFromPurchase flag, while
        // startSignInActivity uses "event_id" and "event_type"; receivers must read the matching
        // keys.
        intent.putExtra("isFromPurchase", true);
        intent.putExtra("eventId", mEventId);
        startActivity(intent);
        // This activity is finished right after the hand-off, so it is not left on the back stack
        // behind the login screen.
        finish();
    }

    void initUI() {
        PresenceSDK presenceSdk = getPresenceSdk();
        // A session that is logged in but not on the host backend is logged out.
        if (presenceSdk.isLoggedIn() && !presenceSdk.isLoggedIntoHost()) {
            presenceSdk.logOut();
        }
    }

    /**
     * Setup the configuration parameters for the purchase sdk.
     * Need to register the callbacks to get the notified of respective
     * call backs
     */
    private void setupPurchaseSdk() {
        configPurchaseSDK();
    }

    private void configPurchaseSDK() {
        // Dereferences configModel, so a null config throws here; the brand colour is the fixed
        // heatYellow resource rather than a config value.
        TicketmasterPurchase.initialize(
                getApplicationContext(),
                new TicketmasterConfig.Builder(configModel.purchase_sdk_api_key)
                        .brandName(configModel.purchase_sdk_brand_name)
                        .brandColor(ContextCompat.getColor(PurchaseSDKActivity.this, R.color.heatYellow))
                        .build()
        );

        // Registering both listeners routes token requests to getOAuthToken and
        // getUpdatedOAuthToken, and purchase navigation events to the UserNavigationListener
        // callbacks below.
        getPurchaseInstance().registerOAuthListener(this);
        getPurchaseInstance().registerUserNavigationListener(this);
    }

    private void startSignInActivity() {
        Intent intent = new Intent(PurchaseSDKActivity.this, PresenceSDKActivity.class);
        intent.putExtra("event_id", mEventId);
        intent.putExtra("event_type", mEventType);
        // Started for a result with request code 555.
        startActivityForResult(intent, 555);
    }

    @Override
    public void onBackPressed() {
        PresenceSDK presenceSdk = getPresenceSdk();
        // If the presence SDK can step back in its own screens, normal back handling applies;
        // otherwise the presence SDK is stopped, the purchase SDK is told no token is available,
        // and the activity finishes.
        if (presenceSdk != null && presenceSdk.canGoBack(PurchaseSDKActivity.this)) {
            super.onBackPressed();
        } else {
            if (presenceSdk != null) {
                presenceSdk.stop();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getPurchaseInstance().onOAuthUnavailable(getApplicationContext());
                    finish();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing in onStop means the activity ends whenever it is fully covered or
        // backgrounded, instead of waiting to be resumed.
        finish();
    }

    /*******************************************OAuthListener Call back*************************************************************/

    @Override
    public void getOAuthToken() {
        // Initial and refreshed token requests both go through getAuthToken, so a refresh hands
        // back whatever host token the presence session currently holds.
        getAuthToken();
    }

    public void getAuthToken() {
        PresenceSDK presenceSdk = getPresenceSdk();
        // There are three outcomes: no session opens sign-in, a host login passes the host access
        // token to the purchase SDK, and a team-only login shows the error dialog and logs out. A
        // session on neither backend calls none of these.
        if (!presenceSdk.isLoggedIn()) {
            startSignInActivity();
        } else {
            if (presenceSdk.isLoggedIntoHost()) {
                TokenManager tokenMgr = TokenManager.getInstance(getApplicationContext());
                getPurchaseInstance().onOAuthAvailable(getApplicationContext(), tokenMgr.getAccessToken(TMLoginApi.BackendName.HOST));
            } else {
                if (presenceSdk.isLoggedIntoTeam()) {
                    showTeamAccountError();
                    presenceSdk.logOut();
                }
            }
        }
    }


    @Override
    public void getUpdatedOAuthToken() {
        getAuthToken();
    }

    /*******************************************UserNavigationListener Call back*************************************************************/

    @Override
    public void onCheckoutStart(Event event) {
        Log.d(TAG, "onCheckoutStart");
        try {
            // Each navigation callback adds its own AppConstants tag to the UAirship channel and
            // applies it at once.
            UAirship.shared().getChannel().editTags().addTag(AppConstants.ticket_checkout_start).apply();
            if (AppSettings.getPresenceSDKHostLogin(context)) {
                PresenceSDK.getPresenceSDK(context).getMemberInfo(TMLoginApi.BackendName.HOST, new PresenceSDK.MemberInfoCompletionCallback() {
                    @Override
                    public void onMemberInfoLoaded(UserInfoManager.MemberInfo memberInfo, String error) {

                    }
                });
            }
            AnalyticsParamModel model = new AnalyticsParamModel();
            model.title = event.getName();
            // The Date key is always present and is "" when the event has no date, so the same
            // payload keys are sent either way.
            if (event.getDate() != null)
                model.hashMap.put("Date", event.getDate().toString());
            else
                model.hashMap.put("Date", "");

            // User ID is added only when the presence login flag is set in AppSettings.
            if (AppSettings.getPresenceSDKLogin(context)) {
                model.hashMap.put("User ID", AppSettings.getTM_ID(context));
            }

            model.hashMap.put("TM Event ID", mEventId);
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TM_PURCHASE_START_CHECKOUT, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckoutComplete(Event event, Order order) {
        Log.e(TAG, "onCheckoutComplete: getBasePriceTotal == " + order.getBasePriceTotal());
        Log.e(TAG, "onCheckoutComplete: getGrandTotal == " + order.getGrandTotal());
        try {
            UAirship.shared().getChannel().editTags().addTag(AppConstants.ticket_checkout_success).apply();
            // payload sent for EventCode.TM_PURCHASE_CHECKOUT_COMPLETE
            String isResale = order.isResale() ? "true" : "false";
            // get profile data
            if (AppSettings.getPresenceSDKHostLogin(context)) {
                PresenceSDK.getPresenceSDK(context).getMemberInfo(TMLoginApi.BackendName.HOST, new PresenceSDK.MemberInfoCompletionCallback() {
                    @Override
                    public void onMemberInfoLoaded(UserInfoManager.MemberInfo memberInfo, String error) {

                    }
                });
            }

            AnalyticsParamModel model = new AnalyticsParamModel();
            model.title = event.getName();
            if (event.getDate() != null)
                model.hashMap.put("Date", event.getDate().toString());
            else
                model.hashMap.put("Date", "");

            if (AppSettings.getPresenceSDKLogin(context)) {
                model.hashMap.put("User ID", AppSettings.getTM_ID(context));
            }

            model.hashMap.put("TM Event ID", mEventId);
            // Quantity is sent as a string, and both totals are formatted by AppUtils without a
            // currency symbol.
            model.hashMap.put("Quantity", String.valueOf(order.getTicketQuantity()));
            model.hashMap.put("Base Price", AppUtils.getAccessFormattedPriceWithoutCurrency(order.getBasePriceTotal()));
            model.hashMap.put("Total Cost", AppUtils.getAccessFormattedPriceWithoutCurrency(order.getGrandTotal()));
            model.hashMap.put("Ticket ID", order.getId());
            model.hashMap.put("isResale", isResale);
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TM_PURCHASE_CHECKOUT_COMPLETE, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTicketSelectionStart(Event event) {
        try {
            UAirship.shared().getChannel().editTags().addTag(AppConstants.ticket_selection_start).apply();
            if (AppSettings.getPresenceSDKHostLogin(context)) {
                PresenceSDK.getPresenceSDK(context).getMemberInfo(TMLoginApi.BackendName.HOST, new PresenceSDK.MemberInfoCompletionCallback() {
                    @Override
                    public void onMemberInfoLoaded(UserInfoManager.MemberInfo memberInfo, String error) {

                    }
                });
            }

            AnalyticsParamModel model = new AnalyticsParamModel();
            model.title = event.getName();
            if (event.getDate() != null)
                model.hashMap.put("Date", event.getDate().toString());
            else
                model.hashMap.put("Date", "");

            if (AppSettings.getPresenceSDKLogin(context)) {
                model.hashMap.put("User ID", AppSettings.getTM_ID(context));
            }

            model.hashMap.put("TM Event ID", mEventId);
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TM_PURCHASE_START_SELECTION, model);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "onTicketSelectionStart");
    }

    @Override
    public void onTicketSelectionDismiss(Event event) {
        Log.d(TAG, "onTicketSelectionDismiss");
        try {
            UAirship.shared().getChannel().editTags().addTag(AppConstants.ticket_selection_drop).apply();
            if (AppSettings.getPresenceSDKHostLogin(context)) {
                PresenceSDK.getPresenceSDK(context).getMemberInfo(TMLoginApi.BackendName.HOST, new PresenceSDK.MemberInfoCompletionCallback() {
                    @Override
                    public void onMemberInfoLoaded(UserInfoManager.MemberInfo memberInfo, String error) {

                    }
                });
            }

            AnalyticsParamModel model = new AnalyticsParamModel();
            model.title = event.getName();
            if (event.getDate() != null)
                model.hashMap.put("Date", event.getDate().toString());
            else
                model.hashMap.put("Date", "");

            if (AppSettings.getPresenceSDKLogin(context)) {
                model.hashMap.put("User ID", AppSettings.getTM_ID(context));
            }

            model.hashMap.put("TM Event ID", mEventId);
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TM_PURCHASE_DISMISS_SELECTION, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The activity closes only when an event id was supplied, matching the gate in
        // startPurchaseActivity.
        if (!TextUtils.isEmpty(mEventId))
            finish();
    }

    @Override
    public void onCheckoutDismiss(Event event, UserNavigationListener.CheckoutDismissalReason reason) {
        Log.d(TAG, "onCheckoutDismiss");
        // With no event id the whole callback is skipped: no tag, no analytics and no finish.
        if (!TextUtils.isEmpty(mEventId)) {
            try {
                UAirship.shared().getChannel().editTags().addTag(AppConstants.ticket_checkout_drop).apply();
                // A reason other than the three checked below leaves the message as "".
                String message = "";
                // Send checkout trigger with Message payload
                if (reason == UserNavigationListener.CheckoutDismissalReason.CANCELED) {
                    message = "canceled_cart";
                } else if (reason == UserNavigationListener.CheckoutDismissalReason.CART_EXPIRED) {
                    message = "expired_cart";
                } else if (reason == UserNavigationListener.CheckoutDismissalReason.COMPLETED) {
                    message = "completed";
                }

                AnalyticsParamModel model = new AnalyticsParamModel();
                model.title = event.getName();
                if (event.getDate() != null)
                    model.hashMap.put("Date", event.getDate().toString());
                else
                    model.hashMap.put("Date", "");

                if (AppSettings.getPresenceSDKLogin(context)) {
                    model.hashMap.put("User ID", AppSettings.getTM_ID(context));
                }
                model.hashMap.put("TM Event ID", mEventId);
                model.hashMap.put("Message", message);
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TM_PURCHASE_DISMISS_CHECKOUT, model);
                // finish sits inside the try after the analytics call, so an exception thrown
                // earlier in this block leaves the activity open.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /******************************************* PRESENCE SDK *************************************************************/


    private void showTeamAccountError() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseSDKActivity.this);
        builder.setTitle(R.string.sign_in_error_title);
        builder.setMessage(R.string.sign_in_error);
        builder.setPositiveButton(getString(R.string.sign_in_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both the button and a dismissal tell the purchase SDK that no token is
                // available.
                getPurchaseInstance().onOAuthUnavailable(getApplicationContext());
            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getPurchaseInstance().onOAuthUnavailable(getApplicationContext());
            }
        });

        // Skipped while the activity is finishing, since a dialog cannot be attached to a
        // finishing activity's window.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.create().show();
                }
            });
        }
    }


    /**
     * Method to hide view keyboard
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags are 0, so the soft keyboard is hidden from the window that owns the given view.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the singleton instance of PresenceSDK
     **/
    public PresenceSDK getPresenceSdk() {
        // Uses the application context, so the instance does not hold this activity.
        return PresenceSDK.getPresenceSDK(getApplicationContext());
    }

    /**
     * Returns the singleton instance of TicketmasterPurchase,
     * setting up the purchase sdk first if it has not been initialized
     **/
    public TicketmasterPurchase getPurchaseInstance() {
        // If getInstance throws IllegalStateException, setup re-initializes from configModel and
        // re-registers both listeners. The retry is outside the try, so a second failure
        // propagates to the caller.
        TicketmasterPurchase purchase = null;
        try {
            purchase = TicketmasterPurchase.getInstance();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            setupPurchaseSdk();
            purchase = TicketmasterPurchase.getInstance();

        }
        return purchase;
    }

}
