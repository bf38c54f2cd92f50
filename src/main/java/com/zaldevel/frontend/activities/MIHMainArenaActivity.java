/*
 * Shows the arena menu as a horizontal tab strip over one frame that stacks a fragment per tab,
 * with only the selected fragment visible. onCreate reads the deep-link extras first. initialize
 * then parses the menu JSON into tabsNames and UIDHash, picks the default tab, creates every
 * fragment, sets up the strip and shows the default tab. With three or fewer tabs an adapter
 * position equals a tab index; with more, the strip starts deep inside a long range and a tab maps
 * to position mid - remd + index. Tab changes, including those broadcast from the stack view, go
 * through changeDisplayFragment, which records the selection and queues fragment screenshots.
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
import com.zaldevel.frontend.adapters.MIHMainArenaAdapter;
import com.zaldevel.frontend.stackview.MIAStackViewActivity;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.RecyclerTabLayout;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.manager.ModuleManager;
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
 * Host screen for the arena tabs; the tab list and fragment list are static, so every instance
 * shares them, and both are rebuilt on each initialize.
 */
public class MIHMainArenaActivity extends MIHAppCompactActivity {

    private static final String TAG = "MIHMainArenaActivity";
    /**
     * One single-entry map per tab, display name to URL, in menu order; its index is the tab index
     * used by fragmentList, defaultScreenOpen and the position broadcast. Replaced with a new list
     * in initialize.
     */
    private static ArrayList<HashMap<String, String>> tabsNames = new ArrayList<HashMap<String, String>>();
    /**
     * Fragments created by addAllFragments in the same order as tabsNames, so index i in both
     * lists refers to the same tab.
     */
    static List<Fragment> fragmentList = new ArrayList<Fragment>();
    private RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    private Context context;
    /**
     * Deep-link URL from the launching intent; null when the extra is absent.
     */
    private String deepUrl = null;
    private boolean isDeepLink = false;
    /**
     * Tab index to show first, chosen while the menu JSON is parsed; stays 0 when no entry is
     * marked default or matches the deep link.
     */
    private int defaultScreenOpen = 0;
    /**
     * Custom screen id of the entry being parsed; moved into UIDHash and cleared before the next
     * entry is read.
     */
    private String UID;
    /**
     * Display name to custom screen id, handed to the router as identity when that tab's fragment
     * is created.
     */
    private HashMap<String, String> UIDHash = new HashMap<>();
    private MIHMainArenaAdapter mihMainArenaAdapter;
    public FragmentManager fragmentManager = getSupportFragmentManager();
    public FragmentTransaction fragmentTransaction;
    private FrameLayout frame_layout;
    /**
     * Display name of the tab currently shown; sent to the stack view as tagname.
     */
    private String currentMenu = "";
    private boolean isInfiniteNeeded = false;
    TextView closeMenu;
    private TextView navigationTextView;
    private View transparentView;
    private Animation animationOnVisible;
    private Animation animationOnGone;
    /**
     * Counts runs scheduled by takeScreenshots(); the run that brings it to the tab count is
     * flagged as the one completing the stack.
     */
    private int successCount = 0;
    /**
     * Adapter position of the selected tab: the tab index with three or fewer tabs, otherwise mid
     * - remd + index.
     */
    int oldTabIndex;
    /**
     * Index into fragmentList of the fragment shown; takeScreenShotOnStack captures this one.
     */
    private int selectedFragmentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        screenName = TAG;
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
        setContentView(R.layout.activity_main_sub_menu);
        // Must run before initialize, which reads deepUrl and isDeepLink to choose the default tab
        // and label analytics.
        receiveData();
        fragmentTransaction = fragmentManager.beginTransaction();
        initialize();
        closeMenu.setOnClickListener(new View.OnClickListener() {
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
        // The listeners only apply the final visibility once each fade has finished.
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
        // The stack view's choice of tab arrives through this broadcast; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("BROADCAST_POISTION_STACKVIEW");
        registerReceiver(loadVierpagerFragment, intentFilter);

    }

    /**
     * Copies the deep-link URL and flag from the launching intent; isDeepLink defaults to false
     * when the extra is missing.
     */
    private void receiveData() {
        if (getIntent().getStringExtra("deepURL") != null) {
            deepUrl = getIntent().getStringExtra("deepURL");
        }
        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
    }

    // broadcast receiver that switches to the tab picked in the stack view
    private BroadcastReceiver loadVierpagerFragment = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // position is a tab index into tabsNames, not an adapter position. An index outside 0
            // to size - 1 is ignored.
            if ((intent != null) && intent.hasExtra("position")) {
                int position = intent.getIntExtra("position", 0);
                if (!isValidScreenOpen(position)) {
                    return;
                }
                // Each map holds exactly one entry, so its first key is the tab's display name.
                changeDisplayFragment(tabsNames.get(position).entrySet().iterator().next().getKey());
                // Few tabs: adapter positions equal tab indexes, so the strip scrolls straight to
                // the tab and, 50 ms later, clicks its holder if one is bound by then.
                if (tabsNames.size() <= 3) {
                    recyclerView.scrollToPosition(position);
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if ((recyclerView != null) && (recyclerView.findViewHolderForAdapterPosition(position) != null)) {
                                    recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
                                }
                            }
                        }, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // mid is 250 times the tab count, a whole multiple of it, so remd is 0: with 5
                    // tabs mid is 1250 and tab 2 maps to adapter position 1252.
                    int mid = ((tabsNames.size() * 500) / 2);
                    int remd = mid % tabsNames.size();
                    recyclerView.scrollToPosition(mid - remd + position); // here make recyclerview in mid position so that on doing anything not goes beyond first or last record position
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if ((recyclerView != null) && (recyclerView.findViewHolderForAdapterPosition(mid - remd + position) != null)) {

                                    recyclerView.findViewHolderForAdapterPosition(mid - remd + position).itemView.performClick();
                                } else {
                                    // The holder may not be bound yet after the scroll, so one
                                    // more click is tried 50 ms later.
                                    itemClick(mid, remd, 50, position);

                                }
                            }
                        }, 50);

                    } catch (Exception e) {
                        // If posting the click failed, a single retry is queued 500 ms out.
                        itemClick(mid, remd, 500, position);
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    /**
     * Binds the views, parses the menu into tabsNames and UIDHash, then creates every tab fragment
     * and the strip and shows the default tab. The steps after getMenu read what its callback
     * fills in, so they depend on the callback having run by the time getMenu returns.
     */
    private void initialize() {
        context = this;
        // A fresh list, so tabs left by an earlier instance are not carried over.
        tabsNames = new ArrayList<HashMap<String, String>>();
        recyclerView = findViewById(R.id.recycler_view);
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        closeMenu = findViewById(R.id.closeMenu);
        navigationTextView = findViewById(R.id.navigationSubMenu);
        transparentView = findViewById(R.id.transparentView);
        transparentView.setVisibility(View.GONE);
        navigationTextView.setTypeface(TypeFaceHelper.getInstance(context)
                .getStyleTypeFace("fonts/CustomFont.ttf"));
        navigationTextView.setVisibility(View.VISIBLE);
        closeMenu.setTypeface(TypeFaceHelper.getInstance(context)
                .getStyleTypeFace("fonts/CustomFont.ttf"));
        ModuleManager.getInstance(context).getApiManager().getMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel model, com.bratevan.sdk.Error error) {
                // A null model leaves tabsNames empty, so no fragments are built and nothing is
                // shown.
                if (model != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(model.arenaMenu);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            JSONObject data = jsonArray.optJSONObject(i);
                            // defaultScreenOpen takes tabsNames.size() before the add, the index
                            // this entry gets if it is added below. An entry is chosen when it is
                            // marked menu_default and either isDeepLink is false or deepUrl is
                            // null, or when its URL equals deepUrl ignoring case; a later chosen
                            // entry overrides an earlier one.
                            if (!isDeepLink && data.optBoolean("menu_default"))
                                defaultScreenOpen = tabsNames.size();
                            else if ((deepUrl != null) && AppUtils.getUrlFromMenuJsonObject(data).equalsIgnoreCase(deepUrl)) {
                                defaultScreenOpen = tabsNames.size();
                            } else if (deepUrl == null && data.optBoolean("menu_default")) {
                                defaultScreenOpen = tabsNames.size();
                            }
                            JSONArray arrays = null;
                            try {
                                // For custom view entries the first id in section[0].custom_screen
                                // is taken; an empty array leaves UID null, and any exception,
                                // such as a missing section, is ignored.
                                if ((AppUtils.getUrlFromMenuJsonObject(data).contains("customview"))) {
                                    arrays = data.optJSONArray("section").optJSONObject(0).optJSONArray("custom_screen");
                                    UID = arrays != null ? (arrays.length() > 0 ? arrays.optString(0) : null) : null;
                                }
                            } catch (Exception ex) {

                            }
                            // The display name is the map key, so entries sharing a name share one
                            // UIDHash slot, with the later entry overwriting.
                            hashMap.put(data.optString("display_name"), AppUtils.getUrlFromMenuJsonObject(data));
                            if (!TextUtils.isEmpty(UID)) {
                                UIDHash.put(data.optString("display_name"), UID);
                                UID = null;
                            }
                            // Entries with an empty URL are not added, so the index they would
                            // have had goes to the next added entry.
                            if (AppUtils.getUrlFromMenuJsonObject(data).length() > 0) {
                                tabsNames.add(hashMap);
                            }
                        }
                        // Sets currentMenu to the default tab's name; an out-of-range index, as
                        // with an empty list, is swallowed and currentMenu stays empty.
                        if (!isInfiniteNeeded) {
                            try {
                                if (tabsNames != null) {
                                    for (Map.Entry<String, String> entry : tabsNames.get(defaultScreenOpen).entrySet()) {
                                        currentMenu = entry.getKey();
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }
                        isValidScreenOpen(defaultScreenOpen);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // Builds the intro text from the arena strings and currentMenu, which is still empty when
        // no default tab was found.
        AppUtils.setScreenIntro(context,
                context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_arena)) +
                        ". " + currentMenu + " tab selected");
        // The tab count at this moment fixes which listener is installed. Both send a STACK_MENU
        // event, capture the shown fragment and open the stack view with currentMenu and the arena
        // folder; the many-tab version also centers the selected strip item.
        if (tabsNames.size() <= 3) {
            navigationTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.hashMap.put("Parent", "Arena");
                    ModuleManager.getInstance(MIHMainArenaActivity.this.context).getAnalyticsManager().triggerEvent(EventCode.STACK_MENU, analyticsParamModel);
                    takeScreenShotOnStack();
                    Intent intent = new Intent(context, MIAStackViewActivity.class);
                    intent.putExtra("tagname", currentMenu);
                    intent.putExtra("folder", "arena");
                    startActivity(intent);
                }
            });
        } else {
            navigationTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.hashMap.put("Parent", "Arena");
                    ModuleManager.getInstance(MIHMainArenaActivity.this.context).getAnalyticsManager().triggerEvent(EventCode.STACK_MENU, analyticsParamModel);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Posted with zero delay so the centering runs after this click
                            // handler returns; skipped when the item at oldTabIndex is not laid
                            // out.
                            if (recyclerView.findViewHolderForAdapterPosition(oldTabIndex) != null)
                                selectedItemInMiddle(recyclerView.findViewHolderForAdapterPosition(oldTabIndex).itemView);
                        }
                    }, 0);
                    takeScreenShotOnStack();
                    Intent intent = new Intent(context, MIAStackViewActivity.class);
                    intent.putExtra("tagname", currentMenu);
                    intent.putExtra("folder", "arena");
                    startActivity(intent);
                }
            });
        }
        // Fragments are created before the adapter, so changeDisplayFragment below finds one
        // fragment for each tab.
        addAllFragments();
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Analytics parent for the strip: Deeplink when the screen was opened through a link.
        String parent = isDeepLink ? "Deeplink" : AnalyticsConstants.MenuParent.ARENA.getValue();
        mihMainArenaAdapter = new MIHMainArenaAdapter(context, tabsNames, parent);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mihMainArenaAdapter);
        // Few tabs: adapter position equals tab index, so defaultScreenOpen serves directly as
        // both the highlighted position and the fragment to show.
        if (tabsNames.size() <= 3) {
            if (isValidScreenOpen(defaultScreenOpen)) {
                // The key set prints as [Name]; stripping brackets and commas leaves the display
                // name, so [Live] becomes Live.
                String tagName = tabsNames.get(defaultScreenOpen).keySet().toString().replaceAll("[\\[\\],]", "");
                mihMainArenaAdapter.setSelectedPosition(defaultScreenOpen);
                changeDisplayFragment(tagName);
                mihMainArenaAdapter.notifyDataSetChanged();
            }
        } else {
            // Many tabs: the strip starts at mid - remd + defaultScreenOpen, far from both ends,
            // and that position is highlighted. With 8 tabs mid is 2000 and remd 0, so default tab
            // 3 sits at adapter position 2003.
            final int mid = ((tabsNames.size() * 500) / 2);
            final int remd = mid % tabsNames.size();
            recyclerView.scrollToPosition(mid - remd + defaultScreenOpen); // here make recyclerview in mid position so that on doing anything not goes beyond first or last record position
            try {
                String tagName = tabsNames.get(defaultScreenOpen).keySet().toString().replaceAll("[\\[\\],]", "");
                mihMainArenaAdapter.setSelectedPosition(mid - remd + defaultScreenOpen);
                changeDisplayFragment(tagName);
                // Posted so the item is laid out before it is measured and centered;
                // findViewByPosition may still return null, which selectedItemInMiddle ignores.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        View view = recyclerView.getLayoutManager().findViewByPosition(mid - remd + defaultScreenOpen);
                        selectedItemInMiddle(view);
                    }
                });
                mihMainArenaAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clicks the strip item for tab opanScreen after delay ms, using the same mid - remd offset as
     * the caller; does nothing when that holder is not bound yet.
     */
    public void itemClick(final int mid, final int remd, int delay, final int opanScreen) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((recyclerView != null) && (recyclerView.findViewHolderForAdapterPosition(mid - remd + opanScreen) != null)) {

                    recyclerView.findViewHolderForAdapterPosition(mid - remd + opanScreen).itemView.performClick();
                }
            }
        }, delay);
    }

    /**
     * Queues a capture of every fragment 500 ms out; each run increments successCount, and the run
     * that makes it equal the tab count passes true as the stack-build flag. The index check skips
     * fragments no longer in the list when the run fires.
     */
    private void takeScreenshots() {

        for (int i = 0; i < fragmentList.size(); i++) {
            final Fragment finalFragmentNeo = fragmentList.get(i);
            final int finalI = i;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    successCount++;
                    boolean isStackBuild = successCount == tabsNames.size();
                    try {
                        if (finalI < fragmentList.size()) {
                            new AppUtils.TakescreebshotAsync(context, finalFragmentNeo.getView(), tabsNames.get(finalI).entrySet().iterator().next().getKey(), finalI, "arena", isStackBuild, finalFragmentNeo.isVisible()).executeOnExecutor(AppUtils.getThreadPoolExecutor());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }

    }

    /**
     * Captures the fragment currently shown, flagged as completing the stack; requires
     * fragmentList to hold an entry at selectedFragmentIndex, so an empty list throws here.
     */
    private void takeScreenShotOnStack() {
        takeScreenshots(fragmentList.get(selectedFragmentIndex), selectedFragmentIndex);

    }

    /**
     * Captures one fragment's view 1 s later, named by its tab and stored under the arena folder,
     * passing whether the fragment is visible at that moment.
     */
    private void takeScreenshots(final Fragment fragmentNeo, final int position) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new AppUtils.TakescreebshotAsync(context, fragmentNeo.getView(), tabsNames.get(position).entrySet().iterator().next().getKey(), position, "arena", true, fragmentNeo.isVisible()).executeOnExecutor(AppUtils.getThreadPoolExecutor());
            }
        }, 1000);
    }

    /**
     * Scrolls so the given item sits centered: the offset is half the strip width minus half the
     * item width. A 1080 px strip with a 300 px item gives 390, placing the item from 390 to 690,
     * centered at 540. A null view is ignored.
     */
    public void selectedItemInMiddle(View centerView) {
        if (centerView != null) {
            int itemPosition = recyclerView.getChildPosition(centerView);
            int width = recyclerView.getWidth();
            int itemWidth = centerView.getWidth();
            int offset = (width / 2) - (itemWidth / 2);
            linearLayoutManager.scrollToPositionWithOffset(itemPosition, offset);
        }
    }

    /**
     * Creates one fragment per tab through the router from the tab's URL, custom screen id,
     * deep-link flag, index and name, adding each to frame_layout in its own committed
     * transaction. All share the tag Fragment, so they are told apart only by their place in
     * fragmentList. An exception stops the loop, leaving fragmentList shorter than tabsNames.
     */
    private void addAllFragments() {
        try {
            fragmentList.clear();
            MIHFragment fragmentHome = null;
            String identity = null;
            FragmentTransaction fragmentCommit = null;
            Map<String, String> map = null;

            for (int i = 0; i < tabsNames.size(); i++) {
                map = tabsNames.get(i);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    fragmentCommit = fragmentManager.beginTransaction();
                    String tag = entry.getKey();
                    if (UIDHash != null) {
                        // identity is null for tabs without a custom screen id.
                        identity = UIDHash.size() > 0 ? (UIDHash.containsKey(tag) ? UIDHash.get(tag) : null) : null;
                    }
                    fragmentHome = ModuleManager.getInstance(context).getRouterManager().openFragment(map.get(tag), null, null, identity, null, 0,0,0,isDeepLink, i, tag);
                    fragmentCommit.add(R.id.frame_layout, (Fragment) fragmentHome, "Fragment");
                    fragmentCommit.commit();
                    fragmentList.add(fragmentHome);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True once addAllFragments has created at least one fragment.
     */
    public boolean isFragmentListFilled() {
        return fragmentList.size() > 0;
    }

    /**
     * Accepts positions from 0 up to tabsNames.size() - 1.
     */
    public boolean isValidScreenOpen(int position) {
        return (position >= 0) && (position < tabsNames.size());
    }

    /**
     * Returns the first fragment whose tab name equals currentMenu ignoring case, or null when
     * none matches or no fragments exist. If fragmentList is shorter than tabsNames the index
     * exception is caught and null is returned.
     */
    public Fragment getDisplayFragment(String currentMenu) {
        Fragment currentFragment = null;
        try {
            fragmentTransaction = fragmentManager.beginTransaction();
            if ((fragmentList.size()) != 0) {
                for (int i = 0; i < tabsNames.size(); i++) {
                    Fragment fragmentNeo = fragmentList.get(i);
                    if (currentMenu.equalsIgnoreCase(tabsNames.get(i).entrySet().iterator().next().getKey())) {
                        currentFragment = fragmentNeo;
                        return currentFragment;
                    }
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentFragment;
    }

    /**
     * Shows the named tab's fragment and hides all others in one transaction, tells it it is on
     * top and logs SCREEN_OPEN with name, parent, link and a Native or Web type. Stores the tab
     * index, adapter position and name of the selection. Every fragment, shown or hidden, gets a
     * capture queued 1 s later. Names compare ignoring case; an unknown name hides every fragment.
     */
    public void changeDisplayFragment(String currentMenu) {

        // Few tabs: the strip also scrolls to the tab index, which is its adapter position, and
        // oldTabIndex equals that index.
        if ((tabsNames.size()) <= 3) {
            try {
                fragmentTransaction = fragmentManager.beginTransaction();
                if ((fragmentList.size()) != 0) {
                    for (int i = 0; i < tabsNames.size(); i++) {
                        Fragment fragmentNeo = fragmentList.get(i);
                        if (currentMenu.equalsIgnoreCase(tabsNames.get(i).entrySet().iterator().next().getKey())) {
                            fragmentTransaction.show(fragmentNeo);
                            if (fragmentNeo instanceof MIHFragment) {
                                ((MIHFragment) fragmentNeo).fragmentOnTop();
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.hashMap.put("Name", currentMenu);
                                String parent = isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.ARENA.getValue();
                                analyticsParamModel.hashMap.put("Parent", parent);
                                analyticsParamModel.hashMap.put("Link", (isDeepLink) ? deepUrl : "N/A");
                                analyticsParamModel.title = "N/A";
                                analyticsParamModel.type = ((MIHFragment) fragmentNeo).isNativeFragment ? "Native" : "Web";
                                ((MIHFragment) fragmentNeo).triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
                            }
                            recyclerView.scrollToPosition(i);
                            selectedFragmentIndex = i;
                            this.currentMenu = currentMenu;
                            oldTabIndex = i;
                        } else {
                            fragmentTransaction.hide(fragmentNeo);
                        }
                        takeScreenshots(fragmentNeo, i);

                    }
                    // commitAllowingStateLoss lets the change go through even after the activity's
                    // state has been saved, where commit would throw.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {
                // Many tabs: the strip is not scrolled here; oldTabIndex keeps the adapter
                // position mid - remd + i so the navigation label can center it later.
                int mid = ((tabsNames.size() * 500) / 2);
                int remd = mid % tabsNames.size();
                fragmentTransaction = fragmentManager.beginTransaction();
                if ((fragmentList.size()) != 0) {
                    for (int i = 0; i < tabsNames.size(); i++) {
                        Fragment fragmentNeo = fragmentList.get(i);
                        if (currentMenu.equalsIgnoreCase(tabsNames.get(i).entrySet().iterator().next().getKey())) {
                            fragmentTransaction.show(fragmentNeo);
                            if (fragmentNeo instanceof MIHFragment) {
                                ((MIHFragment) fragmentNeo).fragmentOnTop();
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.hashMap.put("Name", currentMenu);
                                String parent = isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.ARENA.getValue();
                                analyticsParamModel.hashMap.put("Parent", parent);
                                analyticsParamModel.hashMap.put("Link", (isDeepLink) ? deepUrl : "N/A");
                                analyticsParamModel.title = "N/A";
                                analyticsParamModel.type = ((MIHFragment) fragmentNeo).isNativeFragment ? "Native" : "Web";
                                ((MIHFragment) fragmentNeo).triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
                            }
                            selectedFragmentIndex = i;
                            this.currentMenu = currentMenu;
                            oldTabIndex = mid - remd + i;

                        } else {
                            fragmentTransaction.hide(fragmentNeo);
                        }
                        takeScreenshots(fragmentNeo, i);

                    }
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new pool on each call: 60 core threads, at most 80, extra idle threads kept 10 s,
     * and a queue bounded at 80. With 80 threads busy and 80 tasks waiting, ThreadPoolExecutor's
     * default policy rejects further tasks with RejectedExecutionException.
     */
    private Executor getThreadPoolExecutor() {
        final int MAX_POOL_SIZE = 80;
        final int CORE_POOL_SIZE = 60;

        final int KEEP_ALIVE_TIME = 10;

        LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(MAX_POOL_SIZE);
        Executor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                taskQueue);

        return executor;
    }

    /**
     * Starts the fade-out yet sets GONE at once; the animation's end listener sets GONE again.
     */
    public void hideTransparentView() {

        transparentView.startAnimation(animationOnGone);
        transparentView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Same slide-down exit as the close button.
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a resume to AppUtils with false; onPause reports with true.
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Resets the static flag on RecyclerTabLayout to true before the receiver is removed;
            // unregisterReceiver throws if the receiver is not registered, which the catch
            // absorbs.
            RecyclerTabLayout.isFirstTime = true;
            if (loadVierpagerFragment != null)
                unregisterReceiver(loadVierpagerFragment);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Deletes, off the main thread, the files directly inside the hidden arena and team stack
     * folders under the app's external data directory. Only direct children are removed;
     * File.delete fails on a non-empty subfolder, which is left in place, and no failure is
     * reported.
     */
    public class DeleteinBackground extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            String path = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/.ZaldeVelHiddenStack/.arena";
            File file = new File(path);
            if (file.exists()) {
                if (file.isDirectory() && file.listFiles().length > 0) {
                    File[] arr = file.listFiles();
                    for (int i = 0; i < arr.length; i++) {
                        arr[i].delete();
                    }
                }
            }

            // Same clearing for the team folder.
            path = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/.ZaldeVelHiddenStack/.team";
            file = new File(path);
            if (file.exists()) {
                if (file.isDirectory() && file.listFiles().length > 0) {
                    File[] arr = file.listFiles();
                    for (int i = 0; i < arr.length; i++) {
                        arr[i].delete();
                    }
                }
            }
            return null;
        }
    }
}
