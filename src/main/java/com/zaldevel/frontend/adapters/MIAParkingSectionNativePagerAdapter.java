/*
 * Pages through a list of parking video groups, with each page showing the group's thumbnail
 * (loaded with Glide) and its title in a footer. Tapping a page whose videoUrl is non-empty opens
 * MIHJWPlayerActivity, passing that URL under "videoId" and "parking" under "from". Each page is
 * the inflated view itself: instantiateItem adds it to the pager and destroyItem removes it.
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
import com.zaldevel.frontend.activities.MIHJWPlayerActivity;
import com.zaldevel.frontend.models.ParkingDirectionModel;
import com.zaldevel.utilities.TypeFaceHelper;

import java.util.ArrayList;

public class MIAParkingSectionNativePagerAdapter extends PagerAdapter {

    private final Context context;

    private final ArrayList<ParkingDirectionModel.VideoGroupModel> list;
    private final LayoutInflater mLayoutInflater;


    public MIAParkingSectionNativePagerAdapter(Context context, ArrayList<ParkingDirectionModel.VideoGroupModel> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        // A null or empty list yields zero pages instead of a NullPointerException.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;

    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        // Inflated without attaching, because the view is added to the container explicitly below
        // once it is filled.
        View itemView = mLayoutInflater.inflate(R.layout.viewpager_header_parking, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        TextView textView = (TextView) itemView.findViewById(R.id.textView);

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);

        Glide.with(context)
                .load(list.get(position).videoThumbnailImage)
                .into(imageViewTarget);

        TextView footerDescriptionTextView = (TextView) itemView.findViewById(R.id.footerDescriptionTextView);
        footerDescriptionTextView.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        footerDescriptionTextView.setText(list.get(position).videoTitle);

        itemView.setTag(position);

        // The listener reads the captured position rather than the tag, and taps on pages without
        // a video URL do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(list.get(position).videoUrl!=null && !list.get(position).videoUrl.isEmpty()) {
                    Intent intent = new Intent(context, MIHJWPlayerActivity.class);
                    intent.putExtra("videoId", list.get(position).videoUrl);
                    intent.putExtra("from", "parking");
                    context.startActivity(intent);
                }

            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of viewpager_header_parking to be a RelativeLayout; any other
        // root type would throw ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
