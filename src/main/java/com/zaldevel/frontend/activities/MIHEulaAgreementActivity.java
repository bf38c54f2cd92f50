/*
 * Shows the EULA screen. Its title, HTML content, button labels, background image URL and decline
 * alert all come from the intent's "eula" bundle. onCreate first calls isEulaLoadedBefore, which
 * reads the extras and, once both stored acceptance flags are true, forwards straight to the main
 * or onboarding screen. Accepting triggers user registration, logs the choice, sets both flags and
 * moves on the same way, so later launches skip this screen. Declining logs the choice and opens
 * MIHAlertActivity with text parsed from a JSON string. The static isEulaLoadedBefore flag is
 * shared with openNextActivity.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.IUserRegisterCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.SharedPreference;
import com.zaldevel.utilities.TypeFaceHelper;
import com.vellator.dfe.modules.policy.ErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MIHEulaAgreementActivity extends MIHActivity {

    private static final String TAG = "MIHSplashScreenActivity";
    /**
     * Set to true by isEulaLoadedBefore() when both stored flags are true; nothing here sets it
     * back to false.
     */
    public static boolean isEulaLoadedBefore;
    private String declineAlert;

    TextView eulaTitleTextView;
    TextView eulaDescriptionTextView;
    Button declineButton;
    Button acceptButton;
    ImageView  draweeView;
    RelativeLayout mainEulaMainLayout;
    Context context;
    String title;
    String content;
    /**
     * Default image address, overwritten by the "eula_url" value whenever the "eula" bundle is
     * present.
     */
    String url = "https://files.example/s/placeholder/main-screen.png?dl=1";
    String acceptTitle;
    String declineTitle;
    Bundle onBoardBundle;
    private String pushDeepLink;
    ScrollView scrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes ahead of
        // super.onCreate and setContentView; the flags also hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_statement);
        // Must run before initialize(), which copies the title, content and label fields it fills
        // into the views. finish() there does not end onCreate, so the rest of this method still
        // runs on the finishing instance.
        isEulaLoadedBefore();
        initialize();
        // Comes after initialize() because it uses the context field set there.
        trackScreenOpenEvent();
        if (acceptButton != null) {
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback ignores its result, so registration errors do not change what
                    // happens next.
                    ModuleManager.getInstance(context)
                            .getApiManager()
                            .registerUser(new IUserRegisterCallback() {
                                @Override
                                public void onCompletion(ErrorModel error) {

                                }
                            });


                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = acceptTitle;
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.EULA, analyticsParamModel);
                    // Setting both flags makes the check in isEulaLoadedBefore() forward past this
                    // screen on later launches.
                    SharedPreference.setEulaLoadedFirstTime(context, true);
                    SharedPreference.setNewGDPREulaLoadedTime(context, true);
                    // Only the main screen gets the onboard bundle and push deep link; the
                    // onboarding screen is started without them.
                    if (SharedPreference.isOnBoardingShown(context)) {
                        Intent intent = new Intent(context, MIHMainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MIHMainActivity in the task
                        // and removes the activities above it, instead of stacking a new copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("onboard", onBoardBundle);
                        intent.putExtra("pushDeepUrl", pushDeepLink);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(context, OnBoardingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
        if (declineButton != null) {
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = declineTitle;
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.EULA, analyticsParamModel);
                    Intent intent = new Intent(context, MIHAlertActivity.class);
                    // declineAlert is expected to be a JSON object with title, message and
                    // button_text keys, and optString yields "" for any missing key. If the string
                    // is empty or fails to parse, the alert opens without these extras.
                    if (!TextUtils.isEmpty(declineAlert)) {
                        try {
                            JSONObject jsonObject = new JSONObject(declineAlert);
                            intent.putExtra("title", jsonObject.optString("title"));
                            intent.putExtra("message", jsonObject.optString("message"));
                            intent.putExtra("buttonText", jsonObject.optString("button_text"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                    // The EULA screen is not finished here, so it stays underneath the alert.
                    startActivity(intent);
                }
            });
        }

        try {
            // Loads the background image from url through Glide. DiskCacheStrategy.ALL caches both
            // the source and the resized result on disk, and dontAnimate skips the fade-in. A null
            // url from a bundle that lacks "eula_url" is passed on as is.
            GlideDrawableImageViewTarget imageViewTarget = new   GlideDrawableImageViewTarget(draweeView);
            Glide.with( context ).load( url )
                    .diskCacheStrategy( DiskCacheStrategy.ALL )
                    .dontAnimate()
                    .into( imageViewTarget );
        } catch (Exception e) {
            // Any exception raised while starting the load is only logged, so the screen still
            // opens without the image.
            e.printStackTrace();
        }

    }

    private void trackScreenOpenEvent() {
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.hashMap.put("Name", AnalyticsConstants.ScreenName.EULA.getValue());
        analyticsParamModel.hashMap.put("Parent", "N/A");
        analyticsParamModel.hashMap.put("Link", "N/A");
        analyticsParamModel.title = "N/A";
        // Marked as a native screen, unlike the "Web" type used for the rich-text screen.
        analyticsParamModel.type = "Native";
        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, analyticsParamModel);

    }

    /**
     * Builds an intent without starting it, and relies on context having been set by initialize().
     * For example, first-time flag true, GDPR flag false and the static flag false gives
     * MIHAlertActivity with open_class "open_alert". Both flags true, or the static flag true,
     * gives MIHMainActivity with "open_onboard".
     */
    public Intent openNextActivity() {
        boolean eulaLoadedFirstTime = SharedPreference.getEulaLoadedFirstTime(context);
        boolean isNewGDPR = SharedPreference.getNewGDPREulaLoadedTime(context);
        if (eulaLoadedFirstTime == true && isNewGDPR == true)  {
            Intent intent = new Intent(context, MIHMainActivity.class);
            intent.putExtra("open_class", "open_onboard");
            return intent;
        } else {
            if (isEulaLoadedBefore == true ){
                Intent intent = new Intent(context, MIHMainActivity.class);
                intent.putExtra("open_class", "open_onboard");
                return intent;
            } else {
                Intent intent = new Intent(context, MIHAlertActivity.class);
                intent.putExtra("open_class", "open_alert");
                return intent;
            }
        }
    }

    private void initialize() {
        // Set first because the TypeFaceHelper lookup below and later analytics calls use it.
        context = this;
        mainEulaMainLayout = (RelativeLayout) findViewById(R.id.agreement_main_container);
        eulaTitleTextView = (TextView) findViewById(R.id.agreement_title_textview);
        eulaDescriptionTextView = (TextView) findViewById(R.id.agreement_description);
        draweeView = (ImageView) findViewById(R.id.agreement_bgImage);
        acceptButton = (Button) findViewById(R.id.agreement_accept_button);
        declineButton = (Button) findViewById(R.id.agreement_decline_button);

        final TypeFaceHelper tfh = TypeFaceHelper.getInstance(context);
        final Typeface regularTypeFace = tfh.getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        Typeface titleTypeFace = tfh.getStyleTypeFace("fonts/HUSTLE-B.OTF");
        eulaTitleTextView.setTypeface(titleTypeFace);
        eulaDescriptionTextView.setTypeface(regularTypeFace);
        acceptButton.setTypeface(regularTypeFace);
        declineButton.setTypeface(regularTypeFace);

        eulaTitleTextView.setText(title);
        acceptButton.setText(acceptTitle);
        declineButton.setText(declineTitle);
        // With no content the description view keeps its layout default.
        if (content != null) {
            // Linkify.ALL adds URL spans for web addresses, email addresses, phone numbers and map
            // addresses, on top of any anchors from the HTML.
            Spannable spannable = new SpannableString(Html.fromHtml(content));
            Linkify.addLinks(spannable, Linkify.ALL);
            int spanLength = spannable.length();
            // getSpans returns a snapshot array, so spans can be removed inside the loop. Each
            // span is replaced over the same range by AppUtils.URLSpanNoUnderline, built from its
            // URL.
            URLSpan[] spans = spannable.getSpans(0, spanLength, URLSpan.class);
            // Replace plain URL spans with the app's own link handling
            for (URLSpan span : spans) {
                spannable.setSpan(new AppUtils.URLSpanNoUnderline(context, span.getURL()), spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.removeSpan(span);
            }
            eulaDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // SPANNABLE keeps the text's spans changeable after setText, for stripUnderlines to
            // work on them.
            eulaDescriptionTextView.setText(spannable, TextView.BufferType.SPANNABLE);
            AppUtils.stripUnderlines(context, eulaDescriptionTextView);
        }
        ScrollView agreementScroll = (ScrollView) findViewById(R.id.agreement_scroll);

    }

    /**
     * Fills the fields only from extras that are present; without the "eula" bundle, title,
     * content and labels stay null and url keeps its default. The check below then decides whether
     * the screen is skipped.
     */
    public void isEulaLoadedBefore() {
        if (getIntent().hasExtra("pushDeepUrl")) {
            pushDeepLink = getIntent().getStringExtra("pushDeepUrl");
        }

        if (getIntent().getBundleExtra("eula") != null) {
            Bundle appData = getIntent().getBundleExtra("eula");
            title = appData.getString("eula_title");
            content = appData.getString("eula_content");
            url = appData.getString("eula_url");
            acceptTitle = appData.getString("eula_acceptTitle");
            declineTitle = appData.getString("eula_declineTitle");
            declineAlert = appData.getString("decline_alert");
        }

        if (getIntent().getBundleExtra("onboard") != null) {
            onBoardBundle = getIntent().getBundleExtra("onboard");
        }

        // Both flags come from SharedPreference and are set together on accept. Only when both are
        // true is the screen skipped, matching the first branch of openNextActivity.
        if (SharedPreference.getEulaLoadedFirstTime(this) == true && SharedPreference.getNewGDPREulaLoadedTime(this) == true) {
            isEulaLoadedBefore =  true;
            if (SharedPreference.isOnBoardingShown(this)) {
                Intent intent = new Intent(this, MIHMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("onboard", onBoardBundle);
                intent.putExtra("pushDeepUrl", pushDeepLink);
                startActivity(intent);
                finish();
            } else {

                Intent intent = new Intent(this, OnBoardingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            // The screen intro is set only when the EULA is actually shown.
            AppUtils.setScreenIntro(this, getString(R.string.vo_you_r_on, getString(R.string.vo_eula)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // false marks a resume and true a pause for the same AppUtils hook.
        new AppUtils().isFromPauseResume(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }
}
