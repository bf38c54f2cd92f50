/*
 * Loads access products from the API manager and publishes them as LiveData for the UI. When the
 * asynchronous fetch completes, each product of type game_event is enriched with data from its
 * game's first schedule entry and the visiting team's name. Products of other types, and those
 * with no schedule entry, are dropped. The rest are sorted by ISO date and posted to the LiveData.
 * A separate helper tests whether a UTC timestamp lies in the future.
 */
package com.zaldevel.frontend.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldevel.frontend.models.AccessProductModel;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SelectAccessEventViewModel extends ViewModel {


    /**
     * Holds the enriched, date-sorted list; observers reach it through getAccessProducts and
     * receive each result that fetchAccessProducts posts.
     */
    private MutableLiveData<List<AccessProductModel>> accessProductModelLiveData = new MutableLiveData<>();

    public MutableLiveData<List<AccessProductModel>> getAccessProducts(){
        return accessProductModelLiveData;
    }

    public void fetchAccessProducts(Context context){
        ModuleManager.getInstance(context).getApiManager().fetchAccessProducts(new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                List<AccessProductModel> accessProductModels = mapAccessProductDataWithSchedule(context, (List<AccessProductModel>) list);
                // postValue, unlike setValue, may be called from a non-main thread, so the result
                // is delivered whichever thread runs this callback.
                accessProductModelLiveData.postValue(accessProductModels);
            }
        });
    }

    private List<AccessProductModel> mapAccessProductDataWithSchedule(Context context, List<AccessProductModel> accessProductList) {
        List<AccessProductModel> modifiedList = new ArrayList<>();
        // A null or empty input skips the loop, so an empty list is returned and posted.
        if (accessProductList != null && accessProductList.size() > 0) {
            for (int i = 0; i < accessProductList.size(); i++) {
                AccessProductModel accessProductModel = accessProductList.get(i);
                // Only game_event products can reach modifiedList; every other event type is left
                // out of the result.
                if(accessProductModel.getEvent_type().equalsIgnoreCase("game_event")) {
                    List<GameScheduleModel> gameScheduleModels = ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(accessProductModel.getEvent_id());
                    if (gameScheduleModels != null && gameScheduleModels.size() > 0) {
                        // Only the first schedule entry for the event id is used; any later
                        // entries are ignored.
                        GameScheduleModel gameScheduleModel = gameScheduleModels.get(0);
                        if (gameScheduleModel != null) {
                            accessProductModel.setUrl(gameScheduleModel.visitorLogoUrl);
                            accessProductModel.setIso_date(gameScheduleModel.dateISO);
                            accessProductModel.setGame_code(gameScheduleModel.code);
                            accessProductModel.setAvailable_pass(gameScheduleModel.accessPass.getAvailablePasses());
                            accessProductModel.setNo_threshold(gameScheduleModel.accessPass.getNoThreshold());
                            accessProductModel.setStmCost(String.valueOf(gameScheduleModel.accessPass.getStmCost()));
                            accessProductModel.setNonStmCost(String.valueOf(gameScheduleModel.accessPass.getNonStmCost()));

                            // The team name comes from the visiting team of that first schedule
                            // entry. If no team is found, the product is still added with its team
                            // name unchanged.
                            TeamModel teamModel = ModuleManager.getInstance(context).getApiManager().getTeamByTeamId(gameScheduleModels.get(0).visitor_team_id);
                            if (teamModel != null) {
                                accessProductModel.setTeam_name(teamModel.team_name);
                            }

                            modifiedList.add(accessProductModel);
                        }
                    }
                }
            }
        }
        //Sorting the data in the ascending order according to date
        Collections.sort(modifiedList, (t, t2) -> t.getIso_date().compareTo(t2.getIso_date()));

        return modifiedList;
    }

    /**
     * Returns true only when the parsed instant is strictly later than now. For example, an event
     * 1000 ms ahead gives a difference of 1000, which is greater than 0, so the result is true. A
     * past time, an exactly equal time, or a string that does not match the pattern (literal T,
     * milliseconds, trailing Z) gives false.
     */
    private boolean isEventDateFinished(String eventDate) {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = utcFormat.parse(eventDate);
            long milliseconds = date.getTime();

            Calendar calendar = Calendar.getInstance();
            // getTimeInMillis is epoch milliseconds whatever the time zone, so this setting does
            // not change the value compared.
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            long currentMilliseconds = calendar.getTimeInMillis();

            long product = milliseconds - currentMilliseconds;

            if (product > 0){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
