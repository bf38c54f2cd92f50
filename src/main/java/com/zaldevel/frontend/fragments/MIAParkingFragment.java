/*
 * Shows parking directions fetched through the module's API manager: a looping loading GIF while
 * waiting, a scrolling page of header, footer, parking-option button, video pager and info cards
 * on success, or a tap-to-refresh panel when offline or when the result is null. onCreateView
 * inflates the layout, then onActivityCreated reads the arguments, binds every view in
 * initializeUI and calls loadData. Tapping refresh spins the icon and reruns loadData after one
 * second on a shared Handler, whose pending posts onDestroyView clears. The loading, content and
 * no-feed containers are switched by visibility rather than by swapping layouts.
 */
package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHParkingOptionActivity;
import com.zaldevel.frontend.adapters.MIAParkingSectionNativePagerAdapter;
import com.zaldevel.frontend.models.ParkingDirectionModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.api.modelinterfaces.IParkingDirection;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class MIAParkingFragment extends MIHFragment {

    private View parentView;
    /**
     * Stored in onAttach and used for fonts, Glide, inflation, the network check and starting
     * activities.
     */
    private Context context;
    /**
     * Both values come from the arguments bundle in onActivityCreated and default to false and an
     * empty string when their keys are missing.
     */
    private boolean isDeeplink;
    private String deepURL;

    private ScrollView mainScrollView;
    private ImageView headerImageView;
    private ImageView parkingOptionImageView;
    private TextView headerDescriptionTextView;
    private TextView footerTextView;
    private LinearLayout parkingOptionLinearLayout;
    private LinearLayout parkingLayoutContainer;
    private TextView parkingOptionsTextView;
    private ViewPager viewPager;

    /**
     * Views of the no-feed panel. The refresh icon and its label share one click listener that
     * triggers a reload.
     */
    private RelativeLayout noFeedContainer;
    private ImageView refreshImageView;
    private TextView tapToRefreshTextView;
    private TextView technicalFoulTextView;
    private TextView infoTextView;
    /**
     * Spins the refresh icon while a reload is pending. It is cleared in loadData's content and
     * no-feed branches.
     */
    private Animation myRotation;
    
    private View loadingContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onActivityCreated, so context is already set when initializeUI and
        // loadData use it.
        this.context = context;
    }

    public static MIAParkingFragment newInstance() {
        // An empty bundle is still attached, so getArguments returns non-null and the defaults in
        // onActivityCreated apply.
        Bundle args = new Bundle();

        MIAParkingFragment fragment = new MIAParkingFragment();


        fragment.setArguments(args);

        return fragment;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            this.isDeeplink = bundle.getBoolean("isDeeplink", false);
            this.deepURL = bundle.getString("deepURL", "");
        }


        // initializeUI must run first, because loadData and its callback use the view fields it
        // assigns.
        initializeUI();
        loadData();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the parent container's layout parameters are not applied
        // to the top element.
        parentView = inflater.inflate(R.layout.view_parking_fragment_native, null);

        return parentView;
    }

    private void initializeUI(){
        mainScrollView = parentView.findViewById(R.id.mainScrollView);
        headerImageView = parentView.findViewById(R.id.headerImageView);
        parkingOptionImageView = parentView.findViewById(R.id.parkingOptionImageView);
        headerDescriptionTextView = parentView.findViewById(R.id.headerDescriptionTextView);
        viewPager = parentView.findViewById(R.id.viewPager);
        parkingOptionsTextView = parentView.findViewById(R.id.parkingOptionsTextView);
        // Each font is loaded from an asset path through the TypeFaceHelper singleton.
        parkingOptionsTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        headerDescriptionTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        footerTextView = parentView.findViewById(R.id.footerTextView);
        parkingLayoutContainer = parentView.findViewById(R.id.parkingLayoutContainer);
        footerTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-L.OTF"));
        parkingOptionLinearLayout = parentView.findViewById(R.id.parkingOptionLinearLayout);

        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        ImageView indicator = loadingContainer.findViewById(R.id.indicator);
        // The drawable target lets Glide play the loader resource as an animated GIF.
        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(indicator);

        Glide.with(context)
                .load(R.drawable.heat_loder)
                .into(gifImage);

        // Initial state: the loader shows and the content stays hidden until loadData picks an
        // outcome.
        loadingContainer.setVisibility(View.VISIBLE);
        mainScrollView.setVisibility(View.GONE);

        noFeedContainer = parentView.findViewById(R.id.noFeedContainer);
        refreshImageView = parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = parentView.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = parentView.findViewById(R.id.infoTextView);
        // The rotation is loaded once and reused on every refresh tap.
        myRotation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);

        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * holds the delayed reloads posted by refresh taps.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroyView() {
        // Dropping every pending post stops a delayed loadData from touching views after they are
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshImageView.startAnimation(myRotation);
            // Each tap posts its own delayed reload, so two quick taps run loadData twice, one
            // second after each tap.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            }, 1000);
        }
    };

    /**
     * Checks connectivity first. Offline shows the no-feed panel at once; otherwise it fetches
     * asynchronously, and in the callback a null model shows no-feed while a non-null model fills
     * every section. Exceptions are printed, never rethrown.
     */
    private void loadData() {
        try {
            if(AppUtils.isNetworkAvailable(context)){
                ModuleManager.getInstance(context).getApiManager().fetchParkingDirection(new IParkingDirection() {
                    @Override
                    public void onComplete(ParkingDirectionModel parkingDirectionModel) {
                        if(parkingDirectionModel != null){
                            // Success switches to the content view and stops the refresh spin
                            // before anything is rendered.
                            loadingContainer.setVisibility(View.GONE);
                            noFeedContainer.setVisibility(View.GONE);
                            refreshImageView.clearAnimation();
                            mainScrollView.setVisibility(View.VISIBLE);

                            try {
                                // Glide is given the application context, so the load is tied to
                                // the app's lifetime rather than to this fragment's.
                                Glide.with(getActivity().getApplicationContext())
                                        .load(parkingDirectionModel.screenHeaderImageUrl)
                                        .into(headerImageView);

                                headerDescriptionTextView.setText(parkingDirectionModel.screenTitle);
                                // The footer is parsed as HTML in legacy mode. LinkMovementMethod
                                // makes its links respond to taps.
                                Spanned spanned = HtmlCompat.fromHtml(parkingDirectionModel.screenBottomText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                footerTextView.setMovementMethod(LinkMovementMethod.getInstance());
                                footerTextView.setText(spanned);

                                //set parking option screen data
                                if(parkingDirectionModel.parkingOptionButtonText == null || parkingDirectionModel.parkingOptionButtonText.isEmpty()){
                                    // Null or empty button text hides the whole parking-option
                                    // button.
                                    parkingOptionLinearLayout.setVisibility(View.GONE);
                                }else{
                                    parkingOptionLinearLayout.setVisibility(View.VISIBLE);
                                    parkingOptionsTextView.setText(parkingDirectionModel.parkingOptionButtonText);
                                }

                                if(parkingDirectionModel.parkingOptionButtonTextColor != null && parkingDirectionModel.parkingOptionButtonTextColor.length() > 0){
                                    // The text color is changed only when one is supplied. The
                                    // value is first normalised by AppUtils.getValidColorString;
                                    // if Color.parseColor then throws, the catch below ends
                                    // rendering of the later sections.
                                    parkingOptionsTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(parkingDirectionModel.parkingOptionButtonTextColor)));
                                }

                                Glide.with(getActivity().getApplicationContext())
                                        .load(parkingDirectionModel.parkingOptionButtonIconUrl)
                                        .placeholder(R.drawable.noun_parking_110842)
                                        .into(parkingOptionImageView);

                                // The button background runs left to right between the two
                                // gradient colors.
                                parkingOptionLinearLayout.setBackground(getGradientDrawable(parkingDirectionModel.parkingOptionGradientColor1, parkingDirectionModel.parkingOptionGradientColor2));

                                parkingOptionLinearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The listener captures this call's model, so a tap sends
                                        // the map URL, both text rows and the parking areas from
                                        // the latest render.
                                        Intent intent = new Intent(context, MIHParkingOptionActivity.class);
                                        intent.putExtra("parking_map_image", parkingDirectionModel.parkingOptionParkingMapUrl);
                                        intent.putExtra("parking_text_row_1", parkingDirectionModel.parkingTextRow1);
                                        intent.putExtra("parking_text_row_2", parkingDirectionModel.parkingTextRow2);
                                        intent.putExtra("parking_areas", parkingDirectionModel.parkingAreas);
                                        context.startActivity(intent);
                                    }
                                });

                                //video group start
                                if(parkingDirectionModel.videoGroupModelList != null && !parkingDirectionModel.videoGroupModelList.isEmpty()){
                                    // The pager is shown only when there is at least one video
                                    // group. A null or empty list hides it.
                                    MIAParkingSectionNativePagerAdapter myCustomPagerAdapter = new MIAParkingSectionNativePagerAdapter(context, parkingDirectionModel.videoGroupModelList);
                                    viewPager.setAdapter(myCustomPagerAdapter);
                                    viewPager.setClipToPadding(false);
                                    // With clipToPadding off, 60-pixel side padding lets the
                                    // neighbouring pages show at both edges, and the page margin
                                    // puts a 30-pixel gap between pages.
                                    viewPager.setPadding(60, 0, 60, 0);
                                    viewPager.setPageMargin(30);
                                    viewPager.setVisibility(View.VISIBLE);
                                }else{
                                    viewPager.setVisibility(View.GONE);
                                }
                                //video group end

                                parkingLayoutContainer.removeAllViews();
                                // The container is emptied just above, so a reload replaces the
                                // cards instead of adding to them. One card is inflated per info
                                // group, in list order; a null list throws and is caught below.
                                for(int i = 0;i < parkingDirectionModel.infoGroupModelList.size(); i++){
                                    View view = View.inflate(context, R.layout.view_parking_container_native, null);
                                    ImageView logoImageView = view.findViewById(R.id.logoImageView);
                                    TextView titleTextView = view.findViewById(R.id.titleTextView);
                                    TextView descTextView = view.findViewById(R.id.descTextView);
                                    ImageView loadMoreImageView = view.findViewById(R.id.loadMoreImageView);

                                    titleTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                                    descTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

                                    titleTextView.setText(parkingDirectionModel.infoGroupModelList.get(i).title);
                                    Spanned spanned1 = HtmlCompat.fromHtml(parkingDirectionModel.infoGroupModelList.get(i).description, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                    descTextView.setMovementMethod(LinkMovementMethod.getInstance());
                                    // Card descriptions are HTML with tappable links, like the
                                    // footer.
                                    descTextView.setText(spanned1);

                                    Glide.with(getActivity().getApplicationContext())
                                            .load(parkingDirectionModel.infoGroupModelList.get(i).iconUrl)
                                            .into(logoImageView);

                                    if(parkingDirectionModel.infoGroupModelList.get(i).clickThroughUrl != null
                                            && parkingDirectionModel.infoGroupModelList.get(i).clickThroughUrl.length() > 0){
                                        // Copied into a local because the anonymous listener can
                                        // capture only an effectively final variable, not the
                                        // changing loop counter.
                                        int index = i;
                                        loadMoreImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The click-through URL is handed to the router
                                                // manager, which opens the matching screen.
                                                ModuleManager.getInstance(context).getRouterManager().openActivity(context,
                                                        parkingDirectionModel.infoGroupModelList.get(index).clickThroughUrl, false);
                                            }
                                        });
                                    }else{
                                        // INVISIBLE rather than GONE keeps the arrow's space, so
                                        // every card keeps the same layout whether or not it links
                                        // anywhere.
                                        loadMoreImageView.setVisibility(View.INVISIBLE);
                                    }

                                    LinearLayout extraButtonLinearLayout = view.findViewById(R.id.extraButtonLinearLayout);
                                    ImageView extraButtonIconImageView = view.findViewById(R.id.extraButtonIconImageView);
                                    TextView extraButtonTextView = view.findViewById(R.id.extraButtonTextView);

                                    if(parkingDirectionModel.infoGroupModelList.get(i).buttonText != null
                                            && parkingDirectionModel.infoGroupModelList.get(i).buttonText.length() > 0){
                                        // The extra button appears only when its text is
                                        // non-empty.
                                        extraButtonLinearLayout.setVisibility(View.VISIBLE);

                                        if(parkingDirectionModel.infoGroupModelList.get(i).buttonIconImage != null &&
                                                parkingDirectionModel.infoGroupModelList.get(i).buttonIconImage.length() > 0){
                                            Glide.with(getActivity().getApplicationContext())
                                                    .load(parkingDirectionModel.infoGroupModelList.get(i).buttonIconImage)
                                                    .into(extraButtonIconImageView);
                                        }else{
                                            // Without an icon URL, the icon view is removed and
                                            // only the text remains.
                                            extraButtonIconImageView.setVisibility(View.GONE);
                                        }

                                        extraButtonTextView.setText(parkingDirectionModel.infoGroupModelList.get(i).buttonText);

                                        if(parkingDirectionModel.infoGroupModelList.get(i).buttonTextColor != null
                                                && parkingDirectionModel.infoGroupModelList.get(i).buttonTextColor.length() > 0){
                                            extraButtonTextView.setTextColor(Color.parseColor(AppUtils.getValidColorString(parkingDirectionModel.infoGroupModelList.get(i).buttonTextColor)));
                                        }

                                        extraButtonTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));

                                        if(parkingDirectionModel.infoGroupModelList.get(i).buttonBackgroundColor != null
                                                && parkingDirectionModel.infoGroupModelList.get(i).buttonBackgroundColor.length() > 0){
                                            // Passing the same color twice gives a solid fill that
                                            // still gets the rounded corners.
                                            extraButtonLinearLayout.setBackground(getGradientDrawable(parkingDirectionModel.infoGroupModelList.get(i).buttonBackgroundColor, parkingDirectionModel.infoGroupModelList.get(i).buttonBackgroundColor));
                                        }

                                        int index = i;
                                        extraButtonLinearLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Unlike the arrow above, this path does not check
                                                // whether buttonClickThroughUrl is empty before
                                                // routing.
                                                ModuleManager.getInstance(context).getRouterManager().openActivity(context,
                                                        parkingDirectionModel.infoGroupModelList.get(index).buttonClickThroughUrl, false);
                                            }
                                        });

                                    }else{
                                        extraButtonLinearLayout.setVisibility(View.GONE);
                                    }

                                    // A card is added only after it is fully set up. An exception
                                    // partway through a card skips it and every card after it.
                                    parkingLayoutContainer.addView(view);
                                }
                            }catch (Exception e){
                                // The content view is already visible at this point, so a failure
                                // leaves whatever was rendered before it on screen.
                                e.printStackTrace();
                            }

                        }else{
                            // A null model counts as "no data" and shows the same refresh panel as
                            // being offline.
                            loadingContainer.setVisibility(View.GONE);
                            mainScrollView.setVisibility(View.GONE);
                            refreshImageView.clearAnimation();
                            noFeedContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }else{
                // Offline skips the request entirely, and the user must tap refresh to try again.
                loadingContainer.setVisibility(View.GONE);
                mainScrollView.setVisibility(View.GONE);
                refreshImageView.clearAnimation();
                noFeedContainer.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Normalises both strings through AppUtils.getValidColorString, parses them, and builds a
     * left-to-right gradient with 8-pixel corners. A parse exception goes to the caller's try
     * block.
     */
    private GradientDrawable getGradientDrawable(String hexcode1, String hexcode2){

        int[] colors = {
                Color.parseColor(AppUtils.getValidColorString(hexcode1)),
                Color.parseColor(AppUtils.getValidColorString(hexcode2)),
        };

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gd.setCornerRadius(8f);

        return gd;
    }

    @Override
    public void fragmentOnTop() {

    }
}
