/*
 * Shows a swipeable set of images, one page per URL in the list, each loaded with Glide into an
 * inflated page layout. Tapping the image opens MIHImageListActivity with the raw gallery string
 * and the tapped position. A click on the page view itself sends that page's URL to the router
 * manager. Each page is keyed by its own view, so the view returned from instantiateItem is the
 * object later passed to isViewFromObject and destroyItem.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.zaldevel.frontend.activities.MIHImageListActivity;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;

class MIHDiningPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;

    private ArrayList<String> list;
    /**
     * imageGallery is passed unchanged to the image list activity. imageTitle becomes the content
     * description of every page image.
     */
    private String imageGallery, title, imageTitle;


    public MIHDiningPagerAdapter(Context context, String imageGalleryArray, ArrayList<String> list, String title, String imageTitle) {
        this.context = context;
        this.list = list;
        this.imageGallery = imageGalleryArray;
        this.title = title;
        this.imageTitle = imageTitle;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.viewpager_image_parking, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        imageView.setContentDescription(imageTitle);
        TextView textView = (TextView) itemView.findViewById(R.id.textView);
        // The caption view is hidden, but it still gets the typeface below.
        textView.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, MIHImageListActivity.class);
                i.putExtra("array", imageGallery);
                i.putExtra("from", "dining");
                // position is the page index, so the list activity can open at the image that was
                // tapped.
                i.putExtra("selectedPosition", position);
                context.startActivity(i);
            }
        });

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
        Glide.with(context).load(list.get(position)).into(imageViewTarget);

        textView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        // The tag carries the page index to the click listener below, which reads it back to pick
        // the URL from the list.
        itemView.setTag(position);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuleManager.getInstance(context).getRouterManager().openActivity(context, list.get((Integer) view.getTag()), false);
            }
        });
        // The pager expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
