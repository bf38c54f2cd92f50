/*
 * Reuses ShowGuide's guide screen for one tour. The next button is hidden and a tour button opens
 * the tour's object list. The tour id comes from the "TourID" extra; Bundle.getLong gives 0 when
 * the key is missing, and tourID also stays 0 when there are no extras. initilize runs after
 * super.onCreate, because it looks up views that must already be in the content view.
 */
package com.welvelia.activities.tourmenuitems;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;

import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CTour;
import com.welvelia.dataaccess.db.row.TourRow;
import com.welvelia.zaldevel.R;

public class TourGuide extends ShowGuide {
	private static final String TAG = TourGuide.class.getSimpleName();
	private CApplicationData appData = CApplicationData.getInstance();
	private long tourID = 0;

	public void onCreate(Bundle savedInstanceState) {
		if(getIntent().getExtras()!=null)
		{
			tourID = getIntent().getExtras().getLong("TourID");
		}
		super.onCreate(savedInstanceState);
		initilize();
	}

	public void initilize() {
		ImageButton btn_nextbtn = (ImageButton) findViewById(R.id.nextbtn);
		btn_nextbtn.setVisibility(View.GONE);

		Button beginTourBtn = (Button) findViewById(R.id.tourbtn);
		beginTourBtn.setVisibility(View.VISIBLE);
		beginTourBtn.setPadding(0,0,5,0);

		beginTourBtn.setText(R.string.txtTour);
		beginTourBtn.setTextColor(Color.WHITE);
		beginTourBtn.setBackgroundResource(R.drawable.tournew);

		beginTourBtn.setVisibility(View.VISIBLE);
		beginTourBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any play state other than 0 means the audio is active, so it is stopped before
				// leaving this screen.
				if (audioPlayer.getPlayState() != 0) {
					audioPlayer.stop();
				}
				Intent intent_tour = new Intent(getApplicationContext(),
						ObjectListByTourID.class);
				intent_tour.putExtra("TourID", tourID);
				TourRow mTourRow = new TourRow();
				CTour Tour = mTourRow.getTour(tourID);
				// Without a matching tour row no "Title" extra is sent, and the object list is
				// still opened with the id.
				if (Tour != null) {
					intent_tour.putExtra("Title", Tour.targetTitle);
				}
				startActivity(intent_tour);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			}
		});
	}
}
