/*
 * Shows a two-tab roster screen of players and coaches inside a FragmentTabHost and reports tab
 * views to analytics. receiveData reads the arguments, and only then does setData show a loading
 * animation. After a one-second delay, setData loads an optional sponsor image, builds both tabs
 * with the same arguments bundle, picks the starting tab and attaches a tab-change listener.
 * fragmentOnTop and that listener send the same TEAM_ROSTER and SCREEN_OPEN pair, naming the tab
 * by its title. When the fragment is hidden with a positive position and a non-empty key, a
 * screenshot is taken.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MIHRosterTabFragment extends MIHFragment {

    private View parentView;
    private FragmentTabHost tabHost;
    private View left_custom_tab;
    private TextView selector_left_tab;
    private View right_custom_tab;
    private TextView selector_right_tab;
    /**
     * Both flags come from the arguments. If both are true, isPlayer wins in setData.
     */
    public boolean isPlayer, isCoach;
    /**
     * Tab titles, where the list index equals the tab index. The list stays empty until the
     * delayed runnable fills it, just before tabHost is assigned.
     */
    private List<String> lst = new ArrayList<String>();
    private LayoutInflater inflater;
    private Bundle bundle;
    private RelativeLayout loadingContainer;
    private Context context;
    public static String TAG = "MIHRosterTabFragment";
    private int leagueID = 0;
    /**
     * Zero means the argument was missing, and receiveData replaces it with the configured year.
     */
    private int leagueYEAR = 0;
    /**
     * This is -1 when there are no arguments and 0 when the bundle lacks the key. Only values
     * above 0 allow the screenshot in setUserVisibleHint.
     */
    private int position;
    private String key;
    private boolean isDeeplink;
    private String deepUrl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for ModuleManager, Glide and font lookups, including those inside the delayed
        // runnable.
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView=inflater.inflate(R.layout.fragment_roster_tabs,null);
        // Kept so the delayed runnable can inflate the tab indicator views later.
        this.inflater=inflater;
        return parentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run before setData, because the tab setup reads bundle, isPlayer and isCoach.
        receiveData();
        setData();
    }

    @Override
    public void fragmentOnTop() {
        // The host brings a tab to the front before its view exists; the tabs are set up in setData.
        if (tabHost == null) return;
        AnalyticsParamModel analyticsParamModel=new AnalyticsParamModel();
        // The current tab index picks the title from lst.
        analyticsParamModel.title = lst.get(tabHost.getCurrentTab());
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TEAM_ROSTER,analyticsParamModel);

        AnalyticsParamModel analyticsParamModelScreen=new AnalyticsParamModel();
        analyticsParamModelScreen.hashMap.put("Name",lst.get(tabHost.getCurrentTab()));
        // Parent is "Deeplink" only for deep-link entry, and Link then carries deepUrl; otherwise
        // they are the roster screen name and "N/A".
        analyticsParamModelScreen.hashMap.put("Parent",  isDeeplink? "Deeplink": AnalyticsConstants.ScreenName.ROSTER.getValue());

        analyticsParamModelScreen.hashMap.put("Link",isDeeplink?  deepUrl: "N/A");

        analyticsParamModelScreen.title = "N/A";
        analyticsParamModelScreen.type = "Native";

        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN,analyticsParamModelScreen);
    }

    private void setData()
    {
        // The loader stays visible until the delayed runnable hides it after one second.
        loadingContainer     = parentView.findViewById(R.id.loadingContainer);

        final  ImageView sponserImageView= parentView.findViewById(R.id.roaster_header_sponsor);

        ImageView indicator=loadingContainer.findViewById(R.id.indicator);

            // Going through a GlideDrawableImageViewTarget lets an animated drawable play in the
            // indicator.
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);
            Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);

        // This Handler is created during onActivityCreated on the main thread, so the runnable
        // also runs on the main thread, where touching views is allowed.
        Handler delay = new Handler();
        delay.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Any exception below is only printed. Whatever steps finished before it, such as
                // a hidden loader or some added tabs, stay as they are.
                try {

                    String sponserdUrl = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.RoasterSponserURL.getValue());

                    // TextUtils.isEmpty covers both null and "". In either case the sponsor image
                    // keeps its layout visibility and no impression is logged.
                    if (!TextUtils.isEmpty(sponserdUrl)) {
                        sponserImageView.setVisibility(View.VISIBLE);
                        // fit() waits for the view to be measured before loading. Both callbacks
                        // are empty, so a failed load changes nothing visible.
                        Picasso.get().load(sponserdUrl).fit().centerInside().into(sponserImageView, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        // The impression is logged once the URL is non-empty, without waiting for
                        // the image load result.
                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                        analyticsParamModel.title = "Roster Sponsor";
                        analyticsParamModel.hashMap.put("Link","N/A");
                        analyticsParamModel.type = "Sponsor";
                        analyticsParamModel.hashMap.put("Screen","Roster");
                        analyticsParamModel.hashMap.put("Advertiser","N/A");
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);
                    }
                    loadingContainer.setVisibility(View.GONE);
                    // Clearing first keeps a repeat run from adding the titles twice.
                    lst.clear();
                    lst.add("PLAYERS");
                    lst.add("COACHES");
                    tabHost = (FragmentTabHost) parentView.findViewById(android.R.id.tabhost);
                    // setup must come before any addTab. The child fragment manager places the tab
                    // fragments in realtabcontent.
                    tabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);
                    // Add one tab per title, passing the tag name, view and the fragment class
                    for (int i = 0; i < lst.size(); i++) {

                        // Index 0 gets the left indicator with MIHPlayersFragment, and any other
                        // index gets the right one with MIHCoachesFragment. With two titles, that
                        // gives one of each.
                        if (i == 0) {
                            left_custom_tab = inflater.inflate(R.layout.left_custom_tab, null);
                            selector_left_tab = left_custom_tab.findViewById(R.id.players_tab_title_textview);
                            selector_left_tab.setText(lst.get(i));
                            selector_left_tab.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                            // The tab tag is the title text, so the listener later receives
                            // "PLAYERS" or "COACHES" as its tag.
                            tabHost.addTab(tabHost.newTabSpec(selector_left_tab.getText().toString()).setIndicator(left_custom_tab), MIHPlayersFragment.class, bundle);

                        } else {

                            right_custom_tab = inflater.inflate(R.layout.right_custom_tab, null);
                            selector_right_tab = right_custom_tab.findViewById(R.id.coaches_tab_title_textview);
                            selector_right_tab.setText(lst.get(i));
                            selector_right_tab.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                            tabHost.addTab(tabHost.newTabSpec(selector_right_tab.getText().toString()).setIndicator(right_custom_tab), MIHCoachesFragment.class, bundle);
                        }
                    }
                    AnalyticsParamModel analyticsParamModelSelected = new AnalyticsParamModel();
                    // For example, showPlayer=false and showCoach=true selects tab 1 titled
                    // "COACHES". With neither flag set, the players tab is chosen.
                    if(isPlayer)
                    {
                        analyticsParamModelSelected.title = lst.get(0);
                        tabHost.setCurrentTab(0);
                    }
                    else if(isCoach)
                    {
                        analyticsParamModelSelected.title = lst.get(1);
                        tabHost.setCurrentTab(1);
                    }
                    else {
                        analyticsParamModelSelected.title = lst.get(0);
                        tabHost.setCurrentTab(0);
                    }
                    // The event is only logged when the fragment is on screen at that moment.
                    if(isVisible())
                    {
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TEAM_ROSTER,
                                analyticsParamModelSelected);
                    }
                    // The listener is attached after setCurrentTab, so the initial selection is
                    // reported only by the event above, not again here.
                    tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                        @Override
                        public void onTabChanged(String s) {
                            AnalyticsParamModel analyticsParamModel=new AnalyticsParamModel();
                            analyticsParamModel.title = s;
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TEAM_ROSTER,analyticsParamModel);

                            AnalyticsParamModel analyticsParamModelScreen=new AnalyticsParamModel();
                            analyticsParamModelScreen.hashMap.put("Name",s);
                            analyticsParamModelScreen.hashMap.put("Parent",  isDeeplink? "Deeplink": AnalyticsConstants.ScreenName.ROSTER.getValue());
                            analyticsParamModelScreen.hashMap.put("Link",isDeeplink?  deepUrl: "N/A");
                            analyticsParamModelScreen.title = "N/A";
                            analyticsParamModelScreen.type = "Native";
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN,analyticsParamModelScreen);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    private void receiveData()
    {
        bundle              = getArguments();
        // A missing key yields false.
        isPlayer            = bundle != null && bundle.getBoolean("showPlayer");
        isCoach             =bundle != null && bundle.getBoolean("showCoach");
        leagueID            = bundle != null ? bundle.getInt ("league_id",0): 0;
        leagueYEAR          = bundle != null ? bundle.getInt ("league_year",0): 0;
        // Without the key, getInt returns 0, which suppresses the screenshot just like -1.
        position            = bundle != null ? bundle.getInt ("position"): -1;
        key                 = bundle != null ? bundle.getString ("key"): null;
        isDeeplink = bundle != null ? bundle.getBoolean("isDeeplink",false) : false;
        // Defaults to "", which is only reported as Link when isDeeplink is true.
        deepUrl = bundle != null ? bundle.getString("deepURL","") : "";
        if(leagueYEAR == 0)
        {
            // The configured year is the fallback for a missing year or a zero league_year.
            leagueYEAR   = AppSettings.getConfigYear(context);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before receiveData. At that point position still has its field default of
        // 0, so no screenshot is taken.
        if (!isVisibleToUser && position > 0) {
            if(!TextUtils.isEmpty(key))
            {
                AppUtils.takeDynamicScreenShot(context, MIHRosterTabFragment.this, key,
                        position, "team", true);
            }

        }
    }

}
