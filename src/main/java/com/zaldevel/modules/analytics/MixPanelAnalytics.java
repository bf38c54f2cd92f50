/*
 * Sends app events to Mixpanel once a project token has arrived from the remote configuration. The
 * constructor requests the config asynchronously; the callback stores it and, only when the token
 * is non-empty, creates the Mixpanel instance and reports an install or upgrade. Until then
 * triggerEvent does nothing, so earlier events are dropped, not queued. Each tracked event first
 * refreshes a shared super-property object from login state, TM ID and member ID, then flattens
 * the AnalyticsParamModel into a fresh JSON bundle, registers the super properties and tracks the
 * bundle under the event's display name.
 */
package com.zaldevel.modules.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.modules.api.ApiSharedPreference;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.SharedPreference;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.vellator.dfe.modules.policy.ErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class having concrete implementation of different methods to call from any class to trigger mixpanel event
 */
public class MixPanelAnalytics implements IAnalyticsInterface {

    /**
     * Shared across all events and only added to or overwritten, never cleared, so a TM ID or
     * Member ID put for one event stays registered for later ones.
     */
    private JSONObject mSuperProperties = new JSONObject();
    private Context mContext;
    final private String KEY_USER_ID = "user_id";
    /**
     * Null until the config callback runs; only its mixpanel_token is read here.
     */
    private ConfigModel mConfig;
    /**
     * Stays null when the token is missing or empty, which turns every triggerEvent call into a
     * no-op.
     */
    private MixpanelAPI mMixpanel;

    public MixPanelAnalytics(Context context){
        mContext = context;
        // Starts the asynchronous config fetch; the constructor returns before Mixpanel exists.
        getConfig();
    }

    private void getConfig(){

        ModuleManager.getInstance(mContext).getApiManager().getConfig (new IConfigCallback() {
            @Override
            public void onComplete (ConfigModel configModel, ErrorModel error) {
                mConfig = configModel;
                // A null or empty token leaves Mixpanel uncreated, so tracking stays off for this
                // instance.
                if(mConfig.mixpanel_token != null && !mConfig.mixpanel_token.isEmpty()) {
                    initMixPanel();
                }
            }
        });
    }
    /**
     * On a first install it sends APP_INSTALLS with the hard-coded current version; on an update
     * it sends APP_UPGARDE with current and previous version, but only when the stored version
     * differs, case-insensitively. Both branches then store the current version, so a later launch
     * finds them equal and sends nothing more.
     */
    private void installUpgradeAnalytics() {
        // Read before either branch writes, so the upgrade event carries the version stored by the
        // previous run.
        String oldAppVersion = AppSettings.getExistingAppVersion(mContext);
        if(AppUtils.isFirstInstall(mContext)) {
            AnalyticsParamModel paramModel = new AnalyticsParamModel();
            paramModel.hashMap.put("Current Version", "5.4.9");
            triggerEvent(EventCode.APP_INSTALLS, paramModel);
            AppSettings.setExistingAppVersion(mContext, "5.4.9");
        } else if (AppUtils.isInstallFromUpdate(mContext)) {
            if(!"5.4.9".equalsIgnoreCase(oldAppVersion)) {
                AnalyticsParamModel paramModel = new AnalyticsParamModel();
                paramModel.hashMap.put("Current Version", "5.4.9");
                paramModel.hashMap.put("Previous Version", oldAppVersion);
                triggerEvent (EventCode.APP_UPGARDE, paramModel);
                AppSettings.setExistingAppVersion(mContext, "5.4.9");
            }
        }
    }

    private void initMixPanel() {
        // Initialise Mixpanel
        mMixpanel = MixpanelAPI.getInstance(mContext, mConfig.mixpanel_token);
        // Must follow getInstance, because triggerEvent ignores events while mMixpanel is null and
        // the install or upgrade event would be lost.
        installUpgradeAnalytics();
    }

    @Override
    public void triggerEvent(EventCode event_name, AnalyticsParamModel eventParam) {

        if(mMixpanel != null) { // If mixpanel is not initialised don't track anything
            String distinctId = "";
            trackEvent(distinctId, event_name.getValue(), eventParam);
        }
    }

    /**
     * Rebuilds the user super properties before every event, so login or member changes show from
     * the next event on.
     */
    private void trackEvent(String distinctId, String event_name, AnalyticsParamModel eventParam){

        try {

            if(SharedPreference.isUserLoggedIn(mContext)){
                // The stored user id goes to Crashlytics only when it is non-empty.
                if (!TextUtils.isEmpty (ApiSharedPreference.getUserUID(mContext))) {
                    FirebaseCrashlytics.getInstance().setUserId(ApiSharedPreference.getUserUID(mContext));
                }
                mSuperProperties.put("User Type", "logged_in");
            } else {
                mSuperProperties.put("User Type", "anonymous");
            }

            if(!TextUtils.isEmpty (AppSettings.getTM_ID(mContext))) {
                mSuperProperties.put("TM ID", AppSettings.getTM_ID (mContext));
            }
            // Checked after the login flag, so a stored member ID sets User Type to logged_in even
            // when the login check said anonymous.
            FortressUserModel userInfoResponse = AppSettings.getUserInfoResponse(mContext);
            if(userInfoResponse != null && !TextUtils.isEmpty(userInfoResponse.memberId)) {
                mSuperProperties.put("User Type", "logged_in");
                mSuperProperties.put("Member ID", userInfoResponse.memberId);
            }
        } catch (JSONException e) {
            // A JSON failure here is only printed; the bundle is still built and sent below.
            e.printStackTrace();
        }

        setBundle(distinctId, event_name, eventParam);
    }

    /**
     * Builds a new bundle per event: each non-empty field checked below goes under its JSON key,
     * the field name except Advertiser, Action, Type and Title, then every hashMap entry is added.
     * Skipping empty fields keeps absent properties from appearing as blanks.
     */
    private void setBundle(String distinctId, String event_name, AnalyticsParamModel eventParam){
        JSONObject bundle = new JSONObject();
        try {

            if(!TextUtils.isEmpty(eventParam.screen_title)){
                bundle.put("screen_title", eventParam.screen_title);
            }
            if(!TextUtils.isEmpty(eventParam.permission_type)){
                bundle.put("permission_type", eventParam.permission_type);
            }
            if(!TextUtils.isEmpty(eventParam.menu_button)){
                bundle.put("menu_button", eventParam.menu_button);
            }
            if(!TextUtils.isEmpty(eventParam.menu_button_group)){
                bundle.put("menu_button_group", eventParam.menu_button_group);
            }
            if(!TextUtils.isEmpty(eventParam.feed_category)){
                bundle.put("feed_category", eventParam.feed_category);
            }
            if(!TextUtils.isEmpty(eventParam.feed_id)){
                bundle.put("feed_id", eventParam.feed_id);
            }
            if(!TextUtils.isEmpty(eventParam.feed_type)){
                bundle.put("feed_type", eventParam.feed_type);
            }
            if(!TextUtils.isEmpty(eventParam.advertiser)){
                bundle.put("Advertiser", eventParam.advertiser);
            }
            if(!TextUtils.isEmpty(eventParam.video_type)){
                bundle.put("video_type", eventParam.video_type);
            }
            if(!TextUtils.isEmpty(eventParam.feed_title)){
                // Titles over 90 characters are cut to their first 89 and written back into the
                // caller's model; a 95-character title is sent as 89 characters, one of exactly 90
                // is kept whole.
                if(eventParam.feed_title.length() > 90){
                    eventParam.feed_title = eventParam.feed_title.substring(0,89);
                }
                bundle.put("feed_title", eventParam.feed_title);
            }
            if(!TextUtils.isEmpty(eventParam.order)){
                bundle.put("order", eventParam.order);
            }
            if(!TextUtils.isEmpty(eventParam.game_state)){
                bundle.put("game_state", eventParam.game_state);
            }
            if(!TextUtils.isEmpty(eventParam.game_id)){
                bundle.put("game_id", eventParam.game_id);
            }
            if(!TextUtils.isEmpty(eventParam.scope)){
                bundle.put("scope", eventParam.scope);
            }
            if(!TextUtils.isEmpty(eventParam.from_screen)){
                bundle.put("from_screen", eventParam.from_screen);
            }
            if(!TextUtils.isEmpty(eventParam.action)){
                bundle.put("Action", eventParam.action);
            }
            if(!TextUtils.isEmpty(eventParam.total_feed_loaded)){
                bundle.put("total_feed_loaded", eventParam.total_feed_loaded);
            }
            if(!TextUtils.isEmpty(eventParam.ad_uid)){
                bundle.put("ad_uid", eventParam.ad_uid);
            }
            if(!TextUtils.isEmpty(eventParam.hyperlink_url)){
                // Same 90-character limit as feed_title, also written back into the caller's
                // model.
                if(eventParam.hyperlink_url.length() > 90){
                    eventParam.hyperlink_url = eventParam.hyperlink_url.substring(0,89);
                }
                bundle.put("hyperlink_url", eventParam.hyperlink_url);
            }
            if(!TextUtils.isEmpty(eventParam.button_title)){
                bundle.put("button_title", eventParam.button_title);
            }
            if(!TextUtils.isEmpty(eventParam.mode)){
                bundle.put("mode", eventParam.mode);
            }
            if(!TextUtils.isEmpty(eventParam.image_viewed_count)){
                bundle.put("image_viewed_count", eventParam.image_viewed_count);
            }
            if(!TextUtils.isEmpty(eventParam.end)){
                bundle.put("end", eventParam.end);
            }
            if(!TextUtils.isEmpty(eventParam.video_timestamp)){
                bundle.put("video_timestamp", eventParam.video_timestamp);
            }
            if(!TextUtils.isEmpty(eventParam.video_timestamp_from)){
                bundle.put("video_timestamp_from", eventParam.video_timestamp_from);
            }
            if(!TextUtils.isEmpty(eventParam.video_timestamp_to)){
                bundle.put("video_timestamp_to", eventParam.video_timestamp_to);
            }
            if(!TextUtils.isEmpty(eventParam.player_id)){
                bundle.put("player_id", eventParam.player_id);
            }
            if(!TextUtils.isEmpty(eventParam.cs_uid)){
                bundle.put("cs_uid", eventParam.cs_uid);
            }
            if(!TextUtils.isEmpty(eventParam.coach_id)){
                bundle.put("coach_id", eventParam.coach_id);
            }
            if(!TextUtils.isEmpty(eventParam.qtr)){
                bundle.put("qtr", eventParam.qtr);
            }
            if(!TextUtils.isEmpty(eventParam.qtr_viewed)){
                bundle.put("qtr_viewed", eventParam.qtr_viewed);
            }
            if(!TextUtils.isEmpty(eventParam.event_id)){
                bundle.put("event_id", eventParam.event_id);
            }
            if(!TextUtils.isEmpty(eventParam.push_tag)){
                bundle.put("push_tag", eventParam.push_tag);
            }
            if(!TextUtils.isEmpty(eventParam.push_group)){
                bundle.put("push_group", eventParam.push_group);
            }
            if(!TextUtils.isEmpty(eventParam.type)){
                bundle.put("Type", eventParam.type);
            }
            if(!TextUtils.isEmpty(eventParam.feature_tag)){
                bundle.put("feature_tag", eventParam.feature_tag);
            }
            if(!TextUtils.isEmpty(eventParam.title)){
                bundle.put("Title", eventParam.title);
            }
            // Entries are put after the fields, so an entry keyed order replaces the order field's
            // value; a null value makes JSONObject.put remove the key instead.
            if(eventParam.hashMap != null && eventParam.hashMap.size() > 0) {
                try {
                    for (String key : eventParam.hashMap.keySet()) {
                        String val = eventParam.hashMap.get(key);
                        // Turning a null tags value into an empty string keeps the tags key in the
                        // bundle, where null would remove it.
                        if(key.equalsIgnoreCase(AnalyticsConstants.tags) && TextUtils.isEmpty(val)){
                            val = "";
                        }
                        if(key.equalsIgnoreCase("screen")){

                        }
                        // Same 90-character limit as the named fields, applied to every map value.
                        if(!TextUtils.isEmpty(val) && val.length() > 90){
                            val = val.substring(0, 89);
                        }

                        bundle.put(key, val);
                    }
                } catch (Exception ex){
                    // Any failure stops copying the remaining entries, but the event is still
                    // tracked with what was already added.
                    ex.printStackTrace();
                }
            }
            // Registered before track so the refreshed super properties go with this event and, as
            // Mixpanel super properties, with later ones too.
            mMixpanel.registerSuperProperties(mSuperProperties);
            mMixpanel.track(event_name, bundle);
            
        } catch (JSONException e) {
            // If a field put throws, both registering and tracking are skipped for this event.
            e.printStackTrace();
        }
    }
}
