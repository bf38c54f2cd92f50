/*
 * Shows team standings on two tabs, conference and division, each backed by its own pinned-header
 * list. After the view is inflated, onActivityCreated reads the year, league and screenshot
 * arguments, wires the views in initialize, and then starts getConfig and makeQueryCall. getConfig
 * fills the conference and division filters and the line-separator settings in the shared
 * standingDivisionModel. makeQueryCall fetches the grouped standings, and its callback stores the
 * four header and row lists in fields before calling loadData, which either builds both adapters
 * or shows the empty state. The refresh icon and the tap-to-refresh text rerun makeQueryCall after
 * starting a spinning animation.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHStandingAdapter;
import com.zaldevel.frontend.adapters.MIHStandingDivisionAdapter;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.DoubleStickyHeaderListView;
import com.zaldevel.frontend.uithirdparty.PinnedHeaderListView;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStandingCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MIHStandingsFragment extends MIHFragment {

    private static final String TAG = "MIHStandingsFragment";
    private int year;
    /**
     * conference and div start empty and are replaced only when the getConfig callback delivers a
     * non-null model; makeQueryCall sends whatever they hold at the moment it runs.
     */
    private String League_Id = "0", Year = "2019", conference = "", div = "";
    private DoubleStickyHeaderListView listpinDivision;
    private PinnedHeaderListView conferenceNameListView;
    private Typeface openSansBoldTypeface, openSansRegularTypeface;
    /**
     * Assigned only from the fetch callbacks; loadData needs this list and the other three to be
     * non-null and non-empty before it builds any adapter.
     */
    private ArrayList<List<DFETeamStandingModel>> divisionListArray;
    private ArrayList<List<DFETeamStandingModel>> conferenceListArray;
    private List<String> divisionHeaderArray;
    private List<String> conferenceHeaderArray;
    private TextView leftTeamNameTextView, rightTeamNameTextView;
    private ImageView refreshImageView;
    private RelativeLayout loadingContainer, noFeedContainer;
    private TextView technicalFoulTextView, infoTextView;
    private TextView tapToRefreshTextView;
    private LinearLayout divisionContainer, conferenceContainer;
    private Calendar startCalendar;
    private Animation myRotation;
    private RelativeLayout foul_rel;
    private Context context;
    private View parentView;
    private String leagueId, key;
    private int position;
    /**
     * Created once with the fragment and handed by reference to the conference adapter in
     * loadData, so values that getConfig writes land in that same object; its fields stay at zero
     * and false until the config arrives.
     */
    private StandingDivisionModel standingDivisionModel = new StandingDivisionModel();

    /**
     * One listener serves both tabs and both refresh controls, and it dispatches on the clicked
     * view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                // The left tab shows the conference text set in initialize. Selecting it gives it
                // white text and the selected background, and it leaves only the conference
                // container visible.
                case R.id.leftTeamNameTextView:
                    leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

                    leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
                    rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));

                    divisionContainer.setVisibility(View.GONE);
                    conferenceContainer.setVisibility(View.VISIBLE);
                    break;

                case R.id.rightTeamNameTextView:
                    leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));
                    rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

                    leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab));
                    rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab_selected));

                    divisionContainer.setVisibility(View.VISIBLE);
                    conferenceContainer.setVisibility(View.GONE);
                    break;

                // The rotation starts at once, and the query is posted 1000 ms later on a Handler
                // created on the click (main) thread, so the spin shows before loading begins;
                // loadData clears the animation when results arrive.
                case R.id.refreshImageView:
                    refreshImageView.startAnimation(myRotation);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            makeQueryCall();
                        }
                    }, 1000);
                    break;

                case R.id.tapToRefreshTextView:
                    // Tapping the text spins the refresh icon rather than the text itself, and
                    // then reruns the same delayed query.
                    refreshImageView.startAnimation(myRotation);
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            makeQueryCall();
                        }
                    }, 1000);
                    break;

            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // screenName comes from MIHFragment and is set to the tag before any view exists.
        screenName = TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and kept in parentView, because initialize finds
        // every child view through it.
        parentView = inflater.inflate(R.layout.fragment_standings, null);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments, position becomes -1 and key null, which turns off the screenshots in
        // onPause and setUserVisibleHint. With arguments present, a missing "position" or
        // "league_year" reads as 0 by Bundle defaults, and the config year and league are used
        // only when there are no arguments at all.
        position = bundle != null ? bundle.getInt("position") : -1;
        key = bundle != null ? bundle.getString("key") : null;
        year = bundle != null ? bundle.getInt("league_year") : AppSettings.getConfigYear(context);
        leagueId = bundle != null ? bundle.getString("league_id") : AppSettings.getConfigLeagueId(context);

        // initialize must run first because the later calls use the view fields it assigns. Both
        // getConfig and makeQueryCall start asynchronous requests, so the standings request goes
        // out with the conference and div values that exist at that moment.
        initialize();
        loadingContainer.setVisibility(View.VISIBLE);
        getConfig();
        makeQueryCall();
    }

    /**
     * All controls initialize here
     */
    private void initialize() {

        openSansBoldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/" + "OpenSans-Bold.ttf");
        openSansRegularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/" + "OpenSans-Regular.ttf");


        conferenceContainer = parentView.findViewById(R.id.conferenceContainer);
        conferenceNameListView = parentView.findViewById(R.id.conferenceNameListView);

        divisionContainer = parentView.findViewById(R.id.divisionContainer);
        listpinDivision = parentView.findViewById(R.id.listpinDivision);

        leftTeamNameTextView = parentView.findViewById(R.id.leftTeamNameTextView);
        rightTeamNameTextView = parentView.findViewById(R.id.rightTeamNameTextView);


        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        noFeedContainer = parentView.findViewById(R.id.noFeedContainer);

        refreshImageView = parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = parentView.findViewById(R.id.tapToRefreshTextView);

        technicalFoulTextView = parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = parentView.findViewById(R.id.infoTextView);
        foul_rel = parentView.findViewById(R.id.foul_rel);

        // One animation instance is shared by both refresh controls; loadData compares the icon's
        // current animation with this instance before clearing it.
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/" + "OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/" + "HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/" + "OpenSans-Semibold.ttf"));

        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);

        leftTeamNameTextView.setText(getString(R.string.conference_text));
        AppUtils.setContentDescription(leftTeamNameTextView, "conference button");
        rightTeamNameTextView.setText(getString(R.string.division_text));
        AppUtils.setContentDescription(rightTeamNameTextView, "division button");

        leftTeamNameTextView.setTypeface(openSansBoldTypeface);
        rightTeamNameTextView.setTypeface(openSansBoldTypeface);

        // The starting state matches the conference branch of onClick: the conference tab is
        // selected and visible, and the division tab is hidden.
        leftTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightTeamNameTextView.setTextColor(ContextCompat.getColor(context, R.color.heatYellow));

        leftTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_left_tab_selected));
        rightTeamNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_right_tab));

        leftTeamNameTextView.setOnClickListener(onClickListener);
        rightTeamNameTextView.setOnClickListener(onClickListener);

        divisionContainer.setVisibility(View.GONE);
        conferenceContainer.setVisibility(View.VISIBLE);

        final ImageView sponsoredItad = parentView.findViewById(R.id.sponsorIV);
        // The sponsor image loads only when the configured URL is non-null and not blank, and each
        // such setup sends one ADS_IMP event with Link and Advertiser set to "N/A"; otherwise the
        // image view is hidden.
        String sponsorURL = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.StandingSponserURL.getValue());
        if (sponsorURL != null && sponsorURL.trim().length() > 0) {
            Picasso.get().load(sponsorURL)
                    .fit()
                    .centerInside().into(sponsoredItad);

            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.title = "Standings Sponsor";
            analyticsParamModel.hashMap.put("Link", "N/A");
            analyticsParamModel.type = "Sponsor";
            analyticsParamModel.hashMap.put("Screen", "Standings");
            analyticsParamModel.hashMap.put("Advertiser", "N/A");

            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);

        } else {
            sponsoredItad.setVisibility(View.GONE);
        }

        // The error and empty views start hidden; loadData shows them when data is missing.
        foul_rel.setVisibility(View.GONE);
        noFeedContainer.setVisibility(View.GONE);
    }

    /**
     * Called from both fetch callbacks after the lists are stored. Any exception is printed and
     * swallowed, which leaves the views as they were.
     */
    public void loadData() {

        try {

            if (refreshImageView.getAnimation() == myRotation) {
                refreshImageView.clearAnimation();
            }

            // If any of the four lists is null or empty, the no-feed and foul views appear and no
            // adapter is set. For example, results with divisions but zero conferences show the
            // empty state on both tabs.
            if (divisionHeaderArray == null || divisionListArray == null || divisionHeaderArray.size() <= 0 || divisionListArray.size() <= 0 || conferenceHeaderArray == null || conferenceListArray == null || conferenceHeaderArray.size() <= 0 || conferenceListArray.size() <= 0) {
                noFeedContainer.setVisibility(View.VISIBLE);
                foul_rel.setVisibility(View.VISIBLE);
                return;
            }

            // The conference adapter is configured through public fields after construction, while
            // the division adapter takes its lists in its constructor; isDivision false and
            // controller conference_text mark this one for the conference tab.
            MIHStandingAdapter mihStandingAdapter = new MIHStandingAdapter(context, standingDivisionModel);
            mihStandingAdapter.listArraySize = conferenceListArray.size();
            mihStandingAdapter.headerArraySize = conferenceHeaderArray.size();
            mihStandingAdapter.listArray = conferenceListArray;
            mihStandingAdapter.headerArray = conferenceHeaderArray;
            mihStandingAdapter.isDivision = false;
            mihStandingAdapter.openSansBoldTypeface = openSansBoldTypeface;
            mihStandingAdapter.openSansRegularTypeface = openSansRegularTypeface;
            mihStandingAdapter.controller = AppConstants.conference_text;

            MIHStandingDivisionAdapter divisionAdapter = new MIHStandingDivisionAdapter(context, android.R.layout.simple_list_item_1, android.R.id.text1, divisionListArray, divisionHeaderArray);

            // These views are hidden again so that a successful refresh after an empty result
            // clears the empty state.
            foul_rel.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.GONE);

            conferenceNameListView.setAdapter(mihStandingAdapter);
            listpinDivision.setAdapter(divisionAdapter);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void makeQueryCall() {

        try {

            // Both branches make the same NetworkElseDatabase request. Only the online branch
            // shows the loading container, with a Glide-loaded animated drawable brought to the
            // front. Both callbacks store the results and hide the loader before calling loadData.
            if (AppUtils.isNetworkAvailable(context)) {
                loadingContainer.setVisibility(View.VISIBLE);
                final ImageView imageView = (ImageView) loadingContainer.findViewById(R.id.indicator);
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
                Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);
                loadingContainer.bringToFront();
                ModuleManager.getInstance(context).getApiManager().fetchStandingDetails(year, leagueId, RequestType.NetworkElseDatabase, conference, div, new ITeamStandingCallback() {
                    @Override
                    public void onData(List<DFETeamStandingModel> objects) {

                    }

                    @Override
                    public void onComplete(List<String> divisionHeaderArray, ArrayList<List<DFETeamStandingModel>> divisionListArray
                            , List<String> conferenceHeaderArray, ArrayList<List<DFETeamStandingModel>> conferenceListArray) {
                        MIHStandingsFragment.this.divisionHeaderArray = divisionHeaderArray;
                        MIHStandingsFragment.this.divisionListArray = divisionListArray;
                        MIHStandingsFragment.this.conferenceHeaderArray = conferenceHeaderArray;
                        MIHStandingsFragment.this.conferenceListArray = conferenceListArray;
                        loadingContainer.setVisibility(View.GONE);
                        loadData();
                    }
                });
            } else {

                ModuleManager.getInstance(context).getApiManager().fetchStandingDetails(year, leagueId, RequestType.NetworkElseDatabase, conference, div, new ITeamStandingCallback() {
                    @Override
                    public void onData(List<DFETeamStandingModel> objects) {

                    }

                    @Override
                    public void onComplete(List<String> divisionHeaderArray, ArrayList<List<DFETeamStandingModel>> divisionListArray
                            , List<String> conferenceHeaderArray, ArrayList<List<DFETeamStandingModel>> conferenceListArray) {

                        MIHStandingsFragment.this.divisionHeaderArray = divisionHeaderArray;
                        MIHStandingsFragment.this.divisionListArray = divisionListArray;
                        MIHStandingsFragment.this.conferenceHeaderArray = conferenceHeaderArray;
                        MIHStandingsFragment.this.conferenceListArray = conferenceListArray;
                        loadingContainer.setVisibility(View.GONE);
                        loadData();
                    }
                });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onPause() {

        // A screenshot under the "team" label is taken only for a positive position and a
        // non-empty key, and it runs before super.onPause.
        if (position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, this, key, position, "team", true);
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same screenshot is taken when the fragment stops being visible to the user, not when
        // it becomes visible.
        if (!isVisibleToUser) {
            if (position > 0 && !TextUtils.isEmpty(key)) {
                AppUtils.takeDynamicScreenShot(context, this, key, position, "team", true);
            }
        }
    }

    private void getConfig() {

        ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModel, ErrorModel errorModel) {


                // A null config leaves the filters empty and the line settings at their defaults.
                // Otherwise the config values overwrite them, and because the model is shared with
                // the conference adapter, the new values reach it without a new adapter.
                if (configModel != null) {
                    conference = configModel.con;
                    div = configModel.div;
                    standingDivisionModel.dotLinesAfter = configModel.dotLineAfter;
                    standingDivisionModel.solidLinesAfter = configModel.solidLineAfter;
                    standingDivisionModel.showDotLines = configModel.showDotLines;
                    standingDivisionModel.showSolidLines = configModel.showSolidLines;
                }

            }
        });
    }

    /**
     * Holds the line-separator settings passed to MIHStandingAdapter. As a non-static inner class,
     * each instance keeps a reference to its enclosing fragment.
     */
    public class StandingDivisionModel {
        public int dotLinesAfter;
        public int solidLinesAfter;
        public boolean showSolidLines;
        public boolean showDotLines;
    }

}
