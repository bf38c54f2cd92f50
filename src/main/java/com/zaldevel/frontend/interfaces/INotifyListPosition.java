/*
 * Callbacks to pass a selected GameScheduleModel and to request an adapter refresh.
 */
package com.zaldevel.frontend.interfaces;

import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;

public interface INotifyListPosition {
	void setListPosition(GameScheduleModel game);
	void notifyAdapter();

}
