/*
 * Refreshes the card cache's fuel card list from each Payload.PaymentInstruments result this
 * RxJava function receives, keeping only instruments whose account type URI ends in FUEL_CARD.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.PaymentInstruments;

import io.reactivex.functions.Function;

/** Keeps the fuel cards of a listing of the user's instruments in the card cache; the result goes on unchanged. */
public final class FuelCardMapper implements Function<Object, Object> {
    private final CardCache cache;
    private final Context context;

    public FuelCardMapper(CardCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public Object apply(Object result) {
        if (result instanceof Payload.PaymentInstruments) {
            // Clearing first means the list holds only the latest listing's fuel cards, and an
            // empty listing leaves it empty; any other result type leaves it untouched.
            cache.fuelCards.clear();
            for (PaymentInstruments instrument : ((Payload.PaymentInstruments) result).getResponse()) {
                PaymentInstrumentsDetails details = instrument.mapToPaymentInstrumentsDetails();
                // Instruments with no type URI are skipped rather than matched.
                if (details.getPaymentAccountTypeUri() != null && details.getPaymentAccountTypeUri().endsWith("FUEL_CARD")) {
                    cache.fuelCards.add(DismissAction.from(details));
                }
            }
        }
        return result;
    }
}
