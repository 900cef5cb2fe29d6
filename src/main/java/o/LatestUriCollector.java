/*
 * Scans every entry in the source store's entries map and keeps one entry for each name found in
 * the keys list. get builds and returns a new HashMap from name to entry on each call.
 */
package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LatestUriCollector implements ValueSupplier {
    private EntryStore source;
    private List keys;

    public LatestUriCollector(EntryStore source, List keys) {
        this.source = source;
        this.keys = keys;
    }

    // Maps each requested name to its entry with the highest version.
    @Override
    public final Object get() {
        Map map = new HashMap();
        Iterator<VersionedEntry> iter = this.source.entries.values().iterator();
        while (true) {
            if (!iter.hasNext()) {
                break;
            }
            VersionedEntry next = iter.next();
            String str = next.descriptor.name;
            if (this.keys.contains(str)) {
                VersionedEntry current = (VersionedEntry) map.get(str);
                // A name not yet stored counts as version -1. A later entry replaces the stored
                // one only if its version is strictly higher, so on a tie the first entry seen
                // stays.
                if (((current != null) ? current.version : -1) < next.version) {
                    map.put(str, next);
                }
            }
        }
        return map;
    }
}
