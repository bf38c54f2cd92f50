package com.zaldevel.utilities;

/**
 * Called when the user asks to try again from a no-network or server alert.
 */
public interface INoNetworkCallback {

    void onTryAgain();
}
