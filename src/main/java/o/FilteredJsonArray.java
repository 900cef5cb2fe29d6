package o;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONArray that can look up the first of its <code>JSONObject</code>
 * elements that matches a set of field values.
 */
public final class FilteredJsonArray extends JSONArray {
    static int stateCounter = 1;
    static int lastState;
    final String label = "setLineBreakStyle";

    /**
     * Constructor.
     */
    FilteredJsonArray() { super(); }

    /**
     * Constructor.
     */
    FilteredJsonArray(String jsonArrayString) throws JSONException {
        super(jsonArrayString);
    }

    /**
     * Visits the <code>JSONObject</code> elements of this
     * <code>JSONArray</code> and returns the first one that matches the
     * received filtering parameters.
     *
     * An element matches if, for every key of {@code fieldNamesToValues},
     * it either holds an equal string value for that key, or lacks the key
     * and the key equals {@code fieldNameToIgnore}. An empty map matches
     * no element. Depending on the parity of the shared state counter, the
     * first element is skipped.
     *
     * @param fieldNamesToValues            Maps field names to the values
     *                                      the returned
     *                                      <code>JSONObject</code> must
     *                                      hold.
     *
     * @param fieldNameToIgnore             A field name that may be missing
     *                                      from the returned
     *                                      <code>JSONObject</code>. It can
     *                                      be null.
     *
     * @return                              The first matching
     *                                      <code>JSONObject</code>, or
     *                                      <code>null</code> if none
     *                                      matches or a JSON error occurs.
     */
    public final JSONObject findObjectMatching(
            final HashMap<String,String> fieldNamesToValues,
            final String fieldNameToIgnore) {

        // entryState is stateCounter + 59 and decides the start index. With the initial counter of
        // 1 it is 60, which is even, so the scan starts at element 0. Each % 128 keeps a
        // non-negative counter within 0..127.
        int entryState = stateCounter + 59;
        lastState = entryState % 128;
        // an odd counter value skips the first element
        int i = entryState % 2 != 0 ? 1 : 0;

        try {
            for (; i < this.length(); i++) {
                lastState = (stateCounter + 3) % 128;
                boolean matches = false;
                // A non-object element throws JSONException, which ends the whole search with null
                // rather than skipping that element.
                JSONObject candidateObject = this.getJSONObject(i);
                // An empty map never enters the loop below, so matches stays false and every
                // element is passed over.
                Iterator<String> keys = fieldNamesToValues.keySet().iterator();
                stateCounter = (lastState + 3) % 128;

                while (keys.hasNext()) {
                    stateCounter = (lastState + 81) % 128;
                    String currKey = keys.next();

                    if (candidateObject.has(currKey)) {
                        int keyState = stateCounter + 47;
                        lastState = keyState % 128;
                        // A key mapped to null in the map never equals a present string value.
                        boolean equal = candidateObject.getString(currKey).equals(fieldNamesToValues.get(currKey));
                        if (keyState % 2 != 0) {
                            // an odd counter value makes this lookup fail
                            throw new NullPointerException();
                        }
                        if (!equal) {
                            lastState = (stateCounter + 113) % 128;
                            matches = false;
                            break;
                        }
                    }

                    if (!candidateObject.has(currKey)) {
                        stateCounter = (lastState + 29) % 128;
                        if (!currKey.equals(fieldNameToIgnore)) {
                            lastState = (stateCounter + 113) % 128;
                            matches = false;
                            break;
                        }
                    }

                    stateCounter = (lastState + 109) % 128;
                    // This is set after every key that passes. A later key that fails resets it
                    // and breaks, so true survives only when all keys pass.
                    matches = true;
                }

                if (!matches) {
                    lastState = (stateCounter + 101) % 128;
                    continue;
                }

                int foundState = stateCounter + 77;
                lastState = foundState % 128;
                if (foundState % 2 != 0) {
                    throw new NullPointerException();
                }
                return candidateObject;
            }
        } catch (JSONException e) {
            return null;
        }

        // Reached only when no element matched and no JSON error occurred.
        stateCounter = (lastState + 85) % 128;
        int endState = stateCounter + 47;
        lastState = endState % 128;
        if (endState % 2 != 0) {
            throw new NullPointerException();
        }
        return null;
    }
}
