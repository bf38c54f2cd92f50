/*
 * Runs one trivia session screen. It reads the trivia model from the launching intent, colors
 * every view from its theme, and shows one page per question in a pager. remainingTimeForTrivia
 * computes the current question from the clock and passes it to changePageTo. Once that index
 * passes the last question, the pager is replaced by a result panel. Viewers and eliminated
 * players get their award details at once; other players see a loader until a delayed server
 * winner check picks the panel. Static flags on MIHTriviaEulaActivity are read and written here as
 * shared state. Closing with the button or the back key may first ask for confirmation, and a
 * closing analytics event is sent when the screen is left.
 */
package com.zaldevel.frontend.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zaldevel.R;
import com.zaldevel.frontend.adapters.MIHTriviaQuestionPagerAdapter;
import com.zaldevel.frontend.models.TriviaModel;
import com.zaldevel.frontend.models.WinnerCheckModel;
import com.zaldevel.frontend.superactivities.MIHFragmentActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.ApiSharedPreference;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IWinnerCheckCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.NonSwipeableViewPager;
import com.zaldevel.utilities.TypeFaceHelper;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen for a running trivia session; every view setup and page change depends on
 * triviaModelGlobal, so the intent must carry it.
 */
public class MIHTriviaMainActivity extends MIHFragmentActivity{

    private static final String TAG = "DEBUG";
    MIHTriviaQuestionPagerAdapter mihTriviaQuestionPagerAdapter;
    /**
     * Set to this activity in onCreate and used by the listeners and callbacks below, which run
     * after onCreate has returned.
     */
    Context context;
    NonSwipeableViewPager questionsViewPager;
    TextView closeTextView, bottomTextView, triviaNameTextView, answerHeaderTextView, answerRewardInstructionTextView, goBackTextView, calculatingResultTextView;
    ImageView saveToWalletImageView, answerRewardImageView, presentedByLogoImageView;
    PageIndicatorView pageIndicatorView;
    LinearLayout mainLinearLayout;
    ScrollView answerScrollView;
    View spaceView;
    RelativeLayout calculatingResultRelativeLayout;
    /**
     * Read from the "trivia_data" intent extra in onCreate before initialize runs; initialize and
     * changePageTo dereference it without a prior null check, so it must be present.
     */
    TriviaModel triviaModelGlobal = null;
    /**
     * Starts as "In-game". setUserStatus can only move it to "Eliminated" or "Viewer" and never
     * back. It is sent as "Status" in the closing analytics event.
     */
    String user_status = "In-game";
    ProgressBar indicatorProgressBar;

    public static TriviaModel.TriviaOption firstQuestionAnswer;

    private MessagesDBModel messagesDBModel;
    /**
     * Becomes true only in the finishing branch of changePageTo. The close button and the back key
     * use it to choose between the unclaimed-reward warning and the exit warning.
     */
    boolean isTriviaFinished;

    /**
     * Server texts copied in initialize. Each stays null when its stored message is missing or
     * empty, so readers must accept null.
     */
    String triviaExitMessage;
    String upcomingQuestionMessage;
    String rewardScreenWaitMessage;
    String unclaimedRewardMessage;
    String triviaLoaderText;

    /**
     * Static, so it is shared across instances of this class. initialize clears it so each new
     * session starts with an empty list.
     */
    public static List<TriviaModel.TriviaOption> userSelectedAnswers = new ArrayList<>();
    boolean postTriviaAPIError = false;
    int postTriviaAPIAttemptCount = 0;

    /**
     * Both are read from the intent in onCreate and used only to fill the "Parent" and "Link"
     * fields of the screen-open analytics event.
     */
    private String deepUrl = null;
    private boolean isDeepLink = false;

    /**
     * Holds the delayed winner check posted by postTriviaAPIcall; onDestroy clears it so the check
     * cannot run after the screen is gone.
     */
    private final Handler winnerCheckHandler = new Handler();


    /**
     * Order matters here: the model must be read before initialize, and initialize must bind the
     * views before remainingTimeForTrivia, because that call goes into changePageTo, which uses
     * the pager, indicator and result views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.hold);
        setContentView(R.layout.trivia_layout);

        this.context = this;

        // Copies the deep link only when the extra exists, so deepUrl keeps its null default
        // otherwise and the analytics "Link" field is then only filled for deep-link launches.
        if (getIntent().getStringExtra("deepURL") != null){
            deepUrl = getIntent().getStringExtra("deepURL");
        }

        isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);

        // The cast needs the extra to be a TriviaModel; a missing extra gives null here.
        triviaModelGlobal = (TriviaModel) getIntent().getSerializableExtra("trivia_data");

        initialize();
        AppUtils.setScreenIntro(this, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_trivia_question_intro)));
        // Jumps straight to the question that matches the current time, or to the result panel if
        // all question cycles have passed.
        remainingTimeForTrivia();

        // Any exception while building or sending the screen-open event is printed and swallowed,
        // so analytics problems never stop the screen from opening.
        try{
            /*
             * To track screen open event
             * */
            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
            analyticsParamModel.hashMap.put("Name", "Trivia");
            // "Parent" is "Deeplink" for deep-link launches and otherwise the featured screen
            // name; "Link" carries deepUrl only for deep links and "N/A" otherwise.
            analyticsParamModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.FEATURED.getValue());
            analyticsParamModel.hashMap.put("Link", isDeepLink ? deepUrl : "N/A");
            analyticsParamModel.title = "N/A";
            analyticsParamModel.type = "Native";
            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Binds and themes every view and installs the close handler and page listener. It must run
     * after triviaModelGlobal is set, because nearly every step reads its theme, question list or
     * logo.
     */
    private void initialize() {
        // Clears answers left in the static list by an earlier session of this screen.
        userSelectedAnswers.clear();
        // The message model may be null; each text is then left null and the close and back
        // confirmations are skipped.
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        if(messagesDBModel != null){
            if(messagesDBModel.trivia_exit != null && messagesDBModel.trivia_exit.length()>0){
                triviaExitMessage = messagesDBModel.trivia_exit;
            }
            if(messagesDBModel.upcoming_question != null && messagesDBModel.upcoming_question.length()>0){
                upcomingQuestionMessage = messagesDBModel.upcoming_question;
            }
            if(messagesDBModel.reward_screen_wait != null && messagesDBModel.reward_screen_wait.length()>0){
                rewardScreenWaitMessage = messagesDBModel.reward_screen_wait;
            }
            if(messagesDBModel.unclaimed_reward != null && messagesDBModel.unclaimed_reward.length()>0){
                unclaimedRewardMessage = messagesDBModel.unclaimed_reward;
            }
            if(messagesDBModel.trivia_loader_text != null && messagesDBModel.trivia_loader_text.length()>0){
                triviaLoaderText = messagesDBModel.trivia_loader_text;
            }
        }
        closeTextView = (TextView) findViewById(R.id.closeMenu);
        closeTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);
        // Every theme color goes through AppUtils.getValidColorString before Color.parseColor,
        // which throws IllegalArgumentException for strings it cannot parse.
        mainLinearLayout.setBackgroundColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.backgroundColor)));

        bottomTextView = findViewById(R.id.bottomTextView);
        bottomTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        bottomTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.textColor)));

        // Decides whether to confirm before leaving. The rules match onBackPressed, so a change
        // here should be made there as well.
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String alertMessage = "";
                // After the trivia ends, the unclaimed-reward warning shows only while the wallet
                // button is visible. During play, the exit warning shows only for active players,
                // not for viewers or eliminated players.
                if (isTriviaFinished){
                    if(messagesDBModel != null && messagesDBModel.unclaimed_reward != null && messagesDBModel.unclaimed_reward.length()>0 && saveToWalletImageView.getVisibility() == View.VISIBLE){
                        alertMessage = messagesDBModel.unclaimed_reward;
                    }
                } else {
                    if(messagesDBModel != null && messagesDBModel.trivia_exit != null && messagesDBModel.trivia_exit.length()>0 && !MIHTriviaEulaActivity.isUserReadOnly && !MIHTriviaEulaActivity.isWrongAnswerGiven){
                        alertMessage = messagesDBModel.trivia_exit;
                    }
                }

                // Runs before the dialog is built, so the "Status" sent on close reflects the
                // flags as they stand now and not as they were at entry.
                setUserStatus();
                if(alertMessage.length() > 0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(MIHTriviaMainActivity.this, R.style.BaseTheme_Dialog);
                    builder.setMessage(alertMessage);
                    builder.setTitle("Miami HEAT");
                    builder.setCancelable(false); //close dialog only by using the buttons
                    builder.setPositiveButton(
                            "YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();
                                    // finish is called before the analytics work, so a failure
                                    // while reporting cannot keep the screen open.
                                    finish();
                                    overridePendingTransition(R.anim.hold, R.anim.fade_out);

                                    String triviaResult = "";
                                    // The stored count is a colon-separated string, and only the
                                    // part after the first colon is reported. For example, "a:3"
                                    // gives "3", an empty value gives "0", and a non-empty value
                                    // without a colon leaves "".
                                    if(AppSettings.getTriviaRightAnswerCount(context).length() > 0){
                                        String[] triviaAnswerResult = AppSettings.getTriviaRightAnswerCount(context).split(":");
                                        if(triviaAnswerResult.length>1 && triviaAnswerResult[1]!=null){
                                            triviaResult = triviaAnswerResult[1];
                                        }
                                    } else {
                                        triviaResult = "0";
                                    }

                                    // Reporting failures are printed and ignored; the screen is
                                    // already finishing at this point.
                                    try {
                                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                        analyticsParamModel.title = triviaModelGlobal.title;
                                        analyticsParamModel.hashMap.put("Total", String.valueOf(triviaModelGlobal.triviaQuestionList.size()));
                                        analyticsParamModel.hashMap.put("Answer", triviaResult);
                                        analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                                        analyticsParamModel.hashMap.put("Status", user_status);
                                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TRIVIA_CLOSED, analyticsParamModel);

                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );

                    builder.setNegativeButton(
                            "NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }
                    );

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // No warning applies, so the screen closes right away and sends the same
                    // closing event as the dialog's YES button.
                    finish();
                    overridePendingTransition(R.anim.hold, R.anim.fade_out);

                    String triviaResult = "";
                    if(AppSettings.getTriviaRightAnswerCount(context).length() > 0){
                        String[] triviaAnswerResult = AppSettings.getTriviaRightAnswerCount(context).split(":");
                        if(triviaAnswerResult.length>1 && triviaAnswerResult[1]!=null){
                            triviaResult = triviaAnswerResult[1];
                        }
                    } else {
                        triviaResult = "0";
                    }

                    try {
                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                        analyticsParamModel.title = triviaModelGlobal.title;
                        analyticsParamModel.hashMap.put("Total", String.valueOf(triviaModelGlobal.triviaQuestionList.size()));
                        analyticsParamModel.hashMap.put("Answer", triviaResult);
                        analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                        analyticsParamModel.hashMap.put("Status", user_status);
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TRIVIA_CLOSED, analyticsParamModel);

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        questionsViewPager = (NonSwipeableViewPager)findViewById(R.id.questionsViewPager);

        // The adapter gets the whole model and builds the question pages from it.
        mihTriviaQuestionPagerAdapter = new MIHTriviaQuestionPagerAdapter(
                getSupportFragmentManager(), triviaModelGlobal);

        questionsViewPager.setAdapter(mihTriviaQuestionPagerAdapter);

        pageIndicatorView = findViewById(R.id.pageIndicatorView);

        pageIndicatorView.setSelectedColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.pagerTheme.selectedColor)));
        pageIndicatorView.setUnselectedColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.pagerTheme.unselectedColor)));
        // One indicator dot per question, so the dots match the first questionList.size() pager
        // positions.
        pageIndicatorView.setCount(triviaModelGlobal.triviaQuestionList.size());

        // Only page selection matters here; moving the indicator on each selection keeps it in
        // step with changePageTo's setCurrentItem calls.
        questionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        triviaNameTextView = (TextView) findViewById(R.id.triviaNameTextView);
        triviaNameTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLELI.OTF"));

        answerHeaderTextView = findViewById(R.id.answerHeaderTextView);
        answerHeaderTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        answerHeaderTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.textColor)));

        answerRewardImageView = findViewById(R.id.answerRewardImageView);
        answerRewardInstructionTextView = findViewById(R.id.answerRewardInstructionTextView);
        answerRewardInstructionTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        answerRewardInstructionTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.textColor)));

        saveToWalletImageView = findViewById(R.id.saveToWalletImageView);
        answerScrollView = findViewById(R.id.answerScrollView);
        goBackTextView = findViewById(R.id.goBackTextView);
        goBackTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.textColor)));
        spaceView = findViewById(R.id.spaceView);

        triviaNameTextView.setText(triviaModelGlobal.screenTitle);
        triviaNameTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.textColor)));
        closeTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.textColor)));

        // mutate gives this drawable its own state, so the color filter below does not recolor
        // other views that use the same resource.
        Drawable mDrawable = getResources().getDrawable(R.drawable.background_border_white_width_2dp).mutate();
        mDrawable.setColorFilter(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.textColor)), PorterDuff.Mode.SRC_ATOP);
        goBackTextView.setBackground(mDrawable);

        presentedByLogoImageView = findViewById(R.id.presentedByLogoImageView);
        // The application context lets the logo load outside this activity's lifecycle.
        Glide.with(getApplicationContext()).load(triviaModelGlobal.presentedByLogo).into(presentedByLogoImageView);

        // Sets the entry status from the static flags. If neither flag is set, the "In-game"
        // default stays.
        setUserStatus();
        calculatingResultRelativeLayout = findViewById(R.id.calculatingResultRelativeLayout);
        calculatingResultTextView = findViewById(R.id.calculatingResultTextView);
        calculatingResultTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        // triviaLoaderText may be null when no loader message was stored.
        calculatingResultTextView.setText(triviaLoaderText);

        indicatorProgressBar = findViewById(R.id.indicatorProgressBar);
        // Tints the loader spinner with the theme text color so it matches the other themed views.
        indicatorProgressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(AppUtils.getValidColorString(triviaModelGlobal.theme.textColor))));
    }

    /**
     * A wrong answer takes precedence: when both flags are set, the status becomes "Eliminated".
     * When neither is set, the current value is kept.
     */
    private void setUserStatus(){
        if(MIHTriviaEulaActivity.isWrongAnswerGiven){
            user_status = "Eliminated";
        } else if(MIHTriviaEulaActivity.isUserReadOnly){
            user_status = "Viewer";
        }
    }

    /**
     * Any position below the question count shows that question. Any position at or past the count
     * ends the game and builds the result panel. The finishing branch also sends TRIVIA_COMPLETED
     * and, for active players, schedules the winner check.
     */
    public void changePageTo(int pagePosition){

        // While a question is on screen, the indicator is shown and the waiting text from
        // hidePagerIndicators is hidden again.
        if(pagePosition<triviaModelGlobal.triviaQuestionList.size()){
            questionsViewPager.setCurrentItem(pagePosition);

            pageIndicatorView.setVisibility(View.VISIBLE);
            bottomTextView.setVisibility(View.GONE);
        } else {
            // The pager is moved even past the last question before being hidden, so its position
            // still follows the requested index.
            questionsViewPager.setCurrentItem(pagePosition);
            // Clears the shared remaining-time text on MIHTriviaEulaActivity once the questions
            // are over.
            MIHTriviaEulaActivity.timeRemaining = "";
            questionsViewPager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            bottomTextView.setVisibility(View.GONE);
            isTriviaFinished = true;

            // Viewers and eliminated players get their panel at once, with no server call. Only
            // active players go to the delayed winner check.
            if(MIHTriviaEulaActivity.isUserReadOnly || MIHTriviaEulaActivity.isWrongAnswerGiven){
                answerScrollView.setVisibility(View.VISIBLE);

                // A viewer flag wins over the eliminated flag, so a user with both sees the viewer
                // award details.
                if(MIHTriviaEulaActivity.isUserReadOnly){
                    answerHeaderTextView.setText(triviaModelGlobal.awardDetails.viewerDetails.title);
                    // With a non-empty coupon image URL, the image is shown and the spacer hidden.
                    // Otherwise the spacer takes the image's place so the text below keeps its
                    // position.
                    if(triviaModelGlobal!=null && triviaModelGlobal.awardDetails!=null && triviaModelGlobal.awardDetails.viewerDetails!=null && triviaModelGlobal.awardDetails.viewerDetails.couponImage!=null && triviaModelGlobal.awardDetails.viewerDetails.couponImage.length()>0){
                        Glide.with(getApplicationContext()).load(triviaModelGlobal.awardDetails.viewerDetails.couponImage).into(answerRewardImageView);
                        answerRewardImageView.setVisibility(View.VISIBLE);
                        spaceView.setVisibility(View.GONE);
                    } else {
                        answerRewardImageView.setVisibility(View.GONE);
                        spaceView.setVisibility(View.VISIBLE);
                    }

                    answerRewardInstructionTextView.setText(triviaModelGlobal.awardDetails.viewerDetails.distributionCenterAddress);
                } else {
                    answerHeaderTextView.setText(triviaModelGlobal.awardDetails.loserDetails.title);
                    if(triviaModelGlobal!=null && triviaModelGlobal.awardDetails!=null && triviaModelGlobal.awardDetails.loserDetails!=null && triviaModelGlobal.awardDetails.loserDetails.couponImage!=null && triviaModelGlobal.awardDetails.loserDetails.couponImage.length()>0){
                        Glide.with(getApplicationContext()).load(triviaModelGlobal.awardDetails.loserDetails.couponImage).into(answerRewardImageView);
                        answerRewardImageView.setVisibility(View.VISIBLE);
                        spaceView.setVisibility(View.GONE);

                    } else {
                        answerRewardImageView.setVisibility(View.GONE);
                        spaceView.setVisibility(View.VISIBLE);
                    }

                    answerRewardInstructionTextView.setText(triviaModelGlobal.awardDetails.loserDetails.distributionCenterAddress);
                }

                // Button choice, in priority order: a non-empty Android pass link shows the wallet
                // button. Otherwise a web link with both text and URL turns the back button into a
                // link opened by the router. Otherwise the back button simply closes the screen.
                if(triviaModelGlobal.losersAddToPasses.androidLink.length()>0){
                    saveToWalletImageView.setVisibility(View.VISIBLE);
                    goBackTextView.setVisibility(View.GONE);

                } else if(triviaModelGlobal.losersAddToPasses.webLink != null && triviaModelGlobal.losersAddToPasses.webLink.clickable_text.length()>0 && triviaModelGlobal.losersAddToPasses.webLink.url.length()>0){
                    saveToWalletImageView.setVisibility(View.GONE);
                    goBackTextView.setVisibility(View.VISIBLE);
                    // Appending "" turns the clickable text into a String for setText.
                    goBackTextView.setText(triviaModelGlobal.losersAddToPasses.webLink.clickable_text + "");
                    goBackTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, triviaModelGlobal.losersAddToPasses.webLink.url, false);

                        }
                    });
                } else {
                    goBackTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                            overridePendingTransition(R.anim.hold, R.anim.fade_out);
                        }
                    });
                    saveToWalletImageView.setVisibility(View.GONE);
                    goBackTextView.setVisibility(View.VISIBLE);
                }


                // The wallet click checks the link again, opens it through the router, and sends
                // an ADD_TO_WALLET event. Any reporting exception is printed and ignored.
                saveToWalletImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(triviaModelGlobal.losersAddToPasses.androidLink.length()>0){
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, triviaModelGlobal.losersAddToPasses.androidLink, false);


                            try {
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.hashMap.put("User ID", AppSettings.getTM_ID(context));
                                analyticsParamModel.hashMap.put("Name", "Google Pay");
                                analyticsParamModel.hashMap.put("Product Code", "N/A");
                                analyticsParamModel.hashMap.put("Parent", "Trivia");
                                analyticsParamModel.hashMap.put("Ticket ID", "N/A");
                                analyticsParamModel.hashMap.put("Quantity", "1");

                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADD_TO_WALLET, analyticsParamModel);

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                // Active players wait triviaResultWaitTime seconds, then the server decides
                // whether they won.
                postTriviaAPIcall(triviaModelGlobal.awardDetails.winnerDetails.triviaResultWaitTime);
            }

            // The completion event goes out for every finishing path, viewer, eliminated or
            // active, and unlike the closing event it has no "Status" field.
            try {
                String triviaResult = "";
                // Same parsing as on close: the part after the first colon, or "0" when nothing is
                // stored.
                if (AppSettings.getTriviaRightAnswerCount(context).length()>0){
                    String[] triviaAnswerResult = AppSettings.getTriviaRightAnswerCount(context).split(":");
                    if(triviaAnswerResult.length>1 && triviaAnswerResult[1]!=null){
                        triviaResult = triviaAnswerResult[1];
                    }
                } else {
                    triviaResult = "0";
                }

                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = triviaModelGlobal.title;
                analyticsParamModel.hashMap.put("Total", String.valueOf(triviaModelGlobal.triviaQuestionList.size()));
                analyticsParamModel.hashMap.put("Answer", triviaResult);
                analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TRIVIA_COMPLETED, analyticsParamModel);

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the loader at once, then after triviaResultWaitTime seconds asks the server whether
     * this user won. For example, a wait of 5 posts the check with a 5 × 1000 = 5000 ms delay. The
     * answer fills the result panel and picks the buttons.
     */
    private void postTriviaAPIcall(int triviaResultWaitTime){
        calculatingResultRelativeLayout.setVisibility(View.VISIBLE);
        saveToWalletImageView.setVisibility(View.GONE);
        goBackTextView.setVisibility(View.GONE);

        // When a winners pass link exists, the wallet button is made visible while the loader is
        // still showing.
        if(triviaModelGlobal.winnersAddToPasses.androidLink != null  && triviaModelGlobal.winnersAddToPasses.androidLink.length()> 0){
            saveToWalletImageView.setVisibility(View.VISIBLE);
        }

        // The handler is created with the activity on the main thread's looper, so the delayed
        // request and its view updates start there.
        winnerCheckHandler.postDelayed(new Runnable() {
            public void run() {
                // The query carries the trivia uid and the stored user uid; the panel is built
                // only when the callback reports back.
                ModuleManager.getInstance(context).getApiManager().fetchPostTriviaWinner(triviaModelGlobal.uid, ApiSharedPreference.getUserUID(context), new IWinnerCheckCallback() {
                    @Override
                    public void onComplete(WinnerCheckModel winnerCheckModel) {

                        // A null model gets the same panel as a non-winner: the winner title and
                        // coupon, the result text, and a back button that closes the screen.
                        if (winnerCheckModel == null)
                        {
                            calculatingResultRelativeLayout.setVisibility(View.GONE);
                            answerScrollView.setVisibility(View.VISIBLE);

                            answerHeaderTextView.setText(triviaModelGlobal.awardDetails.winnerDetails.title);

                            Glide.with(getApplicationContext()).load(triviaModelGlobal.awardDetails.winnerDetails.couponImage).into(answerRewardImageView);

                            answerRewardInstructionTextView.setText(triviaModelGlobal.awardDetails.winnerDetails.winnerResultText);
                            goBackTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                    overridePendingTransition(R.anim.hold, R.anim.fade_out);
                                }
                            });

                            saveToWalletImageView.setVisibility(View.GONE);
                            goBackTextView.setVisibility(View.VISIBLE);

                        } else
                        {
                            calculatingResultRelativeLayout.setVisibility(View.GONE);
                            answerScrollView.setVisibility(View.VISIBLE);

                            answerHeaderTextView.setText(triviaModelGlobal.awardDetails.winnerDetails.title);

                            Glide.with(getApplicationContext()).load(triviaModelGlobal.awardDetails.winnerDetails.couponImage).into(answerRewardImageView);

                            // A winner gets the award address and the same three-way button choice
                            // as the non-winner panel in changePageTo, but built from
                            // winnersAddToPasses.
                            if (winnerCheckModel!=null && winnerCheckModel.isWinner)
                            {
                                answerRewardInstructionTextView.setText(triviaModelGlobal.awardDetails.winnerDetails.distributionCenterAddress);
                                if(triviaModelGlobal.winnersAddToPasses.androidLink != null && triviaModelGlobal.winnersAddToPasses.androidLink.length()>0){
                                    saveToWalletImageView.setVisibility(View.VISIBLE);
                                    goBackTextView.setVisibility(View.GONE);

                                } else if(triviaModelGlobal.winnersAddToPasses.webLink != null && triviaModelGlobal.winnersAddToPasses.webLink.clickable_text.length()>0 && triviaModelGlobal.winnersAddToPasses.webLink.url.length()>0){
                                    saveToWalletImageView.setVisibility(View.GONE);
                                    goBackTextView.setVisibility(View.VISIBLE);
                                    goBackTextView.setText(triviaModelGlobal.winnersAddToPasses.webLink.clickable_text + "");
                                    goBackTextView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, triviaModelGlobal.winnersAddToPasses.webLink.url, false);

                                        }
                                    });
                                } else {
                                    goBackTextView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finish();
                                            overridePendingTransition(R.anim.hold, R.anim.fade_out);
                                        }
                                    });
                                    saveToWalletImageView.setVisibility(View.GONE);
                                    goBackTextView.setVisibility(View.VISIBLE);
                                }
                                // As in the non-winner panel: the link is checked again on click,
                                // opened through the router, and an ADD_TO_WALLET event is sent,
                                // with any reporting exception swallowed.
                                saveToWalletImageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(triviaModelGlobal.winnersAddToPasses.androidLink.length()>0){
                                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, triviaModelGlobal.winnersAddToPasses.androidLink, false);


                                            try {
                                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                                analyticsParamModel.hashMap.put("User ID", AppSettings.getTM_ID(context));
                                                analyticsParamModel.hashMap.put("Name", "Google Pay");
                                                analyticsParamModel.hashMap.put("Product Code", "N/A");
                                                analyticsParamModel.hashMap.put("Parent", "Trivia");
                                                analyticsParamModel.hashMap.put("Ticket ID", "");
                                                analyticsParamModel.hashMap.put("Quantity", "1");

                                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADD_TO_WALLET, analyticsParamModel);

                                            } catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } else
                            {
                                // A non-winner sees the result text and can only close the screen;
                                // the wallet button stays hidden.
                                answerRewardInstructionTextView.setText(triviaModelGlobal.awardDetails.winnerDetails.winnerResultText);
                                goBackTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                        overridePendingTransition(R.anim.hold, R.anim.fade_out);
                                    }
                                });
                                saveToWalletImageView.setVisibility(View.GONE);
                                goBackTextView.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }) ;
            }
        }, triviaResultWaitTime*1000);
    }

    /*
    Hiding page indicators while showing waiting text
     */
    public void hidePagerIndicators(int pagePosition){
        // Position equal to the question count means the last question is done, so the reward-wait
        // text is used; any other position uses the upcoming-question text. The text is set even
        // when null, but the view is shown only for a non-empty message. The indicator is hidden
        // in both cases until changePageTo shows a question again.
        if(pagePosition == triviaModelGlobal.triviaQuestionList.size()){
            bottomTextView.setText(rewardScreenWaitMessage);
            if(rewardScreenWaitMessage != null && rewardScreenWaitMessage.length()>0){
                bottomTextView.setVisibility(View.VISIBLE);
            }
            pageIndicatorView.setVisibility(View.GONE);
        } else {
            bottomTextView.setText(upcomingQuestionMessage);
            if(upcomingQuestionMessage != null && upcomingQuestionMessage.length()>0){
                bottomTextView.setVisibility(View.VISIBLE);
            }
            pageIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same confirmation rules as the close button. super.onBackPressed is never called,
     * so the back key only leaves the screen through the finish calls below.
     */
    @Override
    public void onBackPressed() {
        String alertMessage = "";

        if (isTriviaFinished){
            if(messagesDBModel != null && messagesDBModel.unclaimed_reward != null && messagesDBModel.unclaimed_reward.length()>0 && saveToWalletImageView.getVisibility() == View.VISIBLE){
                alertMessage = messagesDBModel.unclaimed_reward;
            }
        } else {
            if(messagesDBModel != null && messagesDBModel.trivia_exit != null && messagesDBModel.trivia_exit.length()>0 && !MIHTriviaEulaActivity.isUserReadOnly && !MIHTriviaEulaActivity.isWrongAnswerGiven){
                alertMessage = messagesDBModel.trivia_exit;
            }
        }

        // Called before the dialog is built, so the closing event reports the status at the moment
        // of leaving.
        setUserStatus();
        if(alertMessage.length() > 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseTheme_Dialog);
            builder.setMessage(alertMessage);
            builder.setTitle("Miami HEAT");
            builder.setCancelable(false); //close dialog only by using the buttons
            builder.setPositiveButton(
                    "YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            finish();
                            overridePendingTransition(R.anim.hold, R.anim.fade_out);

                            String triviaResult = "";
                            // Reports the part after the first colon of the stored count, "0" when
                            // nothing is stored, or "" when the stored value has no colon.
                            if(AppSettings.getTriviaRightAnswerCount(context).length() > 0){
                                String[] triviaAnswerResult = AppSettings.getTriviaRightAnswerCount(context).split(":");
                                if(triviaAnswerResult.length>1 && triviaAnswerResult[1]!=null){
                                    triviaResult = triviaAnswerResult[1];
                                }
                            } else {
                                triviaResult = "0";
                            }

                            try {
                                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                analyticsParamModel.title = triviaModelGlobal.title;
                                analyticsParamModel.hashMap.put("Total", String.valueOf(triviaModelGlobal.triviaQuestionList.size()));
                                analyticsParamModel.hashMap.put("Answer", triviaResult);
                                analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                                analyticsParamModel.hashMap.put("Status", user_status);
                                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TRIVIA_CLOSED, analyticsParamModel);

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
            );

            builder.setNegativeButton(
                    "NO",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }
            );

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // No warning applies, so the screen closes at once and reports the close the same way
            // the dialog's YES button does.
            finish();
            overridePendingTransition(R.anim.hold, R.anim.fade_out);

            String triviaResult = "";
            if(AppSettings.getTriviaRightAnswerCount(context).length() > 0){
                String[] triviaAnswerResult = AppSettings.getTriviaRightAnswerCount(context).split(":");
                if(triviaAnswerResult.length>1 && triviaAnswerResult[1]!=null){
                    triviaResult = triviaAnswerResult[1];
                }
            } else {
                triviaResult = "0";
            }

            try {
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = triviaModelGlobal.title;
                analyticsParamModel.hashMap.put("Total", String.valueOf(triviaModelGlobal.triviaQuestionList.size()));
                analyticsParamModel.hashMap.put("Answer", triviaResult);
                analyticsParamModel.hashMap.put("Date", AppUtils.getCurrentUTCTime());
                analyticsParamModel.hashMap.put("Status", user_status);
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.TRIVIA_CLOSED, analyticsParamModel);

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells AppUtils the activity is resuming; onPause sends true for the paused state.
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onDestroy() {
        // Clears the stored right-answer count, so the next session reports "0" until a new count
        // is stored.
        AppSettings.setTriviaRightAnswerCount(context, "");
        // Passing null removes every pending callback, cancelling a winner check that has not
        // fired yet.
        winnerCheckHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }


    /**
     * Works out which question should be on screen from the time gap between a start time and the
     * device clock, then passes that index to changePageTo. Because the index is capped at
     * nothing, a large gap lands directly on the result panel.
     */
    public void remainingTimeForTrivia() {
        // The start time comes from the static MIHTriviaEulaActivity.CENTRAL_TIME_TESTING string,
        // converted to milliseconds by AppUtils.
        long currentTime = AppUtils.getMilliSecondsFromDate(MIHTriviaEulaActivity.CENTRAL_TIME_TESTING);
        long mobileTime = System.currentTimeMillis();

        long diff = currentTime - mobileTime;
        // Converts the millisecond gap to whole seconds, truncating any fractional part.
        long secondsFromStart = TimeUnit.MILLISECONDS.toSeconds(diff);

        // one question cycle: answering time plus result wait time
        long totalTime = triviaModelGlobal.runTime + triviaModelGlobal.resultWaitTime;
        // runTime plus resultWaitTime must be non-zero, since long division by zero throws
        // ArithmeticException. Division truncates toward zero: with runTime 20 and resultWaitTime
        // 10 the cycle is 30, so 95 seconds gives interval 3, and -95 seconds gives -3.
        int interval = (int) (secondsFromStart / totalTime);
        long secondsInInterval = secondsFromStart % totalTime;
        int runTime = triviaModelGlobal.runTime;
        // Math.abs removes the sign of the gap, so a gap of -95 or +95 seconds both open page 3,
        // and any index at or past the question count ends the game.
        changePageTo(Math.abs(interval));

    }
}
