package com.welvelia.activities.intropages.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.welvelia.activities.common.ScreenDims;

/**
 * Draws the bitmap stretched into the rect at left, top, width and height. zoom is kept in
 * percent, so MaxZoom and MinZoom are percent too.
 */
public class MapView extends View {
	
	Bitmap MapImage;
	Paint paint;
	
	public int MaxZoom = 300;
	public int MinZoom = 30;
	
	public int width;
	public int height;
	public int left;
	public int top;
	
	private int centerX;
	private int centerY;	
	private double zoom;
	private int zoomFactor;
	
	private OnMapMovedListener listener;

	public MapView(Context context, OnMapMovedListener mapListener, Bitmap MapImage, double zoom) {
		
	    	super(context);
	    	
	    	this.MapImage = MapImage;
	    	// A factor of 1.5 is stored as 150.
	    	this.zoom = 100.0 * zoom;
	    	
	    	// The image being zoomable, use the zoom factor
	    	if (MapImage != null)
	    	{
	    	  // With no image, width and height stay 0.
	    	  width = (int)(MapImage.getWidth() * zoom);
	    	  height = (int)(MapImage.getHeight() * zoom);
	    	}
	    	
	    	// Initialize the map image position  
			centerX = 160;
			// The fixed anchor 160, 220 is also the point handleZoom scales around, so both must
			// change together.
			centerY = 220;	
	    			
	    	left = centerX - width/2;
	    	top = centerY - height/2;
	    	
	    	// Initialize the zoom factor
	    	zoomFactor = 20;

	    	// Set the listener for map-moved event
	    	listener = mapListener;
	}
	
	public double getZoomLevel() {
		return  this.zoom;
	}

	// Switch image on the map
	public void ChangeImage(Bitmap NewMapImage) {
		
		// The old bitmap is recycled, so no caller may draw it again. width and height are kept,
		// so the new image fills the same rect.
		if (MapImage != null) MapImage.recycle();
		MapImage = null;
		
		MapImage = NewMapImage;
		
		invalidate();
	}
	
	// Zoom-in the map by a zoomFactor for each zoomIncrement
	public void ZoomIn(int incrementFactor) {
		double zm = zoomFactor * incrementFactor; 
		// Clamped at MaxZoom. Example: zoom 280, zoomFactor 20, increment 2 gives zm 40, cut to
		// 20, so zoom ends at 300.
		if (zoom + zm > MaxZoom) zm = MaxZoom - zoom;
		zoom += zm;
		handleZoom((int)zm);
	}

	// Zoom-out the map by a zoomFactor for each zoomIncrement
	public void ZoomOut(int incrementFactor) {
		double zm = zoomFactor * incrementFactor; 
		// Clamped at MinZoom. Example: zoom 40 with zm 20 is cut to 10, so zoom ends at 30.
		if (zoom - zm < MinZoom) zm = zoom - MinZoom;
		zoom -= zm;
		handleZoom(-(int)zm);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if(MapImage != null)
		{
			// position the image on canvas
			Rect rect = new Rect(left, top, left + width, top + height);
		
	    	// draw the bitmap with the desired zoom factor
			canvas.drawBitmap(MapImage, null , rect, paint);
		}
    	else
    	{
    		Log.e("MapError", "unable to draw map");
    	}
	}
	
	// Scroll-handler
	public void handleScroll(float distX, float distY) {
		
		// The map may sit at most 100 px past the left or top edge. Its right edge may not come
		// nearer than 100 px to the display's right side, and its bottom edge may not rise above
		// 280 px from the display's bottom.
		int maxAllowance = 100;
		int bottomOffset = 280;
		
		//Starting point
		centerX -= distX;
		centerY -= distY;
				
	   if (left > maxAllowance)
	   {
		   left = maxAllowance;
		   // Example: left 100, width 800 gives centerX = 100 + 800 / 2 = 500.
		   centerX = left + width / 2;
	   }
	   else
	   {
		   left -= distX;
	   }
	   if (top > maxAllowance)
	   {
		   top = maxAllowance;
		   centerY = top + height / 2;
	   }
	   else
	   {
		   top -= distY;
	   }
	   
	   // This check runs after the left check. When the map is narrower than the display minus 200
	   // px, this rule wins and left ends above 100.
	   if (left + width < ScreenDims.DEVICE_DISPLAY_WIDTH - maxAllowance) {
			left = ScreenDims.DEVICE_DISPLAY_WIDTH - maxAllowance - width;
			centerX = left + width / 2;
	   }
		
	   if (top + height < ScreenDims.DEVICE_DISPLAY_HEIGHT - bottomOffset) {
			top = ScreenDims.DEVICE_DISPLAY_HEIGHT - height - bottomOffset;
			centerY = top + height / 2;
		}
		
		invalidate();
	   	// listener is used without a null check, so the constructor must be given a non-null
	   	// listener.
	   	listener.PostionChanged(); // notify listener that map is moved (so listener can reposition pin etc.)
	}

	// Zoom handler - perform zoom and realign image to maintain the center
	public void handleZoom(int currentZoomFactor) {
		
		// Adjust the new center of the image
		Log.e("MapProblem", "centerX before : " + centerX);
		// The center is pushed away from the anchor by the ratio of new to old zoom. Example:
		// centerX 260 and zoom 100 to 120 give 160 + 100 * 120 / 100 = 280. The result is rounded.
		centerX = 160 + (int) Math.round((centerX - 160) * zoom / (zoom - currentZoomFactor));
		Log.e("MapProblem", "centerX after : " + centerX);
				
		centerY = 220 + (int) Math.round((centerY - 220) * zoom / (zoom - currentZoomFactor));
		
		// Adjust the size of the image based on zoom factor
		width = (int) Math.round(width * zoom / (zoom - currentZoomFactor));
		height = (int) Math.round(height * zoom / (zoom - currentZoomFactor));

		// Adjust the coordinates of the new image
		left = centerX - width/2;
		top = centerY - height/2;
		
		invalidate();
		listener.PostionChanged(); // notify listener that map is moved (so listener can reposition pin etc.)
	}

	// Find the point on the map for a POI completely centered (horizontally and vertically) 
	public void centerMap(int poiX, int poiY, int AxisScaleX, int AxisScaleY) {		
		
		//We specify 0.5 to ensure that the comparison is happening in the center of the pin.
		int x = (int)(width * (poiX + 0.5f)/AxisScaleX);
		int y = (int)(height * (poiY + 0.5f)/AxisScaleY);
		
		y -= 76;
	    					
		int width_by_two = width/2;
		int height_by_two = height/2;
	    
		centerX = width_by_two - x;		
		centerY = height_by_two - y;
		
		// Since centerX is width/2 - x, left works out to -x and top to -y.
		left = centerX - width_by_two; 
		top = centerY - height_by_two;
		
		invalidate();
		listener.PostionChanged(); // notify listener that map is moved (so listener can reposition pin etc.)
	}
		
	
}
