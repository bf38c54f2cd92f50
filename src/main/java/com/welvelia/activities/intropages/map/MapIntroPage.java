/*
 * Shows a map intro page by loading one map image record from the database and placing a map
 * control into the page's text layout. Setup runs from onCreate through initcontrols, which reads
 * an optional single-location extra before building the map, and touches on this activity are
 * forwarded to that map.
 */
package com.welvelia.activities.intropages.map;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelia.activities.intropages.BaseIntroPageActivity;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;

public class MapIntroPage extends BaseIntroPageActivity implements View.OnTouchListener {
	
	private static final String TAG = MapIntroPage.class.getSimpleName();
	protected MapControl map;
	private String showOneLocation = null;
	
	//Override onCreate method of base class to draw the map
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initcontrols();
	}
 
	//Fill the text layout with the map view
	@Override
	public void initcontrols(){
	    super.initcontrols();
	    		
		if(this.getIntent().getExtras() != null) {

			// Stays null when the intent has no extras; the value is passed to the map control
			// unchanged.
			this.showOneLocation = this.getIntent().getExtras().getString("ShowOneLocation");
		}
		LinearLayout	textlayout = (LinearLayout) findViewById(R.id.textlayout);
		DictionaryEntry[][] fields = DatabaseHelper.get("select localimagedata from cm_image where imageid in (" + introPage.level1MapImageID + ")");
		// A null or empty result passes null as the image text instead of indexing into an empty
		// array.
		prepareMap(textlayout, fields != null && fields.length > 0 ? fields[0][0].value.toString(): null);
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent rawEvent) {
		// Relies on map being built by prepareMap during initcontrols.
		return map.onTouch(view, rawEvent);
	}
		
	protected void prepareMap(LinearLayout layout,String imagetxt){
		map = new MapControl(this, imagetxt, introPage, (TextView) findViewById(R.id.subtitle), this.showOneLocation);
		layout.addView(map);
	}
	
	
}
