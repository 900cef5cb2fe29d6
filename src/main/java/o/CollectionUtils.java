/*
 * Copies maps and lists into read-only forms, picking a shared empty instance, a singleton, or an
 * unmodifiable copy by size.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CollectionUtils {

    public static final <K, V> Map<K, V> toImmutableMap(Map<K, ? extends V> map) {
        int size = map.size();
        Map result;
        if (size != 0) {
            if (size != 1) {
                // Copying into a LinkedHashMap keeps the source's iteration order and keeps later
                // changes to the source out of the result.
                result = Collections.unmodifiableMap(new LinkedHashMap<>(map));
            } else {
                Map.Entry entry = (Map.Entry) CollectionAccess.first(map.entrySet());
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            result = (Map) EmptyReadOnlyMap.INSTANCE;
        }
        return result;
    }

    public static final <T> List<T> toImmutableList(List<? extends T> list) {
        int size = list.size();
        // Three entries become an unmodifiable ArrayList copy, one entry a singletonList, and zero
        // the shared EmptyReadOnlyList.
        return size != 0 ? size != 1 ? Collections.unmodifiableList(new ArrayList(list)) : Collections.singletonList(CollectionAccess.firstInList(list)) : (List) EmptyReadOnlyList.INSTANCE;
    }
}
