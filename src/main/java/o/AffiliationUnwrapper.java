/*
 * A shared, stateless function that removes one layer from an Affiliation: a WrappedAffiliation
 * gives back its wrapped field, and any other Affiliation is returned unchanged.
 */
package o;

import kotlin.jvm.functions.Function1;

final class AffiliationUnwrapper extends BaseLambda implements Function1 {
    public static final AffiliationUnwrapper INSTANCE = new AffiliationUnwrapper();

    AffiliationUnwrapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object result;
        Affiliation affiliation = (Affiliation) value;
        NullChecks.checkParameter(affiliation, "");
        // Only one layer is removed, so if wrapped is itself a WrappedAffiliation it is returned
        // still wrapped.
        if (affiliation instanceof WrappedAffiliation) {
            result = ((WrappedAffiliation) affiliation).wrapped;
        } else {
            result = affiliation;
        }
        return result;
    }
}
