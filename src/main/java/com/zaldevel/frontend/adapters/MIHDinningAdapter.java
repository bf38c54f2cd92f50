/*
 * Binds each dining entry of a custom menu into a row with a title, an HTML description with
 * clickable links, a featured image carousel and up to two buttons. Colors come from the single
 * CustomMenuModel shared by all rows; text, images and button targets come from each row's
 * DinningModel. The carousel is built by parsing the entry's featuredImageUrl JSON into a list of
 * URLs, which feeds a new MIHDiningPagerAdapter; a page-change listener keeps the page indicator
 * in step. Button taps send a DINING analytics event and then route to that button's URL.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldevel.R;
import com.zaldevel.frontend.viewholder.MIHDinningViewHolder;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.api.wrappermodels.CustomMenuModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.rd.animation.type.AnimationType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MIHDinningAdapter extends RecyclerView.Adapter<MIHDinningViewHolder> {
    Context context;
    ArrayList<CustomMenuModel.DinningModel> models;
    CustomMenuModel customMenuModel;


    public MIHDinningAdapter(Context context, CustomMenuModel customMenuModel, ArrayList<CustomMenuModel.DinningModel> models) {
        this.context = context;
        this.customMenuModel = customMenuModel;
        this.models = models;
    }

    @Override
    public MIHDinningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's context and is not attached here, because
        // RecyclerView adds it itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_row_dining, parent, false);
        return new MIHDinningViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MIHDinningViewHolder holder, int position) {
        // A fresh list is made on each bind, so each row's pager gets only its own image URLs.
        ArrayList<String> list = new ArrayList<>();

        final CustomMenuModel.DinningModel dinningModel = models.get(position);
        if (!TextUtils.isEmpty(dinningModel.title)) {
            holder.diningTitle.setText(dinningModel.title);
            holder.diningTitle.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        } else {
            // Holders are recycled, so empty fields are cleared explicitly; otherwise text from an
            // earlier row would show.
            holder.diningTitle.setText("");
        }
        if (!TextUtils.isEmpty(dinningModel.rt_description)) {
            Spanned spanned = HtmlCompat.fromHtml(dinningModel.rt_description, HtmlCompat.FROM_HTML_MODE_LEGACY);
            // LinkMovementMethod makes links in the parsed HTML respond to taps.
            holder.diningDescription.setMovementMethod(LinkMovementMethod.getInstance());
            holder.diningDescription.setText(spanned);
            holder.diningDescription.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        } else {
            holder.diningDescription.setText("");
        }

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse.
        if (!TextUtils.isEmpty(customMenuModel.title_text_color))
            holder.diningTitle.setTextColor(Color.parseColor(customMenuModel.title_text_color));

        if (!TextUtils.isEmpty(customMenuModel.description_color))
            holder.diningDescription.setTextColor(Color.parseColor(customMenuModel.description_color));

        if (!TextUtils.isEmpty(customMenuModel.background_color))
            holder.diningBottomContainer.setBackgroundColor(Color.parseColor(customMenuModel.background_color));

        if (!TextUtils.isEmpty(customMenuModel.separator_color)) {
            holder.seperator.setBackgroundColor(Color.parseColor(customMenuModel.separator_color));
            holder.rowseperator.setBackgroundColor(Color.parseColor(customMenuModel.separator_color));
        }
        // The last row hides its bottom separator and every other row shows it again. This matters
        // when a recycled holder moves to a different position.
        if (position == models.size() - 1) {
            holder.rowseperator.setVisibility(View.GONE);
        } else {
            holder.rowseperator.setVisibility(View.VISIBLE);
        }

        //color button
        if (!TextUtils.isEmpty(customMenuModel.button_bb_color)) {
            setButtonDrawable(holder.diningButton1,customMenuModel.button_bb_color);
            setButtonDrawable(holder.diningButton2,customMenuModel.button_bb_color);
        }
        MIHDiningPagerAdapter pagerAdapter;
        // Any failure in this block, such as the JSONException thrown for malformed
        // featuredImageUrl text, hides the carousel instead of failing the whole bind.
        try {
            if (!TextUtils.isEmpty(dinningModel.featuredImageUrl)) {
                holder.featuredImageContainer.setVisibility(View.VISIBLE);
                // featuredImageUrl holds JSON array text. For example,
                // [{"image":{"url":"a.jpg"}},{"image":{}},"x"] gives the list ["a.jpg"], since
                // only object entries with a non-empty image url are kept.
                JSONArray arr = new JSONArray(dinningModel.featuredImageUrl);
                // An empty array hides the carousel.
                if (arr.length() > 0) {
                    //get images
                    for (int i = 0; i < arr.length(); i++) {
                        if (arr.opt(i) instanceof JSONObject) {
                            JSONObject obj = arr.optJSONObject(i);
                            String imgUrl = null;
                            if (obj.optJSONObject("image") != null) {
                                // optString gives null when "url" is missing, so the entry is
                                // skipped.
                                imgUrl = obj.optJSONObject("image").optString("url", null);
                            }
                            if (!TextUtils.isEmpty(imgUrl)) {
                                list.add(imgUrl);
                            }
                        }
                    }

                    holder.indicatorView.setAnimationType(AnimationType.SLIDE);

                    // The row title, or "" when it is missing, becomes the content description of
                    // the pager images.
                    String title = !TextUtils.isEmpty(dinningModel.title) ? dinningModel.title : "";
                    if (holder.featuredImage.getAdapter() != null) {
                        // The indicator gets one dot per URL and restarts at the first dot,
                        // matching the first page of the new adapter.
                        holder.indicatorView.setCount(list.size());
                        holder.indicatorView.setSelected(0);
                        // The raw JSON text is passed along so the image list activity can show
                        // the full gallery.
                        pagerAdapter = new MIHDiningPagerAdapter(context, dinningModel.featuredImageUrl, list, customMenuModel.title, title);
                        holder.featuredImage.setAdapter(pagerAdapter);
                    } else {
                        holder.indicatorView.setCount(list.size());
                        holder.indicatorView.setSelected(0);
                        pagerAdapter = new MIHDiningPagerAdapter(context, dinningModel.featuredImageUrl, list, customMenuModel.title, title);
                        holder.featuredImage.setAdapter(pagerAdapter);
                    }
                    // Removing listeners left from an earlier bind stops a recycled pager from
                    // driving the indicator through old listeners; only the listener added here
                    // remains.
                    holder.featuredImage.clearOnPageChangeListeners();
                    holder.featuredImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Keeps the indicator's selected dot on the page the user swiped to.
                            holder.indicatorView.setSelected(i);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                } else {
                    holder.featuredImageContainer.setVisibility(View.GONE);
                }
            } else {
                holder.featuredImageContainer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            holder.featuredImageContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dinningModel.leftButton_title)) {
            holder.diningButton1.setVisibility(View.VISIBLE);
            holder.diningButton1.setText(dinningModel.leftButton_title);
            // The description is the title with "button" appended directly, so "Menu" gives
            // "Menubutton".
            AppUtils.setContentDescription(holder.diningButton1, dinningModel.leftButton_title + "button");
            holder.diningButton1.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        } else {
            holder.diningButton1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dinningModel.rightButton_title)) {
            holder.diningButton2.setVisibility(View.VISIBLE);
            holder.diningButton2.setText(dinningModel.rightButton_title);
            AppUtils.setContentDescription(holder.diningButton2, dinningModel.rightButton_title + "button");
            holder.diningButton2.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        } else {
            holder.diningButton2.setVisibility(View.GONE);
        }


        // Listeners are set again on every bind, so a recycled button always acts on the current
        // row's dinningModel.
        holder.diningButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics failures are swallowed so the routing call below still runs.
                try {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = dinningModel.leftButton_title;
                    analyticsParamModel.title = dinningModel.title;
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.DINING, analyticsParamModel);
                } catch (Exception ex) {
                }
                ModuleManager.getInstance(context).getRouterManager().openActivity(context, dinningModel.leftButton_url, true);
            }
        });
        holder.diningButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsParamModel analyticsParamModel = new AnalyticsParamModel();
                    analyticsParamModel.action = dinningModel.rightButton_title;
                    analyticsParamModel.title = dinningModel.title;
                    ModuleManager.getInstance(context).getAnalyticsManager().triggerEvent(EventCode.DINING, analyticsParamModel);
                } catch (Exception ex) {
                }
                ModuleManager.getInstance(context).getRouterManager().openActivity(context, dinningModel.rightButton_url, true);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per DinningModel.
        return models.size();
    }

    /**
     * colors has the form "text:fill:stroke". For example, "#FFFFFF:#000000:#FF0000" gives white
     * text on a black rectangle with a 2-pixel red border and 5-pixel corners. A value without ":"
     * changes nothing, parts after the third are ignored, and a value with two parts gives no
     * border.
     */
    private void setButtonDrawable(TextView view ,String colors) {
        if (colors.contains(":")) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            String[] btnColor = colors.split(":");
            for (int i = 0; i < btnColor.length; i++) {
                if (i == 0) {
                    view.setTextColor(Color.parseColor(btnColor[i]));
                } else if (i == 1) {
                    gradientDrawable.setColor(Color.parseColor(btnColor[i]));
                } else if (i == 2) {
                    gradientDrawable.setStroke(2, Color.parseColor(btnColor[i]));
                }
            }
            gradientDrawable.setCornerRadius(5f);
            view.setBackground(gradientDrawable);
        }
    }
}
