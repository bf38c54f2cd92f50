/*
 * Plays one audio item, looked up by id in the local CM_AUDIO table, through a MediaPlayer and
 * reports to an XCOAudioPlayerDelegate. prepare resolves a playable source, preferring a local
 * file over a built stream URL. When neither exists and the device is online, prepare downloads
 * the binary on a worker thread behind a progress panel and signals readiness later through the
 * delegate. play builds a fresh MediaPlayer. When a controls layout is present, play also wires
 * its icons and runs a thread that pushes position updates to the layout through a Handler.
 * prepare must come before play, since it creates that Handler and clears the stop flag.
 */
package com.welvelia.activities.controls;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CAudio;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.AudioRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.MovieServices;
import com.welvelia.utilities.Tools;

public class XCOAudioPlayer implements OnCompletionListener,SurfaceHolder.Callback
{
	private static final String TAG = XCOAudioPlayer.class.getSimpleName();
	/**
	 * Values of playState: NONE until a source is found or after stop, AVAILABLE_TO_PLAY once
	 * getAudioURL succeeds, PLAYING from play(), and COMPLETED after onCompletion.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_AVAILABLE_TO_PLAY = 1;
	public static final int STATE_PLAYING = 2;
	public static final int STATE_COMPLETED = 3;
	private Activity parentActivity;
	private Context myContext;
	private MediaPlayer mediaPlayer;
	private XCOAudioPlayerDelegate audioPlayerDelegate;
	private XCOMediaPlayerControlsLayout audioPlayerControlsLayout;
	private SurfaceHolder holder;
	private long myAudioID;
	private Runnable playerSeekBarUpdateRunnable;
	private Thread playerSeekBarUpdateThread;
	/**
	 * Stop flag for the seek bar loop. stop and onCompletion set it, and only prepare clears it.
	 */
	private boolean isThreadStop;
	/**
	 * Written by the seek bar thread together with timeInSecs and fillValue, and read by the
	 * foreground runnable on the Handler's thread.
	 */
	private float durationInSecs;
	private float timeInSecs;
	protected Runnable playerSeekBarUpdateForegroundRunnable;
	protected float fillValue;
	private Handler seekbarHandler;
	private SurfaceView surfaceView;
	private String streamURL;
	private int playState;
	private Download download;
	private Runnable downloading;
	/**
	 * Holds the last row read by getAudioURL. Its fields persist between calls, so a query that
	 * returns no row keeps the earlier values.
	 */
	private CAudio myAudio  = new CAudio();
	private RelativeLayout Progressmain;
	private ProgressBar progressBar;
	private Runnable progressUpdater;
	private RelativeLayout.LayoutParams params;
	private Runnable returnRes; 


	public XCOAudioPlayer(Context aContext ,Activity parentActivity, XCOAudioPlayerDelegate audioPlayerDelegate, XCOMediaPlayerControlsLayout audioPlayerControls)
	{
		streamURL  = null;
		myAudioID = 0;
		myContext = null;
		audioPlayerControlsLayout = null;
		surfaceView = null;
		this.playState = STATE_NONE;
		myContext = aContext;
		this.parentActivity = parentActivity;
		this.audioPlayerDelegate = audioPlayerDelegate;
		audioPlayerControlsLayout = audioPlayerControls;
		if (audioPlayerControlsLayout != null) {
			audioPlayerControlsLayout.makeBackgroundOpaque = true;
		}
	}

	public XCOAudioPlayer(Context aContext, Activity parentActivity, XCOAudioPlayerDelegate audioPlayerDelegate)
	{
		this(aContext,  parentActivity,  audioPlayerDelegate,null);
	}  

	public boolean prepare(long audioId) {
		String audioQry = null;
		this.myAudioID = audioId;
		isThreadStop = false;	
		boolean isReadyToPlay = false;
	
		// A Handler built without a Looper argument binds to the calling thread, so prepare must
		// run on a thread with a Looper, normally the UI thread.
		seekbarHandler = new Handler(); 
		audioQry = "select FileName, localAudioData, streamURL, binaryDataURL from CM_AUDIO where audioid =" + myAudioID;

		//Check whether the audio details are persisted in local db
		DictionaryEntry vAudio[][] = DatabaseHelper.get(audioQry);
		// No row means the item isn't stored yet, so content services are asked to fetch it before
		// getAudioURL reads the table again.
		if (vAudio == null) {
			CApplicationData.getInstance().downloadContentServices(4, Long.toString(myAudioID),myContext);
		}

		boolean retVal=getAudioURL();
		if (!retVal) {
			
			ConnectivityManager connec = (ConnectivityManager) myContext
					.getSystemService(Activity.CONNECTIVITY_SERVICE);
			boolean connected = false;
			// The device counts as online only when an active network exists that is both
			// available and connected. Otherwise a toast is shown and prepare returns false.
			if (connec.getActiveNetworkInfo() != null
					&& connec.getActiveNetworkInfo().isAvailable()
					&& connec.getActiveNetworkInfo().isConnected()) {
				connected = true;
			}
			
				if(connected){
					
					// Runs off the UI thread. It saves the binary under "Audio" and stores the
					// returned path on the row, so getAudioURL then finds localAudioData. It posts
					// returnRes to the UI thread whether or not a path came back.
					downloading = new Runnable() {
						public void run() {
							download = new Download();
							AppConstants.isDownloadCancel=false;
							String audiopath = download.downloadFileAndSaveAtPath(myAudio.binaryDataURL,"Audio");
							
							if (audiopath != null) {
								AudioRow.updateTable(myAudioID, audiopath);
							}
							parentActivity.runOnUiThread(returnRes);
						}
					};
					Progressmain=(RelativeLayout)parentActivity.findViewById(R.id.progressMain);
					Progressmain.setVisibility(View.VISIBLE);
					// The panel is 55 px tall with a top margin of display height minus 75, so on
					// an 800 px display it spans 725 to 780. The 10 px bar inside is 20 px
					// narrower than the display and inset 10 px, leaving equal gaps on both sides.
					params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH, 55);
					params.setMargins(0, ScreenDims.DEVICE_DISPLAY_HEIGHT-75, 0, 0);
					Progressmain.setLayoutParams(params);
					progressBar=(ProgressBar)parentActivity.findViewById(R.id.progressBar);
					params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-20, 10);
					params.setMargins(10, 20, 0, 0);
					progressBar.setLayoutParams(params);
					
					// Download the file in a seperate thread.
					Thread thread = new Thread(downloading);  
					thread.start();
					
					returnRes = new Runnable()
					{
						public void run() 
						{
							// Hiding the panel also stops progressUpdater. readyToPlay is reported
							// only when the reread finds a source.
							Progressmain.setVisibility(View.GONE);
							Log.v(TAG,"Download Completed");
							if(XCOAudioPlayer.this.getAudioURL()){
								Log.v(TAG,"Ready to play:+streamURL");
								audioPlayerDelegate.audioPlayer_readyToPlay();
							}
						 }

					};
					// Reads the download percentage every 100 ms and stops reposting once it
					// reaches 100 or returnRes has hidden the panel (a failed download).
					progressUpdater = new Runnable()
					{
						public void run() 
						{
							if(download != null)
								progressBar.setProgress(download.downloadPercentage);
							if((download == null || download.downloadPercentage < 100) && Progressmain.getVisibility() == View.VISIBLE)
							{
								new Handler().postDelayed(progressUpdater, 100);
							}

						}
					};
					new Handler().postDelayed(progressUpdater, 100);
				}
				else{
					Toast.makeText(myContext, R.string.NoNetworkConnection, Toast.LENGTH_SHORT).show();
					isReadyToPlay = false;
				}
				
			}
		
			
		// True and an immediate readyToPlay come only when playState is AVAILABLE_TO_PLAY at this
		// point. In the download path readiness arrives later from returnRes.
		if (playState == STATE_AVAILABLE_TO_PLAY) {
			audioPlayerDelegate.audioPlayer_readyToPlay();
			isReadyToPlay = true;
		}

		return isReadyToPlay;
	}
	
	private boolean getAudioURL() {
		String audioQry = null;
		audioQry = "select FileName, localAudioData, streamURL, binaryDataURL, targetDescription from CM_AUDIO where audioid =" + myAudioID;
		DictionaryEntry vAudio[][] = DatabaseHelper.get(audioQry);
		// Column indexes follow the select list: 0 file name, 1 local path, 2 stream URL, 3 binary
		// URL, 4 target description.
		if (vAudio != null && vAudio.length > 0) {
			myAudio.fileName 				= (String)vAudio[0][0].value;
			myAudio.localAudioData 			= (String)vAudio[0][1].value;
			myAudio.streamURL 				= (String)vAudio[0][2].value;
			myAudio.binaryDataURL 			= (String)vAudio[0][3].value;
			myAudio.targetDescription 		= (String)vAudio[0][4].value;

		}
		boolean retVal =true;
		// A local file wins over streaming, and the stream URL is built from the stream base, file
		// name and target description. With neither, playState is left as it was and false is
		// returned.
		if (myAudio.localAudioData != null) {
			streamURL = myAudio.localAudioData;
			playState = STATE_AVAILABLE_TO_PLAY;
		}
		else if(myAudio.streamURL != null){
			streamURL = MovieServices.buildStreamURL(myAudio.streamURL, myAudio.fileName, myAudio.targetDescription);
			playState = STATE_AVAILABLE_TO_PLAY;
		}
		else
		{
			retVal=false;
		}
		Log.v(TAG,"AudioStream URL="+streamURL);
		return retVal;
	}
	
	public int getPlayState() 
	{
		return playState;
	}

	public boolean play() {
		boolean retValue = true;
		boolean isPlaying = false;

		try {
			Log.v(TAG, "Play:"+streamURL);
			// Any previous player is released first, so each instance holds one MediaPlayer.
			// MediaPlayer.prepare() is synchronous, so this blocks the calling thread until the
			// source is ready.
			playState = STATE_PLAYING;
			if(mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(streamURL);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			Log.e(TAG, "Play audio exception:"+e.getMessage());
			if(mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			retValue = false;
		}

		if(!retValue) {
			isPlaying = retValue;
		} else if(audioPlayerControlsLayout == null) {
			isPlaying = retValue;
		} else {
			audioPlayerControlsLayout.playIcon.setOnClickListener(new PlayIconOnClickListener());
			audioPlayerControlsLayout.seekBackIcon.setOnClickListener(new SeekBackIconOnClickListener());
			audioPlayerControlsLayout.stopIcon.setOnClickListener(new StopIconOnClickListener());
			playerSeekBarUpdateRunnable = new Runnable(){
				public void run(){
					boolean	retValue = true;
					float timeInMS = 0;
					// Duration uses integer division, so 125500 ms becomes 125 s. Position below
					// divides a float, so 62750 ms becomes 62.75 s. The fill value is computed
					// from both against the seek bar width less 5.
					durationInSecs 	= mediaPlayer.getDuration()/1000;
					// Polls every 250 ms, about four updates a second, and only while playing. The
					// loop ends when isThreadStop is set or when an interrupt breaks the sleep,
					// which is how pause and seek-back retire a thread before starting a new one.
					while(!isThreadStop & retValue){
						// Copying the field once makes the null check and the calls below use the
						// same reference even if the field is cleared meanwhile.
						MediaPlayer player = mediaPlayer;
						if(player != null && player.isPlaying()) 
						{
							timeInMS 	= player.getCurrentPosition();
							timeInSecs 	= timeInMS/1000;
							fillValue 	= Tools.getPositionFromTime(timeInSecs, durationInSecs, audioPlayerControlsLayout.seekbarWidth-5);
							seekbarHandler.post(playerSeekBarUpdateForegroundRunnable);
						}
						try {
							Thread.sleep(250);
						} catch (Exception e) { 
							Log.e(TAG, "Seek update, Wait exception:" + e.getMessage());
							retValue = false;
						}
					}
				}
			};

			// Runs on the Handler's thread, copies the worker's latest values into the layout and
			// redraws. Times are cut to whole seconds.
			playerSeekBarUpdateForegroundRunnable = new Runnable(){
				public void run(){
					audioPlayerControlsLayout.fillValue = fillValue;
					audioPlayerControlsLayout.moveSeekDot();
					audioPlayerControlsLayout.setTimes((int)durationInSecs, (int) timeInSecs);
					audioPlayerControlsLayout.invalidate();
				}
			};
			playerSeekBarUpdateThread = new Thread(playerSeekBarUpdateRunnable);
			playerSeekBarUpdateThread.start();
			isPlaying = true;
		}


		return isPlaying;	
	}
	/**
	 * The field is cleared only when the finished player is still the current one. The delegate
	 * gets the same playCompleted call that stop makes.
	 */
	public void onCompletion(MediaPlayer mp) {
		Log.v(TAG, "Completed");
		isThreadStop = true;
		mp.release();
		if(mp == mediaPlayer)
			mediaPlayer = null;
		playState = STATE_COMPLETED;
		audioPlayerDelegate.audioPlayer_playCompleted();
	}
	public class PlayIconOnClickListener  implements OnClickListener
	{
		public void onClick(View v) 
		{
			// Pausing interrupts the seek bar thread, and resuming starts a fresh one from the
			// same runnable.
			if(mediaPlayer != null) {
				if(mediaPlayer.isPlaying()) {
					audioPlayerControlsLayout.setPlayIcon();
					mediaPlayer.pause();
					if(playerSeekBarUpdateThread != null) {
						playerSeekBarUpdateThread.interrupt();
						playerSeekBarUpdateThread = null;
					}
				} else {
					audioPlayerControlsLayout.setPauseIcon();
					mediaPlayer.start();
					playerSeekBarUpdateThread = new Thread(playerSeekBarUpdateRunnable);
					playerSeekBarUpdateThread.start();
				}
			}
		}
	}

	public class SeekBackIconOnClickListener  implements OnClickListener
	{
		public void onClick(View v) 
		{
			// The seek bar and dot go to 0 before the player seeks, then a new update thread
			// starts.
			audioPlayerControlsLayout.setPauseIcon();
			if(playerSeekBarUpdateThread != null) {
				playerSeekBarUpdateThread.interrupt();
				playerSeekBarUpdateThread = null;
			}

			fillValue = 0;
			audioPlayerControlsLayout.fillValue = 0;
			audioPlayerControlsLayout.moveSeekDot();
			if(mediaPlayer != null)
				mediaPlayer.seekTo(0);
			playerSeekBarUpdateThread = new Thread(playerSeekBarUpdateRunnable);
			playerSeekBarUpdateThread.start();
		}
	}

	public class StopIconOnClickListener  implements OnClickListener
	{
		public void onClick(View v) 
		{
			stop();
		}
	}

	public void stop() {
		// Exceptions from stop, reset or release are ignored, so the thread, fill and state resets
		// below still run.
		isThreadStop = true;
		try {
			if(mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Exception e) { }

		if(playerSeekBarUpdateThread != null) {
			playerSeekBarUpdateThread.interrupt();
			playerSeekBarUpdateThread = null;
		}
		if(audioPlayerControlsLayout != null) {
			audioPlayerControlsLayout.fillValue = 0;
		}
		playState = STATE_NONE;
		fillValue =0;

		// The delegate gets the same call for a user stop as for natural completion.
		audioPlayerDelegate.audioPlayer_playCompleted();
	}

	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,
			int arg3) {
		Log.v(TAG, "Surface changed called");
	}

	public void surfaceDestroyed(SurfaceHolder arg0) {
		Log.v(TAG, "Surface destroyed called");
	}

	public void surfaceCreated(SurfaceHolder arg0) {
		Log.v(TAG, "Surface destroyed called");

	}

}
