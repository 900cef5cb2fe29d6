/*
 * Serializes an event record into a JSONObject: a fatal event is written under "error" with
 * errorMessage, any other under "event" with eventName, and both get "detail" and "timestamp". The
 * reason field is never written. Because org.json's put drops a key whose value is null, unset
 * fields are left out.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDetails {
    /**
     * Static, so every instance and every call shares and updates these two counters.
     */
    private static int tokenA = 1;
    private static int tokenB = 0;
    boolean fatal;
    String errorMessage;
    String eventName;
    String reason;
    String timestamp;
    String detail;

    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        int i;
        try {
            if (this.fatal) {
                i = tokenA;
                tokenB = ((i ^ 65) + ((i & 65) << 1)) % 128;
                result.put("error", this.errorMessage);
                i = tokenA;
                int shifted = (i | 87) << 1;
                int negated = -(~(i & 87) & (i | 87));
                tokenB = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
            } else {
                result.put("event", this.eventName);
                i = tokenB;
                tokenA = ((i ^ 94) + ((i & 94) << 1) - 1) % 128;
            }
            result.put("detail", this.detail);
            result.put("timestamp", this.timestamp);
        } catch (JSONException ex) {
            // Callers get null rather than an exception when a value cannot be put.
            return null;
        }
        // Internal state counters; they do not affect the result.
        i = tokenA;
        int mixed = (~i & 67) | (i & -68);
        int carry = (i & 67) << 1;
        tokenB = ((mixed ^ carry) + ((mixed & carry) << 1)) % 128;
        int common = i & 49;
        int diff = ~common & (i | 49);
        int doubled = common << 1;
        tokenB = (((diff | doubled) << 1) - (doubled ^ diff)) % 128;
        int both = i & 111;
        int either = (i ^ 111) | both;
        tokenB = ((both & either) + (either | both)) % 128;
        return result;
    }
}
