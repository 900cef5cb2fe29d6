/*
 * Returns the same list reference it was built with on every invoke; CapturedTypeHolder uses it to
 * feed a fixed list through its lazy provider.
 */
package app;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Supplies a fixed list of types.
final class ListSupplier extends ArityLambda implements Function0 {
    private List<PlainType> items;

    ListSupplier(List<? extends PlainType> list) {
        super(0);
        this.items = (List<PlainType>) list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.items;
    }
}
