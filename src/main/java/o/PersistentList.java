/*
 * Declares a list type in which each update operation returns a PersistentList as its result.
 * builder() gives a mutable java.util.List view whose build() yields a PersistentList again.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface PersistentList<E> extends MenuHostHelper$$ExternalSyntheticLambda1<E>, PersistentCollection<E> {
    PersistentList<E> IconCompatParcelizer(int index);

    PersistentList<E> IconCompatParcelizer(int index, E element);

    Builder<E> builder();

    PersistentList<E> MediaBrowserCompat$CustomActionResultReceiver(int index, E element);

    PersistentList<E> RemoteActionCompatParcelizer(E element);

    PersistentList<E> RemoteActionCompatParcelizer(Collection<? extends E> elements);

    PersistentList<E> read(E element);

    PersistentList<E> read(Collection<? extends E> elements);

    PersistentList<E> read(Function1<? super E, Boolean> predicate);

    /**
     * Combines List, MenuProvider and AuthenticationException, so a builder can be edited in place
     * as an ordinary list before build().
     */
    public interface Builder<E> extends List<E>, MenuProvider<E>, AuthenticationException {
        PersistentList<E> build();
    }
}
