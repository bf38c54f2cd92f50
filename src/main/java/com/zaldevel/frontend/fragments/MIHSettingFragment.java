/*
 * Builds the account and settings screen. It holds a wallet and loyalty block, a tickets sign-in
 * block, a representative help card, server-driven push notification toggles, info links, a share
 * button and the app version line. onAttach keeps the Context and onCreateView inflates the
 * layout. onActivityCreated then binds every view, sets fonts and click handlers, and loads the
 * server message texts and the version. Each onResume rebuilds the rows that come from settings
 * and recomputes section visibility from the login flags stored in AppSettings. Signing out from
 * either dialog clears those flags through logOutMember, and the same visibility methods then
 * redraw the screen, while notification toggles are stored through AppSettings and mirrored as
 * UAirship channel tags.
 */
package com.zaldevel.frontend.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dranotix.presencesdk.PresenceSDK;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.EditProfileActivity;
import com.zaldevel.frontend.activities.MIHDisplayRichTextActivity;
import com.zaldevel.frontend.activities.PresenceSDKActivity;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.frontend.models.RepresentativeInfoModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.modelinterfaces.IRepresentativeInfoCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.SharedPreference;
import com.zaldevel.utilities.TypeFaceHelper;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.urbanairship.UAirship;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the views registered with setOnClickListener(this) in
 * initialize are all dispatched by their view id in onClick(View).
 */
public class MIHSettingFragment extends MIHFragment implements View.OnClickListener {
    /**
     * Root of the inflated layout; every findViewById in initialize reads from it, so initialize
     * can only run after onCreateView has set it.
     */
    private View parentView;
    private Button signOutButton, shareAppButton;
    private TextView userNameWalletTextView, userInfoTextView, takeMeToLoyaltyTextView, pushNotificationTextView, aboutTextView, logInTextView, editPersonalInfoTextView, arrowTextView;
    private TextView userNameTextView;
    private CircularImageView userImageView;
    private LinearLayout notificationContainer;
    private TextView signUpButton;
    private ImageView heatBannerImageView;
    private TextView walletLabelTextView, walletDescriptionTextView, descriptionWalletTextView, ticketsLabelTextView, ticketsDescriptionTextView, ticketsSignInDescriptionTextView;
    private TextView signoutTextView, versionTV, walletIconTextView;
    private TextView memberSinceTextView, walletPayLabelTextView;
    private RelativeLayout loadingContainer, editInfoContainer, editProfileContainer;
    /**
     * Server-provided message texts read once in initialize; when this is null the built-in
     * default logout and offline texts stay in use.
     */
    private MessagesDBModel messagesDBModel;
    private LinearLayout gotoTicketLinearLayout, payByWalletLinearLayout, containerLayoutPayLinearLayout, linkContainer;
    private TextView tmLoginTextView, tmSignInLoginTextView;
    /**
     * Set in onAttach and used for resource, preference, module and activity lookups throughout,
     * so it must be set before onActivityCreated runs.
     */
    private Context context;
    /**
     * Prompt shown by both sign-out dialogs; defaults to a built-in sentence and is replaced only
     * by a non-empty server message.
     */
    private String memberLogoutMessage;
    /**
     * Text for the offline dialog opened from the wallet row; same fallback rule as the logout
     * prompt.
     */
    private String noInternetMessage;
    private TextView accountTextView;
    private TextView benefitPlanNameTextView;
    private LinearLayout stmMemberLinearLayout;
    private ImageView reviewTermsTextViewImageView;
    private RelativeLayout needHelpRelativeLayout;
    /**
     * Last representative returned by getRepresentativeInfo; the call and email handlers read its
     * rep_name for analytics and log an empty name while it is still null.
     */
    RepresentativeInfoModel infoModel;
    private TextView needHelpTextView;
    private TextView helpUserNameTextView;
    private TextView helpEmailIdTextView;
    private TextView helpContextNumberTextView;
    private TextView helpEmailLabel, helpCallLabel;
    LinearLayout callLinearLayout, emailLinearLayout;
    private View reviewTermsSeperatorView;
    private LinearLayout reviewTermsTextViewLinearLayout;
    private TextView reviewTermsTextView;
    ImageView memberProfileImageView;
    /**
     * Static, so it is shared by every instance of this fragment; onResume sets it back to false
     * after each refresh.
     */
    public static boolean isFromProfile;
    /**
     * Loaded once in initialize and reused by loadData for every row it inflates, which works
     * because onActivityCreated always precedes onResume.
     */
    private Typeface boldTypeface, regularTypeface, customTypeface;
    private LayoutInflater inflater;
    /**
     * Snapshot of SharedPreference login state taken in onActivityCreated and again in initialize.
     */
    private boolean isLoggedIn = false;
    /**
     * Becomes true once loadData hands a banner URL to Glide.
     */
    private boolean isBannerImageAvailable = false;

    /**
     * Empty public constructor, which the platform needs to recreate the fragment from saved
     * state.
     */
    public MIHSettingFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the fragment framework attaches the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_setting, null);
        this.inflater = inflater;

        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Binds the views once per view creation; loadVersion must come after initialize because
        // it writes into versionTV.
        super.onActivityCreated(savedInstanceState);
        isLoggedIn = SharedPreference.isUserLoggedIn(context);
        initialize();

        loadVersion();
        // Forces the wallet name visible for now; the setUIUserLoggedIn call in the following
        // onResume decides its final visibility from the stored flags.
        userNameWalletTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up every view in parentView, applies the shared typefaces and per-view fonts, wires
     * click listeners and picks the logout and offline texts; it reads no server settings, which
     * loadData applies on each resume instead.
     */
    private void initialize() {


        isLoggedIn = SharedPreference.isUserLoggedIn(context);
        // The bold, regular and icon faces are kept in fields because loadData reuses them for the
        // rows it inflates; other views load their face by path on each call.
        boldTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf");
        regularTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        customTypeface = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf");

        // The notification and link containers are only looked up here; loadData empties and
        // refills them on every resume.
        notificationContainer = (LinearLayout) parentView.findViewById(R.id.notificationContainer);
        versionTV = (TextView) parentView.findViewById(R.id.versionTV);
        versionTV.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        pushNotificationTextView = (TextView) parentView.findViewById(R.id.pushNotificationTextView);
        aboutTextView = (TextView) parentView.findViewById(R.id.aboutTextView);
        aboutTextView.setText(context.getResources().getString(R.string.about_text).toUpperCase());
        shareAppButton = (Button) parentView.findViewById(R.id.shareAppButton);
        shareAppButton.setTypeface(boldTypeface);
        pushNotificationTextView.setTypeface(boldTypeface);
        aboutTextView.setTypeface(boldTypeface);
        linkContainer = (LinearLayout) parentView.findViewById(R.id.linkContainer);
        accountTextView = (TextView) parentView.findViewById(R.id.accountTextView);
        editPersonalInfoTextView = (TextView) parentView.findViewById(R.id.editPersonalInfoTextView);
        arrowTextView = (TextView) parentView.findViewById(R.id.arrowTextView);
        editInfoContainer = (RelativeLayout) parentView.findViewById(R.id.editInfoContainer);
        editProfileContainer = (RelativeLayout) parentView.findViewById(R.id.editProfileContainer);
        accountTextView.setTypeface(boldTypeface);
        editPersonalInfoTextView.setTypeface(regularTypeface);
        arrowTextView.setTypeface(customTypeface);
        // The arrow is a glyph drawn by CustomFont, so a content description gives screen readers
        // a word instead of that glyph.
        arrowTextView.setContentDescription("menu");
        ticketsLabelTextView = (TextView) parentView.findViewById(R.id.ticketsLabelTextView);
        ticketsLabelTextView.setTypeface(boldTypeface);
        ticketsDescriptionTextView = (TextView) parentView.findViewById(R.id.ticketsDescriptionTextView);
        ticketsDescriptionTextView.setTypeface(regularTypeface);
        ticketsSignInDescriptionTextView = (TextView) parentView.findViewById(R.id.ticketsSignInDescriptionTextView);
        ticketsSignInDescriptionTextView.setTypeface(regularTypeface);

        walletLabelTextView = (TextView) parentView.findViewById(R.id.walletLabelTextView);
        walletLabelTextView.setTypeface(boldTypeface);
        walletDescriptionTextView = (TextView) parentView.findViewById(R.id.walletDescriptionTextView);
        walletDescriptionTextView.setTypeface(regularTypeface);
        userNameWalletTextView = (TextView) parentView.findViewById(R.id.userNameWalletTextView);
        userNameWalletTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        descriptionWalletTextView = (TextView) parentView.findViewById(R.id.descriptionWalletTextView);
        descriptionWalletTextView.setTypeface(regularTypeface);
        walletPayLabelTextView = (TextView) parentView.findViewById(R.id.walletPayLabelTextView);
        walletPayLabelTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        signoutTextView = (TextView) parentView.findViewById(R.id.signoutTextView);
        signoutTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        // signoutTextView, tmLoginTextView, gotoTicketLinearLayout, payByWalletLinearLayout,
        // signUpButton and the call and email rows all use this fragment as listener, and
        // onClick(View) switches on the view id.
        signoutTextView.setOnClickListener(this);

        walletIconTextView = (TextView) parentView.findViewById(R.id.walletIconTextView);
        walletIconTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/CustomFont.ttf"));

        tmLoginTextView = (TextView) parentView.findViewById(R.id.tmLoginTextView);
        tmLoginTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        tmLoginTextView.setOnClickListener(this);

        tmSignInLoginTextView = (TextView) parentView.findViewById(R.id.tmSignInLoginTextView);
        tmSignInLoginTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        gotoTicketLinearLayout = (LinearLayout) parentView.findViewById(R.id.gotoTicketLinearLayout);
        gotoTicketLinearLayout.setOnClickListener(this);

        payByWalletLinearLayout = (LinearLayout) parentView.findViewById(R.id.payByWalletLinearLayout);
        payByWalletLinearLayout.setOnClickListener(this);

        containerLayoutPayLinearLayout = (LinearLayout) parentView.findViewById(R.id.containerLayoutPayLinearLayout);

        signUpButton = (TextView) parentView.findViewById(R.id.signUpButton);
        signUpButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        signUpButton.setOnClickListener(this);

        takeMeToLoyaltyTextView = (TextView) parentView.findViewById(R.id.takeMeToLoyaltyTextView);
        takeMeToLoyaltyTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        // The loyalty button logs a PROFILE click carrying its current label, which loadData may
        // already have replaced with the server's clickthrough_button text, then routes to the
        // members screen.
        takeMeToLoyaltyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics failures are caught and printed so they never block the navigation
                // that follows the try block.
                try {

                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = "Click";
                    analyticsParamModel.hashMap.put("Name", takeMeToLoyaltyTextView.getText().toString());
                    analyticsParamModel.type = "Button";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                            analyticsParamModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/members", false);

            }
        });


        // The banner image is only bound here; loadData either loads the configured URL into it
        // with Glide or hides it.
        heatBannerImageView = (ImageView) parentView.findViewById(R.id.heatBannerImageView);
        userImageView = (CircularImageView) parentView.findViewById(R.id.userImageView);
        userNameTextView = (TextView) parentView.findViewById(R.id.userNameTextView);

        userInfoTextView = (TextView) parentView.findViewById(R.id.userInfoTextView);
        logInTextView = (TextView) parentView.findViewById(R.id.logInTextView);
        logInTextView.setTypeface(boldTypeface);
        signOutButton = (Button) parentView.findViewById(R.id.signOutButton);
        signOutButton.setTypeface(boldTypeface);

        loadingContainer = (RelativeLayout) parentView.findViewById(R.id.loadingContainer);
        // Alpha 200 of 255 on black gives the loader overlay about 78 percent opacity (200 / 255 ≈
        // 0.784), dimming the screen behind it.
        loadingContainer.setBackgroundColor(Color.argb(200, 0, 0, 0));
        userNameTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        userInfoTextView.setTypeface(boldTypeface);

        // Messages are read once per view creation, so a message update from the server reaches
        // this screen only when the view is built again.
        messagesDBModel = ModuleManager.getInstance(context).getApiManager().getMessages();
        // Built-in offline text; it is replaced only when the server message is non-null and
        // longer than zero characters, so an empty server string keeps this default.
        noInternetMessage = "Please Check your Internet Connection.!";
        if (messagesDBModel != null) {
            if (messagesDBModel.info_check_internet_dialog != null && messagesDBModel.info_check_internet_dialog.length() > 0)
                noInternetMessage = messagesDBModel.info_check_internet_dialog;
        }
        // Same fallback rule for the logout prompt that both sign-out dialogs display.
        memberLogoutMessage = "Do you want to logout?";
        if (messagesDBModel != null && messagesDBModel.member_logout != null) {
            if (messagesDBModel.member_logout != null && messagesDBModel.member_logout.length() > 0)
                memberLogoutMessage = messagesDBModel.member_logout;
        }
        // The edit-profile row appears only for a logged-in user; in that case the login text is
        // hidden, otherwise its visibility stays as laid out.
        if (SharedPreference.isUserLoggedIn(context)) {
            logInTextView.setVisibility(View.GONE);
            editProfileContainer.setVisibility(View.VISIBLE);
        } else {
            editProfileContainer.setVisibility(View.GONE);
        }

        logInTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The dialog's buttons are created with null listeners and rewired in onShow. This
        // replaces the automatic dismiss, so the handler controls the order: it resets the avatar,
        // shows the loader, dismisses the dialog, logs out and refreshes.
        signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Build the alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
                builder.setTitle("Log Out");
                builder.setMessage(memberLogoutMessage)
                        .setCancelable(false)
                        .setPositiveButton("LOG OUT", null)
                        .setNegativeButton("CANCEL", null);

                AlertDialog alertDialog = builder.create();
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        // getButton returns the buttons only once the dialog is showing, which is
                        // why the colours and listeners are applied in onShow rather than right
                        // after create().
                        Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The avatar goes back to the default image before the logout
                                // steps, so the signed-out picture appears at once.
                                userImageView.setImageResource(R.drawable.ic_user_default);
                                // The loader is shown here and hidden again inside logOutMember,
                                // both within this same click on the UI thread.
                                showLoader(true);
                                alertDialog.dismiss();
                                logOutMember();
                                // The section visibility is recomputed from AppSettings right
                                // after the dialog closes, from the login flags just cleared.
                                setUIUserLoggedIn();
                            }
                        });
                        // Cancel only dismisses the dialog; no stored flag or view changes.
                        Button c = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        c.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        c.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                    }
                });

                // Showing the dialog fires the OnShowListener above, which styles and wires both
                // buttons.
                alertDialog.show();
            }
        });
        // Opens EditProfileActivity; when the user comes back, onResume refreshes the texts and
        // visibility from storage.
        editProfileContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProfileActivity.class);
                startActivity(intent);
            }
        });
        // The help card views are only bound and styled here; the card becomes visible only after
        // getRepresentativeInfo returns a representative.
        needHelpTextView = (TextView) parentView.findViewById(R.id.needHelpTextView);
        needHelpTextView.setTypeface(boldTypeface);
        helpUserNameTextView = (TextView) parentView.findViewById(R.id.helpUserNameTextView);
        helpUserNameTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        helpEmailIdTextView = (TextView) parentView.findViewById(R.id.helpEmailIdTextView);
        helpEmailIdTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        helpContextNumberTextView = (TextView) parentView.findViewById(R.id.helpContextNumberTextView);
        helpContextNumberTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        helpCallLabel = (TextView) parentView.findViewById(R.id.helpCallLabel);
        helpCallLabel.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        helpEmailLabel = (TextView) parentView.findViewById(R.id.helpEmailLabel);
        helpEmailLabel.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));


        benefitPlanNameTextView = (TextView) parentView.findViewById(R.id.benefitPlanNameTextView);
        benefitPlanNameTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        needHelpRelativeLayout = (RelativeLayout) parentView.findViewById(R.id.needHelpRelativeLayout);
        memberProfileImageView = (ImageView) parentView.findViewById(R.id.memberProfileImageView);

        callLinearLayout = (LinearLayout) parentView.findViewById(R.id.callLinearLayout);
        // Both contact rows go to onClick(View), which logs analytics before dialling or opening
        // an email chooser.
        callLinearLayout.setOnClickListener(this);
        emailLinearLayout = (LinearLayout) parentView.findViewById(R.id.emailLinearLayout);
        emailLinearLayout.setOnClickListener(this);
        reviewTermsSeperatorView = parentView.findViewById(R.id.reviewTermsSeperatorView);
        reviewTermsTextViewLinearLayout = (LinearLayout) parentView.findViewById(R.id.reviewTermsTextViewLinearLayout);
        reviewTermsTextView = (TextView) parentView.findViewById(R.id.reviewTermsTextView);
        reviewTermsTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        reviewTermsTextViewImageView = (ImageView) parentView.findViewById(R.id.reviewTermsTextViewImageView);
        stmMemberLinearLayout = (LinearLayout) parentView.findViewById(R.id.stmMemberLinearLayout);
        memberSinceTextView = (TextView) parentView.findViewById(R.id.memberSinceTextView);
        memberSinceTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        // Hidden here; every path of setUIUserLoggedIn also sets this view GONE.
        memberSinceTextView.setVisibility(View.GONE);
    }

    /**
     * Hides the help heading and card together when no representative applies or the lookup fails;
     * the call and email rows inside the card keep their own visibility.
     */
    public void hideHelpRepSection() {
        needHelpTextView.setVisibility(View.GONE);
        needHelpRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        loadData();
        setUIUserLoggedIn();
        setUITMUserLoggedIn();
        // Reset only after the refresh, so anything read during the calls above still sees the
        // incoming value.
        isFromProfile = false;
    }


    /**
     * Reads the cached SettingsModel from the API manager; when it is null nothing on the screen
     * changes. Otherwise it fills the banner, tickets and wallet texts, rebuilds the notification
     * toggles and info links, and rewires the share and review-terms clicks. The three JSON areas
     * are parsed in separate try blocks, so a bad string in one does not stop the others.
     */
    private void loadData() {
        final SettingsModel settingsModel = ModuleManager.getInstance(context).getApiManager().getSettings();
        if (settingsModel != null) {

            JSONObject jsonObject;
            try {
                // A null or empty banner URL hides the image; any other value is loaded by Glide
                // asynchronously.
                if (settingsModel.screen_banner != null && !settingsModel.screen_banner.equals("")) {
                    Glide.with(context).load(settingsModel.screen_banner).into(heatBannerImageView);
                    isBannerImageAvailable = true;
                } else {
                    heatBannerImageView.setVisibility(View.GONE);
                }
                // Tickets and wallet share one try block, so a JSONException while parsing tickets
                // also skips the wallet texts and the pay-button visibility on this pass.
                jsonObject = new JSONObject(settingsModel.tickets);
                ticketsDescriptionTextView.setText(jsonObject.optString("info_text"));
                String afterLogin = jsonObject.optString("after_login_text");
                // With no stored TM ID, the placeholder and its leading space are removed, so
                // "Signed in as <<tm_id>>" becomes "Signed in as". With ID 123 it becomes "Signed
                // in as <font color='#ed9a2d'>123</font>".
                if (AppSettings.getTM_ID(context).equals(""))
                    afterLogin = afterLogin.replace(" <<tm_id>>", "");
                else
                    afterLogin = afterLogin.replace("<<tm_id>>", "<font color='#ed9a2d'>" + AppSettings.getTM_ID(context) + "</font>");

                // Html.fromHtml renders the font tag, so the ID appears in colour inside the plain
                // sentence.
                ticketsSignInDescriptionTextView.setText(Html.fromHtml(afterLogin));

                jsonObject = new JSONObject(settingsModel.wallet);
                walletDescriptionTextView.setText(jsonObject.optString("info_text"));
                descriptionWalletTextView.setText(jsonObject.optString("after_login_text"));
                // The loyalty button keeps its layout label unless the server supplies a non-empty
                // clickthrough_button text.
                if (!TextUtils.isEmpty(jsonObject.optString("clickthrough_button"))) {
                    takeMeToLoyaltyTextView.setText(jsonObject.optString("clickthrough_button"));
                }

                // optBoolean already returns false for a missing key. INVISIBLE rather than GONE
                // keeps the row's space, so the layout does not shift when the pay button is
                // hidden.
                if (jsonObject.has("hide_pay_button") && jsonObject.optBoolean("hide_pay_button")) {
                    payByWalletLinearLayout.setVisibility(View.INVISIBLE);

                } else {
                    payByWalletLinearLayout.setVisibility(View.VISIBLE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The share text and action come from settings; the listener captures this
            // settingsModel, so a click uses the values read on this resume.
            shareAppButton.setText(settingsModel.button_text);

            shareAppButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = "Click";
                    analyticsParamModel.hashMap.put("Name", shareAppButton.getText().toString());
                    analyticsParamModel.type = "Button";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                            analyticsParamModel);
                    onShareClick(context,
                            settingsModel.share_message_title,
                            settingsModel.share_message_text,
                            settingsModel.share_link);
                }
            });
            // Rows are rebuilt on every resume, so the previous ones are removed first to avoid
            // showing each toggle twice.
            if (notificationContainer.getChildCount() > 0) {
                notificationContainer.removeAllViews();
            }
            try {

                // jsonArrayStr is an array of groups, each with a title and an items array; each
                // item supplies a title, a push_tag_name and a default switch value.
                JSONArray notificationArray = new JSONArray(settingsModel.jsonArrayStr);
                for (int i = 0; i < notificationArray.length(); i++) {
                    JSONObject object = notificationArray.optJSONObject(i);
                    final String title = object.optString("title");
                    View viewNotificationTitle = View.inflate(context, R.layout.view_setting_array_title, null);
                    TextView notificationTitleTextView = (TextView) viewNotificationTitle.findViewById(R.id.notificationTitleTextView);
                    notificationTitleTextView.setTypeface(regularTypeface);
                    notificationTitleTextView.setText(title);
                    notificationContainer.addView(viewNotificationTitle);
                    JSONArray valueArray = object.optJSONArray("items");
                    for (int j = 0; j < valueArray.length(); j++) {
                        JSONObject itemObject = valueArray.optJSONObject(j);
                        View viewNotificationValue = View.inflate(context, R.layout.view_setting_array_value, null);
                        TextView notificationTextView = (TextView) viewNotificationValue.findViewById(R.id.notificationTextView);
                        final Switch notificationSwitchButton = (Switch) viewNotificationValue.findViewById(R.id.notificationSwitchButton);
                        View viewLine = viewNotificationValue.findViewById(R.id.view);
                        notificationTextView.setTypeface(regularTypeface);

                        final String titleItem = itemObject.optString("title");
                        // The preference key is the flavour prefix plus push_tag_name, while the
                        // UAirship tag uses the bare push_tag_name. For example, prefix a_ with
                        // name news stores under a_news and tags the channel news.
                        String tag_flavour_name = context.getResources().getString(R.string.tag_flavour_name);
                        final RelativeLayout finalContainer = (RelativeLayout) viewNotificationValue.findViewById(R.id.container);
                        final String tagName = itemObject.optString("push_tag_name");
                        final String push_tag_name = tag_flavour_name + itemObject.optString("push_tag_name");
                        boolean switchOnOff = itemObject.optBoolean("switch");
                        // The server default is written first and then read back with that same
                        // default; the value read back sets both the switch and the channel tag.
                        AppSettings.setNotificationSwitch(context, push_tag_name, switchOnOff,false);
                        notificationTextView.setText(titleItem);
                        // setChecked runs before the change listener is attached, so showing the
                        // initial state neither stores a user change nor logs a toggle.
                        notificationSwitchButton.setChecked(AppSettings.getNotificationSwitch(context, push_tag_name, switchOnOff));

                        // The channel tag is re-applied on every build, so the channel follows the
                        // stored switch state on each resume.
                        if (AppSettings.getNotificationSwitch(context, push_tag_name, switchOnOff)) {
                            UAirship.shared().getChannel().editTags().addTag(tagName).apply();
                            // The content description pairs the item title with ON or OFF, so
                            // screen readers announce both the row and the switch with their
                            // state.
                            AppUtils.setContentDescription(finalContainer, context.getString(R.string.vo_profile_toggle_buttons, titleItem, notificationSwitchButton.isChecked() ? "ON" : "OFF"));
                            AppUtils.setContentDescription(notificationSwitchButton, context.getString(R.string.vo_profile_toggle_buttons, titleItem, notificationSwitchButton.isChecked() ? "ON" : "OFF"));

                        } else {
                            UAirship.shared().getChannel().editTags().removeTag(tagName).apply();
                            AppUtils.setContentDescription(finalContainer, context.getString(R.string.vo_profile_toggle_buttons, titleItem, notificationSwitchButton.isChecked() ? "ON" : "OFF"));
                            AppUtils.setContentDescription(notificationSwitchButton, context.getString(R.string.vo_profile_toggle_buttons, titleItem, notificationSwitchButton.isChecked() ? "ON" : "OFF"));
                        }

                        notificationSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {
                                // User changes are stored with true as the last argument, unlike
                                // the initial write, which passes false.
                                AppSettings.setNotificationSwitch(context, push_tag_name, isChecked,true);

                                try {
                                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                                    analyticsParamModel.action = "Toggle";
                                    analyticsParamModel.hashMap.put("Name", titleItem);
                                    analyticsParamModel.type = "Toggle";
                                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                                            analyticsParamModel);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The tag is added or removed immediately to mirror the new state,
                                // and apply() commits the edit.
                                if (isChecked) {
                                    UAirship.shared().getChannel().editTags().addTag(tagName).apply();

                                } else {
                                    UAirship.shared().getChannel().editTags().removeTag(tagName).apply();
                                }
                                AppUtils.setContentDescription(finalContainer, context.getString(R.string.vo_profile_toggle_buttons, titleItem, notificationSwitchButton.isChecked() ? "ON" : "OFF"));
                                // Both descriptions read the same switch state; the second
                                // expression is written inverted but yields the same word.
                                AppUtils.setContentDescription(notificationSwitchButton, context.getString(R.string.vo_profile_toggle_buttons, titleItem, !notificationSwitchButton.isChecked() ? "OFF" : "ON"));

                            }
                        });

                        notificationContainer.addView(viewNotificationValue);
                        // The last item of each group hides its divider; j equals length minus one
                        // only once per group.
                        if (valueArray.length() - 1 == j)
                            viewLine.setVisibility(View.GONE);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // appInfoArrayStr is an array of link entries with title, body and url. The
                // container is cleared only after the array parses, so after a parse error the
                // rows from the previous pass stay.
                JSONArray linkArray = new JSONArray(settingsModel.appInfoArrayStr);
                if (linkContainer.getChildCount() > 0) {
                    linkContainer.removeAllViews();
                }
                for (int i = 0; i < linkArray.length(); i++) {
                    JSONObject object = linkArray.optJSONObject(i);
                    final String title = object.optString("title");
                    final String body = object.optString("body");
                    final String url = object.optString("url");
                    View viewLinkTitle = View.inflate(context, R.layout.view_app_info_setting, null);
                    TextView titleTextView = (TextView) viewLinkTitle.findViewById(R.id.titleTextView);
                    // This local arrowTextView shadows the field of the same name; it is the row's
                    // own arrow glyph.
                    TextView arrowTextView = (TextView) viewLinkTitle.findViewById(R.id.arrowTextView);
                    View viewLine = viewLinkTitle.findViewById(R.id.view);
                    titleTextView.setTypeface(regularTypeface);
                    arrowTextView.setTypeface(customTypeface);
                    titleTextView.setText(title);
                    viewLinkTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                            analyticsParamModel.action = "Click";
                            analyticsParamModel.hashMap.put("Name", title);
                            analyticsParamModel.type = "List";
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                                    analyticsParamModel);
                            // A url takes precedence over a body. A non-empty url opens the in-app
                            // browser route with the url appended as given; otherwise a non-blank
                            // body opens the rich text screen, and with neither the click only
                            // logs analytics.
                            if (!TextUtils.isEmpty(url)) {
                                ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/browser/open?url=" + url, true);
                            } else {
                                if (body != null && body.trim().length() > 0) {
                                    HashMap<String, String> articleHashmap = new HashMap<>();
                                    articleHashmap.put("type", title);
                                    Intent intent = new Intent(context, MIHDisplayRichTextActivity.class);
                                    intent.putExtra("text", body);
                                    intent.putExtra("title", title);
                                    intent.putExtra("from", "Settings");
                                    startActivity(intent);
                                }
                            }
                        }
                    });

                    // The divider is hidden on the final row; with three links, only index 2 loses
                    // its line.
                    if (linkArray.length() - 1 == i)
                        viewLine.setVisibility(View.GONE);
                    linkContainer.addView(viewLinkTitle);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // loyalty_content is parsed on each click rather than at load, so the click uses
            // whatever this settingsModel held when loadData ran.
            reviewTermsTextViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                        analyticsParamModel.action = "Click";
                        analyticsParamModel.hashMap.put("Name", reviewTermsTextView.getText().toString());
                        analyticsParamModel.type = "List";
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                                analyticsParamModel);
                        String details = "";
                        String title = "";
                        String url = "";
                        if (settingsModel.loyalty_content != null && settingsModel.loyalty_content.length() > 0) {
                            JSONObject jsonObjectLoyalty = new JSONObject(settingsModel.loyalty_content);
                            if (jsonObjectLoyalty.has("title")) {
                                title = jsonObjectLoyalty.optString("title");
                            }
                            if (jsonObjectLoyalty.has("details")) {
                                details = jsonObjectLoyalty.optString("details");
                            }
                            if (jsonObjectLoyalty.has("url")) {
                                url = jsonObjectLoyalty.optString("url");
                            }
                        }
                        // Same precedence as the info links: the url comes first, otherwise the
                        // rich text screen opens with details and title, which may both be empty
                        // strings when loyalty_content is missing or lacks those keys.
                        if (url.length() > 0) {
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/browser/open?url=" + url, true);
                        } else {
                            Intent intent = new Intent(context, MIHDisplayRichTextActivity.class);
                            intent.putExtra("text", details);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        }

                    } catch (Exception e) {
                        // Any parse or launch exception is printed and the click does nothing
                        // further.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Each part is kept only when it is non-null, not blank and not the word null in any letter
     * case; a rejected part becomes an empty string.
     */
    public void onShareClick(Context myActivity, String shareMessageTitle, String shareMessageText, String shareLink) {
        String title = "";
        String text = "";
        String url = "";

        if (shareMessageTitle != null && !(shareMessageTitle.trim().length() <= 0)) {
            if (!shareMessageTitle.toString().trim().equalsIgnoreCase("null")) {
                title = shareMessageTitle;
            }
        }
        if (shareMessageText != null && !(shareMessageText.trim().length() <= 0)) {
            if (!shareMessageText.trim().equalsIgnoreCase("null")) {
                text = shareMessageText;
            }
        }
        if (shareLink != null && !(shareLink.trim().length() <= 0)) {
            if (!shareLink.trim().equalsIgnoreCase("null")) {
                url = shareLink;
            }
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        // EXTRA_TEXT always contains both blank-line separators even when parts are empty. For
        // example, title Join, empty text and url u give "Join\n\n\n\nu", while the subject is
        // just Join.
        share.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + text + "\n\n" + url);
        // The chooser lets the user pick any installed app that accepts text/plain.
        startActivity(Intent.createChooser(share, "Choose an app to share"));
    }

    /**
     * Shows the flavour name, version name and version code. For example, name X, version 2.1 and
     * code 45 give "X v2.1 (45)"; on NameNotFoundException the line is hidden instead.
     */
    public void loadVersion() {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String title_heat = context.getResources().getString(R.string.flavour_name);
            versionTV.setText(title_heat + " v" + versionName + " (" + versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionTV.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the dimmed overlay prepared in initialize; GONE rather than INVISIBLE, so the hidden
     * overlay takes no layout space.
     */
    void showLoader(boolean show) {
        loadingContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The LOG OUT of both sign-out dialogs: signs the member out of the ticket SDK, clears the
     * stored member login, hides the loader and shows the tickets and help sections signed out.
     */
    private void logOutMember() {
        // The SDK logout comes first, then the flags, then the tickets section.
        // setUITMUserLoggedIn reads PresenceSDKLogin just set to false and shows the sign-in
        // prompt, and its showHelp sees an empty TM ID and hides the help card.
        PresenceSDK.getPresenceSDK(context).logOut();
        AppSettings.setTMLogin(context, false);
        // Clearing the TM ID also makes the first test in setUIUserLoggedIn fail, so the caller's
        // refresh hides the wallet block.
        AppSettings.setTM_ID(context, "");
        AppSettings.setSTMUser(context, false);
        AppSettings.setPresenceSDKLogin(context, false);
        showLoader(false);
        setUITMUserLoggedIn();
    }

    @Override
    public void onClick(View view) {
        // Only the ids listed below have behaviour; a click from any other registered view matches
        // no case and does nothing.
        switch (view.getId()) {

            // This dialog's LOG OUT button logs the member out as the signOutButton dialog does.
            case R.id.signoutTextView: {
                // Build the alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
                builder.setTitle("Log Out");
                builder.setMessage(memberLogoutMessage)
                        .setCancelable(false)
                        .setPositiveButton("LOG OUT", null)
                        .setNegativeButton("CANCEL", null);

                AlertDialog alertDialog = builder.create();
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                userImageView.setImageResource(R.drawable.ic_user_default);
                                showLoader(true);
                                alertDialog.dismiss();
                                logOutMember();
                                setUIUserLoggedIn();
                            }
                        });
                        Button c = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        c.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        c.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                    }
                });

                alertDialog.show();

                break;
            }
            // The ticket row and the sign-in text behave the same way: both log a PROFILE click
            // named TM Button and open PresenceSDKActivity with from set to Settings.
            case R.id.gotoTicketLinearLayout: {
                //open presenceSdk
                try {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = "Click";
                    analyticsParamModel.hashMap.put("Name", "TM Button");
                    analyticsParamModel.type = "Button";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                            analyticsParamModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, PresenceSDKActivity.class);
                intent.putExtra("from", "Settings");
                // Started through the stored context; any change in ticket login shows up when
                // onResume runs after the user returns.
                context.startActivity(intent);

                break;
            }
            case R.id.payByWalletLinearLayout: {
                //open wallet page
                if (AppUtils.isNetworkAvailable(context)) {
                    ModuleManager.getInstance(context).getRouterManager().openActivity(context, "zaldevel://screen/wallet", false);
                } else {
                    // This dialog is built from getActivity() with the base dialog theme, unlike
                    // the sign-out dialogs, which use the stored context and AlertDialogStyle.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.BaseTheme_Dialog);
                    // set the message to display
                    alertDialogBuilder.setMessage(noInternetMessage);
                    alertDialogBuilder.setTitle("Miami HEAT");
                    alertDialogBuilder.setCancelable(false);
                    // set positive button
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show alert
                    alertDialog.show();
                }
                break;
            }

            case R.id.tmLoginTextView: {
                //tm sign in
                try {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = "Click";
                    analyticsParamModel.hashMap.put("Name", "TM Button");
                    analyticsParamModel.type = "Button";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                            analyticsParamModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, PresenceSDKActivity.class);
                intent.putExtra("from", "Settings");
                context.startActivity(intent);
                break;
            }
            //Rep details
            case R.id.callLinearLayout: {

                try {

                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = "Rep Call";
                    // infoModel stays null until a representative response arrives; until then an
                    // empty name is logged.
                    analyticsParamModel.hashMap.put("Name", infoModel != null ? infoModel.rep_name : "");
                    analyticsParamModel.type = "tel";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                            analyticsParamModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                makeCall();
                break;
            }
            case R.id.emailLinearLayout: {
                try {

                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = "Rep Email";
                    analyticsParamModel.hashMap.put("Name", infoModel != null ? infoModel.rep_name : "");
                    analyticsParamModel.type = "email";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.PROFILE,
                            analyticsParamModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The recipient is the text the help card received from rep_email; subject and
                // body are empty for the user to fill in.
                String to = helpEmailIdTextView.getText().toString();
                String subject = "";
                String message = "";

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);

                // The chooser throws ActivityNotFoundException when no app can handle the intent,
                // which becomes a short toast instead of a crash.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in and needs no call
     * permission. Nothing happens when the number text is empty, and a missing dialer shows a
     * toast.
     */
    public void makeCall() {
        if (!helpContextNumberTextView.getText().toString().equals("")) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + helpContextNumberTextView.getText().toString()));
            try {
                startActivity(callIntent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(context, "Could not find an activity to place the call.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setUIUserLoggedIn() {
        // The wallet block is shown and themed only when the TM ID is non-empty, the PresenceSDK
        // login flag is set and the user is STM. Both other outcomes hide the same set of views.
        if (AppSettings.getTM_ID(context).length() > 0 && AppSettings.getPresenceSDKLogin(context)) {
            if (AppSettings.getSTMUser(context)) {
                userNameWalletTextView.setText(AppSettings.getTMUserName(context) + "");
                try {
                    // The cached STM response is parsed here; a malformed string throws into the
                    // catch below, which skips the theming only.
                    JSONObject jsonObject = new JSONObject(AppSettings.getSTMResponse(context));
                    if (jsonObject.toString().length() > 0) {
                        String memberSince = "";
                        Theme theme = null;
                        JSONObject jsonObjectTheme = jsonObject.optJSONObject("theme");
                        // optInt gives 0 when plan_id is absent or not numeric, which falls into
                        // the branches taken for neither 4 nor -1.
                        int pointsID = jsonObject.optInt("plan_id");
                        if (jsonObjectTheme != null) {
                            theme = new Theme(jsonObjectTheme);
                        }
                        if (jsonObject.has("member_since")) {
                            memberSince = jsonObject.optString("member_since");
                        }
                        if (theme != null) {
                            // Plan 4 gets the bordered yellow background and every other plan the
                            // plain one, but only when a theme object is present.
                            if (pointsID == 4) {
                                takeMeToLoyaltyTextView.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_yellow_cor_radius_10_border));
                            } else {
                                takeMeToLoyaltyTextView.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_yellow_cor_radius_10));
                            }

                            // Colours pass through getValidColorString before Color.parseColor. An
                            // unparsable value throws, the catch skips the rest of the theming,
                            // and the visibility lines after the catch still run.
                            userNameWalletTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(AppUtils.getValidColorString(theme.nameTextColor))));
                            benefitPlanNameTextView.setText(theme.planName + "");
                            // Plan -1 forces white plan text regardless of the theme colour.
                            if (pointsID == -1) {
                                benefitPlanNameTextView.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                benefitPlanNameTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(AppUtils.getValidColorString(theme.benefitPlanTextColor))));
                            }
                            // The gradient uses the theme's top and bottom colours; a theme
                            // without bg_gradiant leaves both null, so parseColor throws and the
                            // theming stops here.
                            stmMemberLinearLayout.setBackground((getGradientDrawable(theme.backgroundGradiantTop, theme.backgroundGradiantBottom)));

                            // The member-since text and colour are set, but the view is set GONE
                            // just below and again after the try.
                            FortressUserModel fortressUserModel = AppSettings.getUserInfoResponse(context);
                            if (!TextUtils.isEmpty(fortressUserModel.memberSinceStr)) {
                                memberSinceTextView.setText(fortressUserModel.memberSinceStr);
                            } else {
                                memberSinceTextView.setText("");
                            }

                            memberSinceTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(AppUtils.getValidColorString(theme.memberSinceTextColor))));
                            memberSinceTextView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These lines sit outside the try, so an STM member still sees the wallet block
                // when the stored theme JSON cannot be applied.
                userNameWalletTextView.setVisibility(View.VISIBLE);
                containerLayoutPayLinearLayout.setVisibility(View.VISIBLE);

                memberSinceTextView.setVisibility(View.GONE);
                benefitPlanNameTextView.setVisibility(View.VISIBLE);
                walletLabelTextView.setVisibility(View.VISIBLE);
                takeMeToLoyaltyTextView.setVisibility(View.VISIBLE);
                reviewTermsTextViewLinearLayout.setVisibility(View.VISIBLE);
                reviewTermsTextView.setVisibility(View.VISIBLE);
                reviewTermsTextViewImageView.setVisibility(View.VISIBLE);
            } else {
                memberSinceTextView.setVisibility(View.GONE);
                benefitPlanNameTextView.setVisibility(View.GONE);
                userNameWalletTextView.setVisibility(View.GONE);
                containerLayoutPayLinearLayout.setVisibility(View.GONE);
                walletLabelTextView.setVisibility(View.GONE);
                takeMeToLoyaltyTextView.setVisibility(View.GONE);
                reviewTermsTextViewLinearLayout.setVisibility(View.GONE);
                reviewTermsTextView.setVisibility(View.GONE);
                reviewTermsTextViewImageView.setVisibility(View.GONE);
            }
        } else {
            memberSinceTextView.setVisibility(View.GONE);
            benefitPlanNameTextView.setVisibility(View.GONE);
            userNameWalletTextView.setVisibility(View.GONE);
            containerLayoutPayLinearLayout.setVisibility(View.GONE);
            walletLabelTextView.setVisibility(View.GONE);
            takeMeToLoyaltyTextView.setVisibility(View.GONE);
            reviewTermsTextViewLinearLayout.setVisibility(View.GONE);
            reviewTermsTextView.setVisibility(View.GONE);
            reviewTermsTextViewImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Switches the tickets block between the signed-in state (ticket row plus after-login text)
     * and the signed-out state (sign-in prompt plus info text) using only the PresenceSDK login
     * flag, then refreshes the help card.
     */
    public void setUITMUserLoggedIn() {
        if (AppSettings.getPresenceSDKLogin(context)) {
            ticketsDescriptionTextView.setVisibility(View.GONE);
            tmLoginTextView.setVisibility(View.GONE);
            ticketsSignInDescriptionTextView.setVisibility(View.VISIBLE);
            gotoTicketLinearLayout.setVisibility(View.VISIBLE);
        } else {
            ticketsDescriptionTextView.setVisibility(View.VISIBLE);
            tmLoginTextView.setVisibility(View.VISIBLE);
            ticketsSignInDescriptionTextView.setVisibility(View.GONE);
            gotoTicketLinearLayout.setVisibility(View.GONE);
            ticketsSignInDescriptionTextView.setVisibility(View.GONE);

        }
        showHelp();

    }

    /**
     * Builds a two-colour top-to-bottom gradient with square corners. Both strings must be valid
     * for Color.parseColor, for example #FF0000, or the exception reaches the caller.
     */
    private GradientDrawable getGradientDrawable(String start, String end) {
        int colors[] = {Color.parseColor(start), Color.parseColor(end)};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setCornerRadius(0f);
        return gd;

    }

    public void showHelp() {

        // A representative is requested only when all four stored conditions hold; any other
        // combination hides the card, so both trailing branches give the same result.
        if (AppSettings.getTM_ID(context).length() > 0 && AppSettings.getSTMUser(context) && AppSettings.getSTMCallResponse(context).length() > 0 && AppSettings.getPresenceSDKLogin(context)) {
            try {
                // The request answers through a callback, so the card keeps its current state
                // until the response arrives.
                getRepresentativeInfo(AppSettings.getTM_ID(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (AppSettings.getTM_ID(context).length() > 0 && !AppSettings.getSTMUser(context)) {
            hideHelpRepSection();
        } else {
            hideHelpRepSection();
        }
    }

    /**
     * Fetches the representative for the given TM ID through the API manager. On success with a
     * model, the card is shown and filled; on an error or a null model, it is hidden.
     */
    private void getRepresentativeInfo(String tmId) {

        ModuleManager.getInstance(context).
                getApiManager().getRepresentativeInfo(tmId,
                new IRepresentativeInfoCallback() {
                    @Override
                    public void onComplete(RepresentativeInfoModel response, AppErrorModel error) {

                        if (error == null) {

                            infoModel = response;
                            if (infoModel != null) {
                                needHelpTextView.setVisibility(View.VISIBLE);
                                needHelpRelativeLayout.setVisibility(View.VISIBLE);
                                // Glide shows the default player image while loading and again if
                                // the image URL cannot be loaded.
                                Glide.with(context).
                                        load(infoModel.rep_image)
                                        .error(R.drawable.ic_player_image)
                                        .placeholder(R.drawable.ic_player_image)
                                        .into(memberProfileImageView);
                                helpUserNameTextView.setText(infoModel.rep_name);
                                helpEmailIdTextView.setText(infoModel.rep_email);
                                helpContextNumberTextView.setText(infoModel.rep_phone);
                                // The call row is shown only when a phone number exists; the email
                                // row's visibility is not changed here.
                                if (!TextUtils.isEmpty(infoModel.rep_phone)) {
                                    callLinearLayout.setVisibility(View.VISIBLE);
                                } else {
                                    callLinearLayout.setVisibility(View.GONE);
                                }
                            } else {
                                hideHelpRepSection();
                            }
                        } else {
                            hideHelpRepSection();

                        }

                    }

                });

    }


    /**
     * Holds colour and label values read from the theme object of the STM response. Missing keys
     * become empty strings through optString, and the gradient pair stays null when bg_gradiant is
     * absent.
     */
    public class Theme implements Serializable {
        public String planName;
        public String infoTextColor;
        public String benefitPlanTextColor;
        public String nameTextColor;
        public String memberSinceTextColor;
        public String backgroundGradiantTop;
        public String backgroundGradiantBottom;


        public Theme(JSONObject jsonObject) {
            // The plan label shown under the member name comes from the status key.
            planName = jsonObject.optString("status");
            benefitPlanTextColor = jsonObject.optString("benefit_plan_tc");
            infoTextColor = jsonObject.optString("info_tc");
            nameTextColor = jsonObject.optString("name_tc");
            // Here the member_since key holds the member-since text colour, unlike the top-level
            // member_since that setUIUserLoggedIn reads from the response.
            memberSinceTextColor = jsonObject.optString("member_since");
            JSONObject gradientObject = jsonObject.optJSONObject("bg_gradiant");
            // The gradient colours are filled only when bg_gradiant is an object; otherwise
            // getGradientDrawable receives null and throws.
            if (gradientObject != null) {
                backgroundGradiantTop = gradientObject.optString("top");
                backgroundGradiantBottom = gradientObject.optString("bottom");

            }
        }
    }

}
