/*
 * Constant holding an int rendered as an unsigned literal. It resolves to the details found under
 * the context's default int key, or to an error declaration naming UInt when none exist.
 */
package o;

public final class UIntLiteral extends ConstantValue<Integer> {
    public UIntLiteral(final int n) {
        super(n);
    }

    @Override
    public final Declaration resolve(final ResolveContext resolveContext) {
        Checks.notNull(resolveContext, "");
        final DetailsLookup find = Lookups.find(resolveContext, Keys.DEFAULT.intKey);
        Details fetchDetails;
        if (find != null) {
            fetchDetails = find.fetchDetails();
        }
        else {
            fetchDetails = null;
        }
        // A missing lookup and a lookup that returns no details both end in the same error.
        if (fetchDetails == null) {
            return (Declaration)Errors.create(ErrorCode.NOT_FOUND_UNSIGNED_TYPE, "UInt");
        }
        return (Declaration)fetchDetails;
    }

    @Override
    public final String toString() {
        // The value prints signed, so 5 gives 5.toUInt() and -1 gives -1.toUInt().
        return new StringBuilder().append(((Number)getValue()).intValue()).append(".toUInt()").toString();
    }
}
