// Stand-in for the in-app payments SDK's Google Pay nonce result (payments are billing, not served): the stand-in only fails.
package sqip;

public class GooglePayNonceResult {
    private final CardDetails nonce;

    GooglePayNonceResult(CardDetails nonce) {
        this.nonce = nonce;
    }

    public boolean isSuccess() {
        return nonce != null;
    }

    public CardDetails getSuccessValue() {
        if (nonce == null) {
            throw new IllegalStateException("No Google Pay nonce");
        }
        return nonce;
    }
}
