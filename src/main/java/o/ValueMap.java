/*
 * Map that also extends onResult and adds a getValue accessor typed as the map's value type.
 */
package o;

import java.util.Map;

interface ValueMap<K, V> extends Map<K, V>, onResult {
     V getValue();
}
