package com.welvelia.activities.intropages.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CIntroPage;
import com.welvelia.business.objects.CMap;
import com.welvelia.business.objects.CMapPOI;
import com.welvelia.business.objects.CMapSection;
import com.welvelia.dataaccess.xmlparsers.ParseMap;

import java.io.File;

import javax.xml.parsers.SAXParserFactory;

/**
 * The image map of a map intro page. The map image is drawn zoomable by a MapView; the pins of the
 * page's wayfinding configuration (the XCOWayfindConfiguration file whose path the intro page keeps
 * in validationData, read by ParseMap) lie over it. Without showOneLocation the pins are the
 * configuration's POIs; with it the map is a location map and shows the section of that name (all
 * sections for "ALL" or "9999") as a location pin. Drags move the map, pinches zoom it,
 * and the pins and their balloons follow.
 */
public class MapControl extends RelativeLayout implements OnMapMovedListener {

	private static final String TAG = MapControl.class.getSimpleName();
	/**
	 * True while the shown map is a location map; only then do location pins react to clicks.
	 */
	public static boolean isLocationMap = false;
	private MapView mapView;
	// Pins and balloons have a layout of their own, as a POI click removes every other child of
	// the pins' parent.
	private RelativeLayout rlPins;
	private CMap mapData;
	private GestureDetector scrollDetector;
	private ScaleGestureDetector zoomDetector;

	public MapControl(MapIntroPage context, String imagePath, CIntroPage introPage, TextView subtitle, String showOneLocation) {
		super(context);
		mapData = loadMapData(context, introPage.validationData);
		isLocationMap = showOneLocation != null;

		Bitmap mapImage = imagePath != null ? BitmapFactory.decodeFile(imagePath) : null;
		double zoom = (mapData != null && mapData.defaultZoomScale > 0) ? mapData.defaultZoomScale : 1;
		mapView = new MapView(context, this, mapImage, zoom);
		// The page hands the map's touches back to onTouch.
		mapView.setOnTouchListener(context);
		addView(mapView, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		rlPins = new RelativeLayout(context);
		addView(rlPins, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		boolean showAll = isLocationMap && (showOneLocation.equalsIgnoreCase(CMapSection.SHOW_ALL_ALL) || showOneLocation.equalsIgnoreCase(CMapSection.SHOW_ALL_9999));
		if (mapData != null && !isLocationMap && mapData.mapPOIs != null) {
			// No pin hands its touches on, so the pins are given no map image view.
			for (CMapPOI poi : mapData.mapPOIs)
				rlPins.addView(new PinControl(context, poi, null, subtitle, false));
		} else if (mapData != null && isLocationMap && mapData.mapSections != null) {
			for (CMapSection section : mapData.mapSections) {
				if (showAll || showOneLocation.equalsIgnoreCase(section.name)) {
					CMapPOI location = new CMapPOI(section.name, null, section.sfi, "RED", section.xCoord, section.yCoord, section.level, false);
					rlPins.addView(new PinControl(context, location, null, subtitle, true));
				}
			}
		}

		scrollDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				mapView.handleScroll(distanceX, distanceY);
				return true;
			}
		});
		zoomDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// One zoom step per fifth the fingers spread or close.
				if (detector.getScaleFactor() >= 1.2f)
					mapView.ZoomIn(1);
				else if (detector.getScaleFactor() <= 1 / 1.2f)
					mapView.ZoomOut(1);
				else
					return false;
				return true;
			}
		});

		PostionChanged();
	}

	/**
	 * Reads the wayfinding configuration at configPath into CApplicationData.m_map_data and
	 * returns it; null when there is none or it can't be read.
	 */
	private static CMap loadMapData(Context context, String configPath) {
		CApplicationData appData = CApplicationData.getInstance();
		appData.m_map_data = null;
		if (configPath != null && new File(configPath).exists()) {
			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// ParseMap matches on localName.
				factory.setNamespaceAware(true);
				factory.newSAXParser().parse(new File(configPath), new ParseMap(context));
			} catch (Exception e) {
				Log.e(TAG, "Map configuration not read: " + e.getMessage());
			}
		}
		return appData.m_map_data;
	}

	/**
	 * Moves the map by drags and zooms it by pinches.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		zoomDetector.onTouchEvent(event);
		if (!zoomDetector.isInProgress())
			scrollDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * Places the pins and any balloon over the map where it now lies.
	 */
	public void PostionChanged() {
		if (mapData == null)
			return;
		for (int i = 0; i < rlPins.getChildCount(); i++) {
			View child = rlPins.getChildAt(i);
			if (child instanceof PinControl)
				((PinControl) child).reposition(mapView.left, mapView.top, mapView.width, mapView.height, mapData.xNumDivs, mapData.yNumDivs);
			else if (child instanceof AnnotationImage)
				((AnnotationImage) child).reposition(mapView.left, mapView.top, mapView.width, mapView.height, mapData.xNumDivs, mapData.yNumDivs);
		}
	}
}
