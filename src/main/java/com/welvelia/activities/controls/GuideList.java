/*
 * Shows a white, portrait-locked list of guides whose ids arrive in the launching intent, one
 * tappable row per id, beneath a title and subtitle from the same intent. onCreate looks up each
 * guide with GuideRow.getGuide, builds a horizontal row of name text plus an arrow image, adds a
 * divider line, and attaches a touch listener. Each row view gets id i and its name view i +
 * NAME_ID_OFFSET, which is how the listener finds both views and the matching entry in
 * guideIDArray. Releasing a touch shows a progress dialog and opens ShowGuide for that guide from
 * a worker thread.
 */
package com.welvelia.activities.controls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.CGuide;
import com.welvelia.dataaccess.db.row.GuideRow;
import com.welvelia.zaldevel.R;

public class GuideList extends TabBar  {
	private static final String TAG = GuideList.class.getSimpleName();
	private Typeface tf = null;
	private TextView tvTitle, tvSubtitle,tvName,tvDesc;
	private ProgressDialog pDialog;
	private LinearLayout llMiddle,llSubtitle,llMain;
	private ImageView ivGt,imgLine;
	/**
	 * Guide ids from the intent extra; a row's view id is its index in this array.
	 */
	private long[] guideIDArray = null;
	
	// Added to a row's id to get the id of its name TextView
	private static final int NAME_ID_OFFSET = 10000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.showHighlightedTab(this.tabIndex);
		// The launching intent must carry extras: GuideTitle and GuideSubtitle fill the header and
		// GuideIDArray lists the guides.
		String title = this.getIntent().getExtras().getString("GuideTitle");
		String subtitle = this.getIntent().getExtras().getString("GuideSubtitle");
		guideIDArray=this.getIntent().getExtras().getLongArray("GuideIDArray");
		// A missing or empty subtitle falls back to the strSelectGuide resource string.
		if (subtitle == null || subtitle.length()==0) {
			subtitle = this.getResources().getString(R.string.strSelectGuide);
		}
		this.llMain = (LinearLayout)this.findViewById(R.id.IntropageLayout);
		this.llMain.setBackgroundColor(Color.WHITE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		MiscFormatter fmt = new MiscFormatter();
		Button backBtn = (Button) findViewById(R.id.backbtn);
		fmt.formatBackButton(backBtn, null, true);
		this.tvTitle = (TextView) findViewById(R.id.maintitle);
		fmt.formatTitle(this.tvTitle, title, false, 0);

		this.tvSubtitle = (TextView)this.findViewById(R.id.subtitle);
		fmt.formatSubtitle(tvSubtitle, subtitle, false);

		this.llMiddle=(LinearLayout)this.findViewById(R.id.llMiddle);
		llMiddle.setBackgroundColor(Color.WHITE);
		
		if(this.guideIDArray != null) {
			for (int i=0;i<this.guideIDArray.length;i++){
				final CGuide guide = GuideRow.getGuide(this.guideIDArray[i]);

				final LinearLayout llText=new LinearLayout(this);
				llText.setOrientation(LinearLayout.HORIZONTAL);
				llText.setGravity(Gravity.CENTER_VERTICAL);
				llText.setBackgroundColor(Color.WHITE);
				// The row id equals the index i, so the listener can use guideIDArray[id]
				// directly.
				llText.setId(i);
				this.tvName=new TextView(this);
				this.tvName.setEllipsize(TextUtils.TruncateAt.END);
				this.tvName.setSingleLine();
				this.tvName.setText(guide.targetTitle);
				this.tvName.setTextSize(20);
				this.tvName.setTypeface(null,Typeface.BOLD);
				this.tvName.setTextColor(Color.BLACK);
				// Ties the name to its row: row 3's name has id 10003. This holds only while the
				// list has fewer than 10000 entries, otherwise row and name ids overlap.
				this.tvName.setId(i + NAME_ID_OFFSET);
				this.tvName.setPadding(10, 5, 0, 0);
				// Width leaves 40 px for the arrow: on a 480 px wide display the name gets 440 px,
				// single line, ellipsized at the end, with a fixed 40 px height.
				llText.addView(this.tvName, new LinearLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-40,40));
				
				this.ivGt=new ImageView(this);
				ivGt.setBackgroundResource(R.drawable.gt);
				this.ivGt.setPadding(0, 50, 0, 0);
				llText.addView(this.ivGt, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
				this.llMiddle.addView(llText, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
				// Down turns the row gray with white text; up or cancel puts back a transparent
				// background and black text.
				llText.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						int id = v.getId();
						
						if (event.getAction() == MotionEvent.ACTION_DOWN){	
							((LinearLayout)GuideList.this.findViewById(id)).setBackgroundColor(Color.GRAY);
							((TextView)GuideList.this.findViewById(id+NAME_ID_OFFSET)).setTextColor(Color.WHITE);
						} 
						else if (event.getAction() == MotionEvent.ACTION_UP) {
							// Fetches the guide again from the row's index rather than reusing the
							// one from the building loop.
							final long guideID = guideIDArray[id];
							final CGuide guide =GuideRow.getGuide(guideID);

							// Run on a new thread after the dialog is shown; it dismisses the
							// dialog and starts ShowGuide with the guide's title, description and
							// id, using the slide animations.
							Runnable background = new Runnable () {
								public void run() {
									Intent intent = new Intent(GuideList.this.getApplicationContext(), ShowGuide.class);
									intent.putExtra("GuideTitle",guide.targetTitle);
									intent.putExtra("GuideSubtitle",guide.targetDescription);
									intent.putExtra("GuideID",guide.guideID);
									GuideList.this.pDialog.dismiss();
									GuideList.this.startActivity(intent);
									GuideList.this.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
								}
							};
							// Stored in a field so the runnable can dismiss it.
							GuideList.this.pDialog = new ProgressDialog(GuideList.this);
							GuideList.this.pDialog.show();
							Thread background_thread = new Thread(background);
							background_thread.start();

							((LinearLayout)GuideList.this.findViewById(v.getId())).setBackgroundColor(Color.TRANSPARENT);
							((TextView)GuideList.this.findViewById(v.getId()+NAME_ID_OFFSET)).setTextColor(Color.BLACK);
						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL){
							((LinearLayout)GuideList.this.findViewById(id)).setBackgroundColor(Color.TRANSPARENT);
							((TextView)GuideList.this.findViewById(id+NAME_ID_OFFSET)).setTextColor(Color.BLACK);
						}
						
						// Returning true consumes ACTION_DOWN, which is what lets the later
						// ACTION_UP or ACTION_CANCEL of the same gesture reach this listener.
						return true;
					}});				
				this.imgLine=new ImageView(this);
				this.imgLine.setBackgroundResource(R.drawable.line);
				this.llMiddle.addView(this.imgLine, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
			}
			// Blank 100 px spacer after the last divider.
			TextView temp = new TextView(this);
			temp.setHeight(100);
			this.llMiddle.addView(temp);
		}
		else {
			// Without the id array only the header is built.
			Log.e(TAG,"GuideIDArray is null");
		}
	}

}
