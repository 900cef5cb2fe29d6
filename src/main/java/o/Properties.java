/*
 * Stores float arrays by object id and name, and getFloat returns the first stored value or NaN.
 */
package o;

import java.util.HashMap;

public final class Properties {

    public HashMap<Object, HashMap<String, float[]>> entries = new HashMap<Object, HashMap<String, float[]>>();


    public final float getFloat(Object id, String name) {
        // An unknown id, null map, unknown name, null array or empty array all yield NaN, so a
        // stored NaN looks the same as a missing entry.
        if (!entries.containsKey(id)) {
            return Float.NaN;
        }

        HashMap<String, float[]> metaData = entries.get(id);
        if (metaData == null || !metaData.containsKey(name)) {
            return Float.NaN;
        }
        float[] vals = metaData.get(name);
        if (vals == null) {
            return Float.NaN;
        }
        if (vals.length > 0) {
            return vals[0];
        }
        return Float.NaN;
    }
}
