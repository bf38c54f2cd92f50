/*
 * Runs the welcome screen and decides where the user goes next. initcontrols looks at the
 * program's welcome guide. A guide titled EULA shows an acceptance dialog, and one titled
 * WELCOMEAUDIO plays audio. Any other guide shows a guide button with the version text. Navigation
 * comes from Runnables posted on a shared Handler with delays, triggered by onResume, the audio
 * callbacks, a tap on the text area or the EULA button. One-shot flags in CApplicationData stop
 * the EULA and the audio from repeating. isWelcomeToNext stops more than one forward move from the
 * same instance.
 */
package com.welvelia.activities.intropages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.IntroPageNavigationManager;
import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowGuide;
import com.welvelia.activities.controls.XCOAudioPlayer;
import com.welvelia.activities.controls.XCOAudioPlayerDelegate;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.Download;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.FilesStorage;
import com.welvelia.utilities.GuideSupport;

public class WelcomePage extends BaseIntroPageActivity implements XCOAudioPlayerDelegate {
	private static final String TAG = WelcomePage.class.getSimpleName();
	/**
	 * Delays in milliseconds for the posted Runnables; the tab-bar delay is also used when
	 * advancing with no intro pages.
	 */
	private static final int TRANSITION_DELAY_TO_INTROPAGE = 500;
	private static final int TRANSITION_DELAY_TO_TABBAR = 1500;
	private static final int TRANSITION_DELAY_TO_TABBAR_AFTER_AUDIO = 500;
	private AlertDialog.Builder EulaPopup;
	private XCOAudioPlayer audioPlayer;
	private AlertDialog eulaAlert;
    private PopupWindow mPopupWindow;

    /**
     * Zero means there are no intro pages, so no skip-or-continue prompt is offered.
     */
    private int numIntroPages = 0;// Determine whether skip introduction
    Handler handler = new Handler();
    /**
     * Makes goToNextIntroPage navigate only once per creation, even when a tap and a delayed post
     * both fire; onCreate resets it.
     */
    private boolean isWelcomeToNext = false;
    /**
     * While true, the audio callbacks drive navigation and onResume schedules nothing.
     */
    private boolean welcomeAudioPlaying = false;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			isWelcomeToNext = false;
		}
		catch(Exception e) {
			// If the base setup throws, the whole process exits instead of showing a half-built
			// page.
			System.exit(0);
		}

		// Runs before onResume, so numIntroPages and welcomeAudioPlaying are already set when
		// onResume reads them.
		initcontrols();
	}
    
    @Override
    public void onResume() {
    	super.onResume();
    	
		if (!welcomeAudioPlaying) {	//if no welcome audio is detected, play normally
			if( numIntroPages == 0 ) {	// Zero introduction pages, no need to prompt user to skip
				handler.postDelayed(goToNextIntroPage, TRANSITION_DELAY_TO_TABBAR);
			}
			else {
				// The popup Runnable checks its own flag, so this post may end up showing nothing.
				handler.postDelayed(popupPromptForSkipOrIntro, TRANSITION_DELAY_TO_INTROPAGE);
			}
		}
    }

	@Override
	public void initcontrols() {

		CApplicationData appData = CApplicationData.getInstance();

		super.initcontrols();
		System.gc();
		
		LinearLayout textlayout = (LinearLayout) findViewById(R.id.textlayout);
		
		// Number of intro pages for this organization and program.
		numIntroPages = IntroPageRow.getNumIntroPages(program.organizationID, program.programID);
		
		Title.setWidth(ScreenDims.DEVICE_DISPLAY_WIDTH);
		
		Button backbtn = (Button) findViewById(R.id.backbtn);
		backbtn.setVisibility(View.GONE);
		ImageButton nextbtn = (ImageButton) findViewById(R.id.nextbtn);
		nextbtn.setVisibility(View.GONE);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.textlayout);
		// A tap on the text area advances at once, and isWelcomeToNext keeps any delayed post from
		// navigating a second time.
		layout.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	
	        	handler.post(goToNextIntroPage);
	            
	        }
		});
		
		// hasEula and hasWelcomeAudio are recomputed on every init.
		appData.hasEula = false;
		appData.hasWelcomeAudio = false;
		if (program.welcomeGuideID != 0) {
			String strGuideTitleQry = "select targetTitle from CM_GUIDE where guideid="+ program.welcomeGuideID;
			DictionaryEntry[][] gTitle = DatabaseHelper.get(strGuideTitleQry);

			// The guide's targetTitle, compared case-insensitively, sets the kind; any other title
			// leaves both flags false and leads to the guide-button branch.
			if (gTitle[0][0] != null && gTitle[0][0].value.toString().equalsIgnoreCase("EULA") ) {
				appData.hasEula = true;
			}
			else if (gTitle[0][0] != null && gTitle[0][0].value.toString().equalsIgnoreCase("WELCOMEAUDIO"))	{
				appData.hasWelcomeAudio = true;
			}
		}


		if (program.welcomeGuideID != 0 && !appData.hasEula && !appData.hasWelcomeAudio)
		{
			//add parent layout
	        RelativeLayout absLayout=new RelativeLayout(this);
	        
	        //add welcome guide button
	        final ImageButton welcomeGuidebtn = new ImageButton(this);
	        int guideButtonImageId = GuideSupport.getGuideDrawableImageId(program.welcomeGuideID);
			welcomeGuidebtn.setBackgroundResource(guideButtonImageId);
       
			params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			
			params.leftMargin=10;
			// Both views are placed from the bottom of the display: on a display 800 high the
			// button's top margin is 655 and the text's is 668, and on a display 480 wide the text
			// starts at 375.
			params.topMargin=ScreenDims.DEVICE_DISPLAY_HEIGHT - 145;
        
			absLayout.addView(welcomeGuidebtn,params);
			
			//add the version text
			TextView tvVersionText=new TextView(this);
			tvVersionText.setText(appData.appSettings.getApplicationVersion());
        
			params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin=(ScreenDims.DEVICE_DISPLAY_WIDTH-105);
			params.topMargin=ScreenDims.DEVICE_DISPLAY_HEIGHT - 132;
        
			absLayout.addView(tvVersionText,params);
			
			textlayout.addView(absLayout);
			
			// welcome guide button click 
			welcomeGuidebtn.setOnClickListener(new View.OnClickListener() {
    		
				public void onClick(View v) {
    				
					Intent intent = new Intent(WelcomePage.this,ShowGuide.class);
					intent.putExtra("GuideID", program.welcomeGuideID);
					WelcomePage.this.startActivity(intent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
						
				}
			});
        
		}
		else if (appData.hasEula && appData.showEulaOnStartUp)
		{
			// Cleared before the dialog shows, so the EULA appears only once while this app-wide
			// flag stays false.
			appData.showEulaOnStartUp = false;
			EulaPopup = new AlertDialog.Builder(this);
			String HtmlData = null;
			WebView webView = new WebView(this);
			webView.setBackgroundColor(Color.BLACK);
			DictionaryEntry[][] EULAData = DatabaseHelper.get("select HTMLData from CM_HTMLPAGE where HTMLPageID = (select Htmlpageid from CM_Guide where Guideid ="+program.welcomeGuideID+")");
			
			// The HTML is taken only when the first column is HTMLData; otherwise HtmlData stays
			// null.
			if(EULAData != null && EULAData[0][0].key.equalsIgnoreCase("HTMLData"))
			{
				HtmlData  = EULAData[0][0].value.toString();
			}
			
			// If LoadHtmlData throws, the error is ignored and the HTML is shown as it was read.
			try {
				HtmlData = Download.LoadHtmlData(HtmlData);  
			} catch (Exception e) {
			} 
			// The images directory is the base URL, so relative image paths in the HTML resolve to
			// local files.
			webView.loadDataWithBaseURL( "file://" + FilesStorage.IMAGES_DIR, HtmlData , "text/html", "utf-8", "");
			FrameLayout fl = new FrameLayout( this );
			
			fl.addView( webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			EulaPopup.setView(fl);
			eulaAlert = EulaPopup.create();
			
			EulaPopup.setPositiveButton(R.string.txtIAccept, new android.content.DialogInterface.OnClickListener() {
			             public void onClick(DialogInterface dialog, int which) {
			            	 eulaAlert.dismiss();
			            	 // After acceptance the page goes to the tab bar after 1500 ms when
			            	 // there are no intro pages, and otherwise to the next intro page
			            	 // after 500 ms, with no skip prompt.
			            	 if(numIntroPages == 0) {	//skip intro screen
			            		handler.postDelayed(runFinishAndGoToTabBar, TRANSITION_DELAY_TO_TABBAR);
			            	 }
			            	 else {
			            		handler.postDelayed(runMoveToNextIntroPage, TRANSITION_DELAY_TO_INTROPAGE);
			            	 }
			             }
			});
			
			EulaPopup.show();
			// This flag stops the skip prompt that onResume posts from appearing in the EULA flow.
			CApplicationData.getInstance().doNotShowWelcomePageSkipIntroductionPopupWindow = true;
		}
		else if (appData.hasWelcomeAudio && appData.playWelcomeAudioOnStartUp) 
		{
			// Cleared so the welcome audio plays only on the first init that finds it.
			appData.playWelcomeAudioOnStartUp = false;
			DictionaryEntry[][] vAudio = DatabaseHelper.get("select audioid from CM_GUIDE_CM_AUDIO where guideid="+program.welcomeGuideID);
			long audioID = 0;

			// With no audio row the id stays 0, nothing plays, and onResume handles navigation.
			if (vAudio != null && vAudio.length > 0)
				audioID = Long.parseLong(vAudio[0][0].value.toString());
			
			if (audioID > 0) {
				welcomeAudioPlaying = true;
				audioPlayer = new XCOAudioPlayer(this, this, this);
				// prepare also returns false while it downloads the audio (its progress panel
				// shows); the player calls audioPlayer_readyToPlay when the download ends.
				welcomeAudioPlaying = audioPlayer.prepare(audioID)
						|| findViewById(R.id.progressMain).getVisibility() == View.VISIBLE;
			}
		}
		
		// When an earlier screen has set the flag and there is no welcome guide, the page advances
		// by itself after 1500 ms: to the intro pages if there are any, otherwise to the tab bar.
		if (CApplicationData.getInstance().doNotShowWelcomePageSkipIntroductionPopupWindow && program.welcomeGuideID == 0){
			
			if( numIntroPages != 0 ) {
				handler.postDelayed(goToNextIntroPage, TRANSITION_DELAY_TO_TABBAR);
			} else {
				handler.postDelayed(runFinishAndGoToTabBar, TRANSITION_DELAY_TO_TABBAR);
			}
		}
	}
	
	@Override
	public void audioPlayer_readyToPlay() {
		// Audio that fails to play never completes, so the page goes on as after it.
		if (!audioPlayer.play())
			audioPlayer_playCompleted();
	}
	
	@Override
	public void audioPlayer_playCompleted() {
		// Mirrors onResume, except that with no intro pages it waits only 500 ms, since the audio
		// has already held the screen.
		if( numIntroPages == 0 ) {	// Zero introduction pages, no need to prompt user to skip
			handler.postDelayed(goToNextIntroPage, TRANSITION_DELAY_TO_TABBAR_AFTER_AUDIO);
		}
		else {
			handler.postDelayed(popupPromptForSkipOrIntro, TRANSITION_DELAY_TO_INTROPAGE);
		}
	}
	
	Runnable popupPromptForSkipOrIntro = new Runnable() {
		@Override
		public void run() {
			// Shows the prompt only when the flag is unset and no popup is already up, so posts
			// from onResume and from audio completion do not stack popups.
			if (!CApplicationData.getInstance().doNotShowWelcomePageSkipIntroductionPopupWindow
					&& (mPopupWindow == null || !mPopupWindow.isShowing())) {
				showPopupPromptForSkipOrIntro();
			}
		}
	};
	
	/**
	 * Prompt user to either skip or proceed to intro page
	 */
	private void showPopupPromptForSkipOrIntro() {
		CApplicationData.getInstance().doNotShowWelcomePageSkipIntroductionPopupWindow = false;

		 LayoutInflater inflater = getLayoutInflater();
	     View mView = inflater.inflate(R.layout.popupwindow, (ViewGroup) findViewById(R.id.lnparentpopup));

	     // The popup is as wide as the display, 200 pixels tall and not focusable, and is anchored
	     // at the bottom.
	     mPopupWindow = new PopupWindow(mView, ScreenDims.DEVICE_DISPLAY_WIDTH, 200, false);
	     mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
	     mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 10, 0);

		ImageButton beginBtn = (ImageButton) mView.findViewById(R.id.firstbtn);
		ImageButton previousBtn = (ImageButton) mView.findViewById(R.id.secondbtn);
		
		beginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				mPopupWindow.dismiss();//Close the selection window

				// firstbtn continues into the intro pages after 500 ms.
				handler.postDelayed(runMoveToNextIntroPage, TRANSITION_DELAY_TO_INTROPAGE);
			}
		});
		
		previousBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mPopupWindow.dismiss();//Close the selection window
				// secondbtn skips the introduction and goes straight to the tab bar with no delay.
				handler.post(runFinishAndGoToTabBar);
			}
		});
	}

	/**
	 * Go to introduction page
	 */
	Runnable runMoveToNextIntroPage = new Runnable() {
		@Override
		public void run() {
			moveToNextIntroPage();
		}
	};
	
	/**
	 * Finish introduction page, brings user to tab bar
	 */
	Runnable runFinishAndGoToTabBar = new Runnable() {
		@Override
		public void run() {
			// The page finishes first, then TabBar's static flag and tab index 0 are set before it
			// starts; CLEAR_TOP brings back an existing TabBar instead of stacking a new one.
			finish();
			TabBar.flag = true;
			TabBar.tabIndex = 0;
			Intent intent = new Intent(WelcomePage.this, TabBar.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};
	
	/**
	 * Go to next introduction page
	 */
	Runnable goToNextIntroPage = new Runnable() {
		@Override
		public void run() {
			if (!isWelcomeToNext) {
				isWelcomeToNext = true;
				AppConstants.isForwardingToNext = true;
				// The target sequence is reset before the first intro page is pushed.
				IntroPageNavigationManager.initTargetSeq();

				if (AppConstants.optinScreenNoBtnClicked) {
					AppConstants.optinScreenNoBtnClicked = false;
				}
				
				// Pushes the next intro page entry and gets its page type, which chooses the
				// screen to open.
				int introPageType = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());
				
				DictionaryEntry[][] checkEffectiveDate = null;
				checkEffectiveDate = DatabaseHelper.get("select *from CM_INTROPAGE WHERE (EffectiveFromDate is NULL OR date(EffectiveFromDate) <= date('now', 'localtime')) "
						+"AND (EffectiveToDate is NULL OR date(EffectiveToDate) >= date('now', 'localtime')) AND IntroPageID="+IntroPageNavigationManager.introPageID);
				// A null result means the pushed page falls outside its effective date range, so
				// the page after it is pushed in its place; only one page is skipped this way.
				if(checkEffectiveDate == null)
				{
					introPageType = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());
				}

				if (introPageType == IntroPageType.SURVEY) {
					// Drops any cached survey question before a survey page opens.
					CApplicationData.getInstance().m_SurveyQuestion = null;
				}

				// Opens the screen for the pushed page type, using the slide animation for that
				// transition.
				ScreenManager(introPageType);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_right);			
			}
		}
	};
		
	
}
