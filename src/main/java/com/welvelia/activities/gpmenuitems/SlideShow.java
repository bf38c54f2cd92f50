/*
 * Shows the photo gallery images full screen in a fading ViewAnimator and steps through them by
 * horizontal swipe or by a repeating timer. Images come from the shared list
 * PhotoGallery.photoGalleryImages, and each view is added to the animator at the child position
 * equal to its list index, with imageIndex tracking the one shown. A tap opens a top bar showing
 * the position and a bottom bar whose buttons start or pause the show, close the screen, or open a
 * sheet for emailing or saving the current image. The timer thread only posts Timer_Tick to the UI
 * thread, where all view changes happen.
 */
package com.welvelia.activities.gpmenuitems;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CImage;
import com.welvelia.zaldevel.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SlideShow extends Activity {

	/**
	 * Position of the shown image in PhotoGallery.photoGalleryImages, and also the animator child
	 * index of that image's view.
	 */
	private int imageIndex;
	private ViewAnimator vAnimator;
	/**
	 * A cancelled java.util.Timer cannot schedule again, so slideShow replaces this instance on
	 * every start; onDestroy and the Done button cancel whichever instance is current.
	 */
	private Timer timer = new Timer();
	/**
	 * Intent extra; the value 1 starts the timed show right after setup.
	 */
	private int startSlideShow;
	/**
	 * True while the timer is advancing images; it picks the Play button's icon and gates the
	 * email button.
	 */
	public boolean isSlideShow = false;
	private RelativeLayout.LayoutParams params;
	private PopupWindow topPopup;
	private PopupWindow bottomPopup;
	private PopupWindow mPopupWindow;
	private CImage img;
	/**
	 * Timer period in milliseconds; 0 from the intent means the app setting is used instead.
	 */
	private int delayBetweenImagesInMS = 0;
	
	private int downX,moveX;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// If the base setup or the fullscreen flag throws, the process exits.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		catch (Exception ex) { System.exit(0); }
		
		// getExtras must be non-null; a missing key reads as 0, so imageIndex then starts at the
		// first image.
		imageIndex = getIntent().getExtras().getInt("imageIndex");
		startSlideShow = getIntent().getExtras().getInt("startSlideShow");
		delayBetweenImagesInMS = getIntent().getExtras().getInt("delayBetweenImagesInMS");
		
		// The app setting is in seconds, e.g. "5" becomes 5000 ms.
		if (delayBetweenImagesInMS == 0) {
			delayBetweenImagesInMS = Integer.parseInt(CApplicationData.getInstance().appSettings.getSlideshowDelay()) * 1000;
		}
		
		// This must come before setContentView below, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		vAnimator = new ViewAnimator(this);
		vAnimator.setInAnimation(AnimationUtils.loadAnimation(this,android.R.anim.fade_in));
		vAnimator.setOutAnimation(AnimationUtils.loadAnimation(this,android.R.anim.fade_out));
		
		// Every image's inAnimator flag is cleared, so the swipe and tick paths below start from
		// an animator holding none of the images.
		for (int index = 0; index < PhotoGallery.photoGalleryImages.size(); index++) {
			PhotoGallery.photoGalleryImages.get(index).inAnimator = false;
		}

		try {
			// Views for all images before the start image are added in order so each sits at its
			// list index, which keeps later addView calls at imageIndex and the
			// showNext/showPrevious moves aligned. E.g. imageIndex 2 adds children 0, 1 and 2 and
			// ends with child 2 shown.
			for (int index = 0; index < imageIndex; index++) {
				vAnimator.addView(PhotoGallery.photoGalleryImages.get(index).getView(this),index,new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
				vAnimator.showNext();
			}

			// imageIndex must lie within the list; any failure here prints the trace and exits the
			// process.
			vAnimator.addView(PhotoGallery.photoGalleryImages.get(imageIndex).getView(this),imageIndex,new ViewGroup.LayoutParams(	LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
			vAnimator.showNext();
		}
		catch (Exception e) {
			e.printStackTrace();
			System.exit(0);
		}

		setContentView(vAnimator);
		
		vAnimator.setOnTouchListener(new OnTouchListener() {
			// Returning true consumes every event, so ACTION_UP still arrives after ACTION_DOWN.
			public boolean onTouch(View v, MotionEvent m) {
				if (m.getAction() == MotionEvent.ACTION_DOWN) {
					downX = (int)m.getX();
				}
	
				if (m.getAction() == MotionEvent.ACTION_UP){
					moveX = (int)m.getX();
					if (topPopup != null) topPopup.dismiss();
					if (bottomPopup != null) bottomPopup.dismiss();
					
					// A leftward swipe moves forward unless the last image is shown, and a
					// rightward one moves back unless the first is shown. E.g. down at 300 and up
					// at 120 gives 180, so the next image appears. A tap with no movement, or a
					// swipe past either end, opens the bars instead.
					if ((((downX - moveX) > 0)) && imageIndex < PhotoGallery.photoGalleryImages.size()-1) {
						imageIndex++;
						// The view is added only the first time this image is reached; after that
						// the existing child is reused and its caption panel refreshed.
						if( !PhotoGallery.photoGalleryImages.get(imageIndex).inAnimator){
							vAnimator.addView(PhotoGallery.photoGalleryImages.get(imageIndex)	.getView(SlideShow.this), imageIndex,new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
						}else{
							PhotoGallery.photoGalleryImages.get(imageIndex).refreshCaptionPanelVisibility();
						}
						vAnimator.showNext();
					}else if (((downX - moveX) < 0) && imageIndex >= 1){
						imageIndex--;
						// Going back never adds a view, because each earlier image's view was
						// added on the way forward.
						vAnimator.showPrevious();
						PhotoGallery.photoGalleryImages.get(imageIndex).refreshCaptionPanelVisibility();
					}else{
						toppopup();
						bottompopup();
					}
				}
				return true;
			}
		});

		if (startSlideShow == 1) {
			slideShow();
		}
	}
	
	/**
	 * Builds a 40-pixel, non-focusable bar across the top that shows the 1-based position, e.g.
	 * imageIndex 0 of 12 images reads "1 of 12". Each call makes a new window and overwrites
	 * topPopup.
	 */
	private void toppopup() {
		
		LayoutInflater topinflater = getLayoutInflater();
		View topView = topinflater.inflate(R.layout.gallerytoppopup, (ViewGroup)findViewById(R.id.topparent));
		topPopup = new PopupWindow(topView,ScreenDims.DEVICE_DISPLAY_WIDTH , 40,false);
		topPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		topPopup.showAtLocation(topView, Gravity.TOP, 0, 0);
		TextView imgNo = (TextView)topView.findViewById(R.id.imgNo);
		imgNo.setText((imageIndex+1)+" of "+PhotoGallery.photoGalleryImages.size());

	}
	/**
	 * Builds the 40-pixel bottom bar and wires its three buttons; the icons reflect isSlideShow at
	 * the moment the bar opens.
	 */
	private void bottompopup() {
		LayoutInflater inflater = getLayoutInflater();
		View mView = inflater.inflate(R.layout.gallerybottompopup, (ViewGroup)findViewById(R.id.parentpopup));
		bottomPopup = new PopupWindow(mView,ScreenDims.DEVICE_DISPLAY_WIDTH , 40,false);
		bottomPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		bottomPopup.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
		final Button btnPlay = (Button)mView.findViewById(R.id.btnPlay);
		Button btnDone = (Button)mView.findViewById(R.id.btnDone);
		final Button btnEmail = (Button)mView.findViewById(R.id.btnGoEmail);
		
		if (this.isSlideShow) {
			btnPlay.setBackgroundResource(R.drawable.pause_gallery);
			btnEmail.setBackgroundResource(R.drawable.next_arrow);
		} else{
			btnPlay.setBackgroundResource(R.drawable.rightarrow);
			btnEmail.setBackgroundResource(R.drawable.next_arrow1);
		}
		
		params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(20,0,0,0);
		btnDone.setLayoutParams(params);
		
		params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 24);
		// Positions are fixed pixel margins taken from the screen width: at width 480 the play
		// button starts 240 from the left and the email button 420.
		params.setMargins((ScreenDims.DEVICE_DISPLAY_WIDTH/2), 5, 0, 0);
		btnPlay.setLayoutParams(params);
		
		params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 29);
		params.setMargins(ScreenDims.DEVICE_DISPLAY_WIDTH-60, 0, 0, 0);
		btnEmail.setLayoutParams(params);
				
		btnPlay.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Pausing cancels the timer, and the next Play goes through slideShow, which
				// builds a new Timer.
				if (isSlideShow) {
					timer.cancel();
					btnPlay.setBackgroundResource(R.drawable.rightarrow);
					btnEmail.setBackgroundResource(R.drawable.next_arrow1);
					isSlideShow = false;
				}
				else {
					slideShow();
				}
			}
		});

		btnDone.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (topPopup != null) 
					topPopup.dismiss();
				if (bottomPopup != null) 
					bottomPopup.dismiss();
				// The timer is cancelled before the views are removed and the screen closes, so no
				// later tick works on them.
				timer.cancel();
				vAnimator.removeAllViews();
				finish();
			}
		});

		btnEmail.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (!isSlideShow)
					showpopup();
			}
		});
	}
	
	/**
	 * Opens a focusable 190-pixel sheet at the bottom with email, save and cancel actions for the
	 * image at imageIndex.
	 */
	private void showpopup() {
		
		LayoutInflater inflater = getLayoutInflater();
		View mView = inflater.inflate(R.layout.emailphotopopup, (ViewGroup)findViewById(R.id.photoContainerpopup));
		mPopupWindow = new PopupWindow(mView,ScreenDims.DEVICE_DISPLAY_WIDTH , 190,true);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 10, 0);
		Button emailPhotoBtn = (Button)mView.findViewById(R.id.emailPhotoBtn);
		Button addtocameraBtn = (Button)mView.findViewById(R.id.addToCameraRollBtn);
		Button cancelBtn = (Button)mView.findViewById(R.id.cancelBtn);
		
		emailPhotoBtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				mPopupWindow.dismiss();
				CApplicationData.getInstance();
				Drawable d = null;
				// If imageIndex is past the end of the list, the last image is used.
				if (imageIndex >= PhotoGallery.photoGalleryImages.size()) {
					if(null != PhotoGallery.photoGalleryImages.get(PhotoGallery.photoGalleryImages.size() - 1).drawableImage)
						d = PhotoGallery.photoGalleryImages.get(PhotoGallery.photoGalleryImages.size() - 1).drawableImage;
				}
				else { 
					if(null != PhotoGallery.photoGalleryImages.get(imageIndex).drawableImage)
						d = PhotoGallery.photoGalleryImages.get(imageIndex).drawableImage;
				}
				Intent int_email = new Intent(Intent.ACTION_SEND);
				int_email.setType("image/*");
				int_email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				int_email.putExtra(Intent.EXTRA_SUBJECT,PhotoGallery.mailTitle);
				// With no drawable nothing is sent, although the sheet is already closed. The
				// drawable must be a BitmapDrawable, or the cast throws.
				if (d == null)
					return;
				Bitmap bmp = ((BitmapDrawable) d).getBitmap();
				// The bitmap is first inserted into MediaStore, and the returned content URI
				// string is attached as the stream.
				int_email.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media
						.insertImage(getContentResolver(), bmp, "PhotoGallery",
								null)));
				final List<ResolveInfo> list = getPackageManager()
						.queryIntentActivities(int_email,
								PackageManager.MATCH_DEFAULT_ONLY);

				// When Base.getMailIntentIndex returns an index other than -1, the intent targets
				// that resolved activity directly; otherwise the system picks a handler.
				final int i = Base.getMailIntentIndex(list);
				if (i != -1) {
					final ResolveInfo ri = list.get(i);
					int_email.setClassName(ri.activityInfo.packageName,
							ri.activityInfo.name);
				}
				
				SlideShow.this.startActivity(int_email);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			}

		});
		
		addtocameraBtn.setOnClickListener(new Button.OnClickListener() {
			
			public void onClick(View v) {
					mPopupWindow.dismiss();
					Drawable d = null;
					if (imageIndex >= PhotoGallery.photoGalleryImages.size())
						d = PhotoGallery.photoGalleryImages.get(PhotoGallery.photoGalleryImages.size() - 1).drawableImage;
					else 			
						d = PhotoGallery.photoGalleryImages.get(imageIndex).drawableImage;
					if (d == null)
						return;
					
					Bitmap bmp = ((BitmapDrawable) d).getBitmap();
					// Saves the bitmap to the device's MediaStore images with no title or
					// description, and shows nothing on success.
					MediaStore.Images.Media.insertImage(SlideShow.this.getContentResolver(), bmp, null, null);
			}
		});
		
		cancelBtn.setOnClickListener(new Button.OnClickListener() {
			
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}
		
	/**
	 * Closes the bars and schedules ticks that start at once and repeat every
	 * delayBetweenImagesInMS.
	 */
	private void slideShow() {
		isSlideShow = true;
		if (topPopup != null) {
			topPopup.dismiss();
		}
		
		if (bottomPopup != null) {
			bottomPopup.dismiss();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				TimerMethod();
			}

		}, 0, delayBetweenImagesInMS);
	}

	private void TimerMethod() {
		// TimerTask runs on the timer's own thread, so the tick is posted to the UI thread, where
		// views may be changed.
		this.runOnUiThread(Timer_Tick);
	}

	/**
	 * Swallows the tick that fires as soon as the timer starts, so the current image stays up for
	 * a full period.
	 */
	private boolean skipShowingFirst = true;
	
	private Runnable Timer_Tick = new Runnable() {
		public void run() {			
			if (skipShowingFirst) {
				// On Animate, this gets called immediately.
				skipShowingFirst = false;
			}
			else {
			
				imageIndex++;

				// Moving past the last image stops the timer and closes the screen; e.g. with 5
				// images, a tick that raises imageIndex from 4 to 5 finishes.
				if (imageIndex >= PhotoGallery.photoGalleryImages.size())
				{ 
					timer.cancel();
					isSlideShow = false;
					vAnimator.removeAllViews();
					finish();
				}
				else {
					if (topPopup != null) {
						topPopup.dismiss();
					}
					
					if (bottomPopup != null) {
						bottomPopup.dismiss();
					}
						
					if (!PhotoGallery.photoGalleryImages.get(imageIndex).inAnimator) {
						vAnimator.addView(PhotoGallery.photoGalleryImages.get(imageIndex).getView(SlideShow.this), imageIndex, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					} else {
						PhotoGallery.photoGalleryImages.get(imageIndex).refreshCaptionPanelVisibility();
					}
					vAnimator.showNext();
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

}
