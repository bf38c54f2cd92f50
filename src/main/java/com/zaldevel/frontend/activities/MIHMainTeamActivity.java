/*
 * Shows a team screen as a horizontal tab strip above a frame that holds one fragment per menu
 * tab, built from the team menu returned by the API manager. initialize parses that menu into
 * tabsNames (one display-name-to-URL map per tab) and UIDHash, and picks defaultScreenOpen from
 * the intent's deep link or the menu_default flag. addAllFragments then creates one fragment per
 * tab, so fragmentList and tabsNames share indexes. changeDisplayFragment shows the chosen
 * fragment, hides the rest, records the selection and schedules screenshots; it runs at startup
 * and when a broadcast carries a tab position. With more than three tabs the strip is addressed at
 * adapter position 250 times the tab count plus the tab index, and the navigation button opens
 * MIAStackViewActivity with the current tab.
 */
package com.zaldevel.frontend.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHMainTeamAdapter;
import com.zaldevel.frontend.stackview.MIAStackViewActivity;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : MIHMainTeamActivity class used to show team fragment.
 */

public class MIHMainTeamActivity extends MIHAppCompactActivity {
    private static final String TAG = "MIHMainTeamActivity";

    /**
     * Set from the isDeepLink extra; it turns the analytics Parent into Deeplink and switches off
     * the menu_default rule in the menu parse.
     */
    public boolean isDeepLink = false;
    /**
     * Deep-link URL from the deepURL extra; it stays null when the extra is absent, and each use
     * of it in the menu parse sits behind a null test.
     */
    public String deepUrl = null;
    /**
     * Index into tabsNames of the tab selected at startup; it stays 0 unless the menu parse picks
     * another item.
     */
    public int defaultScreenOpen = 0;
    //variable
    private Context context;

    // Views
    private RecyclerView recyclerView;
    private TextView navigationTextView;
    private TextView closeTextView;
    private MIHMainTeamAdapter mihMainTeamAdapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Holds whichever transaction was begun last; changeDisplayFragment and getDisplayFragment
     * replace it on every call.
     */
    public FragmentTransaction fragmentTransaction;
    // Hash Map
    static ArrayList<HashMap<String, String>> tabsNames = new ArrayList<>();
    /**
     * Maps a tab's display name to the custom screen id found for customview menu items;
     * addAllFragments reads it.
     */
    private HashMap<String, String> UIDHash = new HashMap<>();

    // Other
    private String UID;

    /**
     * From the league_id extra, 0 when absent; it builds the league_id=<n> text matched against
     * deep-link and menu URLs.
     */
    private int leagueID = 0;
    private int leagueYEAR = 0;
    /**
     * Name of the selected tab; it is sent to the stack view as tagname and spoken in the screen
     * intro.
     */
    private String currentMenu = "";
    private boolean isInfiniteNeeded = false;
    /**
     * Counts runs of the all-tabs screenshot task, across calls.
     */
    private int successCount = 0;

    /**
     * Position of the selected cell in the strip: the plain tab index with three tabs or fewer,
     * and the offset adapter position otherwise.
     */
    int oldTabIndex;
    // Viewpager views
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Fragments in tabsNames order; static like tabsNames, so it is shared by every instance of
     * this activity.
     */
    static List<Fragment> fragmentList = new ArrayList<>();

    private FrameLayout frame_layout;
    private View transparentView;
     private Animation animationOnVisible;
    private Animation animationOnGone;
    /**
     * Plain index of the selected tab into fragmentList and tabsNames, in both strip modes.
     */
    private int selectedFragmentIndex = 0;

    /**
     * screenName is set first so it already holds when the superclass's onCreate runs. context is
     * assigned before receiveData and initialize because both read it. The fade listeners only
     * restate the final visibility once each animation ends. The receiver registered last stays
     * registered until onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        screenName = "MIHMainTeamActivity";
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_sub_menu);
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);

        context = this;

        receiveData();
        // viewpager fragment manager
        fragmentTransaction = fragmentManager.beginTransaction();

        initialize();

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
            }
        });

        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTransparentView();
            }
        });

        animationOnVisible = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        animationOnGone = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        animationOnVisible.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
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
                transparentView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        IntentFilter intentFilter = new IntentFilter("BROADCAST_POISTION_STACKVIEW");
        registerReceiver(loadVierpagerFragment, intentFilter);
    }

    private BroadcastReceiver loadVierpagerFragment = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent != null && intent.hasExtra("position")) {

                final int position = intent.getIntExtra("position", 0);
                if (position < 0 || position >= tabsNames.size()) {
                    return;
                }

                // position indexes tabsNames. The first key of its single-entry map is the tab
                // name. Positions outside the tab count are ignored.
                changeDisplayFragment(tabsNames.get(position).entrySet().iterator().next().getKey());
                // Three tabs or fewer are addressed at their plain index.
                if (tabsNames.size() <= 3) {
                    recyclerView.scrollToPosition(position);
                    try {
                        // scrollToPosition takes effect on a later layout pass, so the holder
                        // lookup waits 50 ms. A holder that is still null means no click happens
                        // in this branch.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recyclerView != null && recyclerView.findViewHolderForAdapterPosition(position) != null) {
                                    recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
                                }
                            }
                        }, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // size * 500 is even, so mid is size * 250 and remd is 0 unless the product
                    // overflows. mid - remd + position therefore leaves position as the remainder;
                    // for example, 4 tabs and position 2 give 1000 + 2 = 1002.
                    final int mid = (tabsNames.size() * 500) / 2;
                    final int remd = mid % tabsNames.size();
                    recyclerView.scrollToPosition(mid - remd + position);
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recyclerView != null && recyclerView.findViewHolderForAdapterPosition(mid - remd + position) != null) {
                                    recyclerView.findViewHolderForAdapterPosition(mid - remd + position).itemView.performClick();
                                } else {
                                    // If the cell is still not laid out, itemClick tries once more
                                    // after another 50 ms; if posting fails, the catch below tries
                                    // once after 500 ms.
                                    itemClick(mid, remd, 50, position);
                                }
                            }
                        }, 50);
                    } catch (Exception e) {
                        itemClick(mid, remd, 500, position);
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Description  : Function use to receive passed data.
     */
    private void receiveData() {
        /*Receive data from previous activity*/
        if (getIntent().getStringExtra("deepURL") != null)
            deepUrl = getIntent().getStringExtra("deepURL");
        // The boolean and int extras fall back to false and 0 when missing.
        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
        leagueID = getIntent().getIntExtra("league_id", 0);
        leagueYEAR = getIntent().getIntExtra("league_year", 0);
        // A missing or zero league_year falls back to the configured year, which needs context, so
        // receiveData must run after context is assigned.
        if (leagueYEAR == 0)
            leagueYEAR = AppSettings.getConfigYear(context);
    }

    /**
     * Description  : This function use for init views.
     */
    private void initialize() {
        // Initialize views
        recyclerView = findViewById(R.id.recycler_view);
        frame_layout = findViewById(R.id.frame_layout);
        closeTextView = findViewById(R.id.closeMenu);
        navigationTextView = findViewById (R.id.navigationSubMenu);
        transparentView = findViewById(R.id.transparentView);

        // Starts hidden until showTransparentView reveals it.
        transparentView.setVisibility(View.GONE);

        closeTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        navigationTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));

        navigationTextView.setVisibility(View.VISIBLE);


        // Replaces the static list shared by every instance, so the parse below starts with zero
        // tabs and the indexes it records start at 0.
        tabsNames = new ArrayList<>();

        // The code after this call reads tabsNames, defaultScreenOpen and currentMenu, so the
        // strip, fragments and default tab reflect the menu only if onComplete has run before
        // getMenu returns. A null response adds no tabs, and a JSONException stops the parse with
        // the tabs already added.
        ModuleManager.getInstance(context).getApiManager().getMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel response, com.bratevan.sdk.Error error) {
                if (response != null) {

                    try {
                        // teamMenu is parsed as a JSON array; each element is one menu item with a
                        // display_name and a URL read through AppUtils.getUrlFromMenuJsonObject.
                        JSONArray responseArray = new JSONArray(response.teamMenu);
                        for (int i = 0; i < responseArray.length(); i++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            boolean isCoachesMenu = false;
                            JSONObject jsonObjectInner = null;
                            jsonObjectInner = responseArray.optJSONObject(i);
                            // When not deep linked, the item flagged menu_default becomes the
                            // default tab. Its URL matching is skipped.
                            if (!isDeepLink && jsonObjectInner.optBoolean("menu_default")) {
                                // tabsNames.size() before the add is the index this item will get.
                                // Later matches overwrite earlier ones, so the last matching item
                                // wins.
                                MIHMainTeamActivity.this.defaultScreenOpen = tabsNames.size();
                            } else {

                                String type = AppUtils.getUrlFromMenuJsonObject(jsonObjectInner);

                                boolean isDefaultOpen = false;
                                // An exact, case-insensitive match between the item URL and the
                                // deep link marks this item.
                                if (deepUrl != null && type.equalsIgnoreCase(deepUrl))
                                    isDefaultOpen = true;

                                boolean isForRosterUrl = false;
                                // Any roster item matches a roster deep link here, before the
                                // league check below.
                                if (deepUrl != null && deepUrl.contains("roster")
                                        && type.contains("roster")) {
                                    isForRosterUrl = true;
                                    String leagueZeroSearchString = "league_id=" + 0;
                                    if (deepUrl.contains(leagueZeroSearchString) || type.contains(leagueZeroSearchString))
                                        isForRosterUrl = true;
                                }

                                if (isDefaultOpen || isForRosterUrl) {
                                    String leagueIDSearchString = "league_id=" + leagueID;
                                    // Both URLs must agree on containing league_id=<leagueID>.
                                    // With leagueID 3, a deep link holding league_id=3 selects
                                    // only items that also hold it, and a deep link without it
                                    // selects only items without it. deepUrl is non-null here
                                    // because both flags require it.
                                    if (deepUrl.contains(leagueIDSearchString) == type.contains(leagueIDSearchString))
                                        MIHMainTeamActivity.this.defaultScreenOpen = tabsNames.size();
                                }


                                // A players or coaches deep link that mentions this league in
                                // either URL picks a roster item. For coaches, that item also
                                // takes the deep link as its URL through isCoachesMenu.
                                if (deepUrl != null && (deepUrl.contains("players") || deepUrl.contains("coaches"))
                                        && ((deepUrl.contains("league_id=" + leagueID))
                                        || type.contains("league_id=" + leagueID))) {
                                    if (deepUrl.contains("coaches") && type.contains("roster")) {
                                        isCoachesMenu = deepUrl.contains("coaches");
                                        MIHMainTeamActivity.this.defaultScreenOpen = tabsNames.size();
                                    } else {
                                        if (deepUrl.contains("roster") && type.contains("roster")) {
                                            MIHMainTeamActivity.this.defaultScreenOpen = tabsNames.size();
                                        }
                                    }
                                }
                            }
                            {
                                // For customview items, the first entry of
                                // section[0].custom_screen becomes UID. A missing section throws
                                // inside the try and is ignored, leaving UID as it was.
                                String type = AppUtils.getUrlFromMenuJsonObject(jsonObjectInner);
                                try {
                                    if (type.contains("customview")) {
                                        JSONArray customScreenJsonArray = jsonObjectInner.optJSONArray("section").optJSONObject(0).optJSONArray("custom_screen");
                                        if (customScreenJsonArray != null && customScreenJsonArray.length() > 0){
                                            UID = customScreenJsonArray.optString(0);
                                        }else {
                                            UID = null;
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }

                            // The roster tab's URL becomes deepUrl, so deepUrl is what
                            // addAllFragments passes to openFragment for that tab.
                            if (isCoachesMenu) {
                                hashMap.put(jsonObjectInner.optString("display_name"), deepUrl);
                            } else {
                                hashMap.put(jsonObjectInner.optString("display_name"), AppUtils.getUrlFromMenuJsonObject(jsonObjectInner));
                            }

                            // UID is a field carried across loop passes, so it is cleared once it
                            // is stored under this display name.
                            if (!TextUtils.isEmpty(UID)) {
                                UIDHash.put(jsonObjectInner.optString("display_name"), UID);
                                UID = null;
                            }

                            // Items with an empty URL get no tab. defaultScreenOpen was set from
                            // the tab count before this item, which is its tab index.
                            if (AppUtils.getUrlFromMenuJsonObject(jsonObjectInner).length() > 0) {
                                tabsNames.add(hashMap);
                            }
                        }
                        try {
                            // Each tab map has one entry, so this loop runs once and sets
                            // currentMenu to the default tab's name. An empty list or an
                            // out-of-range index throws and is ignored, leaving currentMenu as it
                            // was.
                            if (!isInfiniteNeeded && tabsNames != null) {
                                for (Map.Entry<String, String> entry : tabsNames.get(defaultScreenOpen).entrySet()) {
                                    currentMenu = entry.getKey();
                                }
                            }
                        } catch (Exception e) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // TalkBack
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_team)) + ". " + currentMenu + " tab selected");


        // Make Horizontal Menu drawer for Navigation
        if (tabsNames.size() <= 3) {
            // The listener is chosen by the tab count at this moment. Both variants log
            // STACK_MENU, capture the selected fragment and open the stack view with the current
            // tab name and the team folder.
            navigationTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.TEAM.getValue());
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.STACK_MENU, analyticsParamModel);
                    takeScreenShotOnStack();
                    Intent intent = new Intent(context, MIAStackViewActivity.class);
                    intent.putExtra("tagname", currentMenu);
                    intent.putExtra("folder", "team");
                    MIHMainTeamActivity.this.startActivity(intent);
                }
            });
        } else {
            // In this variant Parent is the literal Team. The selected cell is re-centred on a
            // later message-loop pass, using oldTabIndex, which holds an adapter position here.
            navigationTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.hashMap.put("Parent", "Team");
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.STACK_MENU, analyticsParamModel);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The holder is null when that position is not laid out; then no
                            // centring happens.
                            if (recyclerView.findViewHolderForAdapterPosition(oldTabIndex) != null) {
                                selectedItemInMiddle(recyclerView.findViewHolderForAdapterPosition(oldTabIndex).itemView);
                            }
                        }
                    }, 0);

                    takeScreenShotOnStack();
                    Intent intent = new Intent(context, MIAStackViewActivity.class);
                    intent.putExtra("tagname", currentMenu);
                    intent.putExtra("folder", "team");
                    MIHMainTeamActivity.this.startActivity(intent);
                }
            });
        }

        // Stetting adaptors
        addAllFragments();
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        // Deeplink when opened from a deep link, otherwise the team menu value.
        String parent = isDeepLink ? "Deeplink" : AnalyticsConstants.MenuParent.TEAM.getValue();
        mihMainTeamAdapter = new MIHMainTeamAdapter(context, tabsNames, parent);

        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mihMainTeamAdapter);

        if (tabsNames.size() <= 3) {
            // defaultScreenOpen can equal the tab count when the chosen item was last and had an
            // empty URL, so it is range-checked before use.
            if (defaultScreenOpen < tabsNames.size()) {
                // keySet().toString() prints the single key in brackets, for example [Roster], and
                // the regex strips brackets and commas to give Roster. A name that itself holds a
                // comma loses it.
                String menuName = tabsNames.get(defaultScreenOpen).keySet().toString().replaceAll("[\\[\\],]", "");
                mihMainTeamAdapter.setSelectedPosition(defaultScreenOpen);
                changeDisplayFragment(menuName);
                mihMainTeamAdapter.notifyDataSetChanged();
            }
        } else {
            // The default tab sits at 250 * size + defaultScreenOpen; for example, 6 tabs with
            // default 1 give 1501.
            final int mid = (tabsNames.size() * 500) / 2;
            final int remd = mid % tabsNames.size();

            recyclerView.scrollToPosition(mid - remd + defaultScreenOpen);

            try {
                // There is no range check in this branch; an out-of-range defaultScreenOpen throws
                // here, is printed, and skips selection and centring.
                String menuName = tabsNames.get(defaultScreenOpen).keySet().toString().replaceAll("[\\[\\],]", "");
                mihMainTeamAdapter.setSelectedPosition(mid - remd + defaultScreenOpen);
                changeDisplayFragment(menuName);

                // post waits until the scrolled cell has been laid out, so findViewByPosition can
                // return it; a null view is ignored by selectedItemInMiddle.
                recyclerView.post(new Runnable(){
                    @Override public void run() {
                        View v = recyclerView.getLayoutManager().findViewByPosition(mid - remd + defaultScreenOpen);
                        selectedItemInMiddle(v);
                    }
                });
                mihMainTeamAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clicks the cell at adapter position mid - remd + openScreen once, after i milliseconds. If
     * that holder is not laid out by then, nothing happens.
     */
    public void itemClick(final int mid, final int remd, int i, final int openScreen) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && recyclerView.findViewHolderForAdapterPosition(mid - remd + openScreen) != null) {
                    recyclerView.findViewHolderForAdapterPosition(mid - remd + openScreen).itemView.performClick();
                }
            }
        }, i);
    }

    /**
     * Schedules one screenshot per fragment, each after 500 ms. successCount grows with every run,
     * so isSuccess is true only for the run that makes the count equal the tab count.
     */
    private void takeScreenshots() {
        for (int i = 0; i < fragmentList.size(); i++) {
            final Fragment fragment = fragmentList.get(i);
            final int tabIndex = i;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    successCount++;
                    boolean isSuccess = successCount == tabsNames.size();
                    try {
                        // The bound is checked when the task runs, because addAllFragments could
                        // have cleared fragmentList in the 500 ms since scheduling.
                        if (tabIndex < fragmentList.size()) {
                            new AppUtils.TakescreebshotAsync(context, fragment.getView(), tabsNames.get(tabIndex).entrySet().iterator().next().getKey(), tabIndex, "team", isSuccess, fragment.isVisible()).executeOnExecutor(AppUtils.getThreadPoolExecutor(), new Void[0]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    /**
     * Captures only the selected tab before the stack view opens. fragmentList must hold
     * selectedFragmentIndex, or get throws IndexOutOfBoundsException, which is not caught here.
     */
    private void takeScreenShotOnStack() {
        // Take screenshots
        takeScreenshots(fragmentList.get(selectedFragmentIndex), selectedFragmentIndex);

    }

    /**
     * Captures the fragment's view after 1000 ms, labelled with the tab name read at that time and
     * passed true for the success flag. It runs on AppUtils's pool rather than this class's
     * getThreadPoolExecutor.
     */
    private void takeScreenshots(final Fragment fragment, final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new AppUtils.TakescreebshotAsync(context, fragment.getView(), tabsNames.get(position).entrySet().iterator().next().getKey(), position, "team", true, fragment.isVisible()).executeOnExecutor(AppUtils.getThreadPoolExecutor(), new Void[0]);
            }
        }, 1000);
    }

    /**
     * Scrolls so the centre of v lines up with the strip's centre; offset is the left edge that
     * does this. For example, a 1080 px strip and a 200 px item give 540 - 100 = 440. Widths are 0
     * before layout, which is why both callers run it from a posted task.
     */
    public void selectedItemInMiddle(View v) {
        if (v != null) {
            int itemPos = recyclerView.getChildPosition(v);
            int itemWidth = v.getWidth();
            int rvWidth = recyclerView.getWidth();
            int offset = rvWidth / 2 - itemWidth / 2;
            linearLayoutManager.scrollToPositionWithOffset(itemPos, offset);
        }
    }

    /**
     * Logs SCREEN_OPEN for the selected tab, with the bracket-stripped name upper-cased, so
     * [Roster] becomes ROSTER. Link is the deep link when it is non-empty. type is always Native
     * here, while changeDisplayFragment asks the fragment.
     */
    public void triggerScreenOpenEvent() {

        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();

        String name = tabsNames.get(selectedFragmentIndex).keySet().toString().replaceAll("[\\[\\],]", "");
        analyticsParamModel.hashMap.put("Name", name.toUpperCase());
        analyticsParamModel.hashMap.put("Parent", isDeepLink == true ? "Deeplink" : AnalyticsConstants.ScreenName.TEAM.getValue());
        analyticsParamModel.hashMap.put("Link", deepUrl != null && !deepUrl.isEmpty() == true ? deepUrl : "N/A");
        analyticsParamModel.title = "N/A";
        analyticsParamModel.type = "Native";


        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
    }

    /**
     * Rebuilds the static fragmentList from tabsNames, adding each tab's fragment to frame_layout
     * in its own committed transaction. Each tab map holds one entry, so fragmentList index i
     * matches tabsNames index i, which changeDisplayFragment and getDisplayFragment rely on. An
     * exception stops the loop and leaves the list shorter.
     */
    private void addAllFragments() {
        try {
            fragmentList.clear();

            MIHFragment fragmentNeo;

            String uid = null;

            for (int i = 0; i < tabsNames.size(); i++) {
                HashMap<String, String> tabsHashMap = tabsNames.get(i);
                for (Map.Entry<String, String> entry : tabsHashMap.entrySet()){
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    String tabName = entry.getKey();
                    // While UIDHash is empty, uid stays null for every tab; otherwise each tab
                    // gets its own id or null.
                    if (UIDHash != null && UIDHash.size() > 0) {
                        uid = UIDHash.containsKey(tabName) ? UIDHash.get(tabName) : null;
                    }
                    // The router builds each fragment from the tab's URL, the custom screen id,
                    // the deep-link flag, the tab index and the tab name.
                    fragmentNeo = ModuleManager.getInstance(context).getRouterManager().openFragment(
                            tabsHashMap.get(tabName), null, null, uid,  null,
                            0, 0, 0, isDeepLink, i, tabName);
                    // Every fragment shares the tag Fragment, so they are told apart by their
                    // place in fragmentList, not by tag.
                    fragmentTransaction.add(R.id.frame_layout, fragmentNeo, "Fragment");
                    fragmentTransaction.commit();
                    fragmentList.add(fragmentNeo);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFragmentListFilled() {
        return fragmentList.size() > 0;
    }

    /**
     * Returns the fragment whose tab name matches case-insensitively. It returns null when the
     * list is empty, no tab matches, or get throws because the lists are out of step. The
     * transaction begun here holds no operations and is committed only when nothing matched.
     */
    public Fragment getDisplayFragment(String fragmentName) {

        try {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentList.size() != 0) {
                for (int i = 0; i < tabsNames.size(); i++) {

                    Fragment fragment = fragmentList.get(i);

                    if (fragmentName.equalsIgnoreCase(tabsNames.get(i).entrySet().iterator().next().getKey())){
                       return fragment;
                    }
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches fragmentName case-insensitively, shows that tab and hides every other in one
     * transaction. The transaction is committed with commitAllowingStateLoss so it does not throw
     * after state is saved. With duplicate names, every match is shown and the last one sets the
     * selection fields.
     */
    public void changeDisplayFragment(String fragmentName) {
        if (tabsNames.size() <= 3) {
            try {

                fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentList.size() != 0) {
                    for (int i = 0; i < tabsNames.size(); i++) {

                        Fragment fragment = fragmentList.get(i);

                        if (fragmentName.equalsIgnoreCase(tabsNames.get(i).entrySet().iterator().next().getKey())) {
                            fragmentTransaction.show(fragment);

                            if (fragment instanceof MIHFragment) {
                                ((MIHFragment) fragment).fragmentOnTop();

                                // SCREEN_OPEN goes through the fragment. Link is deepUrl only for
                                // deep links, and type is Native or Web from isNativeFragment.
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.hashMap.put("Name", fragmentName);
                                analyticsParamModel.hashMap.put("Parent", isDeepLink == true ? "Deeplink" :  AnalyticsConstants.ScreenName.TEAM.getValue());
                                analyticsParamModel.hashMap.put("Link", isDeepLink == true ? deepUrl : "N/A");
                                analyticsParamModel.title = "N/A";
                                analyticsParamModel.type = ((MIHFragment) fragment).isNativeFragment == true ? "Native" : "Web";

                                ((MIHFragment) fragment).triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
                            }
                            // In the short-list branch, the shown fragment also gets onResume
                            // called directly and the strip scrolls to the plain index.
                            // oldTabIndex and selectedFragmentIndex are both i.
                            fragment.onResume();
                            recyclerView.scrollToPosition(i);
                            selectedFragmentIndex = i;
                            currentMenu = fragmentName;
                            oldTabIndex = i;
                        } else {
                            fragmentTransaction.hide(fragmentList.get(i));
                        }

                        // Every tab, shown or hidden, is queued for a screenshot, so one call
                        // queues as many delayed tasks as there are tabs.
                        takeScreenshots(fragment, i);
                    }
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                final int mid = (tabsNames.size() * 500) / 2;
                final int remd = mid % tabsNames.size();
                fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentList.size() != 0) {
                    for (int i = 0; i < tabsNames.size(); i++) {

                        Fragment fragment = fragmentList.get(i);

                        if (fragmentName.equalsIgnoreCase(tabsNames.get(i).entrySet().iterator().next().getKey())) {
                            fragmentTransaction.show(fragment);
                            if (fragment instanceof MIHFragment) {
                                ((MIHFragment) fragment).fragmentOnTop();
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.hashMap.put("Name", fragmentName);
                                analyticsParamModel.hashMap.put("Parent", isDeepLink == true ? "Deeplink" :  AnalyticsConstants.ScreenName.TEAM.getValue());
                                analyticsParamModel.hashMap.put("Link", isDeepLink == true ? deepUrl : "N/A");
                                analyticsParamModel.title = "N/A";
                                analyticsParamModel.type = ((MIHFragment) fragment).isNativeFragment == true ? "Native" : "Web";

                                ((MIHFragment) fragment).triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
                            }
                            selectedFragmentIndex = i;
                            currentMenu = fragmentName;
                            // oldTabIndex becomes the adapter position 250 * size + i; for
                            // example, 5 tabs and i 3 give 1253. selectedFragmentIndex stays the
                            // plain index, and this branch neither scrolls nor calls onResume.
                            oldTabIndex = mid - remd + i;

                        } else {
                            fragmentTransaction.hide(fragmentList.get(i));
                        }

                        takeScreenshots(fragment, i);
                    }
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call builds a new pool with 60 core threads, up to 80 threads, idle extras kept 10 s,
     * and a queue of 80. Once 60 threads are busy, tasks queue; a full queue adds threads up to
     * 80, and beyond that execute throws RejectedExecutionException under the default policy.
     */
    private Executor getThreadPoolExecutor() {
        int corePoolSize = 60;
        int maximumPoolSize = 80;
        int keepAliveTime = 10;
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue);
    }

    /**
     * Visibility is set at once as well as in the animation listener, so the overlay takes taps
     * while it fades in.
     */
    public void showTransparentView() {
        transparentView.startAnimation(animationOnVisible);
        transparentView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when the overlay is tapped; the fade-out listener sets GONE again when the animation
     * ends.
     */
    public void hideTransparentView() {
        transparentView.startAnimation(animationOnGone);
        transparentView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit transition as the close button.
        this.overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }

    /**
     * Deletes the direct entries of the hidden .team and .arena stack folders under external
     * storage. A missing folder is skipped by the exists and isDirectory test. File.delete does
     * not remove a non-empty sub-directory, and its result is ignored.
     */
    public class DeleteinBackground extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            File file;

            String path = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/" + ".ZaldeVelHiddenStack" + "/" + ".team";
            file = new File(path);
            if (file.exists() && file.isDirectory()) {
                File[] team = file.listFiles();
                if (file.listFiles().length > 0) {
                    for (int i = 0; i < team.length; i++) {
                        File FileorDirectory = team[i];
                        FileorDirectory.delete();
                    }
                }
            }
            String paths = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/" + ".ZaldeVelHiddenStack" + "/" + ".arena";
            File filearena = new File(paths);
            if (filearena.exists() && filearena.isDirectory()) {
                File[] arena = filearena.listFiles();
                if (filearena.listFiles().length > 0) {
                    for (int i = 0; i < arena.length; i++) {
                        File FileorDirectory = arena[i];
                        FileorDirectory.delete();
                    }
                }
            }
            return null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports a resume as false, while onPause reports true.
        new AppUtils().isFromPauseResume(this,false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that is caught and printed.
            if (loadVierpagerFragment != null) {
                unregisterReceiver(loadVierpagerFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
