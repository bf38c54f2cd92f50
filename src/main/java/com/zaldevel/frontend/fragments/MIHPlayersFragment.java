/*
 * Loads the players of one team for a league and year and lists them, opening a detail screen for
 * the tapped row. onCreateView resolves the league id and year from the arguments, with app
 * settings as fallback. onActivityCreated registers the broadcast receiver and calls setData,
 * which configures the RecyclerView and defers init. init asks the API manager for players and
 * fills two lists in the same order, and the click handler relies on both lists sharing indices.
 * Each broadcast calls setData again, so the fetch and the adapter are redone.
 */
package com.zaldevel.frontend.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHPlayerDetailActivity;
import com.zaldevel.frontend.adapters.MIHFragmentPlayersAdapter;
import com.zaldevel.frontend.interfaces.IPlayerCoachClick;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.viewmodels.PlayersViewModel;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IPlayersCallback;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.DividerItemDecoration;
import com.vellator.dfe.modules.policy.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the roster for one league and year as a list. Tapping a row opens the player detail
 * screen. The list is rebuilt whenever a "com.zaldevel.deltaFinish" broadcast arrives.
 */
public class MIHPlayersFragment extends MIHFragment implements IPlayerCoachClick {

    /**
     * Also assigned to screenName in onAttach, so the simple class name is the screen name.
     */
    private static final String TAG = MIHPlayersFragment.class.getSimpleName();

    private RecyclerView fragment_players_recycler_view;
    private View parentView;
    MIHFragmentPlayersAdapter mihFragmentPlayersAdapter;
    /**
     * Filled in the same order as playersModelList, so index i in one list describes the same
     * player as index i in the other.
     */
    List<PlayersViewModel> playersViewModels = new ArrayList<>();
    List<PlayersModel> playersModelList = new ArrayList<>();

    private Context context;
    /**
     * Zero marks "not set"; onCreateView replaces a zero year with the configured year.
     */
    private int leagueID = 0;
    private int leagueYEAR = 0;

    /**
     * onCreateView reads these values back under the same "league_id" and "league_year" keys.
     */
    public static MIHPlayersFragment newInstance(int leagueId, int leagueYear) {
        MIHPlayersFragment mihFragment = new MIHPlayersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("league_id", leagueId);
        bundle.putInt("league_year", leagueYear);
        mihFragment.setArguments(bundle);
        return mihFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        screenName = TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_roster_players, null);

        //get the fragment arguments
        Bundle arguments = this.getArguments();

        // get the selected year and id
        leagueYEAR = arguments != null ? arguments.getInt("league_year") : AppSettings.getConfigYear(context);
        // Without arguments the league id comes from a settings string parsed as an int, and a
        // non-numeric value makes parseInt throw NumberFormatException.
        leagueID = arguments != null ? arguments.getInt("league_id") : Integer.parseInt(AppSettings.getConfigLeagueId(context));

        // getInt returns 0 for a missing key, so this also covers arguments with no year; for
        // example newInstance(12, 0) ends with league 12 and the configured year. A zero league id
        // gets no such fallback.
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
        // The receiver is registered on the attached context. onDestroyView unregisters it, and
        // it is registered again when the view is recreated.
        context.registerReceiver(receiver, filter);
        // setData looks up views in parentView, so it needs onCreateView to have run first.
        setData();
    }

    private void setData() {
        fragment_players_recycler_view = parentView.findViewById(R.id.fragment_players_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        fragment_players_recycler_view.setHasFixedSize(true);
        fragment_players_recycler_view.setLayoutManager(linearLayoutManager);
        fragment_players_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // setData runs again on each broadcast, and this check keeps a second divider decoration
        // from being added to the same RecyclerView.
        if (fragment_players_recycler_view.getItemDecorationCount() == 0) {
            fragment_players_recycler_view.addItemDecoration(new DividerItemDecoration(getContext()));
        }

        // A Handler built with no Looper uses the current thread's Looper, so the zero delay only
        // queues init to run after the current message has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 0);
    }

    private void init() {
        fetchPlayerFromDB();
    }

    private void fetchPlayerFromDB() {
        // Team id comes from settings, and league id and year come from the fragment fields.
        // RequestType.DatabaseElseNetwork is passed as the fetch policy, and results arrive
        // through the callback.
        ModuleManager.getInstance(context).getApiManager().fetchPlayers(AppSettings.getConfigTeamId(context), AppUtils.formatLeagueId(leagueID), leagueYEAR, RequestType.DatabaseElseNetwork, new IPlayersCallback() {
            @Override
            public void onComplete(List<PlayersModel> playersModelList) {
                // A null or empty result leaves both lists and the current adapter untouched, so
                // the rows already on screen stay.
                if (playersModelList != null && playersModelList.size() > 0) {
                    // The field now points at the callback's list, and the view-model list is
                    // cleared and rebuilt so that its indices match it again.
                    MIHPlayersFragment.this.playersModelList = playersModelList;
                    playersViewModels.clear();
                    String imageUrl;
                    for (int i = 0; i < playersModelList.size(); i++) {
                        if (!TextUtils.isEmpty(playersModelList.get(i).action_image_url)) {
                            imageUrl = playersModelList.get(i).action_image_url;
                        }
                        // The display name is first_name + " " + last_name; string concatenation
                        // turns a null part into "null".
                        PlayersViewModel playersViewModel = new PlayersViewModel(playersModelList.get(i).head_image_url, playersModelList.get(i).position, playersModelList.get(i).first_name + " " + playersModelList.get(i).last_name, playersModelList.get(i).jersey_number, playersModelList.get(i).player_id);
                        playersViewModels.add(playersViewModel);
                    }

                    // A new adapter is set on each successful fetch instead of updating the old
                    // one.
                    mihFragmentPlayersAdapter = new MIHFragmentPlayersAdapter(getContext(), playersViewModels, MIHPlayersFragment.this);
                    fragment_players_recycler_view.setAdapter(mihFragmentPlayersAdapter);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            // Pairs with the registerReceiver call in onActivityCreated on the same stored
            // context.
            context.unregisterReceiver(receiver);
        }
        super.onDestroyView();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception thrown while reloading is caught and printed, so it does not escape
            // onReceive.
            try {
                boolean failure = intent.getBooleanExtra("onFailure", true);
                // The reload happens whatever extras the intent carries.
                setData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onPlayerCoachClick(int position) {
        // position is the row's index, which is valid for both lists because they were built
        // together.
        PlayersViewModel playersViewModel = playersViewModels.get(position);
        PlayersModel playersModel = playersModelList.get(position);

        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        // Analytics gets the player's display name in upper case as its title.
        analyticsParamModel.title = playersViewModel.getPlayerUserName().toUpperCase();

        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TEAM_R_PLAYER, analyticsParamModel);

        Intent intent = new Intent(context, MIHPlayerDetailActivity.class);
        intent.putExtra("tab_player_name", playersViewModel.getPlayerUserName());
        intent.putExtra("playerId", playersViewModel.player_id);
        // League id and year come from the tapped player's model, not from the fragment's fields.
        intent.putExtra("league_id", playersModel.league_id);
        intent.putExtra("league_year", playersModel.league_year);
        context.startActivity(intent);
    }
}
