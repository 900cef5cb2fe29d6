/*
 * Contract of untyped map operations: every map and entry is passed as Object, so implementers
 * must cast them, and two methods return Map<?, ?> for a given map object.
 */
package o;

import java.util.Map;

interface MapAccessor {
    getConsentID.write<?, ?> IconCompatParcelizer(Object entry);

    Object MediaBrowserCompat$CustomActionResultReceiver();

    boolean MediaBrowserCompat$CustomActionResultReceiver(Object map);

    int RemoteActionCompatParcelizer(int number, Object map, Object entry);

    Map<?, ?> RemoteActionCompatParcelizer(Object map);

    Object read(Object map);

    Object read(Object first, Object second);

    Map<?, ?> write(Object map);
}
