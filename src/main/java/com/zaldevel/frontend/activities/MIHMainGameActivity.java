/*
 * Shows one game's detail screen as tabs backed by a view pager, with the tab list read from a
 * JSON game menu and the opening tab chosen by a menu default flag or a deep-link URL. onCreate
 * reads the intent extras, binds the views and starts three requests: the menu, the play-by-play
 * feed and the game schedule. The first schedule entry then starts player fetches for the home and
 * visiting teams. The play-by-play completion and both player completions count down apiCounter,
 * and the last of the three sends a refresh broadcast one second later. Tapping refresh resets the
 * counter and repeats every request except the menu.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHGameMenuAdapter;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayByPlayCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayersCallback;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.RequestType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is gameActivity Class used to show games
 * .
 */
public class MIHMainGameActivity extends MIHAppCompactActivity implements ViewPager.OnPageChangeListener {
    /**
     * Also assigned to screenName in onCreate.
     */
    private static final String TAG = "MIHMainGameActivity";

    //Widgets
    private RelativeLayout noFeedContainer;
    private ImageView refreshImageView;
    private TextView technicalFoulTextView, infoTextView, tapToRefreshTextView;
    /**
     * Holds one tab per menu entry. The tab listener set in initialize and the page listener added
     * in fetchMenu keep it in step with gameViewPager in both directions.
     */
    private TabLayout recyclerTabLayout;
    private ViewPager gameViewPager;
    private TextView closeTextView, navigationTextView;
    /**
     * Stays null until the menu callback parses the response and creates it.
     */
    private MIHGameMenuAdapter gameMenuAdapter;

    //Global Objects
    private Context context;
    /**
     * Read from the "gameId" intent extra; it is null if the extra is absent, and is then passed
     * as is to every request.
     */
    public String gameId;
    /**
     * Rotation played on the refresh icon when a refresh is tapped.
     */
    private Animation myRotation;
    private String leagueId;
    /**
     * If the "leagueYear" extra exists but holds no int, this falls back to the configured year;
     * if the extra is missing, it stays 0.
     */
    private int year;
    /**
     * Value from the "radio" extra, 0 if absent, handed to the page adapter.
     */
    private int radio;
    /**
     * One single-entry map per menu item, from its display name to its URL key, in menu order; the
     * list index is the tab index, and the same list goes to the adapter.
     */
    private ArrayList<HashMap<String, String>> tabsNames;
    public String defaultScreen;
    /**
     * Overlay that showTransparentView fades in and hideTransparentView fades out; tapping it
     * hides it.
     */
    private View transparentView;

    //Animation
    private Animation animationOnVisible, animationOnGone;

    /**
     * Filled from the "isDeepLink" extra. It sets the analytics Parent value and decides whether
     * the menu default flag alone may pick the opening tab.
     */
    public boolean isDeepLink = false;
    /**
     * URL from the "deepURL" extra; when set, a menu item whose key occurs inside it can become
     * the opening tab.
     */
    public String deepUrl = null;
    /**
     * Index of the tab to open first; it stays 0 if no menu item matches.
     */
    public int defaultScreenOpen = 0;
    /**
     * Display name of the opening tab, used in the spoken screen intro.
     */
    String defaultScreenName = "";

    //number of pending API calls before the refresh broadcast is sent
    private int apiCounter = 3;

    //custom handler
    Handler handler = new Handler();

    /**
     * URL key of the menu item chosen as the opening tab.
     */
    public String defaultURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so it is already set for whatever the superclass
        // does there.
        this.screenName = TAG;
        super.onCreate(savedInstanceState);
        overridePendingTransition(com.zaldevel.R.anim.slide_in_up, com.zaldevel.R.anim.hold);

        setContentView(R.layout.activity_main_game);
        // Must be assigned before receiveData, which reads context for the default year and to
        // store the game id.
        context = this;

        //Receiving Data
        receiveData();
        ModuleManager.getInstance(getApplicationContext()).getRadioManager().resumeRadio(getApplicationContext());

        // bind all views and widgets
        initialize();

        // The activity itself receives page changes so that onPageSelected can move the pager to
        // the adapter's centre position.
        gameViewPager.addOnPageChangeListener(this);

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so the slide-down transition replaces the default exit
                // animation.
                overridePendingTransition(com.zaldevel.R.anim.hold, com.zaldevel.R.anim.slide_out_down);
            }
        });

        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTransparentView();
            }
        });

        // Loaded here, so showTransparentView and hideTransparentView must not run before onCreate
        // reaches this point.
        animationOnVisible = AnimationUtils.loadAnimation(context, com.zaldevel.R.anim.fade_in);
        animationOnGone = AnimationUtils.loadAnimation(context, com.zaldevel.R.anim.fade_out);

        animationOnVisible.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reasserts visibility when the fade-in ends; showTransparentView has already made
                // the view visible.
                transparentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationOnGone.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reasserts GONE when the fade-out ends; hideTransparentView has already hidden
                // the view.
                transparentView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * This is receiveData method used to receive all data
     * from the intent.
     */
    private void receiveData() {
        // Each value is read only when its extra is present, so an absent extra leaves the field
        // at its default.
        if (getIntent().hasExtra("gameId")) {
            gameId = getIntent().getStringExtra("gameId");
        }
        if (getIntent().hasExtra("default")) {
            defaultScreen = getIntent().getStringExtra("default");
        }
        if (getIntent().hasExtra("deepURL")) {
            deepUrl = getIntent().getStringExtra("deepURL");
        }
        if (getIntent().hasExtra("radio")) {
            radio = getIntent().getIntExtra("radio", 0);
        }
        if (getIntent().hasExtra("leagueYear")) {
            year = getIntent().getIntExtra("leagueYear", AppSettings.getConfigYear(context));
        }
        if (getIntent().hasExtra("leagueId")) {
            leagueId = getIntent().getStringExtra("leagueId");
        }
        // Stores gameId even when the extra was missing, in which case null is stored.
        AppSettings.setGameDetailGameID(context, gameId);


        // Read without a hasExtra check; a missing extra means false.
        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
    }

    public boolean isDeeplink() {
        return isDeepLink;
    }

    /**
     * This is initialize method used to bind all views
     * with the activity.
     */
    private void initialize() {
        recyclerTabLayout = (TabLayout) findViewById(R.id.recyclerTabLayout);
        gameViewPager = (ViewPager) findViewById(R.id.viewPager);
        closeTextView = (TextView) findViewById(R.id.closeMenu);
        navigationTextView = (TextView) findViewById(R.id.navigationSubMenu);

        transparentView = findViewById(R.id.transparentView);
        // Starts hidden; only showTransparentView makes it visible.
        transparentView.setVisibility(View.GONE);

        closeTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        navigationTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));

        noFeedContainer = (RelativeLayout) findViewById(R.id.noFeedContainer);
        refreshImageView = (ImageView) findViewById(R.id.refreshImageView);
        tapToRefreshTextView = (TextView) findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = (TextView) findViewById(R.id.technicalFoulTextView);
        infoTextView = (TextView) findViewById(R.id.infoTextView);

        myRotation = AnimationUtils.loadAnimation(context, com.zaldevel.R.anim.rotate_animation);

        //Customise Typeface
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        //Setting Listener
        refreshImageView.setOnClickListener(onClickListener);
        // The icon and the text both run the same delayed refresh.
        tapToRefreshTextView.setOnClickListener(onClickListener);


        // Created before fetchMenu so the menu callback can append to it.
        tabsNames = new ArrayList<>();

        // fetchMenu gets null here, so the adapter is built without play-by-play data. Of these
        // three requests, only the play-by-play and the player fetches started by the schedule
        // count down apiCounter. The counting does not depend on which callback finishes first.
        fetchMenu(null);
        fetchPlayByPlay();
        getGameScheduleModelByGameId(gameId);

        recyclerTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Adding the first tab to an empty TabLayout selects it, and fetchMenu adds its
                // tabs before it creates the adapter, so this guard skips that early selection.
                if (gameMenuAdapter == null) {
                    return;
                }
                // Logs a MENU event and a SCREEN_OPEN event for the chosen tab, with Parent set to
                // Deeplink or the schedule screen; fetchMenu sends the same pair for the opening
                // tab.
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = gameMenuAdapter.getValueAt(tab.getPosition()) + "";
                analyticsParamModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : "Schedule");
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, analyticsParamModel);


                //for screen open
                AnalyticsParamModel model = new AnalyticsParamModel();
                model.hashMap.put("Name", gameMenuAdapter.getValueAt(tab.getPosition()) + "");
                model.hashMap.put("Parent", !isDeepLink ? AnalyticsConstants.ScreenName.SCHEDULE.getValue() : "Deeplink");
                model.hashMap.put("Link", isDeepLink ? deepUrl : "N/A");
                model.title = "N/A";
                model.type = "Native";
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, model);
                // Smooth-scrolls to the tab's raw position; onPageSelected then jumps to the
                // adapter's centre position without animation.
                gameViewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * This is fetchPlayByPlay method used to hit the api with the
     * particular game id and count the call as finished.
     */
    private void fetchPlayByPlay() {
        // Hidden both before the request and on completion, so this path never shows the no-feed
        // view.
        noFeedContainer.setVisibility(View.GONE);

        ModuleManager.getInstance(context).getApiManager().fetchPlayByPlay(gameId, RequestType.NetworkElseDatabase, new IPlayByPlayCallback() {
            @Override
            public void onComplete(List<PlayByPlayModel> playByPlayModelList) {
                try {
                    noFeedContainer.setVisibility(View.GONE);
                    // Counts as one of the three completions whatever the list holds, even when it
                    // is null or empty.
                    waitForApiCallToBeFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This is fetchMenu method used to load the game menu and build the tabs from it.
     */
    private void fetchMenu(final List<PlayByPlayModel> playByPlayModelList) {
        ModuleManager.getInstance(context).getApiManager().getMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel menuModel, com.bratevan.sdk.Error error) {
                // With a null menuModel nothing is built: no tabs, no adapter, and the error
                // argument is not read.
                if (menuModel != null) {
                    try {

                        // A parse failure falls to the outer catch and leaves the screen without
                        // tabs.
                        JSONArray jsonArray = new JSONArray(menuModel.gameMenu);

                        for (int index = 0; index < jsonArray.length(); index++) {

                            HashMap<String, String> hashMap = new HashMap<>();
                            JSONObject jsonObject = jsonArray.optJSONObject(index);
                            String key = AppUtils.getUrlFromMenuJsonObject(jsonObject);

                            // The branches run for every item, and a later match overwrites an
                            // earlier one, so the last qualifying item wins. Example: not a deep
                            // link, with items 1 and 3 flagged menu_default, gives
                            // defaultScreenOpen 3. For a deep link, an item counts when its key
                            // occurs in deepUrl; a flagged item counts only when deepUrl is null.
                            if (!isDeepLink && jsonObject.optBoolean("menu_default")) {
                                defaultScreenOpen = index;
                                defaultURL = key;
                            } else if (deepUrl != null && deepUrl.contains(key)) {
                                defaultScreenOpen = index;
                                defaultURL = key;
                            } else if (deepUrl == null && (jsonObject.optBoolean("menu_default"))) {
                                defaultScreenOpen = index;
                                defaultURL = key;
                            }

                            // One map per item keeps duplicate display names as separate tabs.
                            hashMap.put(jsonObject.optString("display_name"), key);
                            tabsNames.add(hashMap);
                        }
                        // Each map has exactly one entry, so this adds one tab per menu item in
                        // order, and defaultScreenName takes the name at the chosen index.
                        for (int i = 0; i < tabsNames.size(); i++) {
                            for (Map.Entry<String, String> map : tabsNames.get(i).entrySet()) {
                                String data = map.getKey();
                                recyclerTabLayout.addTab(recyclerTabLayout.newTab().setText(data));
                                if (defaultScreenOpen == i) {
                                    defaultScreenName = data;
                                }
                            }
                        }
                        gameMenuAdapter = new MIHGameMenuAdapter(
                                context,
                                tabsNames,
                                gameId,
                                isDeepLink, playByPlayModelList,
                                radio,
                                getSupportFragmentManager());

                        // The limit equals the tab count, so the pager keeps every page alive
                        // instead of rebuilding pages on swipe.
                        gameViewPager.setOffscreenPageLimit(tabsNames.size());


                        gameViewPager.setAdapter(gameMenuAdapter);

                        try {
                            // Tab and page are selected through getCenterPosition of the chosen
                            // index. Failures here are caught separately, so the page listener
                            // below is still attached.
                            recyclerTabLayout.getTabAt(gameMenuAdapter.getCenterPosition(defaultScreenOpen)).select();
                            gameViewPager.setCurrentItem(gameMenuAdapter.getCenterPosition(defaultScreenOpen));

                            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                            analyticsParamModel.title = gameMenuAdapter.getValueAt(defaultScreenOpen) + "";
                            analyticsParamModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : "Schedule");
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, analyticsParamModel);


                            //for screen open
                            AnalyticsParamModel model = new AnalyticsParamModel();
                            model.hashMap.put("Name", gameMenuAdapter.getValueAt(defaultScreenOpen) + "");
                            model.hashMap.put("Parent", !isDeepLink ? AnalyticsConstants.ScreenName.SCHEDULE.getValue() : "Deeplink");
                            model.hashMap.put("Link", isDeepLink ? deepUrl : "N/A");
                            model.title = "N/A";
                            model.type = "Native";
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Added after the adapter is set, so page swipes update the selected tab.
                        gameViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(recyclerTabLayout));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Runs after getMenu returns, not inside its callback, so it reads defaultScreenName as it
        // stands at that moment.
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_past_game_details)) + ". " + defaultScreenName + " tab selected");
    }

    /**
     * This is onClickListener used by the refresh views to reload
     * the game data.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The rotation starts at once. After one second, play-by-play and the schedule are
            // requested again, and the schedule again triggers both player fetches. The menu and
            // tabs are not rebuilt.
            refreshImageView.startAnimation(myRotation);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The reset must come before the requests start, because their callbacks
                    // decrement the counter.
                    apiCounter = 3;
                    fetchPlayByPlay();
                    getGameScheduleModelByGameId(gameId);
                }
            }, 1000);
        }
    };

    /**
     * This is showTransparentView method used to show the transparent view
     * over the activity.
     */
    public void showTransparentView() {
        transparentView.startAnimation(animationOnVisible);
        // Visibility is set at once, in the same call that starts the fade.
        transparentView.setVisibility(View.VISIBLE);
    }

    /**
     * This is hideTransparentView method used to hide the transparent view from the
     * activity.
     */
    public void hideTransparentView() {
        transparentView.startAnimation(animationOnGone);
        transparentView.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(com.zaldevel.R.anim.hold, com.zaldevel.R.anim.slide_out_down);
    }

    @Override
    public void onPageSelected(int position) {
        // Jumps without animation to the position that getCenterPosition gives for the selected
        // page.
        gameViewPager.setCurrentItem(gameMenuAdapter.getCenterPosition(position), false);


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false on resume; onPause passes true.
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }


    /**
     * This is fetchOtherTeamPlayers method used to fetch the
     * other team's players.
     */
    private void fetchOtherTeamPlayers(String teamId) {
        // Uses leagueId and year from the intent; the callback counts toward apiCounter whatever
        // list it receives.
        ModuleManager.getInstance(context).getApiManager().fetchPlayers(teamId, leagueId, year, RequestType.NetworkElseDatabase, new IPlayersCallback() {
            @Override
            public void onComplete(List<PlayersModel> playersModelList) {
                waitForApiCallToBeFinished();
            }
        });
    }

    /**
     * This is fetchHeatTeamPlayers method used to fetch the miami team's
     * players.
     */
    private void fetchHeatTeamPlayers(String teamId) {
        // Same as fetchOtherTeamPlayers, but with the DatabaseElseNetwork request type instead of
        // NetworkElseDatabase.
        ModuleManager.getInstance(context).getApiManager().fetchPlayers(teamId, leagueId, year, RequestType.DatabaseElseNetwork, new IPlayersCallback() {
            @Override
            public void onComplete(List<PlayersModel> playersModelList) {
                waitForApiCallToBeFinished();
            }
        });
    }

    private void getGameScheduleModelByGameId(String gameId) {
        ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(gameId, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModelList) {
                // Only the first entry is used. If the list is null or empty, no player fetch
                // starts, so apiCounter does not reach zero and no broadcast is sent in that
                // round.
                if (gameScheduleModelList != null && gameScheduleModelList.size() > 0) {
                    GameScheduleModel gameScheduleModel = gameScheduleModelList.get(0);
                    // A case-insensitive compare with the configured team id decides which side is
                    // the app's own team. Example: if the visitor id matches, the home team goes
                    // to fetchOtherTeamPlayers and the visitor to fetchHeatTeamPlayers; otherwise
                    // the roles swap.
                    if (gameScheduleModel.visitorTeamModel.team_id.equalsIgnoreCase(AppSettings.getMIHTeamId(context))) {
                        fetchOtherTeamPlayers(gameScheduleModel.homeTeamModel.team_id);
                        fetchHeatTeamPlayers(gameScheduleModel.visitorTeamModel.team_id);
                    } else {
                        fetchOtherTeamPlayers(gameScheduleModel.visitorTeamModel.team_id);
                        fetchHeatTeamPlayers(gameScheduleModel.homeTeamModel.team_id);
                    }
                }
            }
        });
    }

    /**
     * This is waitForApiCallToBeFinished method used to send the broadcast
     * after all responses are being completed.
     */
    private void waitForApiCallToBeFinished() {
        // Pre-decrement: starting from 3, the third completion brings the counter to 0 and
        // schedules the broadcast. Any further completion drives it below zero, and nothing more
        // is sent until a refresh resets it.
        if (--apiCounter == 0) {
            // The broadcast goes out one second after the last completion, through a new Handler
            // rather than the handler field.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //Send Broadcast
                    context.sendBroadcast(new Intent("REFRESH_GAME_DETAIL_BROADCAST"));
                }
            }, 1000);
        }
    }

}
