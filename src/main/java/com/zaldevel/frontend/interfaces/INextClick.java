/*
 * Click callback with no arguments, so the implementer must already hold any needed state.
 */
package com.zaldevel.frontend.interfaces;

public interface INextClick {
	void onEventClick();
}
