/*
 * Per-child mapping function used by CompositeElementGroup.find. It holds the lookup key and, for
 * each ElementGroup it receives, returns that group's own find result for the key, which may be
 * null.
 */
package app;

import kotlin.jvm.functions.Function1;

final class ElementFinder extends ArityLambda implements Function1 {
    private final BraintreeClientHolder key;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ElementGroup group = (ElementGroup) obj;
        Checks.notNull(group, "");
        return group.find(this.key);
    }

    ElementFinder(BraintreeClientHolder braintreeClientHolder) {
        super(1);
        this.key = braintreeClientHolder;
    }
}
