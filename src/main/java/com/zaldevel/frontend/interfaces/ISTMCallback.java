package com.zaldevel.frontend.interfaces;

/**
 * Carries no data; it only signals that STM setup has finished.
 */
public interface ISTMCallback {
	/**
	 * Called on completing setup with STM.
	 */
	public void receivedSTMInfo();

}
