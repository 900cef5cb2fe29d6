/*
 * Supplier whose get wraps the stored supplier in a new SupplierHolder each call. The supplier is
 * first adapted into a Photos unless it already is a WrappedSupplier.
 */
package o;

import java.util.Objects;

public final class LdPumpUnlockResponse implements ValueSupplier {
    private final ValueSupplier readCapabilities;

    public LdPumpUnlockResponse(ValueSupplier toTimeStructure) {
        this.readCapabilities = toTimeStructure;
    }

    @Override
    public final Object get() {
        ValueSupplier toTimeStructure = this.readCapabilities;
        // A null stored supplier fails the instanceof test, so requireNonNull throws
        // NullPointerException here.
        return new SupplierHolder(toTimeStructure instanceof WrappedSupplier ? (WrappedSupplier) toTimeStructure : new Photos((ValueSupplier) Objects.requireNonNull(toTimeStructure)));
    }
}
