// Stand-in for the ticket SDK's token store (ticket SDK not served): access tokens per backend in the SDK's preferences file.
package com.dranotix.presencesdk.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;

public class TokenManager {

    /** The file and "<backend>_access_token" keys the app itself empties on logout (PresenceSDKActivity.clearData). */
    public static final String PREFERENCES_FILE = "authorization_tokens_shared_preferences_file";

    private final SharedPreferences preferences;

    private TokenManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public static TokenManager getInstance(Context context) {
        return new TokenManager(context.getApplicationContext());
    }

    /** The token of the signed-in member of this backend, or null when nobody is signed in there. */
    public String getAccessToken(TMLoginApi.BackendName backendName) {
        String token = preferences.getString(key(backendName, "access_token"), "");
        return TextUtils.isEmpty(token) ? null : token;
    }

    public static String key(TMLoginApi.BackendName backendName, String name) {
        return backendName.name().toLowerCase(Locale.ROOT) + "_" + name;
    }
}
