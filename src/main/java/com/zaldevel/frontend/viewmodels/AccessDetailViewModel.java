/*
 * Holds the data for an access order's detail screen. It asks the API manager from ModuleManager
 * for the order details and for the pass QR code list. Each callback posts its result into a
 * LiveData, and the screen observes that LiveData through the matching getter. The fetch methods
 * return at once, and results arrive later through postValue, which lets the callback run on any
 * thread and delivers the value on the main thread. mapTicketListData builds the same QR code
 * model type locally from checkout results.
 */
package com.zaldevel.frontend.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldevel.frontend.models.AccessOrderDetailsModel;
import com.zaldevel.frontend.models.AccessPassQrCodeModel;
import com.zaldevel.frontend.models.AccessPaymentCheckoutModel;
import com.zaldevel.modules.api.modelinterfaces.IAccessOrderDetailsCallback;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.modelinterfaces.IDFECallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.vellator.dfe.modules.policy.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class AccessDetailViewModel extends ViewModel {

    private MutableLiveData<List<AccessPassQrCodeModel>> ticketPassQrCodeModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AccessOrderDetailsModel> accessOrderDetailsModelMutableLiveData = new MutableLiveData<>();

    public void fetchTicketsPassQrCode(String orderId, String memberId, final Context context) {
        ModuleManager.getInstance(context).getApiManager().fetchTicketsPassQrCodeList(orderId, memberId, new IDFECallback() {
            @Override
            public void onComplete(List<?> list, ErrorModel errorModel) {
                // The list from the generic callback is cast to the QR code model type. The error
                // argument is ignored, and the list is posted as received.
                ticketPassQrCodeModelMutableLiveData.postValue((List<AccessPassQrCodeModel>) list);
            }
        });
    }

    public MutableLiveData<List<AccessPassQrCodeModel>> getTicketPassQrCodeModelMutableLiveData() {
        return ticketPassQrCodeModelMutableLiveData;
    }

    public ConfigModel getConfigModel(final Context context) {
        // A one-element array lets the anonymous callback assign a result, since a captured local
        // must be effectively final.
        final ConfigModel[] configModel = {null};
        ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
            @Override
            public void onComplete(ConfigModel configModelObj, ErrorModel errorModel) {
                configModel[0] = configModelObj;
            }
        });

        // Returns whatever the callback has stored by the time getConfig returns. It stays null
        // unless getConfig invokes the callback before returning.
        return configModel[0];
    }

    public void fetchAccessOrderDetails(String orderNumber, String memberId, final Context context) {
        ModuleManager.getInstance(context).getApiManager().fetchAccessOrderDetails(orderNumber, memberId, new IAccessOrderDetailsCallback() {
            @Override
            public void onComplete(AccessOrderDetailsModel accessOrderDetailsModel, AppErrorModel errorModel) {
                // The details are posted even when errorModel is set, so observers must cope with
                // whatever value the API passes in that case.
                accessOrderDetailsModelMutableLiveData.postValue(accessOrderDetailsModel);
            }
        });
    }

    public MutableLiveData<AccessOrderDetailsModel> getAccessOrderDetailsModelMutableLiveData() {
        return accessOrderDetailsModelMutableLiveData;
    }

    /**
     * Maps each checkout entry to a QR code model carrying only its barcode text, keeping input
     * order. For example, three checkout entries give three QR models in the same order. A null or
     * empty list yields a new empty list, never null.
     */
    public List<AccessPassQrCodeModel> mapTicketListData(ArrayList<AccessPaymentCheckoutModel> accessPaymentCheckoutModelList) {
        List<AccessPassQrCodeModel> ticketPassInfoModelList = new ArrayList<>();
        if (accessPaymentCheckoutModelList != null && accessPaymentCheckoutModelList.size() > 0) {
            for (int i = 0; i < accessPaymentCheckoutModelList.size(); i++) {

                AccessPassQrCodeModel ticketPassQrCodeModel = new AccessPassQrCodeModel();
                ticketPassQrCodeModel.setBarcodeText(accessPaymentCheckoutModelList.get(i).getBarcodeText());

                ticketPassInfoModelList.add(ticketPassQrCodeModel);
            }
        }

        return ticketPassInfoModelList;
    }
}
