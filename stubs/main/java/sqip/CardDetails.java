// Stand-in for the in-app payments SDK's card details (payments are billing, not served): the payment nonce.
package sqip;

public class CardDetails {
    private final String nonce;

    CardDetails(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
