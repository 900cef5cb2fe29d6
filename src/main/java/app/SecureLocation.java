/*
 * Holds a location's latitude and longitude as char arrays, turns them into a JSON object, and
 * wipes them when run. Constructing from a Location stores each coordinate's decimal string;
 * toJson converts both back through SensitiveChars and puts them under Latitude and Longitude. run
 * clears both arrays. The two static counters are rewritten along the way but feed nothing into
 * the JSON.
 */
package app;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureLocation implements Runnable {
    // Counters only mixed by the arithmetic below; they hold no location data
    private static int flowIndex = 0;
    private static int flowToggle = 1;
    private char[] latitude;
    private char[] longitude;

    public SecureLocation(Location location) {
        this.latitude = SensitiveChars.fromString(String.valueOf(location.getLatitude()));
        this.longitude = SensitiveChars.fromString(String.valueOf(location.getLongitude()));
    }

    /**
     * Leaves both coordinate arrays unset.
     */
    public SecureLocation() {
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        putValues: {
            // A JSON failure is reported under code 13101, and the object is still returned with
            // whatever keys were already put.
            try {
                json.putOpt("Latitude", SensitiveChars.toValue(this.latitude));
                json.putOpt("Longitude", SensitiveChars.toValue(this.longitude));
            } catch (JSONException e) {
                ErrorLog.shared().report("13101", e.getLocalizedMessage(), null);
                break putValues;
            }
            int index = flowIndex;
            flowToggle = ((index & 0x39) + (index | 0x39)) % 128;
        }
        int current = flowIndex;
        int common = current & 0x25;
        flowToggle = (((current ^ 0x25 | common) << 1) - ~-((current | 0x25) & ~common) - 1) % 128;
        return json;
    }

    @Override
    public final void run() {
        int toggle = flowToggle;
        int shared = toggle & 7;
        int differing = (toggle | 7) & ~shared;
        int carry = shared << 1;
        flowIndex = ((differing & carry) + (differing | carry)) % 128;
        // Once cleared, a later toJson can no longer return the original coordinates.
        SensitiveChars.clear(this.latitude);
        SensitiveChars.clear(this.longitude);
        int nextToggle = flowToggle;
        int mixed = -2 - ~((nextToggle ^ 0x40) + ((nextToggle & 0x40) << 1));
        flowIndex = mixed % 128;
        if (mixed % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
