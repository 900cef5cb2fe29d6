/*
 * Holds one transaction record (application, version, identifier, mutator, a JSONArray of data and
 * an optional session id) and converts it to and from JSON under the same key names, so toJson
 * output can be read back by the JSONObject constructor. The static counter and generation fields
 * are shared by every instance and change on each toJson call.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SdkTransactionData {
    private static int counter;
    private static int generation = 1;
    private String application = "CardinalMobileSdk_Android";
    JSONArray data;
    private String identifier;
    private String mutator;
    String sessionId;
    private String version = "2.2.7-3";

    SdkTransactionData(String identifier, String mutator, String sessionId) {
        this.identifier = identifier;
        this.mutator = mutator;
        this.data = new JSONArray();
        this.sessionId = sessionId;
    }

    /**
     * application, version, identifier and mutator are required, and getString throws
     * JSONException if one is missing. A missing data key becomes an empty array, and a missing
     * sessionid leaves the field null.
     */
    public SdkTransactionData(JSONObject json) throws JSONException {
        this.application = json.getString("application");
        this.version = json.getString("version");
        this.identifier = json.getString("identifier");
        this.mutator = json.getString("mutator");
        if (json.has("data")) {
            this.data = json.getJSONArray("data");
        } else {
            this.data = new JSONArray();
        }
        if (json.has("sessionid")) {
            this.sessionId = json.getString("sessionid");
        }
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("application", this.application);
            json.put("version", this.version);
            json.put("identifier", this.identifier);
            json.put("mutator", this.mutator);
            json.put("data", this.data);
            if (this.sessionId != null) {
                // (a & b) + (a | b) equals a + b. With generation 1 and a session id, the first
                // call sets counter to 48, then 32, and leaves generation 71 and counter 8. The
                // JSON built does not depend on either field.
                int next = (generation & 47) + (generation | 47);
                counter = next % 128;
                json.put("sessionid", this.sessionId);
                counter = ((generation ^ 31) + ((generation & 31) << 1)) % 128;
            }
            int updated = (counter + 39) % 128;
            generation = updated;
            counter = ((updated & 39) + (updated | 39)) % 128;
            counter = ((generation & 65) + (generation | 65)) % 128;
            return json;
        } catch (JSONException e) {
            // A JSONException yields null rather than an exception, so callers must check for
            // null.
            return null;
        }
    }
}
