/*
 * Builds a player stats screen with a row of career stats, grids of advanced stats and season
 * averages, a game log split across two list views, and an optional sponsor image. onCreateView
 * reads the arguments set by newInstance. onActivityCreated then looks up the views in initialize
 * before it starts the asynchronous fetches, because every fetch callback writes into those views.
 * When a response is null, the stat callbacks build an empty model from a null argument and render
 * it the same way, and any callback that fills its section also hides the shared loading overlay.
 * The game log list reaches the more-stats activity through a static field, not the intent.
 */
package com.zaldevel.frontend.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHMorePlayerStatActivity;
import com.zaldevel.frontend.adapters.MIHPlayerSeasonStatAdapter;
import com.zaldevel.frontend.adapters.MIHPlayersAdvancedStatAdapter;
import com.zaldevel.frontend.adapters.MIHPlayersSeasonAvgAdapter;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IAdvancePlayerStatsCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerAverageCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerLogCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayerStatCallback;
import com.zaldevel.modules.api.wrappermodels.AdvancePlayerStatsModel;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.PlayerAverageModel;
import com.zaldevel.modules.api.wrappermodels.PlayerGameLogModel;
import com.zaldevel.modules.api.wrappermodels.PlayerStatModel;
import com.zaldevel.modules.api.wrappermodels.PlayersModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.ItemDecorationColumns;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MIHPlayerStatFragment extends MIHFragment {
    private View parentView;
    private RecyclerView advancedStatRecyclerView, seasonAveragesRecyclerView;
    private ListView gameLogYearListView, gameLogInfoListView;
    private Context context;
    private LinearLayout careerStatContainer;
    private Typeface openSansRegularFont, openSansBoldFont;
    private RelativeLayout loadingContainer,sponsorContainer;
    private ScrollView scrollView;
    private ImageView sponsorIV;
    private HorizontalScrollView horizontalScrollView;
    /**
     * Set the first time the scroll listener plays the horizontal hint, so the hint runs at most
     * once for this fragment instance.
     */
    private boolean isLoaded;
    private PlayersModel playersModel;
    private String playerId;
    private Button moreGameLogButton;
    /**
     * Reset to the current time each time the fragment is reported visible to the user.
     */
    private Calendar startCalendar;

    private static final String TAG = "MIHPlayerStatFragment";

    /**
     * Both default to zero and are overwritten from the arguments in onCreateView. A zero year is
     * then replaced by the configured year.
     */
    private int leagueID = 0;
    private int leagueYEAR = 0;

    /**
     * Placeholder shown for career values that are zero or negative. It is loaded in
     * onActivityCreated before any fetch starts, so fillStandingFields can rely on it.
     */
    private String dash;
    /**
     * Static so the more-stats activity can read the game log after this fragment starts it. It is
     * overwritten on every click of the more button.
     */
    public static List<PlayerGameLogModel> gameLogArrayList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The keys written here must match the keys that onCreateView reads back.
     */
    public static MIHPlayerStatFragment newInstance(String playerId, int leagueId, int leagueYear, boolean isSpotlight) {
        MIHPlayerStatFragment fragment = new MIHPlayerStatFragment();
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putInt("league_id", leagueId);
        args.putInt("league_year", leagueYear);
        args.putBoolean("isDeeplink", isSpotlight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container passed in is not used to resolve the root's
        // layout parameters.
        parentView = inflater.inflate(R.layout.fragment_player_stat, null);
        Bundle bundle = getArguments();
        // With no arguments bundle, the player id is null and both league values fall back to
        // zero.
        playerId = bundle != null ? bundle.getString("playerId") : null;
        leagueID = bundle != null ? bundle.getInt("league_id", 0) : 0;
        leagueYEAR = bundle != null ? bundle.getInt("league_year", 0) : 0;

        // A year of zero means the caller gave none, so the year stored in the app settings is
        // used instead.
        if (leagueYEAR == 0) {
            leagueYEAR = AppSettings.getConfigYear(context);
        }

        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dash = context.getResources().getString(R.string.dash_str);
        // initialize must run first: loadPlayerStat and fillgameLog register callbacks that touch
        // loadingContainer, the recycler views and the list views it looks up.
        initialize();
        loadPlayerStat();
        fillgameLog();
        // Loaded synchronously after the fetches start. Only the more button's click handler reads
        // it, for the player's name. Integer.parseInt throws NumberFormatException if the stored
        // team id is not numeric.
        playersModel = ModuleManager.getInstance(context).getApiManager().getPlayerByPlayerId(playerId, leagueID, Integer.parseInt(AppSettings.getMIHTeamId(getActivity())));

        // Plays the horizontal scroll hint once the user has scrolled far enough down
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = MIHPlayerStatFragment.this.scrollView.getScrollY();
            // scrollY is in pixels, so the hint starts once the page is scrolled more than 700
            // pixels down. Later scroll events do nothing once the flag is set.
            if (scrollY > 700 && !MIHPlayerStatFragment.this.isLoaded) {
                MIHPlayerStatFragment.this.isLoaded = true;
                MIHPlayerStatFragment.this.startTimer(MIHPlayerStatFragment.this.horizontalScrollView, false, 0);
            }
        });
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
        });
    }

    private void loadPlayerStat() {
        // A league year of 2016 is sent as 2019 to the three requests below, and every other year
        // passes through unchanged. For example, 2016 requests 2019 while 2018 requests 2018.
        // fillgameLog uses leagueYEAR without this mapping.
        int year = (leagueYEAR == 2016) ? 2019 : leagueYEAR;
        // The three requests are independent and can finish in any order. Each callback hides the
        // same loading overlay, so the first response to arrive removes it.
        ModuleManager.getInstance(context).getApiManager().fetchPlayerStat(playerId, AppUtils.formatLeagueId(leagueID), year, new IPlayerStatCallback() {
            @Override
            public void onComplete(PlayerStatModel playerStatModel) {
                loadingContainer.setVisibility(View.GONE);
                if (playerStatModel != null) {
                    fillTeamStatistics(playerStatModel);
                } else {
                    // A null response still goes through fillTeamStatistics via an empty model, so
                    // the career row is built rather than left blank.
                    PlayerStatModel tempPlayerStatModel = new PlayerStatModel(null);
                    fillTeamStatistics(tempPlayerStatModel);
                }
            }
        });

        ModuleManager.getInstance(context).getApiManager().fetchAdvancePlayerStat(playerId, AppUtils.formatLeagueId(leagueID), year, new IAdvancePlayerStatsCallback() {
            @Override
            public void onComplete(AdvancePlayerStatsModel advancedStatModel) {
                loadingContainer.setVisibility(View.GONE);
                if (null != advancedStatModel) {
                    fillAdvancedStat(advancedStatModel);
                } else {
                    AdvancePlayerStatsModel tempAdvancedStatModel = new AdvancePlayerStatsModel(null);
                    fillAdvancedStat(tempAdvancedStatModel);
                }
            }
        });

        ModuleManager.getInstance(context).getApiManager().fetchPlayerAverage(playerId, AppUtils.formatLeagueId(leagueID), year, new IPlayerAverageCallback() {
            @Override
            public void onComplete(PlayerAverageModel playerAverageModel) {
                loadingContainer.setVisibility(View.GONE);
                if (playerAverageModel != null) {
                    fillSeasonAverage(playerAverageModel);
                } else {
                    PlayerAverageModel tempPlayerAverageModel = new PlayerAverageModel(null);
                    fillSeasonAverage(tempPlayerAverageModel);
                }
            }
        });
    }

    /**
     * Each run lasts 200 ms with 2 ms ticks. With test false the position grows from 0 toward 100:
     * at 200 ms left it is 100 - 100 = 0, and at 2 ms left it is 100 - 1 = 99. With test true the
     * same countdown moves it from 100 back toward 0.
     */
    public void startTimer(final HorizontalScrollView scroll, final boolean test, final int index) {
        final CountDownTimer countDownTimer = new CountDownTimer(200L, 2L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (test) {
                    scroll.smoothScrollTo((int) (millisUntilFinished / 2), 0);
                } else {
                    scroll.smoothScrollTo(100 - ((int) (millisUntilFinished / 2)), 0);
                }
            }

            @Override
            public void onFinish() {
                int i = index;
                // The index chains the runs: 0 scrolls right, then 1 scrolls left, 2 scrolls right
                // and 3 scrolls left. Index 3 matches no branch, so the hint stops after two
                // sweeps out and back.
                if (i == 0) {
                    MIHPlayerStatFragment.this.startTimer(scroll, true, 1);
                } else if (i == 1) {
                    MIHPlayerStatFragment.this.startTimer(scroll, false, 2);
                } else if (i == 2) {
                    MIHPlayerStatFragment.this.startTimer(scroll, true, 3);
                }
            }
        };
        // A zero delay still defers the start until the calling thread's looper handles the
        // message. A Handler created with no argument binds to that thread's looper, which here is
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }, 0);
    }

    /**
     * A label and value pair used as the item type for both stat grids.
     */
    public class AverageModel {
        public double value;
        public String key;

        public AverageModel(String key, double value) {
            this.key = key;
            this.value = value;
        }
    }

    private void fillSeasonAverage(PlayerAverageModel playerAverageModel) {
        // The three-column grid works with the column decoration below, which is also given 3 and
        // a 1 dp gap.
        this.seasonAveragesRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        this.seasonAveragesRecyclerView.addItemDecoration(new ItemDecorationColumns(AppUtils.convertDpToPixel(1.0f, this.context), 3));
        ArrayList<AverageModel> arrayList = new ArrayList<>();
        // The order of these adds is the order shown in the grid, left to right and then row by
        // row. Nine entries fill three rows of three.
        arrayList.add(new AverageModel("MINS", playerAverageModel.season_average_min));
        arrayList.add(new AverageModel("PPG", playerAverageModel.season_average_pts));
        arrayList.add(new AverageModel("FG%", playerAverageModel.season_average_fgp));
        arrayList.add(new AverageModel("RPG", playerAverageModel.season_average_reb));
        arrayList.add(new AverageModel("AST", playerAverageModel.season_average_ast));
        arrayList.add(new AverageModel("BLK", playerAverageModel.season_average_blk));
        arrayList.add(new AverageModel("STL", playerAverageModel.season_average_stl));
        arrayList.add(new AverageModel("FT%", playerAverageModel.season_average_ftp));
        arrayList.add(new AverageModel("3PT%", playerAverageModel.season_average_tpp));
        this.seasonAveragesRecyclerView.setAdapter(new MIHPlayersSeasonAvgAdapter(this.context, arrayList));
    }

    private void fillgameLog() {
        // Unlike the other fetches, this one uses leagueYEAR as given, without the 2016 mapping.
        ModuleManager.getInstance(this.context).getApiManager().fetchPlayerLog(this.playerId, AppUtils.formatLeagueId(this.leagueID), this.leagueYEAR, new IPlayerLogCallback() {
            @Override
            public void onComplete(List<PlayerGameLogModel> list) {
                final ArrayList arrayList = new ArrayList();
                // A null or empty list skips this whole branch. The overlay is not hidden here,
                // the list views get no adapter and the more button keeps its layout visibility.
                if (list != null && list.size() > 0) {
                    MIHPlayerStatFragment.this.loadingContainer.setVisibility(View.GONE);
                    arrayList.addAll(list);
                    // The same list backs both list views, and the two adapters differ only in
                    // their final boolean flag.
                    MIHPlayerSeasonStatAdapter yearAdapter = new MIHPlayerSeasonStatAdapter(MIHPlayerStatFragment.this.context, 0, arrayList, true);
                    MIHPlayerStatFragment.this.gameLogYearListView.setAdapter(yearAdapter);
                    MIHPlayerStatFragment.this.setListViewHeightBasedOnChildren(MIHPlayerStatFragment.this.gameLogYearListView, arrayList.size());
                    MIHPlayerStatFragment.this.gameLogInfoListView.setAdapter(new MIHPlayerSeasonStatAdapter(MIHPlayerStatFragment.this.context, 0, arrayList, false));
                    MIHPlayerStatFragment.this.setListViewHeightBasedOnChildren(MIHPlayerStatFragment.this.gameLogInfoListView, arrayList.size());
                    // With more than five entries the lists are capped at five rows, so the button
                    // is shown to open the full log. For example, 12 entries show the button and 5
                    // entries hide it.
                    if (list.size() > 5) {
                        MIHPlayerStatFragment.this.moreGameLogButton.setVisibility(View.VISIBLE);
                        MIHPlayerStatFragment.this.moreGameLogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MIHPlayerStatFragment.this.context, MIHMorePlayerStatActivity.class);
                                // playersModel is read at click time. It was loaded in
                                // onActivityCreated after the fetches started.
                                intent.putExtra("name", MIHPlayerStatFragment.this.playersModel.first_name + " " + MIHPlayerStatFragment.this.playersModel.last_name);
                                // Assigned just before the activity starts, so the activity reads
                                // this list and not one left by an earlier click.
                                MIHPlayerStatFragment.gameLogArrayList = arrayList;
                                MIHPlayerStatFragment.this.startActivity(intent);
                            }
                        });
                        // Returning here skips the line below that would hide the button again.
                        return;
                    }
                    MIHPlayerStatFragment.this.moreGameLogButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Filled the same way as the season averages. Its six entries make two rows of three.
     */
    private void fillAdvancedStat(AdvancePlayerStatsModel advancePlayerStatsModel) {
        this.advancedStatRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        this.advancedStatRecyclerView.addItemDecoration(new ItemDecorationColumns(AppUtils.convertDpToPixel(1.0f, this.context), 3));
        ArrayList<AverageModel> arrayList = new ArrayList<>();
        arrayList.add(new AverageModel("OFFRTG", advancePlayerStatsModel.advance_offr));
        arrayList.add(new AverageModel("DEFRTG", advancePlayerStatsModel.advance_defr));
        arrayList.add(new AverageModel("AST%", advancePlayerStatsModel.advance_astr));
        arrayList.add(new AverageModel("REB%", advancePlayerStatsModel.advance_reb_pct));
        arrayList.add(new AverageModel("TS%", advancePlayerStatsModel.advance_ts));
        arrayList.add(new AverageModel("USG%", advancePlayerStatsModel.advance_usg));
        this.advancedStatRecyclerView.setAdapter(new MIHPlayersAdvancedStatAdapter(this.context, arrayList));
    }

    private void initialize() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("com.zaldevel.deltaFinish");
        // Registered on the attached context, so it must be unregistered on that same context. The
        // flag lets onDestroyView do this only once.
        context.registerReceiver(receiver, localIntentFilter);
        receiverRegistered = true;

        careerStatContainer = (LinearLayout) parentView.findViewById(R.id.careerStatContainer);
        advancedStatRecyclerView = (RecyclerView) parentView.findViewById(R.id.advancedStatRecyclerView);
        openSansBoldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        openSansRegularFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");

        loadingContainer = (RelativeLayout) parentView.findViewById(R.id.loadingContainer);
        // Shown at setup and hidden by whichever fetch callback fills its section first.
        loadingContainer.setVisibility(View.VISIBLE);

        scrollView = (ScrollView) parentView.findViewById(R.id.scrollView);
        horizontalScrollView = (HorizontalScrollView) parentView.findViewById(R.id.horizontalScrollView);

        TextView careerStatTextView = (TextView) parentView.findViewById(R.id.careerStatTextView);
        TextView advancedStatTextView = (TextView) parentView.findViewById(R.id.advancedStatTextView);
        TextView seasonAveragesTextView = (TextView) parentView.findViewById(R.id.seasonAveragesTextView);
        TextView gameLogTextView = (TextView) parentView.findViewById(R.id.gameLogTextView);
        seasonAveragesRecyclerView = (RecyclerView) parentView.findViewById(R.id.seasonAveragesRecyclerView);

        careerStatTextView.setTypeface(openSansBoldFont);
        advancedStatTextView.setTypeface(openSansBoldFont);
        seasonAveragesTextView.setTypeface(openSansBoldFont);
        gameLogTextView.setTypeface(openSansBoldFont);
        gameLogYearListView = (ListView) parentView.findViewById(R.id.gameLogYearListView);
        gameLogInfoListView = (ListView) parentView.findViewById(R.id.gameLogInfoListView);
        sponsorIV = (ImageView) parentView.findViewById(R.id.sponsorIV);
        sponsorContainer = parentView.findViewById(R.id.sponsorContainer);
        // A non-blank sponsor image URL shows the container, loads the image to fit inside it and
        // logs one impression event each time initialize runs. A null or blank value hides the
        // container.
        String sponsors =  ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.StatSponserURL.getValue());
                if (null != sponsors && sponsors.trim().length() > 0) {
                    sponsorContainer.setVisibility(View.VISIBLE);
                    Picasso.get().load(sponsors).fit().centerInside().into(sponsorIV);

                    AnalyticsParamModel paramModel = new AnalyticsParamModel();

                    paramModel.title = "Stats Sponsor";
                    paramModel.hashMap.put("Link", "N/A");
                    paramModel.type = "Sponsor";
                    paramModel.hashMap.put("Screen", "Player Stats");
                    paramModel.hashMap.put("Advertiser", "N/A");

                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, paramModel);
                } else {
                    sponsorContainer.setVisibility(View.GONE);
                }


        moreGameLogButton = (Button) parentView.findViewById(R.id.moreGameLogButton);
    }

    private void fillTeamStatistics(PlayerStatModel playerStatModel) {
        // Clearing the old cells first stops repeat calls from appending a second set.
        if (careerStatContainer.getChildCount() > 0) {
            careerStatContainer.removeAllViews();
        }

        // A weight sum of 6 matches the six cells added below, each with weight 1.0, so they share
        // the width equally.
        careerStatContainer.setWeightSum(6.0f);
        careerStatContainer.setFocusable(true);

        careerStatContainer.addView(fillStandingFields(context.getResources().getString(R.string.ppg_text), playerStatModel.career_ppg));
        careerStatContainer.addView(fillStandingFields(context.getResources().getString(R.string.fg_per_text), playerStatModel.career_fgp));
        careerStatContainer.addView(fillStandingFields(context.getResources().getString(R.string.rpg_text), playerStatModel.career_rpg));
        careerStatContainer.addView(fillStandingFields(context.getResources().getString(R.string.ast_text), playerStatModel.career_ast));
        careerStatContainer.addView(fillStandingFields(context.getResources().getString(R.string.steals_text), playerStatModel.career_stl));
        careerStatContainer.addView(fillStandingFields(context.getResources().getString(R.string.blk_text), playerStatModel.career_blk));

        // The labels and values are joined with no spaces or separators into one string for
        // accessibility.
        AppUtils.setContentDescription(careerStatContainer, "Points per game" + playerStatModel.career_ppg + "field goal percent" +  playerStatModel.career_fgp +
                "Rebounds Per Game" +  playerStatModel.career_rpg +
                "assists" + playerStatModel.career_ast +
                "steals"+ playerStatModel.career_stl +
                "Blocked Shot" + playerStatModel.career_blk
        );
    }

    /**
     * Builds one cell of the career row. A positive value is shown through string concatenation of
     * the double, so 12.5 shows as "12.5" and 10 shows as "10.0". Zero or a negative value shows
     * the dash string.
     */
    private View fillStandingFields(String key, double value) {
        if (!key.equalsIgnoreCase(context.getResources().getString(R.string.w_text)) && !key.equalsIgnoreCase(context.getResources().getString(R.string.l_text))) {

        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        View statView = View.inflate(context, R.layout.view_player_career_stat, null);
        statView.setLayoutParams(layoutParams);

        // The children are hidden from accessibility, and a single description is set on
        // mainContainer below, so the cell is read as one item.
        AppUtils.disableChildAccessibility(statView, true);
        TextView keyTextView = statView.findViewById(R.id.teamStatisticsKeyTextView);
        TextView valueTextView = statView.findViewById(R.id.teamStatisticsValueTextView);

        keyTextView.setTypeface(openSansRegularFont);
        valueTextView.setTypeface(openSansBoldFont);

        keyTextView.setText(key);


        LinearLayout mainContainer = statView.findViewById(R.id.mainContainer);

        if (value > 0) {
            valueTextView.setText(value + "");
        } else {
            valueTextView.setText(dash);
        }

        // Every cell except the one labelled with the blocks string gets the divider background.
        // That cell is the last one added in fillTeamStatistics.
        if (!key.equalsIgnoreCase(context.getResources().getString(R.string.blk_text))) {
            statView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_player_career_stat));
        }
        AppUtils.setContentDescription(mainContainer, AppUtils.getFullForm(keyTextView.getText().toString()) + valueTextView.getText().toString());
        return statView;
    }

    /**
     * Sets the height for at most five rows plus one extra row, using the fourty_height dimension.
     * For example, 8 entries become 5 + 1 = 6 rows, and 3 entries become 3 + 1 = 4 rows. The list
     * views hold no scroll of their own beyond that height.
     */
    public void setListViewHeightBasedOnChildren(ListView list, int itemCounts) {
        ViewGroup.LayoutParams params = list.getLayoutParams();
        int fourtyDpi = this.context.getResources().getDimensionPixelSize(R.dimen.fourty_height);
        if (itemCounts > 5) {
            itemCounts = 5;
        }
        params.height = fourtyDpi * (itemCounts + 1);
        list.setLayoutParams(params);
    }

    private boolean receiverRegistered;
    /**
     * onFailure defaults to true when the extra is absent, so the class list is read only when the
     * sender passes false explicitly.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("onFailure", true)) {
                ArrayList<String> responseList = intent.getStringArrayListExtra("classList");
                if (responseList != null && responseList.size() > 0) {
                    responseList.contains("team_stats");
                }
            }
            ConfigModel configModel = (ConfigModel) intent.getParcelableExtra("config");
        }
    };

    @Override
    public void onDestroyView() {
        // Cleared after unregistering, so a second call does not unregister the same receiver
        // again, and a recreated view registers it anew.
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            startCalendar = Calendar.getInstance();
        }
    }
}
