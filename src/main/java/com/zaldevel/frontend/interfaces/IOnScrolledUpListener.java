package com.zaldevel.frontend.interfaces;

/**
 * The implemented class is notified when scroll view is scrolling up.
 */
public interface IOnScrolledUpListener {
	/**
	 * Notifies that scrollview is scrolling Up.
	 */
	public void onScrolledUp();
}
