/*
 * Fills a banner ViewPager from a JSON array, one page per element, and controller picks how each
 * element is read. With 1, an element gives image_url, click_url, title and adTitle; with 2, it
 * gives click_through_url and a nested banner_image url. For each page it loads the image with
 * Glide, sends an ADS_IMP impression event and, on a tap, opens the link through the router and
 * sends an ADS event. One analytics record per page is built in instantiateItem and shared by both
 * events.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.models.MIHFeatureModel;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pager adapter for banner images; controller selects the JSON layout of the banner items.
 */
public class MIHBannerAdapter extends PagerAdapter {
    private final Context context;
    private final JSONArray list;
    private final LayoutInflater mLayoutInflater;
    /**
     * Any value other than 1 or 2 yields pages with no image, no events and no click handling.
     */
    private int controller = 0;
    private MIHFeatureModel mihFeatureModel;

    public MIHBannerAdapter(Context context, JSONArray list, int controller, MIHFeatureModel mihFeatureModel) {
        this.context = context;
        this.list = list;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.controller = controller;
        this.mihFeatureModel = mihFeatureModel;
    }

    @Override
    public int getCount() {
        // A null or empty array gives zero pages, so instantiateItem is never called for it.
        if (list != null && list.length() > 0)
            return list.length();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.view_banner_image, container, false);
        // The click listener captures this model, so the click event reports the same title,
        // advertiser and link as the impression.
        final AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
        analyticsParamModel.type = "Banner";
        analyticsParamModel.hashMap.put("Screen", "Featured");
        ImageView imgView = (ImageView) itemView.findViewById(R.id.imageView);
        if (controller == 1) {
            try {
                JSONObject jsonObject = list.getJSONObject(position);
                final String image_url = jsonObject.optString("image_url");
                final String click_url = jsonObject.optString("click_url");
                // optString with a fallback fills missing fields; an element with no title reports
                // "N/A".
                analyticsParamModel.title = jsonObject.optString("title", "N/A");
                analyticsParamModel.advertiser = jsonObject.optString("adTitle", "N/A");
                analyticsParamModel.hashMap.put("Link", click_url);

                if (!TextUtils.isEmpty(image_url)) {
                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imgView);
                    Glide.with(context).load(image_url.trim()).into(imageViewTarget);
                    String adTitle = jsonObject.optString("adTitle");
                    // For an adTitle of "Sale" the description argument becomes " of Sale"; when
                    // there is no adTitle the argument is empty.
                    if (adTitle.length() > 0) {
                        AppUtils.setContentDescription(imgView, context.getString(R.string.vo_ad_banner, " of " + adTitle));
                    } else {
                        AppUtils.setContentDescription(imgView, context.getString(R.string.vo_ad_banner, ""));
                    }
                } else {
                    // Clears the image when the element has no image URL.
                    imgView.setImageBitmap(null);
                }

                // This fires on every instantiation, so a page the pager destroys and builds again
                // logs another impression.
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Under controller 1 the ADS event fires on every tap, even without a
                        // link; only the navigation is skipped.
                        if (!TextUtils.isEmpty(click_url)) {
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, click_url, true);
                        }
                        ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS, analyticsParamModel);

                    }
                });
            } catch (Exception e) {
                // A failure while reading the element is only logged, and the page is still added,
                // possibly without an image or click handler.
                e.printStackTrace();
            }
        } else if (controller == 2) {
            try {
                JSONObject jsonObject = list.getJSONObject(position);
                final String click_url = jsonObject.optString("click_through_url");
                analyticsParamModel.hashMap.put("Link", click_url);
                // Under controller 2 the advertiser field holds the feature's cover image URL, or
                // "N/A" when there is none, so mihFeatureModel must be non-null here.
                if (!TextUtils.isEmpty(mihFeatureModel.cover_image_url)) {
                    analyticsParamModel.advertiser = "" + mihFeatureModel.cover_image_url;
                } else {
                    analyticsParamModel.advertiser = "N/A";
                }
                JSONObject banner_image_obj = jsonObject.optJSONObject("banner_image");
                // The image loads only when banner_image exists with a non-empty url; otherwise
                // the view keeps whatever the layout shows.
                if (banner_image_obj != null && banner_image_obj.has("url") && !banner_image_obj.optString("url").equals("")) {
                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imgView);
                    Glide.with(context).load(banner_image_obj.optString("url").trim()).into(imageViewTarget);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike controller 1, here both navigation and the ADS event need a
                        // non-empty link.
                        if (!TextUtils.isEmpty(click_url)) {
                            ModuleManager.getInstance(context).getRouterManager().openActivity(context, click_url, true);
                            ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS, analyticsParamModel);
                        }
                    }
                });
                ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.ADS_IMP, analyticsParamModel);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The page is added on every path, including unknown controllers and read failures, so the
        // object returned is always attached.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
