/*
 * Three no-argument player callbacks, plus a nested PlayerState enum of seven states.
 */
package com.zaldevel.frontend.interfaces;

public interface IYoutubeInterface {
	void onError();

	void onReady();

	void onStateChange();

	enum PlayerState {
		PLAYING, PAUSE, END, BUFFERING, CUED, UNKONOWN, UNSTARTED
	}
}
