/*
 * Holds a month label and six vertical calendar layouts, all assigned by the caller; the layouts
 * start as null.
 */
package com.zaldevel.frontend.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

public class GameScheduleViewholder {
    public TextView monthName;
    public LinearLayout verticalCalendar1 = null,verticalCalendar2 = null,verticalCalendar3 = null,verticalCalendar4 = null,verticalCalendar5 = null,verticalCalendar6 = null;
}
