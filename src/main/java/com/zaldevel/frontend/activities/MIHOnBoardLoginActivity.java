/*
 * Presents the onboarding rewards login screen and, in most cases, hands off straight to
 * MIHSTMMainActivity. onCreate reads the deep-link extras first, then initialize binds the views
 * and picks a path from stored AppSettings flags. The screen stays open only when a TM ID exists,
 * presence SDK login is set, the user is an STM user and membership terms are not yet accepted; in
 * that case an agreement checkbox gates the login button. Every other combination calls
 * startStmMainActivity, which also finishes this activity. Afterwards a member-card fetch may
 * relabel the login button, a sponsor image may appear, and screen-open analytics record deep-link
 * details.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.fragments.MIHSTMCardFragment;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IMemberCardCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.SharedPreference;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

import org.json.JSONObject;

public class MIHOnBoardLoginActivity extends MIHActivity {
    private static final String TAG = MIHOnBoardLoginActivity.class.getSimpleName();
    private Context context;
    TextView closeMenu;
    TextView asklogin_description__textview;
    RelativeLayout mainRelativeLayout;
    TextView walletIconTextView;
    TextView shopIconTextView;
    TextView titleTextView;
    Button loginButton;
    private ImageView imageView, closeImageView;
    RelativeLayout loginRelativeLayout;
    private RelativeLayout loadingContainer;
    TextView termsAndConditionsLabelTextView;
    Button faceBookButton;
    SettingsModel settingsModel;
    String from = "settings", cameFrom = "";
    ImageView sponsorImageView;
    TextView descriptionTextView;
    private MessagesDBModel messagesDBModel;
    TextView termsAndConditionsTextView;
    LinearLayout checkBoxLinearLayout;
    CheckBox agreeCheckBox;
    /**
     * Filled from the extras in onIntentReceived; deepUrl stays null without extras and becomes ""
     * when extras exist but lack the key, and startStmMainActivity forwards it only when
     * non-empty.
     */
    public boolean isDeepLink = false;
    public String deepUrl = null;
    /**
     * Holds the first card from fetchMemberCard; null until the callback delivers a non-empty
     * list.
     */
    MemberCardDBModel memberCardDBModel = null;

    @Override
    public void onStart() {
        super.onStart();

    }

    public void onIntentReceived() {
        if (getIntent().getExtras() != null) {
            deepUrl = getIntent().getExtras().getString("deepURL", "");
            isDeepLink = getIntent().getExtras().getBoolean("isDeepLink", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_login_from_onboard);
        // Must run before initialize, because initialize can call startStmMainActivity, which
        // forwards deepUrl.
        onIntentReceived();
        initialize();
        // Runs even when initialize has already called startStmMainActivity; finish only schedules
        // teardown, so the rest of onCreate still executes.
        getMemberCard();
        // context is assigned inside initialize, so this line must come after it.
        AppUtils.setScreenIntro(context, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_on_board_login_screen)));
        // Any exception from the sponsor lookup or image load is only logged, and sponsorImageView
        // keeps whatever visibility it had.
        try {
            String imageUrl = ModuleManager.getInstance(context).getApiManager().getSponsors(SponsorDBModel.Config.OffcialCardPopUpImage.getValue());
            // The ad impression event is sent only when a URL exists and the image is shown.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(sponsorImageView);
                sponsorImageView.setVisibility(View.VISIBLE);
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.title = "Schedule Sponsor";
                analyticsParamModel.hashMap.put("Link", "N/A");
                analyticsParamModel.type = "Sponsor";
                analyticsParamModel.hashMap.put("Screen", "Welcome");
                analyticsParamModel.hashMap.put("Advertiser", "N/A");
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);
            } else {
                sponsorImageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.hashMap.put("Name", "Welcome");
        // Example: with isDeepLink true and deepUrl "x", Parent is "Deeplink" and Link is "x";
        // otherwise Parent is the MEMBERS screen name and Link is "N/A".
        analyticsParamModel.hashMap.put("Parent", isDeepLink ? "Deeplink" : AnalyticsConstants.ScreenName.MEMBERS.getValue());
        analyticsParamModel.hashMap.put("Link", isDeepLink ? deepUrl : "N/A");
        analyticsParamModel.title = "N/A";
        analyticsParamModel.type = "Native";
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);
    }

    private void getMemberCard() {
        // Only the first returned card is used; its non-empty buttonAfterTc replaces the login
        // button label, overriding the label set in initialize whenever the callback arrives after
        // it.
        ModuleManager.getInstance(context).getApiManager().fetchMemberCard(new IMemberCardCallback() {
            @Override
            public void onComplete(List<MemberCardDBModel> memberCardDBModelList, com.bratevan.sdk.Error error) {
                try {
                    // A null list throws here and lands in the catch, which leaves the button
                    // label unchanged.
                    if (memberCardDBModelList.size() > 0) {
                        memberCardDBModel = memberCardDBModelList.get(0);
                        if (!TextUtils.isEmpty(memberCardDBModel.buttonAfterTc)) {
                            loginButton.setText(memberCardDBModel.buttonAfterTc);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initialize() {
        // Assigned first because every later lookup in initialize and onCreate uses context.
        context = MIHOnBoardLoginActivity.this;
        // Settings and messages are read once here; the terms click handler does nothing when
        // settingsModel is null.
        settingsModel = ModuleManager.getInstance(this).getApiManager().getSettings();
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        mainRelativeLayout = findViewById(R.id.asklogin_main_container);
        loginRelativeLayout = findViewById(R.id.asklogin_signup_layout);
        loginButton = findViewById(R.id.asklogin_login_button);
        loginButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        faceBookButton = findViewById(R.id.asklogin_facebookLogin_button);
        faceBookButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        titleTextView = findViewById(R.id.asklogin_title_textview);
        imageView = findViewById(R.id.imageView);
        loadingContainer = findViewById(R.id.loadingContainer);
        // Alpha 200 of 255 makes the loading overlay black at about 78% opacity.
        loadingContainer.setBackgroundColor(Color.argb(200, 0, 0, 0));
        // This local shadows the imageView field; it is the indicator inside the loading overlay,
        // animated through Glide's drawable target.
        ImageView imageView = loadingContainer.findViewById(R.id.indicator);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
        Glide.with(this)
                .load(R.drawable.heat_loder)
                .into(imageViewTarget);
        closeImageView = findViewById(R.id.closeImageView);
        sponsorImageView = findViewById(R.id.sponsorImageView);
        closeImageView.setVisibility(View.VISIBLE);
        AppUtils.setContentDescription(closeImageView, context.getString(R.string.vo_close));
        walletIconTextView = findViewById(R.id.walletIconTextView);
        shopIconTextView = findViewById(R.id.shopIconTextView);
        walletIconTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        shopIconTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        checkBoxLinearLayout = findViewById(R.id.checkBoxLinearLayout);
        agreeCheckBox = findViewById(R.id.agreeCheckBox);

        closeMenu = findViewById(R.id.closeMenu);
        closeMenu.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));
        // closeMenu finishes with a slide-down exit animation, while closeImageView below finishes
        // without overriding the transition.
        closeMenu.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                        overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
                    }
                });
        termsAndConditionsLabelTextView = findViewById(R.id.termsAndConditionsLabelTextView);
        termsAndConditionsLabelTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        termsAndConditionsTextView = findViewById(R.id.termsAndConditionsTextView);
        termsAndConditionsTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        termsAndConditionsTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        termsAndConditionsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsModel != null) {
                    try {
                        FortressUserModel fortressUserModel = AppSettings.getUserInfoResponse(context);
                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                        analyticsParamModel.title = "N/A";
                        analyticsParamModel.action = "Terms and Conditions";
                        // The analytics type falls back to "" when there is no stored user info or
                        // no theme.
                        if (fortressUserModel != null && fortressUserModel.theme != null) {
                            analyticsParamModel.type = fortressUserModel.theme.planName;
                        } else {
                            analyticsParamModel.type = "";
                        }
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.HEAT_REWARDS, analyticsParamModel);
                        String title = "", description = "", url = "";
                        JSONObject jsonObject;
                        // loyalty_content is parsed as JSON, and each of title, details and url is
                        // optional; a missing key leaves its value as "".
                        if (settingsModel.loyalty_content != null && settingsModel.loyalty_content.length() > 0) {
                            jsonObject = new JSONObject(settingsModel.loyalty_content);
                            if (jsonObject.has("title")) {
                                title = jsonObject.optString("title");
                            }
                            if (jsonObject.has("details")) {
                                description = jsonObject.optString("details");
                            }
                            if (jsonObject.has("url")) {
                                url = jsonObject.optString("url");
                            }
                        }
                        // A non-empty url wins and is opened through the router's browser route;
                        // otherwise, for example with {"title":"T","details":"D"},
                        // MIHDisplayRichTextActivity opens with title T and text D.
                        if (url.length() > 0) {
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/browser/open?url=" + url, true);
                        } else {
                            Intent intent = new Intent(
                                    context, MIHDisplayRichTextActivity.class);
                            intent.putExtra("text", description);
                            intent.putExtra("title", title);
                            intent.putExtra("from", "OnBoard");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        // A JSON parse failure or any other exception is only logged, and the
                        // click has no further effect.
                        e.printStackTrace();
                    }
                }
            }
        });
        titleTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        titleTextView.setText("LOG IN FOR REWARDS");
        asklogin_description__textview = findViewById(R.id.asklogin_description__textview);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Screens with density up to 2.0 get 24sp description text, and denser screens get 30sp.
        if (displayMetrics.density <= 2)
            asklogin_description__textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        else
            asklogin_description__textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        asklogin_description__textview.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        asklogin_description__textview.setText("Log in with your Miami HEAT account");
        // INVISIBLE keeps the checkbox row's layout space; only the terms-pending branch below
        // reveals it.
        agreeCheckBox.setVisibility(View.INVISIBLE);
        checkBoxLinearLayout.setVisibility(View.INVISIBLE);

        // All four stored flags must hold for the screen to stay open and ask for terms
        // acceptance.
        if (AppSettings.getTM_ID(context).length() > 0 && AppSettings.getPresenceSDKLogin(context)
                && AppSettings.getSTMUser(context) && !AppSettings.getSTMMembershipTermsAccepted(context)) {
            titleTextView.setVisibility(View.INVISIBLE);
            // Login stays disabled until the box is checked; the listener below enables the button
            // only while the box is checked.
            loginButton.setEnabled(false);
            checkBoxLinearLayout.setVisibility(View.VISIBLE);
            agreeCheckBox.setVisibility(View.VISIBLE);
            asklogin_description__textview.setText("Hello, " + AppSettings.getTMUserName(context) + "! \nWelcome to HEAT Rewards");
            faceBookButton.setVisibility(View.GONE);
            // The split index is the text length minus 12, and the last 12 characters here are
            // "HEAT Rewards", so the index falls just before them.
            AppUtils.applyTwoTypeFaces(context, asklogin_description__textview, asklogin_description__textview.getText().toString().length() - 12, TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"), TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
            loginButton.setText(getResources().getString(R.string.login_button));
            agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        loginButton.setEnabled(true);
                    } else {
                        loginButton.setEnabled(false);
                    }
                }
            });
        } else if (AppSettings.getTM_ID(context).length() > 0 && AppSettings.getPresenceSDKLogin(context)
                && AppSettings.getSTMUser(context) && AppSettings.getSTMMembershipTermsAccepted(context)) {
            startStmMainActivity();
        } else {
            startStmMainActivity();
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With a TM ID present, the click sends analytics with the button label as the
                // action before navigating; without one it navigates directly.
                if (AppSettings.getTM_ID(context).length() > 0) {
                    if (agreeCheckBox.getVisibility() == View.VISIBLE) {
                        // The checkbox row is visible only in the terms-pending branch, and there
                        // the button is enabled only while the box is checked, so a click reaching
                        // this line stores the checkbox's current state, which is checked.
                        AppSettings.setSTMMembershipTermsAccepted(context, agreeCheckBox.isChecked());
                    }
                    try {
                        FortressUserModel fortressUserModel = AppSettings.getUserInfoResponse(context);
                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                        analyticsParamModel.title = "N/A";
                        analyticsParamModel.action = loginButton.getText().toString();
                        if (fortressUserModel != null && fortressUserModel.theme != null) {
                            analyticsParamModel.type = fortressUserModel.theme.planName;
                        } else {
                            analyticsParamModel.type = "";
                        }
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.HEAT_REWARDS, analyticsParamModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startStmMainActivity();
                } else {
                    startStmMainActivity();
                }
            }
        });


        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The alert's message extra is added only when error_fb_auth is non-null and non-empty;
     * otherwise MIHAlertActivity gets no message extra.
     */
    private void setError() {
        Intent intent = new Intent(context, MIHAlertActivity.class);
        intent.putExtra("title", "Log In Failed");
        if (messagesDBModel != null)
            if (messagesDBModel.error_fb_auth != null && messagesDBModel.error_fb_auth.length() > 0)
                intent.putExtra("message", messagesDBModel.error_fb_auth);
        intent.putExtra("buttonText", "OK");
        intent.putExtra("close", true);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes this screen when the user returns to it after SharedPreference reports a
        // logged-in user.
        if (SharedPreference.isUserLoggedIn(context))
            finish();
    }

    void showLoader(boolean show) {
        // GONE removes the overlay from layout entirely, rather than just hiding it.
        loadingContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this static flag on MIHSTMCardFragment every time this activity is destroyed.
        MIHSTMCardFragment.isFromMember = false;
    }

    private void startStmMainActivity() {
        Intent intent = new Intent(context, MIHSTMMainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MIHSTMMainActivity in the task has the
        // activities above it cleared and receives this intent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (deepUrl != null && deepUrl.length() > 0) {
            intent.putExtra("deepURL", deepUrl);
        }
        context.startActivity(intent);
        // Finishing removes this screen from the back stack after the hand-off.
        finish();
    }
}
