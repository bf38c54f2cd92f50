/*
 * Supplies ViewPager pages for a list of PhotoModel entries. Each page holds a zoomable PhotoView
 * plus an indicator view that shows a loader drawable until Glide delivers the photo.
 * instantiateItem creates each page, adds it to the container and returns the view itself as the
 * page key, which isViewFromObject compares and destroyItem removes. A tap on any photo sends a
 * broadcast with a fixed action through the context.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.zaldevel.R;
import com.zaldevel.frontend.activities.MIHImageListActivity;
import com.zaldevel.frontend.photoview.PhotoView;
import com.zaldevel.frontend.photoview.PhotoViewAttacher;

import java.util.ArrayList;

/**
 * Pager adapter showing the images of a gallery, one zoomable photo per page.
 */
public class MIHImagePagerAdapter extends PagerAdapter {
    private final LayoutInflater mLayoutInflater;
    private final ArrayList<MIHImageListActivity.PhotoModel> list;
    private final Context context;
    private final TextView textView;


    /**
     * Constructor to initializing properties.
     *
     * @param context           - activity context
     * @param imageModelArrayList - array of image model
     * @param txt               - text view kept by the adapter
     */
    public MIHImagePagerAdapter(Context context, ArrayList<MIHImageListActivity.PhotoModel> imageModelArrayList, TextView txt) {
        this.context = context;
        this.list = imageModelArrayList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        textView = txt;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so the pager shows nothing instead of failing.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }


    /**
     * Inflates the page for the given position, shows a loader until the photo is loaded
     * and adds the page to the container.
     *
     * @param container the containing view
     * @param position  the position to instantiate.
     * @return the view
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mLayoutInflater.inflate(R.layout.view_image_container, container, false);
        final PhotoView imageView = (PhotoView) view.findViewById(R.id.imageView);
        final ImageView indicator = (ImageView) view.findViewById(R.id.indicator);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);
        // The loader resource is loaded through Glide into the indicator view, just like a remote
        // image.
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);

        // The photo starts hidden and the indicator shown; only a successful load swaps them.
        imageView.setVisibility(View.INVISIBLE);
        indicator.setVisibility(View.VISIBLE);

        final MIHImageListActivity.PhotoModel photoModel = list.get(position);
        if (!TextUtils.isEmpty(photoModel.url)) {
            indicator.setVisibility(View.VISIBLE);
            GlideDrawableImageViewTarget photoTarget = new GlideDrawableImageViewTarget(imageView);
            // The URL is trimmed before loading, so surrounding spaces in the data do not break
            // the request.
            Glide.with(context).load(photoModel.url.trim()).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    imageView.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.GONE);
                    return false;
                }

            }).into(photoTarget);

        } else {
            // With no URL there is nothing to wait for, so the loader is hidden and the page stays
            // blank.
            indicator.setVisibility(View.GONE);
        }

        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Every tap broadcasts this action; the adapter itself changes no view on tap.
                Intent intent = new Intent("com.miami.HIDE_UNHIDE_IMAGE_DETAILS");
                context.sendBroadcast(intent);
            }
        });

        // The inflated page itself is returned as the key object, which isViewFromObject matches
        // by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of view_image_container to be a RelativeLayout; any other
        // root type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
