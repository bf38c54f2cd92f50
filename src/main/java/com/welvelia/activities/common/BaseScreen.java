/*
 * Activity base that holds the intro page id and type given to its constructor, plus a
 * BaseIntroPageActivity reference.
 */
package com.welvelia.activities.common;

import android.app.Activity;

import com.welvelia.activities.intropages.BaseIntroPageActivity;

public class BaseScreen extends Activity {

	BaseIntroPageActivity screenManager;
	protected long introPageID;
	protected int type;

	public BaseScreen(long myIntroPageID, int myType) {
		introPageID = myIntroPageID;
		type = myType;
	}
}
