// Stand-in for the in-app payments SDK's Google Pay bridge (payments are billing, not served): every nonce request fails.
package sqip;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.TransactionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePay {

    /**
     * The SDK's request also lists the allowed card payment methods; this one carries only the API
     * version.
     */
    public static IsReadyToPayRequest createIsReadyToPayRequest() {
        return IsReadyToPayRequest.fromJson("{\"apiVersion\":2,\"apiVersionMinor\":0}");
    }

    public static PaymentDataRequest createPaymentDataRequest(String locationId, TransactionInfo transactionInfo) {
        try {
            return PaymentDataRequest.fromJson(new JSONObject()
                    .put("apiVersion", 2).put("apiVersionMinor", 0)
                    .put("gatewayMerchantId", locationId)
                    .put("transactionInfo", new JSONObject()
                            .put("totalPriceStatus", transactionInfo.getTotalPriceStatus())
                            .put("currencyCode", transactionInfo.getCurrencyCode()))
                    .toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The nonce exchange is not served: the callback hears of a failure on the main thread, unless cancelled first. */
    public static Call<GooglePayNonceResult> requestGooglePayNonce(String googlePayToken) {
        return new Call<GooglePayNonceResult>() {
            private boolean cancelled;

            @Override
            public void enqueue(final Callback<GooglePayNonceResult> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            callback.onResult(new GooglePayNonceResult(null));
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                cancelled = true;
            }
        };
    }
}
