// Stand-in for the in-app payments SDK's card entry result (payments are billing, not served): a card, or cancelled.
package sqip;

public class CardEntryActivityResult {
    private final CardDetails cardDetails;

    CardEntryActivityResult(CardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }

    public boolean isSuccess() {
        return cardDetails != null;
    }

    public CardDetails getSuccessValue() {
        if (cardDetails == null) {
            throw new IllegalStateException("Card entry was cancelled");
        }
        return cardDetails;
    }
}
