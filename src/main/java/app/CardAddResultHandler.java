/*
 * Handles a Result. An unverified-card-added payload makes the card cache update with the stored
 * context, and any other result, including an HTTP error, leaves the cache untouched.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

public final class CardAddResultHandler implements ValueHandler {
    private CardCache cardCache;
    private Context context;

    public CardAddResultHandler(CardCache cardCache, Context context) {
        this.cardCache = cardCache;
        this.context = context;
    }

    @Override // app.ValueHandler
    public final void accept(Object obj) {
        CardCache cardCache = this.cardCache;
        Context context = this.context;
        // A non-Result object throws ClassCastException here, while null passes the cast and
        // matches neither branch.
        Result result2 = (Result) obj;
        if (result2 instanceof Payload.UnverifiedCardAdded) {
            cardCache.onUnverifiedCardAdded(context);
        } else if (result2 instanceof ResponseError.HttpError) {
            ((ResponseError.HttpError) result2).getMessage();
        }
    }
}
