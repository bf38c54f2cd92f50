// Stand-in for the in-app payments SDK's card entry (payments are billing, not served): unpaid, card entry is cancelled.
package sqip;

import android.app.Activity;
import android.content.Intent;

/**
 * There is no card entry screen: startCardEntryActivity shows nothing, and handleActivityResult reads the card entry
 * result from the returned intent's EXTRA_CARD_NONCE, which nothing in the program sets, so it answers "cancelled".
 * Only a test can hand a paid card in, by delivering such an intent to the activity's onActivityResult
 * (for instance Robolectric's ShadowActivity.callOnActivityResult).
 */
public class CardEntry {

    public static final String EXTRA_CARD_NONCE = "sqip.CARD_NONCE";

    public static void startCardEntryActivity(Activity activity) {
    }

    public static void handleActivityResult(Intent data, Callback<CardEntryActivityResult> callback) {
        String nonce = data == null ? null : data.getStringExtra(EXTRA_CARD_NONCE);
        callback.onResult(new CardEntryActivityResult(nonce == null ? null : new CardDetails(nonce)));
    }
}
