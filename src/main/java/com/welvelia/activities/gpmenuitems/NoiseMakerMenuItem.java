/*
 * Shows a menu screen of noises in a horizontal Gallery; tapping an entry or shaking the device
 * plays a noise. onCreate loads the menu item record, builds the page, starts the accelerometer
 * listener, then builds the noise list and the gallery. The adapter, the click listener and the
 * shake listener all index into the shared noises list. A custom noise comes from the menu item's
 * image file and audio ID, and its local audio path is looked up in the CM_AUDIO table. When that
 * path is absent, the file is downloaded on a worker thread, the table is updated, and the noise's
 * URI and label are filled in on the UI thread.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CAudio;
import com.welvelia.business.objects.CGPMenuItem;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.GPMenuItemRow;
import com.welvelia.dataaccess.db.row.ProgramRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity built on TabBar; menuItemID and menuItem come from the launching intent, and noises is
 * filled once in onCreate and then only read.
 */
public class NoiseMakerMenuItem extends TabBar {

	private static final String TAG = NoiseMakerMenuItem.class.getSimpleName(); 

	private long menuItemID = 0;
	
	private CApplicationData appData = CApplicationData.getInstance();

	/**
	 * Watermark drawable, set as llMiddle's background when the program has a watermark path.
	 */
	private Drawable custombackgroundImage;
	private CGPMenuItem menuItem;
	private TextView tvTitle, tvSubTitle;
	private LinearLayout llMiddle;
	private ScrollView scView;
	private Gallery gallery;

	private SensorManager mSensorManager;
	private float mAccel; // acceleration apart from gravity
	private float mAccelCurrent; // current acceleration including gravity
	private float mAccelLast; // last acceleration including gravity
	/**
	 * Compared against the filtered value mAccel; accelerometer readings are in m/s², so the
	 * selected noise plays when the running change exceeds 10 m/s².
	 */
	private int shakeAccelThreshold = 10;
	
	/**
	 * Ordered list behind the gallery; the custom noise, when present, is at index 0 and the
	 * built-in sounds follow. Gallery positions and row view IDs are indexes into this list.
	 */
	private ArrayList<Noise> noises;
	/**
	 * Kept apart from the list so the download callback can update the custom entry's URI and
	 * label after the list is built.
	 */
	private Noise customNoise;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//get the menuitem id
		try{
			// Any exception in this block, including missing extras, ends the process through
			// System.exit.
			menuItemID = this.getIntent().getExtras().getLong("MenuItemID"); 
			menuItem = GPMenuItemRow.populateObject(menuItemID);
			
			//set the custom title background image
			customTitleBackgroundImageFN = menuItem.customTitleBackgroundImageFN;

			super.onCreate(savedInstanceState);
		}catch(Exception e){//else shut down
			System.exit(0);
		}

		//set up the display
		setupPage();
		setupShaker();
		// Must run before initGallery, because the adapter's getCount reads noises; llMiddle was
		// found by setupPage and receives the gallery next.
		noises = initNoiseList(menuItem);
		gallery = initGallery();
		llMiddle.addView(gallery, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

	}
	
	/**
	 * Plays a bundled raw resource; create returns null when the resource cannot be played, and
	 * then nothing happens.
	 */
	private void playNoise(int audioResourceId) {
		MediaPlayer mplayer = MediaPlayer.create(NoiseMakerMenuItem.this, audioResourceId);
		if (mplayer != null) {
			playNoise(mplayer);
		}
	}
	
	/**
	 * Same path for the file URI of a downloaded custom sound, logged first.
	 */
	private void playNoise(Uri audioUri) {
		Log.i(TAG, "Custom noise:" + audioUri);
		MediaPlayer mplayer = MediaPlayer.create(NoiseMakerMenuItem.this, audioUri);
		if (mplayer != null) {
			playNoise(mplayer);
		}
	}
	
	/**
	 * Each call plays through its own player, released by the completion listener when playback
	 * ends, so overlapping taps or shakes each get a separate player. Exceptions from prepare are
	 * logged and start is still called.
	 */
	private void playNoise(MediaPlayer mplayer) {
		MediaPlayer.OnCompletionListener playCompleteListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		};
		mplayer.setOnCompletionListener(playCompleteListener);
		try {
			mplayer.prepare();
		} catch (IllegalStateException e) {
			Log.e(TAG, "Failed to prepare, illegal state:" + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			Log.e(TAG, "Failed to prepare, IO Exception:" + e.getMessage());
			e.printStackTrace();
		}
		mplayer.start();
	}
	
	/*
	 * Setup the page
	 */
	private void setupPage() {
		//get the abLayout
		RelativeLayout abLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
		abLayout.setVisibility(View.GONE);

		// back and title	
		String previousPageTitle = this.getIntent().getExtras().getString("PreviousTitle"); 
		super.showBackButton(previousPageTitle); 

		// title & sub title
		tvTitle = super.showTitle(menuItem.targetTitle,
				menuItem.suppressTitleSubtitleText, 0);
		tvSubTitle = super.showSubtitle(menuItem.targetDescription,
				menuItem.suppressTitleSubtitleText);
		scView = (ScrollView) findViewById(R.id.sv);
		scView.setVerticalScrollBarEnabled(false);
		scView.setHorizontalScrollBarEnabled(false);
		llMiddle = (LinearLayout)findViewById(R.id.llMiddle);
		// Sized from ScreenDims: full display width, and the display height minus 113 pixels.
		llMiddle.setLayoutParams(new LinearLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, ScreenDims.DEVICE_DISPLAY_HEIGHT - 113));		

		// display the background image
		String imagePath = ProgramRow.getProgramWatermarkImagePath(this, programConfig.programID, appData.appSettings.getOrganizationIDAsLong());
		// The watermark path is looked up by program and organization ID; when it is null the page
		// keeps its default background.
		if(imagePath != null){
			custombackgroundImage = BitmapDrawable.createFromPath(imagePath);
			llMiddle.setBackgroundDrawable(custombackgroundImage);
		}

	}
	
	/**
	 * Gallery adapter whose count follows noises; items and IDs are just the positions.
	 */
	public class ImageAdapter extends BaseAdapter {
		
		private Context mContext;
		int mGalleryItemBackground;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return noises.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}
	    
	    /**
	     * Builds one horizontal row per noise: left arrow or spacer, the image-and-label column,
	     * then right arrow or spacer. A recycled convertView is returned unchanged.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	
	    	View v;
	    	if (convertView != null) {
	    		v = convertView;
	    	}
	    	else {
	    		Noise noise = noises.get(position);
	    		Boolean first = false;
	    		Boolean last = false;
	    		if (position == 0) {
	    			first = true;
	    		}
	    		if (position == noises.size()-1) {
	    			last = true;
	    		}
		    	// Create layout to hold image AND text
		    	LinearLayout picL = new LinearLayout(mContext);
		    	picL.setOrientation(LinearLayout.VERTICAL);
		    	picL.setGravity(Gravity.CENTER_HORIZONTAL);
				// Create image in layout
				ImageView image = new ImageView(mContext);
				// The noise sets its own image: a drawable resource for built-in sounds, a file
				// path for the custom one.
				noise.setImage(image);
				int imageHeight = 310;
				int imageWidth = 210;
				int arrowVerticalPadding = 320;
				image.setLayoutParams(new Gallery.LayoutParams(imageWidth, imageHeight));
				image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				image.setPadding(0, 100, 0, 4);
				picL.addView(image);		
		    	// Create label in layout
				TextView label = new TextView(mContext);
				label.setText(noise.label);
				label.setTextSize(25);
				label.setTextColor(Color.WHITE);
				Typeface tf = label.getTypeface();
				label.setTypeface(tf, Typeface.ITALIC);
				label.setGravity(Gravity.CENTER_HORIZONTAL);
				picL.addView(label);
	    	
		    	picL.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
		    	// Create the layout that display left arrow, image+text, right arrow
		    	LinearLayout arrowL = new LinearLayout(mContext);
		    	arrowL.setOrientation(LinearLayout.HORIZONTAL);
		    	arrowL.setLayoutParams(new Gallery.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, ViewGroup.LayoutParams.FILL_PARENT));
		    	arrowL.setPadding(0, 0, 0, 0);
		    	arrowL.setGravity(Gravity.CENTER_HORIZONTAL);
		    	int arrowWidth = 21;
		    	// The left arrow is drawn on every entry except the last, and the right arrow on
		    	// every entry except the first; the other side gets a 21-pixel-wide spacer. With
		    	// three noises, position 0 shows a left arrow and a right spacer, position 1 both
		    	// arrows, and position 2 a left spacer and a right arrow.
		    	if (last != true) {
			    	// Create the left arrow and add to the layout
					ImageView arrowLeft = new ImageView(mContext);
					arrowLeft.setImageResource(R.drawable.arrow_left_small);
					arrowLeft.setPadding(10, arrowVerticalPadding, 0, 0);
					arrowL.addView(arrowLeft);
		    	}
		    	else {
		    		LinearLayout spacer = new LinearLayout(mContext);
		    		spacer.setLayoutParams(new Gallery.LayoutParams(arrowWidth, ViewGroup.LayoutParams.FILL_PARENT));
		    		spacer.setPadding(10, arrowVerticalPadding, 0, 0);
		    		arrowL.addView(spacer);
		    	}
				// Add the image and label layout to the layout
				arrowL.addView(picL);
				if (first != true) {			
					// Create the right arrow and add to the layout
					ImageView arrowRight = new ImageView(mContext);
					arrowRight.setImageResource(R.drawable.arrow_right_small);
					arrowRight.setPadding(0, arrowVerticalPadding, 10, 0);
					arrowL.addView(arrowRight);
				}
				else {
		    		LinearLayout spacer = new LinearLayout(mContext);
		    		spacer.setLayoutParams(new Gallery.LayoutParams(arrowWidth, ViewGroup.LayoutParams.FILL_PARENT));
		    		spacer.setPadding(0, arrowVerticalPadding, 10, 0);
		    		arrowL.addView(spacer);
		    	}	
				arrowL.setPadding(0, 25, 0, 0);
				// The row's ID is the noise index; getCurNoise reads it back to choose what a
				// shake plays.
				arrowL.setId(position);
	    		v = arrowL;
	    	}
			return v;
	    }

	}
	
	/**
	 * Builds the full-size gallery backed by ImageAdapter and wires item clicks to Noise.play for
	 * the clicked position.
	 */
	private Gallery initGallery() {
		// Create and populate gallery
		Gallery g = new Gallery(this);
		g.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		g.setAdapter(new ImageAdapter(this));
		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView parent, View v, int position, long id) {
		    	// currently clicking is equivalent to shaking (playing the noise)
		    	Noise noise = noises.get(position);
		    	noise.play();
		    }
		});
		return g;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shake detection is registered here and removed in onStop, so it runs from onResume until
		// the activity stops.
		mSensorManager.registerListener(mSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
			SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onStop() {
		mSensorManager.unregisterListener(mSensorListener);
		super.onStop();
	}

	/**
	 * Seeds both magnitude readings with standard gravity, so the first event's delta is measured
	 * from a device at rest rather than from zero.
	 */
	private void setupShaker() {
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensorManager.registerListener(mSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		mAccel = 0.00f;
		mAccelCurrent = SensorManager.GRAVITY_EARTH;
		mAccelLast = SensorManager.GRAVITY_EARTH;
	}
	
	private final SensorEventListener mSensorListener = new SensorEventListener() {

		public void onSensorChanged(SensorEvent se) {

			float x = se.values[0];
			float y = se.values[1];
			float z = se.values[2];
			mAccelLast = mAccelCurrent;
			// Magnitude of the acceleration vector; a device lying still reads about 9.81 whatever
			// its orientation.
			mAccelCurrent = (float) Math.sqrt((double) (x * x + y * y + z * z));
			float delta = mAccelCurrent - mAccelLast;
			// Each event keeps 90% of the previous value and adds the change in magnitude, so
			// steady readings decay toward zero. Example: mAccel 0, magnitude jumps from 9.8 to
			// 21.0, delta 11.2, so mAccel is 11.2 and the noise plays. With no further change it
			// falls to 10.08, which plays again, then to 9.07, which does not.
			mAccel = mAccel * 0.9f + delta; // perform low-cut filter

			// Every event above the threshold plays, so one strong shake can start several
			// overlapping players.
			if (mAccel > shakeAccelThreshold) {
				// See if there is currently a noise selected
				int curNoise = getCurNoise();
				if (curNoise != -1) {
					Noise noise = noises.get(curNoise);
					noise.play();
				}
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
	
	/**
	 * Returns the view ID that getView set on the selected row (its position), or -1 when the
	 * gallery has no selected view.
	 */
	private int getCurNoise() {
		int position;
		View selectedView = gallery.getSelectedView();	
		if (selectedView != null) {
			position = selectedView.getId();
		}
		else {
			position = -1;
		}
		return position;
	}
	
	/**
	 * Adds the custom noise only when imageFN is set and names an existing file. Built-in sounds
	 * are added when includeDefaultSounds is set or when no custom noise was added, so the
	 * returned list is never empty.
	 */
	private ArrayList<Noise> initNoiseList(CGPMenuItem mitem) {
		ArrayList<Noise> noises = new ArrayList<Noise>();
		boolean includeDefaultSounds = mitem.includeDefaultSounds;
		String imageFN = mitem.imageFN;
		long audioID = mitem.audioID;
		// add the custom sound
		if (imageFN != null) {
			DLImage dlImage = new DLImage(this);
			String imagePath = dlImage.getPath(imageFN);
			File file = new File(imagePath);
			if (file.isFile()) {
				customNoise = new Noise(imagePath, audioID);
				noises.add(customNoise);				
				// download audio file if necessary
				if(customNoise.audioUri == null) {
					downloadAudioFile((int)audioID);
				}
			}
		}
		// include default sounds if selected or if no custom sounds exist
		if ((includeDefaultSounds) || (noises.size() == 0)) {
			noises.add(new Noise(R.drawable.noisemaker_airhorn, R.raw.noisemaker_airhorn, "Air Horn"));
			noises.add(new Noise(R.drawable.noisemaker_vuvuzela, R.raw.noisemaker_vuvuzela, "Vuvuzela"));
			noises.add(new Noise(R.drawable.noisemaker_soccerrattle, R.raw.noisemaker_soccerrattle, "Soccer Rattle"));
		}
		return(noises);
	}
	
	/**
	 * One gallery entry: a built-in sound with drawable and raw resource IDs, or a custom sound
	 * with an image path and an audio URI. An imageResourceId of -1 marks the custom kind.
	 */
	private class Noise {
		
		String label;
		int imageResourceId;
		String imagePath;
		int audioResourceId;
		Uri audioUri;
		long customAudioID;
		
		public Noise (int iid, int aid, String lbl) {
			imageResourceId = iid;
			audioResourceId = aid;
			label = lbl;
			imagePath = null;
			audioUri = null;
		}
		
		public Noise (String path, long audioID) {
			imageResourceId = -1;
			imagePath = path;
			customAudioID = audioID;
			label = "";
			audioUri = null;
			// When a local file exists, the label comes from its name and the URI points to it;
			// otherwise the label stays empty and the URI null until a download completes.
			String localAudioPath = audioID2LocalPath(audioID);
			if (localAudioPath != null) {
				label = createLabelFromPath(localAudioPath);
				audioUri = Uri.fromFile(new File(localAudioPath));
			}
		}
		
		/**
		 * Built-in sounds play from their raw resource, and any exception is swallowed. A custom
		 * sound plays only once audioUri is set, so before its download completes a tap or shake
		 * does nothing.
		 */
		public void play() {
			if (isDefaultSound() == true) {
				try{
					playNoise(audioResourceId);
				}catch(Exception e){
					
				}
			}
			else {
				if (audioUri != null) {
					playNoise(audioUri);
				}
			}
		}
		
		public void setImage(ImageView image) {
			if (isDefaultSound() == true) {
				image.setImageResource(imageResourceId);
			}
			else {
				image.setImageDrawable(Drawable.createFromPath(imagePath));
			}
		}
		
		private Boolean isDefaultSound() {
			if (imageResourceId != -1) {
				return(true);
			}
			else {
				return(false);
			}
		}
		
		/**
		 * Joins the underscore-separated parts of the file name with spaces, stopping at the first
		 * part that starts with a digit. Example: "Big_Horn_01.mp3" splits into Big, Horn and
		 * 01.mp3; the third starts with a digit, so the label is "Big Horn". A name with no such
		 * part keeps its extension, so "horn.mp3" stays "horn.mp3".
		 */
		private String createLabelFromPath(String path) {
			File file = new File(path);
			String name = file.getName();
			String parts[] = name.split("_");
			StringBuilder sb = new StringBuilder();
			Pattern p = Pattern.compile("[0-9].*");
			Boolean first = true;
			for (String part : parts) {
				Matcher m = p.matcher(part);
				if (m.matches()) {
					// reached the part of the name starting with a digit
					break;
				}
				else {
					if (first != true) {
						sb.append(" ");
					}
					sb.append(part);
					first = false;
				}
			}
			return(sb.toString());
		}
	}

	/**
	 * Reads the file name, local path and download URL for the audio ID into selectedAudio. Only a
	 * null query result triggers downloadContentServices and a second query; an empty result skips
	 * that step. Returns the local path, or null when no row is found or the row has none.
	 */
	String audioID2LocalPath(long audioID)
	{
		String audioQry = "select fileName,localAudioData,binaryDataURL from CM_AUDIO where audioid =" + audioID; 
		DictionaryEntry vAudio[][] = DatabaseHelper.get(audioQry);

		// if the row is empty, download the audio..
		if(vAudio == null){

			//download audio id
			CApplicationData.getInstance().downloadContentServices(4, String.valueOf(audioID),getBaseContext());

			// get the audio data from the local database
			vAudio = DatabaseHelper.get(audioQry);
		}

		// selectedAudio is shared with downloadAudioFile, whose worker thread reads binaryDataURL
		// from it.
		selectedAudio = new CAudio();
		//get the data from the return
		if(vAudio != null && vAudio.length > 0){
			selectedAudio.fileName = (String) vAudio[0][0].value;
			selectedAudio.localAudioData = (String) vAudio[0][1].value;
			selectedAudio.binaryDataURL = (String) vAudio[0][2].value;
		}

		//determine the audio data available
		if(selectedAudio.localAudioData != null) return selectedAudio.localAudioData;
		else return null;
	}

	/*
	 * Show download
	 */
	void downloadAudioFile(final int audioResourceId) {
		
		// Proceeds only when the active network is available and connected; otherwise a short
		// toast reports no connection and nothing is downloaded.
		boolean connected = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connec.getActiveNetworkInfo()!= null && connec.getActiveNetworkInfo().isAvailable() && connec.getActiveNetworkInfo().isConnected())
			connected = true;

		if (connected) {
			// This runs off the UI thread and updates customNoise on the UI thread once the file is saved.
			// The UI changes are handed back through returnRes.
			downloading = new Runnable() {
				public void run() { 
					// start downloading with the download object
					AppConstants.isDownloadCancel = false;
					// Runs on the worker thread; the call returns the saved file path, or null
					// when nothing was saved.
					final String audioPath = download.downloadFileAndSaveAtPath(selectedAudio.binaryDataURL, "Audio");
					if (audioPath != null) {
						// The table is updated first, so later lookups of this audio ID find the
						// local file.
						updateAudioTable(audioResourceId, audioPath);
						runOnUiThread(new Runnable() {
							public void run() {
								// The noise and adapter are touched only inside this UI-thread
								// runnable.
								if (customNoise != null) {
									customNoise.audioUri = Uri.fromFile(new File(audioPath));
									customNoise.label = customNoise.createLabelFromPath(audioPath);
									((BaseAdapter) gallery.getAdapter()).notifyDataSetChanged();
								}
							}
						});
					}
					// Runs whether or not the download succeeded, hiding the progress strip and
					// showing abLayout again.
					runOnUiThread(returnRes);
				}
			};

			//STEP2:get the widgets by id where we have to perform some action to start downloading
			abLayout = (RelativeLayout) findViewById(Base.BASE_LAYOUT_ID);
			abLayout.setVisibility(View.GONE);
			// The base layout is hidden while the progress strip is shown, positioned from
			// ScreenDims.
			Progressmain = (RelativeLayout) findViewById(R.id.progressMain);
			Progressmain.setVisibility(View.VISIBLE);
			params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH ,55);
			params.setMargins(0, ScreenDims.DEVICE_DISPLAY_HEIGHT-150, 0, 0);
			Progressmain.setLayoutParams(params);
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-20 ,10);
			params.setMargins(10, 20, 0, 0);
			progressBar.setLayoutParams(params);

			// must be set before the download thread can finish
			returnRes = new Runnable(){
				public void run() 
				{
					Progressmain.setVisibility(View.GONE); 
					abLayout.setVisibility(View.VISIBLE); 
				}
			};

			// Assigned before the thread starts, because run calls it and progressUpdater reads
			// its percentage.
			download = new Download();
			final Thread thread = new Thread(downloading);
			thread.start();

			// poll the download progress until it is complete or the progress strip is hidden
			progressUpdater = new Runnable() {
				public void run() {
					progressBar.setProgress(download.downloadPercentage);
					if(download.downloadPercentage <100 && Progressmain.getVisibility() == View.VISIBLE){        	
						new Handler().postDelayed(progressUpdater, 100L);
					}   
				}
			}; 

			// initialize
			final Handler mhandler = new Handler(); 
			mhandler.postDelayed(progressUpdater, 100L);
		}
		else{ 
			Toast.makeText(getBaseContext(), R.string.NoNetworkConnection, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Marks the audio row as local, with the saved path. Single quotes in the path are doubled so
	 * it stays inside the SQL string literal, so it's_loud.mp3 becomes it''s_loud.mp3. Returns
	 * false when insertIntoTable reports failure or throws.
	 */
	private boolean updateAudioTable(long audioID, String fileName)
	{
		boolean updated = false;
		try {
			String insertQry = "UPDATE CM_AUDIO SET IsAudioDataLocal=1, LocalAudioData='"
					+ fileName.replace("'", "''") + "' WHERE AudioID=" + audioID;
			updated = DatabaseHelper.insertIntoTable(insertQry);
		} catch (Exception e) {
		}
		return updated;
	}

	
}
