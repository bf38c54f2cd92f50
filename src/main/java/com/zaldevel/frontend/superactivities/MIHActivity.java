package com.zaldevel.frontend.superactivities;

import android.app.Activity;

/**
 * Base of the app's plain (non-AppCompat) screens: splash, EULA, alerts and the other full-screen
 * activities.
 */
public class MIHActivity extends Activity {
}
