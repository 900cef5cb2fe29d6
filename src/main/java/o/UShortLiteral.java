/*
 * Constant holding a short rendered as an unsigned literal. It resolves to the details found under
 * the context's default short key, or to an error declaration naming UShort when none exist.
 */
package o;

public final class UShortLiteral extends ConstantValue<Short> {
    public UShortLiteral(final short n) {
        super(n);
    }

    @Override
    public final Declaration resolve(final ResolveContext resolveContext) {
        Checks.notNull(resolveContext, "");
        final DetailsLookup find = Lookups.find(resolveContext, Keys.DEFAULT.shortKey);
        Details fetchDetails;
        if (find != null) {
            fetchDetails = find.fetchDetails();
        }
        else {
            fetchDetails = null;
        }
        // A missing lookup and a lookup that returns no details both end in the same error.
        if (fetchDetails == null) {
            return (Declaration)Errors.create(ErrorCode.NOT_FOUND_UNSIGNED_TYPE, "UShort");
        }
        return (Declaration)fetchDetails;
    }

    @Override
    public final String toString() {
        // The short is widened to int with its sign, so 7 gives 7.toUShort() and -1 gives
        // -1.toUShort().
        return new StringBuilder().append(((Number)getValue()).intValue()).append(".toUShort()").toString();
    }
}
