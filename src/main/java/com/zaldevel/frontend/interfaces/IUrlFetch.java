/*
 * Callback that delivers a finished ArrayList of image URL strings to the implementer.
 */
package com.zaldevel.frontend.interfaces;

import java.util.ArrayList;

public interface IUrlFetch {
	void onComplete(ArrayList<String> imageUrlList);

}
