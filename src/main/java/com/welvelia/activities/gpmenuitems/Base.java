/*
 * Base activity for the menu-item screens. It sets up the shared layout in onCreate: a scroll view
 * whose scrolling can be switched off, title and subtitle strips drawn from a background image or
 * a solid colour, and a back button. It then offers helpers that the screens call to choose and
 * show a banner, to play audio and video, and to open photo galleries. Media that is not stored
 * locally is either streamed or downloaded on a worker thread; during the download a progress
 * strip replaces the view with BASE_LAYOUT_ID, and the fields downloading, returnRes,
 * progressUpdater and download tie the worker, the UI thread and the progress poller together. A
 * banner is chosen by selectBannerForThisScreen and displayed later by showBannerForThisScreen,
 * which reads the myBanner field the first call set. Bitmaps are recycled before they are replaced
 * and again in onDestroy.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.XCOMediaPlayer;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CAudio;
import com.welvelia.business.objects.CBanner;
import com.welvelia.business.objects.CGuide;
import com.welvelia.business.objects.CMovie;
import com.welvelia.business.objects.CProgram;
import com.welvelia.business.objects.Download;
import com.welvelia.common.dictionary.Dictionary;
import com.welvelia.dataaccess.db.parsers.GuideDatabaseParser;
import com.welvelia.dataaccess.db.row.AudioRow;
import com.welvelia.dataaccess.db.row.BannerRow;
import com.welvelia.dataaccess.db.row.MovieRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.net.HTTPHelper;
import com.welvelia.utilities.BannerSupport;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.MovieServices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Nearly every helper looks up views by ID in R.layout.base, so the helpers only work after
 * onCreate has set that content view.
 */
public class Base extends Activity {
	private static final String TAG = Base.class.getSimpleName();
	
	/**
	 * Each download path finds the view with this ID, hides it while the download runs and shows
	 * it again through returnRes. findViewById returns null when no view carries the ID, and the
	 * setVisibility call that follows would then throw.
	 */
	public static final int BASE_LAYOUT_ID = 123;
	
	// Download thread and progress display
    public Runnable downloading;
    /**
     * These are reassigned each time a download starts. The worker thread reads returnRes when it
     * finishes, and progressUpdater reposts itself through its own field.
     */
    public Runnable progressUpdater,returnRes;
    public ProgressBar progressBar;
    public RelativeLayout abLayout,Progressmain;
    RelativeLayout.LayoutParams params;
    /**
     * A new Download is created for each background download, and progressUpdater polls its
     * downloadPercentage. showPhotoGallery also passes this field to DLImage.getPaths before it
     * creates a new one, so at that point the field holds whatever an earlier download left, or
     * null.
     */
    public Download download;
    
    /**
     * This is the process-wide singleton. onCreate writes colour and back-button settings into it,
     * so those values are shared with every other screen.
     */
    private CApplicationData appData = CApplicationData.getInstance();
    public CMovie selectedMovie = null;
    public CAudio selectedAudio = null;
    private ScrollView svBody;
    /**
     * The field is static, so one flag covers every instance of this activity. onCreate sets it
     * back to true each time a screen is created.
     */
    public static boolean isScrollEnabled;
    protected CProgram programConfig;
	public Bitmap backgroundImage = null;
	public TextView MainTitle, tvSubtitle;
	public ImageView ivBanner;
	public Bitmap titleImagebg=null,subtitleImagebg=null,titlebgImage = null;
	public BitmapDrawable convertedImage = null;	
	public BitmapDrawable convertedSubtitleImage = null;
	/**
	 * The same field holds the title-background source and, after showBanner runs, the decoded
	 * banner image. showBanner recycles whatever it held before decoding.
	 */
	private Bitmap bmp = null,bannerBitmap = null;
	public Button backBtn;
	public int BGcolor;
	public int Textcolor;
	public String customTitleBackgroundImageFN = null;
	public ArrayList<String> listOfImageFileNames = null;
	public ArrayList<String> listOfCaptions = null;
	
	private BannerRow bannerRow = null;
	public LinearLayout llMain,llTitle;
	public RelativeLayout rlSubtitle;
	public String RssColor;
	/**
	 * Set by selectBannerForThisScreen and read by showBannerForThisScreen. It stays null until
	 * the first of these has run.
	 */
	private CBanner myBanner = null;

	/**
	 * The order matters: setContentView must run before any findViewById, and programConfig must
	 * be loaded before the colours and the title background are set from it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(0);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base);
		
		svBody = (ScrollView)findViewById(R.id.sv);
		svBody.setVerticalScrollBarEnabled(false);
		svBody.setHorizontalScrollBarEnabled(false);
		// When onTouch returns true the event is consumed, so the ScrollView never receives it and
		// does not scroll. For this reason scrolling stops while isScrollEnabled is false.
		svBody.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return !isScrollEnabled;
			}
		});
		isScrollEnabled = true;
		
		// programConfig is also read later by showBackButton, so that helper depends on onCreate
		// having run first.
		programConfig = appData.getProgramConfigDetailsForProgramId(appData.getProgramId());
		appData.isBackButtonTextBack = programConfig.isBackButtonTextBack;
        MainTitle = (TextView) findViewById(R.id.maintitle);
        tvSubtitle = (TextView) findViewById(R.id.subtitle);
        MainTitle.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH-150);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Only a
        // null value falls back to black here, and to white for the text colour below.
        if(programConfig.targetColorScheme != null)appData.targetColorScheme =Color.parseColor(programConfig.targetColorScheme);
        else appData.targetColorScheme =Color.BLACK;
        if(programConfig.targetTextColor != null)appData.textColor =Color.parseColor(programConfig.targetTextColor);
        else appData.textColor =Color.WHITE;
        BGcolor = appData.targetColorScheme;
        Textcolor = appData.textColor;
        // This keeps the raw string, which stays null when the colour above fell back to black.
        RssColor = programConfig.targetColorScheme;
        llTitle = (LinearLayout) findViewById(R.id.titlay);
        llTitle.setGravity(Gravity.CENTER_VERTICAL);
        rlSubtitle = (RelativeLayout) findViewById(R.id.subtitlay);
        rlSubtitle.setVisibility(View.VISIBLE);
        // Passes whatever the field holds at this point. That is its initial null unless it was
        // assigned before onCreate ran.
        this.showProgramTitleBackground(customTitleBackgroundImageFN);
        MainTitle.setTextColor(appData.textColor);
        tvSubtitle.setTextColor(appData.textColor);

        backBtn = (Button) findViewById(R.id.backbtn);
        backBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Sets the global cancel flag. Each download worker resets this flag to false when
				// it starts.
				AppConstants.isDownloadCancel = true;
				if (backgroundImage != null)
					backgroundImage.recycle();
				backgroundImage = null;
				finish();
				overridePendingTransition(R.anim.slide_right1,R.anim.slide_left1);
			}
		});
	}

    /**
     * Splits one source image into two bands. Rows 0 to 39 become the title background and rows 40
     * to 79 become the subtitle background, and each band is scaled to the screen width and the
     * fixed strip heights. The title band needs a height of at least 44 and the subtitle band at
     * least 80. For example, a 320x60 image yields only the title band, so the subtitle keeps its
     * earlier background. A null image paints both strips with the colour scheme instead, but a
     * non-null image shorter than 44 changes neither strip.
     */
    public void showProgramTitleBackground(String overrideTitleBackgroundImageFN) {
    	MiscFormatter f = new MiscFormatter();
		this.bmp = f.getProgramTitleBackgroundBitmap(this, overrideTitleBackgroundImageFN);

		if (bmp != null) {
			// set the title background
			if (titleImagebg != null && !titleImagebg.isRecycled())
				titleImagebg.recycle();
			if(bmp.getHeight() >= 44){
			titleImagebg = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					40);
			titleImagebg = Bitmap.createScaledBitmap(titleImagebg,
					ScreenDims.DEVICE_DISPLAY_WIDTH,
					ScreenDims.TITLE_HEIGHT_PX, true);
			convertedImage = new BitmapDrawable(titleImagebg);
			llTitle.setBackgroundDrawable(convertedImage);
			llTitle.setVisibility(View.VISIBLE);
			}
			// set the subtitle background
			if (subtitleImagebg != null && !subtitleImagebg.isRecycled())
				subtitleImagebg.recycle();
			if(bmp.getHeight() >= 80){
			subtitleImagebg = Bitmap.createBitmap(bmp, 0,
					40,
					bmp.getWidth(), 40);
			subtitleImagebg = Bitmap
					.createScaledBitmap(subtitleImagebg,
							ScreenDims.DEVICE_DISPLAY_WIDTH,
							ScreenDims.SUBTITLE_HEIGHT_PX, true);
			convertedSubtitleImage = new BitmapDrawable(
					subtitleImagebg);
			rlSubtitle.setBackgroundDrawable(convertedSubtitleImage);
			rlSubtitle.setVisibility(View.VISIBLE);
			}
		}
		else {
			llTitle.setBackgroundColor(appData.targetColorScheme);
			rlSubtitle.setBackgroundColor(appData.targetColorScheme);
		}
	}

	/**
	 * Clear the displayed banner ImageView.
	 */
	protected void clearBanners() {
		// Hides both the top and the bottom banner views, although showBanner only ever uses the
		// bottom view.
		ImageView iv = (ImageView) findViewById(R.id.showBannerTop);
		iv.setVisibility(View.GONE);	
		ImageView ivBottom = (ImageView) findViewById(R.id.showBannerBottom);
		ivBottom.setVisibility(View.GONE);

	}

	/**
	 * Select the banner that will be shown on this screen (for the current
	 * period) and return a boolean set to true if a banner will be shown on
	 * this screen, or false if no banner will be shown on this screen. The
	 * banner image is not yet displayed (just selected). Actual showing of a
	 * banner is deferred (so that we can display the title and subtitle as
	 * quickly as possible).
	 * 
	 * @param showBanner
	 * @param chosenBannerID
	 * @return
	 */
	protected boolean selectBannerForThisScreen(boolean showBanner,
			long chosenBannerID) {
		
		// The result is stored in myBanner so that the banner can be drawn later without being
		// selected again.
		BannerSupport bs = new BannerSupport();
		myBanner = bs.getBannerForCurrentScreen(showBanner, chosenBannerID);
		if (myBanner == null)
			return false;
		else
			return true;
	}

	/**
	 * Show the banner previously selected for this screen, if any, and return
	 * true if a banner was selected, or false if there is no banner to show.
	 * 
	 * @param showBanner
	 * @param chosenBannerID
	 * @return
	 */
	protected boolean showBannerForThisScreen(boolean showBanner,
			long chosenBannerID) {
		// Both parameters are used only in the log line. The method returns true whenever a banner
		// was selected, even if showBanner threw an IOException or returned early because the
		// image could not be decoded.
		boolean bannerShown = false;
		
		Log.i(TAG, "Show Banner:" + showBanner + " ChosenBannerID:"
				+ chosenBannerID);
        if (myBanner == null) {
			Log.i(TAG, "No banners to show");
		} else {
			try {
				showBanner(myBanner);
			} catch (IOException e) {
				e.printStackTrace();
			}
			bannerShown = true;
		}
		return bannerShown;
	}

	/**
	 * Show the specified banner in our ImageView.
	 * 
	 * @param cbdata
	 * @throws IOException
	 */
	private void showBanner(CBanner cbdata) throws IOException {
		// Kept in a field because the click listener below reads it when the banner is tapped. A
		// later call replaces it, so the listener then sees the newer row.
		bannerRow = new BannerRow(cbdata.bannerID);
		if (bannerRow.getBannerImage() != null) {
			System.gc();
			// bmp may still hold the title-background source from showProgramTitleBackground, and
			// it is recycled here before it is reused for the banner.
			if(bmp != null && !bmp.isRecycled())
				bmp.recycle();
			bmp = null;
			bmp = BitmapFactory.decodeFile(bannerRow.getBannerImage());
			// decodeFile returns null when the file is missing or cannot be decoded. In that case
			// the banner view is left as it was and no click listener is attached.
			if (bmp == null)
				return;
			bannerBitmap = null;
			bannerBitmap = Bitmap.createScaledBitmap(bmp,
					ScreenDims.DEVICE_DISPLAY_WIDTH,
					ScreenDims.BANNER_HEIGHT_PX, true);
			// Only the scaled copy in bannerBitmap is kept for display. The decoded original is released
			// straight away.
			bmp.recycle();
			BitmapDrawable bannerImage = new BitmapDrawable(bannerBitmap);
			ivBanner = (ImageView) findViewById(R.id.showBannerBottom);
			ivBanner.setVisibility(View.VISIBLE);
			ivBanner.setBackgroundDrawable(bannerImage);
			Log.i(TAG, "Banner:" + cbdata.sponsorName + " Image:"
					+ bannerRow.getBannerImage());
			// A listener is attached only when the banner has an active click-through or a
			// non-zero guide ID. When both are set, the click-through wins.
			if (bannerRow.isClickThruActive() || bannerRow.myBanner.guideID != 0) {
				ivBanner.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// A global flag that records the tap. It is set before either action runs.
						AppConstants.isBannerClicked = true;
						if (bannerRow.isClickThruActive())
							BannerSupport.showClickThru(Base.this,
									bannerRow.myBanner);
						else if (bannerRow.myBanner.guideID != 0) {
							Intent guide_intent = new Intent(Base.this,
									ShowGuide.class);
							guide_intent.putExtra("GuideID",
									bannerRow.myBanner.guideID);
							startActivity(guide_intent);
							overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
						}
					}
				});
			}
		}
	}
	
	
    /**
     * Convenience overload that passes no background image. Only the streaming branch of the full
     * method uses that image.
     */
    public void PlayAudio(long audioID) {
        PlayAudio(audioID, null);
    }
	
    
    
    /**
     * Looks up the audio row and tries three sources in order: a local file, then a stream URL,
     * then a binary URL that is downloaded first. If all three are null, nothing happens. A retry
     * after downloadContentServices happens only when the query returns null; an empty result
     * skips the retry and leaves every field null.
     */
    public void PlayAudio(final long audioID, String backgroundImageFN) {
    	// audioID is a long, so the concatenation always produces a plain numeric literal.
    	String audioQry = "select FileName, localAudioData, streamURL, binaryDataURL, targetDescription from CM_AUDIO where audioid ="+audioID;
		DictionaryEntry[][] vAudio = DatabaseHelper.get(audioQry);
		if(vAudio == null){
			// Download content for this audio and query again
			CApplicationData appData=CApplicationData.getInstance();
			appData.downloadContentServices(4, Long.toString(audioID), getBaseContext());
			vAudio = DatabaseHelper.get(audioQry);
		}
		selectedAudio = new CAudio();
		if(vAudio != null && vAudio.length > 0)
		{
			// The column indexes follow the order of the SELECT list: 0 is FileName, 1 is
			// localAudioData, 2 is streamURL, 3 is binaryDataURL and 4 is targetDescription.
			selectedAudio.fileName = (String) vAudio[0][0].value;
			selectedAudio.localAudioData = (String) vAudio[0][1].value;
			selectedAudio.streamURL = (String) vAudio[0][2].value;
			selectedAudio.binaryDataURL = (String) vAudio[0][3].value;
			selectedAudio.targetDescription = (String) vAudio[0][4].value;
		}
		if(selectedAudio.localAudioData != null)
		{
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), XCOMediaPlayer.class);
			intent.putExtra("MediaType","audio");
			intent.putExtra("StreamURL", selectedAudio.localAudioData);
			startActivity(intent);
		
		}
		else if(selectedAudio.streamURL != null)
		{
			String builtURL = MovieServices.buildStreamURL(selectedAudio.streamURL, selectedAudio.fileName, selectedAudio.targetDescription); 

			System.out.println("Play audio stream:"+builtURL);
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), XCOMediaPlayer.class);
			intent.putExtra("StreamURL", builtURL);
			intent.putExtra("MediaType","audio");
            intent.putExtra("BackgroundImageFN", backgroundImageFN);
			startActivity(intent);
			
		}
		else if(selectedAudio.binaryDataURL != null)
		{
			// The device counts as connected only when an active network exists and reports itself
			// both available and connected.
			boolean connected = false;
			ConnectivityManager connec = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			
	    	if((connec.getActiveNetworkInfo() != null && connec.getActiveNetworkInfo().isAvailable()
	    			&& connec.getActiveNetworkInfo().isConnected()))
	    		connected = true;
	    	
	    	if(connected)
	    		{
			// Runs on a worker thread. Storing the downloaded path in the audio row lets later
			// calls take the local-file branch. When it finishes, it posts returnRes, which is set
			// before the thread starts.
			downloading = new Runnable() {
				public void run() {
				    // Clears any cancel left set by the back button, so this download starts
				    // uncancelled.
				    AppConstants.isDownloadCancel = false;
					// A null path skips the table update and the player, but returnRes below still
					// runs, so the layout is always restored.
					String audiopath = download.downloadFileAndSaveAtPath(selectedAudio.binaryDataURL, "Audio");
					if(audiopath != null)
					{
						// Stores the downloaded path on the audio row so that later calls can play
						// the local file.
						AudioRow.updateTable(audioID, audiopath);
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(), XCOMediaPlayer.class);
						intent.putExtra("StreamURL", audiopath);
						intent.putExtra("MediaType","audio");
						startActivity(intent);
						overridePendingTransition(R.anim.push_up_out1, R.anim.push_up_in1);
					}
					// Restore the layout on the UI thread
					Base.this.runOnUiThread(returnRes);
				}
			};
			// Hides the main layout and places a progress strip 55 px tall whose top margin is the
			// screen height minus 150. On an 800 px tall screen the strip therefore starts at
			// y=650. The bar inside is inset 10 px, spans the width minus 20 and is 10 px tall.
			abLayout = (RelativeLayout)this.findViewById(Base.BASE_LAYOUT_ID);
			abLayout.setVisibility(View.GONE);
			Progressmain=(RelativeLayout)this.findViewById(R.id.progressMain);
			Progressmain.setVisibility(View.VISIBLE);
			params=new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH,55);
			params.setMargins(0, ScreenDims.DEVICE_DISPLAY_HEIGHT-150, 0, 0);
			Progressmain.setLayoutParams(params);
			progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
			params=new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-20,10);
		    params.setMargins(10, 20, 0, 0);
			progressBar.setLayoutParams(params);
		    returnRes = new Runnable() {
				public void run() {
					Progressmain.setVisibility(View.GONE);
					abLayout.setVisibility(View.VISIBLE);
				}
			};
			// The download object must exist before the thread starts, because the worker calls it
			// straight away and progressUpdater reads its percentage.
			download = new Download();
			Thread thread =  new Thread(downloading);
		    thread.start();
			// Polls the download every 100 ms on the main thread and stops rescheduling once
			// downloadPercentage reaches 100 or the progress strip has been hidden.
			progressUpdater = new Runnable() {
				public void run() {
					// Each new Handler is created on the main thread, so every poll runs there. If
					// a download fails below 100%, returnRes hides the strip, and the visibility
					// check then ends the loop.
					progressBar.setProgress(download.downloadPercentage);
					if(download.downloadPercentage < 100 && Progressmain.getVisibility() == View.VISIBLE)
						new Handler().postDelayed(progressUpdater, 100);
				}
			};
			// The first poll runs 100 ms after the thread starts.
			new Handler().postDelayed(progressUpdater, 100);
			}
			else{
				// Reached only in the binary-URL case without a network. The local-file and stream
				// branches above never check connectivity.
				Toast.makeText(getBaseContext(), R.string.NoNetworkConnection, Toast.LENGTH_SHORT).show();
			}
			
		}
    }	
    
    /**
	 * Determine whether to play video with the FlashPlayer or native player,
	 * then do so.
	 * 
	 * @param movieID
	 */
	public void playVideo(long movieID) {
		// A movieDownloadDefinition of exactly 4 selects the FlashVideo activity; every other
		// value goes to the native player.
		if (AppConstants.movieDownloadDefinition == 4)
			playVideoWithFlashPlayer(movieID);
		else
			playVideoWithNativePlayer(movieID);
	}
    
	/**
	 * This version of the playVideo method uses the Flash player. It does not
	 * support local caching of video downloads.
	 * 
	 * @param movieID
	 */
	public void playVideoWithFlashPlayer(long movieID) {
    	// When no row matches, FlashVideo still starts, with null StreamURL and FileName extras.
    	String videoQry = "select FileName, StreamURL, targetDescription from CM_MOVIE where movieid ="+movieID;
		DictionaryEntry[][] vVideo = DatabaseHelper.get(videoQry);
		selectedMovie = new CMovie();
		if(vVideo != null && vVideo.length > 0)
		{
			selectedMovie.fileName = (String) vVideo[0][0].value;
			selectedMovie.streamURL = (String) vVideo[0][1].value;	
		}
			
		Intent flashVideo = new Intent(this,FlashVideo.class);
		flashVideo.putExtra("StreamURL", selectedMovie.streamURL);
		flashVideo.putExtra("FileName",selectedMovie.fileName);
		startActivity(flashVideo);
	}

	/**
	 * This version of the playVideo method uses a native player. It supports
	 * local caching of video downloads.
	 * 
	 * @param movieID
	 */
	public void playVideoWithNativePlayer(final long movieID) {
		// If the movie is not in the local table, this downloads its content with service code 3
		// and reads the table again. If the movie is still missing, the method returns without any
		// message.
		selectedMovie = MovieRow.getMovie(movieID);
		if (selectedMovie == null) {
			// Download content and file
			CApplicationData appData = CApplicationData.getInstance();
			appData.downloadContentServices(3, String.valueOf(movieID),
					getBaseContext());
			selectedMovie = MovieRow.getMovie(movieID);
		}
		if (selectedMovie == null)
			return;
		
		/*
		 * For this organization, don't play in app unless we are connected via WiFi.
		 * */
		if(appData.appSettings.getOrganizationIDAsLong() == 1375202L && 
				!HTTPHelper.isConnectedViaWiFi(this))
		{
			// If targetDescription holds a URL, start external video. If not, show toast text asking to join a WiFi network.
			if (selectedMovie.targetDescription != null && selectedMovie.targetDescription.length() > 6)
			{
					try
					{
						Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(selectedMovie.targetDescription));
						startActivity(intent);
					}
					catch(Exception e)
					{
						Log.e(TAG, "Show external video exception:" + e.getMessage());
					}
			}
			else // No URL so display toast message
			{
			
				// Builds a toast from a custom layout so that the WiFi message is centred
				// vertically on the screen.
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.toast,
				                               (ViewGroup) findViewById(R.id.toast_layout_root));
	
				TextView text = (TextView) layout.findViewById(R.id.toastText);
				text.setText(getResources().getString(R.string.txtJoinWiFiNetwork));
	
				Toast toast = new Toast(getApplicationContext());
				toast.setView(layout);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.show();
			}
			
		}
		else if (selectedMovie.localMovieData != null) {
			Log.i(TAG, "LocalMovieData is not null");
			 Intent intent = new Intent();
			 intent.setClass(getApplicationContext(), XCOMediaPlayer.class);
			 intent.putExtra("StreamURL", selectedMovie.localMovieData);
			 intent.putExtra("MediaType","video");
			 startActivity(intent);
		} else {
			Log.i(TAG, "LocalMovieData is null");
			boolean connected = false;
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

			if ((connec.getActiveNetworkInfo() != null
					&& connec.getActiveNetworkInfo().isAvailable() && connec
					.getActiveNetworkInfo().isConnected()))
				connected = true;

			if (connected) {
				// MovieServices returns a key and a value. OptimizedStreaming plays the returned
				// URL, while NativeDownload and OptimizedDownload start a background download. A
				// null result or any other key does nothing.
				MovieServices ms = new MovieServices(this, selectedMovie);
				Dictionary d = ms.getVideoURLAndPlaybackType();
				if (d != null) {
					if (d.key.equalsIgnoreCase("OptimizedStreaming")) {
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(),XCOMediaPlayer.class);
						intent.putExtra("StreamURL", d.value.toString());
						intent.putExtra("MediaType","video");
						startActivity(intent);
					} else if (d.key.equalsIgnoreCase("NativeDownload")|| d.key.equalsIgnoreCase("OptimizedDownload")) {
						downloading = new Runnable() {
							public void run() {
								AppConstants.isDownloadCancel = false;
								// The download uses the movie's streamURL field, not the value
								// returned in d.
								String videopath = download.downloadFileAndSaveAtPath(selectedMovie.streamURL,"Videos");
								if (videopath != null) {
									// Store the local path in CM_MOVIE
									updateVideoTable(movieID, videopath);
									Intent intent = new Intent();
									intent.setClass(getApplicationContext(),XCOMediaPlayer.class);
									intent.putExtra("StreamURL", videopath);
									intent.putExtra("MediaType","video");
									startActivity(intent);
									overridePendingTransition(R.anim.push_up_out1, R.anim.push_up_in1);
								}
								// Restore the layout on the UI thread
								Base.this.runOnUiThread(returnRes);
							}
						};
						abLayout = (RelativeLayout) this.findViewById(Base.BASE_LAYOUT_ID);
						abLayout.setVisibility(View.GONE);
						Progressmain = (RelativeLayout) this.findViewById(R.id.progressMain);
						Progressmain.setVisibility(View.VISIBLE);
						params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, 55);
						params.setMargins(0, ScreenDims.DEVICE_DISPLAY_HEIGHT - 150, 0, 0);
						Progressmain.setLayoutParams(params);
						progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
						params = new RelativeLayout.LayoutParams( ScreenDims.DEVICE_DISPLAY_WIDTH - 20, 10);
						params.setMargins(10, 20, 0, 0);
						progressBar.setLayoutParams(params);

						returnRes = new Runnable() {
						public void run() {
							Progressmain.setVisibility(View.GONE);
							abLayout.setVisibility(View.VISIBLE);
							}
						};
						download = new Download();
						Thread thread = new Thread(downloading);
						thread.start();
								
						progressUpdater = new Runnable() {
							public void run() {
							progressBar.setProgress(download.downloadPercentage);
							if (download.downloadPercentage < 100 && Progressmain.getVisibility() == View.VISIBLE)
								new Handler().postDelayed(progressUpdater, 100);
								}
							};
						new Handler().postDelayed(progressUpdater, 100);
						
					}
				}
			} else {
				Toast.makeText(getBaseContext(),
						R.string.NoNetworkConnection, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Update the video record with the local file name of the downloaded video.
	 * 
	 * @param movieID
	 * @param fileName
	 * @return
	 */

	private boolean updateVideoTable(long movieID, String fileName) {
		// Single quotes are doubled, so a file named it's.mp4 is stored as the literal
		// 'it''s.mp4'. Any exception, including a null fileName failing at replace, makes the
		// method return false.
		try {
			boolean updated = false;

			// Escape quotes so the path cannot break out of the SQL literal
			String insertQry = "UPDATE CM_MOVIE SET IsMovieDataLocal=1, LocalMovieData='"
					+ fileName.replace("'", "''") + "' WHERE MovieID=" + movieID;

			updated = DatabaseHelper.insertIntoTable(insertQry);
			return updated;

		} catch (Exception e) {
			return false; // error: update failed
		}
	}

	/**
	 * Returns the index of the first entry matching the highest-priority rule, or -1 when nothing
	 * matches or the list is empty. Because each rule scans the whole list before the next rule is
	 * tried, a later entry can beat an earlier one. For example, with [x.mail.A,
	 * com.android.email.B] the result is 1, because the second rule matches B before the .mail.
	 * rule is reached.
	 */
	public static int getMailIntentIndex(List<ResolveInfo> appList) {
		boolean isFound = false;
		int index = -1;
		/*
		 * Search order: default app, com.android.email, HTC Mail, *.email,
		 * *.mail, *.gmail.
		 */
		if (!isFound) {
			// isFound is still false at this point, so this first scan always runs.
			for (int i = 0; i < appList.size(); i++) {
				ResolveInfo ri = appList.get(i);
				if (ri.isDefault == true) {
					index = i;
					isFound = true;
					break;
				}
			}
		}
		if (!isFound) {
			for (int i = 0; i < appList.size(); i++) {
				ResolveInfo ri = appList.get(i);
				if (ri.activityInfo.name.contains("com.android.email.")) {
					index = i;
					isFound = true;
					break;
				}
			}
		}

		if (!isFound) { // HTC Mail
			for (int i = 0; i < appList.size(); i++) {
				ResolveInfo ri = appList.get(i);
				if (ri.activityInfo.name.contains("com.htc.android.mail.")) {
					index = i;
					isFound = true;
					break;
				}
			}
		}

		if (!isFound) { // *.email
			for (int i = 0; i < appList.size(); i++) {
				ResolveInfo ri = appList.get(i);
				if (ri.activityInfo.name.contains(".email.")) {
					index = i;
					isFound = true;
					break;
				}
			}
		}

		if (!isFound) { // *.mail
			for (int i = 0; i < appList.size(); i++) {
				ResolveInfo ri = appList.get(i);
				if (ri.activityInfo.name.contains(".mail.")) {
					index = i;
					isFound = true;
					break;
				}
			}
		}

		if (!isFound) { // *.gmail
			for (int i = 0; i < appList.size(); i++) {
				ResolveInfo ri = appList.get(i);
				if (ri.activityInfo.name.contains(".gmail.")) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

    /**
     * Loads the images for the guide ordered by TargetSequence, then the guide's own row, which
     * supplies the title, the description and the slideshow settings. If the guide row is missing,
     * nothing is shown.
     */
    public void showGuidePhotoGallery(long guideID, String customTitleBackgroundImageFN, boolean suppressTitleSubtitleText) {
	    DictionaryEntry[][] imageFNData;
	    
	    imageFNData = DatabaseHelper.get("SELECT ImageFN, Caption FROM CM_PHOTOGALLERYIMAGE WHERE OrganizationID= "
				+ appData.appSettings.getOrganizationID() + " and GuideID=" + guideID + " ORDER BY TargetSequence");
			
		DictionaryEntry[][] guideData = DatabaseHelper.get("SELECT * FROM CM_GUIDE WHERE GuideID=" + guideID);
		if (guideData != null && guideData.length > 0) {
			// m_Guide is reset to an empty vector and the parser is constructed for its effect on
			// it. get(0) then reads the first guide the parser added.
			appData.m_Guide = new Vector<CGuide>();
			new GuideDatabaseParser(guideData);
			// Process the guide items
			CGuide guide = appData.m_Guide.get(0);
			showPhotoGallery(guide.targetTitle, guide.targetDescription, customTitleBackgroundImageFN, suppressTitleSubtitleText, imageFNData, guide.startSlideShow,guide.overrideSlideShowDelay);
		}
    }
    
	/**
	 * Unlike the guide variant, this uses the title, subtitle and slideshow settings supplied by
	 * the caller and filters the images by menu item instead of by guide.
	 */
	public void showMenuItemPhotoGallery(long gpMenuItemID, String title, String subtitle,
	        String customTitleBackgroundImageFN, boolean suppressTitleSubtitleText,
	        boolean startSlideShow,double overrideSlideShowDelay) {
	    DictionaryEntry[][] imageFNData;
	    
	    imageFNData = DatabaseHelper.get("SELECT ImageFN, Caption FROM CM_PHOTOGALLERYIMAGE WHERE OrganizationID= "
				+ appData.appSettings.getOrganizationID() + " and GPMenuItemID=" + gpMenuItemID + " ORDER BY TargetSequence");

	    showPhotoGallery(title, subtitle, customTitleBackgroundImageFN, suppressTitleSubtitleText, imageFNData, startSlideShow, overrideSlideShowDelay);
	}
	
	public

	void showPhotoGallery(final String title, final String subtitle,
	        final String customTitleBackgroundImageFN, final boolean suppressTitleSubtitleText,
	        DictionaryEntry[][] imageFNData, final boolean startSlideShow, final double overrideSlideShowDelay) {
		// Builds parallel lists of file names and captions. A row with a null file name is skipped
		// together with its caption, so index i in both lists always refers to the same image.
		listOfImageFileNames = new ArrayList<String>(10);
		listOfCaptions = new ArrayList<String>(10);
		int MAX_IMAGES;
		
		// parseInt throws NumberFormatException if the setting is not numeric.
		MAX_IMAGES = Integer.parseInt(appData.appSettings.getPhotoGalleryMaxImages());
		
		if (imageFNData != null) {
			// The cap counts rows, not images that were added, so a skipped row still uses up a
			// slot. With a maximum of 10 and one null row among the first 10, only 9 images are
			// listed.
			for (int i = 0; i < imageFNData.length && i < MAX_IMAGES; i++) {
			    
			    if (imageFNData[i][0].value != null) {
					String fileName = imageFNData[i][0].value.toString();
					String s;
					
					if (imageFNData[i][1].value != null)
						s = imageFNData[i][1].value.toString();
					else
						s = null;
					
					listOfImageFileNames.add(fileName);
					listOfCaptions.add(s);
				}
			}
		}
		
		// Now get the paths (downloading as necessary)
		DLImage dli = new DLImage(this);
		ArrayList<String> imagePaths = null;
		
		if (listOfImageFileNames != null) {
			// A null result from this call, with true as the third argument, leads to the download
			// path. There the worker calls getPaths again with false.
			imagePaths = dli.getPaths(listOfImageFileNames, download, true);
			if (imagePaths == null) {
				boolean connected = false;
				ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				
				if ((connec.getActiveNetworkInfo() != null && connec.getActiveNetworkInfo().isAvailable() && connec.getActiveNetworkInfo().isConnected()))
					connected = true;
				
				if (connected) {
					// Download the images in the background, then open the gallery
						downloading = new Runnable() {
							public void run() {
								AppConstants.isDownloadCancel = false;
								DLImage dli = new DLImage(Base.this);
								// The worker builds its own DLImage, and the gallery opens only if
								// this second call returns paths.
								ArrayList<String> imagePaths = dli.getPaths(listOfImageFileNames, download, false);
								if (imagePaths != null) {
									Intent photoGallery_intent = new Intent();
									photoGallery_intent.setClass(getApplicationContext(),PhotoGallery.class);
									photoGallery_intent.putExtra("Title", title);
									photoGallery_intent.putExtra("Subtitle", subtitle);
									photoGallery_intent.putExtra("CustomTitleBackgroundImageFN",customTitleBackgroundImageFN);
									photoGallery_intent.putExtra("SuppressTitleSubtitleText",suppressTitleSubtitleText);
									photoGallery_intent.putExtra("ImagePaths", imagePaths);
									photoGallery_intent.putExtra("StartSlideShow", startSlideShow);
									photoGallery_intent.putExtra("OverrideSlideShowDelay", overrideSlideShowDelay);
									photoGallery_intent.putExtra("Captions", listOfCaptions);
									startActivity(photoGallery_intent);
									overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
								 }
								// Runs whether or not the gallery opened, so the layout and the
								// progress strip are always reset.
								Base.this.runOnUiThread(returnRes);
							}
						};
						abLayout = (RelativeLayout) this.findViewById(Base.BASE_LAYOUT_ID);
						abLayout.setVisibility(View.GONE);
						Progressmain = (RelativeLayout) this.findViewById(R.id.progressMain);
						Progressmain.setVisibility(View.VISIBLE);
						params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, 55);
						params.setMargins(0, ScreenDims.DEVICE_DISPLAY_HEIGHT - 150, 0, 0);
						Progressmain.setLayoutParams(params);
						progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
						params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 20, 10);
						params.setMargins(10, 20, 0, 0);
						progressBar.setLayoutParams(params);
						
						returnRes = new Runnable() {
							public void run() {
								Progressmain.setVisibility(View.GONE);
								abLayout.setVisibility(View.VISIBLE);
							}
						};
						download = new Download();
						Thread thread = new Thread(downloading);
						thread.start();
						
						progressUpdater = new Runnable() {
							public void run() {
								progressBar.setProgress(download.downloadPercentage);
								if (download.downloadPercentage < 100 && Progressmain.getVisibility() == View.VISIBLE)
									new Handler().postDelayed(progressUpdater, 100);
							}
						};
						new Handler().postDelayed(progressUpdater, 100);
					} else {
							// When there is no network and the paths are unavailable, the gallery
							// does not open and only this toast appears.
							Toast.makeText(getBaseContext(),
									R.string.NoNetworkConnection, Toast.LENGTH_SHORT).show();
					}
				// Returning here stops the direct launch below, because the gallery is opened by
				// the worker or not at all.
				return;
			}
		}

		// Reached when the first getPaths call returned paths, so no download or progress strip is
		// needed.
		Intent photoGallery_intent = new Intent();
		photoGallery_intent.setClass(getApplicationContext(),
				PhotoGallery.class);
		photoGallery_intent.putExtra("Title", title);
		photoGallery_intent.putExtra("Subtitle", subtitle);
		photoGallery_intent.putExtra("CustomTitleBackgroundImageFN",customTitleBackgroundImageFN);
		photoGallery_intent.putExtra("SuppressTitleSubtitleText",suppressTitleSubtitleText);
		photoGallery_intent.putExtra("ImagePaths", imagePaths);
		photoGallery_intent.putExtra("StartSlideShow", startSlideShow);
		photoGallery_intent.putExtra("OverrideSlideShowDelay", overrideSlideShowDelay);
		photoGallery_intent.putExtra("Captions", listOfCaptions);
		startActivity(photoGallery_intent);
		overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
	}
	
    

    /**
     * Passes 1 as the orientation argument.
     */
    public TextView showTitle(String title, boolean suppressTitleSubtitleText, int widthAdjustment) {
    	return showTitle(title, suppressTitleSubtitleText, widthAdjustment, 1);	
    }

    /**
     * Looks up the same R.id.maintitle view that onCreate stored in MainTitle, so formatting
     * applies to the visible title.
     */
    public TextView showTitle(String title, boolean suppressTitleSubtitleText, int widthAdjustment, int orientation) {
    	TextView tvTitle = (TextView) findViewById(R.id.maintitle);
    	MiscFormatter f = new MiscFormatter();
    	f.formatTitle(tvTitle, title, suppressTitleSubtitleText, widthAdjustment, orientation);
        return(tvTitle);
    }
    
    public TextView showSubtitle(String subtitle, boolean suppressTitleSubtitleText) {
    	TextView tvSubtitle = (TextView) findViewById(R.id.subtitle);
    	MiscFormatter f = new MiscFormatter();
    	f.formatSubtitle(tvSubtitle, subtitle, suppressTitleSubtitleText);
        return(tvSubtitle);
    }
    
    public Button showBackButton(String text) {
    	return showBackButton(text, R.id.backbtn);
    }
    
	/**
	 * Reads programConfig, which is set in onCreate. Calling this before onCreate would throw a
	 * NullPointerException.
	 */
	public Button showBackButton(String text, int resourceId) {
    	Button backBtn = (Button) findViewById(resourceId);
    	MiscFormatter f = new MiscFormatter();
    	f.formatBackButton(backBtn, text, programConfig.isBackButtonTextBack);
        return(backBtn);
    }
	
	/**
	 * Each bitmap is checked with isRecycled because earlier paths may already have recycled it,
	 * such as backgroundImage in the back-button handler and bmp in showBanner.
	 */
	@Override
	public void onDestroy() {
		if(titleImagebg!=null && !titleImagebg.isRecycled())
			titleImagebg.recycle();
		if(titlebgImage!=null && !titlebgImage.isRecycled())
			titlebgImage.recycle();
		if(backgroundImage!=null && !backgroundImage.isRecycled())
			backgroundImage.recycle();
		if(subtitleImagebg!=null && !subtitleImagebg.isRecycled())
			subtitleImagebg.recycle();
		if(bannerBitmap!=null && !bannerBitmap.isRecycled())
			bannerBitmap.recycle();
		if(bmp!=null && !bmp.isRecycled())
			bmp.recycle();
		convertedImage = null;
		super.onDestroy();
	}
}
