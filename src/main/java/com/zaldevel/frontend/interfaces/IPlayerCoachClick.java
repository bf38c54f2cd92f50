/*
 * Click callback passing a single int id to the implementing class.
 */
package com.zaldevel.frontend.interfaces;

public interface IPlayerCoachClick {
	void onPlayerCoachClick(int playerCoachId);

}
