/*
 * Holds event display data, built either from a stored database row or as a copy of another event
 * with its showings replaced.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.text.TextUtils;

import com.zaldevel.modules.api.database.dbmodels.EventDBModel;

public class EventModel {
	public String event_uid;
	public String title;
	public String description;
	public String cover_image_url;
	public String header_image_url;
	public String live_stream_url;
	public boolean tbd;
	public String firstdate;
	public String showings;

	public EventModel(EventDBModel dbModelObj) {
		if (dbModelObj != null) {
			this.event_uid = dbModelObj.event_uid;
			this.title = dbModelObj.title;
			this.description = dbModelObj.description;
			this.cover_image_url = dbModelObj.cover_image_url;
			this.header_image_url = dbModelObj.header_image_url;
			this.tbd = dbModelObj.tbd;
			this.live_stream_url = dbModelObj.live_stream_url;
			this.showings = dbModelObj.showings;
			// The row's dateFirst is stored under the field name firstdate.
			this.firstdate = dbModelObj.dateFirst;
		}
	}

	/**
	 * Copies every field from the source event, including firstdate. showings takes dateFirst when
	 * it is non-empty and otherwise the source's showings, so passing null or "" gives an exact
	 * copy. A null source leaves all fields null and tbd false.
	 */
	public EventModel(EventModel eventModelObj, String dateFirst) {
		if (eventModelObj != null) {
			this.event_uid = eventModelObj.event_uid;
			this.title = eventModelObj.title;
			this.description = eventModelObj.description;
			this.cover_image_url = eventModelObj.cover_image_url;
			this.header_image_url = eventModelObj.header_image_url;
			this.tbd = eventModelObj.tbd;
			this.live_stream_url = eventModelObj.live_stream_url;
			this.firstdate = eventModelObj.firstdate;
			if(!TextUtils.isEmpty(dateFirst)) {
			this.showings = dateFirst;
			} else
				this.showings = eventModelObj.showings ;
		}
	}
}
