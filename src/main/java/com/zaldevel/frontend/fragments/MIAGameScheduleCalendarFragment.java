/*
 * Shows a team's game schedule as a list grouped by month, with sticky month headers that can be
 * hidden, a month picker grid, an away-game filter popup, an add-to-calendar link and a sponsor
 * image. onActivityCreated reads the league year and id from the arguments, shows a loading
 * animation and wires the views in initializeUI. fetchTeamAndSchedule then fetches team and
 * schedule data off the main thread and calls loadGameDetail on the main thread to build the list
 * and the month picker. Month scroll targets come from SelectQueries.scrollToCount, keyed by year
 * plus league id; the hide flag chooses whether those targets are shifted by one header row per
 * earlier month. Live game updates arrive through the realtime subscription and refresh the
 * adapter.
 */
package com.zaldevel.frontend.fragments;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHMainActivity;
import com.zaldevel.frontend.activities.MIHMainTeamActivity;
import com.zaldevel.frontend.adapters.GameScheduleCalendarSectionAdapter;
import com.zaldevel.frontend.adapters.GameScheduleItemAdapter;
import com.zaldevel.frontend.interfaces.INotifyListPosition;
import com.zaldevel.frontend.interfaces.INotifyRecyclerItemClick;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.MIHLiveProgressAnimationView;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.GameScheduleDBModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.database.operation.SelectQueries;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.ITeamStandingCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppExecutors;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class MIAGameScheduleCalendarFragment extends MIHFragment implements INotifyRecyclerItemClick, INotifyListPosition, IRealtimeLiveCallback {

    public TextView addToCalTextView;
    public TextView filterTextView;
    private TextView calListTextView;
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    private Handler handler = new Handler();
    public RecyclerView monthRecyclerView;
    private SmoothScrollLinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Upper-cased month name of the current game, set in getCurrentGames; loadGameDetail compares
     * it, together with currentYear, against each picker entry to preselect that month.
     */
    private String currentMonth;
    private String currentYear;
    public TextView arrowTextView;
    /**
     * Id of the current game from getCurrentGames. It is passed to every section and item adapter
     * and stored as the calendar-selected game.
     */
    private String currentGameId;
    private View parentView;
    private Calendar startCalendar;
    private TextView textView;
    private MonthAdapter monthAdapter;
    private RecyclerView pinnedListView;
    private ApiManager apiManager;
    private RelativeLayout parentContainer;
    /**
     * Adapter positions of the month headers while headers are shown, one per entry of
     * scrollToCount, each shifted by its index; loadGameDetail rebuilds it on every call.
     */
    private ArrayList<Integer> sectionHeader;
    /**
     * Flat game list filled asynchronously by getGameSchedule. The hide-mode scroll handler
     * indexes it by first visible position, so it stays null until that callback has run.
     */
    private List<GameScheduleModel> scheduleModels;
    private RelativeLayout monthSelectionContainer;
    private ArrayList<GameScheduleModel> scheduleModuleList;
    private HashMap<String, String> hashMap = new HashMap<>();
    private Object currentGames;
    /**
     * Holds a month index after notifyData or the month picker, but a list position after
     * getCurrentGames, which loadGameDetail then uses as its scroll target.
     */
    private int selectedPosition;
    /**
     * Tab position from the arguments, -1 without arguments; together with key it gates the
     * screenshots in onPause and setUserVisibleHint, which need position > 0 and a non-empty key.
     */
    private int position;
    private String key;
    private FrameLayout frameLayout;
    private boolean isDeeplink;
    private String deepURL;
    /**
     * Slash-joined years of the months in the schedule, shown in textView while the month picker
     * is open.
     */
    String yearString = "";
    private String seasonId;
    private String leagueId;
    /**
     * From the league_year argument, or the config year when there are no arguments. year +
     * leagueId concatenates into the string key used for SelectQueries.scrollToCount.
     */
    private int year;
    private RelativeLayout loadingContainer;
    /**
     * Games grouped by month index, cached after the first loadGameDetail; getDatabaseList reads
     * keys 0 to size-1.
     */
    private HashMap<Integer, List<GameScheduleModel>> module;
    private HashMap<String, GameScheduleModel> eachModel;
    /**
     * One row per distinct month, cached after the first load. Its indexes are the month indexes
     * used by the picker, sectionHeader and scrollToCount.
     */
    private List<GameScheduleDBModel> monthsGameSchedule;
    /**
     * True while month headers are hidden. It picks the scroll index math, the top margin of the
     * list and whether getOffsetValue returns an offset.
     */
    private boolean hide;
    private ImageView sponserImage;
    /**
     * Set in onAttach and overwritten from getActivity in onCreateView. The casts to Activity in
     * onReceiveGameDetails and to MIHMainTeamActivity in the popup depend on it being the host
     * activity.
     */
    private Context context;
    /**
     * Gives the list frame a 35dp top margin while headers are hidden and none while they are
     * shown. It runs once at setup and again after every header toggle, so the margin always
     * follows hide.
     */
    private void setRecyclerMargin() {
        int top = 0;
        if (hide) {
            top = context.getResources().getDimensionPixelSize(R.dimen.height_35_dp);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();

        layoutParams.setMargins(0, top, 0, 0);
        frameLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        parentView = inflater.inflate(R.layout.fragment_game_schedule_calendar, null);
        // Replaces the context stored in onAttach with the host activity.
        context = getActivity();
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            Bundle bundle = getArguments();
            // Without a bundle, position becomes -1 and key null, which keeps the screenshot calls
            // in onPause and setUserVisibleHint from running.
            position = bundle != null ? bundle.getInt("position") : -1;
            key = bundle != null ? bundle.getString("key") : null;

            // When a bundle exists but has no league_year, Bundle.getInt returns 0; the config
            // year is used only when there is no bundle at all.
            year = bundle != null ? bundle.getInt("league_year") : AppSettings.getConfigYear(context);
            leagueId = bundle != null ? bundle.getString("league_id") : AppSettings.getConfigLeagueId(context);
            if (bundle != null) {
                // isDeeplink and deepURL keep their field defaults (false and null) when there are
                // no arguments; they only shape the screen-open analytics event.
                isDeeplink = bundle.getBoolean("isDeeplink", false);
                deepURL = bundle.getString("deepURL", "");
            }
            loadingContainer = parentView.findViewById(R.id.loadingContainer);
            ImageView imageView = loadingContainer.findViewById(R.id.indicator);
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
            // Glide loads the loader drawable through a drawable target so it can animate. The
            // container stays visible until fetchTeamAndSchedule's callback hides it.
            Glide.with(getActivity()).load(R.drawable.heat_loder).into(imageViewTarget);
            loadingContainer.setVisibility(View.VISIBLE);

            // Wrapped in its own try so a failing analytics call is only printed and setup
            // continues.
            try {
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.hashMap.put("Name", "Schedule");
                analyticsParamModel.hashMap.put("Parent", isDeeplink ? "Deeplink" : AnalyticsConstants.ScreenName.TEAM.getValue());
                analyticsParamModel.hashMap.put("Link", isDeeplink ? deepURL : "N/A");
                analyticsParamModel.title = "N/A";
                analyticsParamModel.type = isNativeFragment ? "Native" : "Web";
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppUtils.print("start");
            // initializeUI must run before fetchTeamAndSchedule: loadGameDetail, reached from its
            // callback, uses mAdapter, both layout managers and the text views created there.
            initializeUI();
            fetchTeamAndSchedule();
            // Registers this fragment under its own tag for live game responses, which arrive in
            // onReceiveGameDetails.
            DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, "MIAGameScheduleCalendarFragment", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListPosition(GameScheduleModel gameScheduleModel) {
        // Scrolls the list to the computed position for the given game, using the month offset
        // that getOffsetValue returns while headers are shown, then redraws all rows.
        int selectedPosition = getSelectedPosition(gameScheduleModel);
        linearLayoutManager.scrollToPositionWithOffset(selectedPosition, getOffsetValue(gameScheduleModel, false));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a pixel offset that depends on how many week rows the game's month spans. It returns
     * 0 when the model or its year or month is missing, or when headers are hidden and been is
     * false; the month picker passes true to get a height in either mode.
     */
    private int getOffsetValue(GameScheduleModel gameScheduleModel, boolean been) {
        int offset = 0;
        if (gameScheduleModel != null && !TextUtils.isEmpty(gameScheduleModel.easternTimeYear) && !TextUtils.isEmpty(gameScheduleModel.easternTimeMonth) && (been || !hide)) {
            // The stored month is 1-based, while GregorianCalendar months are 0-based, hence the
            // -1. The date is pinned to day 1 of that month.
            Calendar mycal = new GregorianCalendar(Integer.parseInt(gameScheduleModel.easternTimeYear), Integer.parseInt(gameScheduleModel.easternTimeMonth) - 1, 1);
            mycal.setFirstDayOfWeek(Calendar.SUNDAY);
            // Weeks start on Sunday, and a first week of a single day still counts, so the result
            // ranges from 4 to 6 week rows.
            mycal.setMinimalDaysInFirstWeek(1);
            int weeks = mycal.getActualMaximum(Calendar.WEEK_OF_MONTH);
            // Starts from 280dp and takes away 30dp for each week row below six. For example, a
            // month spanning 5 weeks gives 280dp - 1 × 30dp = 250dp, and one spanning 4 weeks
            // gives 220dp, all converted to pixels.
            offset = context.getResources().getDimensionPixelSize(R.dimen.height_280_dp) -
                    ((6 - weeks) * context.getResources().getDimensionPixelSize(R.dimen.height_30_dp));
        }
        return offset;
    }

    /**
     * Turns a 1-based month number string into the upper-cased full month name of the default
     * locale from DateFormatSymbols. For example, "3" becomes the third name, "MARCH" in English.
     * Null or blank input gives "".
     */
    public String getMonthForInt(String num) {
        String month = null;
        if (num == null || num.trim().length() <= 0)
            return "";
        int monthIndex = Integer.parseInt(num) - 1;

        String[] monthNames = new DateFormatSymbols().getMonths();
        if (monthIndex >= 0 && monthIndex <= 11) {
            month = monthNames[monthIndex];

        }
        return month.toUpperCase();
    }

    @Override
    public void onPause() {
        // Captures a screenshot of this tab when it is paused, but only for a real tab position
        // with a key.
        if (position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, this, key, position, "team", true);
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The time of becoming visible is recorded in startCalendar; becoming hidden takes the
        // same screenshot as onPause.
        if (isVisibleToUser) {
            startCalendar = Calendar.getInstance();
        } else {
            if (position > 0 && !TextUtils.isEmpty(key)) {
                AppUtils.takeDynamicScreenShot(context, this, key, position, "team", true);
            }
        }
    }

    /**
     * Finds which month index has its header in the current sticky position by searching
     * sectionHeader. It returns 0 when the sticky position is not a header, so it only matches
     * while headers are shown.
     */
    private int getMonthPosition() {
        int position = 0;
        int firstVisibleItemPosition = mAdapter.getStickyPosition();
        if (sectionHeader.contains(firstVisibleItemPosition)) {
            for (int i = 0; i < sectionHeader.size(); i++) {
                int value = sectionHeader.get(i);
                if (value == firstVisibleItemPosition) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    private String getMonthName() {
        // The label comes from the month currently selected in the picker adapter, not from the
        // list scroll position.
        GameScheduleDBModel gameScheduleCalender = monthsGameSchedule.get(monthAdapter.getPosition());
        return getMonthForInt(gameScheduleCalender.easternTimeMonth);
    }

    @Override
    public void notifyData(int position) {
        monthRecyclerView.setVisibility(View.GONE);
        selectedPosition = position;
        if (SelectQueries.scrollToCount.get(year + leagueId) != null) {
            ArrayList<Integer> sec = SelectQueries.scrollToCount.get(year + leagueId);

            if (sec != null && sec.size() > 0) {
                // With headers shown, every earlier month adds one header row, so the index is
                // shifted by the month index. For example, scrollToCount [0,5,12] and month 2 give
                // position 12 + 2 = 14.
                if (!hide) {
                    linearLayoutManager.scrollToPositionWithOffset(SelectQueries.scrollToCount.get(year + leagueId).get(selectedPosition) + selectedPosition, 0);
                } else {
                    // With headers hidden, the stored count is already the adapter position.
                    linearLayoutManager.scrollToPositionWithOffset(SelectQueries.scrollToCount.get(year + leagueId).get(selectedPosition), 0);
                }
            }
        }
        textView.setText(getMonthForInt(monthsGameSchedule.get(position).easternTimeMonth));
        // 90 degrees is the arrow's closed-picker rotation; 270 is used when the picker opens.
        arrowTextView.setRotation(90);
    }

    @Override
    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the list of schedule items, one section per non-empty month.
     */
    private List<AbstractFlexibleItem> getDatabaseList(HashMap<Integer, List<GameScheduleModel>> moduleListHashMap, HashMap<String, GameScheduleModel> eachModel) {
        // Stores the current game as the calendar-selected game; the list scroll listener clears
        // it on the first drag so the highlight goes away.
        AppSettings.setCalendarSelectedGame(context, currentGameId);
        List<AbstractFlexibleItem> abstractFlexibleItems = new ArrayList<>();
        scheduleModuleList = new ArrayList<>();
        // Walks month keys 0 to size-1, so the map must be keyed by consecutive month indexes
        // starting at 0.
        for (int j = 0; j < moduleListHashMap.size(); j++) {
            List<GameScheduleModel> secondList = moduleListHashMap.get(j);
            // Months with no games get no section and add nothing to scheduleModuleList.
            if (secondList.size() != 0) {
                GameScheduleCalendarSectionAdapter gameScheduleSectionAdapter = new GameScheduleCalendarSectionAdapter("H"+j, context, moduleListHashMap, eachModel, currentGameId, this, year, leagueId).withModel(secondList.get(0));
                // scheduleModuleList gets the month's first game once for the section and then
                // every game again, giving one entry per header and one per item.
                scheduleModuleList.add(moduleListHashMap.get(j).get(0));
                List<GameScheduleModel> thirdList = moduleListHashMap.get(j);
                for (int t = 0; t < thirdList.size(); t++) {
                    // Only items go into the returned list; each item is handed its month's
                    // section object together with the shared maps and currentGameId.
                    GameScheduleItemAdapter gameScheduleItemAdapter = new GameScheduleItemAdapter("I" + t, context, moduleListHashMap, eachModel, currentGameId, this, gameScheduleSectionAdapter).withModel(thirdList.get(t));
                    scheduleModuleList.add(thirdList.get(t));
                    abstractFlexibleItems.add(gameScheduleItemAdapter);
                }
            }
        }
        return abstractFlexibleItems;
    }

    @Override
    public void onReceiveGameDetails(final String gameID, String requestType, List<DFEGameDetailModel> GameDetailsArray) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GameDetailsArray != null && GameDetailsArray.size() > 0) {
                    GameDetailsModel	gameDetailsModel = new GameDetailsModel(GameDetailsArray.get(0));
                    // Only a game with status_code 3 triggers a standings refetch; the list is
                    // refreshed in every case below.
                    if (gameDetailsModel.status_code == 3) {
                        fetchStandingData();
                    }
                }
                onPubNubResponse();
            }
        });
    }

    /**
     * Live play-by-play, game leader and player log updates are received but ignored by this
     * screen.
     */
    @Override
    public void onReceivePlayByPlay(String leagueId, String requestType, List<DFEPlayByPlayModel> standingData) {

    }

    @Override
    public void onReceiveGameLeaders(String leagueId, String requestType, List<DFEGameLeaderModel> standingData) {

    }

    @Override
    public void onReceiveGamePlayerLog(String leagueId, String requestType, List<DFEGamePlayerLogModel> standingData) {

    }

    /**
     * Fetches standings from the network, falling back to the database, using the config year and
     * league rather than this fragment's year and leagueId.
     */
    private void fetchStandingData() {
        ModuleManager.getInstance(context).getApiManager().fetchAllStandingDetails(AppSettings.getConfigYear(context), AppSettings.getConfigLeagueId(context),
                RequestType.NetworkElseDatabase, new ITeamStandingCallback() {

                    @Override
                    public void onData(List<DFETeamStandingModel> dfeTeamStandingModels) {
                        if (dfeTeamStandingModels != null && !dfeTeamStandingModels.isEmpty()) {
                            // Stores the standings in a static field on MIHMainActivity, shared
                            // with other screens, and redraws the list only when the result is
                            // non-empty.
                            MIHMainActivity.standingData = dfeTeamStandingModels;
                            onPubNubResponse();
                        }
                    }

                    @Override
                    public void onComplete(List<String> teamNames, ArrayList<List<DFETeamStandingModel>> teamNamesArray, List<String> conferenceName, ArrayList<List<DFETeamStandingModel>> conferenceData) {

                    }
                });
    }

    /**
     * Redraws all rows after any live update; it does nothing before mAdapter exists.
     */
    private void onPubNubResponse() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This method manages the UI of the Game Schedule Page.
     * The filter text view is shown according to the config.
     * change in visibility of list and calendar view is managed with this method.
     */

    private void initializeUI() {
        // Binds the list, sponsor image and frame that setRecyclerMargin adjusts.
        pinnedListView = (RecyclerView) parentView.findViewById(R.id.recycler_view);
        sponserImage = parentView.findViewById(R.id.schedule_header_sponsor);
        frameLayout = (FrameLayout) parentView.findViewById(R.id.frameLayout);

        // Resets the away-game filter to showing away games each time the UI is set up, so the
        // popup switch starts checked.
        AppSettings.setShowAwayGame(context, true);
        // The adapter starts without items; loadGameDetail fills it once the schedule has been
        // fetched.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        // Recycled rows lose their running animation, so each attached row that shows its live
        // container restarts the live progress animation.
        pinnedListView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                try {
                    RelativeLayout rlLiveTvContainer = view.findViewById(R.id.rlLiveTvContainer);
                    if (rlLiveTvContainer != null && rlLiveTvContainer.getVisibility() == View.VISIBLE) {
                        MIHLiveProgressAnimationView liveProgress = view.findViewById(R.id.liveProgress);
                        if (liveProgress != null) {
                            liveProgress.startLiveProgressAnimation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        mAdapter.addListener(this).setAnimationOnForwardScrolling(true).setAnimationOnReverseScrolling(true);
        linearLayoutManager = new SmoothScrollLinearLayoutManager(this.context);

        pinnedListView.setLayoutManager(linearLayoutManager);
        pinnedListView.setAdapter(mAdapter);
        pinnedListView.setHasFixedSize(true);
        pinnedListView.setItemAnimator(new DefaultItemAnimator());
        pinnedListView.addItemDecoration(new FlexibleItemDecoration(this.context).withDefaultDivider());
        // Sticky headers are required by getMonthPosition and the scroll listener, both of which
        // read getStickyPosition.
        mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);

        parentContainer = (RelativeLayout) parentView.findViewById(R.id.parentContainer);
        addToCalTextView = (TextView) parentView.findViewById(R.id.addToCalTextView);
        arrowTextView = (TextView) parentView.findViewById(R.id.arrowTextView);
        textView = (TextView) parentView.findViewById(R.id.textView);
        filterTextView = (TextView) parentView.findViewById(R.id.filterTextView);
        calListTextView = (TextView) parentView.findViewById(R.id.calListTextView);


        monthRecyclerView = (RecyclerView) parentView.findViewById(R.id.monthRecyclerView);
        monthSelectionContainer = (RelativeLayout) parentView.findViewById(R.id.monthSelectionContainer);
        textView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        // Six columns let the span lookup in loadGameDetail lay out three, two or one months per
        // row.
        gridLayoutManager = new GridLayoutManager(this.context, 6);
        monthRecyclerView.setLayoutManager(gridLayoutManager);
        // Animates layout size changes in the parent container, such as the month picker opening
        // and closing.
        parentContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        Typeface typeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf");
        addToCalTextView.setTypeface(typeface);
        arrowTextView.setTypeface(typeface);
        filterTextView.setTypeface(typeface);
        calListTextView.setTypeface(typeface);

        apiManager = ModuleManager.getInstance(context).getApiManager();
        pinnedListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes an open month picker and resets the arrow.
                if (monthRecyclerView.getVisibility() == View.VISIBLE) {
                    monthRecyclerView.setVisibility(View.GONE);
                    arrowTextView.setRotation(90);
                }
                // State 1 is RecyclerView's dragging state. The first user drag clears the
                // calendar-selected game and redraws, so the current game is no longer
                // highlighted.
                if (newState == 1 && AppSettings.getCalendarSelectedGame(context) != null && AppSettings.getCalendarSelectedGame(context).trim().length() > 0) {
                    AppSettings.setCalendarSelectedGame(context, "");
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Keeps the month label and picker selection in step with the list. With headers
                // hidden, the first visible position is matched against the raw scrollToCount
                // values; with headers shown, the sticky header position is matched against
                // sectionHeader.
                if (hide) {
                    int sindx = linearLayoutManager.findFirstVisibleItemPosition();

                    if (SelectQueries.scrollToCount != null) {
                        if (SelectQueries.scrollToCount.get(year + leagueId) != null) {
                            ArrayList<Integer> integers = SelectQueries.scrollToCount.get(year + leagueId);
                            if (integers != null && integers.contains(sindx)) {
                                for (int i = 0; i < integers.size(); i++) {
                                    int val = integers.get(i);
                                    if (val == sindx) {
                                        // Reads scheduleModels at the first visible position, so
                                        // this path needs the async getGameSchedule result to have
                                        // arrived.
                                        textView.setText(getMonthForInt(scheduleModels.get(sindx).easternTimeMonth));
                                        monthAdapter.setPosition(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    int stickyValue = mAdapter.getStickyPosition();
                    if (sectionHeader.contains(stickyValue)) {
                        for (int i = 0; i < sectionHeader.size(); i++) {
                            int value = sectionHeader.get(i);
                            if (value == stickyValue) {
                                textView.setText(getMonthForInt(monthsGameSchedule.get(i).easternTimeMonth));
                                monthAdapter.setPosition(i);
                                break;
                            }
                        }

                    }
                }

            }
        });
        ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
            @Override

            public void onComplete(ConfigModel configModel, ErrorModel error) {
                if (configModel != null) {
                    boolean isAway = configModel.showFilterTeamSchedule;
                    if (isAway) {
                        filterTextView.setVisibility(View.VISIBLE);
                    } else {
                        filterTextView.setVisibility(View.GONE);
                    }
                } else {
                    filterTextView.setVisibility(View.GONE);
                }
            }
        });

        // The add-to-calendar button gets a click listener only when this config URL is non-blank;
        // loadGameDetail later uses hasOnClickListeners to tell whether to show it.
        final String gameScheduleCalenderURL = ModuleManager.getInstance(context).getApiManager().getConfig(ConfigDBModel.Config.GameScheduleCalenderURL.getValue());
        if (gameScheduleCalenderURL != null && gameScheduleCalenderURL.trim().length() > 0) {
            addToCalTextView.setVisibility(View.VISIBLE);
            addToCalTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCHEDULE_ADD_TO_CALENDAR, new AnalyticsParamModel());
                    try {
                        // Opens the URL with any app that handles ACTION_VIEW; a failure such as
                        // no matching activity is only printed.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(gameScheduleCalenderURL));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            addToCalTextView.setVisibility(View.GONE);
        }
        // hide always starts false here, so the list opens with headers shown and the "J" text and
        // "Month List view" description on the toggle.
        hide = false;
        setRecyclerMargin();
        if (hide) {
            calListTextView.setText("I");
            AppUtils.setContentDescription(calListTextView, "Calender List view");
        } else {
            calListTextView.setText("J");
            AppUtils.setContentDescription(calListTextView, "Month List view");
        }

        calListTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between showing and hiding all month headers, updating the toggle text
                // and accessibility description to match. It then fixes the margin and closes the
                // picker, since header positions change.
                if (!hide) {
                    mAdapter.hideAllHeaders();
                    hide = true;
                    calListTextView.setText("I");
                    AppUtils.setContentDescription(calListTextView, "Calender List view");
                } else {
                    mAdapter.showAllHeaders();
                    calListTextView.setText("J");
                    AppUtils.setContentDescription(calListTextView, "Month List view");
                    hide = false;
                }
                setRecyclerMargin();
                if (monthRecyclerView.getVisibility() == View.VISIBLE) {
                    monthRecyclerView.setVisibility(View.GONE);
                    arrowTextView.setRotation(90);
                }
            }
        });
        filterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAwayGameDialog();
            }
        });
        filterTextView.setVisibility(View.GONE);

        // The sponsor image and its impression event appear only when a sponsor URL is configured.
        final String sponsorUrl = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.ScheduleSponserURL.getValue());
        if (sponsorUrl != null && sponsorUrl.trim().length() > 0) {
            sponserImage.setVisibility(View.VISIBLE);
            Picasso.get().load(sponsorUrl).fit().centerInside().into(sponserImage, new Callback() {
                @Override

                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
            // The impression event is sent when loading starts, regardless of whether Picasso
            // succeeds; both load callbacks are empty.
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.title = "Schedule Sponsor";
            analyticsParamModel.hashMap.put("Link", "N/A");
            analyticsParamModel.type = "Sponsor";
            analyticsParamModel.hashMap.put("Screen", "Schedule");
            analyticsParamModel.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);
        }
    }


    /**
     * Shows a full-screen bottom popup with a switch for showing away games, dimming a team
     * activity host with its transparent view while the popup is open.
     */
    public void ShowAwayGameDialog() {

        if (context instanceof MIHMainTeamActivity) {
            ((MIHMainTeamActivity) context).showTransparentView();
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.alert_show_away_game_view, null);
        // Full-screen popup so that taps outside the panel land on mainContainer; elevation is set
        // only on API 21 and above.
        final PopupWindow mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.animation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        final Switch switchButton = (Switch) customView.findViewById(R.id.switchButton);
        RelativeLayout mainContainer = (RelativeLayout) customView.findViewById(R.id.mainContainer);
        Button doneButton = (Button) customView.findViewById(R.id.doneButton);
        // Tapping the surrounding container dismisses the popup without saving the switch.
        mainContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof MIHMainTeamActivity) {
                    ((MIHMainTeamActivity) context).hideTransparentView();
                }
                mPopupWindow.dismiss();
            }
        });

        TextView showAwayGameTextView = (TextView) customView.findViewById(R.id.showAwayGameTextView);
        showAwayGameTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

        // The switch starts from the saved away-game setting.
        switchButton.setChecked(AppSettings.isShowAwayGame(context));

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the choice, closes the popup and rebuilds the list through loadGameDetail,
                // which reuses the cached schedule maps.
                AppSettings.setShowAwayGame(context, switchButton.isChecked());
                mPopupWindow.dismiss();
                if (context instanceof MIHMainTeamActivity) {
                    ((MIHMainTeamActivity) context).hideTransparentView();
                }
                loadGameDetail();
            }
        });
        mPopupWindow.showAtLocation(parentContainer, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the list, scroll state and month picker from schedule data. It must run on the main
     * thread after the fetch in fetchTeamAndSchedule and after initializeUI.
     */
    private void loadGameDetail() {
        // Each of the three lookups runs only once; later calls, such as after the filter popup,
        // reuse the cached results.
        if (module == null) {
            AppUtils.print("middle 1");
            module = ModuleManager.getInstance(context).getApiManager().getGameScheduleForCalendar(year, leagueId);
        }
        if (eachModel == null) {
            AppUtils.print("middle 2");
            eachModel = ModuleManager.getInstance(context).getApiManager().getTeamSchedule(year, leagueId);
        }
        if (monthsGameSchedule == null) {
            AppUtils.print("middle 3");
            monthsGameSchedule = ModuleManager.getInstance(context).getApiManager().getTeamScheduleDistinctMonth(year, leagueId);
        }
        String lastYear = "";
        yearString = "";
        // Joins each change of year in month order with "/". For example, months in years A, A, B
        // give "A/B"; a single year gives just that year.
        if (monthsGameSchedule != null) {
            for (int i = 0; i < monthsGameSchedule.size(); i++) {
                if (i == 0) {
                    yearString = monthsGameSchedule.get(i).easternTimeYear;
                    lastYear = monthsGameSchedule.get(i).easternTimeYear;
                } else {
                    if (!lastYear.equalsIgnoreCase(monthsGameSchedule.get(i).easternTimeYear)) {
                        yearString = yearString + "/" + monthsGameSchedule.get(i).easternTimeYear;
                        lastYear = monthsGameSchedule.get(i).easternTimeYear;
                    }
                }
            }
        }

        sectionHeader = new ArrayList<>();

        if (SelectQueries.scrollToCount.get(year + leagueId) != null) {
            ArrayList<Integer> sec = SelectQueries.scrollToCount.get(year + leagueId);

            if (sec != null && sec.size() > 0) {
                for (int i = 0; i < sec.size(); i++) {
                    // The i-th month header sits after i earlier headers. For example, counts
                    // [0,5,12] give header positions [0,6,14].
                    sectionHeader.add(sec.get(i) + i);
                }
            }
        }

        // getCurrentGames runs before getDatabaseList because it sets currentGameId, which the
        // adapters receive, and selectedPosition, used for the scroll below.
        GameScheduleModel scheduleModel = getCurrentGames();
        List<AbstractFlexibleItem> mItems = getDatabaseList(module, eachModel);
        mAdapter.updateDataSet(mItems);

        // Scrolls to the current game's position, offset by its month's week rows while headers
        // are shown.
        linearLayoutManager.scrollToPositionWithOffset(selectedPosition, getOffsetValue(scheduleModel, false));

        mAdapter.notifyDataSetChanged();

        if (mItems != null && mItems.size() != 0) {
            calListTextView.setVisibility(View.VISIBLE);
            // The calendar button reappears only if initializeUI attached its listener, meaning a
            // calendar URL was configured.
            addToCalTextView.setVisibility(addToCalTextView.hasOnClickListeners() ? View.VISIBLE : View.GONE);
        } else {
            calListTextView.setVisibility(View.GONE);
            addToCalTextView.setVisibility(View.GONE);
        }

        // Fetched once, asynchronously; the hide-mode scroll handler depends on the result.
        if (scheduleModels == null) {
            AppUtils.print("middle 4");
            ModuleManager.getInstance(context).getApiManager().getGameSchedule(year, leagueId, new IGameScheduleCallback() {
                @Override
                public void onComplete(List<GameScheduleModel> gameScheduleList) {
                    scheduleModels = gameScheduleList;
                }
            });
        }
        AppUtils.print("stop");
        ArrayList<String> monthList = new ArrayList<>();
        // The adapter keeps this same list object, so the months added below appear in it.
        monthAdapter = new MonthAdapter(context, monthList, this);


        for (int i = 0; i < monthsGameSchedule.size(); i++) {
            String value = getMonthForInt(monthsGameSchedule.get(i).easternTimeMonth);
            // This local year shadows the year field inside the loop.
            String year = monthsGameSchedule.get(i).easternTimeYear;
            monthList.add(value);
            // Preselects the picker month matching the current game's month and year; otherwise
            // the adapter keeps position 0.
            if (currentMonth != null && currentMonth.equalsIgnoreCase(value)) {
                if (currentYear != null && currentYear.equalsIgnoreCase(year)) {
                    monthAdapter.setPosition(i);
                }
            }
        }
        if (monthList.size() > 0) {
            final int totalMonth = monthList.size();
            // Six columns are split into rows of three months at span 2 each; the remaining months
            // (total % 3) fill the last row. For example, 7 months give six at span 2 and the last
            // at span 6; 8 months give six at span 2 and two at span 3.
            final int span = monthList.size() % 3;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    if (totalMonth > 3) {
                        if ((totalMonth - position) > span) {
                            spanSize = 2;
                        } else if (span == 2) {
                            spanSize = 3;
                        } else {
                            spanSize = 6;
                        }
                    } else {
                        // With three months or fewer, they share one row: 1 month spans 6, 2 span
                        // 3 each, 3 span 2 each.
                        spanSize = 6 / totalMonth;
                    }

                    return spanSize;
                }
            });
        }
        monthRecyclerView.setAdapter(monthAdapter);
        arrowTextView.setRotation(90);


        // With a single month there is nothing to pick, so the arrow is hidden and no click
        // listener is attached.
        if (monthsGameSchedule != null && monthsGameSchedule.size() == 1) {
            arrowTextView.setVisibility(View.INVISIBLE);
        } else if (monthsGameSchedule != null && monthsGameSchedule.size() > 0) {
            arrowTextView.setVisibility(View.VISIBLE);
            monthSelectionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (monthRecyclerView.getVisibility() == View.VISIBLE) {
                        monthRecyclerView.setVisibility(View.GONE);
                        textView.setText(getMonthName());
                        arrowTextView.setRotation(90);
                    } else {
                        // Opening the picker selects the month whose header is sticky, but only
                        // while headers are shown; with headers hidden the selection made by the
                        // scroll listener is kept.
                        selectedPosition = getMonthPosition();
                        if (!hide && monthAdapter != null) {
                            monthAdapter.setPosition(selectedPosition);
                        }
                        monthAdapter.notifyDataSetChanged();
                        final ViewGroup.LayoutParams params = monthRecyclerView.getLayoutParams();
                        GameScheduleModel game = new GameScheduleModel(context, monthsGameSchedule.get(selectedPosition));

                        // The picker height is the month offset for the selected month minus one
                        // 30dp row. For example, a 5-week month gives 250dp - 30dp = 220dp.
                        params.height = getOffsetValue(game, true) - context.getResources().getDimensionPixelOffset(R.dimen.height_30_dp);

                        monthRecyclerView.setLayoutParams(params);
                        monthRecyclerView.setVisibility(View.VISIBLE);
                        // While the picker is open, the label shows the season years instead of a
                        // month.
                        textView.setText(yearString);
                        arrowTextView.setRotation(270);
                    }
                }
            });
        } else {
            arrowTextView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Looks up the current game and records its id, scroll position, month name and year, and sets
     * the month label. Any exception in that work is swallowed, and a model is returned even when
     * the lookup gives null.
     */
    public GameScheduleModel getCurrentGames() {
        GameScheduleDBModel gameScheduleCalender = ModuleManager.getInstance(context).getApiManager().getCurrentGameSchedule(true);
        if (gameScheduleCalender != null) {
            try {
                currentGameId = gameScheduleCalender.game_id;
                selectedPosition = getSelectedPosition(new GameScheduleModel(context, gameScheduleCalender));
                currentMonth = getMonthForInt(gameScheduleCalender.easternTimeMonth);
                currentYear = gameScheduleCalender.easternTimeYear;
                textView.setText(currentMonth);

            } catch (Exception e) {

            }
        }
        return new GameScheduleModel(context, gameScheduleCalender);
    }

    public int getSelectedPosition(GameScheduleModel scheduleModel) {
        int month = 0;
        for (int i = 0; i < monthsGameSchedule.size(); i++) {
            // Keeps the last month that matches; only the stored month and year are trimmed before
            // the case-insensitive comparison.
            if (monthsGameSchedule.get(i).easternTimeMonth.trim().equalsIgnoreCase(scheduleModel.easternTimeMonth) &&
                    monthsGameSchedule.get(i).easternTimeYear.trim().equalsIgnoreCase(scheduleModel.easternTimeYear)) {
                month = i;
            }
        }
        // Adds the game's position as reported by the API manager to the month index, giving the
        // list position used for scrolling.
        month = month + ModuleManager.getInstance(context).getApiManager().getCurrentGamePositionCalendar(scheduleModel, year, leagueId);
        return month;
    }

    /**
     * On the disk thread, fetches the team and then the configured team's schedule, database
     * first, then the network. The team result and error are ignored, so the schedule fetch always
     * follows.
     */
    private void fetchTeamAndSchedule() {
        AppExecutors.getInstance().diskIO().execute(() -> ModuleManager.getInstance(context).getApiManager()
                .fetchTeam(year, leagueId, RequestType.DatabaseElseNetwork, new IDFECallback() {
                    @Override
                    public void onComplete(List<?> list, ErrorModel errorModel) {
                        ModuleManager.getInstance(context).getApiManager().fetchGameSchedule(AppSettings.getConfigTeamId(context),
                                year, leagueId, RequestType.DatabaseElseNetwork, new IGameScheduleCallback() {
                                    @Override
                                    public void onComplete(List<GameScheduleModel> gameScheduleList) {
                                        // The schedule list passed in is not used; loadGameDetail
                                        // reads the data through the API manager, and views may
                                        // only be touched on the main thread.
                                        AppExecutors.getInstance().mainThread().execute(() -> {
                                            loadingContainer.setVisibility(View.GONE);
                                            loadGameDetail();
                                        });
                                    }
                                });
                    }
                }));
    }


    /**
     * Grid adapter for the month picker that highlights one selected index and reports taps to the
     * fragment through notifyData.
     */
    private class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
        /**
         * The same list object that loadGameDetail fills after constructing the adapter.
         */
        private final ArrayList<String> strings;
        private final Typeface boldFont;
        private final Typeface regularFont;
        private final INotifyRecyclerItemClick iNotifyRecyclerItemClick;
        /**
         * Selected month index, 0 until set; it is written by the scroll listener, loadGameDetail
         * and taps.
         */
        private int position;

        private MonthAdapter(Context context, ArrayList<String> strings, INotifyRecyclerItemClick iNotifyRecyclerItemClick) {
            this.strings = strings;
            regularFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
            boldFont = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-ExtraBold.ttf");
            this.iNotifyRecyclerItemClick = iNotifyRecyclerItemClick;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_month, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // A missing entry leaves the row's text unchanged instead of failing the bind.
            try {
                String s = strings.get(position);
                holder.textView.setText(s);
            } catch (Exception e) {

            }
            // Every month uses the bold font; selection is shown only through the background.
            holder.textView.setTypeface(boldFont);
            // The selected month gets the selected-date drawable and the others a plain grey
            // background, so a recycled view is always reset.
            if (getPosition() == position) {
                holder.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calendar_selected_date));

            } else {
                holder.textView.setBackgroundColor(ContextCompat.getColor(context, R.color.athensGrey));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No refresh happens here: notifyData closes the picker, and reopening it
                    // calls notifyDataSetChanged, which redraws the new selection.
                    setPosition(position);
                    iNotifyRecyclerItemClick.notifyData(position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public int getItemCount() {
            return strings.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView textView;

            private ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.textView);
            }
        }
    }


}
