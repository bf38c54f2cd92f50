/*
 * Shows a game's play-by-play feed in a RecyclerView and drives a MotionLayout header whose
 * progress it passes to an embedded MIHCurrentGameFragmentNew. onActivityCreated loads the game
 * schedule, shows a loading animation, subscribes to realtime live-game pushes, registers a
 * refresh broadcast receiver and adds the child fragment. The list itself is built only when that
 * broadcast arrives and reaches initialize. Realtime play-by-play pushes trigger a database fetch
 * that re-sorts the list newest-first and rebuilds the adapter. Game-detail pushes may stop the
 * radio players, at once or after a timer, once a stored finish time has passed. Scroll state and
 * header transitions both end in updateProgress.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHPlayByPlayAdapter;
import com.zaldevel.frontend.interfaces.ITimerCallback;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.modelinterfaces.IGameScheduleCallback;
import com.zaldevel.modules.api.modelinterfaces.IPlayByPlayCallback;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.modules.policy.RequestType;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Registered as the realtime live-game listener in onActivityCreated and as the header's
 * MotionLayout transition listener in initialize.
 */
public class MIHPlayByPlayFragment extends MIHFragment implements IRealtimeLiveCallback,MotionLayout.TransitionListener {


    private String TAG = "MIHPlayByPlayFragment";
    private RelativeLayout loadingContainer;
    /**
     * Set in onAttach. onReceiveGameDetails and onReceivePlayByPlay cast it to Activity to reach
     * the UI thread, so the host must be an Activity.
     */
    private Context context;
    private View parentView;
    /**
     * Filled asynchronously from the schedule lookup in onActivityCreated and handed to every
     * adapter built later; it stays null if the lookup returns no entries.
     */
    private GameScheduleModel gameScheduleModel;
    private TextView quaterHeaderTV;
    private RecyclerView recyclerview_playbyplay;
    /**
     * Replaced by the bundle list, by getPlayByPlayEvent and by realtime fetches. The scroll
     * listener indexes into it by adapter position, which works because the same sorted list
     * object is given to the adapter.
     */
    private List<PlayByPlayModel> playByPlayModels = new ArrayList<>();
    private MotionLayout headerLayout;
    private String gameId;
    /**
     * Child fragment shown in gameView; it receives header progress and transition start/end.
     * Until onActivityCreated adds it, progress updates are dropped.
     */
    private MIHCurrentGameFragmentNew mihCurrentGameFragment;
    private RelativeLayout gameView;
    private Calendar startCalendar;

    /**
     * Stores gameId, isDeeplink and, when non-null, the play list in the argument bundle;
     * onCreateView reads gameId and the list back. With a null list the later bundle lookup yields
     * null.
     */
    public static MIHPlayByPlayFragment newInstance(String gameId, ArrayList<PlayByPlayModel> playByPlayModels, String contentID, int type, boolean isDeeplink) {
        MIHPlayByPlayFragment fragment = new MIHPlayByPlayFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putBoolean("isDeeplink",isDeeplink);
        if (playByPlayModels != null) {
            args.putParcelableArrayList("playByPlay", playByPlayModels);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Only inflates the layout; views are looked up in onActivityCreated and initialize, both
        // of which rely on parentView being set here.
        parentView = inflater.inflate(R.layout.fragment_play_by_play, null);

        // This initial list is overwritten by getPlayByPlayEvent as soon as initialize runs.
        playByPlayModels = getArguments().getParcelableArrayList("playByPlay");
        gameId = getArguments().getString("gameId");

        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The first schedule entry is kept for the adapter; an empty or null result leaves
        // gameScheduleModel unchanged.
        ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(gameId, new IGameScheduleCallback() {
            @Override
            public void onComplete(List<GameScheduleModel> gameScheduleModelList) {
                if (gameScheduleModelList != null && gameScheduleModelList.size() > 0) {
                    gameScheduleModel = gameScheduleModelList.get(0);
                }
            }
        });
        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        ImageView indicator = loadingContainer.findViewById(R.id.indicator);
        // Wrapping the ImageView in this Glide target lets an animated drawable play in the
        // indicator while loading.
        GlideDrawableImageViewTarget imageViewGiff = new GlideDrawableImageViewTarget(indicator);
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewGiff);

        // Stays visible until initialize hides it, which happens only after the refresh broadcast.
        loadingContainer.setVisibility(View.VISIBLE);
        // Registers this fragment under its own name for live-game pushes, which arrive through
        // the onReceive callbacks below.
        DFEManager.getInst().getQueryManager().getRealtimeManager()
                .subscribeLiveGame(ResponseType.LIVE_GAME, "MIHPlayByPlayFragment", this);

        IntentFilter intentFilter = new IntentFilter("REFRESH_GAME_DETAIL_BROADCAST");
        // Paired with the unregister in onDestroy; the registration uses the attached context, so
        // the same context must unregister it.
        context.registerReceiver(refreshReceiver, intentFilter);

        gameView = parentView.findViewById(R.id.gameView);
        // Any failure while adding the child fragment is swallowed, leaving mihCurrentGameFragment
        // possibly set but not shown, or null.
        try {
            mihCurrentGameFragment = MIHCurrentGameFragmentNew.newInstance(gameId, "PLAY_BY_PLAY_CONTROLLER");
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.gameView, mihCurrentGameFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Each REFRESH_GAME_DETAIL_BROADCAST re-runs initialize, which re-reads the views, reloads the
     * list and replaces the scroll listener.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setData();
        }
    };

    private void setData() {
        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // context is set in onAttach, so a fragment that was never attached skips the unregister.
        if (context != null && refreshReceiver != null && refreshReceiver != null)
            context.unregisterReceiver(refreshReceiver);
    }

    /**
     * Reached only through setData from refreshReceiver; until then the RecyclerView field is null
     * and realtime updates skip the list.
     */
    private void initialize() {

        headerLayout = parentView.findViewById(R.id.header_container);
        headerLayout.setTransitionListener(this);
        quaterHeaderTV = parentView.findViewById(R.id.quarterHeaderTV);
        recyclerview_playbyplay = parentView.findViewById(R.id.recyclerview_playbyplay);

        Typeface styleTypeFace = TypeFaceHelper.getInstance(context)
                .getStyleTypeFace("fonts/OpenSans-Bold.ttf");

        quaterHeaderTV.setTypeface(styleTypeFace);
        // Must run before the scroll listener is attached because the listener reads
        // linearLayoutManager and playByPlayModels, which this call sets.
        getPlayByPlayEvent();

        // Removing the previous listener keeps repeated broadcasts from stacking several listeners
        // on the same RecyclerView.
        if (playByPlayScrollListener != null)
            recyclerview_playbyplay.removeOnScrollListener(playByPlayScrollListener);
        recyclerview_playbyplay.addOnScrollListener(playByPlayScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, a list at its bottom (cannot scroll down) or in the middle
                // sets progress 1.0; only a list resting at the very top sets 0.0. A list too
                // short to scroll in either direction counts as at the bottom and gets 1.0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    boolean canScrollDown = recyclerView.canScrollVertically(1);
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);

                    if (!canScrollDown) {
                        updateProgress(1.0f);
                    } else if (!canScrollUp) {
                        updateProgress(0.0f);
                    } else {
                        updateProgress(1.0f);
                    }
                } else {
                    // While dragging or settling, progress is forced to 1.0 only when the list can
                    // move both ways; at either end the header is left to its own transition.
                    boolean canScrollDown = recyclerView.canScrollVertically(1);
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);

                    if (canScrollDown && canScrollUp) {
                        updateProgress(1.0f);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Reads the layout manager field at scroll time, so it follows the one most
                    // recently built. With no items the position is -1 and the get below throws;
                    // the catch absorbs it.
                    int index = linearLayoutManager.findFirstVisibleItemPosition();
                    // Period maps to a label, e.g. 2 gives "2ND QUARTER" and 6 gives "OVERTIME 2"
                    // (6 − 4). Zero or negative periods leave the header text as it was.
                    int quarter = playByPlayModels.get(index).period;
                    switch (quarter) {
                        case 1:
                            quaterHeaderTV.setText(playByPlayModels.get(index).period + "ST QUARTER");
                            break;
                        case 2:
                            quaterHeaderTV.setText(playByPlayModels.get(index).period + "ND QUARTER");
                            break;
                        case 3:
                            quaterHeaderTV.setText(playByPlayModels.get(index).period + "RD QUARTER");
                            break;
                        case 4:
                            quaterHeaderTV.setText(playByPlayModels.get(index).period + "TH QUARTER");
                            break;
                        default:
                            if (playByPlayModels.get(index).period > 4) {
                                quaterHeaderTV.setText("OVERTIME " + (playByPlayModels.get(index).period - 4));
                            }
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Hidden whether or not any plays were loaded.
        loadingContainer.setVisibility(View.GONE);
    }

    LinearLayoutManager linearLayoutManager;
    MIHPlayByPlayAdapter playByPlayAdapter;
    private RecyclerView.OnScrollListener playByPlayScrollListener;

    /**
     * Takes the play list straight from the API manager's return value. A non-empty list is sorted
     * and shown with a fresh layout manager and adapter; an empty or null list hides and disables
     * the RecyclerView, leaving the old adapter and layout manager fields in place.
     */
    public void getPlayByPlayEvent() {

        // Replaces the field, so the sort and the scroll listener work on this list from here on.
        playByPlayModels = ModuleManager.getInstance(MIHPlayByPlayFragment.this.context).getApiManager().getPlayByPlay(gameId);

        if (playByPlayModels != null && playByPlayModels.size() > 0) {
            sortPlayByPlay(playByPlayModels);
            recyclerview_playbyplay.setVisibility(View.VISIBLE);
            recyclerview_playbyplay.setEnabled(true);
            linearLayoutManager = new LinearLayoutManager(context);
            playByPlayAdapter = new MIHPlayByPlayAdapter(context, gameScheduleModel, playByPlayModels);
            recyclerview_playbyplay.setLayoutManager(linearLayoutManager);
            recyclerview_playbyplay.setAdapter(playByPlayAdapter);
        } else {
            recyclerview_playbyplay.setVisibility(View.GONE);
            recyclerview_playbyplay.setEnabled(false);
        }
    }

    /**
     * Sorts the list held in the field, not the argument; both callers pass that same field, so
     * the result is the same list ordered.
     */
    public void sortPlayByPlay(List<PlayByPlayModel> playByPlayModels) {

        // Orders by event_id descending so the newest play comes first, e.g. ids 12, 40, 7 become
        // 40, 12, 7; equal ids keep their relative order because Collections.sort is stable.
        Collections.sort(this.playByPlayModels, new Comparator<PlayByPlayModel>() {
            @Override
            public int compare(PlayByPlayModel o1, PlayByPlayModel o2) {

                //Descending
                if (o1.event_id > o2.event_id) {
                    return -1;
                } else if (o1.event_id < o2.event_id) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Turns the radio setting off first, then resets each player only if it exists and is playing,
     * recording "reset" for that language's status. A player that is stopped keeps its stored
     * status.
     */
    private void hideRadio() {
        AppSettings.setRadioOn(context, false);
        if (ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer() != null && ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().isPlaying()) {
            ModuleManager.getInstance(context).getRadioManager().getEnglishPlayer().reset();
            AppSettings.setRadioStatus(context, "reset");
        }
        if (ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer() != null && ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().isPlaying()) {
            ModuleManager.getInstance(context).getRadioManager().getSpanishPlayer().reset();
            AppSettings.setRadioSpanishStatus(context, "reset");
        }
    }

    @Override
    public void onReceiveGameDetails(String eventKey, String gameCode, List<DFEGameDetailModel> gameDetailModelList) {
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (gameDetailModelList != null && gameDetailModelList.size() > 0) {
                        GameDetailsModel gameDetailsModel = new GameDetailsModel(gameDetailModelList.get(0));
                        // Acts only when status code equals 3, a finish time is stored, no radio
                        // timer is already running and the radio is on; otherwise nothing happens.
                        if (gameDetailsModel.status_code == 3) {
                            if (!TextUtils.isEmpty(AppSettings.getMatchFinishTime(context)) && !AppSettings.getRadioTimerOn(context)) {
                                if (AppSettings.getRadioOn(context)) {
                                    TimeZone calTimeZone = TimeZone.getTimeZone("UTC");
                                    Calendar calCurrentTime = Calendar.getInstance();
                                    // Current time is formatted as a UTC ISO-8601 string and
                                    // parsed back with AppUtils.parse, so it goes through the same
                                    // parser as the stored finish time before the two are
                                    // compared.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                    simpleDateFormat.setTimeZone(calTimeZone);

                                    String currentTime = simpleDateFormat.format(calCurrentTime.getTime());

                                    Date currentDate = AppUtils.parse(currentTime);
                                    Date finishDate = AppUtils.parse(AppSettings.getMatchFinishTime(context));

                                    // Only a current time later than the finish time leads on; at
                                    // or before the finish nothing is scheduled.
                                    if (currentDate.after(finishDate)) {

                                        Calendar startCalendar = Calendar.getInstance();
                                        startCalendar.setTime(currentDate);

                                        Calendar endCalendar = Calendar.getInstance();
                                        endCalendar.setTime(finishDate);

                                        // Calendar.HOUR_OF_DAY is the 24-hour field, so 1 PM and 1 AM
                                        // count as different hours. Note that startCalendar holds
                                        // the current time and endCalendar holds the finish time.
                                        int hourCurrent = startCalendar.get(Calendar.HOUR_OF_DAY);
                                        int hourFinish = endCalendar.get(Calendar.HOUR_OF_DAY);

                                        // Different hour of day stops the radio at once. Same hour
                                        // and minute starts a 60,000 ms timer that stops it on
                                        // finish. Same hour with a later current minute stops it
                                        // at once, and an earlier current minute goes to the
                                        // difference branch.
                                        if (hourCurrent == hourFinish) {
                                            int timeCurrentMin = startCalendar.get(Calendar.MINUTE);
                                            int timeFinishMin = endCalendar.get(Calendar.MINUTE);

                                            if (timeCurrentMin == timeFinishMin) {
                                                // One minute expressed in milliseconds: 1 × 60 ×
                                                // 1000 = 60,000.
                                                long finishTime = 1 * (60 * 1000);

                                                if(AppSettings.getRadioOn(context))
                                                    AppUtils.runTimer(context, finishTime, new ITimerCallback() {
                                                        @Override
                                                        public void onTick(long millisUntilFinished) {

                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                            hideRadio();
                                                        }
                                                    });
                                            } else if (timeCurrentMin < timeFinishMin) {
                                                if(AppSettings.getRadioOn(context)) {
                                                    // difference is finish minus current in
                                                    // milliseconds. Dividing by 60,000 gives whole
                                                    // minutes and % 60 keeps the remainder within the
                                                    // hour, e.g. 3,900,000 ms is 65 minutes, which
                                                    // leaves 5.
                                                    long difference = endCalendar.getTime().getTime() - currentDate.getTime();
                                                    long minutes = (difference / 60000) % 60;
                                                    if (minutes < 60) {
                                                        // The computed minutes value is passed to runTimer
                                                        // as its duration, and onFinish stops the radio.
                                                        AppUtils.runTimer(context, minutes, new ITimerCallback() {
                                                            @Override
                                                            public void onTick(long millisUntilFinished) {

                                                            }

                                                            @Override
                                                            public void onFinish() {
                                                                hideRadio();
                                                            }
                                                        });
                                                    } else {
                                                        hideRadio();
                                                    }

                                                }
                                            } else {
                                                hideRadio();
                                            }
                                        } else {
                                            hideRadio();
                                        }


                                    }
                                }
                            }
                        }


                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivePlayByPlay(String eventKey, String gameCode, List<DFEPlayByPlayModel> playByPlayList) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A push only signals new data; the list is re-read through the API manager with
                // RequestType.Database.
                ModuleManager.getInstance(context).getApiManager().fetchPlayByPlay(gameId, RequestType.Database, new IPlayByPlayCallback() {
                    @Override
                    public void onComplete(List<PlayByPlayModel> playByPlayDetailList) {
                        // An empty or null result keeps the list already shown. A non-empty result
                        // replaces the field, is sorted newest-first and, if initialize has
                        // already run, gets a new layout manager and adapter.
                        if (playByPlayDetailList != null && playByPlayDetailList.size() > 0) {
                            playByPlayModels = playByPlayDetailList;

                            sortPlayByPlay(playByPlayModels);
                            if (recyclerview_playbyplay != null) {
                                recyclerview_playbyplay.setVisibility(View.VISIBLE);
                                linearLayoutManager = new LinearLayoutManager(context);
                                playByPlayAdapter = new MIHPlayByPlayAdapter(context, gameScheduleModel, playByPlayModels);
                                recyclerview_playbyplay.setLayoutManager(linearLayoutManager);
                                recyclerview_playbyplay.setAdapter(playByPlayAdapter);
                            }
                        }

                    }
                });

            }
        });
    }

    @Override
    public void onReceiveGameLeaders(String eventKey, String gameCode, List<DFEGameLeaderModel> gameLeaderList) {

    }

    @Override
    public void onReceiveGamePlayerLog(String eventKey, String gameCode, List<DFEGamePlayerLogModel> gamePlayerLogList) {

    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        // Lets the child fragment prepare when the header starts moving, in either direction.
        if (mihCurrentGameFragment != null)
            mihCurrentGameFragment.startTransition();
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

        // Progress outside 0 to 1 is not forwarded to the child.
        if (progress >= 0 && progress <= 1) {
            updateProgress(progress);
        }
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

        if (motionLayout.getProgress() >= 0 && motionLayout.getProgress() <= 1) {
            updateProgress(motionLayout.getProgress());
            // endTransition is called only when the header finishes fully at the end state,
            // progress exactly 1.0.
            if (motionLayout.getProgress() == 1.0f) {
                if (mihCurrentGameFragment != null)
                    mihCurrentGameFragment.endTransition();
            }
        }
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

    }

    /**
     * Shared by the scroll listener and the transition callbacks; values are passed to the child
     * unchanged, and are dropped while it is null.
     */
    public void updateProgress(float progress) {
        if (mihCurrentGameFragment != null)
            mihCurrentGameFragment.setProgress(progress);

    }

}
