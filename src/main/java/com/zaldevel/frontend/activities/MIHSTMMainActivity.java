/*
 * Shows a full-screen tabbed menu whose tabs come from a menu fetched through the API manager,
 * choosing the STM member menu or the ordinary member menu by the stored user setting. initialize
 * wires the close button and a page listener, then setData fetches the menu asynchronously and, in
 * its callback, builds the tab list, adapter, view pager and tab strip and fires the opening
 * analytics events. Deep-link extras read from the launch or a new intent decide the starting tab.
 * An empty or unparsable menu routes to the router's fallback screen and finishes the activity,
 * and the registered broadcast also finishes it.
 */
package com.zaldevel.frontend.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHSTMFragmentPagerAdapter;
import com.zaldevel.frontend.interfaces.ISTMCallback;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.uithirdparty.CustomViewPager;
import com.zaldevel.frontend.uithirdparty.RecyclerTabLayout;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.modules.router.RouterManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MIHSTMMainActivity extends MIHAppCompactActivity implements ISTMCallback {

    /**
     * Static, so it is shared by every instance: set when the deep URL contains "contact_form" and
     * cleared in onDestroy.
     */
    public static boolean isForContactForm=false;

    private CustomViewPager stmViewPager;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private MIHSTMFragmentPagerAdapter mihstmFragmentPagerAdapter;

    private ArrayList<HashMap<String, String>> tabsNames;



    public RecyclerTabLayout recyclerTabLayout;
    private TextView closeTextView;
    /**
     * Index into the menu JSON array, not an adapter position; it goes through getCenterPosition
     * before the pager or analytics use it.
     */
    public int defaultScreenOpen = 0;
    Context context;
    public boolean isDeepLink = false;
    public String deepUrl = null;
    RouterManager routerManager;
    ISTMCallback istmCallback;
    String defaultScreenName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-up entry animation; the close button plays the matching slide_out_down on exit.
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);

        setContentView(R.layout.activity_stm_main);
        context = this;
        routerManager = new RouterManager();

        // Deep-link fields must be read before initialize, because setData uses them to pick the
        // starting tab.
        onIntentReceived();
        initialize();
        IntentFilter filter = new IntentFilter("REFRESH_STM_MAIN_ACTIVITY_BROADCAST");
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(refreshSTMFragmentsBroadcast, filter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras only overwrite the fields when present, so a new intent without "deepURL" keeps
        // the previous deep URL.
        if(intent.hasExtra("isDeepLink"))
            isDeepLink = intent.getBooleanExtra("isDeepLink",false);
        if(intent.hasExtra("deepURL")) {
            deepUrl = intent.getStringExtra("deepURL");
        }
        // A contact-form link only jumps to the first tab without refetching; any other intent
        // rebuilds all tabs through initialize.
        if(deepUrl!=null&&deepUrl.contains("contact_form")) {
            isForContactForm=true;
            recyclerTabLayout.setCurrentItem(0,false);
        } else {
            initialize();
        }
    }

    public void onIntentReceived() {

        Intent intent = getIntent();
        if(intent.hasExtra("isDeepLink"))
            isDeepLink = intent.getBooleanExtra("isDeepLink",false);

        if(getIntent().hasExtra("deepURL")) {
            deepUrl = getIntent().getStringExtra("deepURL");
        }
        if(deepUrl!=null&&deepUrl.contains("contact_form")) {
            isForContactForm=true;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }
    /**
     * Any broadcast with the refresh action closes this screen instead of refreshing it in place.
     */
    private BroadcastReceiver refreshSTMFragmentsBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Rebuilds the tabs one second later on this thread's looper; if the rebuild throws, the
     * activity is closed.
     */
    private void notifyAdapter()
    {
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    initialize();
                }catch (Exception e)
                {
                    e.printStackTrace();
                    finish();
                }
            }
        },1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // The static flag is reset first, so an exception from unregisterReceiver cannot leave
            // it set for the next instance.
            isForContactForm=false;
            unregisterReceiver(refreshSTMFragmentsBroadcast);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * Can run several times (onNewIntent, receivedSTMInfo), so it resets the tab list and swaps
     * out the page listener each time.
     */
    private void initialize() {
        closeTextView = (TextView)findViewById(R.id.closeMenu);

        closeTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
            }
        });

        recyclerTabLayout = findViewById(R.id.recyclerTabLayout);
        stmViewPager = findViewById(R.id.view_pager);
        tabsNames = new ArrayList<>();
        // Removes the listener from an earlier call; without this, each rebuild would add another
        // listener and duplicate every analytics event.
        if(pageChangeListener!=null)
            stmViewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Closes any open soft keyboard before the new page shows.
                hideKeyboard();

                // Two events per page change: a MENU event titled with the tab name, and a
                // SCREEN_OPEN event that records whether the tab is native or web and, for deep
                // links, the link itself.
                AnalyticsParamModel serviceParamModel= new AnalyticsParamModel();
                serviceParamModel.title = mihstmFragmentPagerAdapter.getPageTitle(position).trim();
                serviceParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.MEMBERS.getValue());
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU,serviceParamModel);

                AnalyticsParamModel serviceParamModelScreen= new AnalyticsParamModel();
                serviceParamModelScreen.hashMap.put("Name", mihstmFragmentPagerAdapter.getPageTitle(position).trim());
                serviceParamModelScreen.hashMap.put("Parent", isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.MEMBERS.getValue());
                serviceParamModelScreen.hashMap.put("Link", isDeepLink ? deepUrl : "N/A");
                serviceParamModelScreen.title = "N/A";
                serviceParamModelScreen.type = mihstmFragmentPagerAdapter.isFragmentNative(position)?"Native":"Web";
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, serviceParamModelScreen);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        stmViewPager.addOnPageChangeListener(pageChangeListener);

        setData();
    }
    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    private void setData() {


        // The callback does all the building; until it runs, the pager has no adapter.
        ModuleManager.getInstance(MIHSTMMainActivity.this).getApiManager().getMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel response, com.bratevan.sdk.Error error) {

                try{
                    String menuJSON = "";
                    if(response!=null) {
                        HashMap<String, String> menuTabsWithCustomViewsHashMap = new HashMap<>();   //tab display name -> first custom screen name of custom view tabs
                        HashMap<String, String> tabsMap;
                        JSONArray menuArray;
                        // STM users get stmMemberMenu, everyone else memberMenu; a null or empty
                        // string sends the user to the fallback screen.
                        if(AppSettings.getSTMUser(MIHSTMMainActivity.this.context)) {
                            menuJSON = response.stmMemberMenu;
                            if(menuJSON!=null&&menuJSON.length() > 0) {
                                menuArray = new JSONArray(menuJSON);  //Getting STM Member menu array
                            } else {
                                openDefaultScreen();
                                return;
                            }
                        }
                        else {
                            menuJSON = response.memberMenu;
                            if(menuJSON!=null&&menuJSON.length() > 0) {
                                menuArray = new JSONArray(menuJSON);  //Getting Member menu array
                            } else {
                                openDefaultScreen();
                                return;
                            }
                        }
                        // A parsed but empty array is treated like a missing menu.
                        if(menuArray.length() == 0) {
                            openDefaultScreen();
                            return;
                        }
                        // Reset on each rebuild so an index from an earlier menu cannot point past
                        // the new list.
                        defaultScreenOpen = 0;
                        tabsNames = new ArrayList<>();
                        for (int i = 0; i < menuArray.length(); i++) {
                            tabsMap = new HashMap<>();
                            JSONObject menuObject = menuArray.optJSONObject(i);
                            // An item is chosen if it is flagged menu_default without a deep link,
                            // if deepUrl contains its URL, or if it is flagged default while
                            // deepUrl is null; the last chosen index wins. E.g. with items A
                            // (default) and B (URL "x/b") and deepUrl ".../x/b/page" as a deep
                            // link, A fails the first test and its URL is not in deepUrl, while B
                            // matches, so the index is 1.
                            if(!isDeepLink && menuObject.optBoolean("menu_default"))
                                defaultScreenOpen = i;
                            else {
                                if(deepUrl!=null&&deepUrl.contains(AppUtils.getUrlFromMenuJsonObject(menuObject)))
                                    defaultScreenOpen = i;
                                else if(deepUrl==null&&menuObject.optBoolean("menu_default")) {
                                    defaultScreenOpen = i;
                                }
                            }
                            // A name like "Members/Staff" becomes "Staff" for STM users and
                            // "Members" for others; names without a slash stay as they are.
                            String displayNameWithoutPrefix = menuObject.optString("display_name");
                            try{
                                if(displayNameWithoutPrefix.contains("/")) {
                                    String[] displayNameWithoutPrefixArray = displayNameWithoutPrefix.split("/");
                                    if(displayNameWithoutPrefixArray!=null&&displayNameWithoutPrefixArray.length>1&&AppSettings.getSTMUser(MIHSTMMainActivity.this.context))
                                        displayNameWithoutPrefix = displayNameWithoutPrefixArray[1];
                                    else
                                        displayNameWithoutPrefix = displayNameWithoutPrefixArray[0];
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // For custom-view tabs, maps the tab name to the first
                                // custom_screen entry of the first section, or to null if that
                                // list is empty; a missing section is logged and the tab is still
                                // added.
                                if(AppUtils.getUrlFromMenuJsonObject(menuObject).contains("customview")) {
                                    JSONArray menuCustomViews = menuObject.optJSONArray("section").optJSONObject(0).optJSONArray("custom_screen");
                                    menuTabsWithCustomViewsHashMap.put(displayNameWithoutPrefix, menuCustomViews!=null&&menuCustomViews.length()>0?menuCustomViews.optString(0):null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Each tab is a one-entry map of display name to URL; duplicate names
                            // stay as separate tabs but share one entry in the custom-view map.
                            tabsMap.put(displayNameWithoutPrefix, AppUtils.getUrlFromMenuJsonObject(menuObject));
                            tabsNames.add(tabsMap);
                        }

                        mihstmFragmentPagerAdapter = new MIHSTMFragmentPagerAdapter(
                                getSupportFragmentManager(),
                                MIHSTMMainActivity.this.context,
                                tabsNames,
                                menuTabsWithCustomViewsHashMap,isDeepLink);
                        // Keeps every tab's page alive off screen, so switching tabs does not
                        // reload them.
                        stmViewPager.setOffscreenPageLimit(tabsNames.size());
                        stmViewPager.setAdapter(mihstmFragmentPagerAdapter);
                        // The same getCenterPosition mapping is reused below so the analytics
                        // report the tab actually shown.
                        stmViewPager.setCurrentItem(mihstmFragmentPagerAdapter.getCenterPosition(defaultScreenOpen));
                        recyclerTabLayout.setUpWithViewPager(stmViewPager);

                        // Sends the same MENU and SCREEN_OPEN events for the first tab that
                        // onPageSelected sends on later changes.
                        AnalyticsParamModel serviceParamModel= new AnalyticsParamModel();
                        serviceParamModel.title = mihstmFragmentPagerAdapter.getPageTitle(mihstmFragmentPagerAdapter.getCenterPosition(defaultScreenOpen)).trim();
                        serviceParamModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.MEMBERS.getValue());
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU,serviceParamModel);

                        AnalyticsParamModel serviceParamModelScreen= new AnalyticsParamModel();
                        serviceParamModelScreen.hashMap.put("Name", mihstmFragmentPagerAdapter.getPageTitle(mihstmFragmentPagerAdapter.getCenterPosition(defaultScreenOpen)).trim());
                        serviceParamModelScreen.hashMap.put("Parent", isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.MEMBERS.getValue());
                        serviceParamModelScreen.hashMap.put("Link", isDeepLink ? deepUrl : "N/A");
                        serviceParamModelScreen.title = "N/A";
                        serviceParamModelScreen.type = mihstmFragmentPagerAdapter.isFragmentNative(mihstmFragmentPagerAdapter.getCenterPosition(defaultScreenOpen))?"Native":"Web";
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, serviceParamModelScreen);
                    }


                    // Finds the name of the starting tab. When the response is null, tabsNames is
                    // the empty list from initialize, so defaultScreenName keeps its earlier
                    // value.
                    for(int i=0;i<tabsNames.size();i++)
                    {
                        for (Map.Entry<String, String> entry : tabsNames.get(i).entrySet()) {
                            String key = entry.getKey();

                            if(defaultScreenOpen==i) {
                                defaultScreenName = key;
                            }


                        }
                    }

                    // Sets the screen intro from resource strings plus the starting tab name.
                    AppUtils.setScreenIntro(context,context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_member)) + ". " + defaultScreenName + " tab selected");


                }catch (Exception e)
                {
                    e.printStackTrace();
                    openDefaultScreen();
                }
            }
        });

    }

    @Override
    public void receivedSTMInfo() {
        // Rebuilds the tabs from a fresh menu fetch when new STM info arrives.
        initialize();
    }
    /**
     * Hands off to the router's fallback screen, then closes this activity so it is not left
     * behind without tabs.
     */
    private void openDefaultScreen() {
        routerManager.openDefaultWrongDeeplinkScreen(MIHSTMMainActivity.this);
        finish();
    }
}
