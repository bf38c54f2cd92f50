package com.zaldevel.frontend.superactivities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's AppCompat screens. It is concrete: the router returns an instance of it when a
 * link opens no screen of its own. screenName is the analytics name a screen sets for itself.
 */
public class MIHAppCompactActivity extends AppCompatActivity {

    public String screenName;
}
