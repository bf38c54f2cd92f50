/*
 * Custom LinearLayout widget that renders a titled block of offers. showOffersData fills it from
 * an OfferModel: it builds one inflated row per titled offer with dividers between them, adds an
 * optional see-all link, and sets a title whose tier placeholders come from the stored user info.
 * Each row's button and the see-all link open their link through ModuleManager's router and log an
 * OFFERS_WIDGET analytics event tagged with the plan name that showOffersData keeps in the tier
 * field. The constructor must inflate the layout before initUI looks up its children.
 */
package com.zaldevel.frontend.component;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldevel.R;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.frontend.models.OfferModel;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class ExclusiveOffersView extends LinearLayout {

    private Context mContext;
    private LinearLayout mParentLL;
    private LinearLayout mOffersLL;
    /**
     * Loaded once in the constructor and reused for the header and for every row that createView
     * builds.
     */
    private final Typeface hustle_b_font, open_sans_font;
    private TextView mExclusiveOffersTV, mSeeAllTV;
    /**
     * Plan name set by showOffersData when user info has a theme; the click listeners read it at
     * click time, not when they are created, so they see the value assigned later in the same
     * call. It stays null if no theme was ever found, and null is then put in the analytics map.
     */
    private String tier;

    public ExclusiveOffersView(Context context) {
        this(context, null, 0);
    }

    public ExclusiveOffersView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * All constructors end here; inflating with attachToRoot true makes the layout's views
     * children of this view, which initUI's findViewById lookups rely on, and the fonts are loaded
     * first because initUI applies them.
     */
    public ExclusiveOffersView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_exclusive_offers_view, this, true);
        hustle_b_font = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF");
        open_sans_font = TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf");
        initUI();
    }

    private void initUI() {
        mExclusiveOffersTV = findViewById(R.id.exclusive_offers_tv);
        mSeeAllTV = findViewById(R.id.see_all_tv);
        mParentLL = findViewById(R.id.parent_layout_ll);
        mOffersLL = findViewById(R.id.offers_ll);

        mExclusiveOffersTV.setTypeface(hustle_b_font);
        mSeeAllTV.setTypeface(open_sans_font);
    }

    /**
     * Does nothing when the model or its offer list is null or empty, leaving whatever was shown
     * before; otherwise it clears old rows first so repeated calls don't stack them.
     */
    public void showOffersData(OfferModel offerModel) {
        if (offerModel != null && offerModel.offers != null && !offerModel.offers.isEmpty()) {
            mOffersLL.removeAllViews();
            int offersSize = offerModel.offers.size();
            for (int i = 0; i < offersSize; i++) {
                OfferModel.Offer offer = offerModel.offers.get(i);
                // Offers without a title get no row. A divider follows each shown offer unless it
                // is the last list entry, so with three offers dividers follow the first and
                // second.
                if (offer.title != null && !offer.title.isEmpty()) {
                    View view = createView(offer);
                    mOffersLL.addView(view);
                    if (i < offersSize - 1) {
                        mOffersLL.addView(createDividerView());
                    }
                }
            }

            // The see-all link shows only when both its link and label are non-empty; a click logs
            // the event first, then opens the link.
            if (!offerModel.cta_button_href.isEmpty() && !offerModel.cta_button_title.isEmpty()) {
                mSeeAllTV.setVisibility(View.VISIBLE);
                mSeeAllTV.setText(offerModel.cta_button_title);
                mSeeAllTV.setOnClickListener(view -> {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = offerModel.cta_button_title;
                    analyticsParamModel.title = "N/A";

                    analyticsParamModel.hashMap.put("Tier", this.tier);
                    ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.OFFERS_WIDGET, analyticsParamModel);
                    ModuleManager.getInstance(mContext).getRouterManager().openActivity(mContext, offerModel.cta_button_href, false);
                });
            } else {
                mSeeAllTV.setVisibility(View.GONE);
            }

            // Stored user info supplies the plan name used both for the title and for the Tier
            // analytics value.
            FortressUserModel model = AppSettings.getUserInfoResponse(mContext);

            // Replace the tier placeholders in the widget title with the user's plan name
            String widget_title = offerModel.widget_title;
            if (model != null && model.theme != null) {
                this.tier = model.theme.planName;
                // <tier> gets the plan name after two AppUtils.getCamelCaseStringByDelimiter
                // passes, first with a space delimiter, then with a hyphen; <tier-c> gets it
                // upper-cased, so plan "gold" turns "<tier-c> Offers" into "GOLD Offers".
                if (widget_title.contains("<tier>")) {
                    widget_title = widget_title.replace("<tier>", AppUtils.getCamelCaseStringByDelimiter(AppUtils.getCamelCaseStringByDelimiter(model.theme.planName, " "), "-"));
                }
                if (widget_title.contains("<tier-c>")) {
                    widget_title = widget_title.replace("<tier-c>", model.theme.planName.toUpperCase());
                }
            } else {
                // With no user theme the placeholders are removed, so "<tier> Offers" becomes "
                // Offers" with its leading space kept.
                widget_title = widget_title.replace("<tier>", "");
                widget_title = widget_title.replace("<tier-c>", "");
            }

            mExclusiveOffersTV.setText(widget_title);

        }
    }

    /**
     * Builds one offer row; the title, sponsor and description views are hidden when their text is
     * empty, and the button shows only when it has both a link and a label.
     */
    private View createView(OfferModel.Offer offer) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the row's own layout_ attributes are not applied;
        // mOffersLL gives it default layout params on addView.
        View view = inflater.inflate(R.layout.item_exclusive_offer_view, null);
        ImageView offerImage = view.findViewById(R.id.offer_iv);
        TextView offerTitle = view.findViewById(R.id.offer_title_tv);
        TextView offerSponsor = view.findViewById(R.id.offer_sponsor_tv);
        TextView offerDesc = view.findViewById(R.id.offer_desc_tv);
        TextView getButton = view.findViewById(R.id.get_tv);

        offerImage.setClipToOutline(true);
        // mutate() gives this row its own copy of the drawable, so setting the radius doesn't
        // change other views sharing the same background resource; the cast needs the background
        // to be a GradientDrawable.
        GradientDrawable drawableImage = (GradientDrawable) offerImage.getBackground().mutate();
        drawableImage.setCornerRadius(10F);
        // Glide shows the placeholder while loading and also when the thumbnail fails to load.
        Glide.with(mContext).load(offer.thumbnail).placeholder(R.drawable.offer_placeholder).error(R.drawable.offer_placeholder).into(offerImage);
        if (TextUtils.isEmpty(offer.title)) {
            offerTitle.setVisibility(View.GONE);
        } else {
            offerTitle.setVisibility(View.VISIBLE);
            offerTitle.setText(offer.title);
        }
        if (TextUtils.isEmpty(offer.sponsoredBy)) {
            offerSponsor.setVisibility(View.GONE);
        } else {
            offerSponsor.setVisibility(View.VISIBLE);
            offerSponsor.setText(offer.sponsoredBy);
        }
        if (TextUtils.isEmpty(offer.shortDescription)) {
            offerDesc.setVisibility(View.GONE);
        } else {
            offerDesc.setVisibility(View.VISIBLE);
            offerDesc.setText(offer.shortDescription);
        }
        if (offer.cta_button_href != null && !offer.cta_button_href.isEmpty() && offer.cta_button_title != null && !offer.cta_button_title.isEmpty()) {
            getButton.setText(offer.cta_button_title);
            getButton.setVisibility(View.VISIBLE);
        } else {
            getButton.setVisibility(View.GONE);
        }

        getButton.setOnClickListener(v -> {
            // SSO login links are only opened for logged-in season ticket members
            boolean isOpenAllowed = false;
            // Links containing the SSO login URI open only when both AppSettings.getTMLogin and
            // getSTMUser are true; otherwise the tap does nothing and no event is logged. Here the
            // route opens before the event fires, the reverse of the see-all link.
            if (offer.cta_button_href.contains("zaldevel://login/sso")) {
                if (AppSettings.getTMLogin(mContext) && AppSettings.getSTMUser(mContext)) {
                    isOpenAllowed = true;
                }
            } else {
                isOpenAllowed = true;
            }
            if (isOpenAllowed) {
                ModuleManager.getInstance(mContext).getRouterManager().openActivity(mContext, offer.cta_button_href, false);
                AnalyticsParamModel model = new AnalyticsParamModel();
                model.action = offer.cta_button_title;
                model.title = offer.title;
                model.hashMap.put("Tier", this.tier);
                ModuleManager.getInstance(mContext).getAnalyticsManager().triggerEvent(EventCode.OFFERS_WIDGET, model);
            }
        });


        offerTitle.setTypeface(hustle_b_font);
        offerSponsor.setTypeface(hustle_b_font);
        offerDesc.setTypeface(open_sans_font);
        getButton.setTypeface(hustle_b_font);

        // Same mutate step as for the image: each button gets its own rounded, grey-outlined
        // background.
        GradientDrawable drawable = (GradientDrawable) getButton.getBackground().mutate();
        drawable.setCornerRadius(15);
        drawable.setStroke(5, mContext.getResources().getColor(R.color.osloGrey, null));

        return view;
    }

    private View createDividerView() {
        View view = new View(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 3);
        view.setLayoutParams(params);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.geyser, null));
        return view;
    }
}
