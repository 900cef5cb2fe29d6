/*
 * Collection type that is also a ResultCallback, with no members of its own.
 */
package o;

import java.util.Collection;

public abstract interface SyncedCollection<E> extends Collection<E>, ResultCallback
{
}
