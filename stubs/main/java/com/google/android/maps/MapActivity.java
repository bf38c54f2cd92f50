// Stand-in for Maps v1 MapActivity: the Activity base a MapView lives in.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    /** Whether the activity shows route information (a licence term of the real library). */
    protected abstract boolean isRouteDisplayed();
}
