/*
 * Hosts the Presence SDK ticket screen inside an activity. It configures the SDK from the app
 * config, starts it in a container view, and copies the SDK's login, member and logout callbacks
 * into AppSettings, the UAirship named user and tags, and app-wide broadcasts. One second after
 * creation it checks the login state, then fetches a broadcast message. BroadcastPreference timing
 * values decide whether that popup shows now, after a countdown, or not at all; the popup's
 * dismiss buttons write those values, and the logout handlers reset them. A local receiver for the
 * SDK's my-tickets event replays the stored member data and routes season-ticket users to the
 * wallet, access or members screens. The static isSTMCallback flag, read from the launch intent
 * and cleared in onDestroy, decides whether refresh broadcasts are sent and whether that routing
 * happens.
 */
package com.zaldevel.frontend.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zaldevel.R;
import com.zaldevel.frontend.component.broadcast.BroadcastApiCallback;
import com.zaldevel.frontend.component.broadcast.BroadcastView;
import com.zaldevel.frontend.component.broadcast.models.Broadcast;
import com.zaldevel.frontend.component.broadcast.utils.BroadcastPreference;
import com.zaldevel.frontend.fragments.MIHAccessFragment;
import com.zaldevel.frontend.fragments.MIHSTMCardFragment;
import com.zaldevel.frontend.interfaces.ISTMCallback;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IMemberCardCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterManager;
import com.zaldevel.modules.router.RouterMap;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.dranotix.presencesdk.ExperienceConfiguration;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.login.PresenceLoginListener;
import com.dranotix.presencesdk.login.PresenceSdkConfigListener;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.UserInfoManager;
import com.urbanairship.UAirship;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PresenceSDKActivity extends MIHAppCompactActivity implements PresenceSdkConfigListener,
        PresenceLoginListener,ISTMCallback {

    private static final String TAG = "DEBUG";
    Context context;
    /**
     * Read from the API manager in onCreate; a value of 0 from the API falls back to 3 and 120.
     */
    int subTime, unSubTime;

    /**
     * Holds the jwt passed to onLoginSuccessful.
     */
    String accessToken;
    /**
     * Set by onLoginSuccessful and onMemberUpdated, then replayed into onLogin when the my-tickets
     * analytics event arrives.
     */
    TMLoginApi.BackendName backendName;
    UserInfoManager.MemberInfo memberInfo;
    private String eventId;
    /**
     * From the launch intent. When true, a HOST-backend login either routes to the purchase screen
     * (when eventId is non-empty) or finishes the activity.
     */
    private boolean isFromPurchase = false;

    private Calendar startEnageCalendar, startCalendar;

    /**
     * The most recent broadcast popup; displayPopUp replaces it on each call.
     */
    private Dialog dialog;
    private MessagesDBModel messagesDBModel;
    /**
     * Gate that lets showPopup run its decision only once. The close button and
     * startPopUpCheckService reset it to false; until then every showPopup call goes straight to
     * loginFlow.
     */
    private boolean isPopUpShown;
    /**
     * Defaults to a fixed question in init and is replaced by the messages model's member_logout
     * text when that text is non-empty.
     */
    private String memberLogoutMessage;
    TextView closeTextView;
    BroadcastView broadcastView;
    /**
     * Assigned in onCreate after init. The receiver, the delayed login check and receivedSTMInfo
     * toggle it as a dimmed loading overlay.
     */
    private RelativeLayout loadingContainer;
    TextView titleTextView;

    /**
     * False from onCreate and true once onLoginSuccessful runs. It picks the receiver's branch and
     * decides whether the delayed check shows the overlay again.
     */
    private boolean isLoginFirstTime;
    /**
     * True from onCreate until onDestroy; the countdown timer checks it so no popup is built after
     * the activity is destroyed.
     */
    private boolean isActivityOpen;
    /**
     * Filled asynchronously by getConfig's callback; configurePresenceSDK and
     * configureExperienceSDK read its SDK keys.
     */
    private ConfigModel configModel;
    boolean isTimerStarted = false;
    private String deepURL;
    private boolean isDeepLink;
    /**
     * Set true by the one-second check in onCreate. onBackPressed finishes the activity after
     * super.onBackPressed only once this is set.
     */
    private boolean isSDKReady = false;
    private String from;
    /**
     * Set by the first onPause; from then on onResume may refetch the broadcast.
     */
    private boolean onPauseCalled = false;
    private boolean onResume = false;
    private CountDownTimer countDownTimer;

    /**
     * Static, so it is shared by every instance. onIntentReceived resets it from the launch intent
     * and onDestroy clears it.
     */
    public static boolean isSTMCallback = false;
    /**
     * Starts true. The one-second check sets it from the login state, the logout dialog sets it,
     * and onResume clears it while triggering a broadcast fetch.
     */
    private boolean isLogout = true;
    TextView text_view_logout;


    /**
     * Listens on the local broadcast manager for the SDK's my-tickets analytics action; it is
     * registered at the end of onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mAnalyticEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.dranotix.presencesdk.eventanalytic.action.MYTICKETSCREENSHOWED".equals(intent.getAction())) {
                // Replays the backendName and memberInfo last stored by the SDK callbacks, so the
                // saved login data is refreshed each time the tickets screen appears.
                onLogin(backendName, memberInfo);
                Log.d(TAG, "Analytic Event: My tickets screen showed.");
                // On a screen shown without a fresh login, STM-callback launches go on to the
                // wallet flow unless the STM card fragment's isFromMember flag is set. After a
                // fresh login, the overlay is shown and season-ticket tagging is started with this
                // activity as its callback.
                if (!isLoginFirstTime) {
                    if (isSTMCallback) {
                        if (!MIHSTMCardFragment.isFromMember) {
                            openWalletScreen();
                        }
                    }
                } else {
                    loadingContainer.setVisibility(View.VISIBLE);
                    AppUtils.addTagsForSeasonTicketMember(context,PresenceSDKActivity.this);

                }
            }
        }
    };

    /**
     * Setup order matters: the intent extras and isSTMCallback are read first, init binds the
     * views that isLoggedIn uses, and the receiver is registered last, after loadingContainer is
     * bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        setTheme(R.style.Theme_AppThemeGallery_Ticket);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presence_sdk_activity);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        context = this;
        isActivityOpen = true;
        // Without extras, from stays null; the equalsIgnoreCase call in the analytics block then
        // throws, and its catch skips the SCREEN_OPEN event.
        if (getIntent().getExtras() != null) {
            isFromPurchase = getIntent().getExtras().getBoolean("isFromPurchase",false);
            isDeepLink = getIntent().getExtras().getBoolean("isDeepLink",false);
            deepURL = getIntent().getExtras().getString("deepURL","");
            from = getIntent().getExtras().getString("from","");
            eventId = getIntent().getExtras().getString("eventId","");
        }
        // Runs before anything that reads the static isSTMCallback, so a value left by an earlier
        // launch is not used.
        onIntentReceived();

        getConfig();

        broadcastView = new BroadcastView();

        isLoginFirstTime = false;
        init();
        // The SDK is configured here only if getConfig's callback has already assigned configModel
        // by this point; any exception is printed and the screen keeps loading.
        if (configModel != null) {
            try {
                configurePresenceSDK();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        startEnageCalendar = Calendar.getInstance();

        subTime = ModuleManager.getInstance(context).getApiManager().getSubScribeTime();
        unSubTime = ModuleManager.getInstance(context).getApiManager().getUnSubScribeTime();
        // Zero counts as "not provided", so the defaults of 3 and 120 apply.
        if (subTime == 0)
            subTime = 3;
        if (unSubTime == 0)
            unSubTime = 120;

        // Shows or hides the logout button from the stored Presence SDK login flag; when that flag
        // is false it also logs the SDK out.
        isLoggedIn();

        if (PresenceSDK.getPresenceSDK(this).isLoggedIn()) {
            AppUtils.setScreenIntro(context,
                    context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_ticket_master_my_tickets)));
        } else {
            AppUtils.setScreenIntro(context,
                    context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_ticket_master_login)));

        }
        try {
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.hashMap.put("Name", "Tickets");
            // Parent precedence: deep link first, then from equal to OnBoard or Settings (ignoring
            // case), then purchase, else the heat-button screen name. Example: from "settings"
            // with isDeepLink false gives "Settings" and Link "N/A".
            String defaultFrom = AnalyticsConstants.ScreenName.HEAT_BUTTON.getValue();
            if (from.equalsIgnoreCase("OnBoard")) {
                defaultFrom = "OnBoard";
            } else if (from.equalsIgnoreCase("Settings")) {
                defaultFrom = "Settings";
            } else if (isFromPurchase) {
                defaultFrom = "Purchase";
            }
            analyticsParamModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : defaultFrom);
            analyticsParamModel.hashMap.put("Link", isDeepLink ? deepURL : "N/A");
            analyticsParamModel.title = "N/A";
            analyticsParamModel.type = "Native";
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        loadingContainer = findViewById(R.id.loadingContainer);
        // Alpha 200 of 255 gives roughly 78 percent opaque black behind the spinner.
        loadingContainer.setBackgroundColor(Color.argb(200, 0, 0, 0));
        loadingContainer.setVisibility(View.VISIBLE);


        // Created on the main thread in onCreate, so the runnable runs there one second later,
        // after the SDK has had time to restore its session.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // When logged in, the overlay is hidden, isLogout is cleared and the broadcast is
                // fetched, which may open a popup.
                if (PresenceSDK.getPresenceSDK(PresenceSDKActivity.this).isLoggedIn()) {
                    loadingContainer.setVisibility(View.GONE);

                    isLogout = false;
                    isSDKReady = true;
                    hitBroadcast();
                } else {
                    // When not logged in, isLogout mirrors !isSTMCallback, so a later onResume
                    // refetches the broadcast only for non-STM launches.
                    if (!isSTMCallback) {
                        isLogout = true;
                    } else {
                        isLogout = false;
                    }
                    loadingContainer.setVisibility(View.GONE);
                    isSDKReady = true;
                }

                // If a login completed during the one-second wait, the overlay stays visible until
                // receivedSTMInfo hides it.
                if(isLoginFirstTime){
                    loadingContainer.setVisibility(View.VISIBLE);
                }

            }
        }, 1000);


        // Register for analytic events broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dranotix.presencesdk.eventanalytic.action.MYTICKETSCREENSHOWED");
        // A local broadcast, so only senders inside this process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mAnalyticEventReceiver, intentFilter);
    }

    /**
     * Binds the header views and the logout confirmation; it must run before isLoggedIn because
     * that method sets text_view_logout's visibility.
     */
    private void init() {
        closeTextView = (TextView) findViewById(R.id.closeMenu);
        closeTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        memberLogoutMessage = "Do you want to logout?";
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        // Falls back to the fixed question when the messages model is missing or its member_logout
        // text is null or empty.
        if (messagesDBModel != null && messagesDBModel.member_logout != null && messagesDBModel.member_logout.length() > 0) {
            memberLogoutMessage = messagesDBModel.member_logout;
        }
        titleTextView = (TextView) findViewById(R.id.titleTV);
        titleTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        titleTextView.setText("Tickets");

        text_view_logout = (TextView) findViewById(R.id.text_view_logout);
        text_view_logout.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        text_view_logout.setText("Logout");
        text_view_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelable is false, so the dialog closes only through YES or NO.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PresenceSDKActivity.this, R.style.BaseTheme_Dialog);
                alertDialogBuilder.setMessage(memberLogoutMessage);
                alertDialogBuilder.setTitle("Logout");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // On YES the SDK is logged out, STM screens are told to refresh,
                                // stored SDK tokens and user data are cleared, and the popup
                                // timing is reset: interval-zero false, timer ended true, last
                                // time 0. With those values the next broadcast shows at once, then
                                // the activity finishes.
                                isLogout = true;
                                PresenceSDK.getPresenceSDK(PresenceSDKActivity.this).logOut();
                                dialogInterface.dismiss();
                                if (isSTMCallback) {
                                    context.sendBroadcast(new Intent("REFRESH_STM_MAIN_ACTIVITY_BROADCAST"));

                                }

                                clearData();
                                postLogoutFromTM();
                                BroadcastPreference.setPopUpIntervalIsZero(context, false);
                                BroadcastPreference.setPopUpTimerEnded(context, true);
                                BroadcastPreference.setPopUpLastTime(context, 0);
                                finish();
                            }
                        });

                alertDialogBuilder.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialogBuilder.show();

            }
        });
    }


    /**
     * Reset before reading so an intent without the extra yields false rather than a value left by
     * another instance.
     */
    public void onIntentReceived() {
        isSTMCallback = false;
        Intent intent = getIntent();
        if (intent.hasExtra("isSTMCallback")) {
            isSTMCallback = intent.getBooleanExtra("isSTMCallback", false);
        }
    }


    /**
     * After any pause, returning with isLogout true clears the flag and fetches the broadcast
     * once. Later resumes skip this until something sets isLogout again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Passes false here and true in onPause so the utility can tell the two transitions apart.
        new AppUtils().isFromPauseResume(this,false);

        if (onPauseCalled) {
            onResume = true;
            if (isLogout) {
                isLogout = false;
                PresenceSDKActivity.this.hitBroadcast();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this,true);

        onPauseCalled = true;
    }

    /**
     * Asks the SDK for ARCHTICS member info. showPopup calls this on every branch that does not
     * display a popup right away.
     */
    private void loginFlow() {
        PresenceSDK presenceSDK = PresenceSDK.getPresenceSDK(context);
        presenceSDK.getMemberInfo(TMLoginApi.BackendName.ARCHTICS, new PresenceSDK.MemberInfoCompletionCallback() {
            @Override
            public void onMemberInfoLoaded(UserInfoManager.MemberInfo memberInfo, String errorCode) {

            }
        });
    }


    /**
     * Shows the logout button when a Presence SDK login is stored, otherwise logs the SDK out.
     */
    public void isLoggedIn() {
        // The visibility change must run on the UI thread; runOnUiThread runs it at once when
        // already there, otherwise it is posted. Exceptions are printed and swallowed.
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (AppSettings.getPresenceSDKLogin(context)) {
                        text_view_logout.setVisibility(View.VISIBLE);
                    } else {
                        text_view_logout.setVisibility(View.INVISIBLE);
                        PresenceSDK.getPresenceSDK(PresenceSDKActivity.this).logOut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Erases every stored account value: TM identity fields, STM flags and responses, the Presence
     * SDK login, team and host flags, user info and accepted terms. It also detaches the UAirship
     * named user, removes the three STM channel tags and asks the feed screens to refresh. It does
     * not touch the popup timing preferences; its callers reset those.
     */
    private void postLogoutFromTM() {
        Log.d(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ run: isLoggedIn false called");
        Log.d("PresenceSDKActivity", "+++-----LogoutFromTM+++-----");
        /*Clearing UserData*/
        AppSettings.setTMLogin(context, false);
        AppSettings.setTM_ID(context, "");
        AppSettings.setTM_EMAIL(context, "");
        AppSettings.setTMUserName(context, "");
        AppSettings.setTMUserFirstName(context, "");
        AppSettings.setSTMCallResponse(context, "");
        AppUtils.setTMAndWalletLoginTag(context);
        /*Clearing data*/
        AppSettings.setUserInfoResponse(context, "");
        UAirship.shared().getNamedUser().setId(null);
        UAirship.shared().getChannel().editTags().removeTag("stm_not_renewed").apply();
        UAirship.shared().getChannel().editTags().removeTag("stm_renewed").apply();
        UAirship.shared().getChannel().editTags().removeTag("stm").apply();
        AppSettings.setSTMUser(context, false);
        context.sendBroadcast(new Intent("com.zaldevel.UPDATE_FEEDS_ON_RESUME"));

        AppSettings.setPresenceSDKLogin(context, false);
        AppSettings.setPresenceSDKUserInfo(context, "");

        // Passed a null callback here, so no receivedSTMInfo call back into this activity is
        // requested.
        AppUtils.addTagsForSeasonTicketMember(context,null);
        AppSettings.setPresenceSDKTeamLogin(context, false);
        AppSettings.setPresenceSDKHostLogin(context, false);

        AppSettings.setSTMMembershipTermsAccepted(context, false);
        AppSettings.setSTMCallResponse(context, "");
        AppSettings.setTM_EMAIL(context, "");
    }

    /**
     * The config listener is registered before setConfig so onPresenceSdkConfigSuccessful or
     * onPresenceSdkConfigFailed can reach this activity. All three branding colors use
     * colorPrimaryDark, and the logo resource id is set to 0.
     */
    private void configurePresenceSDK() {
        PresenceSDK.getPresenceSDK(getApplicationContext()).registerConfigListener(this);
        PresenceSDK.getPresenceSDK(getApplicationContext()).setConfig(configModel.presence_sdk_consumer_key,
                configModel.presence_sdk_display_name, true, true, false);
        PresenceSDK.getPresenceSDK(getApplicationContext()).setBrandingColors(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark),
                ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark),
                ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        PresenceSDK.getPresenceSDK(getApplicationContext()).setLogoResourceId(0);
        PresenceSDK.getPresenceSDK(getApplicationContext()).setLoginAccountOptionButton(PresenceSDK.LoginAccountOption.CREATE_ACCOUNT);

    }

    /**
     * Builds the SDK's experience configuration from the experience_sdk fields of configModel,
     * which must be non-null at call time.
     */
    private void configureExperienceSDK() {
        ExperienceConfiguration experienceConfiguration =
                new ExperienceConfiguration.Builder(configModel.experience_sdk_subdomain, configModel.experience_sdk_app_id, configModel.experience_sdk_app_name, configModel.experience_sdk_app_source)
                        .setApiKey(configModel.experience_sdk_api_key)
                        .setApiVersion(configModel.experience_sdk_api_version)
                        .setSsoSigningKey(configModel.experience_sdk_sso_signing_key)
                        .setApiSubdomain(configModel.experience_sdk_api_subdomain)
                        .build();
        PresenceSDK.getPresenceSDK(getApplicationContext()).setExperienceConfiguration(experienceConfiguration);
    }

    /**
     * When the SDK cannot step back inside its own screens, or there is no SDK instance, the SDK
     * is stopped and the activity finishes. Otherwise the default back handling runs, and the
     * activity also finishes once isSDKReady is set and it is not already destroyed.
     */
    @Override
    public void onBackPressed() {

        PresenceSDK presenceSDK = PresenceSDK.getPresenceSDK(getApplicationContext());
        if (presenceSDK == null || !presenceSDK.canGoBack(this)) {
            if (presenceSDK != null){
                presenceSDK.stop();
            }
            this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
            if (isSDKReady) {
                if(!isDestroyed()){
                    finish();
                }
            }

        }
    }

    /**
     * Starts the SDK UI in the presenceSDKView container, with this activity as the login
     * listener.
     */
    private void launchPresenceSDK() {
        PresenceSDK.getPresenceSDK(getApplicationContext()).start(this, R.id.presenceSDKView, this);
    }

    ///////////////////////////////
    //PresenceSdkConfigListener //
    /////////////////////////////

    @Override
    public void onPresenceSdkConfigSuccessful() {
        // The listener is removed first so each configuration round reports only once. Tokens are
        // wiped when no session exists, so the SDK starts from an empty login.
        unregisterConfigListener();
        if (!PresenceSDK.getPresenceSDK(context).isLoggedIn()) {
            clearData();
        }
        launchPresenceSDK();
    }

    @Override
    public void onPresenceSdkConfigFailed(String reason) {
        Log.e(TAG, "Error configuring presence sdk");
        unregisterConfigListener();
    }

    //////////////////////////
    //PresenceLoginListener //
    ////////////////////////

    @Override
    public void onLoginSuccessful(TMLoginApi.BackendName backendName, String jwt) {
        Log.i(TAG, "Inside onLoginSuccessful");
        this.backendName = backendName;
        this.accessToken = jwt;
        isLoginFirstTime = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A purchase launch with an event id waits for the HOST backend before routing to
                // the purchase screen. A purchase launch without one simply finishes on a HOST
                // login. Logins on other backends leave the activity open.
                if (isFromPurchase && !TextUtils.isEmpty(eventId)) {
                    if (backendName == TMLoginApi.BackendName.HOST) {
                        loadTicketPurchaseActivity();
                    }
                } else {
                    if (backendName != null && backendName.equals(TMLoginApi.BackendName.HOST) && isFromPurchase) {
                        finish();
                    }
                }
            }
        });
    }

    private void loadTicketPurchaseActivity() {
        Handler handler = null;
        handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> {
            try {
                onBackPressed();
                RouterManager routerManager = ModuleManager.getInstance(context).getRouterManager();
                String screen = "zaldevel://screen/purchase?eventID=" + eventId;
                routerManager.openActivity(this, screen, false);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }, 1500);

    }

    /**
     * Every login failure shows the error dialog; the SDK is then logged out and restarted.
     */
    @Override
    public void onLoginFailed(TMLoginApi.BackendName backendName, String errorCode) {
        Log.i(TAG, "Inside onLoginFailed");
        showLoginError(errorCode);
    }

    /**
     * The dialog title is the raw error code and the body is general_error formatted with it. The
     * positive button has no action beyond the dialog's default dismissal.
     */
    private void showLoginError(final String errorCode) {
        final androidx.appcompat.app.AlertDialog.Builder errorDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        errorDialogBuilder.setTitle(errorCode);
        errorDialogBuilder.setMessage(String.format(getString(R.string.general_error), errorCode));
        errorDialogBuilder.setPositiveButton(getString(R.string.sign_in_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Builder.setOnDismissListener needs API 17, so on older devices dismissing the error does
        // not trigger the back handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            errorDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PresenceSDKActivity.this.onBackPressed();
                }
            });
        }
        // Skipped while the activity is finishing, since showing a dialog on a finishing window is
        // not allowed. Otherwise the SDK is reset to its login state before the error appears.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PresenceSDK.getPresenceSDK(getApplicationContext()).logOut();
                    launchPresenceSDK();
                    errorDialogBuilder.create().show();
                }
            });
        }
    }

    /**
     * This and the next two login callbacks only log.
     */
    @Override
    public void onLoginCancelled(TMLoginApi.BackendName backendName) {
        Log.i(TAG, "Inside onLoginCancelled");
    }

    @Override
    public void onLoginMethodUsed(TMLoginApi.BackendName backendName, TMLoginApi.LoginMethod loginMethod) {
        Log.i(TAG, "Inside onLoginMethodUsed");
    }

    @Override
    public void onLoginForgotPasswordClicked(TMLoginApi.BackendName backendName) {
        Log.i(TAG, "Inside onLoginForgotPasswordClicked");
    }

    /**
     * Performs the same cleanup as the logout dialog but keeps the activity open and does not
     * clear the token preferences; failures are printed.
     */
    @Override
    public void onLogoutSuccessful(TMLoginApi.BackendName backendName) {
        Log.i(TAG, "Inside onLogoutSuccessful");
        try {
            text_view_logout.setVisibility(View.INVISIBLE);
            if (isSTMCallback) {
                context.sendBroadcast(new Intent("REFRESH_STM_MAIN_ACTIVITY_BROADCAST"));
            }
            postLogoutFromTM();
            BroadcastPreference.setPopUpIntervalIsZero(context, false);
            BroadcastPreference.setPopUpTimerEnded(context, true);
            BroadcastPreference.setPopUpLastTime(context, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same cleanup as onLogoutSuccessful, run when the SDK reports that every backend was logged
     * out.
     */
    @Override
    public void onLogoutAllSuccessful() {
        Log.i(TAG, "Inside onLogoutAllSuccessful");
        try {
            text_view_logout.setVisibility(View.INVISIBLE);
            if (isSTMCallback) {
                context.sendBroadcast(new Intent("REFRESH_STM_MAIN_ACTIVITY_BROADCAST"));
            }
            postLogoutFromTM();

            BroadcastPreference.setPopUpIntervalIsZero(context, false);
            BroadcastPreference.setPopUpTimerEnded(context, true);
            BroadcastPreference.setPopUpLastTime(context, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onLogoutFailed(TMLoginApi.BackendName backendName, String errorCode) {

    }

    @Override
    public void onCacheCleared() {
        Log.i(TAG, "Inside onCacheCleared");

    }

    /**
     * Stores the member for later replay by onLogin, then saves identity and login flags and
     * finishes on a purchase launch when the backend is HOST or null. isLoggedIn runs last so the
     * logout button reflects the login flag set a few lines earlier.
     */
    @Override
    public void onMemberUpdated(TMLoginApi.BackendName backendName, UserInfoManager.MemberInfo memberInfo) {
        this.backendName = backendName;
        this.memberInfo = memberInfo;
        Log.i(TAG, "Inside onMemberUpdated");
        if (TMLoginApi.BackendName.ARCHTICS == backendName) {
            // Only ARCHTICS members with a non-empty local id are saved. The TM id is the second
            // dot-separated part of that id, e.g. "a.12345.b" gives "12345".
            if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getLocalId())) {
                String userId = memberInfo.getLocalId();
                String TMid = "";
                if (!userId.isEmpty())
                    TMid = userId.split("\\.")[1];
                AppSettings.setTM_ID(context, TMid);
                AppSettings.setTM_EMAIL(context, memberInfo.getEmail());
                AppSettings.setTMUserName(context, memberInfo.getFirstName() + " " + memberInfo.getLastName());
                AppSettings.setTMUserFirstName(context, memberInfo.getFirstName());
                AppSettings.setTMLogin(context, true);
                // The UAirship named user is read back from the value just stored, so push
                // targeting uses the same id as AppSettings.
                UAirship.shared().getNamedUser().setId(AppSettings.getTM_ID(context));
                AppUtils.setTMAndWalletLoginTag(context);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("name", memberInfo.getName());
                    jsonObject.put("email", memberInfo.getEmail());
                    AppSettings.setPresenceSDKUserInfo(context, jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // These refresh intents carry setPackage, so only receivers in this app get them.
            if (isSTMCallback) {
                Intent intent = new Intent("REFRESH_STM_MAIN_ACTIVITY_BROADCAST");
                intent.setPackage(getPackageName());
                context.sendBroadcast(intent);
            }
        } else if (isSTMCallback) {
            Intent intent = new Intent("REFRESH_STM_MAIN_ACTIVITY_BROADCAST");
            intent.setPackage(getPackageName());
            context.sendBroadcast(intent);
        }
        Intent intent = new Intent("com.zaldevel.UPDATE_FEEDS_ON_RESUME");

        intent.setPackage(getPackageName());
        context.sendBroadcast(intent);

        // The team flag is set for ARCHTICS and the host flag for HOST; any other backend sets
        // only the general login flag.
        AppSettings.setPresenceSDKLogin(context, true);
        if (TMLoginApi.BackendName.ARCHTICS == backendName) {
            AppSettings.setPresenceSDKTeamLogin(context, true);
        } else if (TMLoginApi.BackendName.HOST == backendName) {
            AppSettings.setPresenceSDKHostLogin(context, true);
        }
        // A purchase launch ends here on a HOST login or when the backend is unknown (null); an
        // ARCHTICS login keeps the ticket screen open.
        if (isFromPurchase) {
            if (backendName != null && backendName.equals(TMLoginApi.BackendName.HOST)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            } else if (backendName == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

        }

        isLoggedIn();
    }

    /**
     * The token refresh and login window callbacks only log.
     */
    @Override
    public void onRefreshTokenFailed(TMLoginApi.BackendName name) {
        Log.d(TAG, "onRefreshTokenFailed: ");
    }

    @Override
    public void onTokenRefreshed(TMLoginApi.BackendName backendName, String refreshedToken) {
        Log.d(TAG, "onTokenRefreshed: ");
    }

    @Override
    public void onLoginWindowDidDisplay(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLoginWindowDidDisplay: ");
    }

    /**
     * Core 60 threads, maximum 80, 10 second keep-alive, bounded queue of 80. Beyond 60 running
     * tasks new ones queue; when the queue is full, threads grow to 80. The 161st concurrent task
     * (60 + 80 + 20 + 1) is rejected under the default abort policy.
     */
    private Executor getThreadPoolExecutor() {
        final int lowPriority = 10;
        final int maxQueueSize = 80;
        final int maxExecThreads = 80;
        final int coreExecThreads = 60;

        final LinkedBlockingQueue<Runnable> workQueue =
                new LinkedBlockingQueue<>(maxQueueSize);
        return new ThreadPoolExecutor(coreExecThreads, maxExecThreads, lowPriority,
                TimeUnit.SECONDS, workQueue);
    }

    private void setupPurchaseSdk() {
    }

    /**
     * Clears the static flag so the next launch does not inherit it. isActivityOpen is set false
     * so a pending timer's onFinish returns early, and the timer itself is cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSTMCallback = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mAnalyticEventReceiver);
        isActivityOpen = false;
        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads the member card first, then picks one route on the UI thread: the access pass when the
     * access fragment flag is set, the onboarding login for STM users, otherwise the members
     * screen. The activity finishes on every route.
     */
    public void openWalletScreen() {
        getMemberCard(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.d(TAG, "run: is STM user : " + AppSettings.getSTMUser(context));
                        if (MIHAccessFragment.isFromAccess) {

                            RouterManager routerManager = ModuleManager.getInstance(context).getRouterManager();
                            routerManager.setFrom("PresenceSDKActivity");
                            routerManager.openActivity(context, RouterMap.access_pass.getValue(),
                                    false);
                        }else if (AppSettings.getSTMUser(context)) {
                            Intent intent = new Intent(context, MIHOnBoardLoginActivity.class);
                            intent.putExtra("from", "Tickets");
                            startActivity(intent);
                        } else {
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context,
                                    "zaldevel://screen/members", false);
                        }

                        finish();
                    }
                });
            }
        });
    }

    /**
     * Saves the first card's buttonAfterTc when it is non-empty, then runs the continuation. If
     * the list is null, size() throws, the catch prints it, and the continuation never runs.
     */
    private void getMemberCard(Runnable runnable) {
        ModuleManager.getInstance(context).getApiManager().
                fetchMemberCard(new IMemberCardCallback() {
                    @Override
                    public void onComplete(List<MemberCardDBModel> member, com.bratevan.sdk.Error error) {
                        try {
                            if (member.size() > 0) {
                                MemberCardDBModel memberCardDBModel = member.get(0);
                                if (!TextUtils.isEmpty(memberCardDBModel.buttonAfterTc)) {
                                    AppSettings.setTermsAndConditionButton(context, memberCardDBModel.buttonAfterTc);
                                }
                            }
                            runnable.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Callback from season-ticket tagging: it hides the overlay and, for STM launches, continues
     * to the wallet flow.
     */
    @Override
    public void receivedSTMInfo() {
        loadingContainer.setVisibility(View.GONE);
        if(isSTMCallback) {
            openWalletScreen();
        }
    }

    /**
     * Mirrors onMemberUpdated using the stored fields. When no member callback has arrived yet,
     * backendName is null and only the feed broadcast, the general login flag and isLoggedIn take
     * effect. It finishes on a purchase launch only for HOST.
     */
    private void onLogin(TMLoginApi.BackendName backendName, UserInfoManager.MemberInfo memberInfo) {
        if (TMLoginApi.BackendName.ARCHTICS == backendName) {
            if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getLocalId())) {
                String userId = memberInfo.getLocalId();
                String TMid = "";
                if (!userId.isEmpty())
                    TMid = userId.split("\\.")[1];
                AppSettings.setTM_ID(context, TMid);
                AppSettings.setTM_EMAIL(context, memberInfo.getEmail());
                AppSettings.setTMUserName(context, memberInfo.getFirstName() + " " + memberInfo.getLastName());
                AppSettings.setTMUserFirstName(context, memberInfo.getFirstName());
                AppSettings.setTMLogin(context, true);
                UAirship.shared().getNamedUser().setId(AppSettings.getTM_ID(context));
                AppUtils.setTMAndWalletLoginTag(context);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("name", memberInfo.getName());
                    jsonObject.put("email", memberInfo.getEmail());
                    AppSettings.setPresenceSDKUserInfo(context, jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (isSTMCallback) {
                Intent intent = new Intent("REFRESH_STM_MAIN_ACTIVITY_BROADCAST");
                intent.setPackage(getPackageName());
                context.sendBroadcast(intent);
            }
        } else if (isSTMCallback) {
            Intent intent = new Intent("REFRESH_STM_MAIN_ACTIVITY_BROADCAST");
            intent.setPackage(getPackageName());
            context.sendBroadcast(intent);
        }
        Intent intent = new Intent("com.zaldevel.UPDATE_FEEDS_ON_RESUME");

        intent.setPackage(getPackageName());
        context.sendBroadcast(intent);

        AppSettings.setPresenceSDKLogin(context, true);
        if (TMLoginApi.BackendName.ARCHTICS == backendName) {
            AppSettings.setPresenceSDKTeamLogin(context, true);
        } else if (TMLoginApi.BackendName.HOST == backendName) {
            AppSettings.setPresenceSDKHostLogin(context, true);
        }
        // Unlike onMemberUpdated, a null backend does not finish the activity here.
        if (isFromPurchase && TMLoginApi.BackendName.HOST == backendName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
        isLoggedIn();
    }

    /**
     * The error is ignored and configModel takes whatever config is passed, including null.
     */
    private void getConfig() {
        ModuleManager.getInstance(context).getApiManager().
                getConfig(new IConfigCallback() {
                    @Override
                    public void onComplete(ConfigModel config, ErrorModel error) {
                        configModel = config;

                    }
                });
    }

    /**
     * Decision table once the SDK is logged in and the broadcast is not hidden. For a zero
     * interval, the popup shows only while the interval-zero preference is false. For a non-zero
     * interval, it shows when the timer has ended, when the interval has elapsed, or when no last
     * time is stored. Otherwise a countdown for the remainder starts. Example: interval 10, shown
     * 4 minutes ago, timer not ended: a 6 minute countdown.
     */
    public void showPopup(Broadcast broadcast) {

        if (PresenceSDK.getPresenceSDK(context).isLoggedIn() && !broadcast.isHide()) {

            if (!isPopUpShown) {
                // Set before branching, so even branches that show nothing block later decisions
                // until a popup is closed or dismissed.
                isPopUpShown = true;
                if (broadcast != null && broadcast.isIntervalZero && BroadcastPreference.getPopUpIntervalIsZero(context)) {
                    loginFlow();
                } else if (broadcast != null && broadcast.isIntervalZero && !BroadcastPreference.getPopUpIntervalIsZero(context)) {
                    displayPopUp(broadcast);
                } else if (broadcast != null && !broadcast.isIntervalZero) {

                    if (BroadcastPreference.getPopUpTimerEnded(context)) {
                        displayPopUp(broadcast);
                    } else if (caculateMinutes() >= broadcast.interval) {
                        BroadcastPreference.setPopUpTimerEnded(context, true);
                        displayPopUp(broadcast);
                    } else if (BroadcastPreference.getPopUpLastTime(context) == 0) {
                        BroadcastPreference.setPopUpTimerEnded(context, true);
                        displayPopUp(broadcast);
                    } else {
                        startCountDownTimer(false, broadcast);
                        loginFlow();
                    }

                } else {
                    loginFlow();
                }
            } else {
                loginFlow();
            }
        } else {
            loginFlow();
        }
    }

    /**
     * Whole minutes since the stored last popup time, using integer division: 150000 ms elapsed
     * gives 2.
     */
    public long caculateMinutes() {
        long timeFinished = System.currentTimeMillis();
        long lastTime = BroadcastPreference.getPopUpLastTime(context);
        return (timeFinished - lastTime) / 1000 / 60;
    }

    /**
     * Builds a non-cancelable popup. With isModel it uses popup_layout, centered, on a transparent
     * background with a 0.5 dim. Otherwise it uses the full-width white activity_broadcast_popup
     * layout with its inner title and close views hidden and a top margin of 100 px and a bottom
     * margin of 30 px.
     */
    public void displayPopUp(Broadcast broadcast) {

        dialog = new Dialog(context);
        TextView closeButton;
        TextView title;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (broadcast.isModel) {
            dialog.setContentView(R.layout.popup_layout);
            closeButton = (TextView) dialog.findViewById(R.id.closePopUp);
            title = (TextView) dialog.findViewById(R.id.title);
            RelativeLayout closeLayout = (RelativeLayout) dialog.findViewById(R.id.closepopll);
            closeLayout.setVisibility(View.VISIBLE);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
            window.setAttributes(wlp);
            closeButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        } else {
            dialog.setContentView(R.layout.activity_broadcast_popup);
            closeButton = (TextView) dialog.findViewById(R.id.closeMenu);
            title = (TextView) dialog.findViewById(R.id.titleTV);
            TextView popupTitle = (TextView) dialog.findViewById(R.id.title);
            TextView popupCloseButton = (TextView) dialog.findViewById(R.id.closePopUp);
            popupCloseButton.setVisibility(View.GONE);
            popupTitle.setVisibility(View.GONE);
            RelativeLayout mainLayout = (RelativeLayout) dialog.findViewById(R.id.main_broadcast_layout);
            RelativeLayout.LayoutParams mainParams =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mainParams.setMargins(0, 100, 0, 30);
            mainLayout.setLayoutParams(mainParams);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            closeButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        }

        dialog.setCancelable(false);

        LinearLayout cardContainer = (LinearLayout) dialog.findViewById(R.id.cardContainer);
        WebView description = (WebView) dialog.findViewById(R.id.description);
        CheckBox acceptanceCheckBox = (CheckBox) dialog.findViewById(R.id.checkbox);
        TextView acceptanceContent = (TextView) dialog.findViewById(R.id.checkboxContent);
        CardView leftCardView = (CardView) dialog.findViewById(R.id.leftbtn);
        CardView rightCardView = (CardView) dialog.findViewById(R.id.rightbtn);
        TextView leftCardText = (TextView) dialog.findViewById(R.id.leftText);
        TextView rightCardText = (TextView) dialog.findViewById(R.id.rightText);
        // Mask 0 turns off auto-linking, so links in the acceptance text come only from the HTML
        // spans made clickable below.
        acceptanceContent.setAutoLinkMask(0);

        // Empty title or content leaves the layout's default text in place.
        if (!TextUtils.isEmpty(broadcast.getTitle())) {
            title.setText(broadcast.getTitle());
        }
        if (!TextUtils.isEmpty(broadcast.getContent())) {
            AppUtils.loadRichTextInWebView(context,description,broadcast.getContent(),null,true,null);
        }

        Broadcast.CTAButton leftButton = null;
        Broadcast.CTAButton rightButton = null;
        // One CTA goes left. With more, the first goes left and the last of the rest goes right:
        // three buttons give index 0 left and index 2 right, with index 1 shown nowhere.
        if (broadcast.getCtaButtons() != null && broadcast.getCtaButtons().size() == 1) {
            leftButton = broadcast.getCtaButtons().get(0);
        } else if(broadcast.getCtaButtons() != null && broadcast.getCtaButtons().size() > 1) {
            for (int i = 0; i < broadcast.getCtaButtons().size(); i++) {
                if (i == 0) {
                    leftButton = broadcast.getCtaButtons().get(i);
                } else {
                    rightButton = broadcast.getCtaButtons().get(i);
                }
            }
        }

        // An empty title hides the card. Colors accept values with or without a leading hash, so
        // "FF0000" becomes "#FF0000". Without a color the text is white and the card heatYellow.
        if (leftButton != null) {
            if (!TextUtils.isEmpty(leftButton.getTitle())) {
                leftCardText.setText(leftButton.getTitle() + "");
            } else {
                leftCardView.setVisibility(View.GONE);
                leftCardText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leftButton.getText_color())) {
                if (leftButton.getText_color().startsWith("#"))
                    leftCardText.setTextColor(Color.parseColor(leftButton.getText_color()));
                else
                    leftCardText.setTextColor(Color.parseColor("#" + leftButton.getText_color()));

            } else {
                leftCardText.setTextColor(context.getColor(R.color.white));
            }
            if (!TextUtils.isEmpty(leftButton.getButton_bg_color())) {
                if (leftButton.getButton_bg_color().startsWith("#"))
                    leftCardView.setCardBackgroundColor(Color.parseColor(leftButton.getButton_bg_color()));
                else
                    leftCardView.setCardBackgroundColor(Color.parseColor("#" + leftButton.getButton_bg_color()));
            } else {
                leftCardView.setCardBackgroundColor(context.getColor(R.color.heatYellow));
            }
        } else {
            leftCardView.setVisibility(View.GONE);
            leftCardText.setVisibility(View.GONE);
        }


        if (rightButton != null) {
            if (!TextUtils.isEmpty(rightButton.getTitle())) {
                rightCardText.setText(rightButton.getTitle() + "");
            } else {
                rightCardText.setVisibility(View.GONE);
                rightCardView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rightButton.getText_color())) {
                if (rightButton.getText_color().startsWith("#"))
                    rightCardText.setTextColor(Color.parseColor(rightButton.getText_color()));
                else
                    rightCardText.setTextColor(Color.parseColor("#" + rightButton.getText_color()));

            } else {
                rightCardText.setTextColor(context.getColor(R.color.white));
            }
            if (!TextUtils.isEmpty(rightButton.getButton_bg_color())) {
                if (rightButton.getButton_bg_color().startsWith("#"))
                    rightCardView.setCardBackgroundColor(Color.parseColor(rightButton.getButton_bg_color()));
                else
                    rightCardView.setCardBackgroundColor(Color.parseColor("#" + rightButton.getButton_bg_color()));
            } else {
                rightCardView.setCardBackgroundColor(context.getColor(R.color.heatYellow));
            }

            // A lone right button gets a fixed 350 px width and is centered in the container.
            if (leftButton == null) {
                LinearLayout.LayoutParams holderParams = new LinearLayout.LayoutParams(350, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightCardView.setLayoutParams(holderParams);
                cardContainer.setGravity(Gravity.CENTER);
            }

        } else {
            // A lone left button gets the same 350 px width and centering; the right card is
            // hidden.
            if (leftButton != null) {
                LinearLayout.LayoutParams holderParams = new LinearLayout.LayoutParams(350, ViewGroup.LayoutParams.WRAP_CONTENT);
                leftCardView.setLayoutParams(holderParams);
                cardContainer.setGravity(Gravity.CENTER);
            }
            rightCardText.setVisibility(View.GONE);
            rightCardView.setVisibility(View.GONE);
        }

        // With no acceptance text both cards are active right away. Otherwise the text is rendered
        // as HTML with clickable links, and the cards are greyed and disabled until the checkbox
        // is ticked.
        if (TextUtils.isEmpty(broadcast.acceptanceContent)) {
            acceptanceContent.setVisibility(View.GONE);
            acceptanceCheckBox.setVisibility(View.GONE);
            leftCardView.setEnabled(true);
            leftCardView.setClickable(true);
            rightCardView.setEnabled(true);
            rightCardView.setClickable(true);
        } else {
            // The flagged fromHtml overload exists only from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                acceptanceContent.setText(Html.fromHtml(broadcast.acceptanceContent, Html.FROM_HTML_MODE_LEGACY));
            } else {
                acceptanceContent.setText(Html.fromHtml(broadcast.acceptanceContent));
            }
            acceptanceContent.setMovementMethod(LinkMovementMethod.getInstance());
            leftCardText.setTextColor(context.getColor(R.color.ligtgrey));
            rightCardText.setTextColor(context.getColor(R.color.ligtgrey));
            leftCardView.setCardBackgroundColor(context.getColor(R.color.white));
            rightCardView.setCardBackgroundColor(context.getColor(R.color.white));
            leftCardView.setEnabled(false);
            leftCardView.setClickable(false);
            rightCardView.setEnabled(false);
            rightCardView.setClickable(false);
        }

        title.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        leftCardText.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        rightCardText.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        acceptanceContent.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        // Copies are needed because leftButton and rightButton are reassigned above, and anonymous
        // classes may capture only effectively final locals.
        Broadcast.CTAButton finalLeftButton = leftButton;
        CardView finalRightCardView = rightCardView;
        Broadcast.CTAButton finalRightButton = rightButton;
        // Checking restores each visible card's configured or default colors and enables it;
        // unchecking greys and disables it again. A card is visible only when its button is
        // non-null, so the visibility checks keep the null buttons out of reach.
        acceptanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (leftCardView.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(finalLeftButton.getText_color())) {
                            if (finalLeftButton.getText_color().startsWith("#"))
                                leftCardText.setTextColor(Color.parseColor(finalLeftButton.getText_color()));
                            else
                                leftCardText.setTextColor(Color.parseColor("#" + finalLeftButton.getText_color()));

                        } else {
                            leftCardText.setTextColor(context.getColor(R.color.white));
                        }
                        if (!TextUtils.isEmpty(finalLeftButton.getButton_bg_color())) {
                            if (finalLeftButton.getButton_bg_color().startsWith("#"))
                                leftCardView.setCardBackgroundColor(Color.parseColor(finalLeftButton.getButton_bg_color()));
                            else
                                leftCardView.setCardBackgroundColor(Color.parseColor("#" + finalLeftButton.getButton_bg_color()));
                        } else {
                            leftCardView.setCardBackgroundColor(context.getColor(R.color.heatYellow));
                        }

                        leftCardView.setEnabled(true);
                        leftCardView.setClickable(true);
                    }
                    if (finalRightCardView.getVisibility() == View.VISIBLE) {

                        if (!TextUtils.isEmpty(finalRightButton.getText_color())) {
                            if (finalRightButton.getText_color().startsWith("#"))
                                rightCardText.setTextColor(Color.parseColor(finalRightButton.getText_color()));
                            else
                                rightCardText.setTextColor(Color.parseColor("#" + finalRightButton.getText_color()));

                        } else {
                            rightCardText.setTextColor(context.getColor(R.color.white));
                        }
                        if (!TextUtils.isEmpty(finalRightButton.getButton_bg_color())) {
                            if (finalRightButton.getButton_bg_color().startsWith("#"))
                                finalRightCardView.setCardBackgroundColor(Color.parseColor(finalRightButton.getButton_bg_color()));
                            else
                                finalRightCardView.setCardBackgroundColor(Color.parseColor("#" + finalRightButton.getButton_bg_color()));
                        } else {
                            finalRightCardView.setCardBackgroundColor(context.getColor(R.color.heatYellow));
                        }
                        finalRightCardView.setEnabled(true);
                        finalRightCardView.setClickable(true);
                    }
                } else {
                    if (leftCardView.getVisibility() == View.VISIBLE) {
                        leftCardText.setTextColor(context.getColor(R.color.ligtgrey));
                        leftCardView.setCardBackgroundColor(context.getColor(R.color.white));
                        leftCardView.setEnabled(false);
                        leftCardView.setClickable(false);
                    }

                    if (finalRightCardView.getVisibility() == View.VISIBLE) {
                        rightCardText.setTextColor(context.getColor(R.color.ligtgrey));
                        finalRightCardView.setCardBackgroundColor(context.getColor(R.color.white));
                        finalRightCardView.setEnabled(false);
                        finalRightCardView.setClickable(false);
                    }
                }
            }
        });

        // Closing only resets the gate and finishes the activity; the timing preferences stay
        // unchanged, so the same schedule applies on the next visit.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopUpShown = false;
                dialog.dismiss();
                finish();
            }
        });

        // A button_type containing "dismiss" (any case) records the dismissal and closes the
        // popup. Any other type opens its clickthrough link when one is set and leaves the popup
        // open.
        leftCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finalLeftButton.getButton_type().toLowerCase().contains("dismiss")) {
                    if (!TextUtils.isEmpty(finalLeftButton.clickthrough_link)) {
                        sendBroadcast(finalLeftButton);
                    }
                } else {
                    startPopUpCheckService(dialog, broadcast);
                }

            }
        });

        finalRightCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finalRightButton.getButton_type().toLowerCase().contains("dismiss")) {
                    if (!TextUtils.isEmpty(finalRightButton.clickthrough_link)) {
                        sendBroadcast(finalRightButton);
                    }
                } else {
                    startPopUpCheckService(dialog, broadcast);
                }

            }
        });

        // Any exception from show is printed, and no popup appears.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An overload of Context.sendBroadcast that takes a CTA button instead of an Intent. It opens
     * the button's link through the router, with the router's from value set first.
     */
    public void sendBroadcast(Broadcast.CTAButton ctaButton) {
        String link = ctaButton.clickthrough_link;
        if (link != null) {
            try {
                RouterManager routerManager = ModuleManager.getInstance(context).getRouterManager();
                routerManager.setFrom("Ticketmaster");
                routerManager.openActivity(this, link, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Records a dismissal. A zero-interval broadcast dismissed while the preference is false sets
     * it true, which suppresses later zero-interval popups; every other case sets it false. The
     * timer is marked not ended and the last time becomes now, so a 10 minute interval will not
     * show again for 10 minutes.
     */
    public void startPopUpCheckService(Dialog dialog, Broadcast broadcast) {
        isPopUpShown = false;
        if (broadcast.isIntervalZero && !BroadcastPreference.getPopUpIntervalIsZero(context)) {
            BroadcastPreference.setPopUpIntervalIsZero(context, true);
        } else {
            BroadcastPreference.setPopUpIntervalIsZero(context, false);
        }
        BroadcastPreference.setPopUpTimerEnded(context, false);
        BroadcastPreference.setPopUpLastTime(context, System.currentTimeMillis());
        dialog.dismiss();

    }


    /**
     * With isZero the wait is the full interval. Otherwise it is the part not yet elapsed:
     * interval 10 (600000 ms) with 240000 ms elapsed gives 360000 ms.
     */
    private void startCountDownTimer(boolean isZero, Broadcast broadcast) {
        if (!isActivityOpen) return;
        long span = 0;
        if (isZero) {
            span = broadcast.interval * 60 * 1000;
        } else {
            span = broadcast.interval * 60 * 1000;
            long lastTime = BroadcastPreference.getPopUpLastTime(context);
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastTime;
            if (diff > span) {
                span = diff - span;
            } else {
                span = span - diff;
            }
        }

        // Ticks every second do nothing. onFinish marks the timer ended and shows the popup,
        // unless the activity has been destroyed.
        countDownTimer = new CountDownTimer(span, 1000) {

            @Override
            public void onFinish() {
                if (!isActivityOpen) return;
                BroadcastPreference.setPopUpTimerEnded(context, true);
                displayPopUp(broadcast);
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * A null broadcast does nothing. Otherwise its JSON is stored, a positive interval clears the
     * interval-zero preference before the decision, and showPopup decides what to display.
     */
    private void hitBroadcast() {
        ModuleManager.getInstance(context).getApiManager().
                getBroadcast(context,new BroadcastApiCallback() {
                    @Override
                    public void onComplete(Broadcast broadcast, com.bratevan.sdk.Error messages) {
                        if (broadcast != null) {
                            BroadcastPreference.setHealthCareJSON(context, broadcast.toJSON());
                            if (broadcast.interval > 0)
                                BroadcastPreference.setPopUpIntervalIsZero(context, false);
                            showPopup(broadcast);
                        }
                    }
                });
    }


    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" in the default locale; returns null if
     * formatting throws.
     */
    public String getTimeStamp() {
        String timeStamp = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = new Date();
            timeStamp = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Shared by both config outcomes, so the listener added in configurePresenceSDK never stays
     * registered after a result.
     */
    private void unregisterConfigListener() {
        PresenceSDK.getPresenceSDK(context).unregisterConfigListener(this);

    }

    /**
     * Blanks the SDK token keys in its preferences file and sets both expirations to -1. apply
     * writes to disk in the background. The SDK cache is then cleared.
     */
    public void clearData() {
        SharedPreferences archticsPref = context.getSharedPreferences("authorization_tokens_shared_preferences_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = archticsPref.edit();
        editor.putString("archtics_referesh_token", "");
        editor.putString("archtics_access_token", "");
        editor.putLong("archtics_access_token_expiration", -1);
        editor.putString("archtics_member_id", "");
        editor.putString("host_referesh_token", "");
        editor.putString("host_access_token", "");
        editor.putLong("host_access_token_expiration", -1);
        editor.apply();
        PresenceSDK.getPresenceSDK(context).clearCache();
    }

    /**
     * Runs the logout cleanup and popup timing reset only when the TM login flag is set, so
     * repeated calls after the first do nothing.
     */
    public void sessionFailed(){
        if (AppSettings.getTMLogin(context)) {
            if(isSTMCallback){
                context.sendBroadcast(new Intent("REFRESH_STM_MAIN_ACTIVITY_BROADCAST"));
            }
            postLogoutFromTM();
            BroadcastPreference.setPopUpIntervalIsZero(context, false);
            BroadcastPreference.setPopUpTimerEnded(context, true);
            BroadcastPreference.setPopUpLastTime(context, 0);

        }
    }

}
