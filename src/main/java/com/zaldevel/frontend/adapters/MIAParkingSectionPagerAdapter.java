/*
 * Pages through Section1Model entries, showing each entry's image from its url via Glide and its
 * title in the HUSTLE-B font and the caller's text color. Tapping a page hands the entry's link to
 * the router from ModuleManager, which decides which screen to open. Each page view serves as its
 * own key: instantiateItem adds it and destroyItem removes it.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.fragments.MIHCustomNativeFragment;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;

public class MIAParkingSectionPagerAdapter extends PagerAdapter {

    private final Context context;
    private final String textColor;
    private final ArrayList<MIHCustomNativeFragment.Section1Model> list;
    private final LayoutInflater mLayoutInflater;


    public MIAParkingSectionPagerAdapter(Context context, String textColor, ArrayList<MIHCustomNativeFragment.Section1Model> list) {
        this.context = context;
        this.list = list;
        this.textColor = textColor;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        // A null or empty list gives the pager no pages instead of failing on list.size().
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.viewpager_image_parking, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        TextView textView = (TextView) itemView.findViewById(R.id.textView);

        // The image loads asynchronously, so the page is added to the container before its picture
        // arrives.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);

        Glide.with(context)
                .load(list.get(position).url)
                .into(imageViewTarget);
        textView.setText(list.get(position).title);

        textView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

        // textColor must be in a form Color.parseColor accepts, such as "#RRGGBB"; otherwise this
        // throws IllegalArgumentException for every page.
        textView.setTextColor(Color.parseColor(textColor));


        // The position stored as the tag is what the click handler reads back to choose the link.
        itemView.setTag(position);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleManager.getInstance(context).getRouterManager().openActivity(context, list.get((Integer) v.getTag()).link, false);

            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of viewpager_image_parking to be a RelativeLayout; any other
        // root type would throw ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
