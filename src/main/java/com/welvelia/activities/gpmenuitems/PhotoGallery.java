/*
 * Reads a title, subtitle, image paths, captions and slideshow options from the launching intent,
 * decodes each path into a PhotoGalleryView kept in a shared static list, and shows those images
 * as a grid of thumbnails in place of the base screen's scroll view. The grid adapter reads that
 * static list, so the list is filled before the adapter is attached. SlideShow is launched with
 * only an image index, an autoplay flag of 1 or 0, and the delay in milliseconds. The play button
 * and the first resume start at index 0 with autoplay, while tapping a thumbnail opens its own
 * position without autoplay.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CImage;
import com.welvelia.zaldevel.R;

import java.util.ArrayList;

/*
 *
 * This class shows a thumbnail gallery of the paths passed to it. Clicking any thumbnail
 * launches the slideshow activity.
 */

public class PhotoGallery extends TabBar {

    private GridView gvImages;
    private TextView tvTitle, tvSubtitle;
    private LinearLayout llMain, llMiddle, llTitle, llMiddleOld;
    private RelativeLayout rlSubtitle;
    private CApplicationData appData = CApplicationData.getInstance();
    /**
     * Guards onResume so the automatic slideshow is scheduled at most once per instance, not again
     * when the user comes back from SlideShow.
     */
    private boolean firstSlide = true;
    /**
     * Milliseconds between slides, derived from the OverrideSlideShowDelay extra given in seconds;
     * it stays 0 when that extra is absent, because getDouble then yields 0.0.
     */
    private int delayBetweenImagesInMS = 0;

    /**
     * Static, so it is shared by every instance of this activity; each onCreate clears and refills
     * it, which means a newly created gallery replaces the entries of an earlier one.
     */
    public static ArrayList<PhotoGalleryView> photoGalleryImages = new ArrayList<PhotoGalleryView>();
    private ArrayList<String> listOfImagePaths;
    private ArrayList<String> listOfCaptions;
    private CImage image;
    public static String mailTitle;
	private ImageButton ibPlay;
	private boolean startSlideShow;
	private boolean suppressTitleSubtitleText;

    /*
     * Method : onCreate(). This method populates the PhotoGalleryImages arraylist with the
     * extras passed to this activity.
     */
    public void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate, so the launching intent must carry an extras
        // bundle or these calls fail before any view exists.
        String title = getIntent().getExtras().getString("Title");
        String subtitle = getIntent().getExtras().getString("Subtitle");
        customTitleBackgroundImageFN = getIntent().getExtras().getString("CustomTitleBackgroundImageFN");
        listOfImagePaths = getIntent().getExtras().getStringArrayList("ImagePaths");
        listOfCaptions = getIntent().getExtras().getStringArrayList("Captions");
        // Autoplay defaults to true when the StartSlideShow extra is missing.
        startSlideShow = getIntent().getExtras().getBoolean("StartSlideShow", true);
        // Seconds are converted to milliseconds and the fraction is cut off by the int cast, for
        // example 2.5 becomes 2500 and 0.0004 becomes 0.
        delayBetweenImagesInMS = (int) (getIntent().getExtras().getDouble("OverrideSlideShowDelay") * 1000);
        suppressTitleSubtitleText = getIntent().getExtras().getBoolean("SuppressTitleSubtitleText");

        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            System.exit(0);
        }
        ((RelativeLayout) this.findViewById(Base.BASE_LAYOUT_ID)).setVisibility(View.GONE);

        listOfImagePaths = getIntent().getExtras().getStringArrayList("ImagePaths");
        listOfCaptions = getIntent().getExtras().getStringArrayList("Captions");
        // Cleared first so thumbnails from a previous gallery do not pile up ahead of this one's
        // images.
        photoGalleryImages.clear();
        if (listOfImagePaths != null) {
            for(int index = 0; index < listOfImagePaths.size(); index++) {
                String imagePath = listOfImagePaths.get(index);
                // A path that cannot be decoded gives a null drawable, which is still added, so
                // list positions stay aligned with ImagePaths and the grid shows an empty cell
                // there.
                Drawable bmpImage = BitmapDrawable.createFromPath(imagePath);
                PhotoGalleryView pgi = new PhotoGalleryView();
                pgi.drawableImage = bmpImage;
                // Captions are looked up by the same index as the paths, so the Captions list must
                // be at least as long as ImagePaths.
                pgi.caption = listOfCaptions.get(index);
                photoGalleryImages.add(pgi);
            }
        }

        llMain = (LinearLayout) this.findViewById(R.id.IntropageLayout);
        // Keeps the black background at least one full display height even when the grid is short.
        llMain.setMinimumHeight(ScreenDims.DEVICE_DISPLAY_HEIGHT);
        llMain.setBackgroundColor(Color.BLACK);
        // *****************Title***********************
        llTitle = (LinearLayout) this.findViewById(R.id.titlay);
        rlSubtitle = (RelativeLayout) this.findViewById(R.id.subtitlay);

        /*
         * Set up the back button.
         */
        super.showBackButton("Back");

        // Here we add the title
        tvTitle = super.showTitle(title, suppressTitleSubtitleText, 0);
        tvSubtitle = super.showSubtitle(subtitle, suppressTitleSubtitleText);

        // The layout's next button is reused as a play control that always starts the slideshow at
        // the first image with autoplay on.
        ibPlay = (ImageButton) findViewById(R.id.nextbtn);
        ibPlay.setImageResource(R.drawable.next);
        ibPlay.setPadding(18, 1, 0, 0);
        ibPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent slideshowIntent = new Intent(PhotoGallery.this, SlideShow.class);
                slideshowIntent.putExtra("imageIndex", 0);
                // A value of 1 asks SlideShow to advance on its own, while 0 opens the image and
                // waits for the user.
                slideshowIntent.putExtra("startSlideShow", 1);
                slideshowIntent.putExtra("delayBetweenImagesInMS", delayBetweenImagesInMS);
                startActivity(slideshowIntent);
            }
        });

        // hide the old middle layout and scroll view
        llMiddleOld = (LinearLayout) this.findViewById(R.id.llMiddle);
        // The base screen's own middle layout and scroll view are hidden and replaced by the grid
        // container built below.
        llMiddleOld.setVisibility(View.GONE);

        ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
        sv.setVisibility(View.GONE);

        // Fresh container for the grid, appended to llMain after the title area.
        llMiddle = new LinearLayout(this);
        llMiddle.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        llMiddle.setBackgroundColor(Color.BLACK);

        gvImages = new GridView(this);
        gvImages.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // With AUTO_FIT and STRETCH_COLUMN_WIDTH the grid fits as many 70-pixel columns as the
        // width allows and spreads the leftover space over them; on a 320-pixel-wide grid that
        // gives 4 columns, each widened to about 80.
        gvImages.setColumnWidth(70);
        gvImages.setNumColumns(GridView.AUTO_FIT);
        gvImages.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gvImages.setGravity(Gravity.CENTER);
        // The adapter reads the static list filled above, so the thumbnails are in place by the
        // time the grid first draws.
        gvImages.setAdapter(new ImageAdapter(this));
        llMiddle.addView(gvImages);

        // and now add the grid to the main layout
        llMain.addView(llMiddle);

        gvImages.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                ((ImageView)view).setLayoutParams(new GridView.LayoutParams(79, 85));
                ((ImageView)view).setScaleType(ScaleType.FIT_CENTER);
                Intent slideshowIntent = new Intent(PhotoGallery.this, SlideShow.class);
                // The grid position matches the image's index in the static list, so SlideShow
                // opens at the tapped image, with autoplay off.
                slideshowIntent.putExtra("imageIndex", position);
                slideshowIntent.putExtra("startSlideShow", 0);
                slideshowIntent.putExtra("delayBetweenImagesInMS", delayBetweenImagesInMS);
                startActivity(slideshowIntent);
            }
        });
    }

    /*
     * This method invokes the slideshow activity only once, one second after the
     * gallery is first shown, if there are any images and StartSlideShow is not false.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared at once, so later resumes after returning from SlideShow do not
        // launch it again.
        if(firstSlide) {
            firstSlide = false;
            Runnable thread = new Runnable() {
                public void run() {
                    // These conditions are checked when the runnable fires a second later, not
                    // when it is posted; an empty or absent path list never starts the slideshow.
                    if (   startSlideShow
                            && listOfImagePaths != null
                            && listOfImagePaths.size() > 0) {
                        Intent slideshowIntent = new Intent(PhotoGallery.this, SlideShow.class);
                        slideshowIntent.putExtra("imageIndex", 0);
                        slideshowIntent.putExtra("startSlideShow", 1);
                        slideshowIntent.putExtra("delayBetweenImagesInMS", delayBetweenImagesInMS);
                        startActivity(slideshowIntent);
                    }
                }
            };
            // The Handler is created on the UI thread, so the runnable runs there after about 1000
            // ms.
            new Handler().postDelayed(thread, 1000);
        }
    }

    /*
     * Image Adapter class extends BaseAdapter and basically involves using a object
     * of this class for the datasouce of the GridView.
     */

    class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        /*
         * Method: getCount(). This method returns the length of the arrayList and is same
         * as the number of images to be displayed.
         */
        public int getCount() {
            return photoGalleryImages.size();
        }

        /*
         * Method: getItem(int position). This method returns the position passed in the
         * parameter.
         */
        public Object getItem(int position) {
            // The position itself serves as the item and, below, as its id, since the grid only
            // needs an index to pass to SlideShow.
            return position;
        }

        /*
         * Method: getItemId(int position). This method returns the position passed in the
         * parameter as the id.
         */
        public long getItemId(int position) {
            return position;
        }

        /*
         * Method: getView(int position, View cView, ViewGroup parent). This method returns the view
         * of object at the position passed in the first parameter.
         */
        public View getView(int position, View cView, ViewGroup parent) {
            ImageView imageView = null;
            // Builds a new 82 by 85 cropped and padded cell only when the grid has no recycled
            // view to offer, otherwise reuses the recycled one.
            if (cView == null) {
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(82, 85));
                imageView.setScaleType(ScaleType.CENTER_CROP);
                imageView.setPadding(4, 4, 4, 4);
            } else {
                imageView = (ImageView) cView;
            }

            // Each call rescales the full bitmap to exactly 82 by 85 without keeping its aspect
            // ratio; an 800 by 600 image gets width factor 82/800 = 0.1025 and height factor
            // 85/600 ≈ 0.1417.
            Drawable d = photoGalleryImages.get(position).drawableImage;
            // Null where the path could not be decoded in onCreate; the image is then left unset.
            if(d != null) {
                Bitmap bmp = ((BitmapDrawable)d).getBitmap();
                //begin to resize image here
                int width = bmp.getWidth();
                int height = bmp.getHeight();
                int newWidth = 82;
                int newHeight = 85;
                float scaleWidth = ((float) newWidth) / width;
                float scaleHeight = ((float) newHeight) / height;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                // Creates a new scaled bitmap on every call, including when a recycled cell is
                // rebound while scrolling.
                Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
                imageView.setImageDrawable(new BitmapDrawable(resizedBitmap));
            }
            return imageView;
        }
    }
}
