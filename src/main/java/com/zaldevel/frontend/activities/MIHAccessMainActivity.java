/*
 * Builds a tabbed pager of access-pass screens from a menu fetched through the API manager.
 * onCreate and onNewIntent first read the deep-link extras, then fetchMenu's callback hands the
 * menu to setUpPager. setUpPager parses the JSON access menu, asks the router for one fragment per
 * entry, and selects the entry whose URL matches the deep link. If the menu is null, empty or
 * fails to parse, the router's wrong-deeplink screen opens and the activity finishes. Page
 * selections notify the chosen fragment and fire menu and screen-open analytics, and an
 * access-model observer forwards to MIHGetAccessActivity when this screen was opened from
 * PresenceSDKActivity.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHAccessMainViewPagerAdapter;
import com.zaldevel.frontend.fragments.MIHAccessFragment;
import com.zaldevel.frontend.fragments.MIHPurchasedFragment;
import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.CustomViewPager;
import com.zaldevel.frontend.viewmodels.AccessViewModel;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IMenuCallback;
import com.zaldevel.modules.api.wrappermodels.MenuModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class MIHAccessMainActivity extends MIHAppCompactActivity  {

    /**
     * Holds this activity and is set in onCreate before init runs, because init, the callbacks and
     * the analytics calls use it.
     */
    private Context context;
    private MIHAccessMainViewPagerAdapter accessViewPagerAdapter;
    public TabLayout tabLayout;
    private TextView closeTextView;
    private CustomViewPager customViewPager;
    private AccessViewModel accessViewModel;
    /**
     * Whether this launch came from a deep link, and the URL it carried. Both are sent as the
     * "Parent" and "Link" values of screen-open events and are used to pick the initial tab.
     */
    public boolean isDeepLink = false;
    public String deepUrl = null;
    /**
     * Origin screen name from the "from" extra, checked by the access observer. It is null when
     * the extra is absent.
     */
    private String from;
    /**
     * Index of the menu entry whose URL equals deepUrl. It starts at 0, so the first tab opens
     * when nothing matches.
     */
    public int defaultScreenOpen = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-up entry animation, paired with slide_out_down in the close handler.
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold);

        setContentView(R.layout.activity_access_main);
        context = this;

        // The view model must exist before init, because init observes its LiveData.
        accessViewModel = ViewModelProviders.of(this).get(AccessViewModel.class);
        // Order matters here. The extras must be read before fetchMenu, because setUpPager
        // compares URLs against deepUrl. init must run before it too, because setUpPager uses
        // customViewPager and tabLayout.
        receiveIntentData();
        init();
        fetchMenu();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes receiveIntentData's getIntent() return the new extras
        // instead of the ones from the first launch.
        setIntent(intent);
        receiveIntentData();
        // Fetches the menu again, and setUpPager builds a fresh adapter for the new deep link.
        fetchMenu();
    }

    private void init() {
        closeTextView = (TextView) findViewById(R.id.closeMenu);
        TypeFaceHelper helper = TypeFaceHelper.getInstance(context);
        Typeface tf = helper.getStyleTypeFace("fonts/CustomFont.ttf");
        closeTextView.setTypeface(tf);

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The exit animation is set right after finish so the screen slides down,
                // mirroring the slide-up entry.
                overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.recyclerTabLayout);
        customViewPager = findViewById(R.id.view_pager);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs the fragment notification and the MENU event first, then the SCREEN_OPEN
                // event below, on every page change.
                notifyFragmentOnTabClick(position);

                //analytics for screen open
                AnalyticsParamModel paramModel = new AnalyticsParamModel();

                // Uses the trimmed tab title, so the adapter must return a non-null title for
                // every position.
                paramModel.hashMap.put("Name", accessViewPagerAdapter.getPageTitle(position).trim());
                // A deep-link launch reports "Deeplink" with the URL. Otherwise it reports the
                // access-pass screen name with "N/A".
                paramModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.ACCESS_PASS.getValue());
                paramModel.hashMap.put("Link", isDeepLink ? deepUrl: "N/A");
                paramModel.title = "N/A";
                paramModel.type = "Native";


                ModuleManager.getInstance(MIHAccessMainActivity.this.context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, paramModel);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Observes with this activity as lifecycle owner, so updates arrive only while it is
        // active.
        accessViewModel.getAccessLiveData().observe(MIHAccessMainActivity.this, new Observer<AccessModel>() {
            @Override
            public void onChanged(AccessModel accessModel) {
                // Acts only when the activity was opened from "PresenceSDKActivity" (case ignored)
                // and the model is non-null.
                if (!TextUtils.isEmpty(from)) {
                    if (from.equalsIgnoreCase("PresenceSDKActivity")) {
                        if (accessModel != null) {
                            // Passes the first access pass (index 0) plus the details, get-access
                            // data, username popup and sales tax from the same model.
                            startActivity(MIHGetAccessActivity.getStartIntent(context, accessModel.getAccess_pass().get(0), accessModel.getAccess_details(), accessModel.getGet_access(), accessModel.getUsername_popup(), accessModel.getSales_tax_percentage()));
                            // Clears the router's origin and unregisters the observer, so later
                            // emissions do not start MIHGetAccessActivity again.
                            ModuleManager.getInstance(context).getRouterManager().setFrom("");
                            accessViewModel.getAccessLiveData().removeObserver(this);
                        }
                    }
                }

            }
        });
    }

    private void fetchMenu() {
        ModuleManager.getInstance(context).getApiManager().getMenu(new IMenuCallback() {
            @Override
            public void onComplete(MenuModel menuObject, com.bratevan.sdk.Error error) {
                // Only menuObject decides the outcome: non-null builds the pager, null falls back
                // to the default screen.
                if(menuObject!=null){
                    setUpPager(menuObject);
                }else
                    openDefaultScreen();

            }
        });
    }

    private void receiveIntentData() {
        // deepUrl is replaced only when the extra is present.
        if (getIntent().getStringExtra("deepURL") != null) {
            deepUrl = getIntent().getStringExtra("deepURL");
        }
        // isDeepLink defaults to false when the extra is missing.
        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
        from = getIntent().getStringExtra("from");

    }

    private void setUpPager(MenuModel menuModel) {
        try {
            accessViewPagerAdapter = new MIHAccessMainViewPagerAdapter(getSupportFragmentManager());
            // accessMenu is parsed as a JSON array. Malformed text throws and is handled by the
            // catch below.
            JSONArray array = new JSONArray(menuModel.accessMenu);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    String name = jsonObject.optString("display_name");
                    String url = AppUtils.getUrlFromMenuJsonObject(jsonObject);
                    // The last matching entry wins. If deepUrl is null, equalsIgnoreCase returns
                    // false and the index stays at its current value.
                    if (url.equalsIgnoreCase(deepUrl)) {
                        defaultScreenOpen = i;
                    }


                    // With the presence SDK login flag set, every menu entry becomes a tab.
                    if (AppSettings.getPresenceSDKLogin(context)){
                        // The router builds the fragment from the entry URL and display name,
                        // passing isDeepLink through.
                        MIHFragment mihFragment = ModuleManager.getInstance(context).getRouterManager().openFragment(url,null,null,null,null,0,0,0,isDeepLink,0, name);
                        accessViewPagerAdapter.addFragment(mihFragment, name);
                    }else {
                        // the purchased tab is only shown after a presence SDK login
                        if (!url.contains("purchased")) {
                            MIHFragment mihFragment = ModuleManager.getInstance(context).getRouterManager().openFragment(url, null, null, null, null, 0, 0, 0, isDeepLink, 0, name);
                            accessViewPagerAdapter.addFragment(mihFragment, name);
                        }
                    }
                }
                // The adapter must be set before setupWithViewPager, which creates one tab per
                // page title. The current item is selected last.
                customViewPager.setAdapter(accessViewPagerAdapter);
                tabLayout.setupWithViewPager(customViewPager);
                customViewPager.setCurrentItem(defaultScreenOpen);

                //Analytics for Menu Open
                AnalyticsParamModel paramModelMenu = new AnalyticsParamModel();
                // The MENU event title is the title of the initially selected tab.
                paramModelMenu.title = accessViewPagerAdapter.getPageTitle(defaultScreenOpen).trim();
                paramModelMenu.hashMap.put("Parent", AnalyticsConstants.MenuParent.ACCESS_PASS.getValue());
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, paramModelMenu);

                //analytics for screen open
                AnalyticsParamModel paramModel = new AnalyticsParamModel();

                paramModel.hashMap.put("Name", accessViewPagerAdapter.getPageTitle(defaultScreenOpen).trim());
                paramModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.ACCESS_PASS.getValue());
                paramModel.hashMap.put("Link", isDeepLink ? deepUrl : "N/A");
                paramModel.title = "N/A";
                paramModel.type = "Native";

                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, paramModel);

                // Both helpers run after setupWithViewPager, because the tabs exist only once it
                // has run.
                setIdForTabLayout();
                setPaddingToTabLayout();
            } else {
               openDefaultScreen();
            }
        } catch (Exception e) {
            // Any exception during setup, not just a JSON error, ends in the fallback screen.
            e.printStackTrace();
            openDefaultScreen();
        }
    }

    private void setIdForTabLayout() {
        // Gives each tab view an id equal to its index; for example, the third tab gets id 2. The
        // views are taken from tabLayout's first child, assuming that child's position i holds tab
        // i.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                View tabView = viewGroup.getChildAt(i);
                tabView.setId(i);
            }

        }
    }

    private void notifyFragmentOnTabClick(int position) {

        // Skipped until setUpPager has created an adapter.
        if (accessViewPagerAdapter != null){
            Fragment fragment = accessViewPagerAdapter.getItem(position);
            // Only the two known fragment types receive notifyTabClick; other fragments are
            // ignored.
            if (fragment instanceof MIHAccessFragment) {
                ((MIHAccessFragment) fragment).notifyTabClick();
            }else if (fragment instanceof MIHPurchasedFragment){
                ((MIHPurchasedFragment) fragment).notifyTabClick();
            }

            //Analytics for tab click
            AnalyticsParamModel paramModel = new AnalyticsParamModel();
            paramModel.title = accessViewPagerAdapter.getPageTitle(position).trim();
            paramModel.hashMap.put("Parent", AnalyticsConstants.MenuParent.ACCESS_PASS.getValue());

            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.MENU, paramModel);

        }
    }

    private void openDefaultScreen() {
        // Shows the router's fallback screen, then finishes so the empty pager is not left behind
        // it.
        ModuleManager.getInstance(context).getRouterManager().openDefaultWrongDeeplinkScreen(MIHAccessMainActivity.this);
        finish();
    }

    private void setPaddingToTabLayout() {
        // The tab layout spans the full width. After a presence SDK login it is placed right of
        // the close control; otherwise no position rule is added.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (AppSettings.getPresenceSDKLogin(context)) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, closeTextView.getId());
        }
        tabLayout.setLayoutParams(layoutParams);
    }
}
