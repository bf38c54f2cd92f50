/*
 * Renders a member card screen: after onCreateView inflates the layout, onActivityCreated calls
 * initialize and then setData. initialize binds the widgets, applies typefaces and click handlers,
 * and leaves only the loading container showing. setData checks the network and fetches member
 * card settings that relabel and show or hide parts of the card, and its callback then calls
 * setFortressUserData. That method fills the QR image, name, plan, seats, points, arena bucks,
 * reward wallet list and card gradient from the cached user info. The refresh controls rerun
 * setData one second later through the shared handler, which onDestroyView clears.
 */
package com.zaldevel.frontend.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.zaldevel.Constant;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHDisplayRichTextActivity;
import com.zaldevel.frontend.activities.MIHSTMMainActivity;
import com.zaldevel.frontend.adapters.MIHRewardWalletAdapter;
import com.zaldevel.frontend.adapters.STMMemberCardTransactionAdapter;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.frontend.models.RewardWalletItemModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.MIHSeekArc;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.ConfigDBModel;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.database.dbmodels.SettingsModel;
import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;
import com.zaldevel.modules.api.modelinterfaces.IFortressUserInfoCallback;
import com.zaldevel.modules.api.modelinterfaces.IGetNFCPassCallback;
import com.zaldevel.modules.api.modelinterfaces.IMemberCardCallback;
import com.zaldevel.modules.api.modelinterfaces.IRewardWalletItemsCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.SharedPreference;
import com.zaldevel.utilities.TypeFaceHelper;
import com.michael.easydialog.EasyDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the two wallet images and the call and email rows can
 * register the fragment itself, and onClick routes them by view id. The refresh icon and text use
 * the separate onClickListener field, and other controls get their own anonymous listeners in
 * initialize.
 */
public class MIHSTMMemberCardFragment extends MIHFragment implements View.OnClickListener {

    FrameLayout qrCodeFrameLayout;
    TextView memberNameTextView, memberCardTypeTextView,
            memberSinceTextView, memberDiscountTextView,
            needHelpTextView, sectionLabelTextView, rowLabelTextView,
            heatExperienceTextView,
            seatLabelTextView, sectionTextView, rowTextView, seatTextView,
            helpUserNameTextView, helpTextView,
            helpEmailIdTextView, helpContextNumberTextView,
            helpCallLabel, helpEmailLabel;
    private TextView technicalFoulTextView, infoTextView;
    ImageView googleWalletImageView, appWalletPayImageView;
    LinearLayout mainLinearLayout, cardBackgroundLinearLayout, callLinearLayout, emailLinearLayout, viewAllTransactionLinearLayout, helpLinearLayout, sectionRowSeatContainer;
    ImageView memberBarcodeImageView;
    ImageView viewAllTransactionImageView;
    /**
     * In a multi-variable declaration the initializer binds only to the last name, so
     * showSeatContainer starts as "" while qrCode, memberName, benefitPlan, benefitPlanId and
     * archticsId start null. setData sets showSeatContainer to "true" or "false" from the member
     * card setting.
     */
    String qrCode, memberName, benefitPlan, benefitPlanId, archticsId, showSeatContainer = "";

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment, normally
     * the main thread, so the delayed refresh Runnable posted in onClickListener runs where view
     * updates are allowed.
     */
    Handler handler = new Handler();
    /**
     * Assigned in onAttach and used for every API, settings, typeface and toast call. It is only
     * non-null from attach onward, which is before onActivityCreated calls initialize.
     */
    Context mContext;
    private ImageView refreshImageView;
    private ProgressBar progressBar, progressTransactions;
    private TextView tapToRefreshTextView, qrCodeTextView;
    TextView pointsBalanceLabel, pointsBalanceValue,
            pointsBalanceMetrics, arenaBucksValue, arenaBucksMetrics,
            sponsorPartOneTextView, sponsorPartTwoTextView, myClaimedRewardsHeader, viewAllTransactionTextView, tvRewardBalance,
            transactionsSectionTextView, tvMemberInfoIcon, memberInfoTextView, tvAmount, tvApplyBucks, tvArenaExpMsg, tvSectionArena;
    View view;
    private RelativeLayout loadingContainer;
    private RelativeLayout noFeedContainer;
    /**
     * Shown by both wallet click paths when no network is available. initialize sets a built-in
     * default and replaces it with the server message when that message is non-empty.
     */
    private String noInternetMessage;
    private MessagesDBModel messagesDBModel;
    LinearLayout seatDetailLayout;
    private View pointArenaSeparator;
    LinearLayout arenaBucksLl;
    ImageView ivOfficialCard;
    SettingsModel settingsModel;
    Button pointsRedeemButton, arenaBucksRedeemButton;
    Switch switchArenaBucks;
    TextView tvEmptyRewardText;
    RecyclerView rvRewardWalletItems, transactionRecyclerView;
    private CircularImageView memberProfileImageView;
    private Animation myRotation;
    MIHSeekArc ftSeekArc;
    TextView tvRemaining;
    TextView tvRemainingAmount;

    /**
     * Holds the first entry of the latest fetchMemberCard result, or null until a callback
     * delivers a non-empty list. The info icon's click listener reads help_text from this field
     * when tapped, not when it is registered.
     */
    MemberCardDBModel memberCardDBModel = null;
    /**
     * Set from AppSettings each time setFortressUserData runs. The wallet image click needs it
     * non-null, with a non-empty memberId, before it requests a pass.
     */
    FortressUserModel userInfo;
    STMMemberCardTransactionAdapter stmMemberCardTransactionAdapter;

    /**
     * Read once in initialize with Boolean.parseBoolean. That returns true only for the text
     * "true" in any letter case, so a null, empty or other config value keeps the wallet image
     * visible.
     */
    boolean hideGoogleWallet;
    private ImageView indicator;

    private TextView infoTextViewLoader;

    /**
     * Takes no arguments and sets no arguments bundle. Everything the screen shows is loaded after
     * the view exists.
     */
    public static MIHSTMMemberCardFragment newInstance() {
        MIHSTMMemberCardFragment fragment = new MIHSTMMemberCardFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later calls because the API callbacks and listeners need a Context, and
        // getActivity may not be usable in those anonymous classes.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The view is kept in a field because initialize and setData look up children through it.
        view = inflater.inflate(R.layout.fragment_stm_member_card, container, false);
        return view;
    }

    /**
     * The order matters: initialize binds every field that setData and its callback touch, such as
     * loadingContainer, mainLinearLayout and the labels. Calling setData first would dereference
     * null views.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
        setData();
    }

    private void setData() {
        // The member card fetch runs only when a connection is reported. Otherwise the offline
        // branch shows the no-feed container, and the user retries from there through the refresh
        // controls.
        if (AppUtils.isNetworkAvailable(mContext)) {

            ModuleManager.getInstance(mContext).getApiManager().fetchMemberCard(new IMemberCardCallback() {
                @Override
                public void onComplete(List<MemberCardDBModel> memberCardDBModels, com.bratevan.sdk.Error error) {
                    // Every label update sits in one try, so a null list, a missing view or a bad
                    // field stops the remaining label updates. The failure is logged, and
                    // setFortressUserData below still runs.
                    try {
                        // Only index 0 is used, and any further cards are ignored. For an empty
                        // list every label keeps its layout or previous text, and the card still
                        // renders from cached user info.
                        if (memberCardDBModels.size() > 0) {
                            memberCardDBModel = memberCardDBModels.get(0);

                            // set title
                            if (!TextUtils.isEmpty(memberCardDBModel.claimRewardTitle)) {
                                myClaimedRewardsHeader.setText(memberCardDBModel.claimRewardTitle);
                            }
                            // set points title
                            if (!TextUtils.isEmpty(memberCardDBModel.pointsTitle)) {
                                tvSectionArena.setText(memberCardDBModel.pointsTitle);
                            }
                            // set points label
                            if (!TextUtils.isEmpty(memberCardDBModel.availablePoints)) {
                                pointsBalanceLabel.setText(memberCardDBModel.availablePoints);
                            }
                            // set points units
                            if (!TextUtils.isEmpty(memberCardDBModel.creditUnits)) {
                                pointsBalanceMetrics.setText(memberCardDBModel.creditUnits);
                            }
                            // set arena bucks units
                            if (!TextUtils.isEmpty(memberCardDBModel.arenaBucksUnitsText)) {
                                arenaBucksMetrics.setText(memberCardDBModel.arenaBucksUnitsText);
                            }
                            // set points redeem button text
                            if (!TextUtils.isEmpty(memberCardDBModel.pts_clickthrough_button)) {
                                pointsRedeemButton.setText(memberCardDBModel.pts_clickthrough_button);
                            }
                            // set arena bucks redeem button text
                            if (!TextUtils.isEmpty(memberCardDBModel.pts_clickthrough_button)) {
                                arenaBucksRedeemButton.setText(memberCardDBModel.pts_clickthrough_button);
                            }
                            // Looked up on each callback instead of being stored in a field. Both
                            // it and memberInfoTextView are shown only when info is non-empty.
                            RelativeLayout rlMemberInfoContainer = view.findViewById(R.id.rlMemberInfoContainer);
                            if (!TextUtils.isEmpty(memberCardDBModel.info)) {
                                rlMemberInfoContainer.setVisibility(View.VISIBLE);
                                memberInfoTextView.setVisibility(View.VISIBLE);
                                memberInfoTextView.setText(memberCardDBModel.info);
                                // The icon shows only when hide_info_icon is false and help_text
                                // is non-empty. For example, hide_info_icon false with empty
                                // help_text hides it. After a refresh, a tap shows the newer help
                                // text because the listener reads the field at tap time.
                                if (!memberCardDBModel.hide_info_icon && !TextUtils.isEmpty(memberCardDBModel.help_text)) {
                                    tvMemberInfoIcon.setVisibility(View.VISIBLE);
                                    tvMemberInfoIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showToolTipPopUp(v, memberCardDBModel.help_text);
                                        }
                                    });
                                } else {
                                    tvMemberInfoIcon.setVisibility(View.GONE);
                                }
                            } else {
                                rlMemberInfoContainer.setVisibility(View.GONE);
                                memberInfoTextView.setVisibility(View.GONE);
                            }
                            // show seat details or not
                            if (!TextUtils.isEmpty(memberCardDBModel.show_seat_location)) {
                                // Any letter case of "true" shows the seat layout, any other
                                // non-empty value hides it, and null or empty leaves visibility as
                                // it was. setSeatData runs later and hides the layout when the
                                // user has no formatted seats, but it never shows it again.
                                if (memberCardDBModel.show_seat_location.equalsIgnoreCase("true")) {
                                    showSeatContainer = "true";
                                    seatDetailLayout.setVisibility(View.VISIBLE);
                                } else {
                                    showSeatContainer = "false";
                                    seatDetailLayout.setVisibility(View.GONE);
                                }
                            }

                            // to show qr code text or not
                            if (memberCardDBModel.hide_member_qrcode_text == true) {
                                // This only ever hides the text. A later refresh where the flag is
                                // false does not make it visible again within the same view.
                                qrCodeTextView.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs whether the fetch succeeded, returned an empty list or threw, and the
                    // error argument is never read. The card body comes from locally cached user
                    // info, not from this response.
                    setFortressUserData();

                }
            });

        } else {
            // In the offline state the spinner is hidden, the refresh rotation stops, the content
            // is hidden and the retry container is shown. The refresh controls inside it call
            // setData again.
            loadingContainer.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            mainLinearLayout.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds one inflated row per formatted seat. Existing children are removed first so a
     * refresh does not append duplicate rows. A null list hides the whole seat layout. An empty
     * list only clears the rows and keeps whatever visibility setData chose.
     */
    private void setSeatData(FortressUserModel model) {
        if (model.getFormattedSeats() != null) {
            if (seatDetailLayout.getChildCount() > 0) {
                seatDetailLayout.removeAllViews();
            }
            for (int i = 0; i < model.getFormattedSeats().size(); i++) {
                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated with no parent, so the item's root layout_ attributes are not applied.
                // addView then gives the row the default layout params of seatDetailLayout.
                LinearLayout seatDetailData = (LinearLayout) inflater.inflate(R.layout.item_stm_member_seat_container, null);

                // The row's text views are found inside the inflated item, not in the fragment
                // view. They are separate from the sectionTextView, rowTextView and seatTextView
                // fields bound in initialize.
                TextView sectionTv = (TextView) seatDetailData.findViewById(R.id.sectionTextView);
                sectionTv.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
                sectionTv.setText(model.getFormattedSeats().get(i).section);

                TextView rowTv = (TextView) seatDetailData.findViewById(R.id.rowTextView);
                rowTv.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
                rowTv.setText(model.getFormattedSeats().get(i).row);

                TextView seatTv = (TextView) seatDetailData.findViewById(R.id.seatTextView);
                seatTv.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
                seatTv.setText(model.getFormattedSeats().get(i).seat);

                seatDetailLayout.addView(seatDetailData);
            }
        } else {
            seatDetailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the text to a double and formats it with AppUtils.getFormatedAmount. Null or
     * non-numeric input throws inside the try and yields "". For example, "abc" gives "" and
     * "1500" gives whatever getFormatedAmount returns for 1500.0.
     */
    private String getUserPoints(String points) {
        String formatedPoints = "";
        try {
            formatedPoints = AppUtils.getFormatedAmount(Double.parseDouble(points));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formatedPoints;
    }

    /**
     * Requests user info for the stored TM id while the view-all row is hidden. On success it
     * installs a new STMMemberCardTransactionAdapter with a vertical LinearLayoutManager and shows
     * the row again. On error it hides the list and the row's image and shows the row's text
     * instead.
     */
    private void getTransactions() {
        viewAllTransactionLinearLayout.setVisibility(View.GONE);
        final String memberId = AppSettings.getTM_ID(mContext);
        ModuleManager.getInstance(mContext).getApiManager().getFortressUserInfo(memberId, new IFortressUserInfoCallback() {
            @Override
            public void onComplete(String response, ErrorModel error) {
                // The response string is not read here, and only the presence of an error selects
                // the branch. Both branches hide progressTransactions and end with the view-all
                // row visible.
                if (error == null) {
                    transactionRecyclerView.setVisibility(View.VISIBLE);
                    progressTransactions.setVisibility(View.GONE);
                    viewAllTransactionLinearLayout.setVisibility(View.GONE);
                    stmMemberCardTransactionAdapter = new STMMemberCardTransactionAdapter(mContext);
                    transactionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    transactionRecyclerView.setAdapter(stmMemberCardTransactionAdapter);
                    viewAllTransactionLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewAllTransactionLinearLayout.setVisibility(View.VISIBLE);
                    progressTransactions.setVisibility(View.GONE);
                    transactionRecyclerView.setVisibility(View.GONE);
                    viewAllTransactionImageView.setVisibility(View.GONE);
                    viewAllTransactionTextView.setVisibility(View.VISIBLE);
                    viewAllTransactionTextView.setText("Autographed Bill\nClick to redeem");
                }
            }
        });
    }

    private void initialize() {

        // The config value is looked up by the HideGoogleWallet key's string value. It is read
        // once per view creation, so a config change takes effect only after the view is
        // recreated.
        hideGoogleWallet = Boolean.parseBoolean(ModuleManager.getInstance(mContext).getApiManager().getConfig(ConfigDBModel.Config.HideGoogleWallet.getValue()));

        memberNameTextView = (TextView) view
                .findViewById(R.id.memberNameTextView);
        memberNameTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        memberCardTypeTextView = (TextView) view
                .findViewById(R.id.memberCardTypeTextView);
        memberCardTypeTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLEBI.OTF"));
        memberSinceTextView = (TextView) view
                .findViewById(R.id.memberSinceTextView);
        memberSinceTextView.setVisibility(View.GONE);
        memberSinceTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLELI.OTF"));
        memberDiscountTextView = (TextView) view
                .findViewById(R.id.memberDiscountTextView);
        memberDiscountTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        needHelpTextView = (TextView) view
                .findViewById(R.id.needHelpTextView);
        needHelpTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        helpUserNameTextView = (TextView) view
                .findViewById(R.id.helpUserNameTextView);
        helpUserNameTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        helpEmailIdTextView = (TextView) view.findViewById(R.id.helpEmailIdTextView);
        helpEmailIdTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        helpContextNumberTextView = (TextView) view.findViewById(R.id.helpContextNumberTextView);
        helpContextNumberTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        helpCallLabel = (TextView) view.findViewById(R.id.helpCallLabel);
        helpCallLabel.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        helpEmailLabel = (TextView) view.findViewById(R.id.helpEmailLabel);
        helpEmailLabel.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        mainLinearLayout = (LinearLayout) view
                .findViewById(R.id.mainLinearLayout);
        cardBackgroundLinearLayout = (LinearLayout) view
                .findViewById(R.id.cardBackgroundLinearLayout);
        memberBarcodeImageView = (ImageView) view.findViewById(R.id.memberBarcodeImageView);
        memberProfileImageView = (CircularImageView) view.findViewById(R.id.memberProfileImageView);
        callLinearLayout = (LinearLayout) view.findViewById(R.id.callLinearLayout);
        callLinearLayout.setOnClickListener(this);
        emailLinearLayout = (LinearLayout) view.findViewById(R.id.emailLinearLayout);
        emailLinearLayout.setOnClickListener(this);
        pointArenaSeparator = view.findViewById(R.id.pointArenaSeparator);
        noFeedContainer = (RelativeLayout) view
                .findViewById(R.id.noFeedContainer);
        refreshImageView = (ImageView) view.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = (TextView) view.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = (TextView) view.findViewById(R.id.technicalFoulTextView);
        infoTextView = (TextView) view.findViewById(R.id.infoTextView);
        // Loaded once and reused for every refresh tap. clearAnimation in setData's offline branch
        // and in setFortressUserData stops the spin once a result or the offline state arrives.
        myRotation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_animation);
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        loadingContainer = (RelativeLayout) view.findViewById(R.id.loadingContainer);

        indicator = view.findViewById(R.id.indicator);

        // Uses the same id lookup as infoTextView, so findViewById returns the same view for both
        // fields.
        infoTextViewLoader = (TextView) view.findViewById(R.id.infoTextView);

        // Wrapping the indicator in a GlideDrawableImageViewTarget lets Glide start an animated
        // drawable it loads, so the loader image animates instead of showing a still frame.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);
        Glide.with(getActivity()).load(R.drawable.heat_loder).into(imageViewTarget);

        // The screen starts in the loading state with the content hidden. Only setFortressUserData
        // with cached user info swaps this for the content. The offline and no-user paths swap it
        // for the no-feed container.
        loadingContainer.setVisibility(View.VISIBLE);
        // onClickListener is an instance field initialised during construction, so it is already
        // non-null here even though it is declared further down the class.
        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);
        mainLinearLayout.setVisibility(View.GONE);
        googleWalletImageView = (ImageView) view
                .findViewById(R.id.googleWalletImageView);
        googleWalletImageView.setOnClickListener(this);
        appWalletPayImageView = (ImageView) view
                .findViewById(R.id.appWalletPayImageView);
        appWalletPayImageView.setOnClickListener(this);
        qrCodeTextView = (TextView) view
                .findViewById(R.id.qrCodeTextView);
        qrCodeTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        // The messages model may be null, so every use of it in this class is guarded by a null
        // check before its fields are read.
        messagesDBModel = ModuleManager.getInstance(mContext).getApiManager().getMessages();
        noInternetMessage = "Please Check your Internet Connection.!";
        // The built-in text is replaced only by a non-null, non-empty server message, so an empty
        // message falls back to the default.
        if (messagesDBModel != null && messagesDBModel.info_check_internet_dialog != null && messagesDBModel.info_check_internet_dialog.length() > 0) {
            noInternetMessage = messagesDBModel.info_check_internet_dialog;
        }

        // to show google wallet or not
        if (hideGoogleWallet) {
            googleWalletImageView.setVisibility(View.GONE);
        } else {
            googleWalletImageView.setVisibility(View.VISIBLE);
        }

        tvSectionArena = view.findViewById(R.id.tvSectionArena);
        tvSectionArena.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        pointsBalanceLabel = (TextView) view.findViewById(R.id.pointsBalanceLabel);
        pointsBalanceLabel.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        pointsBalanceValue = (TextView) view.findViewById(R.id.pointsBalanceValue);
        pointsBalanceValue.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        pointsBalanceMetrics = (TextView) view.findViewById(R.id.pointsBalanceMetrics);
        pointsBalanceMetrics.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/HUSTLELI.OTF"));
        memberInfoTextView = (TextView) view.findViewById(R.id.memberInfoTextView);
        memberInfoTextView.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tvMemberInfoIcon = (TextView) view.findViewById(R.id.tvMemberInfoIcon);
        tvMemberInfoIcon.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/CustomFont.ttf"));
        arenaBucksValue = (TextView) view.findViewById(R.id.arenaBucksValue);
        arenaBucksValue.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        arenaBucksMetrics = (TextView) view.findViewById(R.id.arenaBucksMetrics);
        arenaBucksMetrics.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/HUSTLELI.OTF"));
        myClaimedRewardsHeader = (TextView) view.findViewById(R.id.myClaimedRewardsHeader);
        myClaimedRewardsHeader.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        transactionsSectionTextView = (TextView) view.findViewById(R.id.transactionsSectionTextView);
        transactionsSectionTextView.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));

        ftSeekArc = (MIHSeekArc) view.findViewById(R.id.ftSeekArc);
        // The arc is filled to 100 here, and nothing else in this class changes its progress.
        ftSeekArc.setProgress(100);
        tvRemaining = (TextView) view.findViewById(R.id.tvRemaining);
        tvRemaining.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvRemainingAmount = (TextView) view.findViewById(R.id.tvRemainingAmount);
        tvRemainingAmount.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvApplyBucks = (TextView) view.findViewById(R.id.tvApplyBucks);
        tvApplyBucks.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        switchArenaBucks = (Switch) view.findViewById(R.id.switchArenaBucks);
        // The switch starts from the stored preference. It is written back only from a click
        // listener, so this programmatic setChecked does not trigger a write, while each user tap
        // stores the new checked state.
        switchArenaBucks.setChecked(SharedPreference.getArenaBucksStatus(mContext));
        switchArenaBucks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreference.setArenaBucksStatus(mContext, switchArenaBucks.isChecked());
            }
        });

        tvAmount = (TextView) view.findViewById(R.id.tvAmount);
        tvAmount.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Light.ttf"));
        tvRewardBalance = (TextView) view.findViewById(R.id.tvRewardBalance);
        tvRewardBalance.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvArenaExpMsg = (TextView) view.findViewById(R.id.tvArenaExpMsg);
        tvArenaExpMsg.setTypeface(TypeFaceHelper.getInstance(getActivity()).getStyleTypeFace("fonts/OpenSans-Italic.ttf"));
        // The validity text is replaced whenever the message is non-null, including an empty
        // string, which blanks the label.
        if (messagesDBModel != null && messagesDBModel.arena_bucks_validity != null) {
            tvArenaExpMsg.setText(messagesDBModel.arena_bucks_validity);
        }

        qrCodeFrameLayout = (FrameLayout) view.findViewById(R.id.qrCodeFrameLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        transactionRecyclerView = (RecyclerView) view.findViewById(R.id.transactionRecyclerView);
        progressTransactions = (ProgressBar) view.findViewById(R.id.progressTransactions);
        viewAllTransactionTextView = (TextView) view.findViewById(R.id.viewAllTransactionTextView);
        viewAllTransactionTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        viewAllTransactionTextView.setText("Autographed Bill\nClick to redeem");
        heatExperienceTextView = (TextView) view.findViewById(R.id.heatExperienceTextView);
        heatExperienceTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        heatExperienceTextView.setText("HEAT Experience\nClick to redeem");

        helpTextView = (TextView) view.findViewById(R.id.helpTextView);
        helpTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        viewAllTransactionLinearLayout = (LinearLayout) view.findViewById(R.id.viewAllTransactionLinearLayout);
        viewAllTransactionImageView = (ImageView) view.findViewById(R.id.viewAllTransactionImageView);

        helpLinearLayout = (LinearLayout) view.findViewById(R.id.helpLinearLayout);

        sectionRowSeatContainer = (LinearLayout) view.findViewById(R.id.sectionRowSeatContainer);
        seatDetailLayout = (LinearLayout) view.findViewById(R.id.seatDetailLayout);
        arenaBucksLl = (LinearLayout) view.findViewById(R.id.arenaBucksLl);
        sectionLabelTextView = (TextView) view.findViewById(R.id.sectionLabelTextView);
        sectionLabelTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        rowLabelTextView = (TextView) view.findViewById(R.id.rowLabelTextView);
        rowLabelTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        seatLabelTextView = (TextView) view.findViewById(R.id.seatLabelTextView);
        seatLabelTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        sectionTextView = (TextView) view.findViewById(R.id.sectionTextView);
        sectionTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        rowTextView = (TextView) view.findViewById(R.id.rowTextView);
        rowTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        seatTextView = (TextView) view.findViewById(R.id.seatTextView);
        seatTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        sponsorPartOneTextView = (TextView) view.findViewById(R.id.sponsorPartOneTextView);
        sponsorPartOneTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        sponsorPartTwoTextView = (TextView) view.findViewById(R.id.sponsorPartTwoTextView);
        sponsorPartTwoTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        rvRewardWalletItems = (RecyclerView) view.findViewById(R.id.rvRewardWalletItems);
        tvEmptyRewardText = (TextView) view.findViewById(R.id.tvEmptyRewardText);
        tvEmptyRewardText.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        ModuleManager moduleSTM = ModuleManager.getInstance(getActivity());

        ivOfficialCard = (ImageView) view.findViewById(R.id.ivOfficialCard);
        // Looks up the sponsor image URL by the OfficialCardImage key. A non-empty URL shows the
        // image through Picasso and sends one ad impression event per view creation. An empty or
        // null URL hides the image and sends no event.
        String imgUrl = moduleSTM.getApiManager().getSponsors(SponsorDBModel.Config.OfficialCardImage.getValue());
        if (!TextUtils.isEmpty(imgUrl)) {
            ivOfficialCard.setVisibility(View.VISIBLE);
            Picasso.get().load(imgUrl).into(ivOfficialCard);
            // analytics
            AnalyticsParamModel eventParams = new AnalyticsParamModel();
            eventParams.title = "Member Card Sponsor";
            eventParams.hashMap.put("Link", "N/A");
            eventParams.type = "Sponsor";
            eventParams.hashMap.put("Screen", "Members");
            eventParams.hashMap.put("Advertiser", "N/A");
            ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, eventParams);
        } else {
            ivOfficialCard.setVisibility(View.GONE);
        }

        // The settings are a snapshot read once here. The help click below parses loyalty_help
        // from this snapshot at tap time, and a null snapshot makes the tap fail inside its try
        // and do nothing.
        settingsModel = ModuleManager.getInstance(mContext).getApiManager().getSettings();
        helpLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String title = "", details = "", url = "";
                    if (settingsModel.loyalty_help != null && settingsModel.loyalty_help.length() > 0) {
                        JSONObject jsonObject = new JSONObject(settingsModel.loyalty_help);
                        if (jsonObject.has("title")) {
                            title = jsonObject.optString("title");
                        }
                        if (jsonObject.has("details")) {
                            details = jsonObject.optString("details");
                        }
                        if (jsonObject.has("url")) {
                            url = jsonObject.optString("url");
                        }
                    }
                    if (url.length() > 0) {
                        // The url is appended as it is to the browser deep-link query, without
                        // encoding, and the router opens it with the flag set to true.
                        ModuleManager.getInstance(mContext).getRouterManager().openActivity(mContext, "zaldevel://screen/browser/open?url=" + url, true);
                    } else {
                        Intent intent = new Intent(mContext, MIHDisplayRichTextActivity.class);
                        intent.putExtra("text", details);
                        intent.putExtra("title", title);
                        intent.putExtra("from", "Members");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        viewAllTransactionLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        pointsRedeemButton = (Button) view.findViewById(R.id.pointsRedeemButton);
        pointsRedeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only acts when hosted by MIHSTMMainActivity. It first logs a rewards event
                    // with the button text as action and the plan name as type. It then moves that
                    // activity's tab layout to index 1 with animation, and any failure is logged
                    // instead of thrown.
                    if (getActivity() instanceof MIHSTMMainActivity) {
                        AnalyticsParamModel eventParams = new AnalyticsParamModel();
                        eventParams.action = pointsRedeemButton.getText().toString();
                        eventParams.type = memberCardTypeTextView.getText().toString();
                        eventParams.title = "N/A";
                        ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.HEAT_REWARDS, eventParams);
                        ((MIHSTMMainActivity) getActivity()).recyclerTabLayout.setCurrentItem(1, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        arenaBucksRedeemButton = (Button) view.findViewById(R.id.arenaBucksRedeemButton);
        // Hidden from the start, and nothing in this class makes it visible. setData still updates
        // its label, and its listener switches to tab index 1 like the points button.
        arenaBucksRedeemButton.setVisibility(View.GONE);
        arenaBucksRedeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (getActivity() instanceof MIHSTMMainActivity) {
                        ((MIHSTMMainActivity) getActivity()).recyclerTabLayout.setCurrentItem(1, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Builds a top-to-bottom two-colour gradient with square corners. Color.parseColor throws on a
     * malformed or null colour, which the caller's try catches. For example, "#FF0000" and
     * "#000000" give red at the top fading to black at the bottom.
     */
    private GradientDrawable getGradientDrawable(String topColor, String bottomColor) {
        int colors[] = {Color.parseColor(topColor), Color.parseColor(bottomColor)};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(0.0f);
        return gradientDrawable;
    }

    /**
     * Dispatches by the clicked view's id to the view ids registered with this in initialize. Any
     * other id falls to default and does nothing.
     */
    public void onClick(View v) {
        AnalyticsParamModel eventParams;
        switch (v.getId()) {
            case R.id.googleWalletImageView:
                if (AppUtils.isNetworkAvailable(mContext)) {

                    // The add-to-wallet analytics event is sent before any checks on userInfo, so
                    // it is logged even when no pass request follows or the request fails. The
                    // ticket id is the QR text shown on the card.
                    eventParams = new AnalyticsParamModel();
                    eventParams.hashMap.put("User ID", AppSettings.getTM_ID(mContext));
                    eventParams.hashMap.put("Name", "Google Pay");
                    eventParams.hashMap.put("Product Code", "N/A");
                    eventParams.hashMap.put("Parent", "Members");
                    eventParams.hashMap.put("Ticket ID", qrCodeTextView.getText().toString());
                    eventParams.hashMap.put("Quantity", "1");
                    ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.ADD_TO_WALLET, eventParams);

                    try {
                        // A pass is requested only when cached user info exists with a non-empty
                        // memberId. A null memberId throws, and the outer try logs it, so the tap
                        // has no visible effect.
                        if (userInfo != null && userInfo.memberId.length() > 0) {
                            ModuleManager.getInstance(mContext).getApiManager().getNFCPass(AppSettings.getTM_ID(mContext), userInfo.memberId, new IGetNFCPassCallback() {
                                @Override
                                public void onComplete(String data, AppErrorModel error) {
                                    if (error == null) {
                                        try {
                                            // route the pass URL through the external browser deep link
                                            data = data.replace("\"nfc_pass\":\"", "\"nfc_pass\":\"zaldevel:\\/\\/screen\\/browser\\/external?url=");
                                            if (data != null && data.length() > 0) {
                                                JSONObject jsonObject = new JSONObject(data);
                                                String nfc_pass = "";
                                                if (jsonObject.has("nfc_pass")) {
                                                    nfc_pass = jsonObject.optString("nfc_pass");
                                                }
                                                // An absent or empty nfc_pass ends the tap silently.
                                                // Errors from the pass call are also dropped without
                                                // telling the user.
                                                if (nfc_pass != null && nfc_pass.length() > 0) {
                                                    ModuleManager.getInstance(mContext).getRouterManager().openActivity(mContext, nfc_pass, false);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The offline dialog cannot be dismissed by tapping outside or pressing back.
                    // Only OK closes it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getActivity(), R.style.BaseTheme_Dialog);
                    builder.setMessage(noInternetMessage);
                    builder.setTitle("Miami HEAT");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                }
                break;
            case R.id.appWalletPayImageView:
                if (AppUtils.isNetworkAvailable(mContext)) {
                    // Opens the in-app wallet screen through the router deep link with the flag
                    // false. The same offline dialog as the other wallet image is shown when there
                    // is no connection.
                    ModuleManager.getInstance(mContext).getRouterManager().openActivity(mContext, "zaldevel://screen/wallet", false);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getActivity(), R.style.BaseTheme_Dialog);
                    builder.setMessage(noInternetMessage);
                    builder.setTitle("Miami HEAT");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                }
                break;
            case R.id.callLinearLayout:
                makeCall();

                break;

            case R.id.emailLinearLayout:
                // The recipient is whatever the help email text view currently shows, and the
                // subject and body are empty. The chooser lets the user pick a sending app, and a
                // device with no handler gets a toast instead of a crash.
                String sendTo = helpEmailIdTextView.getText().toString();
                String subject = "";
                String content = "";

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(Uri.parse("mailto:"));
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{sendTo});
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, content);
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(mContext, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing when the help number text is empty. Otherwise ACTION_DIAL opens the dialer with
     * the number prefilled, which needs no call permission, and the user still places the call.
     */
    public void makeCall() {
        if (!helpContextNumberTextView.getText().toString().equals("")) {
            Intent dialerIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:"
                            + helpContextNumberTextView
                            .getText().toString()));
            try {
                startActivity(dialerIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(
                        mContext,
                        "Could not find an activity to place the call.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending refresh runs are dropped before the view is torn down, so a delayed setData does
        // not run against views from a destroyed layout.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Each tap starts the rotation and posts its own setData one second later. Several quick taps
     * therefore queue several setData runs, each starting a separate member card fetch.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            }, 1000);
        }
    };

    /**
     * The empty-state text comes from the server message when present. On success the items are
     * filtered, and a non-empty result fills the list with a new adapter. An empty result or an
     * error hides the list and shows the empty text.
     */
    private void getRewardWalletItems(String fortressUserId, String tmid) {
        if (messagesDBModel != null && messagesDBModel.no_rewards_claimed != null) {
            tvEmptyRewardText.setText(messagesDBModel.no_rewards_claimed);
        }

        ModuleManager.getInstance(mContext).getApiManager().getRewardWalletItems(fortressUserId, tmid, new IRewardWalletItemsCallback() {
            @Override
            public void onComplete(List<RewardWalletItemModel> rewardWalletItemModels, ErrorModel error) {
                if (error == null) {
                    List<RewardWalletItemModel> filteredRewardItemsList = filterRewardListBasedOnBarcodeText(rewardWalletItemModels);
                    if (filteredRewardItemsList != null && filteredRewardItemsList.size() > 0) {
                        tvEmptyRewardText.setVisibility(View.GONE);
                        rvRewardWalletItems.setVisibility(View.VISIBLE);
                        // Each item click logs a Claim rewards event with the plan name and the
                        // item's display name, then opens the QR dialog. An analytics failure is
                        // caught, so the dialog still opens.
                        MIHRewardWalletAdapter mihRewardWalletAdapter = new MIHRewardWalletAdapter(getContext(), filteredRewardItemsList, new MIHRewardWalletAdapter.RewardWalletItemClickListener() {
                            @Override
                            public void onRewardItemClick(RewardWalletItemModel rewardWalletItemModel, int pos) {
                                if (rewardWalletItemModel != null) {
                                    try {
                                        AnalyticsParamModel eventParams = new AnalyticsParamModel();
                                        eventParams.action = "Claim";
                                        eventParams.type = memberCardTypeTextView.getText().toString();
                                        eventParams.title = rewardWalletItemModel.displayName;
                                        ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.HEAT_REWARDS, eventParams);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ShowRewardQRCodeDialogFragment(rewardWalletItemModel);
                                }
                            }
                        });
                        rvRewardWalletItems.setAdapter(mihRewardWalletAdapter);
                    } else {
                        rvRewardWalletItems.setVisibility(View.GONE);
                        tvEmptyRewardText.setVisibility(View.VISIBLE);
                    }
                } else {
                    rvRewardWalletItems.setVisibility(View.GONE);
                    tvEmptyRewardText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Keeps only non-null items with a non-empty barcodeText and a redeemStatus of 0. For example,
     * A with "123" and 0, B with "" and 0, and C with "9" and 1 leave only A. A null or empty
     * input returns a new empty list, never null.
     */
    private List<RewardWalletItemModel> filterRewardListBasedOnBarcodeText(List<RewardWalletItemModel> rewardWalletItemModelList) {
        List<RewardWalletItemModel> filteredResponse = new ArrayList<>();
        if (rewardWalletItemModelList != null && rewardWalletItemModelList.size() > 0) {
            for (RewardWalletItemModel rewardWalletItemModel : rewardWalletItemModelList) {
                if (rewardWalletItemModel != null && !TextUtils.isEmpty(rewardWalletItemModel.barcodeText) && rewardWalletItemModel.redeemStatus == 0) {
                    filteredResponse.add(rewardWalletItemModel);
                }
            }
        }
        return filteredResponse;
    }

    /**
     * Any fragment already tagged dialog is removed in the same transaction, so at most one of
     * these dialogs is showing. The transaction is added to the back stack, so pressing back pops
     * it and closes the dialog.
     */
    private void ShowRewardQRCodeDialogFragment(RewardWalletItemModel rewardWalletItemModel) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        MIHRewardQrCodeDialogFragment newFragment = MIHRewardQrCodeDialogFragment.newInstance(rewardWalletItemModel);
        // show adds the dialog under the same tag and commits the transaction built above.
        newFragment.show(ft, "dialog");
    }

    /**
     * The local view shadows the fragment's view field, so the tooltip layout stays separate from
     * the screen layout. The popup is attached below the tapped icon with a light grey background.
     * Its left and right margins are 150 dp and 8 dp converted to pixels, and it closes on an
     * outside touch.
     */
    private void showToolTipPopUp(View v, String help_text) {
        View view = getLayoutInflater().inflate(R.layout.member_info_tooltip, null);
        TextView tvToolTipText = view.findViewById(R.id.tvToolTipText);
        tvToolTipText.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvToolTipText.setText(help_text);
        new EasyDialog(mContext)
                .setLayout(view)
                .setBackgroundColor(mContext.getResources().getColor(R.color.athensGrey))
                .setLocationByAttachedView(v)
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setTouchOutsideDismiss(true)
                .setMatchParent(true)
                .setMarginLeftAndRight(AppUtils.convertDpToPixel(150, mContext), AppUtils.convertDpToPixel(8, mContext))
                .setOutsideColor(android.R.color.transparent)
                .show();
    }

    /**
     * Reads user info cached in AppSettings rather than making a network call, so the card shows
     * whatever was last stored. A null cache produces the same retry state as being offline.
     */
    private void setFortressUserData() {
        final String memberId = AppSettings.getTM_ID(mContext);
        userInfo = AppSettings.getUserInfoResponse(mContext);
        if (userInfo != null) {
            try {
                refreshImageView.clearAnimation();
                mainLinearLayout.setVisibility(View.VISIBLE);
                noFeedContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);

                // Everything that fills the card sits inside this branch: the QR image, name,
                // plan, seats, points, arena bucks, reward list and gradient. Without a QR string
                // only the QR widgets are hidden, and the other fields keep their layout or
                // previous values.
                if (userInfo != null && userInfo.qrCodeString != null && userInfo.qrCodeString.length() > 0) {
                    qrCodeTextView.setText("" + userInfo.qrCodeString);
                    memberBarcodeImageView.setVisibility(View.VISIBLE);
                    qrCodeFrameLayout.setVisibility(View.VISIBLE);

                    // QR code image is rendered by the Fortress host
                    String qrCodeUrl = Constant.FORTRESS_HOST + "/heat/app/qrcodeV2?data=<string_code>&size=<code_size>&type=<code_type>";
                    // qrCodeString goes into the query URL-encoded. For a string ABC the request
                    // ends "/heat/app/qrcodeV2?data=ABC&size=300x300&type=qrcode".
                    qrCodeUrl = qrCodeUrl.replace("<string_code>", Uri.encode(userInfo.qrCodeString)).replace("<code_size>", "300x300").replace("<code_type>", "qrcode");

                    // The progress bar is hidden on both success and failure. Returning false from
                    // each listener method lets Glide go on with its default handling of the
                    // target.
                    Glide.with(mContext).load(qrCodeUrl)
                            .centerCrop()
                            .dontAnimate()
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(memberBarcodeImageView);

                    // The name comes from a separate AppSettings value, not from userInfo, and the
                    // empty-string concatenation turns a null into the text "null".
                    memberNameTextView.setText("" + AppSettings.getTMUserName(mContext));

                    // A malformed or null theme colour throws here. The outer try then skips every
                    // later step in this branch, including plan, seats, points, arena bucks,
                    // rewards and gradient.
                    memberNameTextView.setTextColor(Color.parseColor(userInfo.theme.nameTextColor));

                    memberCardTypeTextView.setText("" + userInfo.theme.planName);
                    memberCardTypeTextView.setTextColor(Color.parseColor(userInfo.theme.benefitPlanTextColor));

                    memberSinceTextView.setVisibility(View.GONE);
                    setSeatData(userInfo);
                    // An empty or null points value shows "0". A non-empty but non-numeric value
                    // shows "" because getUserPoints returns an empty string when parsing fails.
                    if (!TextUtils.isEmpty(userInfo.points)) {
                        String formatedPonts = getUserPoints(userInfo.points);
                        pointsBalanceValue.setText(formatedPonts);
                    } else {
                        pointsBalanceValue.setText("0");
                    }

                    // A null or non-numeric arenaBucks is treated as 0 and hides the row. A value
                    // such as "0.00" parses to 0 and hides the row.
                    double arenaBucks = 0;
                    try {
                        arenaBucks = Double.parseDouble(userInfo.arenaBucks);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (arenaBucks == 0) {
                        arenaBucksLl.setVisibility(View.GONE);
                        pointArenaSeparator.setVisibility(View.GONE);
                    } else {
                        arenaBucksLl.setVisibility(View.VISIBLE);
                        pointArenaSeparator.setVisibility(View.VISIBLE);
                        // The value gets a dollar sign prefix, and the rest uses the same
                        // formatting as the points balance.
                        arenaBucksValue.setText("$" + getUserPoints(userInfo.arenaBucks));
                    }

                    // userInfo.memberId goes in as the first id and the stored TM id as the
                    // second. The reward list fills in asynchronously after the rest of the card
                    // is already drawn.
                    getRewardWalletItems(userInfo.memberId, memberId);
                    // The gradient is applied last, so a bad gradient colour leaves every earlier
                    // field filled. The catch only logs the failure.
                    cardBackgroundLinearLayout.setBackground(getGradientDrawable(userInfo.theme.backgroundGradiantTop, userInfo.theme.backgroundGradiantBottom));

                } else {
                    // Without a QR string the image, its frame and the progress bar are hidden,
                    // while the content area stays visible.
                    memberBarcodeImageView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    qrCodeFrameLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // With no cached user info the content stays hidden and the retry container appears,
            // the same as the offline state in setData.
            loadingContainer.setVisibility(View.GONE);
            refreshImageView.clearAnimation();
            mainLinearLayout.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
        }
    }
}
