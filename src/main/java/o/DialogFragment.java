/*
 * Holds a map from integer keys to RegistryEntry values, and iteration follows insertion order.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

final class EntryRegistry {

    public final Map<Integer, RegistryEntry> entries = new LinkedHashMap();

}
