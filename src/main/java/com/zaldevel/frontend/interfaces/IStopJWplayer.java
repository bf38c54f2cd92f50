/*
 * Single no-argument callback; all the stopping work lives in the implementing class.
 */
package com.zaldevel.frontend.interfaces;

public interface IStopJWplayer {
	
	void onStopJWPlayer();

}
