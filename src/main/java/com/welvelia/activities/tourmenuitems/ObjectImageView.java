/*
 * Shows one object image full screen and, when a second image is supplied, lets the user
 * cross-fade to it. onCreate reads file names from the intent extras, resolves them to paths with
 * DLImage, loads both drawables and puts the second one in its own view at zero alpha. Tapping the
 * image reveals a panel whose seek bar sets that overlay's alpha. A java.util.Timer hides the
 * panel after 1500 ms without interaction, and transitionPanelVisible carries the panel state
 * between the click handler and the timer callback.
 */
package com.welvelia.activities.tourmenuitems;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvelia.business.objects.CImage;
import com.welvelia.zaldevel.R;
import com.welvelia.utilities.DLImage;

import java.util.Timer;
import java.util.TimerTask;

public class ObjectImageView extends Activity implements SeekBar.OnSeekBarChangeListener
{
  // How long the transition panel stays visible without interaction.
  private static final long TRANSITION_PANEL_HIDE_TINE_IN_MS = 1500L;

  private long objectID;
  private String imageFN;
  private String imagePath;
  private Drawable image;
  private String alternateImageFN;
  private String alternateImagePath;
  private Drawable alternateImage;
  private CImage img;
  private PopupWindow mPopupWindow;
  private PopupWindow topPopup;
  private PopupWindow bottomPopup;
  private RelativeLayout.LayoutParams  params;
  private Timer timer = null;
  private LinearLayout transitionPanel;
  private SeekBar transitionSeekBar;
  private ImageView alternateImageView;

  // Runs on the UI thread when the hide timer fires.
  private Runnable Timer_Tick = new Runnable() 
  {
    public void run() 
    {
      // Cancelling ends this Timer's background thread; the next refresh creates a fresh Timer
      // instead of reusing this one.
      timer.cancel();

      if (transitionPanelVisible)
      {
    	hideTransitionPanel();
    	transitionPanelVisible = false;
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    // If either the base setup or the fullscreen flag throws, the process exits at once through
    // System.exit(0).
    try
    {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    catch (Exception e)
    {
      System.exit(0);
    }

    // Get the data passed in the intent extras:
    objectID            = this.getIntent().getExtras().getLong("objectID");
    imageFN             = this.getIntent().getExtras().getString("imageFN");
    alternateImageFN    = this.getIntent().getExtras().getString("alternateImageFN");

    DLImage dli = new DLImage(this);

    // A missing name leaves the matching path null; a null alternateImagePath is what later skips
    // the overlay setup and keeps the transition panel from ever being shown.
    if (imageFN != null)
    	imagePath = dli.getPath(imageFN);

    Log.e("image", "path=" + imagePath);

    if (alternateImageFN != null)
    	alternateImagePath = dli.getPath(alternateImageFN);

    // Android requires window features to be requested before setContentView adds content, so this
    // call has to stay above the next line.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.objectimage);
    
    transitionPanel = (LinearLayout) findViewById(R.id.transitionPanel);
    transitionSeekBar = (SeekBar) findViewById(R.id.transitionSeekBar);
    transitionSeekBar.setOnSeekBarChangeListener(this);
    TextView tv = (TextView) findViewById(R.id.transitionInstructions);
    tv.setText(R.string.strTransitionInstructions);

    final ImageView iv = (ImageView)findViewById(R.id.imageview);
    image = BitmapDrawable.createFromPath(imagePath);
    iv.setImageDrawable(image);

    if (alternateImagePath != null)
    {
    	alternateImageView = (ImageView) findViewById(R.id.alternateimageview);
    	alternateImage = BitmapDrawable.createFromPath(alternateImagePath);
    	alternateImageView.setImageDrawable(alternateImage);
    	alternateImageView.setAlpha(0);
    }
    transitionPanel.setOnClickListener(new View.OnClickListener() 
    {
      public void onClick(View v)
      {
    	refreshTransitionPanelHideTimer();
      }
    });

    // Handle the click:
    iv.setOnClickListener(new View.OnClickListener() 
    {
      public void onClick(View v)
      {
    	// Single click on image to display/remove the transition panel:
    	if (!transitionPanelVisible && (alternateImagePath != null))
    	{
      	  revealTransitionPanel();
      	  transitionPanelVisible = true;

      	  final ImageView view = (ImageView)findViewById(R.id.alternateimageview);

      	  refreshTransitionPanelHideTimer();
    	}
    	else
    	{
          image = null;
          alternateImage = null;
          finish();
          overridePendingTransition(R.anim.slide_right1, R.anim.slide_left1);
    	}
      }
    });
  }

  private void refreshTransitionPanelHideTimer()
  {
	if (timer != null)
		timer.cancel();

    // A cancelled java.util.Timer cannot schedule further tasks, so each refresh replaces it, and
    // cancelling the old one first leaves only one pending hide.
    timer = new Timer();
    timer.schedule(new TimerTask() 
    {
      @Override
      public void run() 
      {
    	TimerMethod();
      }
    }, TRANSITION_PANEL_HIDE_TINE_IN_MS);
  }

  private void TimerMethod() 
  {
    // TimerTask runs on the Timer's background thread and views may only be changed on the UI
    // thread, so the hide is posted there.
    this.runOnUiThread(Timer_Tick);
  }

  // Create a full screen ImageView:
  public void setFullScreenImageView(ImageView iv, Drawable image)
  {
	ImageView fullScreenView = new ImageView(ObjectImageView.this);
	fullScreenView.setBackgroundColor(Color.GREEN);
	fullScreenView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	ViewGroup.LayoutParams layoutParams =
	    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
			                       ViewGroup.LayoutParams.FILL_PARENT);
	fullScreenView.setLayoutParams(layoutParams);
	 
	fullScreenView.setImageDrawable(image);
  }

  public void onProgressChanged(SeekBar seekBar, int progress,
	                            boolean fromUser)
  {
    // The progress value is used directly as the 0 to 255 alpha of the overlay, so the seek bar's
    // range from the layout decides how far the fade can go.
    alternateImageView.setAlpha(progress);
  }

  public void onStartTrackingTouch(SeekBar seekBar)
  {
    // Stopping the countdown while the thumb is held keeps the panel from fading out mid-drag;
    // onStopTrackingTouch starts it again.
    timer.cancel();
  }

  public void onStopTrackingTouch(SeekBar seekBar)
  {
    // Refresh the timer:
	refreshTransitionPanelHideTimer();
  }

  boolean transitionPanelVisible = false;

  private void revealTransitionPanel()
  {
	Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
	transitionPanel.startAnimation(animation);
	transitionPanel.setVisibility(View.VISIBLE);
  }

  private void hideTransitionPanel()
  {
	Animation animation;

	animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
	transitionPanel.startAnimation(animation);
	transitionPanel.setVisibility(View.GONE);
  }
}
