/*
 * Provider that returns the context held by a ContextModule. If that context is null, it throws
 * NullPointerException with a message instead of returning null.
 */
package o;

import android.content.Context;

import java.util.Objects;

public final class PaymentInstrumentsDetails implements InstanceProvider {
    final ContextModule module;

    public PaymentInstrumentsDetails(ContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Context context = this.module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
