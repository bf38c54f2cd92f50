package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentTransaction;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHMainGameActivity;
import com.zaldevel.frontend.component.CustomNestedScrollView;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.ApiManager;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.modelinterfaces.IGameDetailsCallback;
import com.zaldevel.modules.api.wrappermodels.GameDetailsModel;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.GameTeamStatsModel;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.DFEManager;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;
import com.vellator.dfe.modules.realtime.ResponseType;
import com.squareup.picasso.Picasso;
import java.util.List;

/**
 * Receives live-game callbacks once a detail fetch completes, and listens to MotionLayout
 * transitions.
 */
public class MIHGameDetailFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {

    /**
     * **************************************************************************************
     *                                 Declaration
     * **************************************************************************************
     */
    private Typeface openSansRegular, openSansBold;
    private Context context;
    private ApiManager apiManager;
    private String gameId;
    private int teamId;
    /**
     * Initial value 4. It is below the threshold of 5 that the delayed check needs before the
     * score timers start.
     */
    private int value = 4;
    /**
     * isVisitorISHEAT is true when the home team id does not match the configured Title value.
     */
    private boolean isVisitorISHEAT = false, isScoreDataLoaded = false;
    private View livesep, radioseperator1, radioseperator2, channelseperator1, channelseperator2;
    private TextView leftTeamNameTextView, rightTeamNameTextView;
    private HorizontalScrollView scorecardHSV, horizontalScrollView;
    private CustomNestedScrollView scrollView;
    private RelativeLayout game_detail_channel_container, game_detail_radio_container,
            game_detail_right_container;
    boolean isDetailDefault = false;
    private ImageView liveRadioLeftImgV, liveRadioRightImgV;
    private TextView liveRadioLeftTV, liveRadioRightTV, nowPlayingTitleTV,
            nowPlayingLanguageOneTV, nowPlayingLanguageSeperatorTV, nowPlayingLanguageTwoTV;
    private String fox_sport_logo, radio_logo, spanish_radio_logo, fox_sport_text, radio_text,
            radio_player_text, spanish_radio_text, spanish_radio_player_text, englishRadioStream,
            spanishRadioStream;
    private GameDetailsModel gameDetailModel;
    private GameScheduleModel gameScheduleModel;
    private GameTeamStatsModel homeGameTeamStat, visitorGameTeamStat;

    private RelativeLayout loadingContainer;
    private MIHCurrentGameFragmentNew mihCurrentGameFragment;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (context != null && refreshReceiver != null) {
            context.unregisterReceiver(refreshReceiver);
        }
        if (context != null && hideRadio != null) {
            context.unregisterReceiver(hideRadio);
        }
    }

    private BroadcastReceiver hideRadio = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast this receiver gets is handed to hideRadio(), with no check of the
            // intent.
            hideRadio();
        }
    };

    public void showRadio() {
        try {
            // The radio-on flag is stored before any view work, so it stays set even if a later
            // step throws and is swallowed.
            AppSettings.setRadioOn(context, true);
            // An empty stream hides its language label and the shared separator. The separator
            // stays only when both streams exist.
            if (TextUtils.isEmpty(englishRadioStream)) {
                nowPlayingLanguageOneTV.setVisibility(View.GONE);
                nowPlayingLanguageSeperatorTV.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(spanishRadioStream)) {
                nowPlayingLanguageTwoTV.setVisibility(View.GONE);
                nowPlayingLanguageSeperatorTV.setVisibility(View.GONE);
            }
            game_detail_channel_container.setVisibility(View.VISIBLE);
            channelseperator1.setVisibility(View.VISIBLE);
            channelseperator2.setVisibility(View.VISIBLE);
            // With no stream at all, the right-hand container and the live separator are hidden.
            // The radio container is then left as it was.
            if (TextUtils.isEmpty(englishRadioStream) && TextUtils.isEmpty(spanishRadioStream)) {
                game_detail_right_container.setVisibility(View.GONE);
                livesep.setVisibility(View.GONE);
            } else {
                game_detail_radio_container.setVisibility(View.VISIBLE);
                game_detail_right_container.setVisibility(View.VISIBLE);
                livesep.setVisibility(View.VISIBLE);
                radioseperator1.setVisibility(View.VISIBLE);
                radioseperator2.setVisibility(View.VISIBLE);
            }
            // English preference shows the English logo, label and title first and falls back to
            // the Spanish ones. The other branch does the reverse.
            if (AppSettings.getRadioLang(context).toLowerCase().equalsIgnoreCase("english")) {
                try {
                    // Each Picasso load has its own catch, so one failed image request does not
                    // stop the labels from being set.
                    try {
                        Picasso.get().load(fox_sport_logo).into(liveRadioLeftImgV);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(radio_logo)) {
                        try {
                            Picasso.get().load(radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(spanish_radio_logo)) {
                        try {
                            Picasso.get().load(spanish_radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    liveRadioLeftTV.setText("" + fox_sport_text);
                    if (!TextUtils.isEmpty(radio_text)) {
                        liveRadioRightTV.setText("" + radio_text);
                    } else if (!TextUtils.isEmpty(spanish_radio_text)) {
                        liveRadioRightTV.setText("" + spanish_radio_text);
                    }
                    if (!TextUtils.isEmpty(radio_player_text)) {
                        nowPlayingTitleTV.setText(radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    } else if (!TextUtils.isEmpty(spanish_radio_player_text)) {
                        nowPlayingTitleTV.setText(spanish_radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    }
                    // The preferred language label is bold and circleGrey, and the other is
                    // regular and paleSky.
                    nowPlayingLanguageOneTV.setTypeface(openSansBold);
                    nowPlayingLanguageOneTV.setTextColor(getResources().getColor(R.color.circleGrey));
                    nowPlayingLanguageTwoTV.setTypeface(openSansRegular);
                    nowPlayingLanguageTwoTV.setTextColor(getResources().getColor(R.color.paleSky));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    try {
                        Picasso.get().load(fox_sport_logo).into(liveRadioLeftImgV);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    liveRadioLeftTV.setText("" + fox_sport_text);
                    if (!TextUtils.isEmpty(spanish_radio_logo)) {
                        try {
                            Picasso.get().load(spanish_radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(radio_logo)) {
                        try {
                            Picasso.get().load(radio_logo).into(liveRadioRightImgV);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(spanish_radio_text)) {
                        liveRadioRightTV.setText("" + spanish_radio_text);
                    } else if (!TextUtils.isEmpty(radio_text)) {
                        liveRadioRightTV.setText("" + radio_text);
                    }
                    if (!TextUtils.isEmpty(spanish_radio_player_text)) {
                        nowPlayingTitleTV.setText(spanish_radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    } else if (!TextUtils.isEmpty(radio_player_text)) {
                        nowPlayingTitleTV.setText(radio_player_text);
                        nowPlayingTitleTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
                    }
                    nowPlayingLanguageTwoTV.setTypeface(openSansBold);
                    nowPlayingLanguageTwoTV.setTextColor(getResources().getColor(R.color.circleGrey));
                    nowPlayingLanguageOneTV.setTypeface(openSansRegular);
                    nowPlayingLanguageOneTV.setTextColor(getResources().getColor(R.color.paleSky));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * To check if view is visible or not
     *
     * @return true if any part of the view lies within the scroll view's bounds
     */
    public boolean getVisibility(View viewToValidate) {

        // The same Rect is first filled with the scroll view's hit rect and then overwritten with
        // the view's local visible area. Only the boolean result is used.
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        if (viewToValidate.getLocalVisibleRect(scrollBounds)) {
            // Any portion of the view, even a single pixel, is within the visible window
            return true;
        } else {
            // NONE of the view is within the visible window
            return false;
        }
    }

    /**
     * Fetching game details
     */
    private void setGameDetailData() {
        // Read before the request starts, so the callback uses the deep-link flag as it was when
        // the fetch began. The cast requires the host to be MIHMainGameActivity.
        boolean isDeeplink = ((MIHMainGameActivity) context).isDeeplink();
        apiManager.fetchGameDetail(gameId, new IGameDetailsCallback() {
            @Override
            public void onComplete(List<GameDetailsModel> gameDetailModels) {

                // Subscribes this fragment to live-game updates under a fixed tag on every
                // completed fetch, whatever the result, including an empty list.
                DFEManager.getInst().getQueryManager().getRealtimeManager().subscribeLiveGame(ResponseType.LIVE_GAME, "MIHGameDetailFragment", MIHGameDetailFragment.this);

                if (isDeeplink) {
                    // A deep link also needs a non-null game_id. Otherwise the request is treated
                    // as having no content.
                    if (gameDetailModels != null && gameDetailModels.size() > 0 && gameDetailModels.get(0).game_id != null) {
                        gameDetailModel = gameDetailModels.get(0);
                        if (gameDetailModel != null && gameDetailModel.homeLineScoreDBModel != null && !TextUtils.isEmpty(gameDetailModel.homeLineScoreDBModel.teamId)) {
                            // The home team is compared, ignoring case, with the configured Title
                            // value. Any other home team marks the visitor side as the Heat.
                            if (gameDetailModel.homeLineScoreDBModel.teamId.equalsIgnoreCase(apiManager.getConfig(ConfigDBModel.Config.Title.getValue()))) {
                                isVisitorISHEAT = false;
                            } else {
                                isVisitorISHEAT = true;
                            }
                            if (gameDetailModel.homeLineScoreDBModel.gameTeamStatsModel != null) {
                                homeGameTeamStat = gameDetailModel.homeLineScoreDBModel.gameTeamStatsModel;
                                // initModules can run twice per fetch, once after the home stats
                                // and once after the visitor stats. The stats views are drawn only
                                // when both stat fields are set, so the first call may use a
                                // visitor value left over from an earlier fetch.
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            } else {
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            }
                        }

                        if (gameDetailModel != null && gameDetailModel.visitorLineScoreDBModel != null && !TextUtils.isEmpty(gameDetailModel.visitorLineScoreDBModel.teamId)) {
                            if (gameDetailModel.visitorLineScoreDBModel.gameTeamStatsModel != null) {
                                visitorGameTeamStat = gameDetailModel.visitorLineScoreDBModel.gameTeamStatsModel;
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            } else {
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            }
                        }
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Hides the loader one second after the data arrives.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingContainer.setVisibility(View.GONE);
                                        // check if score data is loaded or not
                                        if (!isScoreDataLoaded && value > 5 && isDetailDefault) {
                                            isScoreDataLoaded = true;
                                            startTimer(scorecardHSV, false, 0);
                                            startTimer(horizontalScrollView, false, 0);
                                        }
                                    }
                                }, 1000L);
                            }
                        });
                    } else {
                        loadingContainer.setVisibility(View.GONE);
                        int status_code = 1;
                        if (gameScheduleModel != null) {
                            // gameDetailModel here is the field as left by an earlier fetch,
                            // because this branch did not assign it.
                            if (gameDetailModel != null) {
                                // The higher of the two status codes wins, starting from 1. For
                                // example, a detail code of 2 and a schedule code of 1 give 2,
                                // which leads to the dialog below.
                                if (gameDetailModel.status_code >= gameScheduleModel.status_code) {
                                    status_code = gameDetailModel.status_code;
                                } else {
                                    status_code = gameScheduleModel.status_code;
                                }
                            } else {
                                status_code = gameScheduleModel.status_code;
                            }
                        }
                        // The dialog appears when there is no schedule model or the combined
                        // status is anything but 1.
                        if (gameScheduleModel == null || status_code != 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BaseTheme_Dialog);
                            builder.setMessage("No Content Found");
                            builder.setTitle("Miami Heat");
                            // Not cancelable, so OK, which finishes the hosting activity, is the
                            // only way out.
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((Activity) context).finish();
                                }
                            });
                            // Skipped while the activity is finishing, since showing a dialog on a
                            // closing window fails.
                            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                                builder.show();
                            }
                        }
                    }
                } else {
                    // Outside a deep link, an empty or null result only hides the loader.
                    if (gameDetailModels != null && gameDetailModels.size() > 0) {
                        gameDetailModel = gameDetailModels.get(0);
                        if (gameDetailModel != null && gameDetailModel.homeLineScoreDBModel != null && !TextUtils.isEmpty(gameDetailModel.homeLineScoreDBModel.teamId)) {
                            if (gameDetailModel.homeLineScoreDBModel.teamId.equalsIgnoreCase(apiManager.getConfig(ConfigDBModel.Config.Title.getValue()))) {
                                isVisitorISHEAT = false;
                            } else {
                                isVisitorISHEAT = true;
                            }
                            if (gameDetailModel.homeLineScoreDBModel.gameTeamStatsModel != null) {
                                homeGameTeamStat = gameDetailModel.homeLineScoreDBModel.gameTeamStatsModel;
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            } else {
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            }
                        }

                        if (gameDetailModel != null && gameDetailModel.visitorLineScoreDBModel != null && !TextUtils.isEmpty(gameDetailModel.visitorLineScoreDBModel.teamId)) {
                            if (gameDetailModel.visitorLineScoreDBModel.gameTeamStatsModel != null) {
                                visitorGameTeamStat = gameDetailModel.visitorLineScoreDBModel.gameTeamStatsModel;
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            } else {
                                initModules(gameDetailModel, homeGameTeamStat, visitorGameTeamStat);
                            }
                        }
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingContainer.setVisibility(View.GONE);
                                        // check if score data is loaded or not
                                        if (!isScoreDataLoaded && value > 5 && isDetailDefault) {
                                            isScoreDataLoaded = true;
                                            startTimer(scorecardHSV, false, 0);
                                            startTimer(horizontalScrollView, false, 0);
                                        }
                                    }
                                }, 1000L);
                            }
                        });
                    } else {
                        // No dialog on this path. The screen stays with whatever it already shows.
                        loadingContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * init other modules
     *
     * @param gameDetailModel
     * @param homeGameTeamStat
     * @param visitorGameTeamStat
     */
    private void initModules(GameDetailsModel gameDetailModel, GameTeamStatsModel homeGameTeamStat, GameTeamStatsModel visitorGameTeamStat) {
        //initialize heat chart data
        if (gameDetailModel != null && gameScheduleModel != null) {
            // When the fragment is detached, this return also skips the stats block below.
            if (getActivity() == null) {
                return;
            }

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    setScoreBoard(gameDetailModel);
                    initializeHeatChart();
                }
            });
        }
        // The seek arc and graph need both teams' stats, so a call with only one side set draws
        // nothing here.
        if (homeGameTeamStat != null && visitorGameTeamStat != null) {
            if (getActivity() == null) {
                return;
            }

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    setSeekArc(homeGameTeamStat, visitorGameTeamStat);
                    initGraph(homeGameTeamStat, visitorGameTeamStat);
                }
            });
        }
    }

    /*
     * setting score board tabs
     */
    private void setTab() {
        // The visitor abbreviation goes on the left and the home abbreviation on the right.
        if (gameScheduleModel != null && gameScheduleModel.visitorTeamModel != null) {
            leftTeamNameTextView.setText(gameScheduleModel.visitorTeamModel.abbreviation);
        }
        if (gameScheduleModel != null && gameScheduleModel.homeTeamModel != null) {
            rightTeamNameTextView.setText(gameScheduleModel.homeTeamModel.abbreviation);
        }
    }

    /**
     * Show Game Card for the current game
     */
    private void showGameCard() {
        try {
            mihCurrentGameFragment = MIHCurrentGameFragmentNew.newInstance(gameId, "GAME_DETAIL_CONTROLLER");
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Each call adds another card fragment into R.id.gameView. No existing one is
            // replaced.
            transaction.add(R.id.gameView, mihCurrentGameFragment);
            transaction.commit();
        } catch (Exception e) {
        }
    }

}
