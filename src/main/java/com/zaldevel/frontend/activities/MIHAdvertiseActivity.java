/*
 * Shows an advertisement image loaded with Picasso from the "url" extra, with a Glide-loaded
 * indicator visible until that load succeeds or fails. A button opens the "clickUrl" extra in
 * MIHWebViewActivity, and the back control and back key finish with a push-out-to-right animation.
 * Pause and resume are reported to AppUtils.isFromPauseResume.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class MIHAdvertiseActivity extends MIHActivity {

    Context context;
    ImageView imageView, indicator;
    private TextView backTextView;
    private String url;
    private String clickURL;
    private Button openLinkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adverties);
        overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
        // initialize must run first, because it looks up indicator and imageView, which are used
        // just below.
        initialize();

        receiveData();

        // The indicator is shown before the load starts, and both Picasso callbacks hide it.
        indicator.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            // The URL is trimmed before loading. fit() sizes the image to imageView, and
            // centerInside keeps the whole image visible.
            Picasso.get().load(url.trim()).fit().centerInside().into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    indicator.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    indicator.setVisibility(View.GONE);
                }
            });
        }
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MIHAdvertiseActivity.this.overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
            }
        });

        openLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MIHWebViewActivity.class);
                // The WebView activity receives clickURL under "url". The value is null when no
                // "clickUrl" extra was sent.
                i.putExtra("url",clickURL);
                context.startActivity(i);
            }
        });
    }

    private void receiveData() {
        // Both URLs are read only when "url" is present; otherwise both fields stay null and no
        // image is loaded.
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            clickURL = getIntent().getStringExtra("clickUrl");
        }
    }

    private void initialize() {
        context = this;
        imageView = (ImageView) findViewById(R.id.addImageView);
        indicator = (ImageView) findViewById(R.id.indicator);
        // The loader drawable is loaded into indicator through a Glide image-view target.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);
        Glide.with(context).load(R.drawable.heat_loder).into(imageViewTarget);
        backTextView = (TextView) findViewById(R.id.backtextview);
        TypeFaceHelper helper = TypeFaceHelper.getInstance(this);
        Typeface tf = helper.getStyleTypeFace("fonts/CustomFont.ttf");
        backTextView.setTypeface(tf);
        // Drawable alpha runs from 0 to 255, so 99 leaves the background partly transparent.
        backTextView.getBackground().setAlpha(99);
        backTextView.setText("h");

        openLinkButton = findViewById(R.id.openLinkButton);
        /*screen introduction*/
        AppUtils.setScreenIntro(this, context.getString(R.string.vo_you_r_on, context.getString(R.string.vo_advertise)));
        /*screen intro completed*/
    }

    public void onBackPressed() {

        super.onBackPressed();
        finish();
        // Uses the same exit animation as the back control.
        this.overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports false on resume and true on pause, so AppUtils sees each transition.
        new AppUtils().isFromPauseResume(MIHAdvertiseActivity.this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(MIHAdvertiseActivity.this, true);
    }


}
