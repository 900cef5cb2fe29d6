package o;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonEmptyPruner {

    // Removes nested objects that end up empty; returns whether root itself is empty.
    public static boolean pruneEmpty(JSONObject root) {
        Iterator<String> keys = root.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Only nested objects are pruned, so any other value keeps its parent non-empty.
            JSONObject nested = root.optJSONObject(key);
            if (nested != null && pruneEmpty(nested)) {
                keys.remove();
            }
        }

        return root.length() == 0;
    }
}
