/*
 * Supplies containers to setConsentId: a LinkedHashMap for keyed values and a getIdToken for
 * listed ones, filled through read and write. Both key lookups ignore the key and return the
 * shared RatingCompat.MediaBrowserCompat$CustomActionResultReceiver.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapCollector extends setConsentId<getPrivacyPolicyAccepted> {
    protected MapCollector(getNewEmailTimestamp c) {
        super(c);
    }

    @Override
    public final setConsentId<getPrivacyPolicyAccepted> MediaBrowserCompat$CustomActionResultReceiver(String key) {
        return RatingCompat.MediaBrowserCompat$CustomActionResultReceiver;
    }

    @Override
    public final setConsentId<getPrivacyPolicyAccepted> RemoteActionCompatParcelizer(String key) {
        return RatingCompat.MediaBrowserCompat$CustomActionResultReceiver;
    }

    /**
     * The map must come from write(), or the cast fails. A repeated key replaces the value but, as
     * in any LinkedHashMap, keeps the key's first position.
     */
    @Override
    public final void read(Object map, String key, Object value) {
        ((Map) map).put(key, value);
    }

    @Override
    public final Object write() {
        // LinkedHashMap keeps insertion order, so entries come out in the order they were put.
        return new LinkedHashMap<>();
    }

    /**
     * The list must come from MediaBrowserCompat$CustomActionResultReceiver(), since any other
     * object fails the getIdToken cast.
     */
    @Override
    public final void write(Object list, Object element) {
        ((getIdToken) list).add(element);
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver() {
        return new getIdToken();
    }
}
