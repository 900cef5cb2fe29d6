/*
 * Process-wide holder of a mutable string set. instance starts null, so it must be assigned before
 * use.
 */
package o;

import java.util.HashSet;
import java.util.Set;

public final class FlagStore {
    public static FlagStore instance;
    public final Set<String> flags = new HashSet<>();
}
