/*
 * Shows one ticket pass per ViewPager page, and each page renders a QR image that Glide fetches
 * from a server endpoint, with the code text optionally shown beneath it. The hideCode flag is
 * fixed at construction and only toggles the text view's visibility; the text and image are set
 * either way. Each page is keyed by its own root view, which instantiateItem adds to the container
 * and destroyItem removes.
 */
package com.zaldevel.frontend.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zaldevel.Constant;
import com.zaldevel.R;
import com.zaldevel.frontend.models.AccessPassQrCodeModel;

import java.util.List;

public class MIHTicketPassQrCodePagerAdapter extends PagerAdapter {

  private final List<AccessPassQrCodeModel> list;
  private final Context context;
  private final LayoutInflater mLayoutInflater;
  private boolean hideCode;

  public MIHTicketPassQrCodePagerAdapter(Context context, List<AccessPassQrCodeModel> list, boolean hideCode) {
    this.context = context;
    this.list = list;
    this.hideCode = hideCode;
    this.mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(final ViewGroup container, int position) {
    // Inflating against the container gives the page correct layout params, while attachToRoot
    // false leaves the attaching to the explicit addView call below.
    View itemView = mLayoutInflater.inflate(R.layout.viewpager_ticket_qr_code, container, false);
    final ImageView barCodeImageView = itemView.findViewById(R.id.barCodeImageView);
    final TextView qrCodeTextView = itemView.findViewById(R.id.qrCodeTextView);
    final ProgressBar progressBar = itemView.findViewById(R.id.progress);
    final AccessPassQrCodeModel model = list.get(position);
    // A null model or blank code text skips all binding, so the text, image and progress bar stay
    // as inflated.
    if (model != null && !TextUtils.isEmpty(model.getBarcodeText())) {
      if (hideCode) {
        qrCodeTextView.setVisibility(View.GONE);
      } else {
        qrCodeTextView.setVisibility(View.VISIBLE);
      }
      qrCodeTextView.setText(model.getBarcodeText());
      // The placeholders are filled by string replacement, the code text URL-encoded. For example, code text ABC123
      // gives the query data=ABC123&size=300x300&type=qrcode.
      String finalUrl = Constant.FORTRESS_HOST + "/heat/app/qrcodeV2?data=<string_code>&size=<code_size>&type=<code_type>";
      finalUrl = finalUrl.replace("<string_code>", Uri.encode(model.getBarcodeText()));
      finalUrl = finalUrl.replace("<code_size>", "300x300");
      finalUrl = finalUrl.replace("<code_type>", "qrcode");
      // Glide ties the request to the lifecycle of the given context; centerCrop scales the
      // 300x300 image to fill the view, and dontAnimate shows it without a fade.
      Glide.with(context)
              .load(finalUrl)
              .centerCrop()
              .dontAnimate()
              .listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                  progressBar.setVisibility(View.GONE);
                  // Both callbacks hide the spinner once the request ends, whether it succeeds or
                  // fails; returning false lets Glide go on to set the result on the target
                  // itself.
                  return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                  progressBar.setVisibility(View.GONE);
                  return false;
                }
              })
              .into(barCodeImageView);
    }

    container.addView(itemView);
    return itemView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The cast requires the layout's root to be a RelativeLayout; any other root type would throw
    // ClassCastException here.
    container.removeView((RelativeLayout) object);
  }
}
