/*
 * Cloud asset created with the given context and the fixed type "Other".
 */
package com.welvelia.utilities;

import android.content.Context;

public class OtherAsset extends CloudAsset {
	private static final String TAG = OtherAsset.class.getSimpleName();
	
	public OtherAsset(Context aContext) {
		super(aContext,"Other");
	}
}
