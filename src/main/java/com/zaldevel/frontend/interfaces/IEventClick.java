/*
 * Callback interface that hands a clicked EventModel item to its implementer.
 */
package com.zaldevel.frontend.interfaces;

import com.zaldevel.modules.api.wrappermodels.EventModel;

public interface IEventClick {
	void onEventClick(EventModel item);
}
