package com.welvelia.activities.intropages.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.ScreenDims;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CIntroPage;
import com.welvelia.business.objects.CMap;
import com.welvelia.business.objects.CMapPOI;

/**
 * The map of a map intro page: the map image across the screen width, with a pin for each point of
 * interest of the loaded map configuration (CApplicationData.m_map_data) placed on its axis grid.
 */
public class MapControl extends RelativeLayout implements View.OnTouchListener {
	/** True while the shown pins are locations (a click drills into the location). */
	public static boolean isLocationMap = false;
	private ImageView ivMap;

	public MapControl(MapIntroPage context, String imagePath, CIntroPage introPage, TextView subtitle, String showOneLocation) {
		super(context);
		ivMap = new ImageView(context);
		ivMap.setScaleType(ImageView.ScaleType.FIT_XY);
		Bitmap bmp = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
		int width = ScreenDims.DEVICE_DISPLAY_WIDTH;
		int height = (bmp == null || bmp.getWidth() == 0) ? 0 : width * bmp.getHeight() / bmp.getWidth();
		if (bmp != null)
			ivMap.setImageBitmap(bmp);
		addView(ivMap, new RelativeLayout.LayoutParams(width, height));
		isLocationMap = false;
		CMap map = CApplicationData.getInstance().m_map_data;
		if (map == null || map.mapPOIs == null)
			return;
		for (CMapPOI poi : map.mapPOIs) {
			if (showOneLocation != null && !showOneLocation.equalsIgnoreCase(poi.name))
				continue;
			PinControl pin = new PinControl(context, poi, ivMap, subtitle, false);
			addView(pin);
			pin.reposition(0, 0, width, height, Math.max(1, map.xNumDivs), Math.max(1, map.yNumDivs));
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
