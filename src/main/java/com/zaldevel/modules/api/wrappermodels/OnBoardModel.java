/*
 * Turns a server response shaped as result, then result, then an array of screen objects into the
 * onboarding screens to display, and records progress in SharedPreference and
 * AppConstants.strings. Each array entry becomes an OnBoardScreenModel. One of three branches then
 * decides whether it is kept: every screen while the tutorial flag is false, only
 * show_to_existing_users screens when the tutorial flag is set but the onboarding flag is not, and
 * otherwise screens whose uid is not in the stored uid set.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.content.Context;

import com.zaldevel.utilities.AppConstants;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.SharedPreference;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnBoardModel {

    /**
     * Screens to display, keyed by position. The first branch keys by array index, so a non-object
     * entry leaves a gap; the other branches use the counter j, giving keys 0, 1, 2 and so on with
     * no gaps.
     */
    public HashMap<Integer, OnBoardScreenModel> screenModels = new HashMap<>();
    /**
     * Set to true only when the existing-user branch keeps a screen; while it stays false the
     * onboarding is marked as loaded after the loop.
     */
    boolean isNewOnBoard = false;

    public OnBoardModel(Context context, JSONObject serverResponse) {
        JSONArray onBoardData = null;

        // A missing, null or wrongly typed level at either depth leaves onBoardData null, so
        // nothing is built and screenModels stays empty.
        JSONObject dataObjectArray = (serverResponse != null &&
                !serverResponse.isNull("result") &&
                serverResponse.opt("result") instanceof JSONObject) ? serverResponse.optJSONObject("result") : null;
        if (dataObjectArray != null &&
                !dataObjectArray.isNull("result") &&
                dataObjectArray.opt("result") instanceof JSONArray) {
            onBoardData = dataObjectArray.optJSONArray("result");
        }

        if (onBoardData != null && onBoardData.length() > 0) {

            // Reset before the loop; the third branch sets it back to true as soon as it keeps a
            // screen.
            SharedPreference.setVersionOnBoardLoaded(context,false);

            for (int i = 0, j = 0; i < onBoardData.length(); i++) {
                if (onBoardData.opt(i) instanceof JSONObject) {
                    OnBoardScreenModel onBoardScreenModel = new OnBoardScreenModel(onBoardData.optJSONObject(i));
                    if (SharedPreference.getTutorialLoadedFirstTime(context) == false) {
                        AppConstants.strings.add(onBoardScreenModel.uid);
                        screenModels.put(i, onBoardScreenModel);
                    } else if (SharedPreference.getTutorialLoadedFirstTime(context) == true &&
                            SharedPreference.getOnBoardLoadedFirstTime(context) == false) {
                        if (onBoardScreenModel.show_to_existing_users == true) {
                            AppConstants.strings.add(onBoardScreenModel.uid);
                            isNewOnBoard = true;
                            screenModels.put(j, onBoardScreenModel);
                            j++;
                        }
                    } else {
                        //Handle previous versions
                        if(AppUtils.compareVersionNames("4.3.0",onBoardScreenModel.version) > 0){
                            AppConstants.strings.add(onBoardScreenModel.uid);
                            continue;
                        }
                        Set<String> onBoardLoadedFirstTime = SharedPreference.getOnBoardUid(context);
                        // A null or empty stored set makes every screen count as new.
                        if (onBoardLoadedFirstTime != null && onBoardLoadedFirstTime.size() > 0) {
                            if (onBoardLoadedFirstTime.contains(onBoardScreenModel.uid)) {
                                AppConstants.strings.add(onBoardScreenModel.uid);
                                continue;
                            } else {
                                AppConstants.strings.add(onBoardScreenModel.uid);
                                screenModels.put(j, onBoardScreenModel);
                                SharedPreference.setVersionOnBoardLoaded(context, true);
                                j++;
                            }
                        } else {
                            AppConstants.strings.add(onBoardScreenModel.uid);
                            screenModels.put(j, onBoardScreenModel);
                            SharedPreference.setVersionOnBoardLoaded(context, true);
                            j++;
                        }
                    }
                }
            }
            // With only the existing-user branch setting isNewOnBoard, the other two branches
            // always end by marking the onboarding as loaded.
            if (isNewOnBoard == false) {
                SharedPreference.setOnBoardLoadedFirstTime(context, true);
            }
        }
    }
}
