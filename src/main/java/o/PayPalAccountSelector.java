/*
 * Stateless singleton mapper: it casts its argument to PayPalClient$3 and returns that object's
 * PlaybackStateCompat() value. PreferredPaymentMethodsRequest.write hands it to setPaymentType.
 */
package o;

import kotlin.jvm.functions.Function1;

final class PayPalAccountSelector extends getAllEvents implements Function1 {
    public static final PayPalAccountSelector INSTANCE = new PayPalAccountSelector();

    PayPalAccountSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        PayPalClient$3 member = (PayPalClient$3) item;
        return member.PlaybackStateCompat();
    }
}
