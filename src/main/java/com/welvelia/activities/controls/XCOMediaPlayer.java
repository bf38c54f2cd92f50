package com.welvelia.activities.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.FloatMath;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.Tools;

/**
 * Full-screen activity that plays one video or audio stream named by the "StreamURL" extra, with
 * "MediaType" choosing the layout and "BackgroundImageFN" giving the optional audio artwork.
 * Playback starts only after both onPrepared and a known media size have been seen, in either
 * order.
 */
public class XCOMediaPlayer extends Activity implements
	OnBufferingUpdateListener,
	OnCompletionListener,
	OnPreparedListener,
	OnVideoSizeChangedListener,
	OnErrorListener,
	OnSeekCompleteListener,
	SurfaceHolder.Callback {
	
	private static final String TAG = XCOMediaPlayer.class.getSimpleName();
	public static final String MEDIA_TYPE_VIDEO = "video";
	public static final String MEDIA_TYPE_AUDIO = "audio";	

	private String mediaType;
	protected boolean isActivityExit;
	protected boolean isBackKeyPressed = false;
	
	public MediaPlayer mediaPlayer;
	public SurfaceView surfaceView;

	protected boolean areControlsVisible = false;	

    private int activeVideoWidth;
    private int activeVideoHeight;

    private RelativeLayout absoluteLayout;
    
    private boolean doNotFadeAudioPlayerControls = false;
    private boolean showControlsOnStart = true;
 
    //delay before the controls fade away
    private static int PLAYERCONTROLS_FADE_AWAY_MS = 5000;
    private static boolean DISABLE_LOADING_DIALOG = false;//it is used when do not want to show the loading dialog at all. I.e. when content is local to the device
    
    private static final int AUDIO_PLAYER_CONTROLS_WIDTH = 300;
    private static final int PLAYER_CONTROLS_HEIGHT = 60;
    
    private XCOMediaPlayerControlsLayout playerControlsLayout;
    private ImageView audioPlayerBg;

    //for seek bar handling
    private float timeInSecs;
    private float durationInSecs;
    protected float fillValue;
    
    private Thread playerSeekBarUpdateThread;
    
    private Runnable playerSeekBarUpdateRunnable;//to create the background function
    protected Runnable playerSeekBarUpdateForegroundRunnable;//to update the frontend   
    
    
    private Handler seekbarHandler;
    
    
    //this vars are used for update the progressbar    
    private RelativeLayout.LayoutParams params;
    private boolean isThreadStop;//to end all threads when wanted
    
    private SurfaceHolder holder;
    
    //loading dialog when there will be buffering
    private ProgressDialog dProgressDialog;
   
    private boolean isLoadingDialogShowing;
    
	//controls visibility handling
	private Handler handlerPlayerControlsVisibility;
	private Runnable runnableControlsVisibility;

	
	private Thread threadPlayerStart;	
	
	private boolean isVideoReadyToBePlayed;
    private boolean isVideoSizeKnown ;
	
	private Bundle bundle;
	private String backgroundImageFN;
	private String mediaPath;
	
	//size of image in audio player
	private int audioBackgroundImageWidth;
	private int audioBackgroundImageHeight;
	
	private int widthByOrientation;
	private int heightByOrientation;


		//player error management
		 
		private AlertDialog.Builder builder = null;

		boolean processingFatalError = false;
		
		boolean progressDialog_movieBuffered = false;//set when there is buffering
		boolean progressDialog_moviePrepared = false;//set when the media is prepared
	
	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xcomediaplayerlayout);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		this.refreshScreenDimensions();
		
		absoluteLayout = (RelativeLayout) findViewById(R.id.absMain);
		
		isActivityExit = false;
		
		isThreadStop = false;
	
		
		surfaceView = (SurfaceView) findViewById(R.id.surface);
	    audioPlayerBg = (ImageView) findViewById(R.id.audioImage);
	    audioPlayerBg.setVisibility(View.GONE);
		
		seekbarHandler = new Handler();//this only to create the object
		handlerPlayerControlsVisibility = new Handler(); 
		
		holder = surfaceView.getHolder();
		holder.addCallback(this);
		// Push-buffer surfaces are required for MediaPlayer video on older platform versions.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//@todo there is a depreciated warning
		
		bundle = this.getIntent().getExtras();
		if(bundle!=null){
		Drawable backgroundImage;
		String imagePath=null;
		
			
		mediaType = bundle.getString("MediaType");			
		// A missing type falls back to video.
		if(mediaType==null){ mediaType = MEDIA_TYPE_VIDEO; } //normally we would have got this from the XCO, if we are here without media type we have an issue
					
		backgroundImageFN = bundle.getString("BackgroundImageFN");
		mediaPath = bundle.getString("StreamURL");
		
		Log.v(TAG,"MediaPath="+mediaPath);
		
		if(mediaType.equalsIgnoreCase(MEDIA_TYPE_AUDIO)){//is there background in audio only
			
		if(backgroundImageFN!=null){//check background image for audio only						 
				DLImage dli = new DLImage(this);
				imagePath = dli.getPath(backgroundImageFN);
		}
      //if an audio only is play endlessly, we could have an out of memory exception  
		System.gc();
		
		if(imagePath==null){
				backgroundImage = getResources().getDrawable(R.drawable.musicbg);
		}else{
			
			BitmapFactory.Options o = new BitmapFactory.Options();
		    o.inSampleSize = 2;			
			backgroundImage = (BitmapDrawable) BitmapDrawable.createFromPath(imagePath);
			if(backgroundImage==null){
				backgroundImage = getResources().getDrawable(R.drawable.musicbg);
			}
		}
			
		//store image sizes in local vars
		audioBackgroundImageWidth = backgroundImage.getIntrinsicWidth();
		audioBackgroundImageHeight = backgroundImage.getIntrinsicHeight();

		audioPlayerBg.refreshDrawableState();
		audioPlayerBg.setImageDrawable(backgroundImage);
		}
	
		showLoadingDialog();
		
		//this is to show the controls on click
		absoluteLayout.setOnClickListener(new ControlsOnClickListener());

		}
		
	}
	
	
public class ControlsOnClickListener implements OnClickListener{		

		@Override
		public void onClick(View v) {
			// Taps toggle the controls for video. For audio they are ignored only when the
			// controls are set never to fade.
			if(mediaType.equalsIgnoreCase(MEDIA_TYPE_VIDEO)||!doNotFadeAudioPlayerControls){
			//remove pending visibility operations
			if(runnableControlsVisibility!=null)
				handlerPlayerControlsVisibility.removeCallbacks(runnableControlsVisibility);
			
			if(!areControlsVisible){
				areControlsVisible = true;
				playerControlsLayout.setVisibility(View.VISIBLE);
				// Any earlier pending fade was removed above, so only one hide is ever queued.
				handlerPlayerControlsVisibility.postDelayed(runnableControlsVisibility, PLAYERCONTROLS_FADE_AWAY_MS);				
			}else{
				areControlsVisible = false;
				playerControlsLayout.setVisibility(View.INVISIBLE);
			}
			}
		}		
	}
	
private void playVideo() {
	// Clears the size and prepared flags so the start gate waits for callbacks from this new
	// player.
	doCleanUp();
	Log.i(TAG, "Start play video @ path:" + mediaPath);

	try {
		// Create a new media player and set the listeners		
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(this);
		mediaPlayer.setOnErrorListener(this);//error handling
		
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.setOnSeekCompleteListener(this);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setDataSource(mediaPath);
		mediaPlayer.setDisplay(holder);		
	} catch (Exception e) {
		Log.e(TAG, "Config exception error: " + e.getMessage(), e);
		e.printStackTrace();
		dismissLoadingDialog();
		showAlertDialog(-1, e.getMessage());
		processingFatalError = true;
		return;
	}

	boolean success = true;//to know if something went wrong
	
	try{//prepare
		
		 // Asynchronous: completion arrives later in onPrepared, or in onError.
		 mediaPlayer.prepareAsync();		
	}catch(Exception e){
		processingFatalError = true;
		success = false;
		Log.e(TAG, "Prepare exception error: " + e.getMessage(), e);
		e.printStackTrace();
		dismissLoadingDialog();
		showAlertDialog(-1, e.getMessage());
	}	
	
	//if something went well, assign listeners
	if (success) {
		Log.i(TAG, "Start play video - prepared");

		// Control listeners and the poll thread are set up only when prepareAsync did not throw.
		playerControlsLayout.playIcon.setOnClickListener(new PlayIconOnClickListener());
		playerControlsLayout.seekBackIcon.setOnClickListener(new SeekBackIconOnClickListener());
		playerControlsLayout.stopIcon.setOnClickListener(new StopIconOnClickListener());		

		playerSeekBarUpdateRunnable  = new Runnable() {
		public void run() {
			boolean success = true;
			// Polls every 250 ms until isThreadStop is set or the thread is interrupted. An
			// interrupt during sleep throws, which ends this loop, so pausing or seeking can stop
			// one thread and start a new one on the same runnable.
			while (!isThreadStop&success) {
					if(mediaPlayer.isPlaying()){
					float timeInMS = mediaPlayer.getCurrentPosition();//get time in milliseconds
					
					// A position past 250 ms is taken as proof that playback really started. The
					// duration is read once, and the integer division truncates it, e.g. 125900 ms
					// gives 125 s.
					if(timeInMS>250){//do not dismiss immediatelly				
					if(durationInSecs==0){//dismiss the loading dialog only after the duration has been retrieved
						 durationInSecs = mediaPlayer.getDuration()/1000;//this is needed for the %
					}	
					// Runs on every tick but does nothing after the first time, because
					// dismissLoadingDialog checks isLoadingDialogShowing.
					dismissLoadingDialog();//this should be here to avoid loading forever
					}
		
					
					timeInSecs = timeInMS/1000;
					
					 // The fill is computed only after a duration is known, over the surface width
					 // less 5 px.
					 if (durationInSecs > 0) { 
					 fillValue = Tools.getPositionFromTime(timeInSecs, durationInSecs, activeVideoWidth-5);				 
					 }

					 // Views may only be touched on the UI thread, so the redraw is posted through
					 // the handler created in onCreate.
					 if(areControlsVisible)
					 seekbarHandler.post(playerSeekBarUpdateForegroundRunnable);
					
				}
				try {
					Thread.sleep(250);
				} catch (Exception e) {
					Log.e(TAG, "Seek update, Wait exception:" + e.getMessage());
					success = false;
				}
			}
		}
		};
		
		playerSeekBarUpdateForegroundRunnable  = new Runnable() {
			public void run() {
				playerControlsLayout.fillValue = fillValue;
				
				params = new RelativeLayout.LayoutParams(7,7);
				// The dot is 7x7 and its left margin is ceil(fill) - 7, so its right edge sits at
				// the fill point, e.g. a fill of 100.2 gives a margin of 94.
				params.setMargins((int)FloatMath.ceil(fillValue)-7, 50, 0, 0);
				playerControlsLayout.seekbarDot.setLayoutParams(params);
				
				//update total and elapsed time
				playerControlsLayout.setTimes((int)durationInSecs, (int)timeInSecs);	
				playerControlsLayout.invalidate();
			}
			};
			
		runnableControlsVisibility = new Runnable(){
			@Override
			public void run() {
				if(mediaType.equalsIgnoreCase(MEDIA_TYPE_VIDEO)||!doNotFadeAudioPlayerControls){
				// Hides only while playing, so controls stay up when paused.
				if(mediaPlayer!=null&&mediaPlayer.isPlaying()){	
				 areControlsVisible = false;
				 playerControlsLayout.setVisibility(View.INVISIBLE);
				}
				}
			}};
		
		playerSeekBarUpdateThread = new Thread(playerSeekBarUpdateRunnable);
		playerSeekBarUpdateThread.start();
		Log.i(TAG, "Start play video - seek bar thread started");
	}
}

/**
 * Called when buffering from a remote data source will be performed. Mainly this should be used to show a spinner and make sure that
 * buffering is ongoing. 
 */
@Override
public void onBufferingUpdate(MediaPlayer mp, int percent) {
	Log.i(TAG, "onBufferingUpdate percent:" + percent);
	
	//once some of the media has been buffered, the loading dialog can go away
	if(percent>0){
		// The loading dialog closes only once the media is both buffered and prepared; onPrepared
		// checks the same pair in reverse, so either callback can be the one that closes it.
		progressDialog_movieBuffered = true;
		
		if(progressDialog_moviePrepared)
		dismissLoadingDialog();
		
	}
}

/**
 * Called when that end of stream has been reached
 */
@Override
public void onCompletion(MediaPlayer mediaPlayer) {
	Log.i(TAG, "onCompletion called");
	// After a fatal error the alert's Continue button does the teardown, so completion does
	// nothing.
	if(!processingFatalError){
	try{		
		
		isThreadStop = true;
		
		handlerPlayerControlsVisibility.removeCallbacks(runnableControlsVisibility);
		
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		
	
		
		if(playerSeekBarUpdateThread!=null){			
			playerSeekBarUpdateThread.interrupt();
			playerSeekBarUpdateThread = null;
		}			
				
		this.playerControlsLayout.fillValue = 0f;
		this.fillValue = 0f;
		this.playerControlsLayout.seekbarWidth = 0;
		
		
		this.finish();								
		  	
		        
	  }catch(Exception e){
		  Log.e(TAG,"OnComletion error:" + e.getMessage());
		  e.printStackTrace();
	  }	
	}	
}


/**
 * Called when video dimension are being put or changed. Make sure that the dimensions set make sense 
 */
@Override
public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
	Log.v("OnVideoSizeChanged", "size=" + width + "," + height);
	
	if (width == 0 || height == 0) {
		Log.e(TAG, "invalid video width(" + width + ") or height(" + height + ")");		
	}
	//audio only has no video size, use the screen size
	if((width==0||height==0)&&mediaType.equalsIgnoreCase(MEDIA_TYPE_AUDIO)){
		width = widthByOrientation;
		height = heightByOrientation;
	}
	
	//reset size for video and controls under this function
	isVideoSizeKnown = true;	
	refreshSurfaceDimensions(width, height);
	refreshPlayerControlsDimensions();	
	
	// Whichever of this and onPrepared arrives second starts playback; the first one only records
	// its flag.
	if(isVideoReadyToBePlayed&&isVideoSizeKnown)
		startVideoPlayback();
	
}

/**
 * Called when the media file is ready for playback.
 */
@Override
public void onPrepared(MediaPlayer player) {
	Log.e(TAG, "onPrepared called");
	isVideoReadyToBePlayed = true;	
	
	// Audio may never report a video size, so once prepared its display size is taken from the
	// screen to open the start gate.
	if(!isVideoSizeKnown&&mediaType.equalsIgnoreCase(MEDIA_TYPE_AUDIO)){
		activeVideoWidth= widthByOrientation;
		activeVideoHeight = heightByOrientation;
		isVideoSizeKnown=true;
	}
	
	progressDialog_moviePrepared = true;
	
	if(progressDialog_movieBuffered)
		dismissLoadingDialog();
		
	// Same gate as in onVideoSizeChanged, so the order of the two callbacks does not matter.
	if(isVideoReadyToBePlayed&&isVideoSizeKnown)
		startVideoPlayback();
	
}

/**
 * Called when a seek operation has completed. Nothing to do here.
 */
@Override
public void onSeekComplete(MediaPlayer mp) {
	
}

/**
 * Used when surface is changed. In most cases case do not worry about that. 
 */
@Override
public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
	Log.v(TAG, "Surface changed called");
}

@Override
public void surfaceDestroyed(SurfaceHolder surfaceholder) {
	Log.v(TAG, "Surface destroyed called");
}

@Override
public void surfaceCreated(SurfaceHolder holder) {
	Log.v(TAG, "Surface created");
	
	// Playback starts from here because the player's display needs an existing surface. Each call
	// replaces the controls layout, player and poll thread of an earlier surface with new ones.
	if(playerControlsLayout!=null){
		absoluteLayout.removeView(playerControlsLayout);
		stopSeekBarUpdateThread();
		releaseMediaPlayer();
	}
	playerControlsLayout = new XCOMediaPlayerControlsLayout(this);	
		
	if(mediaType.equalsIgnoreCase(MEDIA_TYPE_AUDIO)){//this is audioonly - place conttrols in the middle
		
		playerControlsLayout.seekbarWidth = AUDIO_PLAYER_CONTROLS_WIDTH;
		
		//place this the padding for this to look better
		params = new RelativeLayout.LayoutParams(audioBackgroundImageWidth, audioBackgroundImageHeight);				
		// Centres the artwork: (screen - image) / 2 on each axis, e.g. 800 - 480 gives a left
		// margin of 160. The margin goes negative when the image is larger than the screen.
		params.setMargins((widthByOrientation-audioBackgroundImageWidth)/2, (heightByOrientation-audioBackgroundImageHeight)/2, 0, 0);
		audioPlayerBg.setLayoutParams(params);
		audioPlayerBg.setVisibility(View.VISIBLE);
		
		params = new RelativeLayout.LayoutParams(AUDIO_PLAYER_CONTROLS_WIDTH,PLAYER_CONTROLS_HEIGHT);
		// Audio controls are 300 px wide, centred horizontally and flush with the bottom, e.g. a
		// top margin of 480 - 60 = 420.
		params.setMargins((widthByOrientation-AUDIO_PLAYER_CONTROLS_WIDTH)/2, heightByOrientation-PLAYER_CONTROLS_HEIGHT, 0, 0);
		absoluteLayout.addView(playerControlsLayout,params);		

		if(doNotFadeAudioPlayerControls){ //we simply make controls visible here .. for the rest controls will be visible only after first click
			    playerControlsLayout.setVisibility(View.VISIBLE);                				
			    areControlsVisible = true;
		}else{
				playerControlsLayout.setVisibility(View.INVISIBLE);
			    areControlsVisible = false;
		}
		}else{                                    //if it is not audio only				
		playerControlsLayout.resetDimensions(widthByOrientation);
		
		//place the controls as we have space
		params = new RelativeLayout.LayoutParams(activeVideoWidth,PLAYER_CONTROLS_HEIGHT);
		params.setMargins((widthByOrientation-activeVideoWidth)/2, (heightByOrientation-PLAYER_CONTROLS_HEIGHT)/2+activeVideoHeight-PLAYER_CONTROLS_HEIGHT-20, 0, 0);//dont know why exactly 20px difference, but it draws bad if no here
		absoluteLayout.addView(playerControlsLayout,params);
		
		playerControlsLayout.setVisibility(View.INVISIBLE);
        areControlsVisible = false;
		
		}
	
		
		// Recomputes placement from the current sizes and sets new layout params, replacing those
		// just used in addView.
		refreshPlayerControlsDimensions();
		
        // Because this flag is set, controls are shown at start even for video, after the branch
        // above hid them.
        if(showControlsOnStart){
            playerControlsLayout.setVisibility(View.VISIBLE);
            areControlsVisible = true;
        }
        
		playVideo();
	}



@Override
protected void onPause() {
	super.onPause();
	// The player is released on pause and onResume does not recreate it, so leaving the activity
	// ends playback.
	stopSeekBarUpdateThread();
	releaseMediaPlayer();
	doCleanUp();
}

@Override
protected void onResume() {
	super.onResume();
}

@Override
protected void onStart() {
	super.onStart();
}

@Override
protected void onDestroy() {
	super.onDestroy();

	releaseMediaPlayer();
	doCleanUp();
	
}

private void releaseMediaPlayer() {
	if (mediaPlayer != null) {
		mediaPlayer.release();
	}
	// Nulled so later null checks skip the released player.
	mediaPlayer = null;
}

private void stopSeekBarUpdateThread() {
	if (playerSeekBarUpdateThread != null) {
		playerSeekBarUpdateThread.interrupt();
		try {
			playerSeekBarUpdateThread.join();
		} catch (InterruptedException e) {
			Log.e(TAG, "Seek update, join exception:" + e.getMessage());
		}
		playerSeekBarUpdateThread = null;
	}
}

private void doCleanUp() {
	activeVideoWidth = 0;
	activeVideoHeight = 0;

	isVideoReadyToBePlayed = false;
	isVideoSizeKnown = false;
}

private void startVideoPlayback() {
	Log.v(TAG, "startVideoPlayback");
	holder.setFixedSize(activeVideoWidth, activeVideoHeight);
	mediaPlayer.start();
}

@Override
public void onConfigurationChanged(Configuration newConfig) {	  
	   super.onConfigurationChanged(newConfig);
	   //we have to update screen after orientations change
	   try{
	   // If the player has already been released, mediaPlayer is null and the exception is caught
	   // and logged.
	   refreshSurfaceDimensions(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
	   refreshPlayerControlsDimensions();//also for the controls
	   }catch(Exception e){
		   Log.e(TAG,"Exception at on cofig changed:" + e.getMessage());
	   }
}

//error handling is done based on the media player error codes
public void showAlertDialog(int errorNum, String errorMessage){

	
	builder = new AlertDialog.Builder(this);
	// The message is chosen by MediaPlayer error code. -1 marks exceptions thrown during setup.
	// The "[URL/]" placeholder in the format text is replaced by the media type.
	if(errorNum==MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK){
		String message = getResources().getString(R.string.txtFormatError);	   
	    builder.setMessage(message.replace("[URL/]", mediaType));				
	}else if(errorNum==MediaPlayer.MEDIA_ERROR_SERVER_DIED){
		builder.setMessage("Sorry, the connection to the server has been lost");
	}else{
		builder.setMessage("Sorry, there was an unknown error" + ((errorMessage!=null)?" <"+errorMessage+">":""));
	}
	builder.setCancelable(false);
    builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog, int id) {
		
		isThreadStop = true;
		
		handlerPlayerControlsVisibility.removeCallbacks(runnableControlsVisibility);
		
		if (mediaPlayer != null) {			
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer=null;	
		}	
		
	
		
		if(playerSeekBarUpdateThread!=null){			
			playerSeekBarUpdateThread.interrupt();
			playerSeekBarUpdateThread = null;
		}			
				
		playerControlsLayout.fillValue = 0f;
		fillValue = 0f;
		playerControlsLayout.seekbarWidth = 0;
    
    finish();
    }
    });
    
// The loading dialog is closed before the error alert shows, so the two never stack.
dismissLoadingDialog();//this will dimimss the "Loading" dialog, not the one beig displayed just now    
builder.show();	
} 

/**
 * when an error occurs
 */
@Override
public boolean onError(MediaPlayer mp, final int what, final int extra) {

	Log.e(TAG,"On error called, error#:" + what);
	

	processingFatalError = true;
	dismissLoadingDialog();
    showAlertDialog(what,Integer.toString(extra));
// Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
return true;
}


//this shows a loading dialog in case video is still loading
private void showLoadingDialog(){
	
	
	if(!DISABLE_LOADING_DIALOG){
	
		//determine what kind of dialog to show
	if (dProgressDialog==null) {//try to avoid recreation
		dProgressDialog = new ProgressDialog(this);
		dProgressDialog.setOnKeyListener(new ProgressOnKeyListener());	
		dProgressDialog.setCancelable(true);
		
		if(mediaType.equals(MEDIA_TYPE_AUDIO)){//if the content is audioonly
			dProgressDialog.setMessage(getResources().getString(R.string.txtAudioLoading));
		}else{//if it is video or any other
			dProgressDialog.setMessage(getResources().getString(R.string.txtVideoLoading));
		}
	}//end of if object exists 
	
	//finally we determined the style and we are ready to show
	if (dProgressDialog!=null) {
		dProgressDialog.show();
		isLoadingDialogShowing = true;
		}
	}	
}

//this only hides
private synchronized void dismissLoadingDialog(){	
	
	// Dismissing only while marked as showing makes repeated calls harmless and keeps the fade
	// from being posted more than once. The dialog is nulled so the next showLoadingDialog builds
	// a fresh one.
	if(dProgressDialog!=null&&isLoadingDialogShowing){			
		dProgressDialog.dismiss();
		dProgressDialog=null;
		isLoadingDialogShowing = false;
		
		// The fade countdown starts only after loading ends, so controls shown at start stay up
		// while the dialog is on screen.
		if(areControlsVisible){//only when controls are visible we schedule a hide action, duration is in ms
         handlerPlayerControlsVisibility.postDelayed(runnableControlsVisibility,PLAYERCONTROLS_FADE_AWAY_MS);                		
		}
		
	}
	
}

//this method will refresh screen dimensions
private void refreshScreenDimensions(){	
	//contains max view dims
	widthByOrientation = Tools.getWidthByOrientation(this);	
	heightByOrientation = Tools.getHeightByOrientation(this);
}


//this is to refresh size of surface
private void refreshSurfaceDimensions(int nativeVideoWidth, int nativeVideoHeigth){

	RelativeLayout.LayoutParams params;
		
	float checkAspectRatio;
	float checkAspectRatioDev;
	
	this.refreshScreenDimensions();
	Log.v(TAG,"nativeVideoW="+nativeVideoWidth+"heigth="+nativeVideoHeigth);
    Log.v(TAG,"VideoByOrW=" + widthByOrientation + " Height=" + heightByOrientation);
	if(mediaType.equals(MEDIA_TYPE_AUDIO)){//if the content is audioonly
		
		//audio only has same size of view
		activeVideoHeight = heightByOrientation;
		activeVideoWidth = widthByOrientation;
		//resinze image
		this.params = new RelativeLayout.LayoutParams(audioBackgroundImageWidth, audioBackgroundImageHeight);				
		this.params.setMargins((widthByOrientation-audioBackgroundImageWidth)/2, (heightByOrientation-audioBackgroundImageHeight)/2, 0, 0);
		audioPlayerBg.setLayoutParams(this.params);
		audioPlayerBg.invalidate();
		surfaceView.setVisibility(View.GONE);//do not show it for audioonly
	}else{//video or others
		//check aspect ratio
		checkAspectRatio = ((float)nativeVideoWidth)/widthByOrientation;
		checkAspectRatioDev = ((float)nativeVideoHeigth)/heightByOrientation;
		if (checkAspectRatio > checkAspectRatioDev) {//change aspect ratio
			activeVideoHeight = (int) (nativeVideoHeigth / checkAspectRatio);
			activeVideoWidth = widthByOrientation;
		} else {
			activeVideoHeight = heightByOrientation;
			activeVideoWidth = (int) (nativeVideoWidth / checkAspectRatioDev);
		}
		Log.v(TAG,"surface width="+activeVideoWidth+" height="+activeVideoHeight);
		//apply dimensions
		params = new RelativeLayout.LayoutParams(activeVideoWidth, activeVideoHeight);
		params.setMargins((widthByOrientation-activeVideoWidth)/2, (heightByOrientation-activeVideoHeight)/2, 0, 0);
		surfaceView.setLayoutParams(params);
		holder.setSizeFromLayout();
	}	
}

private void refreshPlayerControlsDimensions(){
	if(mediaType.equalsIgnoreCase(MEDIA_TYPE_AUDIO)){
		playerControlsLayout.resetDimensions(AUDIO_PLAYER_CONTROLS_WIDTH);
		
		params = new RelativeLayout.LayoutParams(audioBackgroundImageWidth, audioBackgroundImageHeight);				
		params.setMargins((widthByOrientation-audioBackgroundImageWidth)/2, (heightByOrientation-audioBackgroundImageHeight)/2, 0, 0);
		audioPlayerBg.setLayoutParams(params);
		
		params = new RelativeLayout.LayoutParams(AUDIO_PLAYER_CONTROLS_WIDTH,PLAYER_CONTROLS_HEIGHT);
		params.setMargins((widthByOrientation-AUDIO_PLAYER_CONTROLS_WIDTH)/2, heightByOrientation-PLAYER_CONTROLS_HEIGHT, 0, 0);
		
		playerControlsLayout.setLayoutParams(params);
		}else{//if it is not audio only				
			playerControlsLayout.resetDimensions(activeVideoWidth);
			//this needs to be down always
			
			playerControlsLayout.setVisibility(View.INVISIBLE);
	        areControlsVisible = false;
	        
			
			params = new RelativeLayout.LayoutParams(activeVideoWidth, PLAYER_CONTROLS_HEIGHT);
			// Controls go directly under the video. When they would not fit, e.g. a 480 px screen
			// with a 450 px video (15 + 450 = 465, and 450 + 60 > 480), they move up 60 px to 405
			// and overlap the video's bottom.
			int topMargin = (heightByOrientation-activeVideoHeight)/2+activeVideoHeight;
			if(activeVideoHeight+PLAYER_CONTROLS_HEIGHT>heightByOrientation){
				topMargin-=PLAYER_CONTROLS_HEIGHT;				
			}
			params.setMargins((widthByOrientation-activeVideoWidth)/2, topMargin, 0, 0);
			
			playerControlsLayout.setLayoutParams(params);
			
			}
		playerControlsLayout.refreshLayout();
		playerControlsLayout.invalidate();
	}

/**
 * Making possible to stop and exit media player when de back button is pressed
 * @param keyCode the key code for the button pressed
 * @param event the event assign to the key to identify the action
 * @return true if the event was consumed
 */ 
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
boolean consumed = false;

switch(keyCode)      

{case KeyEvent.KEYCODE_BACK:
	 exitMovie();//this will get the backkey used to kill the player
     consumed = true;

	default: 
		break;
	  }
return consumed;  
}

public void exitMovie(){
	
	isThreadStop = true;
	
	handlerPlayerControlsVisibility.removeCallbacks(runnableControlsVisibility);	
	
	if (mediaPlayer != null) {
	mediaPlayer.stop();
	mediaPlayer.reset();
	mediaPlayer.release();
	mediaPlayer=null;	
	}
	
	if(playerSeekBarUpdateThread!=null){			
		playerSeekBarUpdateThread.interrupt();	
		playerSeekBarUpdateThread = null;
	}			

	 playerControlsLayout.fillValue = 0f;
	 this.fillValue = 0f;
	 playerControlsLayout.seekbarWidth = 0;							
	
	 finish();	
	
}

//back key on the loading dialog stops the player and leaves
public class ProgressOnKeyListener implements DialogInterface.OnKeyListener{
	  @Override
	  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	   boolean consumed = false;
	   switch(keyCode)         
	   {
	   case KeyEvent.KEYCODE_BACK:    //back button
		   dProgressDialog.dismiss();
		   
		   // Locks on the activity itself so this teardown holds the activity's monitor.
		   synchronized(XCOMediaPlayer.this){//to avoid any onlcikc event			   
			    consumed = true;
				
				//stop the player itself
				if (threadPlayerStart != null) {//and also
					try {
						threadPlayerStart.interrupt();
						} catch (Exception e) {
						}
					threadPlayerStart = null;
					}
				
				isThreadStop = true;
				
				if(runnableControlsVisibility!=null)
					handlerPlayerControlsVisibility.removeCallbacks(runnableControlsVisibility);				
				
				if(playerSeekBarUpdateThread!=null){			
					playerSeekBarUpdateThread.interrupt();	
					playerSeekBarUpdateThread = null;
				}				
				
				if (mediaPlayer != null) {
					mediaPlayer.reset();
					mediaPlayer.release();
					mediaPlayer=null;	
				}	
				playerControlsLayout.fillValue = 0f;
				fillValue = 0f;
				playerControlsLayout.seekbarWidth = 0;		
				
				finish();	
		   }
	   }
	   return consumed;
	  }

	 }	

//the following class is for play icon

public class PlayIconOnClickListener implements OnClickListener{
		
	@Override
	public void onClick(View v) {
			

		if (mediaPlayer != null) {				
			// Pausing stops the poll thread, and resuming starts a new one; isThreadStop stays
			// false throughout.
			if (mediaPlayer.isPlaying()) {//if it is on play mode
				playerControlsLayout.setPlayIcon();
				mediaPlayer.pause();
				
				if(playerSeekBarUpdateThread!=null){			
					playerSeekBarUpdateThread.interrupt();
					playerSeekBarUpdateThread = null;
				}
				
			} else if (mediaPlayer != null) {//stopped so let's go!
									
				playerControlsLayout.setPauseIcon();
				
				mediaPlayer.start();
				playerSeekBarUpdateThread = new Thread(playerSeekBarUpdateRunnable);
				playerSeekBarUpdateThread.start();
				
				handlerPlayerControlsVisibility.postDelayed(runnableControlsVisibility,PLAYERCONTROLS_FADE_AWAY_MS);
			}
			
		}
	}	
}

public class SeekBackIconOnClickListener implements OnClickListener{	
	
	@Override
	public void onClick(View v) {
	

	playerControlsLayout.setPauseIcon();
	
	
	if(playerSeekBarUpdateThread!=null){			
		playerSeekBarUpdateThread.interrupt();
		playerSeekBarUpdateThread = null;
	}			

	playerControlsLayout.fillValue = 0f;
	fillValue = 0f;
	
	params = new RelativeLayout.LayoutParams(7,7);
	// Moves the dot back to the start before the seek to 0.
	params.setMargins((int)FloatMath.ceil(playerControlsLayout.fillValue)-1, 40, 0, 0);
	playerControlsLayout.seekbarDot.setLayoutParams(params);

	if (mediaPlayer != null) {
		mediaPlayer.seekTo(0);	
		// Shows the loading dialog again; the poll loop closes it once the position passes 250 ms.
		showLoadingDialog();//it might have reached end of stream 		
	}
	
	playerSeekBarUpdateThread = new Thread(playerSeekBarUpdateRunnable);
	playerSeekBarUpdateThread.start();
	}		
}

public class StopIconOnClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			exitMovie();			
		}		
}
	
}
