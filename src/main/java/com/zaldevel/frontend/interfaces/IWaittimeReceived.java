/*
 * Three callbacks, each delivering an ArrayList of WaitTimeModel; which method fires tells the
 * implementer the list's category.
 */
package com.zaldevel.frontend.interfaces;

import com.zaldevel.modules.api.wrappermodels.WaitTimeModel;

import java.util.ArrayList;

public interface IWaittimeReceived {

	void onWaitTimeConcessionsReceived(ArrayList<WaitTimeModel> details);

	void onWaitTimeRestroomReceived(ArrayList<WaitTimeModel> details);

	void onWaitTimeBarsReceived(ArrayList<WaitTimeModel> details);

}
