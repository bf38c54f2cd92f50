/*
 * Runs the app's home screen. It hosts MIHFeaturedFragment, two bottom menu buttons, a circular
 * heat-button menu built from server menu JSON, a score-card pager for nearby games, a welcome
 * banner, English and Spanish radio streams, live game updates and app-upgrade prompts. onCreate
 * sets the order: onReceivedIntent stores any deep-link keyword, initialize binds views, registers
 * the update receiver and requests the menu whose callback builds the heat menu, and then the
 * realtime, coach, member-card and config fetches start, the last one leading to the score card.
 * isMenuOpen is set by the heat menu's open and close listeners and is read by the banner, score
 * card, overlay tap and onResume. The featured adapter arrives later through sendAdapter, so every
 * use of mihhFeaturedAdapter is null-checked, and dfeTopics, filled when live topics are
 * subscribed, is what unSubscribe releases.
 */
package com.zaldevel.frontend.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.bratevan.sdk.Error;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHFeaturedAdapter;
import com.zaldevel.frontend.adapters.MIHGamePagerAdapter;
import com.zaldevel.frontend.fragments.MIHFeaturedFragment;
import com.zaldevel.frontend.interfaces.IJWPlayingPlayer;
import com.zaldevel.frontend.interfaces.ISTMCallback;
import com.zaldevel.frontend.interfaces.ITimerCallback;
import com.zaldevel.frontend.interfaces.IUrlFetch;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.frontend.models.OfferModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.uithirdparty.NavigationAnimationHandler;
import com.zaldevel.frontend.widget.MIHScoreCardWidgetService;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.database.dbmodels.TicketMasterDBModel;
import com.zaldevel.modules.api.database.operation.SelectQueries;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECoachCallback;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IMemberCardCallback;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IOffersListCallBack;
import com.zaldevel.modules.api.modelinterfaces.ISponsorCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStandingCallback;
import com.zaldevel.modules.api.wrappermodels.CoachModel;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.geofences.MIHGeofence;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.radio.RadioCallback;
import com.zaldevel.modules.services.api.TicketMasterCountDownService;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppShortcutMenuUtil;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.OrientationManager;
import com.zaldevel.utilities.SharedPreference;
import com.zaldevel.utilities.TypeFaceHelper;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.models.topics.DFETopic;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.UserInfoManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the callback target for orientation changes and for realtime live-game
 * pushes, which arrive in onReceiveGameDetails and the other onReceive methods. Overrides such as
 * sendAdapter and onAttachAndDetach come from the implemented interfaces and let the featured
 * fragment hand its adapter to this screen.
 */
public class MIHMainActivity extends MIHAppCompactActivity implements IJWPlayingPlayer,
        OrientationManager.OrientationChangeListener, IRealtimeLiveCallback {

    /**
     * Delay in milliseconds (5 * 1000 = 5000) between onCreate and the one-time run of mRunnable,
     * which performs the daily active-user check.
     */
    public final static int ACTIVE_USER_EVENT = 5 * 1000;
    private static final String TAG = "MIHMainActivity";
    /**
     * Static link read by the frameLayout click handler. It is opened only when both it and
     * menuBackgroundUrl are non-empty and the menu was open at the time of the tap.
     */
    public static String backgroundImageUrlDeeplink;
    /**
     * Static and reassigned for every visible heat-menu entry in setNavigationView, so once the
     * loop ends it holds the layout of the last entry built.
     */
    public static LinearLayout defaultLayout;
    RelativeLayout main_heat_navigation_menu_wrapper;
    private MIHFeaturedAdapter mihhFeaturedAdapter;
    private MIHGamePagerAdapter mihGamePagerAdapter;
    /**
     * True from onMenuOpened until onMenuClosed. While it is true, showGameScoreCard and
     * showWelcomeBannerToUser hide their views, an overlay tap closes the menu, and onResume
     * closes a menu left open.
     */
    boolean isMenuOpen;
    FrameLayout frameLayout;
    ImageView menuBackground;
    FrameLayout menuBackgroundFrameLayout;
    /**
     * When non-empty, this image is loaded into menuBackground after a delay and faded in behind
     * the open heat menu. When it is null or empty, the plain transparentView is shown instead.
     */
    public static String menuBackgroundUrl;
    private RelativeLayout pagerLayout;
    Context context;
    FloatingActionMenu.Builder centerBottomMenu;
    /**
     * Static standings list, replaced only when fetchStandingData receives a non-empty result, so
     * an empty or failed fetch keeps the previous list.
     */
    public static List<DFETeamStandingModel> standingData;
    private TextView leftMenuIcon;
    private TextView rightMenuIcon;
    TextView heatMenuText;
    TextView leftMenu;
    TextView rightMenu;
    /**
     * Parsed from the menu response in initialize. The click handlers null-check them because a
     * tap can come before the menu callback has run.
     */
    JSONObject leftJSON;
    JSONObject rightJSON;
    RelativeLayout rlRing;
    /**
     * Home menu items from the menu response. Both initialize and onNewIntent scan it to choose
     * selectedScreen.
     */
    JSONArray heatArray;
    /**
     * Static handle to the heat button. centerBottomMenu is attached to it, so calling
     * performClick on it toggles the menu, and other code uses that to close the menu.
     */
    public static RelativeLayout navigationMenuImageView;
    /**
     * Holds one single-entry map per home menu item, mapping display name to URL. addTabs is
     * replaced with a new map for each item, so no two entries share a map.
     */
    List<HashMap<String, String>> tabs = new ArrayList<>();
    HashMap<String, String> addTabs = new HashMap<>();
    /**
     * Index in heatArray of the home menu item chosen by a deep-link keyword or by a menu_default
     * flag. It stays 0 when neither rule matches.
     */
    private int selectedScreen = 0;
    /**
     * Static flag taken from the config's hide_scoreboard and forced to true when no games are
     * returned. showGameScoreCard and onMenuClosed check it before showing pagerLayout.
     */
    public static boolean hideScoreboard = false;
    private TextView mWelcomeUserTV;
    private LinearLayout circlePagerContainer;
    private LinearLayout leftMenuContainer, rightMenuContainer;
    /**
     * Singleton listener registration. It is repeated in onResume so this activity is again the
     * registered listener after returning to the foreground.
     */
    public com.zaldevel.utilities.OrientationManager orientationManager;
    private RelativeLayout mainNavigationView;
    private LinearLayout mainBottomnavigation;
    /**
     * Read from config at the end of initialize. onCreate resolves them through getURLList, and
     * the .pls branch compares the requested URL with englishRadioStream to decide which
     * language's working URL to save.
     */
    private String englishRadioStream, spanishRadioStream;
    View view;
    private View transparentView;
    /**
     * Heat-button items. When the server value is empty, initialize uses "[{}]", which gives a
     * single entry with no display name, icon or URL.
     */
    private JSONArray navigationMenu;
    private ViewPager viewPager;
    private ImageView btn1, btn2, btn3;
    private MessagesDBModel messagesDBModel;
    private MIHGeofence mihGeoFence;
    /**
     * Set by a heat sub-button click and read and cleared in onMenuClosed, so that one close does
     * not resume the featured video.
     */
    private boolean isMenuClicked = false;
    /**
     * Holds the keyword "featured" or "latest", or null. It is cleared when a home menu item's
     * display name matches it, so it selects at most one item.
     */
    private String deepLink;

    /**
     * isAnim allows one fade per rotation of the heat ring and is reset when the rotation ends.
     * isScreenOpen is true between onResume and onPause and gates the standings refresh in
     * unSubscribe.
     */
    private boolean isAnim, isScreenOpen;
    private int year;
    private String leagueId;
    /**
     * At most one pre-game countdown exists. startTimer cancels the previous one before creating
     * another.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Filled by subScribePubNub once the topics arrive. Until then unSubscribe has nothing to
     * release and does not refresh standings.
     */
    private List<DFETopic> dfeTopics;
    /**
     * Read from config in initialize. It is used both to set channels and to unsubscribe, so both
     * calls use the same key.
     */
    private String pubnubSubscribeKey = "";
    private Handler mHandler;
    /**
     * Posted once from onCreate. The isFinishing check skips the analytics call if the activity is
     * closing, and onDestroy removes a post that has not yet run.
     */
    private final Runnable mRunnable = () -> {
        if (!isFinishing()) {
            triggerEventActiveUserOnePerDay();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the name is already set while the superclass's
        // onCreate runs.
        screenName = "MIHMainActivity";
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initialize, because initialize looks up every view
        // with findViewById.
        setContentView(R.layout.activity_main);
        context = this;
        // Marks this screen as loaded. onStop sets the same flag back to false.
        AppSettings.setMIHMainActivityLoaded(this, true);
        orientationManager = OrientationManager.getInstance(this);
        orientationManager.setOrientationChangedListener(this);
        orientationManager.enable();
        // Must run before initialize, because the menu callback started there uses the deepLink
        // keyword stored here to pick selectedScreen.
        onReceivedIntent();
        // Loaded before any call to showWelcomeBannerToUser, which reads its greetings text.
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        // Binds views and reads the stream URLs. The listeners set below and the radio block
        // depend on both, so this call has to stay above them.
        initialize();
        // Starts the realtime subscription path: immediate for a live game, delayed for an
        // upcoming one, none for a finished one.
        subscribeRealtimeBasedOnScenarios();
        fetchCoach();
        fetchMemberCard();
        // The config callback sets hideScoreboard and then fetches the game window, which finally
        // calls showGameScoreCard, so the score card is shown only after the config has arrived.
        fetchConfig();
        mHandler = new Handler(getMainLooper());
        // Schedules the daily active-user check for 5000 ms later on the main looper.
        mHandler.postDelayed(mRunnable, ACTIVE_USER_EVENT);
        //region Fire Home screen event
        try {
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.title = "FEATURED";
            analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.HOME.getValue());
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU,
                    analyticsParamModel);

            triggerScreenOpenEvent("FEATURED");
        } catch (Exception e) {
        }
        //endregion fire home screen event

        Fragment fragment = MIHFeaturedFragment.newInstance(false);
        // The fragment is added, not replaced, into fragment_fl. Its adapter reaches this activity
        // later through sendAdapter.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_fl, fragment).commit();

        // Logs a bottom-menu event with the button's label, resumes radio playback and then
        // routes. Routing happens only if leftJSON exists and has a "url" key, because opt returns
        // null for a missing key.
        leftMenuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = leftMenu.getText().toString();
                analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.BOTTOM_MENU.getValue());
                ModuleManager.getInstance(MIHMainActivity.this.context).getAnalyticsManager().triggerEvent(EventCode.MENU,
                        analyticsParamModel);

                ModuleManager.getInstance(MIHMainActivity.this.getApplicationContext()).getRadioManager().resumeRadio(MIHMainActivity.this.getApplicationContext());
                if (leftJSON != null && leftJSON.opt("url") != null) {
                    ModuleManager.getInstance(MIHMainActivity.this.context).getRouterManager().openActivity(MIHMainActivity.this.context, AppUtils.getUrlFromMenuJsonObject(leftJSON), false);
                }

            }
        });
        // Same flow as the left button, using rightJSON and the right label.
        rightMenuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = rightMenu.getText().toString();
                analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.BOTTOM_MENU.getValue());
                ModuleManager.getInstance(MIHMainActivity.this.context).getAnalyticsManager().triggerEvent(EventCode.MENU,
                        analyticsParamModel);

                ModuleManager.getInstance(MIHMainActivity.this.getApplicationContext()).getRadioManager().resumeRadio(MIHMainActivity.this.getApplicationContext());
                if (rightJSON != null && rightJSON.opt("url") != null) {
                    ModuleManager.getInstance(MIHMainActivity.this.context).getRouterManager().openActivity(MIHMainActivity.this.context, AppUtils.getUrlFromMenuJsonObject(rightJSON), false);
                }
            }
        });
        // frameLayout is shown while the menu is open. Tapping it closes the menu through the heat
        // button, and when both background values are set it also opens backgroundImageUrlDeeplink
        // and resumes the radio.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMenuOpen) {

                    if (isMenuOpen) {
                        MIHMainActivity.navigationMenuImageView.performClick();
                    }
                    if (MIHMainActivity.menuBackgroundUrl != null && !MIHMainActivity.menuBackgroundUrl.isEmpty() && backgroundImageUrlDeeplink != null && !backgroundImageUrlDeeplink.isEmpty()) {
                        ModuleManager.getInstance(MIHMainActivity.this.context).getRouterManager().openActivity(MIHMainActivity.this.context, backgroundImageUrlDeeplink, false);
                        ModuleManager.getInstance(MIHMainActivity.this.getApplicationContext()).getRadioManager().resumeRadio(MIHMainActivity.this.getApplicationContext());
                    }
                }
                // Hidden after every tap, whether or not the menu was open.
                v.setVisibility(View.GONE);
            }
        });

        // Created here and started and stopped in onStart and onStop, so this line has to run
        // before the first onStart.
        mihGeoFence = new MIHGeofence(this);

        // Unless the API manager says to hide the radio, each non-empty stream URL is resolved
        // through getURLList and the first URL returned is played. English uses playRadio and
        // Spanish uses playSpanishRadio.
        if (!ModuleManager.getInstance(context).getApiManager().getHideRadio()) {
            if (!TextUtils.isEmpty(englishRadioStream))
                getURLList(englishRadioStream, new IUrlFetch() {
                    @Override
                    public void onComplete(ArrayList<String> allURls) {

                        // A null or empty resolution, for example a playlist with no reachable
                        // entry, leaves that stream unplayed.
                        if (allURls == null || allURls.size() == 0) {
                            return;
                        }
                        playRadio(allURls.get(0));
                    }
                });

            if (!TextUtils.isEmpty(spanishRadioStream))
                getURLList(spanishRadioStream, new IUrlFetch() {
                    @Override
                    public void onComplete(ArrayList<String> allURls) {

                        if (allURls == null || allURls.size() == 0) {
                            return;
                        }
                        playSpanishRadio(allURls.get(0));
                    }
                });
        } else {
            // With the radio hidden by config, this marks the radio off and resets any player that
            // is currently playing.
            hideRadio();
        }

        // Starts TicketMasterCountDownService only when stored events exist.
        startTimerService();

        // Clears the files in the gallery hidden folder on every creation of this screen.
        deleteHiddenFolder();

        // Requests member info through PresenceSDK and only logs the email when it arrives. Any
        // exception thrown while setting this up is printed and ignored.
        try {
            PresenceSDK presenceSDK = PresenceSDK.getPresenceSDK(getApplicationContext());
            presenceSDK.getMemberInfo(TMLoginApi.BackendName.ARCHTICS, new PresenceSDK.MemberInfoCompletionCallback() {
                @Override
                public void onMemberInfoLoaded(UserInfoManager.MemberInfo memberInfo, String surl) {

                    if (memberInfo != null) {
                        Log.d(TAG, "onMemberInfoLoaded: " + memberInfo.getEmail());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void fetchConfig() {
        // A null configModel leaves hideScoreboard unchanged and never fetches games, so the score
        // card stays in its layout state.
        ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel errorModel) {
                if (configModel != null) {
                    // The value is copied before fetchCurrentPreviousNextDayGame, because
                    // showGameScoreCard reads it there.
                    hideScoreboard = configModel.hide_scoreboard;
                    fetchCurrentPreviousNextDayGame();
                }
            }
        });
    }

    private void fetchCurrentPreviousNextDayGame() {

        // A null or empty game list forces hideScoreboard to true before showGameScoreCard, so the
        // card stays hidden whatever the config said.
        ModuleManager.getInstance(context).getApiManager().getCurrentPreviousNextDayGame(new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModel) {
                if (gameScheduleModel == null || gameScheduleModel.size() == 0) {
                    hideScoreboard = true;
                }
                showGameScoreCard();
            }
        });
    }


    /**
     * Sends a SCREEN_OPEN event with the given title as "Name", the home screen as "Parent" and
     * fixed "N/A" values for link and title.
     */
    public void triggerScreenOpenEvent(String title) {
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.hashMap.put("Name", title);
        analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.ScreenName.HOME.getValue());
        analyticsParamModel.hashMap.put("Link", "N/A");
        analyticsParamModel.title = "N/A";
        analyticsParamModel.type = "Native";
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN,
                analyticsParamModel);
    }

    private void fetchCoach() {
        // Uses the year and leagueId read in initialize, so it must run after initialize. The
        // returned coaches are not used here.
        ModuleManager.getInstance(context).getApiManager().fetchCoaches(AppSettings.getConfigTeamId(context), leagueId, year, RequestType.NetworkElseDatabase, new IDFECoachCallback() {
            @Override
            public void onComplete(List<CoachModel> model) {

            }
        });
    }

    private void addTagsForSeasonTicketMember() {
        // Runs on every onResume. When the season-ticket info arrives, the callback refreshes user
        // data in the featured list, reloads offers and redraws the banner, because the banner
        // style depends on getSTMUser.
        AppUtils.addTagsForSeasonTicketMember(context, new ISTMCallback() {
            @Override
            public void receivedSTMInfo() {
                refreshFeaturedFragment();
                fetchOffersForUser();
                showWelcomeBannerToUser();
            }
        });
    }

    /**
     * Fills only the indicator for position 0, 1 or 2. Any other position fills none. Callers
     * first reset all three to holo_circle where needed.
     */
    private void btnAction(int position, ImageView btn1, ImageView btn2, ImageView btn3) {
        switch (position) {
            case 0:
                btn1.setImageResource(R.drawable.fill_circle);
                break;
            case 1:
                btn2.setImageResource(R.drawable.fill_circle);
                break;
            case 2:
                btn3.setImageResource(R.drawable.fill_circle);
                break;
        }
    }

    private void showGameScoreCard() {

        // An open menu or a hidden scoreboard hides the pager and returns before any listener or
        // adapter is set up.
        if (isMenuOpen || hideScoreboard) {
            pagerLayout.setVisibility(View.GONE);
            return;
        }

        pagerLayout.setVisibility(View.VISIBLE);
        // Each page change resets all three indicators to hollow and then fills the selected one,
        // so exactly one indicator is filled when the position is 0 to 2.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                btn1.setImageResource(R.drawable.holo_circle);
                btn2.setImageResource(R.drawable.holo_circle);
                btn3.setImageResource(R.drawable.holo_circle);
                btnAction(position, btn1, btn2, btn3);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ModuleManager.getInstance(context).getApiManager().getCurrentPreviousNextDayGame(new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModel) {
                // Indicator layout by game count: 2 games shows btn1 and btn2, 1 game shows only
                // btn2, and any other result, including null, 0 or more than 2, shows all three.
                if (gameScheduleModel != null && gameScheduleModel.size() == 2) {
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.GONE);
                } else if (gameScheduleModel != null && gameScheduleModel.size() == 1) {
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.GONE);
                } else {
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.VISIBLE);
                }

                // For a non-empty list, the adapter is rebuilt and the pager opens at
                // SelectQueries.currentGamePosition, with its indicator filled first.
                if (gameScheduleModel != null && gameScheduleModel.size() > 0) {
                    btnAction(SelectQueries.currentGamePosition, btn1, btn2, btn3);
                    // "FEATURED_FEED_CONTROLLER" differentiates this pager from the game feed controller
                    mihGamePagerAdapter = new MIHGamePagerAdapter(pagerLayout, context, gameScheduleModel, "FEATURED_FEED_CONTROLLER");
                    mihGamePagerAdapter.setScoreCardListener(new MIHFeaturedAdapter.IScoreCardListener() {
                        @Override
                        public void changeBackgroundColor(int color) {
                            // The listener passes a color resource id, which is resolved to a
                            // color here before it is applied to pagerLayout.
                            pagerLayout.setBackgroundColor(ContextCompat.getColor(context, color));
                        }
                    });
                    viewPager.setAdapter(mihGamePagerAdapter);
                    viewPager.setCurrentItem(SelectQueries.currentGamePosition);
                    mihGamePagerAdapter.notifyDataSetChanged();
                }

            }
        });

        //region resize the view pager to the featured pager height
        int pagerViewHeight = context.getResources().getDimensionPixelSize(R.dimen.feature_pager_height);
        // Runs right away, before the schedule callback, so the pager already has the featured
        // pager height when pages are added.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                pagerViewHeight);
        viewPager.setLayoutParams(params);
        //endregion resize the view pager to the featured pager height
    }

    private void showWelcomeBannerToUser() {
        // While the heat menu is open the banner stays hidden. onMenuClosed calls this again to
        // show it.
        if (isMenuOpen) {
            mWelcomeUserTV.setVisibility(View.GONE);
            return;
        }
        mWelcomeUserTV.setVisibility(View.VISIBLE);
        String welcomeMessage = "Welcome";
        // Falls back to "Welcome" when there is no messages model or its greetings text is empty.
        if (messagesDBModel != null && !messagesDBModel.greetings_text.isEmpty()) {
            welcomeMessage = messagesDBModel.greetings_text;
        }
        // Two placeholders are replaced independently: "<name>" takes the camel-cased first name
        // and "<name-c>" the upper-cased first name. For example, "HELLO <name-c>" with first name
        // "Sam" becomes "HELLO SAM". "<name-c>" does not contain "<name>", so neither replacement
        // touches the other.
        if (welcomeMessage.contains("<name>") || welcomeMessage.contains("<name-c>")) {
            if (welcomeMessage.contains("<name>")) {
                welcomeMessage = welcomeMessage.replace("<name>",
                        AppUtils.getCamelCaseStringByDelimiter(AppSettings.getTMUserFirstName(context), " "));
            }

            if (welcomeMessage.contains("<name-c>")) {
                welcomeMessage = welcomeMessage.replace("<name-c>",
                        AppSettings.getTMUserFirstName(context).toUpperCase());
            }
        }
        //region apply styling to text label
        if (AppSettings.getSTMUser(context)) {
            // Season-ticket users see the greeting at 16sp with 12dp side and 24dp vertical
            // padding.
            mWelcomeUserTV.setText(welcomeMessage);
            int paddingRight = dp2px(12);
            int paddingLeft = dp2px(12);
            int paddingTop = dp2px(24);
            int paddingBottom = dp2px(24);
            mWelcomeUserTV.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            mWelcomeUserTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mWelcomeUserTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        } else {
            // Other users see a fixed one-character text in CustomFont at 30sp with 19dp vertical
            // padding, and the greeting built above is not shown.
            mWelcomeUserTV.setText("x");
            int paddingRight = dp2px(12);
            int paddingLeft = dp2px(12);
            int paddingTop = dp2px(19);
            int paddingBottom = dp2px(19);
            mWelcomeUserTV.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            mWelcomeUserTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            mWelcomeUserTV.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));
        }
        //endregion apply styling to text label
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. At density 3.0,
     * dp2px(12) returns 36 and dp2px(24) returns 72.
     */
    public int dp2px(int dp) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    private void refreshFeaturedFragment() {
        // Does nothing until the fragment has delivered its adapter through sendAdapter.
        if (mihhFeaturedAdapter != null) {
            mihhFeaturedAdapter.addUserSpecificData();
        }
    }

    private void onReceivedIntent() {
        Intent appIntent = getIntent();
        if (appIntent.hasExtra("push_type")) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("title", appIntent.getStringExtra("push_title"));
            params.put("body", appIntent.getStringExtra("push_body"));
            params.put("type", appIntent.getStringExtra("push_type"));
            params.put("track", appIntent.getStringExtra("push_track_me"));

        }
        // A deep link containing "featured", or else "latest", is only stored as a keyword for the
        // menu callback. "featured" is checked first, so a URL with both keeps "featured". Any
        // other non-null URL is routed right away.
        if (appIntent.hasExtra("pushDeepUrl")) {
            String deeplinkUrl = appIntent.getStringExtra("pushDeepUrl");
            if (deeplinkUrl != null && deeplinkUrl.trim().length() > 0 && deeplinkUrl.contains("featured")) {
                deepLink = "featured";
            } else if (deeplinkUrl != null && deeplinkUrl.trim().length() > 0 && deeplinkUrl.contains("latest")) {
                deepLink = "latest";
            } else {
                if (deeplinkUrl != null) {
                    ModuleManager.getInstance(MIHMainActivity.this.context).getRouterManager().openActivity(MIHMainActivity.this.context, deeplinkUrl, true);
                }
            }
        }
    }

    private void setAnalyticsValues() {
        try {
            // The date string uses pattern yyyy-M-d (no leading zeros) in UTC, so close to
            // midnight it can differ from the device's local date.
            TimeZone tz = TimeZone.getTimeZone("UTC");
            Calendar utcCalendar = Calendar.getInstance();
            SimpleDateFormat gameDateLocalTimeFormat = new SimpleDateFormat("yyyy-M-d");
            gameDateLocalTimeFormat.setTimeZone(tz);
            String todayDateStr = gameDateLocalTimeFormat.format(utcCalendar.getTime());

            //region set flag for today's game
            GameScheduleDBModel gameScheduleModelTodayGame = ModuleManager.getInstance(context).getApiManager().fetchTodayGame(year, leagueId, todayDateStr);
            // A game found for that date marks the day as game_day and stores its game_id.
            if (gameScheduleModelTodayGame != null) {
                AppSettings.setAnalyticsGameNonGameString(context, "game_day");
                AppSettings.setAnalyticsTodaysGameId(context, gameScheduleModelTodayGame.game_id);
                // based on todays game, set the away or home strings
                String awayHomeStr = "";
                // The side is "away" only when the visitor team id, trimmed and compared ignoring
                // case, equals this app's team id. A missing visitor id or any other id gives
                // "home".
                if (gameScheduleModelTodayGame != null && gameScheduleModelTodayGame.visitor_team_id != null
                        && gameScheduleModelTodayGame.visitor_team_id.trim().equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                    awayHomeStr = "away";
                } else {
                    awayHomeStr = "home";
                }
                AppSettings.setAnalyticsAwayHomeText(context, awayHomeStr);
            } else {
                // With no game today, both the stored game id and the away/home text are reset to
                // empty strings so earlier values do not carry over.
                AppSettings.setAnalyticsGameNonGameString(context, "non_game_day");
                //Game id will be blank
                //set away / home text as blank
                AppSettings.setAnalyticsTodaysGameId(context, "");
                AppSettings.setAnalyticsAwayHomeText(context, "");
            }
            //endregion set flag for today's game
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initialize() {
        // Read here so that subScribePubNub and unSubscribe both use the same key.
        pubnubSubscribeKey = ModuleManager.getInstance(this.context).getApiManager().getConfig(ConfigDBModel.Config.PubNubSubscribeKey.getValue());

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zaldevel.deltaFinish");
        // Registered here and unregistered in onDestroy. The receiver shows app-upgrade alerts
        // from config carried in the broadcast.
        registerReceiver(receiver, filter);
        // year and leagueId must be set before setAnalyticsValues and fetchCoach, which pass them
        // to the API.
        year = AppSettings.getConfigYear(MIHMainActivity.this.context);
        leagueId = AppSettings.getConfigLeagueId(MIHMainActivity.this.context);

        setAnalyticsValues();
        mainNavigationView = (RelativeLayout) findViewById(R.id.main_navigation_view);
        navigationMenuImageView = (RelativeLayout) findViewById(R.id.main_heat_navigation_menu);
        leftMenuContainer = (LinearLayout) findViewById(R.id.left_Menu_Container);
        rightMenuContainer = (LinearLayout) findViewById(R.id.right_Menu_Container);
        mainBottomnavigation = (LinearLayout) findViewById(R.id.main_bottom_navigation);
        leftMenuIcon = (TextView) findViewById(R.id.main_left_navigation_menu_icon);
        rightMenuIcon = (TextView) findViewById(R.id.main_right_navigation_menu_icon);
        leftMenu = (TextView) findViewById(R.id.main_left_navigation_menu);
        rightMenu = (TextView) findViewById(R.id.main_right_navigation_menu);
        heatMenuText = (TextView) findViewById(R.id.main_heat_icon_text);
        frameLayout = (FrameLayout) findViewById(R.id.main_frame_layout);
        menuBackground = (ImageView) findViewById(R.id.menuBackground);
        menuBackgroundFrameLayout = (FrameLayout) findViewById(R.id.menuBackgroundFrameLayout);
        view = findViewById(R.id.view);
        transparentView = findViewById(R.id.transparentView);
        mWelcomeUserTV = (TextView) findViewById(R.id.welcome_user_tv);
        pagerLayout = (RelativeLayout) findViewById(R.id.score_card_ll);
        // The indicator buttons and the pager are looked up inside pagerLayout rather than the
        // whole window.
        circlePagerContainer = (LinearLayout) pagerLayout.findViewById(R.id.circlePagerContainer);
        viewPager = (ViewPager) pagerLayout.findViewById(R.id.viewPager);
        btn1 = pagerLayout.findViewById(R.id.btn1);
        btn2 = pagerLayout.findViewById(R.id.btn2);
        btn3 = pagerLayout.findViewById(R.id.btn3);

        leftMenuIcon.setTypeface(TypeFaceHelper.getInstance(this.context).getStyleTypeFace("fonts/CustomFont.ttf"));
        rightMenuIcon.setTypeface(TypeFaceHelper.getInstance(this.context).getStyleTypeFace("fonts/CustomFont.ttf"));
        heatMenuText.setTypeface(TypeFaceHelper.getInstance(this.context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        // The menu arrives asynchronously. Parsing fills leftJSON, rightJSON, navigationMenu,
        // heatArray and tabs, then sets the bottom labels and shortcuts, and finally builds the
        // heat menu.
        ModuleManager.getInstance(this.context).getApiManager().getMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel menuModel, Error error) {
                if (menuModel != null) {
                    try {
                        leftJSON = new JSONObject(menuModel.leftButtonMenu);
                        rightJSON = new JSONObject(menuModel.rightButtonMenu);
                        // An empty heat value becomes "[{}]", so setNavigationView still gets one
                        // entry rather than a parse error.
                        navigationMenu = new JSONArray(TextUtils.isEmpty(menuModel.heatButtonMenu) ? "[{}]" : menuModel.heatButtonMenu);
                        heatArray = new JSONArray(menuModel.homeMenuItems);
                        if (null != heatArray && heatArray.length() > 0) {
                            for (int i = 0; i < heatArray.length(); i++) {
                                addTabs = new HashMap<>();
                                JSONObject object = heatArray.optJSONObject(i);
                                addTabs.put(object.optString("display_name"), AppUtils.getUrlFromMenuJsonObject(object));
                                tabs.add(addTabs);

                                // A deep-link match takes the index and clears deepLink, so later
                                // items can only match through menu_default. selectedScreen ends
                                // as the last index that either rule set.
                                if (!TextUtils.isEmpty(deepLink) && object.optString("display_name") != null && object.optString("display_name").toLowerCase().contains(deepLink.toLowerCase())) {
                                    deepLink = null;
                                    selectedScreen = i;
                                } else if (object.optBoolean("menu_default") == true) {
                                    selectedScreen = i;
                                }
                            }
                        }

                        // optString gives an empty label when display_name is missing.
                        leftMenu.setText(leftJSON.optString("display_name"));
                        rightMenu.setText(rightJSON.optString("display_name"));

                        // Shortcut menu items are added only when the response has shortcut data.
                        if (!TextUtils.isEmpty(menuModel.shortcutMenu)) {
                            AppShortcutMenuUtil.AddShortcutMenu(MIHMainActivity.this, menuModel.shortcutMenu);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Checked outside the try, so if a later parse step throws, a heat menu that
                    // was already parsed is still built.
                    if (navigationMenu != null) {
                        setNavigationView();
                    }
                }
            }
        });

        //region Announce the screen name description.
        AppUtils.setScreenIntro(MIHMainActivity.this.context, MIHMainActivity.this.context.getString(R.string
                .vo_you_r_on, MIHMainActivity.this.context.getString(R.string.vo_home)) + ". ");
        //endregion Announce the screen name description.
        setMenuBackgroundImage(3000);

        // Read last. The radio block in onCreate depends on these values, so it runs only after
        // initialize returns.
        englishRadioStream = ModuleManager.getInstance(this.context).getApiManager().getConfig(ConfigDBModel.Config.EnglishBroadcastURL.getValue());
        spanishRadioStream = ModuleManager.getInstance(this.context).getApiManager().getConfig(ConfigDBModel.Config.SpanishBroadcastURL.getValue());

    }

    public void setMenuBackgroundImage(int delay) {

        // Posts the load after the given delay (3000 ms from initialize) on the current thread's
        // looper. Nothing is loaded when menuBackgroundUrl is null or empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (menuBackgroundUrl != null && menuBackgroundUrl.length() > 0) {
                    view.setVisibility(View.VISIBLE);
                    try {

                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(menuBackground);
                        // The signature is the current time, so each load gets a new cache key and
                        // an earlier cached copy is not matched.
                        Glide.with(MIHMainActivity.this.context).load(menuBackgroundUrl).dontAnimate().signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into((imageViewTarget));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, delay);
    }

    // Sends the active user event at most once per calendar day
    private void triggerEventActiveUserOnePerDay() {
        // A stored value of 0 means no active-user event has been recorded yet.
        long lastActiveTime = SharedPreference.getActiveUserTimePref(context);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        try {
            // The app version is attached to the event. If the package lookup fails, the event is
            // still sent without it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            analyticsParamModel.hashMap.put("Current Version", versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Times are stripped to the day, so two launches on the same day compare equal and only a
        // later day counts.
        Date today = AppUtils.removeTime(calendar.getTime());
        if (lastActiveTime == 0) {
            SharedPreference.setActiveUserTimePref(context, today.getTime());
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ACTIVE_USERS, analyticsParamModel);
        } else if (today.compareTo(AppUtils.removeTime(new Date(lastActiveTime))) > 0) {
            SharedPreference.setActiveUserTimePref(context, today.getTime());
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ACTIVE_USERS, analyticsParamModel);
        }
    }

    @Override
    protected void onStart() {
        // The geofence starts on every onStart, paired with onActivityStop in onStop.
        super.onStart();
        //region Add geo-fencing
        mihGeoFence.onActivityStart();
        //endregion Add geo-fencing

        String deepLink = AppSettings.getBranchIOLinks(this);
        if (deepLink != null && deepLink.trim().length() > 0) { // some value to actually open.
            // A pending link saved in AppSettings is opened once and then cleared to an empty
            // string, so a later onStart does not open it again.
            ModuleManager.getInstance(this.context).getRouterManager().openActivity(this, deepLink, true);
            AppSettings.setBranchIOLinks(MIHMainActivity.this.context, "");
        }
    }

    // Builds the circular navigation menu of the heat button
    private void setNavigationView() {
        //region Set Up Action Button builder of navigation menu.
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(this, R.color.transparent));

        // A single builder is reused. Each build call takes the content view set just before it,
        // giving one button per entry.
        SubActionButton.Builder builder = new SubActionButton.Builder(context);
        builder.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        builder.setBackgroundDrawable(cd);

        //region Set Up Default params for the Main MenuButton
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_navigation_view);
        layout.setBackgroundColor(getResources().getColor(R.color.transparent));

        // animate heat button circular bar
        if (SharedPreference.getAnimateHeatButton(context)) {
            // The ring animation runs only while the animate-heat-button preference is true.
            // Opening the menu sets the preference to false.
            main_heat_navigation_menu_wrapper = (RelativeLayout) findViewById(R.id.rlGradientRing);
            main_heat_navigation_menu_wrapper.setVisibility(View.VISIBLE);
            rlRing = findViewById(R.id.rlRing);
            final ObjectAnimator anim = ObjectAnimator.ofFloat(main_heat_navigation_menu_wrapper, "rotation", 0f, 359f);
            // One full turn from 0 to 359 degrees takes 1500 ms. The first run starts after 1000
            // ms and later runs start 3000 ms after the previous end.
            anim.setDuration(1500);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float animatedValue = (float) animator.getAnimatedValue();
                    // Past 150 degrees the fade plays once per turn. isAnim blocks repeats until
                    // onAnimationEnd resets it.
                    if (animatedValue > 150 && !isAnim) {
                        showFadeAnimation();
                        isAnim = true;
                    }
                }
            });
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    main_heat_navigation_menu_wrapper.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The ring is made invisible between turns, and the loop restarts only if the
                    // preference is still true, so turning it off stops the ring after the current
                    // turn.
                    main_heat_navigation_menu_wrapper.setAlpha(0f);
                    isAnim = false;
                    if (SharedPreference.getAnimateHeatButton(context)) {
                        anim.setStartDelay(3000);
                        anim.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            anim.setStartDelay(1000);
            anim.start();

        }

        // The menu builder is created before the loop so that each visible entry can be added to
        // it.
        centerBottomMenu = new FloatingActionMenu.Builder(context);
        //endregion Set Up Default params for the Main MenuButton
        for (int i = 0; i < navigationMenu.length(); i++) {
            final JSONObject jsonObject = navigationMenu.optJSONObject(i);
            // Entries with "hide" true are skipped entirely. The loop index i still counts them,
            // so the position rules below use the array index.
            if (!jsonObject.optBoolean("hide")) {

                TextView iconTV = new TextView(context);
                TextView nameTV = new TextView(context);
                // Each entry is a vertical layout holding an icon text and a name label.
                defaultLayout = new LinearLayout(context);
                defaultLayout.setBackgroundColor(this.getResources().getColor(R.color.transparent));
                defaultLayout.setLayoutParams(params);
                defaultLayout.setOrientation(LinearLayout.VERTICAL);
                defaultLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                nameTV.setText(jsonObject.optString("display_name").toUpperCase());
                nameTV.setTextSize(12);
                LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The top margin of 15 is in raw pixels, not dp.
                textviewParams.setMargins(0, 15, 0, 0);
                nameTV.setTextColor(getResources().getColor(R.color.heatYellow));
                nameTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                nameTV.setLayoutParams(textviewParams);
                iconTV.setLayoutParams(iconParams);
                iconTV.setText(jsonObject.optString("icon_name"));
                iconTV.setContentDescription(jsonObject.optString("display_name"));
                nameTV.setContentDescription("Button");
                iconTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                iconTV.setTextColor(getResources().getColor(R.color.alabaster));
                iconTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
                defaultLayout.addView(iconTV);
                defaultLayout.addView(nameTV);
                // Only for a five-item array, entries 1 and 3 are moved down by action_menu_shift1
                // and entries 0 and 4 up by action_menu_shift2, which bends the arc of buttons.
                if (navigationMenu.length() == 5) {
                    if (i == 1 || i == 3) {
                        defaultLayout.setY(getResources().getDimensionPixelSize(R.dimen.action_menu_shift1));
                    }
                    if (i == 0 || i == 4) {
                        defaultLayout.setY(-getResources().getDimensionPixelSize(R.dimen.action_menu_shift2));
                    }
                }
                // Entries with toggle_auth are added only when show_after_auth matches the login
                // state, true for logged-in users and false for logged-out users. Entries without
                // it are always added.
                if (jsonObject.has("toggle_auth") && jsonObject.optBoolean("toggle_auth")) {
                    if (jsonObject.optBoolean("show_after_auth") && SharedPreference.isUserLoggedIn(context)) {
                        centerBottomMenu.addSubActionView(builder.setContentView(defaultLayout).build());
                    } else if (!jsonObject.optBoolean("show_after_auth") && !SharedPreference.isUserLoggedIn(context)) {
                        centerBottomMenu.addSubActionView(builder.setContentView(defaultLayout).build());
                    }
                } else {
                    centerBottomMenu.addSubActionView(builder.setContentView(defaultLayout).build());
                }
                //region SubActionButton Click Listener
                defaultLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resumes radio, flags the click so onMenuClosed leaves the video paused,
                        // logs a heat-button event and routes to the entry's URL.
                        ModuleManager.getInstance(MIHMainActivity.this.getApplicationContext()).getRadioManager().resumeRadio(MIHMainActivity.this.getApplicationContext());
                        isMenuClicked = true;

                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                        analyticsParamModel.title = jsonObject.optString("display_name");
                        analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.HEAT_BUTTON.getValue());
                        ModuleManager.getInstance(MIHMainActivity.this.context).getAnalyticsManager()
                                .triggerEvent(EventCode.MENU, analyticsParamModel);

                        ModuleManager.getInstance(MIHMainActivity.this.context).getRouterManager().openActivity(MIHMainActivity.this.context, AppUtils.getUrlFromMenuJsonObject(jsonObject), false);

                        // When the menu is open it is closed 700 ms later through the heat button,
                        // after routing has begun.
                        if (MIHMainActivity.this.isMenuOpen) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MIHMainActivity.navigationMenuImageView.performClick();
                                }
                            }, 700);
                        }
                    }
                });
                //endregion SubActionButton Click Listener

            }
        }

        //region Set Up Radius depend on number of buttons
        HeatMenu heatMenu = new HeatMenu();
        // Sized by the full array length, which counts hidden and auth-filtered entries too. With
        // more than six entries the radius array is null.
        heatMenu = heatMenu.getMenuDimen(navigationMenu.length());
        // The angles and per-button radii from HeatMenu place the sub buttons around
        // navigationMenuImageView, which becomes the button that toggles the menu.
        centerBottomMenu.setStartAngle(heatMenu.startAngle)
                .setEndAngle(heatMenu.endAngle)
                .setArrayRadius(heatMenu.radiusArray).attachTo(navigationMenuImageView)
                .setAnimationHandler(new NavigationAnimationHandler());
        //endregion Set Up Radius depend on number of buttons

        //region Events on menu view(open, close).
        centerBottomMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {

                // Opening the menu pauses the featured video, logs an event, shows either the
                // image background or the transparent overlay, slides the bottom bar away and
                // hides the banner and pager.
                if (mihhFeaturedAdapter != null)
                    mihhFeaturedAdapter.pauseVideo();

                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = AnalyticsConstants.MenuParent.HEAT_BUTTON.toString();
                analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.BOTTOM_MENU.getValue());
                ModuleManager.getInstance(MIHMainActivity.this.context).getAnalyticsManager()
                        .triggerEvent(EventCode.MENU, analyticsParamModel);

                // Fades in the image background when its URL is set, and otherwise shows the
                // transparent overlay.
                if (menuBackgroundUrl != null && menuBackgroundUrl.length() > 0) {
                    menuBackgroundFrameLayout.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(MIHMainActivity.this.context, R.anim.fade_in);
                    anim.setDuration(200);
                    menuBackground.startAnimation(anim);

                } else {
                    transparentView.setVisibility(View.VISIBLE);
                }

                Animation animation = AnimationUtils.loadAnimation(MIHMainActivity.this.context, R.anim.down_below_screen);
                mainBottomnavigation.setVisibility(View.GONE);
                mainBottomnavigation.startAnimation(animation);

                // Set before the views that read it are updated, so the banner and score card stay
                // hidden while the menu is open.
                isMenuOpen = true;
                Animation fadeInAnimation = AnimationUtils.loadAnimation(MIHMainActivity.this.context, R.anim.zoom_in);
                layout.setVisibility(View.VISIBLE);
                layout.startAnimation(fadeInAnimation);
                frameLayout.setVisibility(View.VISIBLE);
                heatMenuText.setText("g");
                heatMenuText.setTextSize(18);
                heatMenuText.setContentDescription("Close button");
                heatMenuText.setTypeface(TypeFaceHelper.getInstance(MIHMainActivity.this.context).getStyleTypeFace("fonts/CustomFont.ttf"));
                navigationMenuImageView.setBackground(MIHMainActivity.this.getResources().getDrawable(R.drawable.selector_circular_heat_greyborder_button));
                mainNavigationView.setVisibility(View.VISIBLE);
                // The ring exists only if the animation was started. Opening the menu stops it and
                // turns the preference off, so it never animates again while that preference stays
                // false.
                if (main_heat_navigation_menu_wrapper != null) {
                    main_heat_navigation_menu_wrapper.setVisibility(View.GONE);
                    main_heat_navigation_menu_wrapper.clearAnimation();

                    if (rlRing != null) {
                        isAnim = true;
                        rlRing.setVisibility(View.GONE);
                        rlRing.clearAnimation();
                    }
                    SharedPreference.setAnimateHeatButton(context, false);
                }
                mWelcomeUserTV.setVisibility(View.GONE);
                pagerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {

                // The featured video resumes only when the menu closed without an item being
                // chosen. After a sub button click, playback is left paused for that close and
                // isMenuClicked is then cleared.
                if (mihhFeaturedAdapter != null && !isMenuClicked) {
                    mihhFeaturedAdapter.playVideo();
                }
                isMenuClicked = false;

                // Cleared first so that showWelcomeBannerToUser below can show the banner again.
                isMenuOpen = false;
                frameLayout.setVisibility(View.GONE);

                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = AnalyticsConstants.MenuParent.HEAT_BUTTON.toString();
                analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.BOTTOM_MENU.getValue());
                ModuleManager.getInstance(MIHMainActivity.this.context).getAnalyticsManager()
                        .triggerEvent(EventCode.MENU, analyticsParamModel);

                // Closing the menu always locks the screen to portrait.
                MIHMainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                // The pager returns only when the scoreboard is not hidden.
                showWelcomeBannerToUser();
                if (!hideScoreboard)
                    pagerLayout.setVisibility(View.VISIBLE);

                // The background frame fades out when an image was used. The frame and the
                // transparent overlay are hidden in either case.
                if (menuBackgroundUrl != null && menuBackgroundUrl.length() > 0) {
                    menuBackgroundFrameLayout.setVisibility(View.GONE);
                    Animation anim = AnimationUtils.loadAnimation(MIHMainActivity.this.context, R.anim.fade_out);
                    anim.setDuration(200);
                    menuBackgroundFrameLayout.startAnimation(anim);
                }
                menuBackgroundFrameLayout.setVisibility(View.GONE);
                transparentView.setVisibility(View.GONE);

                Animation animation = AnimationUtils.loadAnimation(MIHMainActivity.this.context, R.anim.up_from_down);
                mainBottomnavigation.setVisibility(View.VISIBLE);
                mainBottomnavigation.startAnimation(animation);
                heatMenuText.setText("MENU");
                AppUtils.setContentDescription(heatMenuText, "menu button");
                heatMenuText.setTextSize(13);
                heatMenuText.setTypeface(TypeFaceHelper.getInstance(MIHMainActivity.this.context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                navigationMenuImageView.setBackground(MIHMainActivity.this.getResources().getDrawable(R.drawable.selector_circular_heat_yellowborder_button));
                mainNavigationView.setVisibility(View.INVISIBLE);

                // The menu container is hidden only when the zoom-out ends, so the animation stays
                // visible while it plays.
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(MIHMainActivity.this.context, R.anim.zoom_out);
                fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                fadeOutAnimation.setFillAfter(false);
                layout.startAnimation(fadeOutAnimation);
            }
        });
        //endregion Events on menu view (open, close).

        centerBottomMenu.build();
        //endregion Set Up Action Button builder of navigation menu.
    }

    @Override
    public void onReceiveGameDetails(String streamKeys, String id, List<DFEGameDetailModel> gameDetailModel) {

        // Live pushes may arrive on another thread, so the work runs on the UI thread. Only the
        // first detail model is used, and the score pager is asked to refresh.
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (gameDetailModel != null && gameDetailModel.size() > 0) {
                        GameDetailsModel detailModel = new GameDetailsModel(gameDetailModel.get(0));
                        //Refresh the score card pager
                        if (mihGamePagerAdapter != null) {
                            mihGamePagerAdapter.notifyDataSetChangedAdapter();
                        }
                        // Status code 3 ends the live subscription, unless the widget service is
                        // still running.
                        if (detailModel.status_code == 3) {
                            //Game complete , stop the listeners
                            unSubscribe();
                        }

                        // The radio end logic runs only for a finished game with a stored match
                        // finish time, no radio timer already on, and the radio switched on.
                        if (detailModel.status_code == 3 && !TextUtils.isEmpty(AppSettings.getMatchFinishTime(MIHMainActivity.this.context)) && !AppSettings.getRadioTimerOn(MIHMainActivity.this.context)) {
                            if (AppSettings.getRadioOn(MIHMainActivity.this.context)) {
                                TimeZone tz = TimeZone.getTimeZone("UTC");
                                Calendar utcCalendar = Calendar.getInstance();
                                SimpleDateFormat utcTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                utcTimeFormat.setTimeZone(tz);
                                // The current time is formatted in UTC and parsed again with
                                // AppUtils.parse, so it compares on the same basis as the stored
                                // finish time.
                                Date c_Date = AppUtils.parse(utcTimeFormat.format(utcCalendar.getTime()));

                                if (c_Date.after(AppUtils.parse(AppSettings.getMatchFinishTime(MIHMainActivity.this.context)))) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(c_Date);
                                    int cHr = calendar.get(Calendar.HOUR_OF_DAY);
                                    int cMin = calendar.get(Calendar.MINUTE);

                                    Calendar matchFinishCTime = Calendar.getInstance();
                                    matchFinishCTime.setTime(AppUtils.parse(AppSettings.getMatchFinishTime(MIHMainActivity.this.context)));
                                    int hr = matchFinishCTime.get(Calendar.HOUR_OF_DAY);
                                    int min = matchFinishCTime.get(Calendar.MINUTE);

                                    // Only when the current time is past the finish time: in the
                                    // same hour and minute, the radio hides after a 60000 ms
                                    // timer. In the same hour with an earlier minute, a timer
                                    // based on the minute gap is used. Any other case hides the
                                    // radio at once.
                                    if (cHr == hr) {
                                        if (cMin == min) {
                                            if (AppSettings.getRadioOn(MIHMainActivity.this.context))
                                                AppUtils.runTimer(MIHMainActivity.this.context, 60000L, new ITimerCallback() {
                                                    @Override
                                                    public void onFinish() {
                                                        hideRadio();
                                                    }

                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                    }
                                                });
                                        } else {
                                            if (cMin < min) {
                                                if (AppSettings.getRadioOn(MIHMainActivity.this.context)) {
                                                    long diff = matchFinishCTime.getTime().getTime() - c_Date.getTime();

                                                    // This is the minutes field of the gap, not its
                                                    // total length. A 45-minute gap gives 45, and a
                                                    // 90-minute gap gives 5400000 / 60000 = 90, then 90
                                                    // % 60 = 30.
                                                    long diffMinutes = diff / (60 * 1000) % 60;
                                                    if (diffMinutes < 60) {
                                                        AppUtils.runTimer(MIHMainActivity.this.context, diffMinutes, new ITimerCallback() {
                                                            @Override
                                                            public void onFinish() {
                                                                hideRadio();
                                                            }

                                                            @Override
                                                            public void onTick(long millisUntilFinished) {
                                                            }
                                                        });
                                                    } else
                                                        hideRadio();
                                                }
                                            } else
                                                hideRadio();
                                        }
                                    } else
                                        hideRadio();
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the arc geometry for the heat menu: start and end angles in degrees and one radius per
     * button.
     */
    private class HeatMenu {

        int startAngle;
        int endAngle;
        int[] radiusArray;

        /**
         * The radii derive from action_menu_radius3. For rad = 200 px: rad_free_13 = (int)(200 +
         * 12) = 212, rad_free_13_wide = (int)(212 + 31.8) = 243 and rad_free_12 = (int)(200 - 6) =
         * 194. Five items then get {243, 212, 200, 212, 243} from -180 to 0 degrees.
         */
        private HeatMenu getMenuDimen(int menuSize) {
            radiusArray = new int[menuSize];
            int rad = MIHMainActivity.this.getResources().getDimensionPixelSize(R.dimen.action_menu_radius3);
            int rad_free_13 = (int) (rad + rad * 0.06);
            int rad_free_13_wide = (int) (rad_free_13 + rad_free_13 * 0.15);
            int rad_free_12 = (int) (rad - rad * 0.03);
            switch (menuSize) {
                case 1:
                    startAngle = -90;
                    endAngle = -70;
                    radiusArray = new int[]{rad};
                    break;
                case 2:
                    startAngle = -140;
                    endAngle = -40;
                    radiusArray = new int[]{rad_free_13, rad_free_13};
                    break;
                case 3:
                    startAngle = -150;
                    endAngle = -30;
                    radiusArray = new int[]{rad_free_13, rad, rad_free_13};
                    break;
                case 4:
                    startAngle = -170;
                    endAngle = -10;
                    radiusArray = new int[]{rad_free_13_wide, rad_free_12, rad_free_12, rad_free_13_wide};
                    break;
                case 5:
                    startAngle = -180;
                    endAngle = 0;
                    radiusArray = new int[]{rad_free_13_wide, rad_free_13, rad, rad_free_13, rad_free_13_wide};
                    break;
                case 6:
                    startAngle = -180;
                    endAngle = 0;
                    radiusArray = new int[]{rad_free_13_wide, rad_free_13, rad_free_12, rad_free_12, rad_free_13, rad_free_13_wide};
                    break;
                // Zero or more than six items keep a flat -180 to 0 arc, but radiusArray is null.
                default:
                    startAngle = -180;
                    endAngle = 0;
                    radiusArray = null;
                    break;
            }
            return this;
        }
    }

    /**
     * Plays a fade in and then a fade out on the ring overlay, and hides it when the fade out
     * ends. It runs only while the animate preference is true.
     */
    private void showFadeAnimation() {
        if (SharedPreference.getAnimateHeatButton(context)) {
            rlRing.setVisibility(View.VISIBLE);
            Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in_heat_button);
            Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_heat_button);
            AnimationSet fadeInOut = new AnimationSet(false);
            fadeInOut.addAnimation(fadeIn);
            // The fade out is offset by the fade in's duration, so the two animations in the set
            // run one after the other instead of together.
            fadeOut.setStartOffset(fadeIn.getDuration());
            fadeInOut.addAnimation(fadeOut);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlRing.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            fadeInOut.setFillAfter(true);
            rlRing.startAnimation(fadeInOut);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart, and resets the loaded flag that onCreate set.
        mihGeoFence.onActivityStop();
        AppSettings.setMIHMainActivityLoaded(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen visible so that unSubscribe may refresh standings.
        isScreenOpen = true;
        try {
            playPauseRadio();
            showWelcomeBannerToUser();
            // Registers this activity again as the singleton orientation listener and enables it.
            if (MIHMainActivity.this.context != null) {
                ((MIHMainActivity) (MIHMainActivity.this.context)).orientationManager = OrientationManager.getInstance(MIHMainActivity.this.context);
                ((MIHMainActivity) (MIHMainActivity.this.context)).orientationManager.setOrientationChangedListener((MIHMainActivity) MIHMainActivity.this.context);
                ((MIHMainActivity) (MIHMainActivity.this.context)).orientationManager.enable();
            }

            //region refresh the featured data.
            if (mihhFeaturedAdapter != null) {
                mihhFeaturedAdapter.onResume();
            }
            //endregion refresh the featured data.
            if (isMenuOpen) {
                // A menu still open on return is closed by toggling the heat button.
                navigationMenuImageView.performClick();
            }
        } catch (Exception e) {
        }

        // Records the return from pause through AppUtils.
        new AppUtils().isFromPauseResume(MIHMainActivity.this, false);

        // Reloads season-ticket tags, and through its callback also reloads user data, offers and
        // the banner, on every resume.
        addTagsForSeasonTicketMember();
        // Config can hide the radio between visits, so hideRadio is applied again here.
        if (ModuleManager.getInstance(this.context).getApiManager().getHideRadio()) {
            hideRadio();
        }
    }

    private void fetchOffersForUser() {
        // Only the first offer model is read. When it has offers it becomes
        // MIHFeaturedAdapter.userOfferModel, otherwise that field becomes null. The adapter is
        // told to rebind in both cases.
        ModuleManager.getInstance(context).getApiManager().fetchOffersList(new IOffersListCallBack() {
            @Override
            public void onComplete(List<OfferModel> model, Error error) {
                try {
                    if (model != null && !model.isEmpty()) {
                        OfferModel offerModel = model.get(0);
                        //check if the offer model is not equal to null then set the offer model
                        if (offerModel != null && offerModel.offers != null && !offerModel.offers.isEmpty()) {
                            MIHFeaturedAdapter.userOfferModel = offerModel;
                        } else {//there is no offers for user , then set the offer model as null
                            MIHFeaturedAdapter.userOfferModel = null;
                        }

                        if (mihhFeaturedAdapter != null) {
                            //give a callback to featured fragment to bind the offers
                            mihhFeaturedAdapter.addOffersData();
                        }
                    } else {//set the offer model as null
                        MIHFeaturedAdapter.userOfferModel = null;
                        if (mihhFeaturedAdapter != null) {
                            //give a callback to featured fragment to bind the offers
                            mihhFeaturedAdapter.addOffersData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the first model whose members field matches the user type's value, ignoring case,
     * and otherwise the first model. An empty list throws, so callers must pass at least one
     * model.
     */
    private OfferModel getOfferModelBasedOnUser(List<OfferModel> models) {
        OfferModel.UserType userType = getUserType();
        for (int x = 0; x < models.size(); x++) {
            OfferModel model = models.get(x);
            if (userType.getValue().equalsIgnoreCase(model.members)) {
                return model;
            }
        }
        return models.get(0);
    }

    /**
     * Season-ticket users get a type from their plan name when a user model is stored, and
     * STM_USERS when none is stored. Everyone else is Non_STM.
     */
    private OfferModel.UserType getUserType() {
        OfferModel.UserType userType;
        if (AppSettings.getSTMUser(context)) {
            //get the fortress user model from app settings
            FortressUserModel fortressUserModel = AppSettings.getUserInfoResponse(context);
            //check if the fortress user model is not equal to nulll then get user type
            if (fortressUserModel != null) {
                userType = OfferModel.UserType.getUserTypeFromValue(
                        fortressUserModel.theme.planName);
            } else {
                userType = OfferModel.UserType.STM_USERS;
            }
        } else {
            userType = OfferModel.UserType.Non_STM;
        }
        return userType;
    }

    private void fetchMemberCard() {
        // Only the first card is used. Each non-empty text field is saved to AppSettings and the
        // featured list is redrawn. A null list throws inside the try and is printed.
        ModuleManager.getInstance(MIHMainActivity.this.context).getApiManager().fetchMemberCard(new IMemberCardCallback() {
            @Override
            public void onComplete(List<MemberCardDBModel> models, Error error) {
                try {
                    if (models.size() > 0) {
                        MemberCardDBModel model = models.get(0);
                        if (!TextUtils.isEmpty(model.buttonAfterTc)) {
                            AppSettings.setTermsAndConditionButton(MIHMainActivity.this.context, model.buttonAfterTc);
                        }
                        if (!TextUtils.isEmpty(model.creditUnits)) {
                            AppSettings.setPointsButton(MIHMainActivity.this.context, model.creditUnits);
                        }
                        if (!TextUtils.isEmpty(model.arenaBucksUnitsText)) {
                            AppSettings.setArenaBucksButton(MIHMainActivity.this.context, model.arenaBucksUnitsText);
                        }
                        if (mihhFeaturedAdapter != null) {
                            mihhFeaturedAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Cleared before the rest of onPause, so that a game ending while the screen is paused
        // does not refresh standings.
        isScreenOpen = false;
        try {
            // The adapter is paused before super.onPause. Its exceptions are ignored so the pause
            // itself still completes.
            if (mihhFeaturedAdapter != null) {
                mihhFeaturedAdapter.onPause();
            }
        } catch (Exception e) {
        }
        try {
            super.onPause();
            new AppUtils().isFromPauseResume(MIHMainActivity.this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Show alert message for application force / App upgrade
     * @param configModel contains force and upgrade versions
     */
    private boolean isShowAppUpgradeAlert(ConfigModel configModel) {
        // Returns true only when an alert was shown. A missing app version, or a blank or literal
        // "null" latest version, means no alert.
        if (configModel != null) {
            String app_version = null;

            try {
                app_version = context
                        .getPackageManager()
                        .getPackageInfo(MIHMainActivity.this.context.getPackageName(),
                                0).versionName;
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }

            if (app_version != null
                    && configModel.latest_android_version != null
                    && configModel.latest_android_version.trim().length() > 0
                    && !configModel.latest_android_version.equalsIgnoreCase("null")) {

                // An app already on the latest version returns false at once, without checking the
                // forced-update version.
                if (AppUtils.compareVersionNames(app_version, configModel.latest_android_version) == 0)
                    return false;

                //check for force update scenario
                if (configModel.force_update_android_version != null && configModel.force_update_android_version.trim().length() > 0 && !configModel.force_update_android_version.equalsIgnoreCase("null")) {
                    // A negative comparison against the forced-update version shows a
                    // non-cancelable alert with no decline button, and its accept button closes
                    // the app.
                    if (AppUtils.compareVersionNames(app_version, configModel.force_update_android_version) < 0) {
                        showAppUpgradeAlert(configModel.force_update_title, configModel.force_update_message, configModel.force_update_accept_button, "", configModel.force_update_upgrade_link, true);
                        return true;
                    }
                }
                //check for the optional update scenario, at most once a day
                String currentDate = AppUtils.getDateInUTCTime();
                // The date is saved before the alert is shown, so the optional prompt appears at
                // most once per UTC date even if it is dismissed.
                if (AppUtils.compareVersionNames(app_version, configModel.latest_android_version) < 0 && !currentDate.equalsIgnoreCase(AppSettings.getLastAppUpdateAlertTime(context))) {
                    //update the last app update date
                    AppSettings.setLastAppUpdateAlertTime(context, currentDate);

                    showAppUpgradeAlert(configModel.latest_app_version_title, configModel.latest_app_version_message, configModel.latest_app_version_accept_button, configModel.latest_app_version_decline_button, configModel.latest_app_version_upgrade_link, false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles the broadcast action registered in initialize. It reads the update result and, when
     * config is attached, checks whether an upgrade alert is needed.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing onFailure extra counts as a failure.
            boolean isFailed = intent.getBooleanExtra("onFailure", true);
            if (!isFailed) {
                ArrayList<String> classes = intent.getStringArrayListExtra("classList");
                if (classes != null && classes.size() > 0) {
                    classes.contains("game_schedule");
                }
            }
            ConfigModel configModel = intent.getParcelableExtra("config");
            if (configModel != null) {
                isShowAppUpgradeAlert(configModel);
            }
        }
    };

    /***
     * To show application update scenario alert to the user
     * @param title Title messages of alert
     * @param message Message to be displayed
     * @param positive_text Positive button text
     * @param negative_text Negative alert text , if it is null or empty then do not show
     * @param upgrade_link Link to be opened when clicked on upgrade button
     * @param isForceUpdate Flag for force update scenario
     */
    private void showAppUpgradeAlert(String title, String message, String positive_text, String negative_text, final String upgrade_link, final boolean isForceUpdate) {
        if (context != null) {
            try {
                // The dialog is built from this activity instance with the BaseTheme_Dialog style.
                // Any exception while building or showing it is ignored.
                AlertDialog.Builder builder = new AlertDialog.Builder(MIHMainActivity.this, R.style.BaseTheme_Dialog);
                builder.setMessage(message);
                builder.setTitle(title);
                // Back press or outside taps cannot dismiss it, so only its buttons close it.
                builder.setCancelable(false);
                builder.setPositiveButton(positive_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // A non-blank upgrade link is opened directly. Otherwise the
                                // market URI for this package is tried, and if no app handles it,
                                // the web store page is opened.
                                if (upgrade_link != null
                                        && upgrade_link.trim().length() > 0) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade_link)));
                                    } catch (ActivityNotFoundException ae) {
                                    }
                                } else {
                                    final String appPackageName = getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException ae) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                                if (!isForceUpdate)
                                    dialog.dismiss();
                                else {
                                    dialog.dismiss();
                                    // For a forced update, finishAffinity closes this activity and
                                    // those below it in the task after the store has been opened.
                                    finishAffinity();
                                }
                            }
                        });
                // The decline button appears only for non-blank text. The forced path passes "",
                // so it never has one.
                if (negative_text != null && negative_text.trim().length() > 0) {
                    builder.setNegativeButton(negative_text,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                }
                builder.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {

        try {

            //region Remove the pending active user event
            if (mHandler != null) {
                // Removes a pending daily check so it cannot run after destruction.
                mHandler.removeCallbacks(mRunnable);
            }
            //endregion Remove the pending active user event
            if (receiver != null) {
                unregisterReceiver(receiver);
                // Set to null after unregistering, so a repeated onDestroy does not unregister
                // twice.
                receiver = null;
            }
            // Releases live topics unless the widget service is running.
            unSubscribe();
            //Stopped animation
            if (main_heat_navigation_menu_wrapper != null) {
                main_heat_navigation_menu_wrapper.clearAnimation();
            }

            if (rlRing != null) {
                rlRing.clearAnimation();
            }

        } catch (Exception e) {
            // If cleanup throws, super.onDestroy still runs, but the adapter's onDestroy below is
            // skipped.
            e.printStackTrace();
            super.onDestroy();
            return;
        }
        try {
            if (mihhFeaturedAdapter != null) {
                mihhFeaturedAdapter.onDestroy();
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    private void subScribePubNub() {
        try {
            // Registers this activity as the realtime handler before the topics are fetched.
            DFEManager.getInst().getRealtimeManager().initialize(MIHMainActivity.this);

            ModuleManager.getInstance(MIHMainActivity.this.context).getApiManager().getTopics(new IDFECallback() {
                @Override
                public void onComplete(List<?> models, ErrorModel error) {

                    if (models != null && models.size() > 0) {
                        // The topics are kept so unSubscribe can pass their names later. Then the
                        // key and channels are set and the live-game stream is subscribed with
                        // this activity as callback.
                        dfeTopics = (List<DFETopic>) models;
                        DFEManager.getInst().getRealtimeManager().setKeyAndChannels(pubnubSubscribeKey, dfeTopics);
                        DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, TAG, MIHMainActivity.this);
                    }
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // unsubscribe the live topics and refresh the standings
    private void unSubscribe() {

        try {
            //if its widget running, leave it
            if (!isServiceRunning(MIHScoreCardWidgetService.class)) {
                // Unsubscribes only when topics exist, and refreshes standings only while the
                // screen is between onResume and onPause.
                if (dfeTopics != null && dfeTopics.size() > 0) {
                    // Builds the name array from dfeTopics in the same order.
                    String[] topicNames = new String[dfeTopics.size()];
                    for (int i = 0; i < dfeTopics.size(); i++) {
                        topicNames[i] = dfeTopics.get(i).getName();
                    }
                    DFEManager.getInst().getRealtimeManager().unsubscribe(pubnubSubscribeKey, topicNames);
                    if (isScreenOpen)
                        fetchStandingData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Compares class names of running services with the given class. Integer.MAX_VALUE asks
        // for the whole list.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void fetchStandingData() {
        ModuleManager.getInstance(context).getApiManager().fetchAllStandingDetails(AppSettings.getConfigYear(context), AppSettings.getConfigLeagueId(context), RequestType.NetworkElseDatabase, new ITeamStandingCallback() {
            @Override
            public void onData(List<DFETeamStandingModel> standingDetailsModel) {

                // Only a non-empty result replaces the static standingData and redraws the
                // featured list.
                if (standingDetailsModel != null && !standingDetailsModel.isEmpty()) {
                    standingData = standingDetailsModel;
                    if (mihhFeaturedAdapter != null) {
                        mihhFeaturedAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onComplete(List<String> list, ArrayList<List<DFETeamStandingModel>> associationStandingList, List<String> divisionList, ArrayList<List<DFETeamStandingModel>> divisionStandingList) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent appIntent) {
        // Same keyword and routing rules as onReceivedIntent. Because the menu may already be
        // loaded here, a keyword link also recomputes selectedScreen from heatArray with the same
        // match-or-default rules.
        super.onNewIntent(appIntent);
        try {
            if (appIntent.hasExtra("push_type")) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("title", appIntent.getStringExtra("push_title"));
                params.put("body", appIntent.getStringExtra("push_body"));
                params.put("type", appIntent.getStringExtra("push_type"));
                params.put("track", appIntent.getStringExtra("push_track_me"));

            }
        } catch (Exception e) {
        }
        if (appIntent.hasExtra("pushDeepUrl")) {
            String deeplinkUrl = appIntent.getStringExtra("pushDeepUrl");
            if (deeplinkUrl != null && deeplinkUrl.trim().length() > 0 && deeplinkUrl.contains("featured")) {
                deepLink = "featured";
            } else if (deeplinkUrl != null && deeplinkUrl.trim().length() > 0 && deeplinkUrl.contains("latest")) {
                deepLink = "latest";
            } else {
                if (deeplinkUrl != null) {
                    ModuleManager.getInstance(MIHMainActivity.this.context).getRouterManager().openActivity(MIHMainActivity.this.context, deeplinkUrl, true);
                }
            }
            if (deeplinkUrl != null && deeplinkUrl.trim().length() > 0 && (deeplinkUrl.contains("featured") || deeplinkUrl.contains("latest"))) {
                if (null != heatArray && heatArray.length() > 0) {
                    for (int i = 0; i < heatArray.length(); i++) {
                        JSONObject object = heatArray.optJSONObject(i);
                        // Unlike the first menu parse, null items are skipped here.
                        if (!TextUtils.isEmpty(deepLink) && object != null && object.optString("display_name") != null && object.optString("display_name").toLowerCase().contains(deepLink.toLowerCase())) {
                            deepLink = null;
                            selectedScreen = i;
                        } else if (object != null && object.optBoolean("menu_default") == true) {
                            selectedScreen = i;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    /**
     * Starts the English stream through the radio manager. On prepare the URL is saved as the
     * working English URL only when the chosen language is English.
     */
    public void playRadio(String url) {
        try {
            ModuleManager.getInstance(MIHMainActivity.this.context).getRadioManager().playRadio(MIHMainActivity.this.context, url, new RadioCallback() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    AppSettings.setRadioStatus(MIHMainActivity.this.context, "complete");
                }

                @Override
                public void onCatch(MediaPlayer mediaPlayer) {
                }

                @Override
                public boolean onError(MediaPlayer mp, int errorcode, int extracode) {
                    return false;
                }

                @Override
                public void onPrepared(MediaPlayer mproc) {
                    AppSettings.setRadioStatus(MIHMainActivity.this.context, "prepare");
                    // The language check lower-cases and then compares ignoring case, so any
                    // casing of "english" matches.
                    if (AppSettings.getRadioLang(MIHMainActivity.this.context).toLowerCase().equalsIgnoreCase("english")) {

                        AppSettings.setRadioWorkingURL(MIHMainActivity.this.context, url);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSpanishRadio(String url) {
        try {
            ModuleManager.getInstance(MIHMainActivity.this.context).getRadioManager().playSpanishRadio(MIHMainActivity.this.context, url, new RadioCallback() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    AppSettings.setRadioSpanishStatus(MIHMainActivity.this.context, "complete");
                }

                @Override
                public void onCatch(MediaPlayer mediaPlayer) {
                }

                @Override
                public boolean onError(MediaPlayer mediaPlayer, int errorcode, int extracode) {
                    return false;
                }

                @Override
                public void onPrepared(MediaPlayer mproc) {
                    AppSettings.setRadioSpanishStatus(MIHMainActivity.this.context, "prepare");
                    // Saves the Spanish working URL only when the chosen language is not English.
                    if (!AppSettings.getRadioLang(MIHMainActivity.this.context).toLowerCase().equalsIgnoreCase("english")) {
                        AppSettings.setRadioWorkingSpanishURL(MIHMainActivity.this.context, url);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Resolves a stream address into playable URLs in the background and hands them to iUrlFetch
     * on the main thread. An empty url returns without any callback.
     */
    public void getURLList(String url, final IUrlFetch iUrlFetch) {
        if (!TextUtils.isEmpty(url)) {
            final ArrayList<String> allURls = new ArrayList<>();
            // A .pls playlist is downloaded and every http line is probed in turn. The first one
            // that answers HTTP 200 becomes the only result and is saved as the working URL for
            // the language of that stream.
            if (url.toLowerCase().contains(".pls")) { // Playlist String contains
                try {
                    // Runs on a new pool from getThreadPoolExecutor. onPostExecute calls the
                    // callback on the main thread with the list, which may be empty.
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... params) {
                            LinkedList<String> strUrl = getStreamingUrl(params[0]);
                            if (strUrl != null && strUrl.size() > 0) {
                                for (int i = 0; i < strUrl.size(); i++) {
                                    if (isurlvalid(strUrl.get(i))) {
                                        allURls.add(strUrl.get(i));
                                        // The language is decided by comparing the playlist URL
                                        // with englishRadioStream. Any other URL saves the Spanish
                                        // working URL.
                                        if (params[0].equals(englishRadioStream)) {
                                            AppSettings.setRadioWorkingURL(MIHMainActivity.this.context, strUrl.get(i));
                                            break;
                                        } else {
                                            AppSettings.setRadioWorkingSpanishURL(MIHMainActivity.this.context, strUrl.get(i));
                                            break;
                                        }
                                    }

                                }

                            }
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> allURls) {
                            super.onPostExecute(allURls);
                            iUrlFetch.onComplete(allURls);
                        }
                    }.executeOnExecutor(MIHMainActivity.this.getThreadPoolExecutor(), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (url.toLowerCase().contains(".m3u")) {
                try {
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... params) {
                            try {

                                // For .m3u, each non-blank line that does not start with "#" is
                                // kept as it stands. Any network or read error returns the lines
                                // collected so far.
                                URL playlistUrl = new URL(params[0]);
                                try (BufferedReader in = new BufferedReader(new InputStreamReader(playlistUrl.openStream()))) {
                                    String inputLine;
                                    while ((inputLine = in.readLine()) != null)
                                        if (!inputLine.trim().isEmpty() && !inputLine.trim().startsWith("#"))
                                            allURls.add(inputLine);
                                }
                            } catch (Exception i) {
                                i.printStackTrace();
                            }
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> allURls) {
                            super.onPostExecute(allURls);

                            iUrlFetch.onComplete(allURls);
                        }
                    }.executeOnExecutor(MIHMainActivity.this.getThreadPoolExecutor(), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Other URLs are used directly: the list holds only the given URL, and this
                    // branch uses AppUtils's executor.
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... params) {
                            allURls.add(params[0]);
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> allURls) {
                            super.onPostExecute(allURls);
                            iUrlFetch.onComplete(allURls);
                        }
                    }.executeOnExecutor(AppUtils.getThreadPoolExecutor(),url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each call builds a new pool with 60 core threads, up to 80 threads in total and a queue of
     * 80 tasks. Idle threads, core ones included, end after 10 seconds.
     */
    private Executor getThreadPoolExecutor() {
        BlockingQueue<Runnable> poolWorkQueue =
                new LinkedBlockingQueue<Runnable>(80);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(60, 80, 10, TimeUnit.SECONDS, poolWorkQueue);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    /**
     * Downloads the playlist and keeps each line for which parseLine returns a non-empty value.
     * Returns null if opening fails before the list exists, and a partial list if reading fails
     * midway.
     */
    public LinkedList<String> getStreamingUrl(String u) {
        LinkedList<String> urllist = null;
        try {
            URL url = new URL(u);
            URLConnection urlConn = url.openConnection();
            BufferedReader input = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
            urllist = new LinkedList<String>();
            String line = null;
            try {
                while ((line = input.readLine()) != null) {
                    line = parseLine(line);
                    if (line != null && !line.equals(""))
                        urllist.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The reader is closed only when reading finishes or after an IOException, because any
            // other failure jumps to the outer catch.
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urllist;
    }

    public String parseLine(String input) {
        String str = null;
        String st = "";
        if (input == null) {
            return str;
        }
        input = input.trim();

        if (input.indexOf("http") >= 0) {
            st = input.substring(input.indexOf("http"));
            return st;
        }
        return st;

    }

    /**
     * A URL counts as valid only if the connection succeeds within the 30 s connect timeout and
     * the response code is exactly 200. Malformed URLs and other exceptions give false.
     */
    public boolean isurlvalid(String urlstring) {
        URL url = null;
        boolean valid = false;
        try {
            url = new URL(urlstring);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", "Android Application:1.0");
            connection.setRequestProperty("Connection", "close");
            connection.setConnectTimeout(1000 * 30);
            connection.connect();
            if ((connection).getResponseCode() == 200) {
                valid = true;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    private void hideRadio() {

        // Marks the radio off first. Each player is reset only if it exists and is playing, and
        // then its status is set to "reset".
        AppSettings.setRadioOn(MIHMainActivity.this.context, false);
        if (ModuleManager.getInstance(MIHMainActivity.this.context).getRadioManager().getEnglishPlayer() != null) {
            if (ModuleManager.getInstance(MIHMainActivity.this.context).getRadioManager().getEnglishPlayer().isPlaying()) {
                ModuleManager.getInstance(MIHMainActivity.this.context).getRadioManager().getEnglishPlayer().reset();
                AppSettings.setRadioStatus(MIHMainActivity.this.context, "reset");
            }
        }

        if (ModuleManager.getInstance(MIHMainActivity.this.context).getRadioManager().getSpanishPlayer() != null
                ) {
            if (ModuleManager.getInstance(MIHMainActivity.this.context).getRadioManager().getSpanishPlayer().isPlaying()) {
                ModuleManager.getInstance(MIHMainActivity.this.context).getRadioManager().getSpanishPlayer().reset();
                AppSettings.setRadioSpanishStatus(MIHMainActivity.this.context, "reset");
            }
        }
    }


    /**
     * With no stored events the service is not started.
     */
    public void startTimerService() {
        ArrayList<TicketMasterDBModel> events = (ArrayList<TicketMasterDBModel>) ModuleManager.getInstance(MIHMainActivity.this.context).getApiManager().getTicketMasterEvents();
        if (events != null && events.size() > 0) {
            //start the service
            Intent service = new Intent(this, TicketMasterCountDownService.class);
            // A fresh start is requested only when neither countdown flag is set. If either flag
            // is set, the service is asked to restart instead.
            if (!AppSettings.getTicketMasterSubscribeNextGameTimerStart(MIHMainActivity.this.context) && !AppSettings.getTicketMasterNextGameTimerStart(MIHMainActivity.this.context)) {
                service.putExtra("start", true);
                service.putExtra("restart", false);
            } else {
                service.putExtra("start", false);
                service.putExtra("restart", true);
            }
            startService(service);
        }
    }

    /**
     * Deletes the files directly inside the hidden gallery folder but keeps the folder itself. A
     * missing folder or any error is ignored.
     */
    private void deleteHiddenFolder() {
        try {
            File f = new File(AppConstants.gallery_hidden_path);
            if (f.isDirectory()) {
                String[] files = f.list();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        (new File(f, files[i])).delete();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The featured fragment delivers its adapter here. Until then every adapter use in this class
     * is skipped by its null check.
     */
    @Override
    public void sendAdapter(MIHFeaturedAdapter adapter) {
        this.mihhFeaturedAdapter = adapter;
    }

    @Override
    public void onAttachAndDetach(HashMap<Integer, MIHFeaturedAdapter.VHItem> rawMap, int currentDetachPosition) {

    }

    @Override
    public void onReceiveGameLeaders(String streamKeys, String id, List<DFEGameLeaderModel> gameLeaderModel) {

    }

    @Override
    public void onReceivePlayByPlay(String streamKeys, String id, List<DFEPlayByPlayModel> playByPlayModel) {

    }

    @Override
    public void onReceiveGamePlayerLog(String streamKeys, String id, List<DFEGamePlayerLogModel> gamePlayerLogModel) {

    }

    /**
     * Starts a sponsor fetch on a new thread. The callback does nothing with the result.
     */
    private void fetchSponsors() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ModuleManager.getInstance(context).getApiManager().fetchSponsors(new ISponsorCallback() {
                        @Override
                        public void onComplete(SponsorDBModel model, Object error) {

                        }
                    });
                }
            }).start();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //View Media  : Fullscreen Video
    //In case video is playing in fullscreen mode. then   on backpressed check for fullscreen mode. call video onbackpressed .
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. A fullscreen featured video handles it, and otherwise
        // the normal back press runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mihhFeaturedAdapter != null && mihhFeaturedAdapter.isFullscreen()) {
                mihhFeaturedAdapter.onBackPressed();
            } else {
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Passes the new orientation to the featured adapter, because the activity handles this
        // configuration change itself.
        if (mihhFeaturedAdapter != null) {
            mihhFeaturedAdapter.onScreenRotation(newConfig.orientation);
        }
    }

    /**
     * Called on resume. The radio manager's pauseRadioOnVideoPlay decides the radio state, and
     * errors are only printed.
     */
    private void playPauseRadio() {
        try {
            ModuleManager.getInstance(getApplicationContext()).getRadioManager().pauseRadioOnVideoPlay(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument is the countdown length and the second the tick interval.
     * subscribeRealtimeBasedOnScenarios passes the time until the game and 1000 ms.
     */
    private void startTimer(long timerInterval, long totalTime) {
        if (countDownTimer != null)
            countDownTimer.cancel();

        countDownTimer = new CountDownTimer(timerInterval, totalTime) {
            public void onTick(long millisUntilFinished) {
                // With under 61 s left the timer is cancelled and onFinish runs at once, so the
                // subscription starts about a minute before the game rather than at its start.
                if (millisUntilFinished < 61 * 1000) { //start pubnub 1 minute early
                    cancelTimer();
                }

            }

            public void onFinish() {
                subScribePubNub();
            }

        }.start();
    }

    /**
     * Cancel stops further ticks and also the timer's own onFinish, so calling onFinish here
     * subscribes exactly once.
     */
    private void cancelTimer() { // if timer stops due to any reason it will call subscribepubnub.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Acts on the game at SelectQueries.currentGamePosition: status 1 (upcoming) schedules or
     * starts the subscription, status 2 subscribes now, and status 3 does nothing.
     */
    private void subscribeRealtimeBasedOnScenarios() {
        ModuleManager.getInstance(context).getApiManager().getCurrentPreviousNextDayGame(new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModel) {

                if (gameScheduleModel != null && gameScheduleModel.size() > 0) {

                    GameScheduleModel model = gameScheduleModel.get(SelectQueries.currentGamePosition);

                    if (model != null) {
                        if (model.status_code == 1) // game will start soon.
                        {

                            String gameTimeStr = model.dateISO;
                            // The trailing Z is matched as a literal and the zone is the device
                            // default, so dateISO is read as local time.
                            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            sdf.setTimeZone(TimeZone.getDefault());

                            Date gameDate = null;
                            try {
                                gameDate = sdf.parse(gameTimeStr);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            Calendar currentCalendar = Calendar.getInstance();
                            long currentTime = currentCalendar.getTimeInMillis();
                            long gameTime = gameDate.getTime();

                            // Milliseconds until the game. If the game starts in 10 minutes this
                            // is 600000, and 600000 - 61000 > 0 starts a timer.
                            long timerInterval = gameTime - currentTime;

                            // Any game less than 61 s away, or already past its start, subscribes
                            // immediately.
                            if ((timerInterval - 61000L) > 0) { //start  1 minute before match starts
                                startTimer(timerInterval, 1000);
                            } else {
                                subScribePubNub();
                            }

                        } else if (model.status_code == 2) {
                            subScribePubNub();
                        } else if (model.status_code == 3) {

                        }
                    }
                }
            }
        });

    }
}
