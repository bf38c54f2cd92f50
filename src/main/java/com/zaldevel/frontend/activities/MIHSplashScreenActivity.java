/*
 * Runs the launch screen: it prepares the local database, loads the remote config, and then starts
 * the agreement, menu, settings, messages, sponsors, standings and custom-service fetches before
 * handing over to MIHEulaAgreementActivity. Each fetch callback sets its own completion flag and
 * calls openNextActivity, which moves on only when canOpenNextActivity passes. That check requires
 * every flag or its stored first-time preference, the delta broadcast, and isEulaScreen still
 * false. Failed or empty responses lead to an alert or no-network dialog whose retry runs loadData
 * again. A config-driven upgrade check can hold the flow behind a dialog, and lifecycle callbacks
 * defer that dialog while the activity is not in front.
 */
package com.zaldevel.frontend.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.zaldevel.Constant;
import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.frontend.uithirdparty.AVLoadingIndicatorView;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiSharedPreference;
import com.zaldevel.modules.api.database.IDatabaseCompletion;
import com.zaldevel.modules.api.database.ORMLiteHelper;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IEulaCallback;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IMessagesInterface;
import com.zaldevel.modules.api.modelinterfaces.ISettingCallback;
import com.zaldevel.modules.api.modelinterfaces.ISponsorCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStandingCallback;
import com.zaldevel.modules.api.modelinterfaces.IUserRegisterCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.EulaModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.api.wrappermodels.OnBoardModel;
import com.zaldevel.modules.api.wrappermodels.OnBoardScreenModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.services.api.DatabaseHandlerService;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.INoNetworkCallback;
import com.zaldevel.utilities.SharedPreference;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.customservice.DFEServiceModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.urbanairship.UAirship;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Splash Screen activity.
 */
public class MIHSplashScreenActivity extends MIHActivity implements IDatabaseCompletion {

    private static final String TAG = MIHSplashScreenActivity.class.getSimpleName();
    /**
     * Set to this activity by initialize; it is null before that call, so nothing that uses it may
     * run earlier in onCreate.
     */
    Context context;
    RelativeLayout splashMainRelativeLayout = null;
    TextView sponserInfoTextView = null;
    AVLoadingIndicatorView indicatorView = null;
    /**
     * Deep link passed on to the next screen as "pushDeepUrl"; intent data, when present,
     * overrides the "pushDeepUrl" extra because it is read second.
     */
    String pushDeepLink = null;
    ModuleManager moduleManager;
    /**
     * Completion flags read by canOpenNextActivity. Each one is set true by its own fetch
     * callback, and most of them are paired there with a stored first-time preference, so earlier
     * successful runs can satisfy the gate.
     */
    public boolean isEulaFetchCompleted;
    public boolean isMenuFetchCompleted;
    public boolean isConfigFetchCompleted;
    public boolean isOnBoardFetchCompleted;
    public boolean isMessageFetchCompleted;
    public boolean isSponsorsFetchCompleted;
    public boolean isCustomServicesFetchCompleted;
    /**
     * Set true as soon as the transition is scheduled, so the many callbacks that call
     * openNextActivity cannot schedule it a second time.
     */
    public boolean isEulaScreen = false;
    private ImageView loaderImage;
    private RequestManager glide;
    private ImageView dummyImageView;
    /**
     * Read only by setOnBoardBundle; while it is null, no onboard bundle is added to the outgoing
     * intent.
     */
    OnBoardModel onBoardModels;
    /**
     * Filled by the fetchEula callback and copied into the outgoing intent by setEulaBundle.
     */
    EulaModel eula;
    boolean isDeltaFetch;
    /**
     * Captured in onCreate; onStop measures the time spent on this screen from it.
     */
    private Calendar startCalendar;
    /**
     * This boolean will only applied if there is issue regarding network availability.
     * This is used to avoid the showing dialog repeated condition.
     * for e.g. user in background and multiple request came in that time.This will check whether the dialog is
     * already open and will skip the repeat call to open dialog.
     */
    public boolean isTryAgainCalled = false;
    /**
     * Cleared in onPause, onStop and onDestroy, and set in onCreate and onResume;
     * showAppUpgradeAlert checks it to choose between showing a dialog now and storing it for
     * later.
     */
    boolean isActivityRunning = true;
    /**
     * Builder stored while the activity is not running; onResume shows it once and clears this
     * field.
     */
    private AlertDialog.Builder pendingUpgradeAlert;
    /**
     * The "com.zaldevel.deltaFinish" broadcast sets isDeltaFetch. canOpenNextActivity has no
     * stored fallback for that flag, so the splash cannot move on until this broadcast arrives.
     * The transition is attempted only once initialize() has assigned moduleManager.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringArrayListExtra("classList");
            isDeltaFetch = true;
            if (moduleManager != null) {
                openNextActivity();
            }
        }
    };

    /**
     * Number of EULA fetch retries made so far.
     */
    private int retryCountForEula = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView adds content, or the window
        // call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// set fullscreen mode
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        // The extra is read first and the intent data second, so a link in the data wins when both
        // are present.
        if (getIntent().hasExtra("pushDeepUrl")) {
            pushDeepLink = getIntent().getStringExtra("pushDeepUrl");
        }

        //Added for branchio
        if (getIntent() != null && getIntent().getData() != null) {
            pushDeepLink = getIntent().getData().toString();
        }

        // Start time for the splash duration sent in onStop.
        startCalendar = Calendar.getInstance();
        // initialize assigns context and moduleManager, which every following step and the fetch
        // chain depend on.
        initialize();

        AppUtils.setScreenIntro(context, context.getString(R.string.vo_splash,"Example Team mobile app"));
        // Cleared on every launch of this screen.
        AppConstants.IS_SERVICE_WORKING = false;

        try {
            // If database creation throws, onCompletion(false) is called directly, which keeps
            // stored data and continues with user registration and loadData.
            new ORMLiteHelper(this).getDatabaseHelper().createDataBase(this);
        } catch (Exception e) {
            e.printStackTrace();
            onCompletion(false);
        }

        // Marks the activity as in front so an upgrade dialog can be shown straight away.
        isActivityRunning = true;

        //Register the trivia tags.
        UAirship.shared().getChannel().editTags().addTag(AppConstants.tag_trivia).apply();
        // Both trivia tags are added on every launch; adding a tag that is already present leaves
        // the channel unchanged.
        UAirship.shared().getChannel().editTags().addTag(AppConstants.tag_trivia_v2).apply();
    }


    private void trackScreenOpenEvent() {
        // Called from onStop, so the screen-open event is sent when the splash leaves the
        // foreground rather than when it appears.
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();

        analyticsParamModel.hashMap.put("Name", AnalyticsConstants.ScreenName.SPLASH.getValue());
        analyticsParamModel.hashMap.put("Parent", "N/A");
        analyticsParamModel.hashMap.put("Link", "N/A");

        analyticsParamModel.title = "N/A";
        analyticsParamModel.type = "Native";

        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
    }

    /**
     * This method is to Call APIs to get data from CMS.
     */
    public void loadData() {
        // Online, the config is fetched from the network. Offline, a config stored by an earlier
        // run is reused, and with no stored config the no-network dialog is shown, whose retry
        // re-enters this method.
        if (AppUtils.isNetworkAvailable(context)) {
            moduleManager.getApiManager().fetchConfig(new IConfigCallback() {
                @Override
                public void onComplete(ConfigModel configModel, ErrorModel error) {

                    // A missing model or any error counts as failure: the config flag is cleared
                    // and the retry alert is opened.
                    if (configModel == null || error != null) {
                        isTryAgainCalled = false;
                        isConfigFetchCompleted = false;
                        openAlertActivity();
                    } else {

                        // A config with an empty title is treated like a failed fetch and goes to
                        // the same alert.
                        if (null == configModel || TextUtils.isEmpty(configModel.title)) {
                            isTryAgainCalled = false;
                            isConfigFetchCompleted = false;
                            openAlertActivity();
                        } else {
                            // clearNbaData runs before the config values are stored; when it wipes
                            // data it calls loadData again itself.
                            clearNbaData(configModel);
                            setConfigPreference(configModel);
                            ModuleManager.getInstance(context).getApiManager().getBackendManager().initContentStack(configModel);
                            // When an upgrade dialog is shown, the data fetches are held back.
                            // Declining an optional update starts them from the dialog; a forced
                            // update never starts them.
                            if(!isShowAppUpgradeAlert(configModel)){
                                onSuccessOfConfig();
                            }
                        }
                    }
                }
            });
        } else {
            if (SharedPreference.getConfigFirstTime(context)) {
                ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
                    @Override
                    public void onComplete(ConfigModel configModel, ErrorModel error) {
                        // Offline path: settings come from the stored config, and custom services
                        // are requested here because onSuccessOfConfig may not run.
                        setConfigPreference(configModel);
                        ModuleManager.getInstance(context).getApiManager().getBackendManager().initContentStack(configModel);
                        fetchCustomServices();
                        if(!isShowAppUpgradeAlert(configModel)){
                            // If the network came back while the stored config was read, the full
                            // fetch sequence runs; otherwise only the background service is
                            // queued.
                            if (AppUtils.isNetworkAvailable(context)) {
                                onSuccessOfConfig();
                            } else {
                                //Have data in DB. So call background service to fetch the remaining details.
                                Intent intent = new Intent(context, DatabaseHandlerService.class);
                                // The "isFromSplash" extra is read by DatabaseHandlerService.
                                intent.putExtra("isFromSplash", true);
                                DatabaseHandlerService.enqueueWork(context, intent);
                            }
                        }
                    }
                });
            } else {
                {
                    // This dialog is shown without checking isTryAgainCalled, unlike those in
                    // fetchMenu and fetchEula.
                    AppUtils.noNetworkAlert((Activity) context, new INoNetworkCallback() {
                        @Override
                        public void onTryAgain() {
                            loadData();
                        }
                    });
                }
            }
        }
    }


    /**
     * Online, the menu is fetched and its background image preloaded; offline, a menu stored by an
     * earlier run lets the gate pass.
     */
    private void fetchMenu() {
        if (AppUtils.isNetworkAvailable(context)) {
            moduleManager.getApiManager().fetchMenu(new IMenuCallback() {
                @Override
                public void onComplete(final MenuModel menuModel, com.bratevan.sdk.Error error) {
                    // Failure needs both a null model and an error. A null model with no error
                    // still falls through and counts as complete; a model that arrives with an
                    // error is accepted.
                    if (menuModel == null && error != null) {
                        isMenuFetchCompleted = false;
                    } else {
                        if (menuModel != null && menuModel.backgroundImageUrl != null && !menuModel.backgroundImageUrl.isEmpty()) {
                            try {
                                // Glide requests and the static fields on MIHMainActivity are set
                                // on the UI thread, which the callback thread may not be.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        //Load image to caching
                                        Glide.with(MIHSplashScreenActivity.this.getApplicationContext())
                                                .load(menuModel.backgroundImageUrl)
                                                .skipMemoryCache(true)
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .preload();
                                        // Static fields that MIHMainActivity reads later; they are
                                        // set only when the URL is non-empty.
                                        MIHMainActivity.menuBackgroundUrl = menuModel.backgroundImageUrl;
                                        MIHMainActivity.backgroundImageUrlDeeplink = menuModel.backgroundImageUrlDeeplink;

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Stored so that a later offline launch can pass the menu part of the
                        // gate.
                        SharedPreference.setMenuFirstTime(context, true);
                        isMenuFetchCompleted = true;
                        openNextActivity();
                    }
                }
            });
        } else {
            // Offline with a stored menu, the fetch is treated as done without any request.
            if (SharedPreference.getMenuFirstTime(context)) {
                isMenuFetchCompleted = true;
                openNextActivity();
            } else {

                // isTryAgainCalled stops repeated no-network dialogs when several fetches fail
                // while one dialog is already open.
                if (!isTryAgainCalled) {
                    isTryAgainCalled = true;
                    AppUtils.noNetworkAlert((Activity) context, new INoNetworkCallback() {
                        @Override
                        public void onTryAgain() {
                            loadData();
                        }
                    });
                }
            }
        }
    }

    /**
     * this method is fetching eula
     */
    private void fetchEula() {
        // When both agreement preferences are already stored, nothing is fetched, and
        // canOpenNextActivity uses those preferences in place of isEulaFetchCompleted.
        if (SharedPreference.getEulaLoadedFirstTime(context) && SharedPreference.getNewGDPREulaLoadedTime(context)) {
        } else {
            if (AppUtils.isNetworkAvailable(context)) {
                moduleManager.getApiManager().fetchEulaAgreement(new IEulaCallback() {
                    @Override
                    public void onComplete(EulaModel eula, com.bratevan.sdk.Error error) {
                        if (error == null) {
                            MIHSplashScreenActivity.this.eula = eula;
                            // With a background URL, completion waits for the image preload. Both
                            // success and failure mark the fetch complete, so a broken image does
                            // not block the splash.
                            if (MIHSplashScreenActivity.this.eula != null && !TextUtils.isEmpty(MIHSplashScreenActivity.this.eula.bgUrl)) {
                                Glide.with(getApplicationContext())
                                        .load(MIHSplashScreenActivity.this.eula.bgUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .listener(new RequestListener<String, GlideDrawable>() {
                                            @Override
                                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                isEulaFetchCompleted = true;
                                                openNextActivity();
                                                // Returning false lets Glide continue its normal
                                                // failure handling.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(GlideDrawable resource, String model, final Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                isEulaFetchCompleted = true;
                                                openNextActivity();
                                                // Returning true tells Glide the result was handled
                                                // here, so the preload target is not notified
                                                // further.
                                                return true;
                                            }
                                        }).preload();
                            } else {
                                // An agreement without a background URL is marked complete, but no
                                // openNextActivity call is made here; the transition waits for
                                // another callback to re-check the gate.
                                if (MIHSplashScreenActivity.this.eula != null) {
                                    isEulaFetchCompleted = true;
                                } else {
                                    isEulaFetchCompleted = false;
                                    // A null agreement with no error is retried after 2 seconds,
                                    // up to twice. The counter goes 0 to 1 to 2, and on the third
                                    // null result the alert is opened.
                                    if (retryCountForEula < 2) {
                                        retryCountForEula++;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                fetchEula();
                                            }
                                        }, 2000L);
                                    } else {
                                        // The guard is reset before the alert so that a later
                                        // no-network dialog can still appear.
                                        isTryAgainCalled = false;
                                        openAlertActivity();
                                    }
                                }
                            }
                        } else {
                            isTryAgainCalled = false;
                            isEulaFetchCompleted = false;
                            openAlertActivity();
                        }
                    }
                });
            } else {
                if (!isTryAgainCalled) {
                    isTryAgainCalled = true;
                    AppUtils.noNetworkAlert((Activity) context, new INoNetworkCallback() {
                        @Override
                        public void onTryAgain() {
                            loadData();
                        }
                    });
                }
            }
        }
    }

    /**
     * API call to fetch messages
     */
    private void fetchMessages() {
        moduleManager.getApiManager().fetchMessages(new IMessagesInterface() {
            @Override
            public void onComplete(MessagesDBModel messagesDBModel, com.bratevan.sdk.Error error) {
                // Messages count as complete even on failure. The stored flag is set only when a
                // model arrives. This callback then re-checks the gate with openNextActivity.
                if (messagesDBModel != null) {
                    SharedPreference.setMessageFirstTime(context, true);
                }
                isMessageFetchCompleted = true;
                openNextActivity();
            }
        });

    }

    private void onSuccessOfConfig() {
        // Stored before the team-id check, so a later offline launch can reuse the config even
        // when this run stops at the alert.
        SharedPreference.setConfigFirstTime(context, true);
        // Without a team id none of the fetches start; the user gets the retry alert instead.
        if (!TextUtils.isEmpty(AppSettings.getMIHTeamId(context))) {
            isConfigFetchCompleted = true;
            fetchEula();
            fetchMenu();
            loadSetting();
            fetchMessages();
            fetchSponsors();
            fetchStandingData();
            // The standings fetch is not part of the gate; all the others either set a flag or
            // call openNextActivity.
            fetchCustomServices();
            //Call background service to fetch the remaining details.
            Intent intent = new Intent(context, DatabaseHandlerService.class);
            intent.putExtra("isFromSplash", true);
            // The background service is queued in parallel with the fetches above, with the same
            // "isFromSplash" extra as the offline path.
            DatabaseHandlerService.enqueueWork(context, intent);

            // Checked once directly in case stored preferences and earlier callbacks already
            // satisfy every condition.
            openNextActivity();
            openActivity();
        } else {
            openAlertActivity();
        }

    }

    private void fetchStandingData() {
        // Uses the stored year and league id written by setConfigPreference. With
        // NetworkElseDatabase, stored data is used when the network fails.
        ModuleManager.getInstance(context).getApiManager().fetchAllStandingDetails(AppSettings.getConfigYear(context), AppSettings.getConfigLeagueId(context), RequestType.NetworkElseDatabase, new ITeamStandingCallback() {

            @Override
            public void onComplete(List<String> removeTeamNames, ArrayList<List<DFETeamStandingModel>> removedTeamsStandingModels, List<String> dfeTeamsRank, ArrayList<List<DFETeamStandingModel>> dfeTeams) {

            }

            @Override
            public void onData(List<DFETeamStandingModel> dfeTeamsRank) {
                // A null or empty list leaves any standings already held by MIHMainActivity
                // unchanged.
                if (dfeTeamsRank != null && !dfeTeamsRank.isEmpty()) {
                    MIHMainActivity.standingData = dfeTeamsRank;
                }
            }
        });
    }

    private void fetchSTM() {
        // The null argument is passed on to AppUtils unchanged.
        AppUtils.addTagsForSeasonTicketMember(context, null);
    }

    /**
     * This method will fetch batch-setting types data from CMS and set into CMS response.
     */
    private void loadSetting() {
        // The settings JSON is an array of groups, each with an "items" array. Each item's switch
        // is stored under the flavour name plus its push tag name. For example, a flavour name
        // "abc" and tag "news" give the key "abcnews". The stored value then decides whether the
        // tag is added to or removed from the push channel.
        ModuleManager.getInstance(context).getApiManager().fetchSetting(new ISettingCallback() {

            @Override
            public void onComplete(SettingsModel settingsModel) {

                try {
                    // A null settingsModel, or a group that has no "items" array, throws here or
                    // in the loop. The exception is caught below, which skips the rest of the
                    // items and the openNextActivity call.
                    JSONArray array = new JSONArray(settingsModel.jsonArrayStr);
                    for (int i = 0; i < array.length(); i++) {
                        JSONArray items = array.optJSONObject(i).optJSONArray("items");
                        for (int j = 0; j < items.length(); j++) {
                            JSONObject jsonObject = items.optJSONObject(j);
                            String flavourName = context.getResources().getString(R.string.tag_flavour_name);
                            String tagName = jsonObject.optString("push_tag_name");
                            String preferenceKeyValue = flavourName + jsonObject.optString("push_tag_name");

                            boolean attributeSW = jsonObject.optBoolean("switch");
                            // The value is written first and then read back, so the tag decision
                            // uses what AppSettings keeps for this key, not just the raw JSON
                            // flag.
                            AppSettings.setNotificationSwitch(context, preferenceKeyValue, attributeSW, false);

                            if (AppSettings.getNotificationSwitch(context, preferenceKeyValue, attributeSW)) {
                                //Integrate push tags
                                UAirship.shared().getChannel().editTags().addTag(tagName).apply();
                            } else {
                                UAirship.shared().getChannel().editTags().removeTag(tagName).apply();
                            }
                        }
                    }
                    // Settings have no flag in canOpenNextActivity; this call only re-checks the
                    // gate once parsing succeeds.
                    openNextActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Show app update alert
    public boolean isShowAppUpgradeAlert(ConfigModel configModel) {
        // check forced update
        // pop up check
        if (configModel != null) {
            // Returns true whenever a dialog is shown, and the caller then skips
            // onSuccessOfConfig. A missing version name on the installed package returns false, so
            // the flow carries on with no upgrade check.
            String appVersionName = null;
            try {
                appVersionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (appVersionName == null) {
                return false;
            }
            // Only a non-blank latest version that is not the literal "null" and that compares
            // unequal to the installed version gets further checks; an equal comparison skips both
            // dialogs.
            if (configModel.latest_android_version != null && configModel.latest_android_version.trim().length() > 0 && !configModel.latest_android_version.equalsIgnoreCase("null") && AppUtils.compareVersionNames(appVersionName, configModel.latest_android_version) != 0) {
                if (configModel.force_update_android_version != null && configModel.force_update_android_version.trim().length() > 0 && !configModel.force_update_android_version.equalsIgnoreCase("null")) {
                    // A negative comparison against the force version shows the forced dialog,
                    // which has no decline button because an empty string is passed for it.
                    if (AppUtils.compareVersionNames(appVersionName, configModel.force_update_android_version) < 0) {
                        //force update
                        showAppUpgradeAlert(configModel.force_update_title, configModel.force_update_message, configModel.force_update_accept_button, "", configModel.force_update_upgrade_link, true);
                        return true;
                    } else {
                        //Show the optional update popup at most once a day.
                        String todayDate = AppUtils.getDateInUTCTime();
                        // The optional dialog is shown only when the installed version compares
                        // below the latest one and the stored date differs from today's UTC date.
                        // The date is stored before showing, so a second launch on the same day
                        // returns false and continues.
                        if (AppUtils.compareVersionNames(appVersionName, configModel.latest_android_version) < 0 && !todayDate.equalsIgnoreCase(AppSettings.getLastAppUpdateAlertTime(context))) {
                            AppSettings.setLastAppUpdateAlertTime(context, todayDate);
                            showAppUpgradeAlert(configModel.latest_app_version_title, configModel.latest_app_version_message, configModel.latest_app_version_accept_button, configModel.latest_app_version_decline_button, configModel.latest_app_version_upgrade_link, false);
                            return true;
                        }
                    }

                } else {
                    // Without a usable force version, the same once-a-day optional check applies.
                    String todayDate = AppUtils.getDateInUTCTime();
                    if (AppUtils.compareVersionNames(appVersionName, configModel.latest_android_version) < 0 && !todayDate.equalsIgnoreCase(AppSettings.getLastAppUpdateAlertTime(context))) {
                        AppSettings.setLastAppUpdateAlertTime(context, todayDate);
                        showAppUpgradeAlert(configModel.latest_app_version_title, configModel.latest_app_version_message, configModel.latest_app_version_accept_button, configModel.latest_app_version_decline_button, configModel.latest_app_version_upgrade_link, false);
                        return true;
                    }


                }
            }
        }
        return false;
    }

    private void showAppUpgradeAlert(String title, String message, String acceptButton, String declineButton, final String upgrade_link, final boolean isForceUpdate) {
        try {
            AlertDialog.Builder builder;
            // The dialog is not cancelable, so the user must pick one of its buttons.
            builder = new AlertDialog.Builder(this, R.style.BaseTheme_Dialog);
            builder.setMessage(AppUtils.getFormattedHtml(message)).setTitle(title).setCancelable(false).setPositiveButton(acceptButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // A configured link is opened as given; a failure to open it is ignored.
                    if (upgrade_link != null && upgrade_link.trim().length() > 0) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade_link)));

                        } catch (ActivityNotFoundException anfe) {
                        }

                    } else {
                        final String appPackageName = getPackageName();
                        // getPackageName() from Context or Activity object
                        try {
                            // With no link, the store app is tried first using the package name,
                            // and the web store page is the fallback when no activity handles the
                            // market scheme.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                    // After accepting, an optional update closes only this activity, while a
                    // forced update closes the whole task affinity.
                    if (!isForceUpdate) {
                        dialog.dismiss();
                        finish();
                    } else {
                        finishAffinity();
                    }
                }
            });
            // The decline button appears only for a non-blank label. Declining an optional update
            // resumes the flow by running onSuccessOfConfig.
            if (declineButton != null && declineButton.trim().length() > 0) {
                builder.setNegativeButton(declineButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (!isForceUpdate) {
                            onSuccessOfConfig();
                        }
                    }
                });
            }
            // The dialog is held until onResume while onPause or onStop has cleared
            // isActivityRunning.
            if (context != null && isActivityRunning)
                builder.show();
            else
                pendingUpgradeAlert = builder;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will initialize all the UI elements and variables of this activity.
     */
    private void initialize() {
        //This is used for Context which will be helpful while accessing the resource.
        context = this;

        //Register receiver
        IntentFilter filter = new IntentFilter();
        // The delta receiver is registered here and unregistered in onDestroy; the gate cannot
        // pass until its broadcast arrives.
        filter.addAction("com.zaldevel.deltaFinish");
        context.registerReceiver(receiver, filter);

        //Assigned the reference of the main container layout.
        splashMainRelativeLayout = (RelativeLayout) findViewById(R.id.splash_main_container);

        //Assigned the reference for the sponsor info text view.
        sponserInfoTextView = (TextView) findViewById(R.id.splash_sponser_textview);

        //ASsigned the reference of the animation view
        indicatorView = (AVLoadingIndicatorView) findViewById(R.id.indicator);

        // The loader image shows an animated drawable loaded by Glide below.
        loaderImage = (ImageView) findViewById(R.id.indicatorImage);
        dummyImageView = (ImageView) findViewById(R.id.dummyImageView);

        //New thread is created for reduce the performance lagging on UI while indicator view animation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //Start the animation of the indicator view
                indicatorView.show();

            }
        }).start();

        // A RequestManager tied to the application context, so it is not bound to this activity's
        // lifecycle.
        glide = Glide.with(getApplicationContext());

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(loaderImage);
        // The loader drawable is loaded with no disk cache and displayed through a target built
        // for animated drawables.
        Glide.with(getApplicationContext())
                .load(R.drawable.loader_black_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// This will ignore the cache
                .into(imageViewTarget);

        //Set the external typeface on the sponsoerInfoTextView
        TypeFaceHelper typeFaceHelper = TypeFaceHelper.getInstance(context);
        // Font loaded from the app's assets through the shared TypeFaceHelper.
        sponserInfoTextView.setTypeface(typeFaceHelper.getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        //We are make an instance of Module manager and will go to the apis.
        moduleManager = ModuleManager.getInstance(context);

        //Reset all the radio settings and variables
        try {
            // A failure resetting either player is only logged, so the radio settings below are
            // still reset.
            ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().reset();
            ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Radio state is reset on every launch so that no stream status or timer carries over from
        // a previous session.
        AppSettings.setRadioStatus(context, "reset");
        AppSettings.setRadioWorkingURL(context, null);
        AppSettings.setRadioWorkingSpanishURL(context, null);
        AppSettings.setRadioTimerOn(context, false);
        AppSettings.setMatchFinishTime(context, null);
        AppSettings.setRadioSpanishStatus(context, "reset");


    }


    /**
     * this method is used to set user config default data
     *
     * @param configModel ConfigModel config data
     */
    private void setConfigPreference(ConfigModel configModel) {
        if (configModel != null) {
            // Each empty or zero field falls back to a fixed default. For example, a leagueYear of
            // 0 stores the default year, and an empty seasonId stores the default season id.
            String teamId = !TextUtils.isEmpty(configModel.title) ? configModel.title : "1610612748";
            int year = configModel.leagueYear != 0 ? configModel.leagueYear : 2019;
            String leagueId = !TextUtils.isEmpty(configModel.leagueId) ? configModel.leagueId : "00";
            String seasonId = !TextUtils.isEmpty(configModel.seasonId) ? configModel.seasonId : "02";

            // Set config md data
            AppSettings.setConfigTeamId(context, teamId);
            AppSettings.setConfigYear(context, year);
            AppSettings.setConfigLeagueId(context, leagueId);
            AppSettings.setConfigSeasonId(context, seasonId);

        }
    }


    private void openAlertActivity() {
        try {
            // The retry sets isTryAgainCalled before loadData. The guarded no-network dialogs in
            // fetchMenu and fetchEula stay silent until a failure path resets it to false.
            AppUtils.onAlert(MIHSplashScreenActivity.this, new INoNetworkCallback() {
                @Override
                public void onTryAgain() {
                    isTryAgainCalled = true;
                    loadData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openNextActivity() {
        // Called from many callbacks; only the first call that finds the gate open schedules the
        // transition.
        if (canOpenNextActivity()) {
            isEulaScreen = true;
            // After a 1 second delay the agreement screen starts with the deep link and the
            // agreement and onboard bundles. The splash then finishes, so back navigation does not
            // return here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, MIHEulaAgreementActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("pushDeepUrl", pushDeepLink);
                    setEulaBundle(intent);
                    setOnBoardBundle(intent);
                    startActivity(intent);
                    finish();
                }
            }, 1000L);
        }
    }

    /**
     * method to open activity
     */
    public Intent openActivity() {
        Intent intent = null;
        // Also refreshes isOnBoardFetchCompleted from the stored preference as a side effect.
        isOnBoardFetchCompleted = SharedPreference.getOnBoardLoadedFirstTime(context);
        // Returns null unless both the agreement and the onboard preferences are stored. When both
        // are, the intent carries "open_class" set to "open_eula".
        if (SharedPreference.getEulaLoadedFirstTime(context) && isOnBoardFetchCompleted) {
            intent = new Intent(context, MIHEulaAgreementActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("open_class", "open_eula");
        }
        return intent;
    }

    /**
     * method to add eula bundle in intent
     *
     * @param intent
     */
    public void setEulaBundle(Intent intent) {
        // When no agreement was fetched in this run, the intent carries no "eula" extra.
        if (eula != null) {
            Bundle eulaBundle = new Bundle();
            eulaBundle.putString("eula_title", eula.title);
            eulaBundle.putString("eula_content", eula.description);
            eulaBundle.putString("eula_url", eula.bgUrl);
            eulaBundle.putString("eula_acceptTitle", eula.acceptButtonTitle);
            eulaBundle.putString("eula_declineTitle", eula.declineButtonTitle);
            eulaBundle.putString("decline_alert", eula.declineAlertJson);
            intent.putExtra("eula", eulaBundle);
        }
    }

    /**
     * method to add onBoard bundle in intent
     *
     * @param intent
     */
    public void setOnBoardBundle(Intent intent) {
        if (onBoardModels != null) {
            Bundle onboardBundle = new Bundle();

            // Screens are looked up by the integer keys 0 to size minus 1, and null entries are
            // skipped. Numbering starts at 1 and has no gaps, so keys 0, 1 and 2 with entry 1 null
            // give "screen1", "screen2" and a size of 2.
            HashMap<Integer, OnBoardScreenModel> maps = onBoardModels.screenModels;
            int size = 0;
            if (maps != null && maps.size() > 0) {

                for (int i = 0; i < maps.size(); i++) {
                    OnBoardScreenModel screenModel = maps.get(i);
                    if (screenModel != null && screenModel.screenJSON != null) {
                        size++;
                        onboardBundle.putString("screen" + size, screenModel.screenJSON.toString());
                    }
                }
            }
            // Size is written even when it is 0, so the receiver can tell an empty onboard set
            // from a missing one.
            onboardBundle.putInt("size", size);

            intent.putExtra("onboard", onboardBundle);
        }
    }

    @Override
    public void onCompletion(boolean status) {

        // A true status wipes the DFE database and both preference stores before anything else
        // runs. The api preference reset keeps registration, per its own comment.
        if (status) {

            // Clear all nba data
            DFEManager.getInst().getQueryManager().deleteAllFromDatabase();

            // Clear all api sp data and keep registration
            ApiSharedPreference.resetSharedPref(context);

            // Clear all sp data
            SharedPreference.resetSharedPref(context);
        }

        try {
            // Registration failures are only logged, so loadData still runs.
            setUserIdFromDFEP();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadData();
    }

    private void setUserIdFromDFEP() {
        // A user is registered only when no user id is stored; the result of the registration
        // callback is not used.
        if (TextUtils.isEmpty(ApiSharedPreference.getUserUID(context))) {
            ModuleManager.getInstance(context).getApiManager().registerUser(new IUserRegisterCallback() {
                @Override
                public void onCompletion(ErrorModel error) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        isActivityRunning = false;
        //super method call at last of the method.
        if (receiver != null) {
            // The receiver is nulled after unregistering so that a second onDestroy call skips
            // this step.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onStart() {
        super.onStart();
        Branch branch = Branch.getInstance(this);
        // Cleared on every start, so a link left over from an earlier session is not reused.
        AppSettings.setBranchIOLinks(context, "");
        // Branch init
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                // Only a non-blank "url" parameter is stored; a Branch error is logged and leaves
                // the stored link empty.
                if (error == null) {
                    // params are the deep linked params associated with the link that the user clicked -> was re-directed to this app & params will be specified
                    if (referringParams != null) {
                        String URL_LINK = referringParams.optString("url");
                        if (URL_LINK != null && URL_LINK.trim().length() > 0) {
                            AppSettings.setBranchIOLinks(context, URL_LINK);
                        }
                    }

                } else {
                    Log.i("MyApp", error.getMessage());

                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, including the Branch session in onStart, see this
        // new intent.
        this.setIntent(intent);

        if (intent.hasExtra("pushDeepUrl")) {
            pushDeepLink = intent.getStringExtra("pushDeepUrl");
        }

        //Added for branchio
        if (this.getIntent() != null && this.getIntent().getData() != null) {
            pushDeepLink = this.getIntent().getData().toString();
        }
    }

    @Override
    protected void onStop() {
        // The flag is cleared before super.onStop so that an upgrade dialog built during the stop
        // is deferred.
        isActivityRunning = false;
        super.onStop();
        try {
            // GA and Business Events -
            trackScreenOpenEvent();
            Map<String, String> hashMap = new HashMap<String, String>();
            // Whole seconds since onCreate, computed by AppUtils from startCalendar and the
            // current time.
            hashMap.put("time_sec", "" + AppUtils.getTimeSpentSecounds(startCalendar, Calendar.getInstance()));
            AnalyticsParamModel splashParamModel = new AnalyticsParamModel();
            splashParamModel.hashMap.putAll(hashMap);
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SPLASH, splashParamModel);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        // While paused, upgrade dialogs are stored instead of shown.
        isActivityRunning = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isActivityRunning = true;
        super.onResume();
        if (pendingUpgradeAlert != null) {
            // The field is cleared before show, so the stored dialog is shown only once.
            AlertDialog.Builder builder = pendingUpgradeAlert;
            pendingUpgradeAlert = null;
            builder.show();
        }
    }


    private void fetchSponsors() {
        try {
            // Any exception thrown while starting the request is ignored, and the sponsors part of
            // the gate then needs its stored preference.
            ModuleManager.getInstance(context).getApiManager().fetchSponsors(new ISponsorCallback() {
                @Override
                public void onComplete(SponsorDBModel sponsorsModel, Object err) {
                    // Sponsors count as complete whatever the result. The stored flag needs a
                    // model. This callback then re-checks the gate with openNextActivity.
                    if (sponsorsModel != null) {
                        SharedPreference.setSponsorsFirstTime(context, true);
                    }
                    isSponsorsFetchCompleted = true;
                    openNextActivity();
                    // The popup image is preloaded after the gate check, so preloading never
                    // delays the transition.
                    if (sponsorsModel != null && !TextUtils.isEmpty(sponsorsModel.official_card_popup_image)) {
                        //Load image to caching
                        Glide.with(MIHSplashScreenActivity.this.getApplicationContext())
                                .load(sponsorsModel.official_card_popup_image)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .preload();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    void clearNbaData(ConfigModel configModel) {

        // During a forced update, the flush version is only recorded and no data is wiped.
        // Otherwise, a stored version below the config's version wipes data. For example, a stored
        // 3 and a config 4 wipe data, store 4 and reload; the next config with 4 does not wipe
        // again.
        if (getIsForceUpdate(configModel)) {
            SharedPreference.set_db_flush_version(context, configModel.db_flush_version);
        } else if (SharedPreference.get_db_flush_version(context) < configModel.db_flush_version) {
            // Clear all nba data
            DFEManager.getInst().getQueryManager().deleteAllFromDatabase();

            // Clear all api sp data and keep registration
            ApiSharedPreference.resetSharedPref(context);

            // Clear db flush preferences
            SharedPreference.clear_db_flush_preferences(context);

            // Save current db flush version
            SharedPreference.set_db_flush_version(context, configModel.db_flush_version);
            // The config is fetched again from the top; this call returns before the original
            // callback goes on to store its values.
            loadData();
        }
    }

    boolean getIsForceUpdate(ConfigModel configModel) {
        // Uses the same version conditions as the forced branch of isShowAppUpgradeAlert, but
        // shows no dialog.
        boolean isForceUpdate = false;
        if (configModel != null) {
            String appVersionName = null;
            try {
                appVersionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (appVersionName == null) {
                return false;
            }
            if (configModel.latest_android_version != null && configModel.latest_android_version.trim().length() > 0 && !configModel.latest_android_version.equalsIgnoreCase("null") && AppUtils.compareVersionNames(appVersionName, configModel.latest_android_version) != 0) {
                if (configModel.force_update_android_version != null && configModel.force_update_android_version.trim().length() > 0 && !configModel.force_update_android_version.equalsIgnoreCase("null")) {
                    if (AppUtils.compareVersionNames(appVersionName, configModel.force_update_android_version) < 0) {
                        //force update
                        isForceUpdate = true;
                    }
                }
            }
        }
        return isForceUpdate;
    }

    private boolean canOpenNextActivity() {
        // Agreement, menu, config, messages and sponsors each pass on either the live flag or the
        // stored preference; for the agreement, both stored preferences are required.
        return (isEulaFetchCompleted || (SharedPreference.getEulaLoadedFirstTime(context) && SharedPreference.getNewGDPREulaLoadedTime(context)))
                && (isMenuFetchCompleted || SharedPreference.getMenuFirstTime(context))
                && (isConfigFetchCompleted || SharedPreference.getConfigFirstTime(context))
                && (isMessageFetchCompleted || SharedPreference.getMessageFirstTime(context))
                && (isSponsorsFetchCompleted || SharedPreference.getSponsorsFirstTime(context))
                && isCustomServicesFetchCompleted
                && !isEulaScreen && isDeltaFetch;
    }

    /**
     * isCustomServicesFetchCompleted is set only here, and only when a non-empty "customserv.url"
     * is found. An empty list, missing config, parse error or empty url leaves it false, so
     * canOpenNextActivity cannot pass in this run. Once the flag is set, this callback calls
     * openNextActivity.
     */
    private void fetchCustomServices() {
        ModuleManager.getInstance(context).getApiManager().getCustomServices(new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                if (list != null && list.size() > 0) {
                    // Only the first service model is read.
                    DFEServiceModel model = (DFEServiceModel)list.get(0);
                    if (model != null) {
                        String configStr = model.getConfig();
                        if (!TextUtils.isEmpty(configStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(configStr);
                                JSONObject customJsonObj = jsonObject.optJSONObject("customserv");
                                if (customJsonObj != null) {
                                    String url = customJsonObj.optString("url");
                                    if (url != null && url.length() > 0) {
                                        // A trailing slash is removed, so "x/" becomes "x", while
                                        // "x" is kept as it is.
                                        if (url.charAt(url.length() - 1) == '/') {
                                            Constant.FORTRESS_HOST = url.substring(0, url.length() - 1);
                                        } else {
                                            Constant.FORTRESS_HOST = url;
                                        }
                                        isCustomServicesFetchCompleted = true;
                                        openNextActivity();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }
}
