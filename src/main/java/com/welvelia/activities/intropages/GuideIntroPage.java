/*
 * An activity that shows a guide's HTML page in a WebView, a shortened subtitle, and buttons for
 * the guide's audio and video tracks found in the local database. onCreate calls
 * initilisecontrols, which loads the guide and its page, fills audioId and movieId with id/title
 * pairs from the guide's link tables, and wires the two buttons. A button with one track plays it
 * at once; with several it opens a popup holding one button per track, whose view id carries the
 * track id. Audio goes PlayAudio → playAudio → audioPlayer: a cached file in the audio directory
 * is played at once, otherwise it is downloaded on a worker thread while a progress bar is polled.
 * audioPlayer owns the MediaPlayer mp and swaps the play, pause and stop buttons; onCompletion and
 * onDestroy restore the buttons and release the player.
 */
package com.welvelia.activities.intropages;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CGuide;
import com.welvelia.business.objects.CHTMLPage;
import com.welvelia.business.objects.CMovie;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.parsers.MovieDatabaseParser;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.row.GuideRow;
import com.welvelia.dataaccess.db.row.HTMLPageRow;
import com.welvelia.dataaccess.db.row.ImageRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.GenerateNextId;
import com.welvelia.utilities.Tools;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * GuideIntroPage activity displays the info related to guide
 */

public class GuideIntroPage extends BaseIntroPageActivity implements MediaPlayer.OnCompletionListener{
	/**
	 * audiobtn and videobtn start hidden and are shown only when tracks are found; pausebtn,
	 * playbtn and stopbtn are swapped by audioPlayer and its listeners.
	 */
	private ImageButton audiobtn, videobtn,pausebtn,playbtn,stopbtn ;
	LinearLayout Mainlayout;
	/**
	 * Each entry holds an audio id string as key and a display title as value; it stays null when
	 * the guide has no audio rows, which the audio button reports with a toast.
	 */
	private DictionaryEntry audioId[];
    /**
     * Same layout as audioId but for movies; showAvailableVideos may overwrite its entries from
     * the application-wide movie vector.
     */
    private DictionaryEntry movieId[];
	private ProgressBar progressBar;
	private RelativeLayout Progressmain;
	private CMovie selectedMovie             = null;
	private Download download;
	/**
	 * downloading runs on a worker thread, runnableRemove is posted back to the UI thread to hide
	 * the progress area and start playback, and progressUpdater reschedules itself to poll the
	 * download.
	 */
	private Runnable downloading, runnableRemove, progressUpdater;
	/**
	 * audioStream keeps the last stream URL read from CM_AUDIO between calls; audiopath is the
	 * local file that runnableRemove plays after a download.
	 */
	private String audioStream,audiopath,bmpImgPath;
	/**
	 * Set once tracks are found, these flags decide whether the audio and video buttons come back
	 * after stop or completion.
	 */
	private boolean isAudioPresent			= false;
	private boolean isMoviePresent			= false;
	private CGuide guide;
	private CHTMLPage htmlPage;
	/**
	 * Both hold the last parsed id; in the popup loop they end as the last track's id, but each
	 * popup button carries its own id through setId.
	 */
	private int videoValue;
	private long audiovalue ;
	/**
	 * The one player in use; null before first play, after a failed prepare and after onDestroy.
	 */
	private MediaPlayer mp;
	private PopupWindow mPopupWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initilisecontrols reads fields such as program and introPage, so it runs after
		// super.onCreate.
		initilisecontrols();	
	}

	private void initilisecontrols() {
		super.initcontrols();
		Mainlayout 				= (LinearLayout)findViewById(R.id.textlayout);
		LinearLayout guidelayout = (LinearLayout) findViewById(R.id.audvidlayout); 
		RelativeLayout sublayout 		= (RelativeLayout) findViewById(R.id.subtitlay);
		final TextView subtitleguide	= (TextView)findViewById(R.id.guidesubtitle);
		Progressmain			= (RelativeLayout)findViewById(R.id.progressMain); 
		progressBar 			= (ProgressBar) findViewById(R.id.progressBar);
		audiobtn 				= (ImageButton)findViewById(R.id.buttonguideaudio);
		videobtn 				= (ImageButton)findViewById(R.id.buttonguidevideo);
		pausebtn				= (ImageButton)findViewById(R.id.buttonpause);
		stopbtn					= (ImageButton)findViewById(R.id.buttonstop);
		playbtn					= (ImageButton)findViewById(R.id.buttonplay);
		// The audio and video buttons stay hidden unless the database queries below find rows.
		sublayout.setVisibility(View.GONE);
		audiobtn.setVisibility(View.GONE);
		videobtn.setVisibility(View.GONE);

		guidelayout.setVisibility(View.VISIBLE);

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
		// nothing here catches it.
		int Textcolor = Color.parseColor(program.targetTextColor);

		subtitleguide.setTextColor(Textcolor);
		subtitleguide.setTextSize(22f);
		subtitleguide.setPadding(5, 0, 0, 0);

		String subtitle= introPage.targetDescription;
		if(subtitle!=null) 
		{
			// Example: a 30-character description shows its first 22 characters plus "...", 25
			// characters in all; 22 or fewer show whole, and null leaves the view's text
			// unchanged.
			if(subtitle.length()>22)
			{
				subtitleguide.setText(subtitle.toString().substring(0, 22) + "...");
			}else{
				subtitleguide.setText(introPage.targetDescription);
			}
		}
		guide = GuideRow.getGuide(introPage.guideID);
		htmlPage = HTMLPageRow.getHTMLPage(guide.htmlPageID);

		// Load the images of the guide's HTML page
		new DLImage(this).loadHTMLPageImages(guide.htmlPageID);

		// Download the background image if it is not in the local database
		if(htmlPage!=null && (htmlPage.backgroundImageID != 0) && ImageRow.getImage(htmlPage.backgroundImageID) == null)
		{
			// The background image is requested only when the page names a nonzero background
			// image id that has no local image row.
			CApplicationData.getInstance().downloadContentServices(2, Long.toString(htmlPage.backgroundImageID), progressBar.getContext());
		}		
		try{
			// If htmlPage is null or loading fails, the exception is caught below and printed, and
			// the page gets no WebView.
			String htmlDataStr = Download.LoadHtmlData(htmlPage.htmlData);
			WebView webView = new WebView(this); 
			// A color of 0 is fully transparent, so the layout's background shows through the
			// page.
			webView.setBackgroundColor(0); 
			// The base URL points at the images directory, so relative image references in the
			// HTML resolve to the local files that DLImage loads.
			webView.loadDataWithBaseURL("file://" + FilesStorage.IMAGES_DIR, htmlDataStr,
					"text/html", "utf-8", ""); 
			// The WebView fills the width and takes the screen height minus 90 pixels.
			Mainlayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ScreenDims.DEVICE_DISPLAY_HEIGHT - 90));
		}catch (Exception e) {
			e.printStackTrace();
		}


		/**
		 * IsShowBanner
		 */
		displayBanner = super.isShowBannerForThisScreen(introPage.showBanner, 0l);
		/**
		 * Check the resources present in the local database for this INTROPAGE
		 * and make the buttons as visible accordingly
		 *  * if its available audio then set the audiobtn visible
		 *  * If its available videos the set the videobtn visible
		 */
		try {
			// The subquery finds this intro page's guide; each row is [audioid, targetTitle], and
			// an untitled row gets a 1-based name, e.g. an untitled third row becomes "Audio
			// Track: 3".
			DictionaryEntry vAudio[][] = DatabaseHelper.get("select audioid, targetTitle from CM_GUIDE_CM_AUDIO where guideid=( select guideid from cm_intropage where intropageid ="+introPageID+")");
			// An empty or null result leaves audioId null and the audio button hidden.
			if(vAudio != null && vAudio.length > 0 )
			{
				audioId = new DictionaryEntry[vAudio.length];
				for(int aid=0;aid<vAudio.length;aid++)
				{
					audioId[aid] = new DictionaryEntry();
					audioId[aid].key = vAudio[aid][0].value.toString();
					if(vAudio[aid][1].value != null)
						audioId[aid].value = vAudio[aid][1].value.toString();
					else
						audioId[aid].value = "Audio Track: "+ (aid+1);

				}
				audiobtn.setVisibility(View.VISIBLE);
				isAudioPresent = true;
			}
			// Same pattern for movies, with untitled rows named "Video Track: n".
			DictionaryEntry vMovie[][] = DatabaseHelper.get("select movieid,TargetTitle from CM_GUIDE_CM_MOVIE where guideid = ( select guideid from cm_intropage where intropageid ="+introPageID+")");
			if(vMovie != null && vMovie.length > 0 )
			{
				movieId = new DictionaryEntry[vMovie.length];
				for(int aid=0;aid<vMovie.length;aid++)
				{
					movieId[aid] = new DictionaryEntry();
					movieId[aid].key = vMovie[aid][0].value.toString();
					if(vMovie[aid][1].value != null)
						movieId[aid].value = vMovie[aid][1].value.toString();
					else
						movieId[aid].value = "Video Track: "+ (aid+1);
				}

				videobtn.setVisibility(View.VISIBLE);
				isMoviePresent = true;
			}
		} catch (Exception e) {
			// Any failure here is only logged; an array that was already built stays, and buttons
			// not yet shown stay hidden.
			Log.e(getClass().getName(), "Exception:" + e.getMessage());
		}

		audiobtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(audioId !=null)
				{
					/**
					 * 1.must check whether the fine and sure if audio file is not available then download it first.
					 * 2.sencond thing check whether the list of audio file contains more than one file or not
					 * 		* If it's more than one that show all the files in the popupwindow in pop window
					 * 		    and set the on click for every button and play the audio
					 * 		* If its only one then diretly play the audio for that file
					 */
					showAvailableAudios();
					// audioId is only built from a non-empty result, so any length other than 1
					// means several tracks and a popup.
					if(audioId.length!=1)
					{

						LayoutInflater inflator = getLayoutInflater();
						LinearLayout popup = (LinearLayout) inflator.inflate(R.layout.popup,(ViewGroup)findViewById(R.id.Linearlayout));

						// The popup spans the screen width, wraps its content and is focusable,
						// and sits at the bottom of the screen.
						mPopupWindow = new PopupWindow(popup, ScreenDims.DEVICE_DISPLAY_WIDTH , ViewGroup.LayoutParams.WRAP_CONTENT, true);
						mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog); 
						mPopupWindow.showAtLocation(popup, Gravity.BOTTOM, 10, 0);

						TextView msg 				= new TextView(getApplicationContext());
						msg.setText("List of Audio files");
						msg.setGravity(Gravity.CENTER);
						msg.setTextColor(Color.WHITE);
						msg.setTextSize(17);

						popup.addView(msg, new ViewGroup.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 80,ViewGroup.LayoutParams.WRAP_CONTENT));
						for(int i=0;i<audioId.length;i++)
						{
							LinearLayout layout 				= new LinearLayout(GuideIntroPage.this);
							Button selectedaudiobtn				= new Button(GuideIntroPage.this);
							selectedaudiobtn.setBackgroundResource(R.drawable.popupbutton);
							selectedaudiobtn.setText(audioId[i].value.toString());
							selectedaudiobtn.setGravity(Gravity.CENTER);
							selectedaudiobtn.setTextColor(Color.WHITE);
							// The audio id is cast to int and stored as the button's view id, so
							// the shared click handler reads the track from v.getId() rather than
							// from the loop variable.
							audiovalue = Long.parseLong(audioId[i].key);
							selectedaudiobtn.setId((int)audiovalue);
							layout.addView(selectedaudiobtn);
							popup.addView(layout, new ViewGroup.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 80,ViewGroup.LayoutParams.WRAP_CONTENT));

							selectedaudiobtn.setOnClickListener(new View.OnClickListener() {		 
								@Override
								public void onClick(View v) {
									int Value = v.getId();
									mPopupWindow.dismiss();
									// The int view id is widened back to long for PlayAudio.
									PlayAudio(Value);
								}
							});
						}
						Button cancel				= new Button(GuideIntroPage.this);
						cancel.setBackgroundResource(R.drawable.popupbutton);
						cancel.setText(R.string.txtCancel);
						cancel.setGravity(Gravity.CENTER);
						cancel.setTextColor(Color.WHITE);
						popup.addView(cancel, new ViewGroup.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 80,ViewGroup.LayoutParams.WRAP_CONTENT));
						cancel.setOnClickListener(new View.OnClickListener() {		 
							@Override
							public void onClick(View v) {
								mPopupWindow.dismiss();
							}
						});
					}else{
						// A single track skips the popup and plays directly.
						audiovalue = Long.parseLong(audioId[0].key);
						PlayAudio(audiovalue);
					}
				}else{		//toast that there is no any audio
					Toast.makeText(getBaseContext(), getResources().getString(R.string.strNoAudioFiles), Toast.LENGTH_SHORT).show();
				}
			}
		});

		videobtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(movieId !=null){
					/**
					 * 1.must check whether the fine and sure if Video file is not available then download it first.
					 * 2.sencond thing check whether the list of video file contains more than one file or not
					 * 		* If it's more than one that show all the files in the popupwindow in pop window
					 * 		    and set the on click for every button and play the Video
					 * 		* If its only one then diretly play the video for that file
					 */
					showAvailableVideos();
					if(movieId.length!=1){

						LayoutInflater inflator = getLayoutInflater();
						LinearLayout popup = (LinearLayout) inflator.inflate(R.layout.popup,(ViewGroup)findViewById(R.id.Linearlayout));				
						mPopupWindow = new PopupWindow(popup, ScreenDims.DEVICE_DISPLAY_WIDTH , ViewGroup.LayoutParams.WRAP_CONTENT, true);
						mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog); 
						mPopupWindow.showAtLocation(popup, Gravity.BOTTOM, 10, 0);

						for(int i=0;i<movieId.length;i++)
						{
							LinearLayout layoutvideo 				= new LinearLayout(GuideIntroPage.this);
							// This local Button shadows the videobtn field, so inside the loop
							// videobtn means the popup button.
							Button videobtn				= new Button(GuideIntroPage.this);
							videobtn.setBackgroundResource(R.drawable.popupbutton);
							videobtn.setText(movieId[i].value.toString());
							videobtn.setGravity(Gravity.CENTER);
							videobtn.setTextColor(Color.WHITE);
							// The movie id becomes the popup button's view id, read back in its
							// click handler.
							videoValue = Integer.parseInt(movieId[i].key);
							videobtn.setId(videoValue);
							layoutvideo.addView(videobtn);
							popup.addView(layoutvideo, new ViewGroup.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 80,ViewGroup.LayoutParams.WRAP_CONTENT));

							videobtn.setOnClickListener(new View.OnClickListener() {		 
								@Override
								public void onClick(View v) {
									int value = v.getId();
									mPopupWindow.dismiss();
									PlayVideo(value);
								}
							});
						}
						Button cancelvideo					= new Button(GuideIntroPage.this);
						cancelvideo.setBackgroundResource(R.drawable.popupbutton);
						cancelvideo.setText(R.string.txtCancel);
						cancelvideo.setGravity(Gravity.CENTER);
						cancelvideo.setTextColor(Color.WHITE);
						popup.addView(cancelvideo, new ViewGroup.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 80,ViewGroup.LayoutParams.WRAP_CONTENT));
						cancelvideo.setOnClickListener(new View.OnClickListener() {		 
							@Override
							public void onClick(View v) {
								mPopupWindow.dismiss();
							}
						});
					}else{
						// A single movie skips the popup and plays directly.
						videoValue = Integer.parseInt(movieId[0].key);
						PlayVideo(videoValue);
					}
				}else{
					Toast.makeText(getBaseContext(), getResources().getString(R.string.strNoVideoFiles), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * showAvailableAudios: This method will check whether the Files are either available in downleded package or not.
	 * 	   				    if it is not available then it will download from net
	 * 
	 */

	private void showAvailableAudios(){
		// For each entry the CM_AUDIO title is looked up; a null result is taken as absent and
		// starts a download for that id, while a hit replaces the entry's title.
		if(audioId != null)
		{
			for(int i=0;i<audioId.length;i++){
				if(audioId[i] != null ){
					String	strQry = "select TargetTitle from CM_AUDIO where audioid="+audioId[i].key;
					DictionaryEntry vfileNames[][] = DatabaseHelper.get(strQry);
					if(vfileNames == null)//not available and will download
					{
						CApplicationData.getInstance().downloadContentServices(4, audioId[i].key,this);
						// After the download the same query is run again and, if it returns a row,
						// its first cell is taken. The audio id is written back as its key, so only
						// the value changes to the CM_AUDIO TargetTitle.
						DictionaryEntry vDownloaded[][] = DatabaseHelper.get(strQry);
						if(vDownloaded != null && vDownloaded.length > 0)
						{
							DictionaryEntry d = vDownloaded[0][0];
							d.key = audioId[i].key;
							audioId[i] = d;
						}
					}else{//available in local database
						// The cell's DictionaryEntry replaces the entry, keeping the audio id as
						// key, so the popup shows the CM_AUDIO TargetTitle rather than the link
						// table's title.
						DictionaryEntry d = vfileNames[0][0];
						d.key = audioId[i].key;
						audioId[i] = d;
					}
				}
			}
		}

	}
	/**
	 * showAvailableVideos: This method will check whether the Videos are either available in downleded package or not.
	 * 	   				    if it is not available then it will download from net
	 * 
	 */

	private void showAvailableVideos()
	{
		// The local CM_MOVIE table is checked only while the application-wide m_MovieContentsArray
		// is null; missing ids are gathered into one comma list and requested in a single call.
		String contentIds 					= "";
		boolean downloadContents			= false;
		CApplicationData applicationData = CApplicationData.getInstance();
		if(movieId != null){
			if(applicationData.m_MovieContentsArray == null)
			{
				for(int m=0; m<movieId.length; m++)
				{
					if (movieId[m] != null) {
						String strQry = "select * from CM_MOVIE where MovieID="+movieId[m].key;
						DictionaryEntry vlocalaudio[][] =  DatabaseHelper.get(strQry);
						if (vlocalaudio == null) {
							// Example: ids 12 and 15 missing build "12,15,", which is trimmed to
							// "12,15" before the request.
							contentIds = contentIds + movieId[m].key + ",";
							downloadContents = true;
						} else {
							// Rows already present locally are handed to MovieDatabaseParser; only
							// its constructor is called here.
							new MovieDatabaseParser(vlocalaudio);
						}
					}}

				if(downloadContents)
				{
					Tools.print("XCO: WelcomeGuide: fetch the movie content to fill CM_MOVIE");					 
					// A leading "null" text and a trailing comma are removed before the ids are
					// sent.
					if (contentIds.startsWith("null"))
						contentIds = contentIds.substring("null".length(),contentIds.length());
					if (contentIds.endsWith(","))
						contentIds = contentIds.substring(0,contentIds.length() - 1);
					CApplicationData.getInstance().downloadContentServices(3, contentIds,this);
				}
			}		
			// Vector entries are copied by position: element i overwrites the key and title of
			// movieId[i], whatever id that entry held before.
			if(applicationData.m_MovieContentsArray != null)
			{
				Vector<CMovie> v = applicationData.m_MovieContentsArray;
				for(int i=0; i<v.size(); i++)
				{
					// instanceof is false for null elements, so null slots in the vector are
					// skipped.
					if( v.elementAt(i) instanceof CMovie)
					{
						selectedMovie = v.elementAt(i);
						movieId[i].key = String.valueOf(selectedMovie.movieID);
						movieId[i].value = selectedMovie.targetTitle;
					}
				}
			}
		}
	}
	/**
	 * Plays an audio id only when a network is connected; -1 is passed to playAudio as the data
	 * size.
	 */
	private void PlayAudio(long value) {

		ConnectivityManager connec =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean connected					= false;

		// A null active network info counts as not connected.
		if(connec.getActiveNetworkInfo() != null  && connec.getActiveNetworkInfo().isAvailable()&& connec.getActiveNetworkInfo().isConnected()){
			connected = true;}

		if (connected){

			String audioQry = "select streamurl from CM_AUDIO where audioid =" +value;
			DictionaryEntry[][] vAudio = DatabaseHelper.get(audioQry);
			if (vAudio != null && vAudio.length > 0) {
				// With no matching row audioStream keeps its previous value, null on the first
				// call, which playAudio answers with the no-URL toast.
				audioStream = vAudio[0][0].value.toString();
			}	
			playAudio(audioStream, -1);
		}else{//toast that there is no network connection
			// Without a connection nothing plays, not even an already cached file, because the
			// cache check happens in playAudio.
			Toast.makeText(getBaseContext(), getResources().getString(R.string.strNoNetworkforAudio), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Any earlier player is released first; prepare runs synchronously on the calling thread, and
	 * a failing source or prepare releases the player, sets mp to null and returns with the
	 * buttons unchanged.
	 */
	public void audioPlayer(String path){
			
		audiobtn 				= (ImageButton)findViewById(R.id.buttonguideaudio);
		pausebtn 				= (ImageButton)findViewById(R.id.buttonpause);
		videobtn 				= (ImageButton)findViewById(R.id.buttonguidevideo);
		stopbtn					= (ImageButton)findViewById(R.id.buttonstop);
		 
		if (mp != null)
			mp.release();
		mp = new MediaPlayer();
		try {mp.setDataSource(path);
			mp.prepare();
		} catch (IllegalArgumentException e) {e.printStackTrace(); mp.release(); mp = null; return;
		} catch (IllegalStateException e) {e.printStackTrace(); mp.release(); mp = null; return;
		} catch (IOException e) {e.printStackTrace(); mp.release(); mp = null; return;}
		mp.start();
		
		// The buttons are swapped only if the player reports playing right after start.
		if(mp.isPlaying())
		{
			audiobtn.setVisibility(View.GONE);
			pausebtn.setVisibility(View.VISIBLE);
			videobtn.setVisibility(View.GONE);
			stopbtn.setVisibility(View.VISIBLE);
		}
		// Completion is delivered to onCompletion, which restores the track buttons.
		mp.setOnCompletionListener(this);
		
		// Listeners are set again on every call and use the field mp, so they act on the newest
		// player; after stop only the audio button starts a new one, because play is hidden.
		stopbtn.setOnClickListener(new View.OnClickListener(){			
			@Override
			public void onClick(View v) {
				mp.stop();
				audiobtn.setVisibility(View.VISIBLE);
				pausebtn.setVisibility(View.GONE);
				if(isMoviePresent)
					videobtn.setVisibility(View.VISIBLE);
				stopbtn.setVisibility(View.GONE);
				playbtn.setVisibility(View.GONE);
				}
		});		
		// Pause and play toggle each other, resuming the same player from where it paused.
		pausebtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				mp.pause();
				pausebtn.setVisibility(View.GONE);
				playbtn.setVisibility(View.VISIBLE);		
			}
			
		});
		
		playbtn.setOnClickListener(new View.OnClickListener(){			
			@Override
			public void onClick(View v) {
				mp.start();
				playbtn.setVisibility(View.GONE);
				pausebtn.setVisibility(View.VISIBLE);
			}		
		});
	}
	
	@Override
	public void onDestroy() {
		// The player is released before the base class tears down the activity.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	protected void saveData() {
		// A banner view response is recorded with a fresh id only when a banner image is shown,
		// then the base class saves its own response data.
		if(bannerImage!=null){
			int crid = GenerateNextId.getNextCustomerResponseId();
			CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_BANNER_VIEW,
					Long.toString(bannerImage.getId()), crid);
		}
		super.saveCustomerResponseInfo();
	}

	@Override
	public  void onCompletion(MediaPlayer mp) {
		
		// The parameter mp shadows the field; buttons are looked up again, and the audio and video
		// buttons return only if their tracks exist.
		if(isAudioPresent)
		{
			ImageButton audiobtn 				= (ImageButton)findViewById(R.id.buttonguideaudio);
			audiobtn.setVisibility(View.VISIBLE);
		}
		ImageButton pausebtn 				= (ImageButton)findViewById(R.id.buttonpause);
		pausebtn.setVisibility(View.GONE);
		if(isMoviePresent)
		{
			ImageButton videobtn 				= (ImageButton)findViewById(R.id.buttonguidevideo);
			videobtn.setVisibility(View.VISIBLE);
		}
		ImageButton stopbtn					= (ImageButton)findViewById(R.id.buttonstop);
		stopbtn.setVisibility(View.GONE);
	}
	
	public void playAudio(String streamUrl, int strBinaryDataSize) {
		final String streamURL	= streamUrl;
		if(streamURL != null)  
		{
			// A URL without a '.' counts as not yet available and only shows a toast.
			if (!streamURL.contains("."))
			{ 
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.strAudioStreamUnderConstruction), Toast.LENGTH_SHORT).show();
			}
			else 
			{ 
			  // The file name is the text after the last '/', e.g. ".../tracks/intro.mp3" gives
			  // "intro.mp3", stored under the audio directory.
			  String LocalAudioFileName = streamURL.substring(streamURL.lastIndexOf("/") + 1, streamURL.length());
			  audiopath = FilesStorage.AUDIOS_DIR + LocalAudioFileName;
			  File file = new File(audiopath);
			  // A file already in the audio directory plays at once without a download.
			  if (file.exists())
					audioPlayer(audiopath);
							
				else  
				{	
					downloading = new Runnable() {
						public void run() {
							download = new Download();
							// The cancel flag is cleared before each download; runnableRemove then
							// plays audiopath, so playback expects the file to be stored under
							// that name.
							AppConstants.isDownloadCancel = false;
							download.downloadFileAndSaveAtPath(streamURL,"Audio");
							runOnUiThread(runnableRemove);
						}
					};
					
					Progressmain.setVisibility(View.VISIBLE);
					
					// The progress area spans the screen width, is 55 pixels high and sits 150
					// pixels above the bottom, e.g. at top margin 650 on an 800-pixel screen.
					params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH ,55);
			    	params.setMargins(0 , ScreenDims.DEVICE_DISPLAY_HEIGHT - 150, 0, 0);
					Progressmain.setLayoutParams(params);
					
					// The bar is 20 pixels narrower than the screen and 10 high, inset 10 from the
					// left and 20 from the top.
					params= new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH - 20, 10);
			    	params.setMargins(10, 20, 0, 0);
			    	progressBar.setLayoutParams(params);
			    	
					// runnableRemove must be assigned before the thread starts, because the worker
					// posts it to the UI thread when the download returns.
					runnableRemove = new Runnable() {
						public void run() {
							Progressmain.setVisibility(View.GONE);
							audioPlayer(audiopath);
						}
					};

					final Thread thread =  new Thread(downloading);
					thread.start();
					
					// The progress bar is polled every 100 ms and stops rescheduling itself once
					// downloadPercentage reaches 100 or the download thread has ended.
					progressUpdater = new Runnable() {
						public void run() {
							if (download != null)
								progressBar.setProgress(download.downloadPercentage);
							if ((download == null || download.downloadPercentage < 100) && thread.isAlive())
								new Handler().postDelayed(progressUpdater,100);
						}
					};
					// Handler() binds to the calling thread's looper, the UI thread here, so each
					// progress update runs there.
					new Handler().postDelayed(progressUpdater,100);
				}
			}
		} 
		else 
		{
			// A null stream URL shows a toast and nothing plays.
			Toast.makeText(getApplicationContext(),getResources().getString(R.string.strNOUrl),1000).show();
		}
	}

}
