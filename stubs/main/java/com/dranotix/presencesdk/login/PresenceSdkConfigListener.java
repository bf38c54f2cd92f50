// Stand-in for the ticket SDK's configuration listener (ticket SDK not served).
package com.dranotix.presencesdk.login;

public interface PresenceSdkConfigListener {

    void onPresenceSdkConfigSuccessful();

    void onPresenceSdkConfigFailed(String reason);
}
