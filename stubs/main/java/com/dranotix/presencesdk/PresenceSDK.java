// Stand-in for the ticket SDK's sign-in (ticket SDK not served): a plain form signs in whoever fills it (no password check).
package com.dranotix.presencesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranotix.presencesdk.login.PresenceLoginListener;
import com.dranotix.presencesdk.login.PresenceSdkConfigListener;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.TokenManager;
import com.dranotix.presencesdk.login.UserInfoManager;
import com.zaldevel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The sign-in view (layout presence_sdk_login) asks for member id, email and name; signing in stores a token and the
 * member for both backends in the SDK's preferences file and reports them to the login listener, then the "my tickets"
 * view (layout presence_sdk_my_tickets) shows and the SDK's "my tickets screen showed" local broadcast is sent.
 */
public class PresenceSDK {

    public static final String ACTION_MY_TICKET_SCREEN_SHOWED = "com.dranotix.presencesdk.eventanalytic.action.MYTICKETSCREENSHOWED";

    public enum LoginAccountOption {
        CREATE_ACCOUNT
    }

    public interface MemberInfoCompletionCallback {
        void onMemberInfoLoaded(UserInfoManager.MemberInfo memberInfo, String errorCode);
    }

    private static PresenceSDK presenceSDK;

    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PresenceSdkConfigListener> configListeners = new ArrayList<>();
    private PresenceLoginListener loginListener;
    private ViewGroup container;
    private String displayName;
    private Integer buttonColor;

    public static synchronized PresenceSDK getPresenceSDK(Context context) {
        if (presenceSDK == null) {
            presenceSDK = new PresenceSDK();
        }
        presenceSDK.context = context.getApplicationContext();
        return presenceSDK;
    }

    public void registerConfigListener(PresenceSdkConfigListener listener) {
        if (!configListeners.contains(listener)) {
            configListeners.add(listener);
        }
    }

    public void unregisterConfigListener(PresenceSdkConfigListener listener) {
        configListeners.remove(listener);
    }

    /** Nothing to check with a server here: the configuration is taken and the listeners hear of it on the main thread. */
    public void setConfig(String consumerKey, String displayName, boolean useNewAccountsManager, boolean quickLogin, boolean useSandbox) {
        this.displayName = displayName;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PresenceSdkConfigListener listener : new ArrayList<>(configListeners)) {
                    listener.onPresenceSdkConfigSuccessful();
                }
            }
        });
    }

    public void setBrandingColors(int buttonColor, int headerColor, int themeColor) {
        this.buttonColor = buttonColor;
    }

    /** The plain form shows no logo. */
    public void setLogoResourceId(int logoResourceId) {
    }

    /** The plain form has no account-creation button. */
    public void setLoginAccountOptionButton(LoginAccountOption option) {
    }

    /** The stand-in has no experience screens. */
    public void setExperienceConfiguration(ExperienceConfiguration configuration) {
    }

    /** Shows the sign-in form, or the "my tickets" view when a member is signed in, in the host's container view. */
    public void start(Activity host, int containerViewId, PresenceLoginListener listener) {
        loginListener = listener;
        container = host.findViewById(containerViewId);
        if (isLoggedIn()) {
            showMyTickets();
        } else {
            showLoginForm();
        }
    }

    /** The stand-in's screens have no steps to go back through. */
    public boolean canGoBack(Activity activity) {
        return false;
    }

    public void stop() {
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        loginListener = null;
    }

    public boolean isLoggedIn() {
        return isLoggedIntoHost() || isLoggedIntoTeam();
    }

    public boolean isLoggedIntoHost() {
        return TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST) != null;
    }

    public boolean isLoggedIntoTeam() {
        return TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS) != null;
    }

    public void getMemberInfo(TMLoginApi.BackendName backendName, MemberInfoCompletionCallback callback) {
        UserInfoManager.MemberInfo memberInfo = memberInfo(backendName);
        callback.onMemberInfoLoaded(memberInfo, memberInfo == null ? "not_logged_in" : null);
    }

    /** Signs every backend out; the listener hears of each, and the form shows again. */
    public void logOut() {
        List<TMLoginApi.BackendName> signedOut = new ArrayList<>();
        SharedPreferences.Editor editor = preferences().edit();
        for (TMLoginApi.BackendName backendName : TMLoginApi.BackendName.values()) {
            if (TokenManager.getInstance(context).getAccessToken(backendName) != null) {
                signedOut.add(backendName);
            }
            editor.remove(TokenManager.key(backendName, "access_token"));
        }
        editor.apply();
        if (signedOut.isEmpty()) {
            return;
        }
        if (loginListener != null) {
            for (TMLoginApi.BackendName backendName : signedOut) {
                loginListener.onLogoutSuccessful(backendName);
            }
            loginListener.onLogoutAllSuccessful();
        }
        if (container != null) {
            showLoginForm();
        }
    }

    /** Drops the cached member details. */
    public void clearCache() {
        SharedPreferences.Editor editor = preferences().edit();
        for (TMLoginApi.BackendName backendName : TMLoginApi.BackendName.values()) {
            editor.remove(TokenManager.key(backendName, "member_id"));
            editor.remove(TokenManager.key(backendName, "member_email"));
            editor.remove(TokenManager.key(backendName, "member_name"));
        }
        editor.apply();
        if (loginListener != null) {
            loginListener.onCacheCleared();
        }
    }

    private void showLoginForm() {
        View form = LayoutInflater.from(container.getContext()).inflate(R.layout.presence_sdk_login, container, false);
        final EditText memberIdField = form.findViewById(R.id.presence_sdk_member_id);
        final EditText emailField = form.findViewById(R.id.presence_sdk_email);
        final EditText nameField = form.findViewById(R.id.presence_sdk_name);
        Button signInButton = form.findViewById(R.id.presence_sdk_sign_in);
        if (!TextUtils.isEmpty(displayName)) {
            ((TextView) form.findViewById(R.id.presence_sdk_title)).setText("Sign in to " + displayName);
        }
        if (buttonColor != null) {
            signInButton.setBackgroundColor(buttonColor);
        }
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (EditText field : new EditText[]{memberIdField, emailField, nameField}) {
                    if (field.getText().toString().trim().isEmpty()) {
                        field.setError("Required");
                        return;
                    }
                }
                signIn(memberIdField.getText().toString().trim(), emailField.getText().toString().trim(),
                        nameField.getText().toString().trim());
            }
        });
        show(form);
    }

    private void signIn(String memberId, String email, String name) {
        PresenceLoginListener listener = loginListener;
        for (TMLoginApi.BackendName backendName : new TMLoginApi.BackendName[]{TMLoginApi.BackendName.HOST, TMLoginApi.BackendName.ARCHTICS}) {
            String token = UUID.randomUUID().toString();
            preferences().edit()
                    .putString(TokenManager.key(backendName, "access_token"), token)
                    .putString(TokenManager.key(backendName, "member_id"), memberId)
                    .putString(TokenManager.key(backendName, "member_email"), email)
                    .putString(TokenManager.key(backendName, "member_name"), name)
                    .apply();
            if (listener != null) {
                listener.onLoginSuccessful(backendName, token);
                listener.onMemberUpdated(backendName, memberInfo(backendName));
            }
        }
        if (container != null) {
            showMyTickets();
        }
    }

    private void showMyTickets() {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.presence_sdk_my_tickets, container, false);
        UserInfoManager.MemberInfo memberInfo = memberInfo(isLoggedIntoTeam() ? TMLoginApi.BackendName.ARCHTICS : TMLoginApi.BackendName.HOST);
        if (memberInfo != null) {
            ((TextView) view.findViewById(R.id.presence_sdk_member)).setText(memberInfo.getName() + "\n" + memberInfo.getEmail());
        }
        show(view);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_MY_TICKET_SCREEN_SHOWED));
    }

    private void show(View view) {
        container.removeAllViews();
        container.addView(view);
    }

    private UserInfoManager.MemberInfo memberInfo(TMLoginApi.BackendName backendName) {
        SharedPreferences preferences = preferences();
        String memberId = preferences.getString(TokenManager.key(backendName, "member_id"), "");
        if (TokenManager.getInstance(context).getAccessToken(backendName) == null || TextUtils.isEmpty(memberId)) {
            return null;
        }
        return new UserInfoManager.MemberInfo(backendName.name().toLowerCase(Locale.ROOT) + "." + memberId,
                preferences.getString(TokenManager.key(backendName, "member_email"), ""),
                preferences.getString(TokenManager.key(backendName, "member_name"), ""));
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(TokenManager.PREFERENCES_FILE, Context.MODE_PRIVATE);
    }
}
