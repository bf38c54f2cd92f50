/*
 * Tracks the user's distance to the arena with GPS updates and stores the result as a flag in
 * AppSettings. onActivityStart registers this object for updates only when permission is granted,
 * a LocationManager exists and the arena location parses, and it records in AppSettings that it
 * registered. onActivityStop unregisters only when that record says updates were added. Each fix
 * recomputes the distance and stores whether it is within the in-arena distance.
 */
package com.zaldevel.modules.geofences;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zaldevel.utilities.AppSettings;

/**
 * Tells whether the user is at the arena while the home screen is shown. The arena location
 * ("latitude,longitude") and the in-arena distance in metres are those stored in AppSettings;
 * location updates run between onActivityStart and onActivityStop, and only with the location
 * permission granted.
 */
public class MIHGeofence implements LocationListener {

    /**
     * Updates are requested about once a minute and only after at least 50 m of movement.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 50;

    private final Context context;
    private final LocationManager locationManager;

    public MIHGeofence(Activity activity) {
        // Keeps the application context, so this object holds no reference to the activity.
        context = activity.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void onActivityStart() {
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted || locationManager == null || getArena() == null) {
            return;
        }
        try {
            // Updates are delivered on the main looper, so onLocationChanged runs on the main
            // thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            // Set only after the request succeeds, so onActivityStop removes only what was
            // registered.
            AppSettings.setGeoFenceAdded(context, true);
        } catch (IllegalArgumentException | SecurityException e) {
            // A missing GPS provider or a revoked permission leaves updates unregistered and the
            // added flag unchanged.
            e.printStackTrace();
        }
    }

    public void onActivityStop() {
        if (locationManager != null && AppSettings.isGeoFenceAdded(context)) {
            locationManager.removeUpdates(this);
            AppSettings.setGeoFenceAdded(context, false);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Location arena = getArena();
        if (arena == null) {
            return;
        }
        // With an in-arena distance of 500 and a fix 320 m away, this stores true. A missing or
        // unparseable distance setting gives a limit of 0, so only a distance of exactly 0 counts
        // as in range.
        AppSettings.setUserWithInTheRange(context, location.distanceTo(arena) <= getInArenaDistance());
    }

    private Location getArena() {
        String arenaLocation = AppSettings.getArenaLocation(context);
        // Without a comma there are no two coordinates to split; any extra parts after the first
        // two are ignored.
        if (TextUtils.isEmpty(arenaLocation) || !arenaLocation.contains(",")) {
            return null;
        }
        try {
            String[] latLng = arenaLocation.split(",");
            Location arena = new Location(LocationManager.GPS_PROVIDER);
            // Parts are trimmed, so a value such as " 40.5 , -73.9" still parses; a non-numeric
            // part returns null.
            arena.setLatitude(Double.parseDouble(latLng[0].trim()));
            arena.setLongitude(Double.parseDouble(latLng[1].trim()));
            return arena;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private float getInArenaDistance() {
        try {
            // A null setting makes parseFloat throw NullPointerException, which is caught along
            // with bad number formats.
            return Float.parseFloat(AppSettings.getInArenaDistance(context));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
