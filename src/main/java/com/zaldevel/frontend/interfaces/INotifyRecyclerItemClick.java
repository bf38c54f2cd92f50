/*
 * Callback that hands a single int position to its implementing class.
 */
package com.zaldevel.frontend.interfaces;

public interface INotifyRecyclerItemClick {
	void notifyData(int  pos);

}
