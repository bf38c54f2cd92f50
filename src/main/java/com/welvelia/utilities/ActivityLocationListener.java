/*
 * Callback for a changed Location, passed together with a MyLocationListener.
 */
package com.welvelia.utilities;

import android.location.Location;

import com.welvelia.activities.gpmenuitems.MyLocationListener;

public interface ActivityLocationListener {
	
	public void LocationChanged(Location loc, MyLocationListener myloc);
	

}
