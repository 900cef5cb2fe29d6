/*
 * Set type that is also a SyncedCollection, with no members of its own.
 */
package o;

import java.util.Set;

public abstract interface SyncedSet<E> extends Set<E>, SyncedCollection<E>
{
}
