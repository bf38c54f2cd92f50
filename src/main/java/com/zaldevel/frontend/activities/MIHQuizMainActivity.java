/*
 * Runs a multi-question quiz screen in which a non-swipeable pager shows the questions of the
 * shared quiz model, and the Next controls either pass the tap to the page's registered INextClick
 * listener or advance the pager once an answer is visible. Question pages share state with this
 * activity through the static answer list and answer-visible flag, and through the listeners they
 * register with the two setters. Moving past the last question hides the pager. It then either
 * posts the collected answers with the stored consent flags to the quiz analytics API and shows
 * the success result, or, if the quiz was already played, shows the resubmission result directly.
 * Leaving by the close button or the back key can first ask for confirmation, and it reports a
 * close event carrying a completed, resubmit or incomplete status.
 */
package com.zaldevel.frontend.activities;

import static com.zaldevel.frontend.activities.MIHQuizEulaActivity.quizEulaAccepted;
import static com.zaldevel.frontend.activities.MIHQuizEulaActivity.quizModelGlobal;
import static com.zaldevel.frontend.activities.MIHQuizEulaActivity.quizPlayedAlready;
import static com.zaldevel.frontend.activities.MIHQuizEulaActivity.quizSentPromotionalEmail;
import static com.zaldevel.frontend.activities.MIHQuizEulaActivity.writeQuizPreferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHQuizQuestionPagerAdapter;
import com.zaldevel.frontend.component.customexoplayer.ExoPlayerView;
import com.zaldevel.frontend.component.customexoplayer.listener.IVideoPlayerInteractor;
import com.zaldevel.frontend.interfaces.INextClick;
import com.zaldevel.frontend.interfaces.IStopJWplayer;
import com.zaldevel.frontend.models.QuizAnalyticsModel;
import com.zaldevel.frontend.superactivities.MIHFragmentActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiSharedPreference;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IQuizAnalyticsCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.NonSwipeableViewPager;
import com.zaldevel.utilities.TypeFaceHelper;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that also serves as the interactor for the result-screen video player and as the hover
 * listener that sets the close button's spoken description.
 */
public class MIHQuizMainActivity extends MIHFragmentActivity implements IVideoPlayerInteractor, View.OnHoverListener {
    /**
     * Shared answer list, cleared at the start of initialize so each launch starts empty. It is
     * read for the request's quiz_data, the score count and the Total value of close and submit
     * events. Nothing in this class adds to it, and because it is static it keeps its entries
     * after the activity closes until the next launch clears them.
     */
    public static List<QuizAnalyticsModel> userSelectedAnswers = new ArrayList<>();
    /**
     * Static flag that decides what a Next tap does: false hands the tap to the page's INextClick
     * listener, and true advances or submits. Nothing in this class sets it.
     */
    public static boolean isAnswerScreenVisible = false;
    private static final String TAG = "DEBUG";
    public RelativeLayout mainPlayerContainer;
    TextView nextTextView, tvFinalScore;
    Context context;
    INextClick iNextClick;
    IStopJWplayer iStopJWplayer;
    LinearLayout mainLinearLayout;
    TextView closeTextView, nextButtonArrowTextView, triviaNameTextView, answerHeaderTextView, answerRewardInstructionTextView, goBackTextView;
    PageIndicatorView pageIndicatorView;
    ImageView presentedByLogoImageView, saveToWalletImageView, answerRewardImageView;
    private MessagesDBModel messagesDBModel;
    TextView bottomTextView, calculatingResultTextView;
    /**
     * user_status starts as "in-game" and initialize changes it to "eliminated" or "viewer" from
     * the trivia flags. The wait, exit and loader messages are declared here but are not assigned
     * in this class.
     */
    String rewardScreenWaitMessage, unclaimedRewardMessage, user_status = "in-game", triviaExitMessage, triviaLoaderText, upcomingQuestionMessage;
    ProgressBar indicatorProgressBar;
    View seperatorView, spaceView;
    RelativeLayout bottomPagerIndicatorLinearLayout, calculatingResultRelativeLayout;
    MIHQuizQuestionPagerAdapter mihQuizQuestionPagerAdapter;
    /**
     * isLastQuestionReached is set when the pager lands on the final index, or at start when the
     * quiz has one question. isQuizFinished turns true once the pager moves past the last
     * question, and from then on the exit and submit confirmations are skipped. isResubmission
     * chooses between the "resubmit" and "completed" close statuses.
     */
    boolean isLastQuestionReached = false, isQuizFinished, isResubmission;
    NonSwipeableViewPager questionsViewPager;
    int postTriviaAPIAttemptCount = 0;

    /**
     * Set to true when the result-screen link is tapped.
     */
    boolean redirectAnalytics = false;
    ScrollView answerScrollView;

    private boolean isPausedByUser = false;
    private String deepUrl = null;
    private boolean isDeepLink = false;
    private String mVideoUrl;
    /**
     * Result-screen video player, created only by playVideo when the shown result has a video. It
     * stays null otherwise, which is why every lifecycle and close path checks it first.
     */
    ExoPlayerView jwPlayerView;
    /**
     * Container that playVideo adds the player view to; its visibility is switched between the
     * image, video and spacer layouts.
     */
    FrameLayout jwPlayerMediumView;
    @Override
    public void showingProgress() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade-in entry animation, paired with the fade-out passed on every finish path.
        overridePendingTransition(R.anim.fade_in, R.anim.hold);
        setContentView(R.layout.quiz_main_activity_layout);

        context = this;
        // deepUrl keeps its null default unless the extra is present, and it is only sent as the
        // Link value when isDeepLink is true.
        if (getIntent().getStringExtra("deepURL") != null)
        deepUrl = getIntent().getStringExtra("deepURL");
        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);

        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_quiz_question_intro)));
        // Views and the shared model must be set up before the screen-open event, because an
        // already-played quiz jumps straight to its result inside initialize.
        initialize();

        // A failure while sending analytics is printed and does not stop the screen from opening.
        try {
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.hashMap.put("Name", "Quiz");
            // Parent is "Deeplink" for deep-link launches and the featured screen name otherwise;
            // Link carries the URL only for deep links and "N/A" otherwise.
            analyticsParamModel.hashMap.put("Parent", isDeepLink?"Deeplink":AnalyticsConstants.ScreenName.FEATURED.getValue());
            analyticsParamModel.hashMap.put("Link", isDeepLink?deepUrl:"N/A");
            analyticsParamModel.title = "N/A";
            analyticsParamModel.type = "Native";
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A question page registers the handler that onNextButtonClickAction calls while the answer is
     * hidden. That call has no null check, so the listener must be set before the first Next tap
     * that happens without a visible answer.
     */
    public void setListener(INextClick listener) {
        this.iNextClick = listener;
    }

    /**
     * Optional listener; changePageTo calls it before every page change so the current page's
     * player stops first.
     */
    public void setJwPlayerListener(IStopJWplayer setJwPlayerListener) {
        this.iStopJWplayer = setJwPlayerListener;
    }

    /**
     * Builds and themes every view from the static quizModelGlobal, which must already be
     * populated because its theme, question list and logo are read without a null check after the
     * background step. It wires the close and Next handlers and, for a quiz that was already
     * played, jumps directly to the result.
     */
    private void initialize() {

        // Clearing here makes the answer count, score and analytics reflect only this run.
        userSelectedAnswers.clear();
        // Fetched once; its quiz_exit and quiz_submit texts decide whether the close and submit
        // actions ask for confirmation.
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();

        closeTextView = (TextView) findViewById(R.id.closeMenu);
        closeTextView.setOnHoverListener(this);
        closeTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);
        bottomPagerIndicatorLinearLayout = (RelativeLayout) findViewById(R.id.bottomPagerIndicatorLinearLayout);
        // The background colour is applied only when a theme is present; the colours set below
        // read the theme directly.
        if (quizModelGlobal.theme != null) {
            mainLinearLayout.setBackgroundColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.backgroundColor)));
        }
        bottomTextView = (TextView) findViewById(R.id.bottomTextView);
        bottomTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        bottomTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = "";
                // Confirmation is shown only while the quiz is unfinished and a non-empty exit
                // message exists; in every other case the screen closes straight away.
                if (!isQuizFinished && messagesDBModel != null && messagesDBModel.quiz_exit != null && messagesDBModel.quiz_exit.length() > 0) {
                    message = messagesDBModel.quiz_exit;
                }
                if (message.length() > 0) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(MIHQuizMainActivity.this, R.style.BaseTheme_Dialog);
                    builder.setMessage(message).setTitle("Bayside Club").setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Finishing the activity does not stop the video by itself, so the
                            // player is released explicitly on this path.
                            finish();
                            overridePendingTransition(R.anim.hold, R.anim.fade_out);
                            if(jwPlayerView != null){
                                jwPlayerView.releasePlayer();
                            }
                                    try {
                                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                        // Status mapping: a finished quiz reports "resubmit" if
                                        // the result came from a previous play and "completed"
                                        // otherwise; an unfinished quiz reports "incomplete".
                                        if (isQuizFinished) {
                                            if (isResubmission) {
                                                analyticsParamModel.hashMap.put("Status", "resubmit");
                                            } else {
                                                analyticsParamModel.hashMap.put("Status", "completed");
                                            }
                                        }else {
                                            analyticsParamModel.hashMap.put("Status", "incomplete");
                                        }
                                        analyticsParamModel.title = quizModelGlobal.title;
                                        analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                                        // Total is the number of recorded answers, or "0" when
                                        // none were recorded.
                                        analyticsParamModel.hashMap.put("Total", userSelectedAnswers.size() > 0 ? String.valueOf(userSelectedAnswers.size()) : "0");

                                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.QUIZ_CLOSED, analyticsParamModel);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                        }
                    }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    // Closing without a confirmation sends the same close event before finishing.
                    try {
                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                        if (isQuizFinished) {
                            if (isResubmission) {
                                analyticsParamModel.hashMap.put("Status", "resubmit");
                            } else {
                                analyticsParamModel.hashMap.put("Status", "completed");
                            }
                        }else {
                            analyticsParamModel.hashMap.put("Status", "incomplete");
                        }
                        analyticsParamModel.title = quizModelGlobal.title;
                        analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                        analyticsParamModel.hashMap.put("Total", userSelectedAnswers.size() > 0 ? String.valueOf(userSelectedAnswers.size()) : "0");

                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.QUIZ_CLOSED, analyticsParamModel);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    finish();
                    overridePendingTransition(R.anim.hold, R.anim.fade_out);
                }
            }
        });
        questionsViewPager = (NonSwipeableViewPager) findViewById(R.id.questionsViewPager);
        // The adapter is built from the same global model, and the indicator below gets one dot
        // per entry of quizQuestionList.
        mihQuizQuestionPagerAdapter = new MIHQuizQuestionPagerAdapter(getSupportFragmentManager(), quizModelGlobal);
        questionsViewPager.setAdapter(mihQuizQuestionPagerAdapter);
        pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setSelectedColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.pagerTheme.selectedColor)));
        pageIndicatorView.setUnselectedColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.pagerTheme.unselectedColor)));
        pageIndicatorView.setCount(quizModelGlobal.quizQuestionList.size());
        questionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dots in step with pager moves made by changePageTo, since
                // users cannot swipe the pager.
                pageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        seperatorView = findViewById(R.id.seperatorView);
        triviaNameTextView = (TextView) findViewById(R.id.triviaNameTextView);
        triviaNameTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLELI.OTF"));
        answerHeaderTextView = (TextView) findViewById(R.id.answerHeaderTextView);
        answerHeaderTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        answerHeaderTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        tvFinalScore = (TextView) findViewById(R.id.tvFinalScore);
        tvFinalScore.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tvFinalScore.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        answerRewardImageView = (ImageView) findViewById(R.id.answerRewardImageView);
        answerRewardInstructionTextView = (TextView) findViewById(R.id.answerRewardInstructionTextView);
        answerRewardInstructionTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        answerRewardInstructionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        saveToWalletImageView = (ImageView) findViewById(R.id.saveToWalletImageView);
        answerScrollView = (ScrollView) findViewById(R.id.answerScrollView);
        goBackTextView = (TextView) findViewById(R.id.goBackTextView);
        goBackTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        spaceView = findViewById(R.id.spaceView);

        triviaNameTextView.setText(quizModelGlobal.screenTitle);
        triviaNameTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        closeTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        // mutate() gives this view its own drawable state, so the colour filter does not tint
        // other users of the same resource drawable.
        Drawable buttonDrawable = getResources().getDrawable(R.drawable.background_border_white_width_2dp).mutate();
        buttonDrawable.setColorFilter(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)), PorterDuff.Mode.SRC_ATOP);
        goBackTextView.setBackground(buttonDrawable);
        presentedByLogoImageView = (ImageView) findViewById(R.id.presentedByLogoImageView);
        Glide.with(getApplicationContext()).load(quizModelGlobal.presentedByLogo).into(presentedByLogoImageView);
        // These flags belong to the trivia flow's activity and are only read here to set
        // user_status; elimination takes precedence over read-only.
        if (MIHTriviaEulaActivity.isWrongAnswerGiven) {
            user_status = "eliminated";

        } else if (MIHTriviaEulaActivity.isUserReadOnly) {
            user_status = "viewer";
        }
        calculatingResultRelativeLayout = (RelativeLayout) findViewById(R.id.calculatingResultRelativeLayout);
        calculatingResultTextView = (TextView) findViewById(R.id.calculatingResultTextView);
        calculatingResultTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        calculatingResultTextView.setText(triviaLoaderText);
        indicatorProgressBar = (ProgressBar) findViewById(R.id.indicatorProgressBar);
        indicatorProgressBar.setIndeterminateTintList(
                ColorStateList.valueOf(
                        Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor))
                )
        );
        nextButtonArrowTextView = (TextView) findViewById(R.id.nextButtonArrowTextView);
        // The arrow is a FontAwesome glyph, which is why that font is applied to it.
        nextButtonArrowTextView.setText(R.string.next_right);
        nextButtonArrowTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/FontAwesome.otf"));
        nextButtonArrowTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        nextTextView = (TextView) findViewById(R.id.nextTextView);
        nextTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(quizModelGlobal.theme.textColor)));
        // With a single question the first page is already the last one, so the flag is set now
        // rather than by changePageTo. Both branches keep the label "NEXT", and "SUBMIT" is set
        // later by changeButtonNameToSubmit.
        if (quizModelGlobal.quizQuestionList.size() == 1) {
            isLastQuestionReached = true;
            nextTextView.setText("NEXT");
        } else {
            nextTextView.setText("NEXT");
        }
        nextTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextButtonClickAction();
            }
        });
        nextButtonArrowTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextButtonClickAction();
            }
        });

        jwPlayerMediumView = findViewById(R.id.jwPlayerMediumView);
        mainPlayerContainer = (RelativeLayout) findViewById(R.id.main_player_container);
        jwPlayerMediumView = findViewById(R.id.jwPlayerMediumView);

        // A quiz that was already played jumps to index size + 1. For example, with 3 questions
        // the jump is to index 4, which is not below 3, so it takes the result branch of
        // changePageTo and shows the resubmission screen without posting answers again.
        if (MIHQuizEulaActivity.quizPlayedAlready) {
            changePageTo(quizModelGlobal.quizQuestionList.size() + 1);
        }
    }

    /**
     * Routes a Next tap. For example, with 3 questions and the answer visible on page 0, the pager
     * moves to page 1. On page 2, which is flagged as the last, the submit flow starts instead.
     * With the answer still hidden, the page's own listener handles the tap.
     */
    private void onNextButtonClickAction() {
        if (isAnswerScreenVisible) {
            if (!isLastQuestionReached) {
                changePageTo(questionsViewPager.getCurrentItem() + 1);
            } else {
                showSubmissionDialogue();
            }
        } else {
            iNextClick.onEventClick();
        }
    }

    /**
     * Asks for confirmation using quiz_submit only while the quiz is unfinished and that text is
     * non-empty. Both YES and the no-message case move to currentItem + 1, which from the last
     * page equals the question count and ends the quiz.
     */
    private void showSubmissionDialogue() {
        String message = "";
        if (!isQuizFinished && messagesDBModel != null && messagesDBModel.quiz_submit != null && messagesDBModel.quiz_submit.length() > 0) {
            message = messagesDBModel.quiz_submit;
        }
        if (message.length() > 0) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(MIHQuizMainActivity.this, R.style.BaseTheme_Dialog);
            builder.setMessage(message).setTitle("Bayside Club").setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    changePageTo(questionsViewPager.getCurrentItem() + 1);
                }
            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            changePageTo(questionsViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Moves to a question or, for any index at or beyond the question count, to the result screen.
     * With 3 questions, indexes 0 to 2 show pages, index 2 also marks the last question, and any
     * index of 3 or more finishes the quiz. The Next controls are hidden on every call, and only
     * hidePagerIndicators(false) shows them again.
     */
    public void changePageTo(int index) {
        hidePagerIndicators(true);
        if (index < quizModelGlobal.quizQuestionList.size()) {
            // The current page's player is stopped before the pager moves, on both branches.
            if (iStopJWplayer != null) {
                iStopJWplayer.onStopJWPlayer();
            }
            questionsViewPager.setCurrentItem(index);
            pageIndicatorView.setVisibility(View.VISIBLE);
            bottomTextView.setVisibility(View.GONE);
            if (index == quizModelGlobal.quizQuestionList.size() - 1) {
                isLastQuestionReached = true;
            }
        } else {
            // Past the last question: hide the pager and show the result screen
            if (iStopJWplayer != null) {
                iStopJWplayer.onStopJWPlayer();
            }
            // ViewPager clamps an index past its adapter count to the last page. The pager is then
            // hidden, so only the result views are shown.
            questionsViewPager.setCurrentItem(index);
            hidePagerIndicators(true);
            questionsViewPager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            bottomTextView.setVisibility(View.GONE);
            // Setting this flag turns off the exit confirmation and changes the reported close
            // status from incomplete.
            isQuizFinished = true;
            bottomPagerIndicatorLinearLayout.setVisibility(View.GONE);
            // A quiz that was already played shows the stored resubmission result at once;
            // otherwise the answers are posted and the result is filled in when the response
            // arrives.
            if (quizPlayedAlready) {
                calculatingResultRelativeLayout.setVisibility(View.GONE);
                answerScrollView.setVisibility(View.VISIBLE);
                alreadyPlayedUIUpdate();
                isResubmission = true;
            } else {
                sendQuizAnalytics();
                isResubmission = false;
            }

        }
    }

    /**
     * Builds the submission JSON from user and device identifiers, the consent flags read earlier,
     * and one entry per recorded answer. It shows the calculating overlay and posts the request,
     * and the callback then hides the overlay and fills in either the success or the resubmission
     * result. Any exception while building the request is printed, and the result views are then
     * left unchanged.
     */
    private void sendQuizAnalytics() {

        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("user_id", ApiSharedPreference.getUserUID(context));
            requestObject.put("quiz_uid", quizModelGlobal.uid);
            requestObject.put("device_id", Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            // Empty stored values are sent as "anonymous" so these fields are never empty strings.
            requestObject.put("tm_id", AppSettings.getTM_ID(context).length() > 0 ? AppSettings.getTM_ID(context) : "anonymous");
            requestObject.put("email", AppSettings.getTM_EMAIL(context).length() > 0 ? AppSettings.getTM_EMAIL(context) : "anonymous");
            requestObject.put("send_promotional_email", quizSentPromotionalEmail);
            requestObject.put("user_id", ApiSharedPreference.getUserUID(context));
            requestObject.put("eula_accepted", quizEulaAccepted);
            JSONArray jsonArray = new JSONArray();
            // Each recorded answer becomes an object with its question, chosen answer and
            // correctness, kept in list order.
            for (QuizAnalyticsModel model : userSelectedAnswers) {
                JSONObject jsonObjectChild = new JSONObject();
                jsonObjectChild.put("question", model.getQuestion());
                jsonObjectChild.put("answer", model.getAnswer());
                jsonObjectChild.put("is_correct", model.isCorrect());
                jsonArray.put(jsonObjectChild);
            }
            requestObject.put("quiz_data", jsonArray);
            Log.d(TAG, "Request Json : " + requestObject);
            // The loader covers the result area and the link is hidden until the response decides
            // what to show.
            calculatingResultRelativeLayout.setVisibility(View.VISIBLE);
            goBackTextView.setVisibility(View.GONE);
            ModuleManager.getInstance(context).getApiManager().sendQuizAnalytics(requestObject, new IQuizAnalyticsCallback() {
                @Override
                public void onComplete(String responses) {
                    Log.d(TAG, "Response Json : " + responses);
                    calculatingResultRelativeLayout.setVisibility(View.GONE);
                    answerScrollView.setVisibility(View.VISIBLE);
                    // "101" means the quiz was already submitted
                    if (responses == null || responses.equals("101")) {
                        isResubmission = true;
                        quizPlayedAlready = true;
                        writeQuizPreferences(context);
                        alreadyPlayedUIUpdate();
                    } else {
                        quizPlayedAlready = true;
                        writeQuizPreferences(context);
                        answerHeaderTextView.setText(quizModelGlobal.awardDetails.successfulSubmit.title);
                        // Fills the score template from the recorded answers; see
                        // getFinalScoreValue.
                        tvFinalScore.setText(getFinalScoreValue(quizModelGlobal.awardDetails.successfulSubmit.scoreText));
                        // Media precedence: a non-empty image is shown first; a video is played
                        // only when there is no image and videoUrl is non-empty; otherwise the
                        // spacer takes the media slot.
                        if (quizModelGlobal.awardDetails.successfulSubmit.resultScreenImage.image != null && quizModelGlobal.awardDetails.successfulSubmit.resultScreenImage.image.length() > 0) {
                            jwPlayerMediumView.setVisibility(View.GONE);
                            answerRewardImageView.setVisibility(View.VISIBLE);
                            spaceView.setVisibility(View.GONE);
                            Glide.with(getApplicationContext()).load(quizModelGlobal.awardDetails.successfulSubmit.resultScreenImage.image).into(answerRewardImageView);
                        }else if (quizModelGlobal.awardDetails.successfulSubmit.resultScreenImage.videoUrl.length() > 0) {
                            jwPlayerMediumView.setVisibility(View.VISIBLE);
                            answerRewardImageView.setVisibility(View.GONE);
                            spaceView.setVisibility(View.GONE);
                            playVideo(quizModelGlobal.awardDetails.successfulSubmit.resultScreenImage.videoUrl);
                        } else {
                            jwPlayerMediumView.setVisibility(View.GONE);
                            spaceView.setVisibility(View.VISIBLE);
                            answerRewardImageView.setVisibility(View.GONE);
                        }
                        answerRewardInstructionTextView.setText(quizModelGlobal.awardDetails.successfulSubmit.displayMessage);
                        // The link button appears only when both its text and its URL are
                        // non-empty; otherwise it stays hidden.
                        if (quizModelGlobal.awardDetails.successfulSubmit.webLink != null) {
                            if (quizModelGlobal.awardDetails.successfulSubmit.webLink.clickable_text != null && quizModelGlobal.awardDetails.successfulSubmit.webLink.clickable_text.length() > 0 && quizModelGlobal.awardDetails.successfulSubmit.webLink.url != null && quizModelGlobal.awardDetails.successfulSubmit.webLink.url.length() > 0) {
                                goBackTextView.setVisibility(View.VISIBLE);
                                goBackTextView.setText("" + quizModelGlobal.awardDetails.successfulSubmit.webLink.clickable_text);
                                goBackTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        redirectAnalytics = true;
                                        // The router opens the configured URL from this screen,
                                        // and the status passed alongside tells the new-submission
                                        // link apart from the resubmission one.
                                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, quizModelGlobal.awardDetails.successfulSubmit.webLink.url, false);
                                        redirectADBAnalytics("newsubmit", quizModelGlobal.awardDetails.successfulSubmit.webLink.url);
                                    }
                                });
                            } else {
                                goBackTextView.setVisibility(View.GONE);
                            }
                        } else {
                            goBackTextView.setVisibility(View.GONE);
                        }
                        // The submitted event is sent only for a fresh submission; its Total is
                        // the number of recorded answers.
                        try {
                            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                            analyticsParamModel.title = quizModelGlobal.title;
                            analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                            analyticsParamModel.hashMap.put("Total", String.valueOf(userSelectedAnswers.size()));
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.QUIZ_SUBMITTED, analyticsParamModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the result area from the resubmission settings instead of the success settings, hides
     * the separator and shows no score. It uses the same image-before-video media order and the
     * same rule that a link needs both text and a URL.
     */
    private void alreadyPlayedUIUpdate() {
        answerHeaderTextView.setText(quizModelGlobal.awardDetails.resubmissionScreen.title);
        seperatorView.setVisibility(View.GONE);
        if (quizModelGlobal.awardDetails.resubmissionScreen.resultScreenImage.image != null && quizModelGlobal.awardDetails.resubmissionScreen.resultScreenImage.image.length() > 0) {
            jwPlayerMediumView.setVisibility(View.GONE);
            answerRewardImageView.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(quizModelGlobal.awardDetails.resubmissionScreen.resultScreenImage.image).into(answerRewardImageView);
        }else if (quizModelGlobal.awardDetails.resubmissionScreen.resultScreenImage.videoUrl.length() > 0) {
            jwPlayerMediumView.setVisibility(View.VISIBLE);
            answerRewardImageView.setVisibility(View.GONE);
            playVideo(quizModelGlobal.awardDetails.resubmissionScreen.resultScreenImage.videoUrl);
        } else {
            jwPlayerMediumView.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
            answerRewardImageView.setVisibility(View.GONE);
        }
        answerRewardInstructionTextView.setText(quizModelGlobal.awardDetails.resubmissionScreen.displayMessage);
        if (quizModelGlobal.awardDetails.resubmissionScreen.webLink != null) {
            if (quizModelGlobal.awardDetails.resubmissionScreen.webLink.clickable_text != null && quizModelGlobal.awardDetails.resubmissionScreen.webLink.clickable_text.length() > 0 && quizModelGlobal.awardDetails.resubmissionScreen.webLink.url != null && quizModelGlobal.awardDetails.resubmissionScreen.webLink.url.length() > 0) {
                goBackTextView.setVisibility(View.VISIBLE);
                goBackTextView.setText("" + quizModelGlobal.awardDetails.resubmissionScreen.webLink.clickable_text);
                goBackTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redirectAnalytics = true;
                        ModuleManager.getInstance(context).getRouterManager().openActivity(context, quizModelGlobal.awardDetails.resubmissionScreen.webLink.url, false);
                        redirectADBAnalytics("resubmit", quizModelGlobal.awardDetails.resubmissionScreen.webLink.url);
                    }
                });
            } else {
                goBackTextView.setVisibility(View.GONE);
            }
        } else {
            goBackTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new player for the given URL that loops, hides its controls and toggles mute on
     * tap, then starts playback and adds it to the medium container. Any exception is printed, and
     * the container is then left without a player.
     */
    private void playVideo(String url) {
        try {
            mVideoUrl = url;
            jwPlayerView = new ExoPlayerView(context);
            jwPlayerView.setVideoPlayerInteractor(this);
            jwPlayerView.setVideoUrl(url);
            jwPlayerView.setLoopPlay(true);
            jwPlayerView.setShowControls(false);
            jwPlayerView.setMuteOnTap(true);
            jwPlayerView.loadVideo();
            jwPlayerView.playPlayer();
            jwPlayerMediumView.addView(jwPlayerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeRequestedOrientationTo(int requestedOrientation) {
    }

    public void redirectADBAnalytics(String status, String url) {
    }

    @Override
    public void onVideoPaused() {

    }

    public void onScreenRotation() {
    }

    /**
     * INVISIBLE rather than GONE keeps the space the controls take, so the bottom bar does not
     * shift when they are hidden and shown again.
     */
    public void hidePagerIndicators(boolean flag) {
        if (flag) {
            nextTextView.setVisibility(View.INVISIBLE);
            nextButtonArrowTextView.setVisibility(View.INVISIBLE);
        } else {
            nextTextView.setVisibility(View.VISIBLE);
            nextButtonArrowTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relabels Next as SUBMIT and hides the arrow, but only on the last question once its answer
     * is visible; in any other state the call changes nothing.
     */
    public void changeButtonNameToSubmit() {
        if (isLastQuestionReached && isAnswerScreenVisible) {
            nextTextView.setText("SUBMIT");
            nextButtonArrowTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        String message = "";
        if (!isQuizFinished &&  messagesDBModel != null && messagesDBModel.quiz_exit != null && messagesDBModel.quiz_exit.length() > 0){
            message = messagesDBModel.quiz_exit;
        }
        if (message.length() > 0) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(MIHQuizMainActivity.this, R.style.BaseTheme_Dialog);
            builder.setMessage(message).setTitle("Bayside Club").setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // The player is released after finish() on this path, the same order as on the
                    // close button.
                    finish();
                    overridePendingTransition(R.anim.hold, R.anim.fade_out);
                    if(jwPlayerView != null){
                        jwPlayerView.releasePlayer();
                    }
                            try {
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                if (isQuizFinished) {
                                    if (isResubmission) {
                                        analyticsParamModel.hashMap.put("Status", "resubmit");
                                    } else {
                                        analyticsParamModel.hashMap.put("Status", "completed");
                                    }
                                }else {
                                    analyticsParamModel.hashMap.put("Status", "incomplete");
                                }
                                analyticsParamModel.title = quizModelGlobal.title;
                                analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                                analyticsParamModel.hashMap.put("Total", userSelectedAnswers.size() > 0 ? String.valueOf(userSelectedAnswers.size()) : "0");

                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.QUIZ_CLOSED, analyticsParamModel);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                }
            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            try {
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                if (isQuizFinished) {
                    if (isResubmission) {
                        analyticsParamModel.hashMap.put("Status", "resubmit");
                    } else {
                        analyticsParamModel.hashMap.put("Status", "completed");
                    }
                }else {
                    analyticsParamModel.hashMap.put("Status", "incomplete");
                }
                analyticsParamModel.title = quizModelGlobal.title;
                analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                analyticsParamModel.hashMap.put("Total", userSelectedAnswers.size() > 0 ? String.valueOf(userSelectedAnswers.size()) : "0");

                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.QUIZ_CLOSED, analyticsParamModel);


            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();
            overridePendingTransition(R.anim.hold, R.anim.fade_out);
        }
    }

    @Override
    protected void onResume() {
        // The AppUtils helper is told that the app came back from a pause before playback resumes.
        super.onResume();
        new AppUtils().isFromPauseResume(this, false);
        // Playback is resumed only when a result video was created.
        if(jwPlayerView != null){
            jwPlayerView.playPlayer();
            if (!isPausedByUser) {
                jwPlayerView.playPlayer();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause is reported before the player, if any, is paused so it does not keep playing
        // in the background.
        new AppUtils().isFromPauseResume(this, true);
        if(jwPlayerView != null){
            jwPlayerView.pausePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing is wrapped so that a player error during teardown is only printed.
        try{
            if(jwPlayerView != null){
                jwPlayerView.releasePlayer();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        // The close button's spoken description is set on each hover. Returning false leaves the
        // hover event unconsumed.
        AppUtils.setContentDescription(closeTextView, context.getString(R.string.vo_close_button));
        return false;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onSeeked() {
    }

    @Override
    public void onBufferChange(int percentage) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onTime(long currentTime, long totalDuration) {
    }

    @Override
    public void onPlaybackError() {
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
    }

    @Override
    public void onVolumeStateChanged(String volumeState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed and consumed, so the confirmation and close
        // analytics run for hardware back as well; other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Replaces every "<score>" with the count of correct answers and every "<total>" with the
     * number of recorded answers. For example, "You got <score>/<total>" with 3 answers, 2 of them
     * correct, becomes "You got 2/3". With no recorded answers the template is returned unchanged,
     * placeholders included.
     */
    private String getFinalScoreValue(String scoreText){
        if (userSelectedAnswers != null && userSelectedAnswers.size() > 0){
            int score = 0;
            for (int index = 0; index < userSelectedAnswers.size(); index++){
                if (userSelectedAnswers.get(index).isCorrect()){
                    score++;
                }
            }
            scoreText = scoreText.replace("<score>", String.valueOf(score));
            scoreText = scoreText.replace("<total>", String.valueOf(userSelectedAnswers.size()));
        }
        return scoreText;
    }

    @Override
    public void closeActivity() {

    }
}
