/*
 * Pairs a LayoutReference with a constraint block. The layout id is the reference's id, captured
 * at construction. equals and hashCode read the reference's current id and the block. So instances
 * built from different LayoutReference objects with equal ids and the same block are equal.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DerivedState implements LayoutIdHolder {
    final LayoutReference source;
    final Function1<ConstraintBlockScope, Unit> block;
    private final Object value;

    public DerivedState(LayoutReference layoutReference, Function1<? super ConstraintBlockScope, Unit> function1) {
        Checks.checkParameter(layoutReference, "");
        Checks.checkParameter(function1, "");
        this.source = layoutReference;
        this.block = (Function1<ConstraintBlockScope, Unit>) function1;
        // The id is copied once here. If source.id later changes, getLayoutId keeps the old value
        // while equals and hashCode use the new one.
        this.value = layoutReference.id;
    }

    @Override
    public final Object getLayoutId() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DerivedState) {
            DerivedState derivedState = (DerivedState) obj;
            if (Checks.areEqual(this.source.id, derivedState.source.id) && Checks.areEqual(this.block, derivedState.block)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines exactly the two values equals compares, which keeps hashCode consistent with
        // equals. source.id must be non-null here.
        return (this.source.id.hashCode() * 31) + this.block.hashCode();
    }
}
