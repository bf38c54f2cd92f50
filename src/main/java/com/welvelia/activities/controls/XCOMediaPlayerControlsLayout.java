/*
 * A RelativeLayout overlay that shows media playback controls: seek-back, play/pause and stop
 * icons, played and remaining time labels, a position dot, and a seek bar it paints itself. The
 * constructor creates every child with zero-size layout params, so refreshLayout must run before
 * the controls take real size and place; if the width changes, call resetDimensions first. To show
 * progress, callers set fillValue to the played width in pixels, call moveSeekDot, and let the
 * view redraw so onDraw repaints the bar from seekbarOffset, seekbarWidth and fillValue. One-line
 * mode puts the icons in the left half and the bar and times in the right half; two-line mode puts
 * the icons on top and the bar full width below.
 */
package com.welvelia.activities.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.FloatMath;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.zaldevel.R;

/** Overlays created over Media player */

public class XCOMediaPlayerControlsLayout extends RelativeLayout{

	/**
	 * Starts with the pause drawable; setPauseIcon and setPlayIcon switch it between pause and
	 * play.
	 */
	public ImageView playIcon;
	private TextView tvTimePlayed;
	private TextView tvTimeRemaining;
	public ImageView seekbarDot;
	public ImageView seekBackIcon;
	public ImageView stopIcon;
	RelativeLayout.LayoutParams params;
	public boolean makeBackgroundOpaque = false;
	/**
	 * Played width of the bar in pixels. moveSeekDot and onDraw both read it, so set it before
	 * calling either.
	 */
	public float fillValue = 0;
	/**
	 * Left x of the bar inside this layout: half the display width in one-line mode, 0 in two-line
	 * mode.
	 */
	public int seekbarOffset = 0;
	public int seekbarWidth;
	public int playerControlsWidth = 0;
	public int playerControlsHeight = 0;

	private boolean fitOnOneLine = false;  // Set to true if controls are to be drawn on a single line
	
	/**
	 * Horizontal inset of the dot from the bar start when the dot is first placed, before any
	 * moveSeekDot call.
	 */
	private static int seekbariconXposition = 4; // in pixels
	
	private static final int DEFAULT_TWO_LINE_HEIGHT = 80;
	private static final int DEFAULT_ONE_LINE_HEIGHT = 40;
	
	private static final int CONTROLICON_HEIGHT = 30;
	private static final int CONTROLICON_WIDTH = 30;
	/**
	 * Horizontal spacing between neighbouring icons; the one-line value is narrower because the
	 * icons share half the width.
	 */
	private static final int CONTROLICON_SEPARATION = 50;
	private static final int CONTROLICON_ONE_LINE_SEPARATION = 40;
	private static final int CONTROLICON_TOPMARGIN = 10;
	
	private static final int TIMEVIEW_HEIGHT = 20;
	private static final int TIMEVIEW_WIDTH = 50;
	private static final int TIMEVIEW_TOPMARGIN = 30;
	private static final int TIMEVIEW_SIDEMARGIN = 10;
	
	private static final int SEEKBAR_SIDEMARGIN = 20;
	
	/**
	 * The two values accepted for the constructor's fitOnOneLine flag. Every geometry branch
	 * compares against ONE_LINE.
	 */
	public static final boolean ONE_LINE = true;
	public static final boolean TWO_LINES = false;
	
	public XCOMediaPlayerControlsLayout(Context context) {
    	this(context, false);    
    }
	
	
	/**
	 * Sizes come from ScreenDims. For example, with a display width of 480 in one-line mode,
	 * seekbarWidth is 240, seekbarOffset is 240 and the height is 40.
	 */
	public XCOMediaPlayerControlsLayout(Context context, boolean fitOnOneLine) {
		super(context);
		
		this.fitOnOneLine = fitOnOneLine;
		this.playerControlsWidth = ScreenDims.DEVICE_DISPLAY_WIDTH;
		this.seekbarWidth = (this.fitOnOneLine == ONE_LINE) ? ScreenDims.DEVICE_DISPLAY_WIDTH/2 : ScreenDims.DEVICE_DISPLAY_WIDTH;
		this.seekbarOffset = (this.fitOnOneLine == ONE_LINE) ? ScreenDims.DEVICE_DISPLAY_WIDTH/2 : 0;
		this.playerControlsHeight = (this.fitOnOneLine == ONE_LINE) ? DEFAULT_ONE_LINE_HEIGHT : DEFAULT_TWO_LINE_HEIGHT;
		
		// Add icons
		this.playIcon = new ImageView(context);
    	this.playIcon.setImageResource(R.drawable.playercontrol_pause);
    	
    	this.seekBackIcon = new ImageView(context);
    	this.seekBackIcon.setImageResource(R.drawable.playercontrol_replay);
    	
    	this.stopIcon = new ImageView(context);
    	this.stopIcon.setImageResource(R.drawable.playercontrol_stop);
    	
    	// Place icons
    	this.params = new RelativeLayout.LayoutParams(0, 0);
    	this.addView(this.seekBackIcon, this.params);
    	this.addView(this.playIcon, this.params);
    	this.addView(this.stopIcon, this.params);			
		
    	// Set up time display
    	this.tvTimePlayed  = new TextView(context);
    	this.tvTimePlayed.setTextSize(12);
    	this.tvTimePlayed.setTextColor(Color.WHITE);
    	this.tvTimePlayed.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
    	this.tvTimePlayed.setText("0:00");
    	
    	this.tvTimeRemaining = new TextView(context);
    	this.tvTimeRemaining  = new TextView(context);
    	this.tvTimeRemaining.setTextSize(12);
    	this.tvTimeRemaining.setTextColor(Color.WHITE);
    	this.tvTimeRemaining.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
    	this.tvTimeRemaining.setText("0:00");
    	
    	// Place time display
    	this.addView(this.tvTimePlayed, this.params);
    	this.addView(this.tvTimeRemaining, this.params);
		
		// add seekbar dot to see where you are
    	this.seekbarDot = new ImageView(context);
    	this.seekbarDot.setImageResource(R.drawable.playercontrol_seekbardot);
		// The dot's y of 22 or 50 matches the y that moveSeekDot uses, so the dot does not jump
		// vertically on the first progress update.
		this.params = new RelativeLayout.LayoutParams(7, 10);
		params.setMargins((this.fitOnOneLine == ONE_LINE) ? ((ScreenDims.DEVICE_DISPLAY_WIDTH/2) + seekbariconXposition) : seekbariconXposition, (this.fitOnOneLine == ONE_LINE) ? 22 : 50, 0, 0);
		this.addView(this.seekbarDot, this.params);
    	
    	
    	// Chooses fully opaque black or black at alpha 190 out of 255.
    	if(this.makeBackgroundOpaque) {
    	    setBackgroundColor(Color.argb(255, 0, 0, 0));
    	}else {
    	    setBackgroundColor(Color.argb(190, 0, 0, 0));
    	}
		
	}
	
	/** Resets the width and height */
	public void resetDimensions() {
		this.resetDimensions(0);
	}
	
	/**
	 * A width of 0 means the display width. In one-line mode the bar stays tied to the display
	 * width and ignores newWidth; in two-line mode the bar follows it (newWidth 600 gives
	 * seekbarWidth 600, offset 0). Children are not moved here, so call refreshLayout afterwards.
	 */
	public void resetDimensions(int newWidth) {
		if (newWidth != 0) {
			this.playerControlsWidth = newWidth;
		} else {
			this.playerControlsWidth = ScreenDims.DEVICE_DISPLAY_WIDTH;
		}
		this.seekbarWidth = (this.fitOnOneLine == ONE_LINE) ? ScreenDims.DEVICE_DISPLAY_WIDTH/2 : this.playerControlsWidth;
		this.playerControlsHeight = (this.fitOnOneLine == ONE_LINE) ? DEFAULT_ONE_LINE_HEIGHT : DEFAULT_TWO_LINE_HEIGHT;
		this.seekbarOffset = (this.fitOnOneLine == ONE_LINE) ? ScreenDims.DEVICE_DISPLAY_WIDTH/2 : 0;
	}	
	
	public void refreshLayout() {
		if (this.fitOnOneLine == ONE_LINE) {
			// Icon margins are measured from the middle of the left half. For example, with width
			// 480, controlWidth is 240, so the play icon sits at x 100, seek-back at 60 and stop
			// at 140, all at y 5.
			int controlWidth = this.playerControlsWidth/2; 
			
			// 	Seek back icon
			this.params = new RelativeLayout.LayoutParams(CONTROLICON_WIDTH, CONTROLICON_HEIGHT);
	    	this.params.setMargins(controlWidth/2 - CONTROLICON_ONE_LINE_SEPARATION - 20, 5, 0, 0);
	    	this.seekBackIcon.setLayoutParams(this.params);
	    	
	    	// play button
	    	this.params = new RelativeLayout.LayoutParams(CONTROLICON_WIDTH, CONTROLICON_HEIGHT);
	    	this.params.setMargins(controlWidth/2 - 20, 5, 0, 0);
	    	this.playIcon.setLayoutParams(this.params);
	    				
	    	// stop button
	    	this.params = new RelativeLayout.LayoutParams(CONTROLICON_WIDTH, CONTROLICON_HEIGHT);
	    	this.params.setMargins(controlWidth/2 + CONTROLICON_ONE_LINE_SEPARATION - 20, 5, 0, 0);
	    	this.stopIcon.setLayoutParams(this.params);	

			// 	Position time played and time remaining
			this.params = new RelativeLayout.LayoutParams(TIMEVIEW_WIDTH, TIMEVIEW_HEIGHT);
			// The played label starts 10px into the right half. The remaining label ends 10px
			// before the bar's right edge: 240+240-10-50 = 420 for width 480.
			params.setMargins(controlWidth + TIMEVIEW_SIDEMARGIN, 6, 0, 0);
			this.tvTimePlayed.setLayoutParams(this.params);

			this.params = new RelativeLayout.LayoutParams(TIMEVIEW_WIDTH, TIMEVIEW_HEIGHT);
			params.setMargins(controlWidth + this.seekbarWidth - TIMEVIEW_SIDEMARGIN - TIMEVIEW_WIDTH, 6, 0, 0);
			this.tvTimeRemaining.setLayoutParams(this.params);

			// Right gravity keeps the remaining-time text flush with the bar's right end as its
			// length changes, for example when the minus sign appears.
			this.tvTimeRemaining.setGravity(Gravity.RIGHT);
		} else {
			// Shifts all three icons 20px left of the computed centre. For example, with width 480
			// the icons land at x 170, 220 and 270, each at y 10.
			int adjustment = 20;
			// 	Seek back icon
			this.params = new RelativeLayout.LayoutParams(CONTROLICON_WIDTH, CONTROLICON_HEIGHT);
	    	this.params.setMargins(this.playerControlsWidth/2 - CONTROLICON_SEPARATION - adjustment, CONTROLICON_TOPMARGIN, 0, 0);
	    	this.seekBackIcon.setLayoutParams(this.params);
	    	
	    	// play button
	    	this.params = new RelativeLayout.LayoutParams(CONTROLICON_WIDTH, CONTROLICON_HEIGHT);
	    	this.params.setMargins(this.playerControlsWidth/2 - adjustment, CONTROLICON_TOPMARGIN, 0, 0);
	    	this.playIcon.setLayoutParams(this.params);
	    				
	    	// stop button
	    	this.params = new RelativeLayout.LayoutParams(CONTROLICON_WIDTH, CONTROLICON_HEIGHT);
	    	this.params.setMargins(this.playerControlsWidth/2 + CONTROLICON_SEPARATION - adjustment, CONTROLICON_TOPMARGIN, 0, 0);
	    	this.stopIcon.setLayoutParams(this.params);	

			// 	Position time played and time remaining
			this.params = new RelativeLayout.LayoutParams(TIMEVIEW_WIDTH, TIMEVIEW_HEIGHT);
			params.setMargins(TIMEVIEW_SIDEMARGIN, TIMEVIEW_TOPMARGIN, 0, 0);
			this.tvTimePlayed.setLayoutParams(this.params);

			this.params = new RelativeLayout.LayoutParams(TIMEVIEW_WIDTH, TIMEVIEW_HEIGHT);
			// Right-aligns the remaining label 10px inside the bar's end; the bar starts at x 0 in
			// this mode.
			params.setMargins(this.seekbarWidth - TIMEVIEW_SIDEMARGIN - TIMEVIEW_WIDTH, TIMEVIEW_TOPMARGIN, 0, 0);
			this.tvTimeRemaining.setLayoutParams(this.params);

			this.tvTimeRemaining.setGravity(Gravity.RIGHT);
		}
	}
	
	public void setPauseIcon() {
		playIcon.setImageResource(R.drawable.playercontrol_pause);
	}
	
	public void setPlayIcon() {
		playIcon.setImageResource(R.drawable.playercontrol_play);
	}
	
	/** Set the time information to seconds
	 * 
	 * @param duration Duration of the clip in seconds
	 * @param currentPosition Current position of the clip in seconds
	 */
	public void setTimes(int duration, int currentPosition) {
		
		// Calculate time played
		int minsPlayed = currentPosition/60;
		int secsPlayed = currentPosition - (minsPlayed*60);
		tvTimePlayed.setText(String.format("%d:%02d", minsPlayed, secsPlayed));		// zero pad seconds
		
		// Calculate time remaining
		boolean timeToGo = false;
		// Negative while the position is before the end, which adds a leading minus. For example,
		// duration 200 and position 95 give -105, shown as "-1:45". At or past the end there is no
		// sign.
		int timeRemaining = currentPosition - duration;
		if (timeRemaining < 0) { timeToGo = true; }
		
		int timeRemainingSecs = StrictMath.abs(timeRemaining);
		int remainingMins = timeRemainingSecs/60;
		int remainingSecs = timeRemainingSecs - (remainingMins*60);
		tvTimeRemaining.setText(String.format("%s%d:%02d", (timeToGo) ? "-" : "", remainingMins, remainingSecs));		// zero pad seconds, append negative sign if time remaining is negative

	}
	
	/** Set the time information to seconds
	 * 
	 * @param minsSecsPlayed Minute and second played e.g. 1:30 = 1 minute, 30 seconds
	 * @param minsSecsRemaining Minute and second remaining e.g. -1:30 = 1 minute, 30 seconds
	 */
	public void setTimes(String minsSecsPlayed, String minsSecsRemaining) {
		// Shown exactly as given, with no parsing or formatting.
		tvTimePlayed.setText(minsSecsPlayed);
		tvTimeRemaining.setText(minsSecsRemaining);
	}
	
	public void moveSeekDot() {
		// Rounds fillValue up and subtracts 3 to centre the 7px dot on the end of the fill. For
		// example, offset 240 and fillValue 100.2 give x 240+101-3 = 338.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(7,7);
		params.setMargins(this.seekbarOffset + (int)FloatMath.ceil(fillValue) - 3, (this.fitOnOneLine == ONE_LINE) ? 22 : 50, 0, 0);	// adjust so dot stays aligned with rounded corners (avoid square corners)
		seekbarDot.setLayoutParams(params);
	}	
	
	/**
	* Paints/draws the seekbar
	*/
	@Override
	public void onDraw(Canvas canvas) {
	    
	    // New paints and rectangles are built on every draw, from the current fillValue and
	    // geometry.
	    Paint backColor = new Paint();
	    Paint fillColor = new Paint();
	    Paint fillColorLight = new Paint();
	    
	    RectF backRect;
	    RectF leftRect;
	    RectF rightRect;
	    
	    if (this.fitOnOneLine == ONE_LINE) {
	    	backRect = new RectF(this.seekbarOffset, 23, this.seekbarOffset + this.seekbarWidth-5, 29);
		    leftRect = new RectF(this.seekbarOffset, 23, this.seekbarOffset + fillValue, 29);
		    rightRect = new RectF(this.seekbarOffset, 25, this.seekbarOffset + fillValue, 28);
	    } else {
	    	backRect = new RectF(5, 51, this.seekbarWidth-5, 57);
		    leftRect = new RectF(5, 51, fillValue, 57);
		    rightRect = new RectF(5, 53, fillValue, 56);	
	    }
	    
	    // Translucent grey, empty background of seek bar
	    backColor.setColor(Color.argb(65, 127, 127, 127));
	    backColor.setStrokeCap(Cap.BUTT);
	    
	    // filled (played) section of the seek bar
	    fillColor.setColor(Color.rgb(107, 164, 204));
	    fillColor.setStyle(Style.FILL_AND_STROKE);
	    fillColor.setStrokeCap(Cap.ROUND);
	    
	    // darker line inside the filled section
	    fillColorLight.setColor(Color.rgb(11, 62, 148));
	    fillColorLight.setStyle(Style.FILL_AND_STROKE);
	    fillColorLight.setStrokeCap(Cap.ROUND);
	    
	    // draw the seek bar sections
	    canvas.drawRoundRect(backRect, 5, 5, backColor);
	    canvas.drawRoundRect(leftRect, 5, 5, fillColor);
	    canvas.drawRoundRect(rightRect, 1, 1, fillColorLight);
	    
	    super.onDraw(canvas);   
	}
}
