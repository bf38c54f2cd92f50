/*
 * Shows one quiz question as a page of the quiz main activity, then replaces the answer buttons
 * with result rows when the activity signals its next click. Nothing from the arguments written by
 * newInstance is used until the page becomes visible. At that point setMenuVisibility posts a 500
 * ms delayed task that loads the question, shows its image or a looping video without controls,
 * and builds option buttons that are either tappable or locked. A tap goes to optionSelected,
 * which records the chosen option and restyles the buttons. Later the activity calls onEventClick,
 * which runs showResults to color every option and log the answer. Theme colors and elimination
 * rules come from static state on the EULA and main activities, and the views found in initialize
 * must exist before the delayed task runs.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHQuizEulaActivity;
import com.zaldevel.frontend.activities.MIHQuizMainActivity;
import com.zaldevel.frontend.activities.MIHTriviaEulaActivity;
import com.zaldevel.frontend.component.customexoplayer.ExoPlayerView;
import com.zaldevel.frontend.component.customexoplayer.listener.IVideoPlayerInteractor;
import com.zaldevel.frontend.interfaces.INextClick;
import com.zaldevel.frontend.interfaces.IStopJWplayer;
import com.zaldevel.frontend.models.QuizAnalyticsModel;
import com.zaldevel.frontend.models.QuizModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

public class MIHQuizQuestionFragment extends MIHFragment
        implements INextClick, IStopJWplayer, IVideoPlayerInteractor {
    private static final String TAG = "DEBUG";
    /**
     * One-based index of the option last tapped on this page. 0 means no tap yet, so the result
     * check against selectedOption - 1 then matches no row.
     */
    int selectedOption = 0;
    Context mContext;
    View view;
    LinearLayout optionsLinearLayout, mainLinearLayout;
    TextView questionTextView,
            progressBarTextView,
            eliminatedTextView,
            titleTextView;
    FrameLayout progressFrameLayout, jwPlayerMediumView;
    // ImageView to show the question image.
    ImageView questionImageView;
    // Video player view for the question video.
    ExoPlayerView jwPlayerView;
    // Animation for the progress TextView.
    Animation animZoomout;
    /**
     * Filled in display order by the two build loops, and an index here is used as the same index
     * into triviaOptions.
     */
    List<TextView> optionTextViewList;
    /**
     * Zero-based position of this question in the quiz. Page 0 gets special handling for an answer
     * the user gave before.
     */
    int currentPageIndex = 0;
    /**
     * Option the user tapped, or the one restored from a previous answer on page 0. It stays null
     * when nothing was picked, which makes showResults announce incorrect and skip logging.
     */
    QuizModel.QuizOption selectedOptionByUser = null;
    /**
     * The single question this page shows, read from the arguments each time the page becomes
     * visible.
     */
    QuizModel.QuizQuestion quizQuestionList = null;
    String triviaUID;
    public RelativeLayout mainPlayerContainer;
    /**
     * Holds the question_show_time argument once the page becomes visible.
     */
    int page = 0;
    private boolean isPausedByUser = false;

    /**
     * Packs the page data into the arguments bundle; nothing is read back until setMenuVisibility.
     * The Integer times are unboxed when passed to putInt, so a null value throws
     * NullPointerException here.
     */
    public static MIHQuizQuestionFragment newInstance(QuizModel.QuizQuestion quizQuestionList,
                                                      int currentPage, Integer question_show_time,
                                                      Integer result_wait_time, String triviaUID) {

        MIHQuizQuestionFragment fragment = new MIHQuizQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("trivia_data", quizQuestionList);
        bundle.putInt("current_page", currentPage);
        bundle.putInt("question_show_time", question_show_time);
        bundle.putInt("result_wait_time", result_wait_time);
        bundle.putString("uid", triviaUID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. The view lookups happen later in initialize, once the activity
        // exists and mContext is set.
        view = inflater.inflate(R.layout.quiz_question_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be the quiz main activity, because later code casts it to that type and to
        // IVideoPlayerInteractor. initialize also needs it to load fonts.
        mContext = getActivity();
        initialize();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Only the change to visible does any work; becoming hidden leaves the page as it is.
        if (visible) {
            // A Handler built without a Looper binds to the calling thread's looper, so the task
            // below runs on that same thread 500 ms later.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The arguments are reread on every show. The page also registers itself with
                    // the activity as the next-click and stop-player listener, so the page shown
                    // most recently is the one that receives those calls.
                    if (getArguments() != null) {
                        // Clears the shared flag to mark a question screen; showResults sets it
                        // back to true.
                        MIHQuizMainActivity.isAnswerScreenVisible = false;
                        titleTextView.setText(MIHQuizEulaActivity.quizModelGlobal.screenTitle);
                        page = getArguments().getInt("question_show_time", 0);
                        quizQuestionList = (QuizModel.QuizQuestion) getArguments()
                                .getSerializable("trivia_data");
                        currentPageIndex = getArguments().getInt("current_page", 0);
                        triviaUID = getArguments().getString("uid");
                        mainLinearLayout.setBackgroundColor(Color.parseColor(AppUtils.getValidColorString
                                (MIHQuizEulaActivity.quizModelGlobal.theme.backgroundColor)));
                        eliminatedTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                                (MIHQuizEulaActivity.quizModelGlobal.theme.userState.userStateColor)));
                        ((MIHQuizMainActivity) mContext).hidePagerIndicators(true);
                        ((MIHQuizMainActivity) mContext).setListener(MIHQuizQuestionFragment.this);
                        ((MIHQuizMainActivity) mContext).setJwPlayerListener(MIHQuizQuestionFragment.this);

                    }

                    /**
                     * Set the question text in the question text view.
                     */
                    questionTextView.setText(quizQuestionList.questionTitle);
                    // Builds the spoken question label from currentPageIndex + 1, the global
                    // question count, the title, and the option count of the global question at
                    // the same index. For index 2 in a quiz of 5 questions, the label reads as
                    // question 3 of 5.
                    AppUtils.setContentDescription(questionTextView, mContext.getString(R.string.vo_quiz_question,
                            String.valueOf(currentPageIndex + 1), String.valueOf
                                    (MIHQuizEulaActivity.quizModelGlobal.quizQuestionList.size()), quizQuestionList.questionTitle,
                            String.valueOf(MIHQuizEulaActivity.quizModelGlobal.quizQuestionList.get(currentPageIndex).triviaOptions.size())));
                    /**
                     * Show the image or the video related to the question.
                     */
                    if (quizQuestionList != null && quizQuestionList.pollImage != null
                            && !quizQuestionList.pollImage.isEmpty()) {
                        // An image takes precedence over a video: when both are set, only the
                        // image shows and both player containers are hidden. When neither is set,
                        // the views keep their current visibility.
                        questionImageView.setVisibility(View.VISIBLE);
                        mainPlayerContainer.setVisibility(View.GONE);
                        jwPlayerMediumView.setVisibility(View.GONE);
                        // Glide is given the application context, so the load is not tied to this
                        // fragment's lifecycle. SOURCE caching keeps the original download on
                        // disk.
                        Glide.with(mContext.getApplicationContext()).load(quizQuestionList.pollImage)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(questionImageView);
                        AppUtils.setContentDescription(questionImageView, mContext.getString(R.string.vo_quiz_question_image, quizQuestionList.questionTitle));
                    }else if(quizQuestionList != null && quizQuestionList.videoUrl != null &&
                            quizQuestionList.videoUrl.length() >0 ){
                        questionImageView.setVisibility(View.GONE);
                        // Any player from an earlier showing is removed from the container and
                        // released before a new one is built, so repeated shows do not stack
                        // players.
                        if (jwPlayerView != null) {
                            jwPlayerMediumView.removeView(jwPlayerView);
                            jwPlayerView.releasePlayer();
                        }
                        jwPlayerView = new ExoPlayerView(mContext);
                        // This player reports its events to the hosting activity, not to the empty
                        // callbacks at the bottom of this class.
                        jwPlayerView.setVideoPlayerInteractor(((IVideoPlayerInteractor) mContext));
                        jwPlayerView.setVideoUrl(quizQuestionList.videoUrl);
                        // The player runs without controls, toggles mute on tap and loops. It is
                        // loaded before it is attached to the container and started.
                        jwPlayerView.setShowControls(false);
                        jwPlayerView.setMuteOnTap(true);
                        jwPlayerView.setLoopPlay(true);

                        jwPlayerView.loadVideo();
                        // Children are hidden from accessibility, so a screen reader announces
                        // only the single description set on the player view.
                        AppUtils.disableChildAccessibility(jwPlayerView, true);
                        AppUtils.setContentDescription(jwPlayerView, mContext.getString(R.string.vo_quiz_question_video, quizQuestionList.questionTitle));
                        jwPlayerMediumView.addView(jwPlayerView);
                        jwPlayerMediumView.setVisibility(View.VISIBLE);
                        mainPlayerContainer.setVisibility(View.VISIBLE);
                        jwPlayerView.playPlayer();
                    }
                    /**
                     * Set the list of options and their onClick listeners.
                     */
                    optionsLinearLayout.removeAllViews();
                    // The old option rows and their list are cleared first, so showing the page a
                    // second time does not append a duplicate set.
                    optionTextViewList.clear();
                    for (int i = 0; i < quizQuestionList.triviaOptions.size(); i++) {
                        // Each option is built inside its own try, so a failing option is logged
                        // and skipped while the rest are still added.
                        try {
                            // Inflated without a parent; the row is attached by addView at the end
                            // of this iteration.
                            View view = getLayoutInflater().inflate(R.layout.option_button_quiz, null);
                            TextView tv = view.findViewById(R.id.optionTextView);
                            tv.setTypeface(TypeFaceHelper.getInstance(mContext).
                                    getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                            tv.setTextColor(Color.parseColor(AppUtils.getValidColorString
                                    (MIHQuizEulaActivity.quizModelGlobal.theme.textColor)));

                            // mutate gives this TextView its own copy of the drawable, so the
                            // color filter does not tint other views that load the same resource.
                            Drawable bg = getResources().getDrawable
                                    (R.drawable.background_border_white_width_2dp).mutate();
                            bg.setColorFilter(Color.parseColor(AppUtils.getValidColorString
                                            (MIHQuizEulaActivity.quizModelGlobal.theme.textColor)),
                                    PorterDuff.Mode.SRC_ATOP);
                            tv.setBackground(bg);

                            tv.setText(quizQuestionList.triviaOptions.get(i).optionTitle);
                            AppUtils.setContentDescription(tv, mContext.getString
                                    (R.string.vo_quiz_option, String.valueOf(i + 1),
                                            quizQuestionList.triviaOptions.get(i).optionTitle));
                            // Three cases decide how an option behaves. After the first question,
                            // an eliminated or read-only user gets greyed options with no
                            // listener. On the first question, an earlier answer is restored
                            // instead of allowing taps. In every other case the option is
                            // tappable.
                            if (currentPageIndex != 0 && (MIHTriviaEulaActivity.isWrongAnswerGiven ||
                                    MIHTriviaEulaActivity.isUserReadOnly)) {
                                // The greyed state uses a fixed color literal instead of the theme
                                // colors.
                                tv.setTextColor(Color.parseColor(AppUtils.getValidColorString
                                        ("#868E96")));
                                bg = getResources().getDrawable(R.drawable.background_border_white_width_2dp).mutate();
                                bg.setColorFilter(Color.parseColor(AppUtils.getValidColorString
                                        ("#868E96")), PorterDuff.Mode.SRC_ATOP);
                                tv.setBackground(bg);
                            } else if (currentPageIndex == 0) {
                                // -1 means there is no earlier answer for the first question, so
                                // its options stay tappable.
                                if (MIHTriviaEulaActivity.answerGivenByUserPreviously == -1) {
                                    // Captures the loop index for the listener, and selectedOption
                                    // stores it one-based. Tapping the third option gives n = 2
                                    // and selectedOption = 3.
                                    int n = i;
                                    tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            optionSelected(n);
                                            selectedOption = n + 1;
                                        }
                                    });
                                } else {
                                    // This runs before tv is added, so at option i the list holds
                                    // only options 0 to i - 1. Each pass re-applies the
                                    // previous-answer highlight or the plain border to those
                                    // earlier options. For example, with the earlier answer at
                                    // index 1 and i = 3, option 1 is highlighted again and options
                                    // 0 and 2 get the plain border.
                                    for (int j = 0; j < optionTextViewList.size(); j++) {
                                        if (j == MIHTriviaEulaActivity.indexAnswerGivenByUserPreviously) {
                                            selectedOptionByUser = quizQuestionList.triviaOptions.get(j);
                                            bg = getResources().getDrawable(R.drawable.bg_btn_pay).mutate();
                                            bg.setColorFilter(Color.parseColor(AppUtils.getValidColorString
                                                            (MIHQuizEulaActivity.quizModelGlobal.theme.selectionOptionColor)),
                                                    PorterDuff.Mode.SRC_ATOP);
                                            optionTextViewList.get(j).setBackground(bg);
                                            optionTextViewList.get(j)
                                                    .setTextColor(Color.parseColor(AppUtils.getValidColorString
                                                            (MIHQuizEulaActivity.quizModelGlobal.theme.selectionOptionTextColor)));
                                        } else {
                                            bg = getResources().getDrawable(R.drawable.background_border_white_width_2dp).mutate();
                                            bg.setColorFilter(Color.parseColor(AppUtils.getValidColorString
                                                            (MIHQuizEulaActivity.quizModelGlobal.theme.textColor)),
                                                    PorterDuff.Mode.SRC_ATOP);
                                            optionTextViewList.get(j).setBackground(bg);
                                        }
                                    }
                                    // The current option is not in the list yet, so it is styled
                                    // here. A match also sets selectedOptionByUser, which lets
                                    // showResults grade the restored answer.
                                    if (i == MIHTriviaEulaActivity.indexAnswerGivenByUserPreviously) {
                                        selectedOptionByUser = quizQuestionList.triviaOptions.get(i);
                                        bg = getResources().getDrawable(R.drawable.bg_btn_pay).mutate();
                                        bg.setColorFilter(Color.parseColor(AppUtils.getValidColorString
                                                        (MIHQuizEulaActivity.quizModelGlobal.theme.selectionOptionColor)),
                                                PorterDuff.Mode.SRC_ATOP);
                                        tv.setBackground(bg);
                                        tv.setTextColor(Color.parseColor(AppUtils.getValidColorString
                                                (MIHQuizEulaActivity.quizModelGlobal.theme.selectionOptionTextColor)));
                                    }
                                }

                            } else {
                                // Same tap handling as the first-question case, used on later
                                // pages when the user is still in play.
                                final int n = i;
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        optionSelected(n);
                                        selectedOption = n+1;
                                    }
                                });
                            }
                            // Added to the list only after styling, which keeps the list order
                            // equal to the on-screen order.
                            optionTextViewList.add(tv);
                            optionsLinearLayout.addView(view);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, 500);  // runs the code after a delay of 500 ms.
        }
    }

    /**
     * Looks up the views and applies fonts and theme text colors each time the view is created.
     * The theme is read from the static global model, which must already be set at this point.
     */
    private void initialize() {
        /**
         * Set the fonts for all the text views.
         */

        questionTextView = view.findViewById(R.id.questionTextView);
        questionTextView.setTypeface(TypeFaceHelper.getInstance(mContext).
                getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        questionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                (MIHQuizEulaActivity.quizModelGlobal.theme.textColor)));

        optionsLinearLayout = view.findViewById(R.id.optionsLinearLayout);

        progressBarTextView = view.findViewById(R.id.progressBarTextView);
        progressBarTextView.setTypeface(TypeFaceHelper.getInstance(mContext).
                getStyleTypeFace("fonts/HUSTLEBI.OTF"));
        progressBarTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                (MIHQuizEulaActivity.quizModelGlobal.theme.textColor)));

        progressFrameLayout = view.findViewById(R.id.progressFrameLayout);

        titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setTypeface(TypeFaceHelper.getInstance(mContext).
                getStyleTypeFace("fonts/HUSTLELI.OTF"));
        titleTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                (MIHQuizEulaActivity.quizModelGlobal.theme.textColor)));

        eliminatedTextView = view.findViewById(R.id.eliminatedTextView);
        eliminatedTextView.setTypeface(TypeFaceHelper.getInstance(mContext).
                getStyleTypeFace("fonts/OpenSans-SemiboldItalic.ttf"));

        // Created empty here and filled by each build loop.
        optionTextViewList = new ArrayList<>();
        questionImageView = view.findViewById(R.id.questionImageView);
        mainLinearLayout = view.findViewById(R.id.mainLinearLayout);
        /***
         * Load the zoom out animation for the text view.
         */
        animZoomout = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
        progressBarTextView.setAnimation(animZoomout);

        mainPlayerContainer = view.findViewById(R.id.main_player_container);
        jwPlayerMediumView = view.findViewById(R.id.jwPlayerMediumView);
    }

    /**
     * Records option n and restyles every listed option. Option n gets the filled selection
     * drawable and the selection text color; the others get the plain border tinted with the theme
     * text color. n must be a valid index into triviaOptions, otherwise get throws
     * IndexOutOfBoundsException. At the end it shows the pager indicators that the page hid when
     * it became visible.
     */
    public void optionSelected(int n) {
        selectedOptionByUser = quizQuestionList.triviaOptions.get(n);
        for (int j = 0; j < optionTextViewList.size(); j++) {
            if (j == n) {
                Drawable bg = getResources().getDrawable(R.drawable.bg_btn_pay).mutate();
                bg.setColorFilter(Color.parseColor(AppUtils.getValidColorString
                                (MIHQuizEulaActivity.quizModelGlobal.theme.selectionOptionColor)),
                        PorterDuff.Mode.SRC_ATOP);
                optionTextViewList.get(j).setBackground(bg);
                optionTextViewList.get(j)
                        .setTextColor(Color.parseColor(AppUtils.getValidColorString
                                (MIHQuizEulaActivity.quizModelGlobal.theme.selectionOptionTextColor)));
            } else {
                Drawable bg = getResources().getDrawable(R.drawable.background_border_white_width_2dp).mutate();
                bg.setColorFilter(Color.parseColor(AppUtils.getValidColorString
                                (MIHQuizEulaActivity.quizModelGlobal.theme.textColor)),
                        PorterDuff.Mode.SRC_ATOP);
                optionTextViewList.get(j).setBackground(bg);
            }
        }
        ((MIHQuizMainActivity) mContext).hidePagerIndicators(false);
    }

    /**
     * Grades the answer, logs it, and replaces the option buttons with result rows. Each row is a
     * progress bar animated to full, colored by whether the option is right, is the user's wrong
     * pick, is a wrong earlier answer, or is some other option.
     */
    public void showResults() {
        MIHQuizMainActivity.isAnswerScreenVisible = true;
        ((MIHQuizMainActivity) mContext).changeButtonNameToSubmit();
        String announcerText = "";

        // The spoken result is correct only when a right option was selected; no selection counts
        // as incorrect. The correct answer's title is written for each right option, so when
        // several options are right, the last one in list order is named.
        if (selectedOptionByUser != null && selectedOptionByUser.rightAnswer) {
            announcerText = "correct";
        } else {
            announcerText = "incorrect";
            for (QuizModel.QuizOption quizOption : quizQuestionList.triviaOptions) {
                if (quizOption.rightAnswer) {
                    announcerText = " incorrect, correct answer is " + quizOption.optionTitle;
                }
            }
        }
        // Analytics are recorded only for an actual selection, so an unanswered question adds
        // nothing to the shared list.
        if (selectedOptionByUser != null)
            MIHQuizMainActivity.userSelectedAnswers.add(new QuizAnalyticsModel(quizQuestionList.questionTitle,
                    selectedOptionByUser.optionTitle,
                    selectedOptionByUser.rightAnswer));

        // All rows are built inside one try, so an exception stops the remaining rows and is only
        // logged.
        try {
            optionsLinearLayout.removeAllViews();
            for (int i = 0; i < quizQuestionList.triviaOptions.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.progress_bar_result_quiz_layout, null);
                FrameLayout frameLayout = view.findViewById(R.id.mainFrameLayout);
                TextView tv = view.findViewById(R.id.optionTextView);
                tv.setTypeface(TypeFaceHelper.getInstance(mContext).
                        getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                tv.setTextColor(Color.parseColor(AppUtils.getValidColorString
                        (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.defaultOptionTextColor)));
                tv.setText(quizQuestionList.triviaOptions.get(i).optionTitle);

                // Get the TextView to show the votes percentage.
                TextView votePercentTextView = view.findViewById(R.id.voteTextView);
                // Set the value for the votes.
                votePercentTextView.setText("100");
                votePercentTextView.setTypeface(TypeFaceHelper.getInstance(mContext).
                        getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                votePercentTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                        (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.defaultOptionTextColor)));
                // Get the ProgressBar to show the votes percentage.
                ProgressBar progressBar = view.findViewById(R.id.resultProgress);
                progressBar.setBackgroundColor(Color.parseColor(AppUtils.getValidColorString
                        (MIHQuizEulaActivity.quizModelGlobal.theme.backgroundColor)));
                progressBar.setProgressBackgroundTintList(ColorStateList.valueOf
                        (Color.parseColor(AppUtils.getValidColorString
                                (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.optionBgOnResult))));
                /**
                 * Initialization of the ProgressBar.
                 */
                progressBar.setMax(100);
                // Max and progress are both 100, so every bar ends full. The text beside it shows
                // the fixed value 100, not a computed share.
                progressBar.setProgress(100);

                // The rules are checked in order, and a right option always gets the correct
                // colors even when it was not picked. For example, if the user wrongly picked
                // index 1 (selectedOption 2) and index 3 is right, row 3 gets the correct colors,
                // row 1 the incorrect colors, and rows 0 and 2 the default and other-option
                // colors.
                if (quizQuestionList.triviaOptions.get(i).rightAnswer) {
                    tv.setTextColor(Color.parseColor(AppUtils.getValidColorString
                            (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.correctOptionTextColor)));
                    votePercentTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                            (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.correctOptionTextColor)));
                    progressBar.setProgressTintList(ColorStateList.valueOf
                            (Color.parseColor(AppUtils.getValidColorString
                                    (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.correctAnswerColor))));
                } else if (i == selectedOption - 1 &&
                        (!selectedOptionByUser.rightAnswer)) {
                    tv.setTextColor(Color.parseColor(AppUtils.getValidColorString
                            (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.incorrectOptionTextColor)));
                    votePercentTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                            (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.incorrectOptionTextColor)));
                    progressBar.setProgressTintList(ColorStateList.valueOf
                            (Color.parseColor(AppUtils.getValidColorString
                                    (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.incorrectAnswerColor))));
                } else if (currentPageIndex == 0 &&
                        MIHTriviaEulaActivity.answerGivenByUserPreviously == 0 &&
                        i == MIHTriviaEulaActivity.indexAnswerGivenByUserPreviously) {
                    // On the first question, a restored answer flagged 0 at the stored index is
                    // marked incorrect here. selectedOption stays 0 in that case because those
                    // options have no tap listener, so the branch above cannot match.
                    tv.setTextColor(Color.parseColor(AppUtils.getValidColorString
                            (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.incorrectOptionTextColor)));
                    votePercentTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                            (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.incorrectOptionTextColor)));
                    progressBar.setProgressTintList(ColorStateList.valueOf
                            (Color.parseColor(AppUtils.getValidColorString
                                    (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.incorrectAnswerColor))));
                } else {
                    tv.setTextColor(Color.parseColor(AppUtils.getValidColorString
                            (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.defaultOptionTextColor)));
                    votePercentTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString
                            (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.defaultOptionTextColor)));
                    progressBar.setProgressTintList(ColorStateList.valueOf
                            (Color.parseColor(AppUtils.getValidColorString
                                    (MIHQuizEulaActivity.quizModelGlobal.theme.resultScreen.otherOptionColor))));
                }

                // Animates the bar from 0 to 100 over 100 ms with ProgressBarAnimation.
                MIHQuizQuestionFragment.ProgressBarAnimation anim =
                        new MIHQuizQuestionFragment.ProgressBarAnimation(progressBar, 0, 100);
                anim.setDuration(100);
                progressBar.startAnimation(anim);

                AppUtils.disableChildAccessibility(frameLayout, true);
                // Every row gets the same spoken text carrying the overall verdict. Its children
                // are hidden from accessibility so that only this text is read.
                AppUtils.setContentDescription(frameLayout, mContext.getString(R.string.vo_quiz_answer_selection, announcerText));
                optionTextViewList.add(tv);
                optionsLinearLayout.addView(view);
                // Checked once per row, and read-only takes precedence over the wrong-answer text.
                // When neither flag is set, the eliminated view keeps its current visibility.
                if (MIHTriviaEulaActivity.isUserReadOnly) {
                    // If user read only then display the eliminated text view.
                    eliminatedTextView.setVisibility(View.VISIBLE);
                    eliminatedTextView.setText("" + MIHQuizEulaActivity.quizModelGlobal.theme.userState.viewerUserStateText);

                } else if (MIHTriviaEulaActivity.isWrongAnswerGiven) {
                    // If user have already given a wrong answer then display the eliminated text view.
                    eliminatedTextView.setVisibility(View.VISIBLE);
                    eliminatedTextView.setText("" + MIHQuizEulaActivity.quizModelGlobal.theme.userState.loserUserStateText);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called by the activity on its next click, through the listener registered when the page
     * became visible.
     */
    @Override
    public void onEventClick() {
        showResults();
    }

    /**
     * Pauses the question video along with the fragment. Any exception from the player is logged
     * and ignored.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (jwPlayerView != null) {
                jwPlayerView.pausePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restarts the video if this page built one; exceptions are logged and ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (jwPlayerView != null) {
                jwPlayerView.playPlayer();

                if (!isPausedByUser)
                    jwPlayerView.playPlayer();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called by the activity through IStopJWplayer. It pauses and releases the player but keeps
     * the reference, and the next showing releases that reference again before building a new
     * player.
     */
    @Override
    public void onStopJWPlayer() {
        try {
            if (jwPlayerView != null) {
                jwPlayerView.pausePlayer();
                jwPlayerView.releasePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the player when the fragment is destroyed, logging any exception.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (jwPlayerView != null) {
                jwPlayerView.releasePlayer();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts the context to the quiz main activity; any other host type makes the cast throw
     * ClassCastException.
     */
    private MIHQuizMainActivity getActivityFromContext(Context context) {
        return (MIHQuizMainActivity) context;
    }

    /**
     * Class to display the progress of the progressbar, it animates the progressbar
     * for specific amount of time.
     */
    public class ProgressBarAnimation extends Animation {
        private ProgressBar progressBar;
        private float from;
        private float to;

        /**
         * Stores the bar and the range. The caller sets the duration and starts the animation on
         * the bar.
         */
        public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
            super();
            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        /**
         * Interpolates linearly between from and to and truncates to int. With from 0, to 100 and
         * interpolatedTime 0.5 the bar shows 50; at 0.999 it shows 99 until the final frame
         * reaches 100.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            float value = from + (to - from) * interpolatedTime;
            progressBar.setProgress((int) value);
        }
    }

    /**
     * The remaining IVideoPlayerInteractor callbacks are empty, because the player built in
     * setMenuVisibility reports to the activity instead.
     */
    @Override
    public void onFullscreen(boolean isFullscreen) {

    }

    @Override
    public void onSeeked() {

    }

    @Override
    public void onTime(long position, long duration) {

    }

    @Override
    public void onBufferChange(int progress) {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onPlaybackError() {

    }

    @Override
    public void onVideoPaused() {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVolumeStateChanged(String callFrom) {

    }

    @Override
    public void changeRequestedOrientationTo(int orientationType) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showingProgress() {

    }
}
