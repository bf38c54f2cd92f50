/*
 * Loads the access pass configuration and the member's purchased tickets for display.
 * fetchAccessData caches parts of the access model in fields: details, first pass, get-access
 * block, username popup and sales tax percentage. It then posts the whole model to a LiveData.
 * fetchTicketsInfo checks the cached pass; if it is not loaded yet, it fetches the access pass
 * first, fills the same cache, and only then maps the purchases. Mapping joins each purchase with
 * its game schedule and visiting team through lookups on the API manager, and the result is posted
 * to a second LiveData.
 */
package com.zaldevel.frontend.viewmodels;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.models.PurchasedModel;
import com.zaldevel.modules.api.modelinterfaces.IAccessCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.modules.api.wrappermodels.TeamModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class AccessViewModel extends ViewModel {

    private MutableLiveData<AccessModel> accessModelLiveData = new MutableLiveData<>();
    /**
     * The cached parts below are written by both fetch callbacks and stay null until an access
     * model arrives.
     */
    private AccessModel.AccessDetails access_details;
    private AccessModel.AccessPass accessPass;
    private AccessModel.GetAccess getAccess;
    private AccessModel.UserNamePopup popupDetails;
    private String SalesTaxPercentage;
    private MutableLiveData<List<PurchasedModel>> ticketInfoModelMutableLiveData = new MutableLiveData<>();

    public void fetchAccessData(Context context)
    {
        ModuleManager.getInstance(context).getApiManager().fetchAccessPass(new IAccessCallback() {
            @Override
            public void onComplete(AccessModel mAccessModel, com.bratevan.sdk.Error mError) {
                // The cache is only refreshed on a non-null model, but the LiveData gets the value
                // either way, so observers also see null.
                if(mAccessModel != null) {
                    access_details = mAccessModel.getAccess_details();
                    // Only the first access pass is cached.
                    accessPass = mAccessModel.getAccess_pass().get(0);
                    getAccess = mAccessModel.getGet_access();
                    popupDetails = mAccessModel.getUsername_popup();
                    SalesTaxPercentage = mAccessModel.getSales_tax_percentage();
                }
                accessModelLiveData.postValue(mAccessModel);
            }
        });
    }

    public MutableLiveData<AccessModel> getAccessLiveData()
    {
        return accessModelLiveData;
    }

    public void fetchTicketsInfo(String memberId, final Context context) {
        ModuleManager.getInstance(context).getApiManager().fetchPurchasedList(memberId, new IDFECallback() {
            @Override
            public void onComplete(List<?> purchasedModelList, ErrorModel errorModel) {
                // accessPass acts as the marker that access data was loaded. When it is null, the
                // access pass is fetched first, so the cache is filled before the purchases are
                // mapped and posted.
                if (accessPass != null) {
                    ticketInfoModelMutableLiveData.postValue(mapTicketInfoDataWithSchedule(context, (List<PurchasedModel>) purchasedModelList));
                } else {
                    ModuleManager.getInstance(context).getApiManager().fetchAccessPass(new IAccessCallback() {
                        @Override
                        public void onComplete(AccessModel mAccessModel, com.bratevan.sdk.Error mError) {
                            if(mAccessModel != null) {
                                access_details = mAccessModel.getAccess_details();
                                accessPass = mAccessModel.getAccess_pass().get(0);
                                getAccess = mAccessModel.getGet_access();
                                popupDetails = mAccessModel.getUsername_popup();
                                SalesTaxPercentage = mAccessModel.getSales_tax_percentage();
                            }
                            // The mapped purchases are posted even if this second fetch returned
                            // no model.
                            ticketInfoModelMutableLiveData.postValue(mapTicketInfoDataWithSchedule(context, (List<PurchasedModel>) purchasedModelList));
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the same LiveData as getAccessLiveData.
     */
    public MutableLiveData<AccessModel> getAccessModelLiveData() {
        return accessModelLiveData;
    }

    public AccessModel.AccessDetails getAccessDetails() {
        return access_details;
    }

    public AccessModel.AccessPass getAccessPass() {
        return accessPass;
    }

    public AccessModel.GetAccess getGetAccess() {
        return getAccess;
    }

    public AccessModel.UserNamePopup getPopupDetails() {
        return popupDetails;
    }

    public String getSalesTaxPercentage() {
        return SalesTaxPercentage;
    }

    public MutableLiveData<List<PurchasedModel>> getTicketInfoModelMutableLiveData() {
        return ticketInfoModelMutableLiveData;
    }

    /**
     * Keeps only purchases that have a game id and a non-empty schedule whose first entry is
     * non-null; all others are dropped. Each kept purchase is changed in place: it gets the ISO
     * date of that entry and, when the visiting team is found, the team name. Example: A (game id,
     * schedule, team found), B (no game id) and C (game id, no schedule) give a list holding only
     * A, with its date and team name set.
     */
    private List<PurchasedModel> mapTicketInfoDataWithSchedule(Context context, List<PurchasedModel> purchasedModelList) {
        List<PurchasedModel> ticketInfoModels = new ArrayList<>();

        if (purchasedModelList != null && purchasedModelList.size() > 0) {
            for (int i = 0; i < purchasedModelList.size(); i++) {
                PurchasedModel purchasedModel = purchasedModelList.get(i);
                if (!TextUtils.isEmpty(purchasedModel.getGame_id())) {
                    List<GameScheduleModel> gameScheduleModelList = ModuleManager.getInstance(context).getApiManager().getGameScheduleByGameId(purchasedModel.getGame_id());
                    if (gameScheduleModelList != null && gameScheduleModelList.size() > 0) {
                        GameScheduleModel gameScheduleModel = gameScheduleModelList.get(0);
                        if (gameScheduleModel != null) {
                            purchasedModel.setIsoDate(gameScheduleModel.dateISO);
                            // The team is looked up by the visitor team id of the first schedule
                            // entry, the same entry used for the date.
                            TeamModel teamModel = ModuleManager.getInstance(context).getApiManager().getTeamByTeamId(gameScheduleModelList.get(0).visitor_team_id);
                            if (teamModel != null) {
                                purchasedModel.setTeamName(teamModel.team_name);
                            }
                            // A purchase is added even when no team is found; only its team name
                            // stays unset.
                            ticketInfoModels.add(purchasedModel);
                        }
                    }
                }
            }
        }
        return ticketInfoModels;
    }
}
