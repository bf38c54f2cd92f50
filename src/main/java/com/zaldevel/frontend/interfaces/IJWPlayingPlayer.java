/*
 * Callbacks taking a MIHFeaturedAdapter, or its view holders keyed by integer plus a visibility
 * int.
 */
package com.zaldevel.frontend.interfaces;

import com.zaldevel.frontend.adapters.MIHFeaturedAdapter;

import java.util.HashMap;

public interface IJWPlayingPlayer {
	void onAttachAndDetach(HashMap<Integer,MIHFeaturedAdapter.VHItem> items,int visibility);
	void sendAdapter( MIHFeaturedAdapter adapter);

}
