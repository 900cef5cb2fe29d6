/*
 * Pairs the first provider's value, cast to PrimaryValue, with the second provider presented as a
 * LazyValue.
 */
package o;

import java.util.Objects;

public final class CombinedSupplier implements InstanceProvider {
    private final InstanceProvider first;
    private final InstanceProvider second;

    public CombinedSupplier(InstanceProvider first, InstanceProvider second) {
        this.first = first;
        this.second = second;
    }

    @Override // o.InstanceProvider
    public final Object read() {
        Object obj = this.first.read();
        InstanceProvider provider = this.second;
        // A provider that already is a LazyValue is reused; any other is wrapped in CachedLazy,
        // and a null one throws NullPointerException.
        LazyValue lazy = provider instanceof LazyValue ? (LazyValue) provider : new CachedLazy((InstanceProvider) Objects.requireNonNull(provider));
        return new CombinedValue((PrimaryValue) obj, lazy);
    }
}
