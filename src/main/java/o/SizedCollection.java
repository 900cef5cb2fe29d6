/*
 * Abstract collection whose size() returns what subclasses compute in computeSize, called anew
 * each time.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements Collection<E>,
        AuthenticationInsight {
    public abstract int computeSize();

    @Override
    public final int size() {
        int size = computeSize();
        return size;
    }
}
