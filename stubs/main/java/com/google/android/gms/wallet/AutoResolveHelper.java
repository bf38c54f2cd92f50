// Stand-in for Google Pay's task resolver (Google Pay is billing, not served): no Google Pay sheet opens, so no payment returns.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class AutoResolveHelper {

    private AutoResolveHelper() {
    }

    /** The stand-in's payment tasks always fail and there is no sheet to resolve them with: nothing comes back to the activity. */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }
}
