// Stand-in for the ticket SDK's purchase sign-in listener (ticket purchase not served).
package com.dranotix.purchase.listeners;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

public interface OAuthListener {

    void getOAuthToken();

    void getUpdatedOAuthToken();

    boolean getLoginStatus();

    void showSignIn();

    void showSignInWithParams(Map<String, ?> params);

    void initMfa(Map<String, ?> params, AppCompatActivity activity);
}
