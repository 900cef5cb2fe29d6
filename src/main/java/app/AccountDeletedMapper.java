/*
 * Turns a Result into a boolean. Only an account-deleted payload gives true, after it optionally
 * logs an analytics event, records the card type with the shared tracker and notifies the card
 * cache with the stored context and tag.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

public final class AccountDeletedMapper implements ValueMapper {
    private CardCache cardCache;
    private DeleteAccountCallback callback;
    private Context context;
    private String tag;

    public AccountDeletedMapper(CardCache cardCache, DeleteAccountCallback deleteAccountCallback, Context context, String str) {
        this.cardCache = cardCache;
        this.callback = deleteAccountCallback;
        this.context = context;
        this.tag = str;
    }

    @Override // app.ValueMapper
    public final Object apply(Object obj) {
        CardCache cardCache = this.cardCache;
        DeleteAccountCallback deleteAccountCallback = this.callback;
        Context context = this.context;
        String str = this.tag;
        // Any other result, and also null (which fails instanceof), returns false with no side
        // effects.
        if (!(((Result) obj) instanceof Payload.AccountDeleted)) {
            return false;
        }
        if (CardFieldFormatter.shouldLogCardAdded(deleteAccountCallback)) {
            AnalyticsEvents.logEvent(context, "fnbo_card_added");
        }
        // Lazily create the shared registry before use
        if (TrackerRegistry.instance == null) {
            TrackerRegistry.instance = new TrackerRegistry();
        }
        // The tracker is reached through the static registry, so every mapper records to the same
        // card tracker.
        TrackerRegistry.instance.cardTracker.track(context, CardFieldFormatter.getCardType(deleteAccountCallback));
        // The cache is notified last, after logging and tracking have run.
        cardCache.onAccountDeleted(context, str);
        return true;
    }
}
