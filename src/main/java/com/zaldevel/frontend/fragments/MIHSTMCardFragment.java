/*
 * Shows a membership card screen. It binds its views, shows a loading indicator and asks the API
 * manager for member card data. The callback picks the first card and, on the UI thread, fills the
 * header logo, title, teaser and one benefit row per entry of the card's points JSON. If no card
 * comes back, it shows a no-feed panel whose refresh controls wait one second and fetch again.
 * Buttons log an analytics event, then open a contact form inside frameLayoutForm, dial the
 * support number, or route to other screens. The form fragment is built once and reused, and the
 * static MIHSTMMainActivity.isForContactForm flag opens it after data loads or on resume.
 */
package com.zaldevel.frontend.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHSTMMainActivity;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.database.dbmodels.MemberCardDBModel;
import com.zaldevel.modules.api.modelinterfaces.IMemberCardCallback;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MIHSTMCardFragment extends MIHFragment {

    /**
     * Root view from onCreateView; initializeViews looks every child up from it, so it must run
     * after onCreateView.
     */
    View view;

    Context mContext;
    ImageView headerLogoImageView;
    TextView mainTitleTextView;
    TextView mainTitleDescriptionTextView;
    TextView becomeMemberButton;
    LayoutInflater inflater;
    /**
     * Static, so the value is shared by every instance; it is set when the already-a-member row is
     * tapped and reset in onDestroy.
     */
    public static boolean isFromMember = false;
    LinearLayout benefitsLienarLayout;
    /**
     * Contact form built lazily by showContactFormFragment and reused on later opens;
     * showCardFragment(true) clears it so the next open builds a new one.
     */
    MIHSTMContactFormFragment newFragment;
    FrameLayout frameLayoutForm;
    LinearLayout callUsLinearLayout;
    TextView callUsTextView;
    TextView createAccount;

    private TextView infoTextViewLoader;
    private RelativeLayout loadingContainer;
    private RelativeLayout noFeedContainer;
    private ImageView indicator;
    private TextView infoTextView;
    private ImageView refreshImageView;
    private TextView tapToRefreshTextView;
    private TextView technicalFoulTextView;
    private Animation myRotation;
    //Variable for BannerImage
    private String bannerImageUrl;

    /**
     * First card from the latest non-empty fetch; null until then. While null, initiateCall does
     * not dial and showContactFormFragment cannot build the form.
     */
    MemberCardDBModel memberCardDBModel = null;

    LinearLayout mainLinearLayout;
    LinearLayout alreadyAMemberLinearLayout;
    TextView loginTextView;
    TextView alreadyMemberTextView;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment; it is
     * used only for the delayed refresh.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroyView() {
        // Drops any pending delayed refresh so setData does not run against views that are being
        // torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Shared by the refresh icon and the tap-to-refresh text. It starts the spin, then fetches
     * again after 1000 ms; both branches of setData's callback clear the spin.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshImageView.startAnimation(myRotation);
            handler.postDelayed(new Runnable() {
                public void run() {
                    setData();
                }
            }, 1000);

        }
    };

    /**
     * No arguments are set; all content comes from the fetch in setData.
     */
    public static MIHSTMCardFragment newInstance() {
        MIHSTMCardFragment fragment = new MIHSTMCardFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_stm_card, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity serves as context for typefaces, Glide, analytics and routing; it must be
        // set before initializeViews, which uses it.
        mContext = getActivity();
        initializeViews();
        // Order matters: setData's callback writes to the view fields that initializeViews
        // assigns.
        setData();
    }

    private void initializeViews() {
        benefitsLienarLayout = view.findViewById(R.id.benefitsLienarLayout);
        // Inflater kept for building benefit rows later in setData's callback.
        inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createAccount = view.findViewById(R.id.createAccount);
        mainTitleTextView = view.findViewById(R.id.mainTitleTextView);
        mainTitleTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        mainTitleDescriptionTextView = view.findViewById(R.id.mainTitleDescriptionTextView);
        mainTitleDescriptionTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));

        becomeMemberButton = view.findViewById(R.id.becomeMemberButton);
        becomeMemberButton.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        callUsTextView = view.findViewById(R.id.callUsTextView);
        callUsTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        callUsLinearLayout = view.findViewById(R.id.callUsLinearLayout);
        createAccount.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        mainLinearLayout = view.findViewById(R.id.mainLinearLayout);
        headerLogoImageView = view.findViewById(R.id.headerLogoImageView);
        noFeedContainer = view.findViewById(R.id.noFeedContainer);
        refreshImageView = view.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = view.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = view.findViewById(R.id.technicalFoulTextView);
        infoTextView = view.findViewById(R.id.infoTextView);
        // Spin animation for the refresh icon, started by onClickListener and cleared when the
        // fetch returns.
        myRotation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_animation);
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        loadingContainer = view.findViewById(R.id.loadingContainer);
        infoTextViewLoader = view.findViewById(R.id.infoTextView);
        // this is used to set the heat logo for loading the card
        indicator = view.findViewById(R.id.indicator);

        // Glide's drawable target lets an animated loader drawable play in the indicator.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);

        Glide.with(getActivity())
                .load(R.drawable.heat_loder)
                .into(imageViewTarget);

        // The loader stays visible, and the content and form are hidden, until the fetch callback
        // picks a panel.
        loadingContainer.setVisibility(View.VISIBLE);

        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);

        mainLinearLayout.setVisibility(View.GONE);
        frameLayoutForm = view.findViewById(R.id.frameLayoutForm);
        frameLayoutForm.setVisibility(View.GONE);

        alreadyAMemberLinearLayout = view.findViewById(R.id.alreadyAMemberLinearLayout);
        loginTextView = view.findViewById(R.id.loginTextView);
        alreadyMemberTextView = view.findViewById(R.id.alreadyMemberTextView);
        alreadyMemberTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLELI.OTF"));


        loginTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        alreadyAMemberLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before routing, so it is already true when the routed screen
                // opens.
                isFromMember = true;
                AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                analyticsParamModel.action = loginTextView.getText().toString();
                analyticsParamModel.type = "Button";
                ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.MEMBER_JOIN_US, analyticsParamModel);
                // Opens a fixed route through the router manager; the create-account handler below
                // passes true as the third argument where this passes false.
                ModuleManager.getInstance(mContext).getRouterManager().openActivity(mContext, "zaldevel://screen/tickets/?isForSTM", false);
            }
        });

        becomeMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactFormFragment();
            }
        });

        callUsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
         initiateCall();
            }
        });
        // Both entries are hidden only when both presence login flags are true and the user is not
        // an STM user. For example, true, true, false hides them; any false login flag leaves them
        // visible.
        if (AppSettings.getPresenceSDKLogin(mContext) && AppSettings.getPresenceSDKTeamLogin(mContext)) {
            if (!AppSettings.getSTMUser(mContext)) {
                createAccount.setVisibility(View.GONE);
                alreadyAMemberLinearLayout.setVisibility(View.GONE);
            }
        }

        createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleManager.getInstance(mContext).getRouterManager().openActivity(mContext, AppConstants.SIGNUP, true);
            }
        });
    }

    /**
     * The analytics event fires on every tap, even when no number is known; dialing needs a loaded
     * card with a non-empty support number.
     */
    private void initiateCall() {
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.action = callUsTextView.getText().toString();
        analyticsParamModel.type = "Call";
        ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.MEMBER_JOIN_US, analyticsParamModel);
        if (memberCardDBModel != null && !memberCardDBModel.callSupportNumber.equals("")) {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + memberCardDBModel.callSupportNumber));
            try {
                startActivity(callIntent);

            } catch (ActivityNotFoundException ex) {

                // Shown when no installed app handles the dial intent, instead of letting
                // startActivity throw.
                Toast.makeText(mContext, "Could not find an activity to place the call.", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * The result arrives through a callback, so every view change is posted with runOnUiThread.
     * The outer try prints and swallows exceptions thrown while a branch is being chosen, which
     * leaves the panels as they were.
     */
    private void setData() {
        ModuleManager.getInstance(mContext).getApiManager().fetchMemberCard(new IMemberCardCallback() {
            @Override
            public void onComplete(List<MemberCardDBModel> memberCardDBModels, com.bratevan.sdk.Error error) {
                try {
                    if (memberCardDBModels.size() > 0) {
                        // Only the first card of the list is used; any others are ignored.
                        memberCardDBModel = memberCardDBModels.get(0);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshImageView.clearAnimation();
                                mainLinearLayout.setVisibility(View.VISIBLE);
                                noFeedContainer.setVisibility(View.GONE);
                                loadingContainer.setVisibility(View.GONE);

                                //BANNER IMAGE DATA
                                if(memberCardDBModel.headerLogoURL.length() > 0){
                                    // A non-empty headerLogoURL is parsed as a JSON object, and
                                    // its "url" value is loaded and kept for the contact form. If
                                    // the text is not a JSON object, the exception is printed and
                                    // the logo and bannerImageUrl stay unchanged.
                                    try {
                                        JSONObject jsonObject = new JSONObject(memberCardDBModel.headerLogoURL);
                                        if(jsonObject.has("url")){
                                            bannerImageUrl = jsonObject.optString("url");
                                            Glide
                                                    .with(mContext)
                                                    .load(bannerImageUrl)
                                                    .placeholder(R.drawable.ic_miami_heat_family_logo)
                                                    .into(headerLogoImageView);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }else{
                                    // Reached only when headerLogoURL is empty.
                                    Glide
                                            .with(mContext)
                                            .load(memberCardDBModel.headerLogoURL)
                                            .placeholder(R.drawable.ic_miami_heat_family_logo)
                                            .into(headerLogoImageView);
                                }
                                //END

                                mainTitleTextView.setText(memberCardDBModel.headerTitle);
                                mainTitleDescriptionTextView.setText(memberCardDBModel.headerTeaser);
                                Log.d("DEBUG", "run: "+memberCardDBModel.callSupportNumber);
                                // If points is not a JSON array, jsonArray stays null and the loop
                                // below runs zero times, so the benefits list ends up empty.
                                JSONArray jsonArray = null;
                                try {
                                    jsonArray = new JSONArray(memberCardDBModel.points);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Old rows are cleared first so that a refresh does not stack
                                // duplicates.
                                benefitsLienarLayout.removeAllViews();
                                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                                    // Each array entry becomes one row holding a title, a
                                    // description and an optional icon.
                                    View view = inflater.inflate(R.layout.feature_layout_custom, null);
                                    TextView titleTextView = view.findViewById(R.id.titleTextView);
                                    TextView detailsTextView = view.findViewById(R.id.detailsTextView);
                                    ImageView featureImageView = view.findViewById(R.id.featureImageView);
                                    titleTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                                    detailsTextView.setTypeface(TypeFaceHelper.getInstance(mContext).getStyleTypeFace("fonts/HUSTLE-L.OTF"));

                                    titleTextView.setText(jsonObject.optString("title"));
                                    detailsTextView.setText(jsonObject.optString("description"));
                                    // An icon loads only when "file" is a non-empty JSON object;
                                    // its "url" value is the image source.
                                    if (jsonObject.has("file")) {
                                        JSONObject iconJsonObject = jsonObject.optJSONObject("file");
                                        if (iconJsonObject != null) {
                                            if (iconJsonObject.length() > 0) {
                                                Glide.
                                                        with(mContext)
                                                        .load(iconJsonObject.optString("url"))
                                                        .into(featureImageView);
                                            }
                                        }
                                    }

                                    // Rows are added in array order.
                                    benefitsLienarLayout.addView(view);
                                }
                                // Opens a pending form request once the card exists, because
                                // building the form needs memberCardDBModel.
                                if (MIHSTMMainActivity.isForContactForm) {
                                    showContactFormFragment();
                                }
                            }
                        });

                    } else {
                        // An empty list hides the loader and the content and shows the no-feed
                        // panel with its refresh controls.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingContainer.setVisibility(View.GONE);
                                refreshImageView.clearAnimation();
                                mainLinearLayout.setVisibility(View.GONE);
                                noFeedContainer.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs the join event, hides the card, loader and no-feed panels, shows the form container,
     * then commits the form into it.
     */
    public void showContactFormFragment() {
        AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.action = becomeMemberButton.getText().toString();
        analyticsParamModel.type = "Button";
        ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.MEMBER_JOIN_US, analyticsParamModel);
        mainLinearLayout.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        noFeedContainer.setVisibility(View.GONE);
        frameLayoutForm.setVisibility(View.VISIBLE);
        try {
            // Reuse the previously created form instance when returning to the card
            // and opening the contact form again
            if (memberCardDBModel != null) {
                // The form is built once, so reopening it shows the same instance. Before the
                // first successful fetch, newFragment stays null and the container is shown empty.
                if (newFragment == null) {
                    // This fragment is passed in along with the banner URL, the card title and the
                    // seat preference.
                    newFragment = MIHSTMContactFormFragment.newInstance(bannerImageUrl, memberCardDBModel.headerTitle, memberCardDBModel.seatPreference, this);
                }
            }
            if (getFragmentManager() != null) {
                if (frameLayoutForm != null) {
                    if (newFragment != null) {
                        // replace targets the container by its id, so a container without a
                        // non-zero id is skipped.
                        if (frameLayoutForm.getId() != 0) {
                            FragmentManager manager = getFragmentManager();
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(frameLayoutForm.getId(), newFragment);
                            ft.commit();
                            // The flag is cleared only after a commit, so a request that could not
                            // be shown yet is tried again on resume or after data loads.
                            MIHSTMMainActivity.isForContactForm = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Honors a form request set while this fragment was not resumed.
        if (MIHSTMMainActivity.isForContactForm) {
            showContactFormFragment();
        }
    }

    /**
     * Switches back to the card content. With isNew true, the cached form is dropped so the next
     * open builds a fresh one.
     */
    public void showCardFragment(boolean isNew) {
        if(isNew){
            newFragment = null;
        }
        mainLinearLayout.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        noFeedContainer.setVisibility(View.GONE);
        frameLayoutForm.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static flag when this instance is destroyed.
        isFromMember = false;
    }


}
