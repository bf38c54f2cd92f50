/*
 * Supplies one ViewPager page per access-pass image, inflating a slider layout for each page and
 * loading its image URL with Glide. The page's root view is also the key object returned by
 * instantiateItem. isViewFromObject therefore compares by identity, and destroyItem removes that
 * same object from the container.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zaldevel.R;
import com.zaldevel.frontend.models.AccessModel;

import java.util.List;

public class MIHAccessImageSliderPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<AccessModel.AccessPassImage> list;
    private final LayoutInflater mLayoutInflater;

    public MIHAccessImageSliderPagerAdapter(Context context, List<AccessModel.AccessPassImage> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must be non-null; the page count is the number of images.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.viewpager_access_image_slider, container, false);
        ImageView ivEventImage = itemView.findViewById(R.id.ivImage);

        Glide.with(context).load(list.get(position).getUrl()).into(ivEventImage);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the inflated slider layout to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }
}
