/*
 * Shows the coaches of one league and year as a sorted list and opens a coach detail screen when a
 * row is tapped. newInstance puts the league id and year in the arguments, and onCreateView reads
 * them back. onActivityCreated registers a receiver for the "com.zaldevel.deltaFinish" action and
 * calls setData, which sets up the RecyclerView and posts init to fetch coaches. Every such
 * broadcast runs setData again, so the list is reloaded after each sync. The fetch callback stores
 * the sorted list in coachesViewModels, and the click handler reads it by position.
 */
package com.zaldevel.frontend.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHCoachDetailActivity;
import com.zaldevel.frontend.adapters.MIFragmentCoachesAdapter;
import com.zaldevel.frontend.interfaces.IPlayerCoachClick;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IDFECoachCallback;
import com.zaldevel.modules.api.wrappermodels.CoachModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.DividerItemDecoration;
import com.vellator.dfe.modules.policy.RequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MIHCoachesFragment extends MIHFragment implements IPlayerCoachClick {
    private static final String TAG = "MIHCoachesFragment";
    private View parentView;
    private Context context;
    private RecyclerView fragment_coaches_recycler_view;
    /**
     * Holds the same sorted list object that the adapter shows, so a position reported by
     * onPlayerCoachClick indexes the matching coach.
     */
    List<CoachModel> coachesViewModels = new ArrayList<>();
    MIFragmentCoachesAdapter miFragmentCoachesAdapter;
    /**
     * A value of 0 means no value was supplied; onCreateView replaces a year of 0 with the
     * configured year.
     */
    private int leagueID = 0;
    private int leagueYEAR = 0;

    /**
     * The keys "league_id" and "league_year" must match the ones read in onCreateView.
     */
    public static MIHCoachesFragment newInstance(int leagueID, int leagueYEAR) {
        MIHCoachesFragment coachesFragment = new MIHCoachesFragment();
        Bundle args = new Bundle();
        args.putInt("league_id", leagueID);
        args.putInt("league_year", leagueYEAR);
        coachesFragment.setArguments(args);
        return coachesFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.screenName = "MIHCoachesFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout_* attributes of the layout's root element
        // are not applied against any parent.
        parentView = inflater.inflate(R.layout.fragment_roster_coaches, null);
        Bundle bundle = this.getArguments();
        // A missing bundle or a missing key gives 0 for both values.
        leagueID = bundle != null ? bundle.getInt("league_id", 0) : 0;
        leagueYEAR = bundle != null ? bundle.getInt("league_year", 0) : 0;

        // For example, newInstance(5, 0) ends up using AppSettings.getConfigYear for the year
        // while keeping league id 5.
        if (leagueYEAR == 0) {
            leagueYEAR = AppSettings.getConfigYear(context);

        }
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zaldevel.deltaFinish");
        // The receiver is unregistered in onDestroyView and registered again here whenever the
        // view is recreated.
        context.registerReceiver(receiver, filter);
        setData();
    }

    private void setData() {
        fragment_coaches_recycler_view = (RecyclerView) parentView.findViewById(R.id.fragment_coaches_recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        fragment_coaches_recycler_view.setHasFixedSize(true);
        fragment_coaches_recycler_view.setLayoutManager(mLayoutManager);
        fragment_coaches_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // setData runs again on every broadcast, so this check keeps extra dividers from piling up
        // on the same RecyclerView.
        if (fragment_coaches_recycler_view.getItemDecorationCount() == 0) {
            fragment_coaches_recycler_view.addItemDecoration(new DividerItemDecoration(getContext()));
        }
        // A zero-delay post defers init to a later message on the current thread's looper, so the
        // fetch starts after the current callback returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 0);
    }

    private void init() {

        // Requests the configured team's coaches for the formatted league id and the year, using
        // the DatabaseElseNetwork request policy.
        ModuleManager.getInstance(context).getApiManager().fetchCoaches(AppSettings.getConfigTeamId(context),
                AppUtils.formatLeagueId(leagueID), leagueYEAR, RequestType.DatabaseElseNetwork, new IDFECoachCallback() {
                    @Override
                    public void onComplete(List<CoachModel> coachModels) {
                        // A null result leaves the existing list and adapter as they were.
                        if (coachModels != null) {
                            Log.d("CoachFragment", "coachModels : " + coachModels.size());
                            // The list is sorted in place before it is stored and handed to the
                            // adapter, so click positions follow the sorted order.
                            sortCoachesByOrder(coachModels);
                            coachesViewModels = coachModels;
                            // Each completed fetch builds a new adapter rather than updating the
                            // old one.
                            miFragmentCoachesAdapter = new MIFragmentCoachesAdapter(getContext(), coachModels, MIHCoachesFragment.this);
                            fragment_coaches_recycler_view.setAdapter(miFragmentCoachesAdapter);
                        }
                    }
                });

    }

    /**
     * Sorts in ascending order of order; for example, orders 3, 1, 2 become 1, 2, 3.
     * Collections.sort is stable, so coaches with equal order keep their fetched order.
     */
    private void sortCoachesByOrder(List<CoachModel> coachModels) {
        Collections.sort(coachModels, new Comparator<CoachModel>() {
            public int compare(CoachModel a1, CoachModel a2) {
                if (a1.order < a2.order) return -1;
                if (a1.order > a2.order) return 1;
                return 0;
            }
        });
    }

    /**
     * Any deltaFinish broadcast rebuilds the list through setData; exceptions are printed and then
     * dropped.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean onFailure = intent.getBooleanExtra("onFailure", true);
                setData();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        super.onDestroyView();
    }

    /**
     * pos is the adapter position. An out-of-range position or any other exception is caught and
     * only printed, so the tap does nothing.
     */
    @Override
    public void onPlayerCoachClick(int pos) {
        try {
            CoachModel coachViewModel = coachesViewModels.get(pos);
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            // The analytics title is the full name in upper case; for example, first name "a" and
            // last name "b" give "A B".
            analyticsParamModel.title = (coachViewModel.first_name + " " + coachViewModel.last_name).toUpperCase();

            ModuleManager.getInstance(context).getAnalyticsManager()
                    .triggerEvent(EventCode.TEAM_R_COACH, analyticsParamModel);

            // The detail screen gets the name without upper-casing and the coach's own league id
            // and year, not the fragment's fields.
            Intent intent = new Intent(context, MIHCoachDetailActivity.class);
            intent.putExtra("tab_coach_name", coachViewModel.first_name + " " + coachViewModel.last_name);
            intent.putExtra("coachId", coachViewModel.coach_id);
            intent.putExtra("league_id", coachViewModel.league_id);
            intent.putExtra("league_year", coachViewModel.league_year);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
