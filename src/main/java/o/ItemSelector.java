/*
 * Mapper bound to one name. It asks a setOnSystemUiVisibilityChangeListener scope for
 * MediaBrowserCompat$CustomActionResultReceiver(name, WHEN_GET_SUPER_MEMBERS) and returns the
 * result. PreferredPaymentMethodsRequest creates a new one for each lookup, to gather the
 * supertype entries under that name.
 */
package o;

import kotlin.jvm.functions.Function1;

final class ItemSelector extends getAllEvents implements Function1 {
    private PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 name;

    ItemSelector(PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 name) {
        super(1);
        this.name = name;
    }

    @Override
    public final Object invoke(Object item) {
        setOnSystemUiVisibilityChangeListener scope = (setOnSystemUiVisibilityChangeListener) item;
        return scope.MediaBrowserCompat$CustomActionResultReceiver(this.name, (ErrorWithResponse) setStatusCode$BraintreeCore_release.WHEN_GET_SUPER_MEMBERS);
    }
}
