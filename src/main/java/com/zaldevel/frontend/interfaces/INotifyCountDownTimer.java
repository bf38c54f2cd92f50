package com.zaldevel.frontend.interfaces;

/**
 * This interface notifies the adapter that the count down got over.
 */
public interface INotifyCountDownTimer {
	/**
	 * Takes no arguments; the implementer decides which rows to refresh.
	 */
	void notifyDataSetChangedAdapter();
}
