/*
 * A card configuration that holds exactly one payment-method key and its value, and exposes them
 * as a one-entry list.
 */
package app;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class SingleEntryList<Type extends Configurable> extends CardConfiguration<Type> {
    public final PaymentMethodItem key;
    public final Type value;

    public SingleEntryList(PaymentMethodItem paymentMethodItem, Type type) {
        super((byte) 0);
        // Both the key and the value must be non-null.
        NullChecks.checkParameter(paymentMethodItem, "");
        NullChecks.checkParameter(type, "");
        this.key = paymentMethodItem;
        this.value = type;
    }

    @Override
    public final List<Pair<PaymentMethodItem, Type>> entries() {
        // Returns an immutable one-element list holding a new Pair on each call; adding to it or
        // removing from it throws.
        List<Pair<PaymentMethodItem, Type>> singletonList = Collections.singletonList(new Pair<>(this.key, this.value));
        NullChecks.checkExpression(singletonList, "");
        return singletonList;
    }
}
