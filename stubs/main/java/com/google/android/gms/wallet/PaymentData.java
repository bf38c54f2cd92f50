// Stand-in for Google Pay's payment data (Google Pay is billing, not served): the payment token a Google Pay sheet returns.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {

    /** The stand-in never opens a Google Pay sheet, so no intent of the program carries this extra. */
    public static final String EXTRA_PAYMENT_TOKEN = "com.google.android.gms.wallet.PaymentData";

    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    public static PaymentData getFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_TOKEN);
        return token == null ? null : new PaymentData(new PaymentMethodToken(token));
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
