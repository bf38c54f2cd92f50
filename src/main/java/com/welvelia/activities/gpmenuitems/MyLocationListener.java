/*
 * Passes location fixes from both the GPS and the network provider to an ActivityLocationListener,
 * and once GPS fixes start it passes GPS fixes only. The listener object must also be a Context,
 * because the constructor casts it to obtain the LocationManager. startListening registers for
 * both providers; onLocationChanged filters and forwards the fixes.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.welvelia.utilities.ActivityLocationListener;

public class MyLocationListener implements LocationListener {
	
   private static final String TAG = MyLocationListener.class.getSimpleName();
	
    Context context;
    LocationManager myManager;
    ActivityLocationListener mainInstance;
    /**
     * Set by the first GPS fix; nothing here resets it.
     */
    boolean hasStartedReceivingGPS = false;
	
   public MyLocationListener( ActivityLocationListener mainInstance ) {
      // Throws ClassCastException if mainInstance is not a Context.
      this.context =(Context) mainInstance;
      this.mainInstance = mainInstance;
      myManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
   }

   public void startListening() {
	   try {
           // GPS is asked for updates every 5000 ms and network every 2000 ms, both with a 0 m
           // minimum distance. Each request has its own try, so one failing (for example a
           // SecurityException without permission) still lets the other register.
           myManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, this);
       }catch(Exception ex){
    	   Log.e(TAG, "Start listening exception:" + ex.getMessage());
       }
       try {
           myManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0, this);
       }catch(Exception ex){
    	   Log.e(TAG, "Start listening exception:" + ex.getMessage());
    	  
       }
   }
   
   /**
    * Prefers the last GPS fix and falls back to network; returns null if neither provider has one.
    */
   public Location getLastKnownLocation(){

       Location loc = myManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
       if(loc == null)
           loc = myManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

       return loc;
   }

   /**
    * A network fix arriving before any GPS fix is forwarded; after one GPS fix, network fixes are
    * dropped. Fixes from any other provider are always forwarded.
    */
   public void onLocationChanged(Location location) {
       if(location != null) {
           if(location.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER)) hasStartedReceivingGPS = true;

           // Network fixes are only passed on until GPS fixes start arriving
           if(location.getProvider().equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)) {
               if(!hasStartedReceivingGPS) mainInstance.LocationChanged(location, this);
           }else {
               mainInstance.LocationChanged(location, this);
           }
       }
   }
	
	/**
	 * These callbacks only log to standard output.
	 */
	public void onProviderDisabled(String provider) {
        System.out.println("Location manager: on provider disabled.");
    }
	

    public void onProviderEnabled(String provider) {
        System.out.println("Location manager: on provider enabled.");
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
        System.out.println("Location manager: on status changed - status=" + status);
    }

}
