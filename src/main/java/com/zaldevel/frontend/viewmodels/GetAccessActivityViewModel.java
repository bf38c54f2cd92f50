/*
 * Backs the access pass purchase screen. It loads product inventory, builds and sends the payment
 * checkout request, and offers the price, ticket count and validation helpers the screen uses
 * between those calls. Inventory and checkout results arrive through API callbacks and are posted
 * to LiveData. A failed checkout goes to a separate error LiveData, so success and failure are
 * observed apart. Whether AppSettings reports an STM user decides both the price band sent at
 * checkout and which cost getAmountAccordingToUser picks.
 */
package com.zaldevel.frontend.viewmodels;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldevel.frontend.models.AccessModel;
import com.zaldevel.frontend.models.AccessPaymentCheckoutModel;
import com.zaldevel.frontend.models.AccessProductInventoryModel;
import com.zaldevel.frontend.models.AccessProductModel;
import com.zaldevel.frontend.models.FortressUserModel;
import com.zaldevel.modules.api.database.dbmodels.MessagesDBModel;
import com.zaldevel.modules.api.modelinterfaces.IAccessPaymentCheckoutCallback;
import com.zaldevel.modules.api.modelinterfaces.IAccessProductInventoryCallback;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppSettings;

import java.util.ArrayList;

import org.json.JSONObject;

public class GetAccessActivityViewModel extends ViewModel {

    private MutableLiveData<AccessProductInventoryModel> accessProductInventoryModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<AccessPaymentCheckoutModel>> accessPaymentCheckoutModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AppErrorModel> accessPaymentCheckoutErrorMutableLiveData = new MutableLiveData<>();

    /**
     * Returns the LiveData at once; the inventory is posted into it later, when the callback runs.
     * Whatever model the callback passes is posted, whether or not an error is reported.
     */
    public MutableLiveData<AccessProductInventoryModel> getAccessProductInventory(Context context, String productCode) {
        ModuleManager.getInstance(context).getApiManager().fetchAccessProductInventory(productCode, new IAccessProductInventoryCallback() {
            @Override
            public void onComplete(AccessProductInventoryModel accessProductInventoryModel, AppErrorModel errorModel) {
                accessProductInventoryModelMutableLiveData.postValue(accessProductInventoryModel);
            }
        });
        return accessProductInventoryModelMutableLiveData;
    }

    public void postAccessPaymentCheckout(Context context, AccessProductModel accessProductModel, int ticketCount, double amount,
                                          AccessModel.AccessPass accessPass, String nounce, int defaultPaymentMode) {
        // All parameters go into one JSON body. If any put throws, the stack trace is printed and
        // the body is still sent with the keys added before that point.
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("prod_code", accessProductModel.getProd_code());
            postParams.put("count", ticketCount);
            // The amount is sent in cents, rounded to the nearest whole cent. For example, 19.99
            // times 100 comes out slightly below 1999 in floating point, and Math.round brings it
            // back to 1999 where a plain cast would give 1998.
            postParams.put("amount", (int) Math.round((amount * 100)));
            postParams.put("currency", "USD");
            postParams.put("tm_id", AppSettings.getTM_ID(context));

            FortressUserModel fortressUserModel = AppSettings.getUserInfoResponse(context);

            // With no stored user info, the member id is sent as an empty string.
            String memberId = "";

            if (fortressUserModel != null) {
                memberId = fortressUserModel.memberId;
            }

            // Both branches send the same member id; only the price band code differs, STM or GA.
            // It is decided by the same setting that getAmountAccordingToUser reads.
            if (AppSettings.getSTMUser(context)) {
                postParams.put("member_id", memberId);
                postParams.put("price_band_code", "STM");
            } else {
                postParams.put("member_id", memberId);
                postParams.put("price_band_code", "GA");
            }

            postParams.put("access_pass_title", accessPass.getTitle());
            postParams.put("nonce", nounce);

            // Payment mode 1 is Google Pay, 2 is card
            if (defaultPaymentMode == 1) {
                postParams.put("payment_mode", "google_pay");
            } else if (defaultPaymentMode == 2) {
                postParams.put("payment_mode", "card");
            }

            postParams.put("device_type", "Android");

        } catch (Exception e) {
            e.printStackTrace();
        }

        ModuleManager.getInstance(context).getApiManager().postAccessPaymentCheckOut(postParams, new IAccessPaymentCheckoutCallback() {
            @Override
            public void onComplete(ArrayList<AccessPaymentCheckoutModel> accessPaymentCheckoutModelArrayList, AppErrorModel errorModel) {
                // A null error model means success. Otherwise only the error LiveData is updated,
                // and the checkout list LiveData keeps its previous value.
                if (errorModel == null) {
                    accessPaymentCheckoutModelMutableLiveData.postValue(accessPaymentCheckoutModelArrayList);
                } else {
                    accessPaymentCheckoutErrorMutableLiveData.postValue(errorModel);
                }
            }
        });
    }

    public MutableLiveData<ArrayList<AccessPaymentCheckoutModel>> getAccessPaymentCheckoutModelMutableLiveData() {
        return accessPaymentCheckoutModelMutableLiveData;
    }

    public MutableLiveData<AppErrorModel> getAccessPaymentCheckoutErrorMutableLiveData() {
        return accessPaymentCheckoutErrorMutableLiveData;
    }

    /**
     * Uses the product's cost string for the user type, and falls back to the access pass amount
     * when that string fails to parse or is not positive. Example: an STM user with cost "25.5"
     * gets 25.5, while a cost of "0" is not positive and falls back to getAmount_for_stm. A null
     * string throws inside parseDouble and also falls back. "NaN" parses, but !(amount > 0) is
     * true for it, so it falls back too.
     */
    public double getAmountAccordingToUser(Context context, AccessModel.AccessPass accessPass, AccessProductModel accessProductModel) {
        double amount = 0d;

        if (AppSettings.getSTMUser(context)) {
            try {
                amount = Double.parseDouble(accessProductModel.getStmCost());
                if (!(amount > 0)) {
                    amount = accessPass.getAmount_for_stm();
                }
            } catch (Exception e) {
                e.printStackTrace();
                amount = accessPass.getAmount_for_stm();
            }
        } else {
            try {
                amount = Double.parseDouble(accessProductModel.getNonStmCost());
                if (!(amount > 0)) {
                    amount = accessPass.getAmount_for_non_stm();
                }
            } catch (Exception e) {
                e.printStackTrace();
                amount = accessPass.getAmount_for_non_stm();
            }
        }
        return amount;
    }

    /**
     * The user counts as one ticket. A count of 1 or less gives "You", 2 gives "You +1 guest", and
     * 4 gives "You +3 guests".
     */
    public String getFormattedNumberOfTicketsText(int ticketCount) {
        String result = "";
        if (ticketCount > 1) {
            if (getNumberOfGuests(ticketCount) > 1) {
                result = "You +" + getNumberOfGuests(ticketCount) + " " + "guests";
            } else {
                result = "You +" + getNumberOfGuests(ticketCount) + " " + "guest";
            }
        } else {
            result = "You";
        }
        return result;
    }

    private int getNumberOfGuests(int ticketCount) {
        return ticketCount - 1;
    }

    /**
     * The tax is a percentage of the subtotal. For example, 3 tickets at 10.0 with 8.5 percent
     * give (30 / 100) * 8.5 = 2.55, apart from floating-point rounding.
     */
    public double getSalesTaxPrice(int numberOfTickets, double priceTicket, double salesTaxPercentage) {
        return ((priceTicket * numberOfTickets)/100) * salesTaxPercentage;
    }

    public double getSubTotalPrice(int numberOfTickets, double priceTicket) {
        return numberOfTickets * priceTicket;
    }

    public double getTotalPrice(double subTotalPrice, double salesTax) {
        return subTotalPrice + salesTax;
    }

    public int addTicket(int ticketCount) {
        return ticketCount + 1;
    }

    /**
     * Removal is allowed only above one ticket, so callers that check this before removeTicket
     * never go below one.
     */
    public boolean canRemove(int ticketCount) {
        boolean result = false;
        if (ticketCount > 1) {
            result = true;
        }
        return result;
    }

    public int removeTicket(int ticketCount) {
        return ticketCount - 1;
    }

    public boolean isStockAvailable(AccessProductInventoryModel accessInventory, int numberOftickets) {
        return true;
    }

    /**
     * Returns the tickets left after the current selection: 10 left with 3 selected gives 7. It is
     * 0 when the inventory is null or reports no tickets left. It goes negative when more are
     * selected than remain.
     */
    public int getTotalPassesLeft(AccessProductInventoryModel accessInventory, int numberOftickets) {
        int result = 0;
        if (accessInventory != null) {
            if (accessInventory.getTicketsLeft() > 0) {
                result = accessInventory.getTicketsLeft() - numberOftickets;
            }
        }
        return result;
    }

    /**
     * Checkout needs a logged-in user, a payment mode of 1 or 2, and a non-null product with a
     * non-empty product code.
     */
    public boolean canCheckOut(boolean isLoggedIn, int defaultPaymentMode, String nounce,
                               AccessProductModel accessProductModel) {
        boolean result = false;
        if (isLoggedIn && isValidPaymentMethod(defaultPaymentMode, nounce)) {
            if (accessProductModel != null) {
                if (!TextUtils.isEmpty(accessProductModel.getProd_code())) {
                    result = true;
                }
            }
        }
        return result;
    }

    private boolean isValidPaymentMethod(int defaultPaymentMode, String nounce) {
        return defaultPaymentMode == 1 || defaultPaymentMode == 2;
    }

    /**
     * Starts from the general response text and replaces it for the listed error codes; any other
     * code keeps the general text. messagesDBModel must not be null, since its field is read
     * before the switch.
     */
    public String getErrorMessageFromCode(int errorCode, MessagesDBModel messagesDBModel) {
        String result = messagesDBModel.general_response_text;
        switch (errorCode) {
            case 2000:
                result = messagesDBModel.invalid_card_details;
                break;
            case 1113:
            case 1125:
            case 2001:
            case 2002:
            case 2003:
                result = messagesDBModel.payment_process_failed;
                break;
            case 2004:
                result = messagesDBModel.refund_info_message;
                break;
            default:
                break;
        }
        return result;
    }
}
