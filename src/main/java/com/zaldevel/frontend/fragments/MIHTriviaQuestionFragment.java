/*
 * Shows one timed trivia question, takes the user's answer, then shows the vote results before
 * moving the host pager to the next question. Arguments packed by newInstance are read only when
 * the fragment becomes visible in setMenuVisibility. That method syncs the countdown to a shared
 * target time through remainingTimeForTrivia, builds the option rows and starts startTimer. A
 * click goes through optionSelected, which registers the vote and highlights the choice; when the
 * countdown ends, or the window was already over on arrival, showResults waits resultWaitTime
 * seconds while it fetches and draws the per-option vote bars. Game state such as elimination,
 * read-only mode, the remaining-time text and the list of chosen answers lives in static fields of
 * MIHTriviaEulaActivity and MIHTriviaMainActivity, shared by every question fragment.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHTriviaEulaActivity;
import com.zaldevel.frontend.activities.MIHTriviaMainActivity;
import com.zaldevel.frontend.models.TriviaModel;
import com.zaldevel.frontend.models.TriviaQuestionResultModel;
import com.zaldevel.frontend.models.TriviaRegisterVoteModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.ApiSharedPreference;
import com.zaldevel.modules.api.modelinterfaces.ITriviaQuestionResultCallback;
import com.zaldevel.modules.api.modelinterfaces.ITriviaRegisterVoteCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements OnHoverListener so one onHover serves the timer, image, question and every option
 * view.
 */
public class MIHTriviaQuestionFragment extends MIHFragment implements View.OnHoverListener {
    private final static String TAG = "DEBUG";
    View view;
    TextView questionTextView;
    /**
     * The option the user picked, or the one restored from an earlier answer on the first
     * question; it stays null when nothing was chosen, and startTimer treats that null as a
     * timeout.
     */
    TriviaModel.TriviaOption selectedOptionByUser;
    /**
     * Length in seconds of the answer window; loaded from the "question_show_time" argument, then
     * cut by remainingTimeForTrivia to the seconds still left in the current cycle.
     */
    int page;
    /**
     * One-based index of the clicked option, 0 while none is chosen; optionSelected only acts
     * while it is 0, and showResults subtracts one to find the user's row.
     */
    int selectedOption;
    LinearLayout optionsLinearLayout;
    /**
     * Option views kept in the same order as triviaQuestionList.triviaOptions, so a list position
     * doubles as the option index when highlighting.
     */
    List<TextView> optionTextViewList;
    /**
     * Despite the name, holds a single question with its options.
     */
    TriviaModel.TriviaQuestion triviaQuestionList = null;
    TextView progressBarTextView;
    TextView titleTextView;
    TextView eliminatedTextView;
    ProgressBar barTimer;
    ImageView questionImageView;
    /**
     * Zero-based position of this question; position 0 gets special handling that restores an
     * earlier answer.
     */
    int currentPageIndex;
    /**
     * Created in the constructor, so it posts to the looper of the constructing thread; onDestroy
     * clears its pending label updates.
     */
    Handler handler;
    FrameLayout progressFrameLayout;
    String triviaUID;
    Context mContext;
    LinearLayout mainLinearLayout;
    CountDownTimer countDownTimer;
    CountDownTimer waitTimer;
    /**
     * Set once the answer time is over; click listeners return early while it is true, and the
     * countdown is not started.
     */
    boolean answerWindowClosed;
    /**
     * resultWaitTime is how many seconds the results stay before the page changes; secondsLeft
     * remembers the last rounded second shown, so onTick restarts the zoom only once per second.
     */
    int resultWaitTime, secondsLeft;
    String scheduleDate;
    Animation animZoomout;

    public MIHTriviaQuestionFragment() {
        // Required empty public constructor
        selectedOption = 0;
        page = 0;
        currentPageIndex = 0;
        resultWaitTime = 0;
        secondsLeft = 0;
        selectedOptionByUser = null;
        triviaQuestionList = null;
        page = 0;

        handler = new Handler();
    }

    /**
     * Creates a question fragment with its arguments.
     *
     * @return the trivia question fragment
     */
    public static MIHTriviaQuestionFragment newInstance(TriviaModel.TriviaQuestion triviaQuestions, int currentPageIndex, Integer page, Integer resultWaitTime, String triviaUID, String scheduleDate) {
        // Values go in a Bundle so they survive the framework re-creating the fragment through the
        // empty constructor; the key names must match those read in setMenuVisibility.
        MIHTriviaQuestionFragment fragment = new MIHTriviaQuestionFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("trivia_data", triviaQuestions);
        bundle.putInt("current_page", currentPageIndex);
        // The page parameter is stored under "question_show_time" and later becomes the
        // answer-window length in seconds.
        bundle.putInt("question_show_time", page);
        bundle.putInt("result_wait_time", resultWaitTime);
        bundle.putString("uid", triviaUID);
        bundle.putString("scheduleDate", scheduleDate);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in view because initialize finds every child through it.
        view = inflater.inflate(R.layout.trivia_question_fragment, container, false);
        return view;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set before initialize, which uses it for typefaces.
        mContext = getActivity();

        initialize();
    }


    /**
     * Works out where now falls in a repeating cycle of page answer seconds followed by
     * resultWaitTime result seconds, counted from the shared target time. Inside the answer part,
     * page is cut to the seconds left. Otherwise the window is marked closed, the result wait is
     * cut to the rest of the cycle and results start at once. page and resultWaitTime must already
     * hold their argument values, and initialize must have found progressFrameLayout.
     */
    public void remainingTimeForTrivia() {
        //This will return difference between date given and current
        long difference = AppUtils.getMilliSecondsFromDate(MIHTriviaEulaActivity.CENTRAL_TIME_TESTING) - System.currentTimeMillis();

        // Negative once the target time has passed; toSeconds truncates toward zero.
        long secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(difference);

        long val = secondsRemaining / (page + resultWaitTime);
        // Java's % keeps the sign of the dividend, so abs gives the offset into the cycle.
        // Example: page 10, resultWaitTime 5, secondsRemaining -37: -37 % 15 is -7, the offset is
        // 7, pageVal is 3, and the timer runs for 3 s.
        int remainingSeconds = Math.abs((int) (secondsRemaining % (page + resultWaitTime)));

        int pageVal = page - remainingSeconds;
        if (pageVal >= 0) {
            page = pageVal;
            answerWindowClosed = false;
        } else {
            answerWindowClosed = true;
            // Example with page 10, resultWaitTime 5 and offset 12: pageVal is -2, so the result
            // wait becomes 5 - 12 + 10 = 3 s, the rest of the 15 s cycle.
            resultWaitTime = resultWaitTime - remainingSeconds + page;
            // Records the answer, null if none, so userSelectedAnswers still gets one entry for
            // this question even though startTimer will not run.
            MIHTriviaMainActivity.userSelectedAnswers.add(selectedOptionByUser);
            progressFrameLayout.setVisibility(View.GONE);
            showResults();
        }
    }

    /**
     * Runs when the host marks this fragment visible. After a 500 ms delay it loads the arguments,
     * syncs the timing, shows the elimination state, the question and its image, starts the
     * countdown and builds one option row per option. It relies on initialize having already found
     * the views.
     */
    @Override
    public void setMenuVisibility(final boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Arguments must be loaded before remainingTimeForTrivia, which reads page and
                    // resultWaitTime.
                    if (getArguments() != null) {
                        titleTextView.setText(MIHTriviaEulaActivity.triviaModelGlobal.screenTitle);
                        page = getArguments().getInt("question_show_time", 0);
                        triviaQuestionList = (TriviaModel.TriviaQuestion) getArguments().getSerializable("trivia_data");
                        currentPageIndex = getArguments().getInt("current_page", 0);
                        resultWaitTime = getArguments().getInt("result_wait_time", 0);
                        triviaUID = getArguments().getString("uid");
                        scheduleDate = getArguments().getString("scheduleDate");
                        mainLinearLayout.setBackgroundColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.backgroundColor)));
                        eliminatedTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.userState.userStateColor)));

                        remainingTimeForTrivia();

                        // An earlier answer value of 0 is treated as an earlier wrong answer, so
                        // the user starts this question eliminated.
                        if (MIHTriviaEulaActivity.answerGivenByUserPreviously == 0) {
                            MIHTriviaEulaActivity.isWrongAnswerGiven = true;
                            Log.d(TAG, "Is wrong answer given previously..!!");
                        }

                        // Read-only mode takes precedence over elimination when choosing the label
                        // text.
                        if (MIHTriviaEulaActivity.isUserReadOnly) {
                            eliminatedTextView.setVisibility(View.VISIBLE);
                            eliminatedTextView.setText(MIHTriviaEulaActivity.triviaModelGlobal.theme.userState.viewerUserStateText + "");
                        } else if (MIHTriviaEulaActivity.isWrongAnswerGiven) {
                            eliminatedTextView.setVisibility(View.VISIBLE);
                            eliminatedTextView.setText(MIHTriviaEulaActivity.triviaModelGlobal.theme.userState.loserUserStateText + "");
                        }
                        long difference = AppUtils.getMilliSecondsFromDate(MIHTriviaEulaActivity.CENTRAL_TIME_TESTING) - System.currentTimeMillis();
                        long secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(difference);
                    }

                    questionTextView.setText(triviaQuestionList.questionTitle);
                    // The image is shown only when the question has an image reference; Glide
                    // loads it with the application context and caches the source on disk.
                    if (triviaQuestionList != null && triviaQuestionList.pollImage != null) {
                        questionImageView.setVisibility(View.VISIBLE);
                        Glide.with(mContext.getApplicationContext())
                                .load(triviaQuestionList.pollImage)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(questionImageView);
                    } else {
                        questionImageView.setVisibility(View.GONE);
                    }
                    // The bar starts full, with progress and max both set to the possibly
                    // shortened window length in seconds; onTick then counts progress down.
                    barTimer.setProgress(page);
                    barTimer.setMax(page);
                    // When remainingTimeForTrivia has closed the window, showResults is already
                    // running, so no countdown starts.
                    if (!answerWindowClosed) {
                        startTimer(page);
                    }


                    // One row per option, each in its own try, so a failure skips only that row.
                    for (int i = 0; i < triviaQuestionList.triviaOptions.size(); i++) {
                        try {
                            View v = getLayoutInflater().inflate(R.layout.option_button_trivia, null);
                            final TextView optionTextView = v.findViewById(R.id.optionTextView);
                            optionTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                            optionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.textColor)));
                            Drawable unwrappedDrawable = getResources().getDrawable(R.drawable.background_border_white_width_2dp);
                            Drawable wrappedDrawable = unwrappedDrawable.mutate();
                            wrappedDrawable.setColorFilter(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.textColor)), PorterDuff.Mode.SRC_ATOP);
                            optionTextView.setBackground(wrappedDrawable);
                            // Every option view shares the answerOption id, which onHover uses to
                            // tell options from the other hovered views; the tag carries the
                            // option object.
                            optionTextView.setId(R.id.answerOption);
                            optionTextView.setTag(triviaQuestionList.triviaOptions.get(i));
                            final int finalI = i;
                            optionTextView.setText(triviaQuestionList.triviaOptions.get(i).optionTitle);

                            // Options are announced by one-based number and title.
                            AppUtils.setContentDescription(optionTextView, mContext.getString(R.string.vo_quiz_option, String.valueOf(finalI + 1), triviaQuestionList.triviaOptions.get(finalI).optionTitle));
                            optionTextView.setOnHoverListener(MIHTriviaQuestionFragment.this);

                            // On later questions, an eliminated or read-only user gets options
                            // drawn in a fixed color with no click listener, so they cannot vote.
                            if (currentPageIndex != 0 && (MIHTriviaEulaActivity.isWrongAnswerGiven || MIHTriviaEulaActivity.isUserReadOnly)) {
                                optionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString("#868E96")));
                                Drawable bg = getResources().getDrawable(R.drawable.background_border_white_width_2dp);
                                Drawable wrappedDrawab = bg.mutate();
                                wrappedDrawab.setColorFilter(Color.parseColor(AppUtils.getValidColorString("#868E96")), PorterDuff.Mode.SRC_ATOP);
                                optionTextView.setBackground(wrappedDrawab);
                            } else {
                                // The first question is handled apart from the rest: a user with
                                // no earlier answer (-1) can pick, while any other value restores
                                // the earlier pick and attaches no click listener.
                                if (currentPageIndex == 0) {
                                    if (MIHTriviaEulaActivity.answerGivenByUserPreviously == -1) {
                                        optionTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Clicks after the answer window has closed are
                                                // ignored.
                                                if (answerWindowClosed) {
                                                    return;
                                                }
                                                // optionSelected must run before selectedOption is
                                                // set, because it only acts while selectedOption is
                                                // still 0; a click therefore registers once, and
                                                // later clicks do nothing.
                                                optionSelected(finalI);
                                                selectedOption = finalI + 1;
                                            }
                                        });
                                    } else {
                                        // The current view is added briefly so the loop can reach
                                        // it. The loop repaints every row built so far, and the
                                        // row whose index equals the stored earlier index gets the
                                        // selection fill and sets selectedOptionByUser. Example:
                                        // stored index 1 with three options; the pass at i = 1
                                        // highlights row 1, and the pass at i = 2 paints it the
                                        // same way again.
                                        optionTextViewList.add(optionTextView);
                                        for (int u = 0; u < optionTextViewList.size(); u++) {
                                            if (u == MIHTriviaEulaActivity.indexAnswerGivenByUserPreviously) {
                                                selectedOptionByUser = triviaQuestionList.triviaOptions.get(u);
                                                Drawable background = getResources().getDrawable(R.drawable.bg_btn_pay);
                                                Drawable wrappedDrawab = background.mutate();
                                                wrappedDrawab.setColorFilter(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.selectionOptionColor)), PorterDuff.Mode.SRC_ATOP);
                                                optionTextViewList.get(u).setBackground(wrappedDrawab);
                                                optionTextViewList.get(u).setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.selectionOptionTextColor)));
                                            } else {
                                                Drawable bg = getResources().getDrawable(R.drawable.background_border_white_width_2dp);
                                                Drawable wrappedDrawab = bg.mutate();
                                                wrappedDrawab.setColorFilter(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.textColor)), PorterDuff.Mode.SRC_ATOP);
                                                optionTextViewList.get(u).setBackground(wrappedDrawab);
                                            }
                                        }
                                        // Removed again because the shared add after this branch
                                        // puts it back, keeping one entry per option.
                                        optionTextViewList.remove(optionTextView);
                                    }
                                } else {
                                    optionTextView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (answerWindowClosed) {
                                                return;
                                            }
                                            optionSelected(finalI);
                                            selectedOption = finalI + 1;
                                        }
                                    });
                                }
                            }

                            // Added in option order, which keeps list position equal to option
                            // index.
                            optionTextViewList.add(optionTextView);
                            optionsLinearLayout.addView(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * Finds the views in the inflated layout and applies fonts and theme text colors; it needs
     * view from onCreateView, mContext, and the theme in MIHTriviaEulaActivity.triviaModelGlobal.
     */
    private void initialize() {
        questionTextView = view.findViewById(R.id.questionTextView);
        questionTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        questionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.textColor)));
        optionsLinearLayout = view.findViewById(R.id.optionsLinearLayout);
        progressBarTextView = view.findViewById(R.id.progressBarTextView);
        progressBarTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLEBI.OTF"));
        progressBarTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.textColor)));
        progressFrameLayout = view.findViewById(R.id.progressFrameLayout);
        titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLELI.OTF"));
        titleTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.textColor)));

        eliminatedTextView = view.findViewById(R.id.eliminatedTextView);
        eliminatedTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-SemiboldItalic.ttf"));

        barTimer = view.findViewById(R.id.barTimer);
        // Created here, before the delayed work in setMenuVisibility fills it.
        optionTextViewList = new ArrayList<>();
        questionImageView = view.findViewById(R.id.questionImageView);

        mainLinearLayout = view.findViewById(R.id.mainLinearLayout);

        // onTick restarts this zoom each time the shown second changes.
        animZoomout = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
        progressBarTextView.setAnimation(animZoomout);

        // Hovering the timer, image or question refreshes all accessibility descriptions in
        // onHover.
        progressFrameLayout.setOnHoverListener(this);
        questionImageView.setOnHoverListener(this);
        questionTextView.setOnHoverListener(this);
    }

    /**
     * Counts down page seconds, ticking every 100 ms, and updates the bar, the label and the
     * shared remaining-time text. On finish it records the answer, handles a missing answer as a
     * loss, and hands over to showResults.
     */
    private void startTimer(int page) {
        int durationMillis = page * 1000;
        countDownTimer = new CountDownTimer(durationMillis, 100) {
            @Override
            public void onTick(long l) {
                // seconds is the floored whole second used for the bar and label; percentage,
                // despite its name, is the same time as a float so it can be rounded. Example: l =
                // 4550 gives seconds 4 and a rounded 5; if secondsLeft was 6 it becomes 5, the bar
                // shows 4 and the zoom restarts, and later ticks that still round to 5 change
                // nothing.
                final long seconds = l / 1000;
                float percentage = l / 1000f;

                if (Math.round(percentage) != secondsLeft) {
                    secondsLeft = Math.round(percentage);
                    barTimer.setProgress((int) (seconds));
                    progressBarTextView.startAnimation(animZoomout);
                }
                // The label is set 400 ms later to the floored value, such as "04", and copied to
                // the shared timeRemaining that onHover reads.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBarTextView.setText(String.format("%02d", seconds));
                        MIHTriviaEulaActivity.timeRemaining = progressBarTextView.getText().toString();
                    }
                }, 400);
            }

            @Override
            public void onFinish() {
                // Skipped when the fragment is no longer attached, since the body uses mContext,
                // resources and views.
                if (isAdded()) {
                    // Adds this question's answer, null if none, so userSelectedAnswers gains one
                    // entry per finished question.
                    MIHTriviaMainActivity.userSelectedAnswers.add(selectedOptionByUser);
                    // No answer in time counts as a loss. An active player not yet eliminated,
                    // with no loss sent, gets one "lose" event and a stored first-answer record of
                    // uid, "0" and 0.
                    if (selectedOptionByUser == null) {
                        if (!MIHTriviaEulaActivity.isUserReadOnly && !MIHTriviaEulaActivity.isWrongAnswerGiven && !MIHTriviaEulaActivity.isLoseAnalyticsSent) {
                            sendAnalytics("lose");
                            AppSettings.setTriviaFirstQuestionAnswerInfo(mContext, triviaUID + ":" + "0" + ":" + 0);
                        }
                        MIHTriviaEulaActivity.isWrongAnswerGiven = true;
                    }


                    // The timer is hidden before the results take over the screen.
                    progressFrameLayout.setVisibility(View.GONE);
                    showResults();
                }
            }
        }.start();
    }


    /**
     * Builds a JSON payload with the trivia uid, the user's ids, the event type and the
     * promotional-email setting, and hands it to the API manager. tm_id and email fall back to
     * "anonymous" when empty. isLoseAnalyticsSent and the stored sent flag are set for every type,
     * "win" included. Any exception is printed and swallowed, and the flags stay unset if it comes
     * before them.
     */
    public void sendAnalytics(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trivia_uid", MIHTriviaEulaActivity.triviaModelGlobal.uid);
            jsonObject.put("tm_id", AppSettings.getTM_ID(mContext).length() > 0 ? AppSettings.getTM_ID(mContext) : "anonymous");
            jsonObject.put("email", AppSettings.getTM_EMAIL(mContext).length() > 0 ? AppSettings.getTM_EMAIL(mContext) : "anonymous");
            jsonObject.put("type", type);
            jsonObject.put("user_id", ApiSharedPreference.getUserUID(mContext));
            jsonObject.put("send_promotional_email", AppSettings.getSendPromotionalEmail(mContext));
            ModuleManager.getInstance(mContext).getApiManager().setTriviaAnalytics(jsonObject);
            Log.d(TAG, "sendAnalytics: send_promotional_email : " + AppSettings.getSendPromotionalEmail(mContext));
            MIHTriviaEulaActivity.isLoseAnalyticsSent = true;
            AppSettings.setTriviaAnalyticsSent(mContext, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the chosen option at most once per question. The vote is sent asynchronously with
     * the page index and the zero-based option index, while the highlight is redrawn at once
     * without waiting for the reply.
     */
    public void optionSelected(int optionNumber) {
        if (selectedOption == 0) {
            // Set before the request so the callback and showResults both see the choice.
            selectedOptionByUser = triviaQuestionList.triviaOptions.get(optionNumber);
            ModuleManager.getInstance(mContext).getApiManager().fetchTriviaRegisterVote(triviaUID, String.valueOf(currentPageIndex), String.valueOf(optionNumber), new ITriviaRegisterVoteCallback() {
                @Override
                public void onComplete(TriviaRegisterVoteModel triviaRegisterVoteModel) {

                    // A null response is ignored. A failed registration marks the user eliminated
                    // and sends "lose". A successful one stores uid, "1" or "0" and the option
                    // index, adds one to the right-answer count for a correct pick, and sends
                    // "win" only for a correct pick on the last question. A wrong pick is not
                    // marked as eliminated here; showResults does that.
                    if (triviaRegisterVoteModel != null) {
                        if (!triviaRegisterVoteModel.success) {
                            MIHTriviaEulaActivity.isWrongAnswerGiven = true;
                            sendAnalytics("lose");
                        } else {
                            if (selectedOptionByUser.rightAnswer) {
                                MIHTriviaEulaActivity.updateRightAnswerCountByOne(mContext, false);
                                AppSettings.setTriviaFirstQuestionAnswerInfo(mContext, triviaUID + ":" + "1" + ":" + optionNumber);

                                // The last question is the one whose index equals size - 1, for
                                // example index 4 of 5.
                                if (currentPageIndex == MIHTriviaEulaActivity.triviaModelGlobal.triviaQuestionList.size() - 1) {
                                    sendAnalytics("win");
                                }
                            } else {
                                AppSettings.setTriviaFirstQuestionAnswerInfo(mContext, triviaUID + ":" + "0" + ":" + optionNumber);
                            }
                        }
                    }
                }
            });

            // The chosen row gets the filled background tinted with selectionOptionColor and its
            // selection text color; every other row goes back to the bordered background in the
            // theme text color.
            for (int u = 0; u < optionTextViewList.size(); u++) {
                if (u == optionNumber) {
                    Drawable background = getResources().getDrawable(R.drawable.bg_btn_pay);
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other views built from the same resource.
                    Drawable wrappedDrawab = background.mutate();
                    wrappedDrawab.setColorFilter(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.selectionOptionColor)), PorterDuff.Mode.SRC_ATOP);
                    optionTextViewList.get(u).setBackground(wrappedDrawab);
                    optionTextViewList.get(u).setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.selectionOptionTextColor)));
                } else {
                    Drawable bg = getResources().getDrawable(R.drawable.background_border_white_width_2dp);
                    Drawable wrappedDrawab = bg.mutate();
                    wrappedDrawab.setColorFilter(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.textColor)), PorterDuff.Mode.SRC_ATOP);
                    optionTextViewList.get(u).setBackground(wrappedDrawab);
                }
            }
        }
    }

    /**
     * Starts the result wait and at the same time fetches this question's per-option vote results.
     * When resultWaitTime seconds pass, the host moves to the next page whether or not the results
     * have arrived. mContext must be a MIHTriviaMainActivity for both casts.
     */
    public void showResults() {
        // Only onFinish matters here; a wait of zero or less finishes as soon as the timer starts.
        waitTimer = new CountDownTimer(resultWaitTime * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                //This will return difference between date given and current
                long difference = AppUtils.getMilliSecondsFromDate(MIHTriviaEulaActivity.CENTRAL_TIME_TESTING) - System.currentTimeMillis();
                long secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(difference);

                ((MIHTriviaMainActivity) mContext).changePageTo(currentPageIndex + 1);
            }
        }.start();


        ModuleManager.getInstance(mContext).getApiManager().fetchTriviaQuestionResult(triviaUID, String.valueOf(currentPageIndex), new ITriviaQuestionResultCallback() {
            @Override
            public void onComplete(TriviaQuestionResultModel triviaQuestionResultModel) {
                if (triviaQuestionResultModel != null) {
                    try {
                        // Builds the spoken summary: "correct" when the user's option is right;
                        // otherwise the loop keeps the title of the last option marked right, and
                        // if no option is right the text stays "incorrect".
                        String correctAnswermessage = "incorrect";
                        TriviaModel.TriviaOption selectedAnswer = selectedOptionByUser;

                        if (selectedAnswer != null && selectedOptionByUser.rightAnswer) {
                            correctAnswermessage = "correct";
                        } else {
                            for (TriviaModel.TriviaOption option : triviaQuestionList.triviaOptions) {
                                if (option.rightAnswer) {
                                    correctAnswermessage = " incorrect, correct answer is " + option.optionTitle;
                                }
                            }
                        }

                        // The option buttons are replaced by result rows, and the pager indicator
                        // at the next position is hidden.
                        optionsLinearLayout.removeAllViews();
                        ((MIHTriviaMainActivity) mContext).hidePagerIndicators(currentPageIndex + 1);

                        // resultArrayList is read with the same index as triviaOptions, so both
                        // lists must be in the same order, and the result list must be at least as
                        // long.
                        for (int i = 0; i < triviaQuestionList.triviaOptions.size(); i++) {
                            ColorStateList csl;
                            View v = getLayoutInflater().inflate(R.layout.progress_bar_result_trivia_layout, null);
                            FrameLayout frameLayout = v.findViewById(R.id.mainFrameLayout);

                            TextView optionTextView = v.findViewById(R.id.optionTextView);
                            optionTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                            optionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.defaultOptionTextColor)));
                            optionTextView.setText(triviaQuestionList.triviaOptions.get(i).optionTitle);


                            TextView voteTextView = v.findViewById(R.id.voteTextView);
                            voteTextView.setText(triviaQuestionResultModel.resultArrayList.get(i).percentage + "");
                            voteTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                            voteTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.defaultOptionTextColor)));

                            // The bar's max is the total vote count and its progress is this
                            // option's votes, both cast to int.
                            int progress = (int) triviaQuestionResultModel.resultArrayList.get(i).voteCount;
                            final ProgressBar barTimer = v.findViewById(R.id.resultProgress);


                            barTimer.setBackgroundColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.backgroundColor)));
                            barTimer.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.optionBgOnResult))));
                            barTimer.setMax((int) (triviaQuestionResultModel.totalVoteCount));
                            barTimer.setProgress(progress);

                            if (triviaQuestionList.triviaOptions.get(i).rightAnswer) {
                                // A right answer with no votes is drawn as a full bar: a total of
                                // 40 gives max and progress 41.
                                if (progress == 0) {
                                    progress = (int) triviaQuestionResultModel.totalVoteCount + 1;
                                    barTimer.setMax(progress);
                                    barTimer.setProgress(progress);
                                }
                                optionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.correctOptionTextColor)));
                                voteTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.correctOptionTextColor)));
                                csl = ColorStateList.valueOf(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.correctAnswerColor)));
                            } else {
                                // The user's wrong choice, at row selectedOption - 1: an active
                                // player not yet eliminated sends "lose", and the user is marked
                                // eliminated before the row gets the incorrect colors.
                                if (i == selectedOption - 1 && !(selectedOptionByUser.rightAnswer)) {
                                    if (!MIHTriviaEulaActivity.isUserReadOnly && !MIHTriviaEulaActivity.isWrongAnswerGiven) {
                                        sendAnalytics("lose");
                                    }
                                    MIHTriviaEulaActivity.isWrongAnswerGiven = true;

                                    optionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.incorrectOptionTextColor)));
                                    voteTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.incorrectOptionTextColor)));
                                    csl = ColorStateList.valueOf(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.incorrectAnswerColor)));
                                } else {
                                    // On the first question, a restored earlier wrong answer
                                    // (value 0) at its stored index gets the incorrect colors, and
                                    // "lose" is sent only if no loss was sent yet.
                                    if (currentPageIndex == 0 && MIHTriviaEulaActivity.answerGivenByUserPreviously == 0 && i == MIHTriviaEulaActivity.indexAnswerGivenByUserPreviously) {
                                        if (!MIHTriviaEulaActivity.isLoseAnalyticsSent) {
                                            sendAnalytics("lose");
                                        }
                                        optionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.incorrectOptionTextColor)));
                                        voteTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.incorrectOptionTextColor)));
                                        csl = ColorStateList.valueOf(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.incorrectAnswerColor)));
                                    } else {
                                        // Every other option gets the default text colors and
                                        // otherOptionColor for the bar.
                                        optionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.defaultOptionTextColor)));
                                        voteTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.defaultOptionTextColor)));
                                        csl = ColorStateList.valueOf(Color.parseColor(AppUtils.getValidColorString(MIHTriviaEulaActivity.triviaModelGlobal.theme.resultScreen.otherOptionColor)));

                                    }
                                }
                            }


                            barTimer.setProgressTintList(csl);

                            // Animates the bar from 0 up to progress over 100 ms, ending on the
                            // value set above.
                            final ProgressBarAnimation anim = new ProgressBarAnimation(barTimer, 0, progress);
                            anim.setDuration(100);
                            barTimer.startAnimation(anim);

                            // The row's children are hidden from accessibility, and the row reads
                            // the summary message instead.
                            AppUtils.disableChildAccessibility(frameLayout, true);

                            AppUtils.setContentDescription(frameLayout, mContext.getString(R.string.vo_quiz_answer_selection, correctAnswermessage));

                            // The result text views join the same list that held the option views.
                            optionTextViewList.add(optionTextView);
                            optionsLinearLayout.addView(v);


                            // The label is refreshed on each row, so it reflects
                            // isWrongAnswerGiven as changed while the rows are drawn.
                            if (MIHTriviaEulaActivity.isUserReadOnly) {
                                eliminatedTextView.setVisibility(View.VISIBLE);
                                eliminatedTextView.setText(MIHTriviaEulaActivity.triviaModelGlobal.theme.userState.viewerUserStateText + "");
                            } else if (MIHTriviaEulaActivity.isWrongAnswerGiven) {
                                eliminatedTextView.setVisibility(View.VISIBLE);
                                eliminatedTextView.setText(MIHTriviaEulaActivity.triviaModelGlobal.theme.userState.loserUserStateText + "");
                            }
                        }

                    } catch (Exception e) {
                        // An exception stops the remaining rows; rows already added stay on
                        // screen.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Cancels both timers and the pending label updates, so nothing ticks, changes page or touches
     * views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * On every hover event, rebuilds the spoken descriptions from the latest state, including the
     * current timeRemaining text. The question description gives its one-based number, the total
     * question count, its title, and the option count of the global question at currentPageIndex.
     * Returns false, so the hover event is not consumed.
     */
    @Override
    public boolean onHover(View v, MotionEvent event) {
        AppUtils.disableChildAccessibility(progressFrameLayout, true);
        AppUtils.setContentDescription(progressFrameLayout, mContext.getString(R.string.vo_quiz_remaining_time, MIHTriviaEulaActivity.timeRemaining));
        AppUtils.setContentDescription(questionImageView, mContext.getString(R.string.vo_trivia_question_image, triviaQuestionList.questionTitle));
        AppUtils.setContentDescription(questionTextView, mContext.getString(R.string.vo_trivia_question, MIHTriviaEulaActivity.timeRemaining, String.valueOf(currentPageIndex + 1), String.valueOf(MIHTriviaEulaActivity.triviaModelGlobal.triviaQuestionList.size()), triviaQuestionList.questionTitle, String.valueOf(MIHTriviaEulaActivity.triviaModelGlobal.triviaQuestionList.get(currentPageIndex).triviaOptions.size())));


        // For an option view, the number comes from matching its text against the option titles; a
        // later match overrides an earlier one, and no match leaves 0. Example: text equal to the
        // third title gives 3.
        if (v.getId() == R.id.answerOption) {
            int optionNumber = 0;
            try {
                for (int j = 0; j < triviaQuestionList.triviaOptions.size(); j++) {
                    TriviaModel.TriviaOption triviaOption = triviaQuestionList.triviaOptions.get(j);
                    String optionTitle = triviaOption.optionTitle;

                    if (optionTitle.equals(((TextView) v).getText())) {
                        optionNumber = j + 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tag holds the option object set when the row was built.
            TriviaModel.TriviaOption dataObject = (TriviaModel.TriviaOption) v.getTag();
            Log.d(TAG, "onHover: " + dataObject.optionTitle);
            // The option is read as the remaining-time phrase followed by its number and title.
            AppUtils.setContentDescription(v, mContext.getString(R.string.vo_quiz_remaining_time, MIHTriviaEulaActivity.timeRemaining) + mContext.getString(R.string.vo_quiz_option, String.valueOf(optionNumber), dataObject.optionTitle));
        }

        return false;
    }

    /**
     * Animation that moves a ProgressBar's progress between two values as it runs.
     */
    public class ProgressBarAnimation extends Animation {
        private ProgressBar progressBar;
        private float from;
        private float to;

        public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
            super();
            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear interpolation, truncated to int: from 0 to 30 at interpolatedTime 0.5 gives
            // 15.
            float value = from + (to - from) * interpolatedTime;
            progressBar.setProgress((int) value);
        }

    }
}
