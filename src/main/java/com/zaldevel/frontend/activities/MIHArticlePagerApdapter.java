/*
 * Feeds a ViewPager with one image page per URL in the list given to the constructor, loading each
 * image with Glide. Tapping an image opens a zoom screen when there is a single image, or the
 * image list screen at the tapped position otherwise. The raw imageGallery string is passed
 * through to that screen unchanged. Pages are created in instantiateItem and removed in
 * destroyItem.
 */
package com.zaldevel.frontend.activities;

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
import com.zaldevel.modules.manager.ModuleManager;

import java.util.ArrayList;

class MIHArticlePagerApdapter extends PagerAdapter {
  private Context context;
  private LayoutInflater mLayoutInflater;
  private ArrayList<String> list;
  private String imageGallery;
  private String title;

  public MIHArticlePagerApdapter(Context context, String imageGallery, ArrayList<String> justImages, String title) {
    this.context = context;
    this.list = justImages;
    this.imageGallery = imageGallery;
    this.title = title;
    this.mLayoutInflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

  }

  @Override
  public int getCount() {
    // A null or empty list gives zero pages, so instantiateItem is never asked for an index into
    // it.
    return (list != null && list.size() > 0) ? list.size() : 0;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the inflated page view itself as the key, so an identity comparison
    // is enough.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    View itemView = mLayoutInflater.inflate(R.layout.viewpager_image_parking, container, false);
    ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
    // The title serves as the image's content description for screen readers, and the page's text
    // label is hidden.
    imageView.setContentDescription(title);
    TextView textView = (TextView) itemView.findViewById(R.id.textView);
    textView.setVisibility(View.GONE);

    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // One image opens the zoom screen with that URL. Two or more open the list screen with
        // selectedPosition set to the tapped page.
        if (list != null && list.size() == 1) {
          try {
            Intent intent = new Intent(context, PinchZoomImageActivity.class);
            intent.putExtra("url", list.get(position));
            intent.putExtra("name", title);
            intent.putExtra("from", "article");
            context.startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }

        } else {
          Intent intent = new Intent(context, MIHImageListActivity.class);
          intent.putExtra("array", imageGallery);
          intent.putExtra("title", title);
          intent.putExtra("from", "MIHArticleActivity");
          intent.putExtra("selectedPosition", position);
          context.startActivity(intent);
        }
      }
    });

    GlideDrawableImageViewTarget glideDrawableImageViewTargetMain = new GlideDrawableImageViewTarget(imageView);
    Glide.with(context).load(list.get(position)).into(glideDrawableImageViewTargetMain);

    // The position is stored on the page view so the page click listener below can recover its URL
    // from the clicked view.
    itemView.setTag(position);

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Routes the page's image URL through the router. This fires for taps on the page outside
        // the image view, which has its own listener.
        ModuleManager.getInstance(context).getRouterManager().openActivity(context,
            list.get((Integer) v.getTag()), false);

      }
    });

    // Add the page to the ViewPager
    container.addView(itemView);
    return itemView;
  }

  /**
   * The cast assumes the root view of the inflated page layout is a RelativeLayout.
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Remove the page from the ViewPager
    container.removeView((RelativeLayout) object);

  }
}
