/*
 * Shows a parking screen built entirely from the launching intent's extras: a map image, two
 * optional HTML text blocks, and a list of coloured bullet rows parsed from a JSON array. onCreate
 * runs init first to look up the views and the inflater and store them in fields.
 * fetchParkingOption then fills those views, and adjustMapSizeByScreenSize may change the image's
 * layout height afterwards. A text extra that is missing or blank hides its view instead of
 * showing it empty.
 */
package com.zaldevel.frontend.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.zaldevel.R;
import com.zaldevel.frontend.superactivities.MIHAppCompactActivity;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class MIHParkingOptionActivity extends MIHAppCompactActivity {
    TextView backtextview,parkingDetailTv,parkingTandCTv;
    ImageView parkingImageView;
    Context context;
    LayoutInflater inflater;
    LinearLayout linearLayoutContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_option);
        context = this;
        // init must come before fetchParkingOption, because that method writes into the views and
        // uses the inflater that init stores; in the reverse order those fields would still be
        // null.
        init();
        AppUtils.setScreenIntro(context,getString(R.string.vo_you_r_on, getString(R.string.vo_parking_option)));
        fetchParkingOption();
        adjustMapSizeByScreenSize();
    }
    /**
     * Converts the screen height from pixels to dp, rounding, and on screens shorter than 600 dp
     * sets the image's layout height to the parking_image_height dimension. Example: 1080 px at
     * density 2.0 gives 540 dp, so the dimension is used; 1920 px at density 3.0 gives 640 dp, and
     * the height is left as the layout set it.
     */
    private void adjustMapSizeByScreenSize() {
        if(context != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int dpHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            if (dpHeight < 600) {
                ViewGroup.LayoutParams layoutParams = parkingImageView.getLayoutParams();
                // getDimension returns pixels for the current density, and the int cast drops any
                // fraction.
                int mapHeight = (int) getResources().getDimension(R.dimen.parking_image_height);
                layoutParams.height = mapHeight;
            }
        }
    }

    public void init( ){

        backtextview = findViewById(R.id.backtextview);
        Typeface tf = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/CustomFont.ttf");
        backtextview.setTypeface(tf);
        // Alpha is on a 0 to 255 scale, so 99 leaves the background about 39% opaque.
        backtextview.getBackground().setAlpha(99);
        backtextview.setText("h");
        backtextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        parkingImageView = findViewById(R.id.parkingImageView);
        parkingDetailTv = findViewById(R.id.parkingDetailTv);
        tf = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/OpenSans-Regular.ttf");
        parkingDetailTv.setTypeface(tf);
        parkingTandCTv = findViewById(R.id.parkingTandCTv);
        tf = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-L.OTF");
        parkingTandCTv.setTypeface(tf);
        linearLayoutContainer = findViewById(R.id.linearLayout);
        // The container starts visible; fetchParkingOption hides it only when the parking_areas
        // array is present but empty.
        linearLayoutContainer.setVisibility(View.VISIBLE);
        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * With no extras nothing is filled and every view keeps its layout defaults. All steps share
     * one try block, so the first exception stops the rest of the work: bad JSON, a bullet colour
     * that parseColor cannot read, or an array entry that is not an object. Views already set and
     * rows already added stay as they are.
     */
    private void fetchParkingOption(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            try {
                String parkingMapImage = (String)bundle.get("parking_map_image");
                if(parkingMapImage != null && parkingMapImage.length() > 0) {
                    // Picasso loads the URL asynchronously and shows default_event if the load
                    // fails; an absent or empty value uses the bundled parking_map drawable
                    // instead.
                    Picasso.get().load(parkingMapImage).error(R.drawable.default_event).into(parkingImageView);
                }else{
                    parkingImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.parking_map));
                }
                String parkingFirstRowText = (String)bundle.get("parking_text_row_1");
                if(parkingFirstRowText != null && parkingFirstRowText.length() > 0) {
                    Spanned firstRowText =  HtmlCompat.fromHtml(parkingFirstRowText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    // LinkMovementMethod makes the anchors in the HTML clickable; without it links
                    // would show but not respond to taps.
                    parkingDetailTv.setMovementMethod(LinkMovementMethod.getInstance());
                    parkingDetailTv.setText(firstRowText);
                }else{
                    parkingDetailTv.setVisibility(View.GONE);
                }
                String parkingSecondRowText = (String)bundle.get("parking_text_row_2");
                if(parkingSecondRowText != null && parkingSecondRowText.length() > 0){
                    Spanned secondRowText =  HtmlCompat.fromHtml(parkingSecondRowText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    parkingTandCTv.setMovementMethod(LinkMovementMethod.getInstance());
                    parkingTandCTv.setText(secondRowText);
                }else{
                    parkingTandCTv.setVisibility(View.GONE);
                }

                String parkingAreasData = (String)bundle.get("parking_areas");
                // A null value means the extra is absent, so the container keeps whatever the
                // layout put in it. A present value clears the container first, so rows are never
                // duplicated if this runs again.
                if(parkingAreasData != null){
                    linearLayoutContainer.removeAllViews();
                    JSONArray parkingAreaArray = new JSONArray(parkingAreasData);
                    if(parkingAreaArray.length() > 0){
                        for(int i=0;i<parkingAreaArray.length();i++){
                            JSONObject  parkingAreaArrayJSONObject = parkingAreaArray.optJSONObject(i);
                            String parkingBulletColor = parkingAreaArrayJSONObject.optString("bullet_color");
                            String parkingBulletText = parkingAreaArrayJSONObject.optString("bullet_text");
                            // The row is inflated without a parent, so addView gives it the
                            // container's default layout params.
                            View parkingView =  inflater.inflate(R.layout.parking_detail_row, null);
                            TextView rowText = (TextView)parkingView.findViewById(R.id.rowText);
                            ImageView rowImg = (ImageView)parkingView.findViewById(R.id.rowImage);
                            // The background is reset to the shape drawable for each row and then
                            // cast to GradientDrawable so its fill colour can be set on its own;
                            // the cast depends on that resource being a shape drawable.
                            rowImg.setBackgroundResource(R.drawable.shape_parking_circle_drawable);
                            GradientDrawable background = (GradientDrawable)rowImg.getBackground();
                            background.setColor(Color.parseColor(parkingBulletColor));
                            Typeface tf = TypeFaceHelper.getInstance(this).getStyleTypeFace("fonts/HUSTLE-B.OTF");
                            rowText.setTypeface(tf);
                            rowText.setText(parkingBulletText);
                            linearLayoutContainer.addView(parkingView);
                        }
                    }else{
                        // An empty array hides the whole container rather than leaving an empty
                        // block.
                        linearLayoutContainer.setVisibility(View.GONE);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        new AppUtils().isFromPauseResume(this, true);
    }

}
