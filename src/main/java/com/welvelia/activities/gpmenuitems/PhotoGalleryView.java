/*
 * Holds one gallery image's drawable and caption and builds its full-size page from the
 * galleryimagepage layout. The page has a caption panel in two forms, expanded and collapsed, and
 * tapping either form switches to the other. The expanded state is static, so a choice made on one
 * page applies to every page built or refreshed after it. A page with no caption hides both panel
 * forms and gets no tap handlers.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.zaldevel.R;

public class PhotoGalleryView {

    public Drawable drawableImage = null;
    public String caption = null;
    /**
     * Set to true when getView builds this image's page.
     */
    public boolean inAnimator = false;
    /**
     * Shared by every instance and starts expanded, so collapsing the caption on one image keeps
     * later pages collapsed until the user expands it again.
     */
    private static boolean isCaptionPanelExpanded = true;

    private RelativeLayout rlCaptionPanelCollapsed;
    private RelativeLayout rlCaptionPanelExpanded;

    /**
     * Needs getView to have run first, because the two panel fields are only set there.
     */
    public void refreshCaptionPanelVisibility() {
        if (isCaptionPanelExpanded) {
            rlCaptionPanelCollapsed.setVisibility(View.GONE);
            rlCaptionPanelExpanded.setVisibility(View.VISIBLE);
        } else {
            rlCaptionPanelExpanded.setVisibility(View.GONE);
            rlCaptionPanelCollapsed.setVisibility(View.VISIBLE);
        }
    }

    public View getView(Activity myActivity) {
        // Inflated without a parent, so the caller must attach the returned page to its own
        // container.
        RelativeLayout photoGalleryPage = (RelativeLayout) myActivity.getLayoutInflater().inflate(R.layout.galleryimagepage, null);
        inAnimator = true;

        /* Now we hook-up the drawable of current image to ImageView and thus also display it.
         */
        ImageView pgImage = (ImageView) photoGalleryPage.findViewById(R.id.pgImage);
        pgImage.setBackgroundColor(Color.BLACK);
        pgImage.setImageDrawable(drawableImage);

        /* Lets hook up caption functionality here. IsCaptionPanelExpanded is static.
         */
        rlCaptionPanelExpanded = (RelativeLayout) photoGalleryPage.findViewById(R.id.rlCaptionExpanded);
        rlCaptionPanelCollapsed = (RelativeLayout) photoGalleryPage.findViewById(R.id.rlCaptionCollapsed);
        // Without a caption both panel forms are hidden and no tap handlers are set, so the static
        // state stays unchanged.
        if (caption == null) {
            rlCaptionPanelCollapsed.setVisibility(View.GONE);
            rlCaptionPanelExpanded.setVisibility(View.GONE);
        } else {
            ((TextView) photoGalleryPage.findViewById(R.id.captiontitleexpanded)).setText("Caption");
            ((TextView) photoGalleryPage.findViewById(R.id.captiontitlecollapsed)).setText("Caption");
            TextView captionV = ((TextView) photoGalleryPage.findViewById(R.id.caption));
            captionV.setText(caption);
            // Captions longer than 400 characters drop to text size 10 so more of the text fits in
            // the panel.
            if (caption.length() > 400) {
                captionV.setTextSize(10);
            }
            // Applies the shared state at once, so a new page opens in whichever form the user
            // last chose.
            refreshCaptionPanelVisibility();
            rlCaptionPanelExpanded.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    isCaptionPanelExpanded = false;
                    refreshCaptionPanelVisibility();
                }
            });
            rlCaptionPanelCollapsed.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    isCaptionPanelExpanded = true;
                    refreshCaptionPanelVisibility();
                }
            });
        }
        return photoGalleryPage;
    }
}
