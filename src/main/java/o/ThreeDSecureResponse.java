/*
 * Builds a 3-D Secure response from a JSON string, reading fields such as PAResStatus,
 * SignatureVerification and Enrolled with empty-string defaults.
 */
package o;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThreeDSecureResponse implements Serializable {

    public ThreeDSecureResponse(String string) throws JSONException {
    	// Text that is not a JSON object makes the constructor throw JSONException.
    	JSONObject jsonobject = new JSONObject(string);

        jsonobject.optString("", "");
        jsonobject.optString("", "");
        jsonobject.optString("", "");
        jsonobject.optString("PAResStatus", "");
        jsonobject.optString("SignatureVerification", "");
        jsonobject.optString("Enrolled", "");
    }
}
