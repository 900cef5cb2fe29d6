/*
 * Holds a public dirty flag, a map of registry entries keyed by string, a set of listeners, and a
 * comparator that ranks string and float pairs by value. All of these fields except the comparator
 * are public, so callers read and change them directly.
 */
package o;

import androidx.collection.ArraySet;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ListenerRegistry {
    public boolean dirty = false;
    public final Map<String, RegistryEntry> entries = new HashMap();
    // Orders pairs by their float value, highest first
    private final Comparator<ValuePair<String, Float>> comparator = new Comparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            float floatValue = ((Float) ((ValuePair) obj).value).floatValue();
            float floatValue2 = ((Float) ((ValuePair) obj2).value).floatValue();
            if (floatValue2 > floatValue) {
                return 1;
            }
            return floatValue > floatValue2 ? -1 : 0;
        }
    };
    public final Set<Listener> listeners = new ArraySet();

    public interface Listener {
    }
}
