/*
 * Shared base for the intro-page screens. onCreate works out which intro page to show, either from
 * the navigation manager's current entry or, when the tab bar is visible, from intent extras, and
 * loads the program's colours. initcontrols then builds the common chrome: background, title and
 * subtitle bar images, title text and the next/back buttons. initcontrols depends on onCreate
 * having run, because it finds views in the layout onCreate sets and reads program. Button clicks
 * save the page's response, move the navigation manager's cursor, and ScreenManager maps the new
 * page type to an activity to start, finishing this one; banners and video playback with a
 * background download are also handled here.
 */
package com.welvelia.activities.intropages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.activities.common.IntroPageNavigationManager;
import com.welvelia.activities.common.IntroPageType;
import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.XCOMediaPlayer;
import com.welvelia.activities.gpmenuitems.TabBar;
import com.welvelia.activities.intropages.map.MapIntroPage;
import com.welvelia.activities.intropages.survey.SurveyIntroPage;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CBanner;
import com.welvelia.business.objects.CIntroPage;
import com.welvelia.business.objects.CMovie;
import com.welvelia.business.objects.CProgram;
import com.welvelia.business.objects.Download;
import com.welvelia.common.dictionary.Dictionary;
import com.welvelia.dataaccess.db.row.CustomerResponseRow;
import com.welvelia.dataaccess.db.row.IntroPageRow;
import com.welvelia.dataaccess.db.row.MovieRow;
import com.welvelia.dataaccess.db.row.XCOSystemRow;
import com.welvelia.dataaccess.db.table.DatabaseHelper;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.BannerSupport;
import com.welvelia.utilities.DLImage;
import com.welvelia.utilities.DictionaryEntry;
import com.welvelia.utilities.GenerateNextId;
import com.welvelia.utilities.LocationServices;
import com.welvelia.utilities.MovieServices;
import com.welvelia.utilities.Tools;

import java.io.IOException;

/**
 * State lives in instance fields filled by onCreate and initcontrols. BGcolor,
 * defaultBackgroundImage and currentProgCountIncrement are static, so each holds the last value
 * set by any instance.
 */
public class BaseIntroPageActivity extends Activity { 

	
	//
	//	Debugging variables
	//
	private static final String TAG = BaseIntroPageActivity.class.getSimpleName();
	
	//
	//	General Variables
	//
	public Drawable                                BannerImg;
	/**
	 * Process-wide singleton. Program settings, text colour and colour scheme written here are
	 * seen by every screen.
	 */
	CApplicationData                               applicationData                          = CApplicationData.getInstance();
	protected boolean                              displayBanner                            = false;
	public Bitmap                                  bannerBitmap                             = null;
	/**
	 * Stays 0 when the tab-bar path gets no IntroPageID extra. It equals
	 * IntroPageVirtualIDs.WELCOME_PAGE for the welcome screen, which has no intro page row.
	 */
	protected long                                 introPageID;
	/**
	 * Null for the virtual welcome page and whenever lookup fails. Most of initcontrols branches
	 * on it together with introPageID.
	 */
	protected CIntroPage                           introPage;
	protected CProgram                             program; 
	/**
	 * Copied from applicationData.targetColorScheme in onCreate. initcontrols uses it as the plain
	 * fill for the title and subtitle bars when no title image exists.
	 */
	protected static int               		         BGcolor;
	public static int               		         defaultBackgroundImage;
	public CMovie                                  selectedMovie                            = null;
	public Drawable                                backgroundImage;
	public Drawable                                custombackgroundImage;
	public Drawable                                welcomebackgroundImage;
	public Drawable                                titlebackgroundImage;
	public Drawable                                intropagebackgroundImage;
	public Bitmap                                  titleImagebg                             = null;
	public Bitmap                                  subtitleImagebg                          = null;
	public Bitmap                                  titlebgImage                             = null;
	public BitmapDrawable                          convertedImage                           = null;
	public BitmapDrawable                          convertedSubtitleImage                   = null;
	/**
	 * Reset to 0 and counted up only in ScreenManager's skip loop, once per forward step past an
	 * opt-in or e-mail page.
	 */
	public static int                                currentProgCountIncrement;
	public Bitmap                                  bitmap;
	public String                                  strlen;
	protected ImageView                            bannerImage;
	public RelativeLayout                          Progressmain;
	/**
	 * Set when the welcome image is meant to cover the whole page. initcontrols then hides the
	 * title and subtitle bars.
	 */
	protected boolean                              doesWelcomeImageFillPage                 = false;
	private CBanner                                myBanner                                 = null;
	public TextView                                Title;
	public RelativeLayout                          ledBitmaplayout;
	public ImageButton                             nextbtn;
	public Button                                  backbtn;
	public LinearLayout                            titlay;
	public LinearLayout                            lllayout;
	public ImageView								ledBitmap;
	RelativeLayout.LayoutParams                    params;
	public ProgressBar                             progressBar;
	public Runnable                                returnRes;
	public Download                                download;
	public Runnable                                downloading ;
	public Runnable                                progressUpdater;
	private Bitmap                                 bmp2;
	public ProgressDialog                          Progress;
	/**
	 * True only when the tab-bar path had to fall back to the navigation manager. It lets next and
	 * back navigate, and lets them finish at the ends of the sequence.
	 */
	private boolean                                inPromoSequence                          = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		new IntroPageRow();
		
		// Outside the tab bar, the page always comes from the navigation manager's current
		// dictionary entry.
		if(CApplicationData.isTabBarVisible == false){
			introPageID= IntroPageNavigationManager.getIntroPageID(IntroPageNavigationManager.getCurrentIntroPageDicEntry());
			introPage = IntroPageRow.getIntroPage(introPageID);
		}
		else if(CApplicationData.isTabBarVisible == true){
			int introPagetypeId = 0;
			
			// Bundle.getLong and getInt return 0 for a missing key, so absent extras leave both
			// values at 0.
			if(getIntent().getExtras() != null){
			 introPageID     = getIntent().getExtras().getLong("IntroPageID");
			 introPagetypeId = getIntent().getExtras().getInt("IntroPageType");
			}
			
			// No page ID was passed, so this screen joins the promo sequence held by the
			// navigation manager. A thrown exception is only printed and leaves introPage null.
			if(introPageID == 0){
				try{
					introPageID     = IntroPageNavigationManager.getIntroPageID(IntroPageNavigationManager.getCurrentIntroPageDicEntry());
					introPage       = IntroPageRow.getIntroPage(introPageID);
					inPromoSequence = true;
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
			else{
				
				// A page type, when given, replaces the passed ID with whatever doesIntroPageExist
				// returns for that type. A 0 result leaves introPage null.
				if(introPagetypeId != 0){
					introPageID = IntroPageRow.doesIntroPageExist(introPagetypeId);
				}
				
				if(introPageID != 0){
					introPage = IntroPageRow.getIntroPage(introPageID);
				}
			}			
		}
		
		// When no program config is found, the content view is not set at all and the colour
		// fields keep their earlier values.
		program = applicationData.getProgramConfigDetailsForProgramId(applicationData.getProgramId());
		
		if (program != null) {
			
			// White is the default text colour. Color.parseColor takes forms such as "#RRGGBB" or
			// "#AARRGGBB", so "#FF0000" gives 0xFFFF0000, and it throws on a string it can't
			// parse.
			applicationData.textColor  = 0xFFFFFFFF;		
			
			if (program.targetTextColor != null) {
				
				applicationData.textColor = Color.parseColor(program.targetTextColor);
				
			}	
			
			if (program.targetColorScheme != null) {
				
				applicationData.targetColorScheme = Color.parseColor(program.targetColorScheme);
			} else {
		    	
		    	applicationData.targetColorScheme = Color.BLACK;
			}	
			BGcolor = applicationData.targetColorScheme;
			
			setContentView(R.layout.basescreenlayout);
			
		}
		
		
	}
	
	 /**
	  * Builds the shared screen parts in this order: LED overlay, base background, custom
	  * background, title and subtitle images, buttons, then title and subtitle text. Later steps
	  * can overwrite the background chosen by earlier ones.
	  */
	 public void initcontrols () {
		 applicationData = CApplicationData.getInstance();
			
		 LinearLayout layout = (LinearLayout) findViewById(R.id.textlayout);
			
		 // Clears textlayout first, so a repeated call doesn't stack banner or other views added
		 // earlier.
		 layout.removeAllViews();
		 System.gc();
		 
		 ledBitmaplayout = new RelativeLayout(this);
		 ledBitmap = new ImageView(this);
		 params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		 // Places the LED image 13 pixels in from the right edge of the display and 44 pixels
		 // down. addContentView lays it over the existing content instead of replacing it.
		 params.leftMargin = ScreenDims.DEVICE_DISPLAY_WIDTH - 13;
		 params.topMargin = 44;
		 ledBitmaplayout.addView(ledBitmap, params);
			
		 addContentView(ledBitmaplayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		 /* Setting The Led Bitmap Image*/
		 if(AppConstants.gpsOptInState==AppConstants.GPS_OPTINSTATE_YES && program.isEventInProgress)
		    setLedImage();
		 /*Setting the default Backgroundimage*/
				
		 /*Get settings form CMS and set the appropriate background image ID*/
		 int defaultBGID =  program.defaultBackgroundImageType;
				
		 // The virtual welcome page is recognised by the WELCOME_PAGE ID together with the absence
		 // of an intro page row.
		 if(introPageID == IntroPageVirtualIDs.WELCOME_PAGE && introPage == null)
		 {
			 /*Welcome screen: use the welcome image of the parent program, or of this program if there is no parent program*/
			 DictionaryEntry[][] welcomeImage = DatabaseHelper.get("select programID FROM CM_PROGRAM where IsParentProgram=1 AND OrganizationID=" + applicationData.appSettings.getOrganizationID());
			 
			 // A non-null result means the organisation has a parent program; only the first row's
			 // programID is used.
			 if(welcomeImage != null)
			 {
				 long parentProgramID = Long.parseLong(welcomeImage[0][0].value.toString());
				 String welcomeImageString = "select localimagedata from cm_image where imageid=(select welcomeimageid from cm_program where programid = " + parentProgramID + ")";
				 
				 welcomeImage = DatabaseHelper.get(welcomeImageString);
				 
				 // When the image is not stored locally, it is downloaded through
				 // downloadContentServices with type 2 and queried again. The second query can
				 // still return null, in which case no welcome image is set.
				 if(welcomeImage == null)
				 {
					 DictionaryEntry[][] imgId = DatabaseHelper.get("select welcomeimageid from cm_program where programid = " + parentProgramID);
					 applicationData.downloadContentServices(2, imgId[0][0].value.toString(), this);
					 welcomeImage = DatabaseHelper.get(welcomeImageString);
				 }
			 }
			 else
			 {
				 String welcomeImageString = "select localimagedata from cm_image where imageid=(select welcomeimageid from cm_program where programid = " + program.programID + ")";
				 
				 welcomeImage = DatabaseHelper.get(welcomeImageString);
				 
				 if(welcomeImage == null)
				 {
					 DictionaryEntry[][] imgId = DatabaseHelper.get("select welcomeimageid from cm_program where programid = " + program.programID);
					 applicationData.downloadContentServices(2, imgId[0][0].value.toString(), this);
					 welcomeImage = DatabaseHelper.get(welcomeImageString);
				 }
			 }
			 
			 // The first column of the first row holds a local file path, from which the drawable
			 // is decoded.
			 if(welcomeImage != null && welcomeImage.length > 0)
			 {
				 System.gc();
				 
				 String imgPath = welcomeImage[0][0].value.toString();
				 
				 if(welcomebackgroundImage != null)
					 welcomebackgroundImage = null;
				 
				 welcomebackgroundImage = BitmapDrawable.createFromPath(imgPath);
				 
				 layout.refreshDrawableState();
				 layout.removeAllViews();
				 layout.setBackgroundDrawable(welcomebackgroundImage);
				 
				 // Records the fill flag so the title and subtitle bars are hidden further down.
				 if(program.welcomeImageFillsPage)
					 doesWelcomeImageFillPage = true;
			 }
		 }
				
		 else if(introPage != null && introPage.type == IntroPageType.GUIDE)
		 {
			 // Guide pages use background 6 no matter which default type the program sets.
			 defaultBackgroundImage =  IntroPageNavigationManager.getBackgrounImg(IntroPageNavigationManager.BACKGROUND_IMG_6);
					
			 layout.refreshDrawableState();
			 layout.setBackgroundResource(defaultBackgroundImage);
		 }
		 else {
		  
			 // Maps the program's defaultBackgroundImageType from the CMS to a drawable resource.
			 defaultBackgroundImage = IntroPageNavigationManager.getBackgrounImg(defaultBGID);
					
			 layout.refreshDrawableState();
			 layout.setBackgroundResource(defaultBackgroundImage);
		 }

		 // A program-level custom background goes into fullPageImageView, not the layout
		 // background, and is skipped on the virtual welcome page.
		 if(program.customBackgroundImageID != 0) {
			 if(introPageID != IntroPageVirtualIDs.WELCOME_PAGE || introPage != null) {
				 String custombgString = "select LocalImageData from CM_IMAGE  where imageid =(select  CustomBackgroundImageID from CM_PROGRAM where ProgramID ="+program.programID+")";
						
				 DictionaryEntry custombackground[][] = DatabaseHelper.get(custombgString);
						
				 if(custombackground != null && custombackground.length > 0) {
					 System.gc();
							
					 String custombgImgpath = custombackground[0][0].value.toString();
						
					 System.gc();
				
					 custombackgroundImage = BitmapDrawable.createFromPath(custombgImgpath);
			 		
					 ImageView iv = (ImageView) findViewById(R.id.fullPageImageView);
					 iv.setImageDrawable(custombackgroundImage);
				 }
						
			 }
		 }	
		 else {
						
			/*If custom background is not given wrt program, check the same for the Parent Program (IsParentProgram=1)*/
			 String custombgidtemParent = "select CustomBackgroundImageID from CM_PROGRAM where IsParentProgram=1 and CustomBackgroundImageID!=0 and OrganizationID ="+program.organizationID+"";
		 					
			 // Without a program-level custom background, the parent program's is used. This
			 // branch has no welcome-page check, so on the welcome screen it replaces the welcome
			 // image set above.
			 DictionaryEntry parentCustomBackground[][] = DatabaseHelper.get(custombgidtemParent);
		 					
		 	// The query already filters out 0. The string check also guards a row whose ID reads
		 	// "0".
		 	if((parentCustomBackground!=null)&&(!parentCustomBackground[0][0].value.toString().equalsIgnoreCase("0")))
		 	{
				
				/*Fetch the background image of parent program*/
		 		String customBackgroundParentString = "select LocalImageData from CM_IMAGE  where imageid ="+parentCustomBackground[0][0].value.toString()+"";
		 		
		 		DictionaryEntry customBackgroundParent[][] = DatabaseHelper.get(customBackgroundParentString);
		 		
		 		// Same download-then-requery fallback as the welcome image, keyed by the parent's
		 		// background image ID.
		 		if(customBackgroundParent == null)
		 		{
		 			String custombgId = parentCustomBackground[0][0].value.toString();
		 			applicationData.downloadContentServices(2, custombgId, this);
		 			customBackgroundParent =  DatabaseHelper.get(customBackgroundParentString);
		 		}
		 		
		 		if(customBackgroundParent != null && customBackgroundParent.length > 0)
				{
			 		System.gc();
	
					
					if(customBackgroundParent[0][0].value!=null)
					{
						String custombgImgpath = customBackgroundParent[0][0].value.toString();
						
						System.gc();
						custombackgroundImage = BitmapDrawable.createFromPath(custombgImgpath);
					
						
						layout.refreshDrawableState();
						layout.setBackgroundDrawable(custombackgroundImage);
					}
				}			
			}				
	
		}
		 
		/*If Custom Title Background Image is given for IntroPage, set it else use the program's*/
		 titlay = (LinearLayout) findViewById(R.id.titlay);
		 titlay.setGravity(Gravity.CENTER);
		 
		 RelativeLayout rlSubtitleLay = (RelativeLayout)findViewById(R.id.subtitlay);
		 
		 if( doesWelcomeImageFillPage)
		 {			 
			titlay.setVisibility(View.GONE);
			rlSubtitleLay.setVisibility(View.GONE);
		 }
		 
		 String titleimgPath = null;
		 
		 // A real page's own title image is resolved by file name through DLImage. Otherwise the
		 // program's CustomTitleBackgroundImageID is looked up in CM_IMAGE.
		 if(introPageID != IntroPageVirtualIDs.WELCOME_PAGE && introPage != null && introPage.customTitleBackgroundImageFN != null )
		 {
			 /*get the path of the Title Background image which downloaded already*/
				DLImage dli = new DLImage(this);
				titleimgPath = dli.getPath(introPage.customTitleBackgroundImageFN);
		 }
		 else
		 {		
			String titleString = 	new StringBuilder("select LocalImageData from CM_IMAGE where ImageID = (select CustomTitleBackgroundImageID from CM_PROGRAM where ProgramID =")
											  .append(program.programID).append(")").toString();

			DictionaryEntry[][] titlebackground = DatabaseHelper.get(titleString);
		
			if (titlebackground != null) {
			
				titleimgPath = titlebackground[0][0].value.toString();
			}
		 
		 }
		 
		 // One image feeds both bars. Rows 0–39 become the title bar and rows 40–79 the subtitle
		 // bar, each scaled to display width by 40. For example, a 320×120 image on a 480-wide
		 // display yields two 480×40 strips.
		 if(titleimgPath != null)
		 {
			/*set Title background image for top bar; the lower 40 pixels become the subtitle background*/
			Bitmap bmp = BitmapFactory.decodeFile(titleimgPath);
			// Frees the bitmap from an earlier initcontrols call before replacing it.
			if(titleImagebg != null && !titleImagebg.isRecycled())
				titleImagebg.recycle();
			try 
			{
				// Bitmap.createBitmap throws when the image is under 40 pixels tall. The exception
				// is only logged.
				titleImagebg = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), 40);
				titleImagebg = Bitmap.createScaledBitmap(titleImagebg, ScreenDims.DEVICE_DISPLAY_WIDTH, 40, true);
			}
			catch(Exception ex) 
			{
				Log.e(TAG, "Exception for Titlebackground");
			}
			
			convertedImage = new BitmapDrawable(titleImagebg);
			titlay.refreshDrawableState();
			titlay.setBackgroundDrawable(convertedImage);
						
				if(subtitleImagebg != null && !subtitleImagebg.isRecycled())
					subtitleImagebg.recycle();				
			
			try 
			{
				// The subtitle strip is cut only from images at least 80 pixels tall. Otherwise
				// subtitleImagebg keeps its earlier value, which is null on a first call.
				if(bmp.getHeight() >= 80 ){
				
					subtitleImagebg = Bitmap.createBitmap(bmp, 0, 40, bmp.getWidth(), 40);
					subtitleImagebg = Bitmap.createScaledBitmap(subtitleImagebg, ScreenDims.DEVICE_DISPLAY_WIDTH, 40, true);
				}
			}
			catch(Exception ex) 
			{
				Log.e(TAG, "Exception for Subtitlebackground");
			}
			
			
			convertedSubtitleImage = new BitmapDrawable(subtitleImagebg);
			
			// On this combination the subtitle strip goes onto audvidlayout instead of the
			// subtitle bar. The colour branch below makes the same choice.
			if(introPageID == IntroPageVirtualIDs.WELCOME_PAGE && introPage != null && introPage.type == IntroPageType.GUIDE)
			{
				 LinearLayout guidelayout = (LinearLayout)findViewById(R.id.audvidlayout);
				 
				 guidelayout.refreshDrawableState();
				 guidelayout.setBackgroundDrawable(convertedSubtitleImage);
			 				
			}
			else{
				rlSubtitleLay.refreshDrawableState();
				rlSubtitleLay.setBackgroundDrawable(convertedSubtitleImage);
			}
		}
		
		else
		{			
			//
			//	No custom title background: use the plain background color
			//
			titlay.setBackgroundColor(BGcolor);	
			rlSubtitleLay.setBackgroundColor(BGcolor);
			
			if(introPageID == IntroPageVirtualIDs.WELCOME_PAGE && introPage != null && introPage.type == IntroPageType.GUIDE)
			{
				 LinearLayout guidelayout = (LinearLayout)findViewById(R.id.audvidlayout);
				 guidelayout.setBackgroundColor(BGcolor);
			}

			
		}
		 
		 // Both texts start as a single space so the formatter can style them. The real text is
		 // set at the end of this method.
		 Title = (TextView) findViewById(R.id.maintitle);
		 
		 MiscFormatter f = new MiscFormatter();
		 f.formatTitle(Title," ", false, 0);

		 TextView Subtitle = (TextView) findViewById(R.id.subtitle);

		 f.formatSubtitle(Subtitle, " ", false);

		 nextbtn = (ImageButton) findViewById(R.id.nextbtn);
		 
		 /*Intro page navigation only outside the tab bar or within a promo sequence*/
		 if( CApplicationData.isTabBarVisible == false || inPromoSequence)
		 {
			 nextbtn.setOnClickListener(new OnClickListener() {
				 	@Override
				 	public void onClick(View v) {
					 	Context context = v.getContext();
					 	InputMethodManager imm = (InputMethodManager)BaseIntroPageActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	                	imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
						// At the last entry of a promo sequence, next closes this screen and
						// returns to whatever launched it, instead of advancing.
						if(inPromoSequence && IntroPageNavigationManager.atEndOfSequence() ) {
								finish();
						}
						else{
							AppConstants.optinScreenNoBtnClicked = false;
							moveToNextIntroPage();
							System.gc();
						}
				 	}
			 });
		 }
		
		 backbtn = (Button) findViewById(R.id.backbtn);
		 MiscFormatter fmt = new MiscFormatter();
		 fmt.formatBackButton(backbtn, null, true);
		 if( CApplicationData.isTabBarVisible == false || inPromoSequence) {
			 backbtn.setOnClickListener(new OnClickListener() {
			 
			 	public void onClick(View v) {
			 		// Back records the page view first, whichever way it then leaves.
			 		saveCustomerResponseInfo();
	
			 		// At the first entry of a promo sequence there is nothing earlier to show, so
			 		// back just closes this screen.
			 		if(inPromoSequence && IntroPageNavigationManager.currentPageIndex <= 0) {
			 			
			 			finish();
			 			overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			 		}
			 		else{
			 			// Tells ScreenManager to skip opt-in and e-mail pages backwards rather
			 			// than forwards.
			 			AppConstants.isForwardingToNext = false;
			 			
			 			Context context = v.getContext();
			 			InputMethodManager imm = (InputMethodManager)BaseIntroPageActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
			 			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				 				
			 			// Sets the shared cancel flag. PlayVideo's download resets it to false
			 			// when it starts.
			 			AppConstants.isDownloadCancel = true;
			 			int introPageType = 0;
				 			 
			 			System.gc();
			 			// After a "No" on the opt-in screen, getPrevIntroPageDicEntry is called
			 			// one extra time, discarding its result, and the flag is cleared.
			 			if(AppConstants.optinScreenNoBtnClicked)
			 			{
			 				IntroPageNavigationManager.getPrevIntroPageDicEntry();
			 				introPageType = 0;
			 				AppConstants.optinScreenNoBtnClicked = false;
			 			}
			 	
			 			  // Moves back one entry and gets its page type, which picks the activity
			 			  // to start.
			 			  introPageType = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getPrevIntroPageDicEntry());	
					
			 			ScreenManager(introPageType);
					
			 			/* Leaving a survey page backwards drops its current question.*/
			 			if( introPageType == IntroPageType.SURVEY) {
			 				applicationData.m_SurveyQuestion = null;
			 			}
			 			overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
			 		}
			 	}
			 });
		
		 }
		 // Real pages show their own texts. The title size follows the trimmed length: 10–14 gives
		 // 24, 16–22 gives 20, 23–27 gives 16, and any other length, such as 15 or 30, keeps the
		 // formatter's size. A 16-character title is set at 20.
		 if((introPageID != IntroPageVirtualIDs.WELCOME_PAGE && introPage != null))
		 {
				
			if((introPage.targetTitle != null && !introPage.suppressTitleSubtitleText)) {
				
				introPage.targetTitle = introPage.targetTitle.trim();
				
				int strlen = introPage.targetTitle.length();
				
				if( 10 <= strlen && strlen <= 14 )
					Title.setTextSize(24.0f);
				else if( 16 <= strlen && strlen <= 22 )
					Title.setTextSize(20.0f);
				else if( 23 <= strlen && strlen <= 27 )
					Title.setTextSize(16.0f);
					
				Title.setText(introPage.targetTitle);
			}
			if ((introPage.targetDescription != null && !introPage.suppressTitleSubtitleText)) {
				
				// Reuses the strlen field to hold the description. Text over 37 characters shows
				// its first 36 plus "..", so 40 characters become 38.
				strlen = introPage.targetDescription;
				
				if(strlen.length() > 37)
				    Subtitle.setText(strlen.toString().substring(0, 36) + "..");
			    else
				   Subtitle.setText(introPage.targetDescription);
					
					
				} else {
					// This else pairs with the description check, so a missing or suppressed
					// description blanks the subtitle. The background block below runs for every
					// real page.
					Subtitle.setText("");
				}
				
				// A page's own background image replaces whatever layout background was set above.
				// It uses the same download-then-requery fallback.
				if(introPage.backgroundImageID != 0)
				{
					String imgId = String.valueOf(introPage.backgroundImageID);
				
					DictionaryEntry[][] data = DatabaseHelper.get("select localimagedata from cm_image where imageid=" + imgId);
				
					if(data == null && introPage.backgroundImageID != 0)
					{
						applicationData.downloadContentServices(2, String.valueOf(introPage.backgroundImageID), this);
						data = DatabaseHelper.get("select localimagedata from cm_image where imageid=" + imgId);
					}
					if(data != null && data.length > 0)
					{
						intropagebackgroundImage = BitmapDrawable.createFromPath(data[0][0].value.toString());
						layout.setBackgroundDrawable(intropagebackgroundImage);
							
					}
				}
				
			} else {

				// The virtual welcome page shows the program's welcome title and description. A
				// description over 30 characters is cut to 30 plus "...", so 45 characters become
				// 33.
				if (program.targetWelcomeTitle != null) {
	
				      Title.setText(program.targetWelcomeTitle.trim());
				      
				}	
			
			    String strDescription;
				strDescription =program.targetWelcomeDescription;
				
				if(strDescription != null)
				{
				  if(strDescription.length() > 30)
					Subtitle.setText(strDescription.toString().substring(0, 30) + "...");
				  else
					  Subtitle.setText(strDescription);
				}
				else
				  Subtitle.setText("");
			}
		
	 }
	
	/**
	 * The forward flag must be set before ScreenManager runs, since it decides which way opt-in
	 * and e-mail pages are skipped. Saving also happens before the cursor moves, while introPage
	 * still refers to the page being left.
	 */
	protected void moveToNextIntroPage(){	
		
		AppConstants.isForwardingToNext = true;
		// Saves what the page being left collected and records its view, before the navigation
		// manager moves.
		saveData();
		int introPageType = 0;
		
		// Unlike back, forward after an opt-in "No" only clears the flag and takes no extra step.
		if (AppConstants.optinScreenNoBtnClicked)
		{
			AppConstants.optinScreenNoBtnClicked = false;
		}	 

		// Advances the navigation cursor one entry and returns that entry's page type.
		introPageType = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());

		ScreenManager(introPageType);

		// overridePendingTransition takes effect only right after the startActivity and finish
		// done inside ScreenManager.
		overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
			
	}
	
	
	/**
	 * Needs ledBitmap, which initcontrols creates.
	 */
	protected void setLedImage()
	{
		LocationServices ls = new LocationServices();
		ls.setLedImage(ledBitmap);
	}
	
	/**
	 * Returns true whenever BannerSupport finds a banner for this screen, even if showing it then
	 * throws an IOException, which is only printed.
	 */
	protected boolean isShowBannerForThisScreen(boolean showBanner, long chosenBannerID) {
		
		BannerSupport bs = new BannerSupport ();

		CBanner banner = bs.getBannerForCurrentScreen(showBanner, chosenBannerID);
		
		if(banner == null)
			return false;
		
		try
		{
			showBanner(banner);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Placement depends on introPage.type, so introPage must be set. A click-through listener is
	 * attached only when the banner has a URL or a guide ID.
	 */
	private void showBanner(CBanner banner) throws IOException
	{
		if (banner != null)
		{
			myBanner = banner;
			bannerImage = new ImageView(this);
			
			String imgPath = myBanner.bannerImage;
			
			if (imgPath != null) {
			
				System.gc();
				
				
				BannerImg = BitmapDrawable.createFromPath(imgPath);
				String clickThruURL = banner.clickThruURL;
				switch (introPage.type)
				{
				// E-mail pages put the banner in secondtextlayout, full width.
				case IntroPageType.GET_EMAIL_ADDRESS:
					
					bannerImage.setImageDrawable(BannerImg);
					bannerImage.setClickable(true);
					bannerImage.setId((int) banner.bannerID);
					LinearLayout bannerlayout = (LinearLayout) findViewById(R.id.secondtextlayout);
					bannerlayout.addView(bannerImage, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
					if((banner.clickThruURL != null) || (banner.guideID != 0)) 
						
						bannerImage.setOnClickListener(new OnClickListener() {  
							 @Override
							 public void onClick(View v) {
								 	AppConstants.isBannerClicked = true;
								 BannerSupport.showClickThru(BaseIntroPageActivity.this, myBanner, true);
							 }
						});
					break;
	
				
				// Team seat pages overlay the banner 75 pixels above the bottom of the display, as
				// a separate content view.
				case IntroPageType.TEAM_GET_SEAT:
					
					RelativeLayout abLayout= new RelativeLayout(this);
					ImageView Imagebanner = new ImageView(this);
					Imagebanner.setImageDrawable(BannerImg);
					Imagebanner.setClickable(true);
					Imagebanner.setId((int)banner.bannerID);
					
					params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					params.setMargins(0, ScreenDims.DEVICE_DISPLAY_HEIGHT-75, 0, 0);
					abLayout.addView(Imagebanner, params);
					addContentView(abLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
					
					if((banner.clickThruURL != null) || (banner.guideID != 0)) 
					Imagebanner.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v)
						{
							AppConstants.isBannerClicked = true;
							BannerSupport.showClickThru(BaseIntroPageActivity.this, myBanner, true);
						}
					});
					break;
				// Survey pages show the prepared bannerBitmap field in a fixed layout slot, not
				// the drawable decoded above.
				case IntroPageType.SURVEY:
					
					LinearLayout bannersurvey = (LinearLayout) findViewById(R.id.bannersurveylayout);
					bannersurvey.setVisibility(View.VISIBLE);
					ImageView Imagebanner1 = (ImageView) findViewById(R.id.bannersurvey);
					Imagebanner1.setImageBitmap(bannerBitmap);
					if((banner.clickThruURL != null) || (banner.guideID != 0)) 
					Imagebanner1.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							AppConstants.isBannerClicked = true;
							BannerSupport.showClickThru(BaseIntroPageActivity.this, myBanner, true);
						}
					});
					
					
					break;	
				
				// Every other page type appends the banner to textlayout.
				default:
					bannerImage.setImageDrawable(BannerImg);
					bannerImage.setClickable(true);
					bannerImage.setId((int) banner.bannerID);
					LinearLayout bannerlayout1 = (LinearLayout) findViewById(R.id.textlayout);
					bannerlayout1.addView(bannerImage, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
					if((banner.clickThruURL != null) || (banner.guideID != 0)) 
					bannerImage.setOnClickListener(new OnClickListener() {  
						 @Override
						 public void onClick(View v) {
							 
							AppConstants.isBannerClicked = true; 
							BannerSupport.showClickThru(BaseIntroPageActivity.this, myBanner, true);
						 }
					});
					
					
					break;
				}
			}
		}
	}
	
	/**
	 * The response ID is one more than the largest in OA_CUSTOMERRESPONSE, or 1001 when the table
	 * is empty, so a max of 1050 gives 1051. If the query returns null, crid stays -1.
	 */
	private void SavingBannerDataBase(int BannerID) {
		
		int crid = -1;
		String query = "select count(CustomerResponseID), (max(CustomerResponseID)+1) from OA_CUSTOMERRESPONSE";
	 	DictionaryEntry count[][] = null;
	 	count = DatabaseHelper.get(query);
	 	if (count != null) {
			if( Integer.parseInt(count[0][0].value.toString()) == 0)
				crid = 1001;
			else
				crid = Integer.parseInt(count[0][1].value.toString());
	 	}
		query = null;
		count = null;
		
		CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_BANNER_CLICK_THRU_URL, Long.toString(BannerID),crid);
	}
	
	protected void saveCustomerResponses1234() 
	{ 
	}

	/** Saves what the page collected; each page that collects something overrides it. Records the page view. */
	protected void saveData()
	{
		saveCustomerResponseInfo();
	}

	/**
	 * Records a page-view response for real pages only; the virtual welcome page records nothing.
	 */
	protected void saveCustomerResponseInfo()
	{
			if(introPageID != IntroPageVirtualIDs.WELCOME_PAGE)
			      CustomerResponseRow.insertDataToOA_CUSTOMERRESPONSE(AppConstants.CUSTOMER_INTROPAGE_VIEW, Long.toString(introPage.introPageID), GenerateNextId.getNextCustomerResponseId());
	}

	/**
	 * Clears the drawable callbacks so the background drawables no longer hold this screen's
	 * views. It then picks the page to show, skipping opt-in and e-mail pages for users who have
	 * already registered.
	 */
	public void ScreenManager(int introPageType){
		
		System.gc();
		
		if(backgroundImage != null)
			 backgroundImage.setCallback(null);
		
		if (custombackgroundImage != null)
			custombackgroundImage.setCallback(null);
		
		if (intropagebackgroundImage != null)
			intropagebackgroundImage.setCallback(null);
		
		if (welcomebackgroundImage != null)
			welcomebackgroundImage.setCallback(null);
		

		if ((introPageType == IntroPageType.OPT_IN) || (introPageType == IntroPageType.GET_EMAIL_ADDRESS)) {

			/*Registered users skip the opt-in and e-mail pages*/
			if( XCOSystemRow.hasUserRegistered() ){
						currentProgCountIncrement = 0;
				// Keeps stepping in the direction of isForwardingToNext until the type is neither
				// opt-in nor e-mail. For example, going forward over opt-in then e-mail, it stops
				// at the third entry with currentProgCountIncrement at 2.
				do{
					if( AppConstants.isForwardingToNext ){
					    introPageType = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getNextIntroPageDicEntry());
						     currentProgCountIncrement += 1;
					}
					else{
					   introPageType = IntroPageNavigationManager.pushScreenReturnType(IntroPageNavigationManager.getPrevIntroPageDicEntry());
					}

				}while((introPageType == IntroPageType.OPT_IN) || (introPageType == IntroPageType.GET_EMAIL_ADDRESS));

				SwitchingToIntroPages(introPageType);
        	}
        	else{
        		SwitchingToIntroPages(introPageType);
        	}
		}
		else{
			SwitchingToIntroPages(introPageType);
		}
	}
	
	/**
	 * Each known type finishes this screen and starts its activity. A type not listed, including
	 * 0, starts nothing and leaves this screen open.
	 */
	private void SwitchingToIntroPages(int introPageType){
		switch (introPageType)
		{
		    case IntroPageType.WELCOME:
		    {
				finish();
				Intent welcome = new Intent(BaseIntroPageActivity.this,WelcomePage.class);
				startActivity(welcome);
				break;
		    }
		    case IntroPageType.OPT_IN:
		    {
			    finish();
			    Intent optin = new Intent(BaseIntroPageActivity.this,OptInIntroPage.class);
			    startActivity(optin);
			    break;
		    }
		    case IntroPageType.GET_EMAIL_ADDRESS:
		    {
			    finish();
			    Intent register = new Intent(BaseIntroPageActivity.this ,GetEmailIntroPage.class);
			    startActivity(register);
			    break;
		    }
		    case IntroPageType.VISIT_LENGTH: 
		    {
			    finish();
			    Intent visitlength = new Intent(BaseIntroPageActivity.this, VisitLengthIntroPage.class );
			    startActivity(visitlength);
			    break;
		    }
		    case IntroPageType.TEAM_GET_SEAT: 
		    {
		    	finish();
		    	Intent seat = new Intent(BaseIntroPageActivity.this, GetSeatIntroPage.class);
			    startActivity(seat);
			    break;
		    }
		    case IntroPageType.SURVEY:
		    {
			    finish();
			    Intent survey = new Intent(BaseIntroPageActivity.this,SurveyIntroPage.class );
			    startActivity(survey);
			    break;
		    }
		    case IntroPageType.MAP:
		    {
			    finish();
			    Intent map = new Intent(BaseIntroPageActivity.this,MapIntroPage.class );
			    startActivity(map);
			    break;
		    }
		    case IntroPageType.INFORMATION:
		    {
			    finish();
			    Intent information = new Intent(BaseIntroPageActivity.this,InfoIntroPage.class);
			    startActivity(information);
			    break;
		    }
		    // Both promotion types share one screen.
		    case IntroPageType.PROMOTION:
		    case IntroPageType.CONTESTPROMOTION:
		    {
			    finish();
			    Intent promotion = new Intent(BaseIntroPageActivity.this,PromoIntroPage.class );
			    startActivity(promotion);
			    break;
		    }
		
		    case IntroPageType.GUIDE:
		    {
			    finish();
			    Intent guide = new Intent(BaseIntroPageActivity.this,GuideIntroPage.class );
			    startActivity(guide);
			    break;
		    }
		    // Sets TabBar's static flag and selects tab 0 before starting it.
		    case IntroPageType.TABBAR :
		    {	    	
				finish();
				TabBar.flag = true;
				TabBar.tabIndex = 0;
				
				Intent intent = new Intent();
				intent.setClass(BaseIntroPageActivity.this, TabBar.class);
				startActivity(intent);
				break;
		    }
		}
	}
		
		
		//Inside the tab bar both buttons just close the page.
		public void TabBarActivity(){

			 // Needs initcontrols to have run, since it sets nextbtn and backbtn. These listeners
			 // replace any navigation listeners set there, so both buttons only close the page,
			 // with mirrored slide animations.
			 backbtn.setText(R.string.txtOther);
			
			
			 nextbtn.setOnClickListener(new OnClickListener() {
			
				 public void onClick(View v) {
					
					 finish();
					 overridePendingTransition(R.anim.slide_left,R.anim.slide_right);
					
				 }
			 });
			
			 backbtn.setOnClickListener(new OnClickListener() {
			
				 public void onClick(View v) {
 
					 finish();
					 overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
					
				 }
			 });
		}
		
		/**
		 * Scales each axis separately through a Matrix, so the aspect ratio can change. For
		 * example, 200×100 to 400×50 gives factors 2.0 and 0.5. The source bitmap is left as it
		 * is.
		 */
		public static Bitmap resizeBitmap(Bitmap bitmapOrg,int newWidth,int newHeight) {

			// get the width and height of the source bitmap.
			int width = bitmapOrg.getWidth();
			int height = bitmapOrg.getHeight();
			
			// compute the scaling factors
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
				
			// create a matrix for the manipulation
			Matrix matrix = new Matrix();
			
			// resize the bitmap
			matrix.postScale(scaleWidth, scaleHeight);
			
			// recreate the new Bitmap
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,width, height, matrix, true);
			
			return resizedBitmap;
		} 
		
		public void PlayVideo( long movieID ) {
	
			// A locally stored movie plays at once from its file. Otherwise, playback needs a
			// connection and a playback type from MovieServices.
			selectedMovie = MovieRow.getMovie(movieID);
		
			Intent intent;
	
			if( selectedMovie != null ) {
				
				if(selectedMovie.localMovieData != null) {
				
					intent = new Intent();
					intent.setClass( getApplicationContext(), XCOMediaPlayer.class);
					intent.putExtra("streamURL", selectedMovie.localMovieData );
					startActivity(intent);
					overridePendingTransition(R.anim.push_up_out1,R.anim.push_up_in1); 
				} else {
		
					ConnectivityManager connec = 
					    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			
					boolean connected = false;
					
					// Counts as connected only when an active network exists and is both available
					// and connected.
					if (connec.getActiveNetworkInfo() != null && connec.getActiveNetworkInfo().isAvailable() && connec.getActiveNetworkInfo().isConnected()) {
					   
						connected = true;
					}
					else {
						//not connected
						connected = false;
					
					}
		
					if (connected == true) {
			
						MovieServices ms = new MovieServices(this, selectedMovie);		
			    
						// The dictionary key names the playback type. For streaming, its value
						// holds the URL.
						Dictionary d = ms.getVideoURLAndPlaybackType();
			    
						if( d != null ) {
							
						
							/**
			    		     * Optimized Streaming - play streaming media player with url
			    		     */
							if( d.key.equalsIgnoreCase("OptimizedStreaming")) {
		    	 
								intent = new Intent();
								intent.setClass( getApplicationContext(), XCOMediaPlayer.class);
								intent.putExtra( "streamURL", d.value.toString() );
								startActivity(intent);
								overridePendingTransition(R.anim.push_up_out1,R.anim.push_up_in1);
							} 
							else
							/**
							* Web and Optimized Download - Download into "Videos" and play with native player
							*/
							if( d.key.equalsIgnoreCase("NativeDownload") || d.key.equalsIgnoreCase("OptimizedDownload") ) {
	    		     	 
								downloading = new Runnable() {
								     
		    		     	  		public void run() {
		    		     	  			
		    		     	  			String videopath = null;
		    		     	  			download = new Download();
		    		     	  			AppConstants.isDownloadCancel = false;
		    		     	  			videopath = download.downloadFileAndSaveAtPath(selectedMovie.streamURL ,"Videos");
		    		     	  			
		    		     	  			if( videopath != null ) {
		    		     	  				
		    		     	  				updateVideoTable( movieID, videopath );  
		    		     	  				Intent intent = new Intent();
		    		     	  				intent.setClass( getApplicationContext(), XCOMediaPlayer.class);
		    		     	  				intent.putExtra("streamURL", videopath);
		    		     	  				startActivity(intent);
		    		     	  				overridePendingTransition(R.anim.push_up_out1,R.anim.push_up_in1);
		    		     	  			}
		    		     	  			// Runs returnRes on the UI thread to hide the progress
		    		     	  			// panel, whether or not the download produced a file.
		    		     	  			runOnUiThread(returnRes);
		    		     	  		}
		    		     	  	};	  
			     				
		    		     	  	/***** Setting Progress Bar Window *****/		
		    		     	  	Progressmain = (RelativeLayout) findViewById(R.id.progressMain);
						
		    		     	  	Progressmain.setVisibility(View.VISIBLE);
						
		    		     	  	// The panel spans the display width at 55 pixels tall, 150 pixels
		    		     	  	// above the bottom. The bar inside is 20 pixels narrower and 10
		    		     	  	// tall, offset 10 left and 20 down.
		    		     	  	params = new RelativeLayout.LayoutParams( ScreenDims.DEVICE_DISPLAY_WIDTH, 55);			
		    		     	  	params.setMargins(0, ScreenDims.DEVICE_DISPLAY_HEIGHT -150,0,0);				  	 
		    		     	  	Progressmain.setLayoutParams(params);		
		    		     	  	progressBar = (ProgressBar)findViewById(R.id.progressBar);				
		    		     	  	params = new RelativeLayout.LayoutParams(ScreenDims.DEVICE_DISPLAY_WIDTH-20, 10);			
		    		     	  	params.setMargins(10,20, 0, 0);				  	 
		    		     	  	progressBar.setLayoutParams(params);				
		    		     	  		//After downloading hide the progress bar
		    		     	  	returnRes = new Runnable() {
		    		     	  			public void run() {
		    		     	  				Progressmain.setVisibility(View.GONE);
											}
		    		     	  			};
		    		     	  	
		    		     	  	// Declared final so progressUpdater can read thread.isAlive().
		    		     	  	final Thread thread = new Thread(downloading);      
		    		     	  	thread.start();
		    		     	  	
		    		     	  		// Progress bar updating By one thread.
		    		     	  		progressUpdater = new Runnable() {
		    		     	  				// Polls the download every 100 ms and stops
		    		     	  				// rescheduling once downloadPercentage reaches 100
		    		     	  				// or the download thread has ended.
		    		     	  				public void run() {
		    		     	  					if(download != null)
		    		     	  						progressBar.setProgress(download.downloadPercentage);
		    		     	  				
		    		     	  					if((download == null || download.downloadPercentage < 100) && thread.isAlive()) {
		    		     	  						new Handler().postDelayed(progressUpdater, 100);
		    		     	  					}
		    		     	  				}
		    		     	  			};
	     
		    		     	  		// The first poll runs 100 ms after the download starts. A
		    		     	  		// Handler made without a looper uses the current thread's,
		    		     	  		// here the UI thread.
		    		     	  		new Handler().postDelayed(progressUpdater, 100);					
	    		     	 
							} 
						} else {
		    	  		
							Toast.makeText(getBaseContext(), getResources().getString(R.string.strNOUrl), Toast.LENGTH_SHORT).show();
						}
					} else {
	    		  
						Toast.makeText(getBaseContext(), getResources().getString(R.string.strNoNetworkforVideo), Toast.LENGTH_SHORT).show();
					}
		        }
		    }
		}

		/**
		 * Marks the movie as stored locally and records its path. It returns the insertIntoTable
		 * result, or false if an exception is printed instead.
		 */
		private boolean updateVideoTable( long movieID, String fileName ) {

			boolean result = false;
		   
			try {
				// quotes in the path are doubled for the SQL literal
				String insertQry = "UPDATE CM_MOVIE SET IsMovieDataLocal=1, " + 
				  "LocalMovieData='"+fileName.replace("'", "''")+"' "+
				  "WHERE MovieID="+movieID;
			
				result = DatabaseHelper.insertIntoTable( insertQry );	 
			} catch( Exception e ) {
			
				Tools.print( "XCO: GuideIntroPage: updateVideoTable: "+e.toString() );  
			}
		   
			return result;    
		}
		
		
		@Override
		public void onDestroy()
		{
			super.onDestroy();
			
			// Frees the bitmaps this screen created for the title and subtitle bars before the
			// activity goes away.
			if(titleImagebg!=null && !titleImagebg.isRecycled())
				titleImagebg.recycle();
			
			if(titlebgImage!=null && !titlebgImage.isRecycled())
				titlebgImage.recycle();
			
			if(subtitleImagebg!=null && !subtitleImagebg.isRecycled())
				subtitleImagebg.recycle();
			
			if(bmp2!=null && !bmp2.isRecycled())
				bmp2.recycle();
		
			convertedImage = null;
			
		    finish();
		}
}
