/*
 * Stateless singleton mapper: it reads the setAffiliation item's
 * MediaBrowserCompat$MediaItem().IconCompatParcelizer() descriptor and returns it as a putBoolean,
 * or null for any other type.
 */
package o;

import kotlin.jvm.functions.Function1;

final class ProviderFilter extends getAllEvents implements Function1 {
    public static final ProviderFilter INSTANCE = new ProviderFilter();

    ProviderFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        BraintreeSharedPreferences descriptor = ((setAffiliation) item).MediaBrowserCompat$MediaItem().IconCompatParcelizer();
        return descriptor instanceof putBoolean ? (putBoolean) descriptor : null;
    }
}
