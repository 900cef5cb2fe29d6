/*
 * Set base whose final size delegates to the abstract sizeInternal, which each subclass must
 * supply.
 */
package o;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SetBase<E> extends AbstractSet<E> implements Set<E>, SetContract {
    @Override
    public final int size() {
        return sizeInternal();
    }

    public abstract int sizeInternal();
}
