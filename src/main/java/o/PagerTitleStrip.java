/*
 * Holds a private map from title string to integer index, initially empty.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class PagerTitleStrip {
    private Map<String, Integer> indexByTitle = new HashMap<>();
}
