/*
 * Shows one custom menu, fetched by its ID, as one of three templates: a dining list, a parking
 * page or a card layout. onActivityCreated reads the arguments, and init looks up the shared
 * loading, no-feed and template views before loadData starts the fetch. The fetch callback hides
 * the loader, passes the menu title to the host and picks a render method by template type. An
 * error, null data, an unknown type or any exception while rendering shows the no-feed panel. The
 * refresh controls run loadData again, and hiding or pausing the page with a positive position and
 * a non-empty key calls a screenshot helper.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratevan.sdk.Error;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHCustomViewActivity;
import com.zaldevel.frontend.adapters.MIAParkingSectionPagerAdapter;
import com.zaldevel.frontend.adapters.MIHDinningAdapter;
import com.zaldevel.frontend.component.foodorder.CardLayoutFragment;
import com.zaldevel.frontend.component.foodorder.CardLayoutModel;
import com.zaldevel.frontend.component.foodorder.VerticalSpaceItemDecoration;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.modelinterfaces.ICustomMenuCallback;
import com.zaldevel.modules.api.wrappermodels.CustomMenuModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MIHCustomNativeFragment extends MIHFragment {

    /**
     * Argument keys written by newInstance and read in onActivityCreated; the "key" argument uses
     * the same literal string in both places.
     */
    private static final String CUSTOM_MENU = "customMenu";
    private static final String POSITION = "position";
    private static final String IS_DEEP_LINK = "isDeeplink";
    RecyclerView recyclerView;
    private RecyclerView diningRecyclerView;
    String linkTitle;
    Context context;
    View parentView;
    private View separator, parkingDataContainer, loadingContainer, diningDataContainer, cardLayoutContainer;
    String customFeedID;
    private RelativeLayout noFeedContainer;
    private ImageView refreshImageView;
    private TextView tapToRefreshTextView, technicalFoulTextView, infoTextView;
    private Animation myRotation;
    private LinearLayout parkingLayoutContainer;
    TextView bottomButton;
    CardView bottomButtonCard;
    private ViewPager viewPager;
    private PageIndicatorView pageIndicatorView;
    private MIHDinningAdapter mihDinningAdapter;
    /**
     * Stays -1 without arguments and is 0 when the bundle lacks a position, so both screenshot
     * calls need a value above zero.
     */
    private int position;
    private String key;

    /**
     * Shared by the refresh icon and the tap-to-refresh text; it spins the icon with the animation
     * loaded in init and fetches again, so init must run before it is used.
     */
    public View.OnClickListener onClickListener = view -> {
        refreshImageView.startAnimation(myRotation);
        loadData();
    };

    public MIHCustomNativeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept because init and every render method look up their views from it.
        parentView = inflater.inflate(R.layout.custom_native_layout, null);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Null when there are no arguments or no menu ID, and passed unchanged to fetchCustomMenu.
        customFeedID = (bundle != null) && (bundle.containsKey(CUSTOM_MENU)) ? bundle.getString(CUSTOM_MENU) : null;
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, which also turns the screenshot calls off.
            position = getArguments().getInt(POSITION);
        } else {
            position = -1;
        }
        key = ((getArguments() != null) ? getArguments().getString("key") : null);
        // init must come first, because the fetch callback uses loadingContainer, noFeedContainer
        // and the template containers that init looks up.
        init();
        loadData();
    }

    public void setDeepLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    //load data according to template
    private void loadData() {
        ModuleManager.getInstance(context).getApiManager().fetchCustomMenu(customFeedID, new ICustomMenuCallback() {
            @Override
            public void onComplete(CustomMenuModel data, Error error) {
                // The loader is hidden on success and on failure, before the outcome is checked.
                loadingContainer.setVisibility(View.GONE);
                if (error == null && data != null) {
                    if (context != null) {
                        // Only a host of this activity type gets the menu title; any other host
                        // keeps its own title.
                        if (context instanceof MIHCustomViewActivity) {
                            ((MIHCustomViewActivity) context).setTitle(data.title);
                        }
                    }
                    noFeedContainer.setVisibility(View.GONE);
                    // Both sides are lower-cased and then compared ignoring case, so "DINING",
                    // "dining" and "Dining" all choose this branch. The branches are tried in the
                    // order Dining, Parking, CardLayout.
                    if (data.templateType.getValue().toLowerCase().equalsIgnoreCase(CustomMenuModel.TemplateType.Dining.getValue().toLowerCase())) {
                        try {
                            loadDiningData(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            noFeedContainer.setVisibility(View.VISIBLE);
                        }
                    } else if (data.templateType.getValue().toLowerCase().equalsIgnoreCase(CustomMenuModel.TemplateType.Parking.getValue().toLowerCase())) {
                        try {
                            // jsonStr is parsed again here. Bad JSON raises JSONException, and a
                            // bad color string raises IllegalArgumentException from
                            // Color.parseColor, which the generic catch takes. In both cases the
                            // no-feed panel appears, and any views changed before the throw stay
                            // as they were set.
                            loadParkingData(data, new JSONObject(data.jsonStr));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            noFeedContainer.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            noFeedContainer.setVisibility(View.VISIBLE);
                        }
                    } else if (data.templateType.getValue().toLowerCase().equalsIgnoreCase(CustomMenuModel.TemplateType.CardLayout.getValue().toLowerCase())) {
                        try {
                            // Same fallback as the parking branch: a parse failure or any render
                            // exception shows the no-feed panel.
                            loadCardLayoutData(data, new JSONObject(data.jsonStr));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            noFeedContainer.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            noFeedContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noFeedContainer.setVisibility(View.VISIBLE);
                    }


                } else {
                    ((Activity) context).runOnUiThread(() -> {
                        noFeedContainer.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
    }

    /**
     * Shows the card container and hides the other two. It builds the list adapter from the parsed
     * CardLayoutModel, sends card clicks to analytics and routing, and can add a floating bottom
     * button.
     */
    private void loadCardLayoutData(CustomMenuModel data, JSONObject jsonObject) {
        cardLayoutContainer.setVisibility(View.VISIBLE);
        diningDataContainer.setVisibility(View.GONE);
        parkingDataContainer.setVisibility(View.GONE);

        bottomButtonCard = parentView.findViewById(R.id.buttonBottomCard);
        bottomButton = parentView.findViewById(R.id.buttonBottom);

        recyclerView = parentView.findViewById(R.id.recyclerView);
        // The 8dp gap is turned into pixels with the screen density; at density 2.0 that is 16px.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())));

        final CardLayoutModel.CardLayout cardLayout = new CardLayoutModel(jsonObject).cardLayout;

        CardLayoutFragment.ImageAdapter adapter = new CardLayoutFragment.ImageAdapter(cardLayout.cards, cardLayout);
        adapter.setOnItemClickListener(new CardLayoutFragment.ImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClicked(String url) {
                // Card links go through the fragment's onItemClicked, which ignores empty links.
                MIHCustomNativeFragment.this.onItemClicked(url);
            }


            @Override
            public void onImageClick(CardLayoutModel.Card card) {
                try {
                    AnalyticsParamModel paramModel = new AnalyticsParamModel();
                    // A null or empty card title is reported as "N/A". Analytics failures are
                    // swallowed, so a tap never fails because of logging.
                    paramModel.title = card.title == null || card.title.isEmpty() ? "N/A" : card.title;
                    paramModel.action = "Cell";
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FOOD_AND_ORDER, paramModel);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onCardButtonClicked(CardLayoutModel.Card item, String buttonText) {
                try {
                    AnalyticsParamModel paramModel = new AnalyticsParamModel();
                    // Unlike onImageClick, this passes the title as it is, even when it is null or
                    // empty.
                    paramModel.title = item.title;
                    paramModel.action = buttonText;
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FOOD_AND_ORDER, paramModel);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onBottomButtonClicked(CardLayoutModel.CardLayout cardLayout) {
                try {
                    AnalyticsParamModel paramModel = new AnalyticsParamModel();
                    paramModel.title = "N/A";
                    paramModel.action = cardLayout.bottomButtonText;
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FOOD_AND_ORDER, paramModel);
                } catch (Exception ignored) {

                }
            }

        });
        recyclerView.setAdapter(adapter);

        // The button is shown only when showButton is set and properties equals "Floating" in any
        // case; otherwise the card keeps the visibility it has in the layout.
        if (cardLayout.showButton && "Floating".equalsIgnoreCase(cardLayout.properties)) {
            bottomButtonCard.setVisibility(View.VISIBLE);
            bottomButton.setText(cardLayout.bottomButtonText);
            bottomButton.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
            // Logs the same event that onBottomButtonClicked sends, but without a try block, and
            // then routes to bottomButtonLink.
            bottomButtonCard.setOnClickListener(v -> {
                AnalyticsParamModel paramModel = new AnalyticsParamModel();
                paramModel.title = "N/A";
                paramModel.action = cardLayout.bottomButtonText;
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.FOOD_AND_ORDER, paramModel);
                onItemClicked(cardLayout.bottomButtonLink);
            });
        }

    }

    /**
     * diningModels must be an ArrayList at runtime for this cast to work; a failure reaches the
     * catch in loadData.
     */
    private void loadDiningData(CustomMenuModel data) {
        parkingDataContainer.setVisibility(View.GONE);
        cardLayoutContainer.setVisibility(View.GONE);
        diningDataContainer.setVisibility(View.VISIBLE);
        mihDinningAdapter = new MIHDinningAdapter(context, data, (ArrayList<CustomMenuModel.DinningModel>) data.diningModels);
        diningRecyclerView.setAdapter(mihDinningAdapter);
    }


    /**
     * Binds the views shared by all templates, plays the loading image and shows the loader. It
     * then looks up each template's containers so the render methods can switch them later.
     */
    public void init() {
        loadingContainer = parentView.findViewById(R.id.loadingContainer);
        ImageView target = loadingContainer.findViewById(R.id.indicator);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(target);
        // The image goes through a GlideDrawableImageViewTarget, so Glide can animate it if the
        // drawable is animated.
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);
        loadingContainer.setVisibility(View.VISIBLE);
        noFeedContainer = (RelativeLayout) parentView.findViewById(R.id.noFeedContainer);
        refreshImageView = (ImageView) parentView.findViewById(R.id.refreshImageView);
        tapToRefreshTextView = parentView.findViewById(R.id.tapToRefreshTextView);
        technicalFoulTextView = parentView.findViewById(R.id.technicalFoulTextView);
        infoTextView = parentView.findViewById(R.id.infoTextView);
        myRotation = AnimationUtils.loadAnimation(this.context, R.anim.rotate_animation);
        tapToRefreshTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        technicalFoulTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        infoTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        refreshImageView.setOnClickListener(onClickListener);
        tapToRefreshTextView.setOnClickListener(onClickListener);
        initializeParkingUI();
        initializeDiningUI();
        initializeCardLayoutUI();
    }

    private void initializeCardLayoutUI() {
        cardLayoutContainer = parentView.findViewById(R.id.cardLayout);
    }

    private void initializeDiningUI() {
        diningDataContainer = parentView.findViewById(R.id.diningDataContainer);
        diningRecyclerView = (RecyclerView) parentView.findViewById(R.id.customRecycleLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The dining list scrolls vertically by default; the adapter is attached later in
        // loadDiningData.
        diningRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Packs the menu ID, position, key and deep-link flag into the arguments; onActivityCreated
     * reads the first three back.
     */
    public static MIHCustomNativeFragment newInstance(String customID, int position, String key, boolean isDeeplink) {
        MIHCustomNativeFragment customNativeFragment = new MIHCustomNativeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOM_MENU, customID);
        bundle.putInt(POSITION, position);
        bundle.putString("key", key);
        bundle.putBoolean(IS_DEEP_LINK, isDeeplink);
        customNativeFragment.setArguments(bundle);
        return customNativeFragment;
    }

    private void initializeParkingUI() {
        parkingDataContainer = parentView.findViewById(R.id.parkingDataContainer);
        parkingLayoutContainer = (LinearLayout) parentView.findViewById(R.id.parkingLayoutContainer);

        //parking section
        pageIndicatorView = (PageIndicatorView) parentView.findViewById(R.id.pageIndicatorView);
        viewPager = (ViewPager) parentView.findViewById(R.id.viewPager);
        separator = parentView.findViewById(R.id.separator);
        // Pager and indicator start hidden, and loadParkingData shows them only when there is a
        // non-empty media gallery.
        viewPager.setVisibility(View.GONE);
        pageIndicatorView.setVisibility(View.GONE);
        pageIndicatorView.setAnimationType(AnimationType.SLIDE);

        // Only page selection is handled, so the indicator dot follows the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);
            }
        });
    }

    /**
     * Shows the parking container and colors it from the menu's color fields. An optional
     * section_1 gallery fills the pager, and each section_2 entry is inflated as one row with a
     * logo, title, description and action text.
     */
    private void loadParkingData(CustomMenuModel customMenu, JSONObject jsonObject) {
        diningDataContainer.setVisibility(View.GONE);
        parkingDataContainer.setVisibility(View.VISIBLE);
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
        // otherwise; that exception reaches the catch in loadData.
        parkingDataContainer.setBackgroundColor(Color.parseColor(customMenu.background_color));
        separator.setBackgroundColor(Color.parseColor(customMenu.separator_color));
        // Old rows are cleared so a refresh does not add a second set of rows.
        if (parkingLayoutContainer.getChildCount() > 0) {
            parkingLayoutContainer.removeAllViews();
        }

        pageIndicatorView.setSelectedColor(Color.parseColor(customMenu.title_text_color));
        // Adds a 0x30 alpha after the "#", so "#FF0000" becomes "#30FF0000", red at about 19%
        // opacity. This needs the title color in six-digit "#RRGGBB" form.
        pageIndicatorView.setUnselectedColor(Color.parseColor(customMenu.title_text_color.replace("#", "#30")));

        if (jsonObject != null) {
            // Expected path: template_blocks[0].parking_template, holding section_1.media_gallery
            // and section_2. If any level is missing, no rows are added.
            JSONArray template_blocks = jsonObject.optJSONArray("template_blocks");
            if (template_blocks != null && template_blocks.length() > 0) {
                JSONObject parkingObject = template_blocks.optJSONObject(0);
                if (parkingObject != null) {
                    JSONObject templateObject = parkingObject.optJSONObject("parking_template");
                    if (templateObject != null) {
                        JSONObject section_1 = templateObject.optJSONObject("section_1");
                        JSONArray section_2 = templateObject.optJSONArray("section_2");

                        // Reset on every load; they become visible again only when the gallery has
                        // items.
                        viewPager.setVisibility(View.GONE);
                        pageIndicatorView.setVisibility(View.GONE);
                        separator.setVisibility(View.GONE);
                        if (section_1 != null) {
                            JSONArray media_gallery = section_1.optJSONArray("media_gallery");
                            ArrayList<Section1Model> arrayList = new ArrayList<>();
                            if (media_gallery != null && media_gallery.length() > 0) {
                                for (int m = 0; m < media_gallery.length(); m++) {
                                    Section1Model section1Model = new Section1Model(media_gallery.optJSONObject(m));
                                    arrayList.add(section1Model);
                                }

                                viewPager.setVisibility(View.VISIBLE);
                                pageIndicatorView.setVisibility(View.VISIBLE);
                                separator.setVisibility(View.VISIBLE);
                                // One dot per gallery item, e.g. 4 items give 4 dots, with the
                                // first selected.
                                pageIndicatorView.setCount(arrayList.size());
                                pageIndicatorView.setSelection(0);
                                MIAParkingSectionPagerAdapter adapter = new MIAParkingSectionPagerAdapter(context, customMenu.title_text_color, arrayList);
                                viewPager.setAdapter(adapter);
                            }
                        }

                        // One inflated row per section_2 entry, each with the menu's background
                        // color.
                        for (int i = 0; i < section_2.length(); i++) {
                            View child = View.inflate(context, R.layout.view_parking_container, null);
                            child.setBackgroundColor(Color.parseColor(customMenu.background_color));

                            ImageView logoImageView = child.findViewById(R.id.logoImageView);
                            TextView titleTextView = child.findViewById(R.id.titleTextView);
                            TextView descTextView = child.findViewById(R.id.descTextView);
                            TextView moreTextView = child.findViewById(R.id.moreTextView);
                            View vSeparator = child.findViewById(R.id.separator);
                            View separatorView = child.findViewById(R.id.separatorView);

                            titleTextView.setTextColor(Color.parseColor(customMenu.title_text_color));
                            descTextView.setTextColor(Color.parseColor(customMenu.description_color));
                            separatorView.setBackgroundColor(Color.parseColor(customMenu.separator_color));
                            vSeparator.setBackgroundColor(Color.parseColor(customMenu.v_separator_color));

                            titleTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
                            descTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
                            moreTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));

                            // buttonText is never null here, because Section2Model fills it with
                            // optString.
                            Section2Model section2Model = new Section2Model(section_2.optJSONObject(i));
                            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(logoImageView);
                            Glide.with(context).load(section2Model.logoUrl).into(imageViewTarget);
                            titleTextView.setText(section2Model.title);
                            descTextView.setText(section2Model.description);
                            // The prefix sets the style. "Text: See more" gives underlined, italic
                            // "See more" using the first color in button_bb_color. "Button: Book"
                            // gives "Book" on a drawn button. Any other text is shown unchanged on
                            // a drawn button.
                            if (section2Model.buttonText.startsWith("Text:")) {
                                String[] textColor = customMenu.button_bb_color.split(":");
                                if (textColor.length > 0) {
                                    moreTextView.setTextColor(Color.parseColor(textColor[0]));
                                }
                                String moreText = section2Model.buttonText.replaceFirst("Text:", "").trim();
                                moreTextView.setText(moreText);
                                // The OR keeps the existing paint flags and adds the underline.
                                moreTextView.setPaintFlags(moreTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                moreTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-SemiboldItalic.ttf"));
                            } else if (section2Model.buttonText.startsWith("Button:")) {
                                setButtonDrawable(moreTextView, customMenu.button_bb_color);
                                String moreText = section2Model.buttonText.replaceFirst("Button:", "").trim();
                                moreTextView.setText(moreText);
                            } else {
                                setButtonDrawable(moreTextView, customMenu.button_bb_color);
                                moreTextView.setText(section2Model.buttonText);
                            }

                            moreTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Routes the row's buttonLink with the flag false, while
                                    // onItemClicked passes true.
                                    ModuleManager.getInstance(MIHCustomNativeFragment.this.context).getRouterManager().openActivity(context, section2Model.buttonLink, false);
                                }
                            });

                            // Only the last row hides its bottom separator; with 3 rows that is i
                            // = 2.
                            if (i + 1 == section_2.length()) {
                                separatorView.setVisibility(View.GONE);
                            }

                            parkingLayoutContainer.addView(child);
                        }

                    }
                }
            }
        }

    }

    /**
     * Reads a colon-separated spec in the order text color, fill, stroke.
     * "#FFFFFF:#000000:#FF0000" gives white text on black with a 2px red border and 10px corners.
     * "#FFFFFF:#000000" leaves out the border. A value without a colon changes nothing.
     */
    private void setButtonDrawable(TextView moreTextView, String color) {
        if (color.contains(":")) {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            String[] drawableColor = color.split(":");
            for (int i = 0; i < drawableColor.length; i++) {
                if (i == 0) {
                    moreTextView.setTextColor(Color.parseColor(drawableColor[i]));
                } else if (i == 1) {
                    gd.setColor(Color.parseColor(drawableColor[i]));
                } else if (i == 2) {
                    gd.setStroke(2, Color.parseColor(drawableColor[i]));
                }
            }
            gd.setCornerRadius(10);
            moreTextView.setBackground(gd);
        }
    }

    /**
     * Runs when the page becomes hidden, for example when a pager moves away from it, under the
     * same position and key rule as onPause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, this, key, position, "arena", true);
        }
    }

    /**
     * A page that is hidden and then paused can call the screenshot helper twice.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (position > 0 && !TextUtils.isEmpty(key)) {
            AppUtils.takeDynamicScreenShot(context, this, key, position, "arena", true);
        }
    }


    /**
     * Null or empty links are ignored; other links open through the router with the flag true.
     */
    private void onItemClicked(String item) {
        if (!TextUtils.isEmpty(item)) {
            ModuleManager.getInstance(context).getRouterManager().openActivity(context, item, true);
        }
    }


    /**
     * Parses one section_2 row. org.json optString returns "" for missing keys, so description,
     * buttonLink and buttonText are never null. title and logoUrl stay null when there is no
     * group, and logoUrl also when there is no file.
     */
    private class Section2Model {
        public String logoUrl;
        public String title;
        public String description;
        public String buttonLink;
        public String buttonText;

        public Section2Model(JSONObject jsonObject) {
            this.description = jsonObject.optString("description");
            JSONObject group = jsonObject.optJSONObject("group");
            if (group != null) {
                this.title = group.optString("title");
                JSONObject file = group.optJSONObject("file");
                if (file != null) {
                    this.logoUrl = file.optString("url");
                }
            }
            JSONObject button_details = jsonObject.optJSONObject("button_details");
            // An empty object stands in for missing button details, so both reads below return "".
            if (button_details == null) {
                button_details = new JSONObject();
            }
            this.buttonLink = button_details.optString("href");
            this.buttonText = button_details.optString("title");
        }
    }

    /**
     * One media_gallery entry: url comes from media_file_name, and title and link are set only
     * when media_title is present.
     */
    public class Section1Model {

        public String url;
        public String title;
        public String link;

        public Section1Model(JSONObject jsonObject) {
            JSONObject mediaFileName = jsonObject.optJSONObject("media_file_name");
            url = mediaFileName.optString("url");
            JSONObject mediaTitle = jsonObject.optJSONObject("media_title");
            if (mediaTitle != null) {
                title = mediaTitle.optString("title");
                link = mediaTitle.optString("href");
            }
        }
    }
}
