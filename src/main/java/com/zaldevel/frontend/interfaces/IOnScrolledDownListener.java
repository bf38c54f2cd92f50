package com.zaldevel.frontend.interfaces;

/**
 * The implemented class is notified when scroll view is scrolling down.
 */
public interface IOnScrolledDownListener {
	/**
	 * Notifies that scrollview is scrolling Down.
	 */
	public void onScrolledDown();
}
