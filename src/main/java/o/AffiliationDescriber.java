/*
 * A one-argument function that casts its argument to Affiliation, passes it through
 * NullChecks.checkExpression, and returns the CharSequence that the DefaultDescriber captured at
 * construction produces for it.
 */
package o;

import kotlin.jvm.functions.Function1;

final class AffiliationDescriber extends BaseLambda implements Function1 {
    private DefaultDescriber describer;

    AffiliationDescriber(DefaultDescriber describer) {
        super(1);
        this.describer = describer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Affiliation affiliation = (Affiliation) value;
        Describer describer = this.describer;
        NullChecks.checkExpression(affiliation, "");
        return (CharSequence) describer.describe(affiliation);
    }
}
