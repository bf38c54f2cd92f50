/*
 * Shows one remote image full screen in a zoomable PhotoView, with an animated loader until Glide
 * finishes the load. onCreate reads the url, from, uid and name extras, calls initialize to bind
 * the views and start the loader animation, then loads the image. Both Glide outcomes reveal the
 * image view and hide the loader. A close label finishes the activity, pause and resume report
 * their state to AppUtils and set fade transitions, and a screen-open analytics event records the
 * name and whether the parent screen is events or article.
 */
package com.zaldevel.frontend.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.zaldevel.R;
import com.zaldevel.frontend.photoview.PhotoView;
import com.zaldevel.frontend.photoview.PhotoViewAttacher;
import com.zaldevel.frontend.superactivities.MIHActivity;
import com.zaldevel.modules.analytics.AnalyticsConstants;
import com.zaldevel.modules.analytics.AnalyticsParamModel;
import com.zaldevel.modules.analytics.EventCode;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class PinchZoomImageActivity extends MIHActivity {

    private String uid;
    private String url;
    private PhotoView imageView;
    private TextView closeTextView;
    private String name;
    private String from;
    private int tap;
    private ImageView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinch_zoom);
        overridePendingTransition(R.anim.fade_in, R.anim.hold);
        // url and from are dereferenced later (trim in the Glide load, equalsIgnoreCase for
        // analytics), so both extras must be present or onCreate throws a NullPointerException.
        url = getIntent().getStringExtra("url");
        from = getIntent().getStringExtra("from");
        uid = getIntent().getStringExtra("uid");
        name = getIntent().getStringExtra("name");
        // Must run before the load below, because the Glide listener uses the imageView and
        // indicator fields that initialize assigns.
        initialize();
        AppUtils.setScreenIntro(this, getString(R.string.vo_you_r_on, getString(R.string.vo_pinch_and_zoom)));

        // Wrapping the PhotoView in a GlideDrawableImageViewTarget lets Glide draw its
        // GlideDrawable results, animated ones included, straight into the zoomable view.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);

        Glide.with(this)
                .load(url.trim())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its own failure handling to the target;
                        // the loading indicator is hidden on this path too.
                        imageView.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        imageView.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.GONE);
                        // Returning false leaves Glide to set the drawable on the target itself;
                        // the listener only swaps visibility between loader and image.
                        return false;
                    }
                })
                .into(imageViewTarget);

        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                tap ++;
                if(tap == 1) {
                    tap = 0;
                }
            }
        });

        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });

        // Analytics
        AnalyticsParamModel model = new AnalyticsParamModel();
        model.hashMap.put("Name", name);

        // Any value other than "event", case-insensitively, maps to the article screen name:
        // "Event" gives EVENTS, while "news" or "" gives ARTICLE.
        String parent = from.equalsIgnoreCase("event") ? AnalyticsConstants.ScreenName.EVENTS.getValue() : AnalyticsConstants.ScreenName.ARTICLE.getValue();
        model.hashMap.put("Parent", parent);
        model.hashMap.put("Link","N/A");
        model.title = name;
        model.type = "Native";

        ModuleManager.getInstance(this).getAnalyticsManager().triggerEvent(EventCode.SCREEN_OPEN, model);    }

    private void initialize() {
        imageView = findViewById(R.id.imageView);
        indicator = findViewById(R.id.indicator);
        // The loader resource goes through the same drawable target type, so an animated drawable
        // plays in the indicator while the real image loads.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(indicator);

        Glide.with(this)
                .load(R.drawable.heat_loder)
                .into(imageViewTarget);
        closeTextView = findViewById(R.id.closeTextView);
        closeTextView.setTypeface(TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf"));
        closeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause passes true and onResume passes false, so AppUtils is told which of the two
        // transitions is happening.
        new AppUtils().isFromPauseResume(this, true);

        // Sets the exit transition: the incoming screen holds while this one fades out, mirroring
        // the fade_in/hold pair used in onCreate.
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AppUtils().isFromPauseResume(this, false);

    }
}
