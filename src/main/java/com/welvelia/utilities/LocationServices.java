package com.welvelia.utilities;

import android.widget.ImageView;

import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.business.objects.CProgram;
import com.welvelia.zaldevel.R;

public class LocationServices {
    /**
     * Derives appData.eventState (0 non-event, 1 inside, 2 outside, 4 GPS not opted in), then
     * turns on at most one "Show POI For..." filter to match it.
     */
    public void setEventStateProperties(CProgram program) {
    	CApplicationData appData = CApplicationData.getInstance();
        
    	// A program with eventAZR of 0 is treated as having no event and gets state 0.
    	if (program.isEventInProgress && program.eventAZR != 0) {
    		if (AppConstants.gpsOptInState != AppConstants.GPS_OPTINSTATE_YES) {  // GPS is not opted into so set eventState to 4 (GPS Not Configured, Outside Event State)
    			appData.eventState = AppConstants.EVENTSTATE_EIP_GPS_OPT_OUT;
    		} else {
    			// eventAZR must be in the same unit that Tools.distance returns for 'm'.
    			double distance = Tools.distance(appData.getLatitude(), appData.getLongitude(), program.eventLatitude, program.eventLongitude, 'm');
    			
    			// A distance exactly equal to eventAZR counts as inside.
    			appData.eventState = distance <= program.eventAZR ? AppConstants.EVENTSTATE_EIP_GPS_INSIDE_AZR : AppConstants.EVENTSTATE_EIP_GPS_OUTSIDE_AZR; // 1 = Inside Event State, 2 = Outside Event State
    		}
        } else {
            appData.eventState = AppConstants.EVENTSTATE_NO_EIP;  // No current event major or minor event, so event in-progress state is "Non Event" state
        }
        
        // Turn off all "Show POI For..." event state filter options
        appData.isEventTypeInsideEventOnlyActive = false;
        appData.isEventTypeOutsideEventOnlyActive = false;
        
        // Turn on the "Show POI For..." event state filter option matching the current event state.
        if (appData.eventState == AppConstants.EVENTSTATE_EIP_GPS_INSIDE_AZR) {
        	appData.isEventTypeInsideEventOnlyActive = true;
        } else if (appData.eventState == AppConstants.EVENTSTATE_EIP_GPS_OUTSIDE_AZR) {
        	appData.isEventTypeOutsideEventOnlyActive = true;
        } else {
        	// If program is set to show non-event POI if GPS is not configured, then turn on "Outside Event" filter
        	// else just leave "Outside Event" filter off (which will effectively do nothing).
        	if (program.showNonEventIfGPSNotAvail && (appData.eventState == AppConstants.EVENTSTATE_EIP_GPS_NOT_AVAILABLE || appData.eventState == AppConstants.EVENTSTATE_EIP_GPS_OPT_OUT)) {
        		appData.isEventTypeOutsideEventOnlyActive = true;
        	}
        }
    }
    
    /**
     * Only states 1 and 2 change the image; any other state leaves the current background in
     * place.
     */
    public void setLedImage(ImageView ledIV) {
    	CApplicationData appData = CApplicationData.getInstance();
        
        if (appData.eventState == AppConstants.EVENTSTATE_EIP_GPS_INSIDE_AZR) { // if in an event AND we are inside of the AZR then LED graphic is yellow
        	ledIV.setBackgroundResource(R.drawable.yellow_led);
        } else if (appData.eventState == AppConstants.EVENTSTATE_EIP_GPS_OUTSIDE_AZR) { // if in an event BUT we are outside the AZR then LED graphic is red
        	ledIV.setBackgroundResource(R.drawable.red_led);
        }
    }
}
