/*
 * Parses a JSON string into processor result fields; malformed input throws JSONException from the
 * constructor.
 */
package app;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentProcessorResult implements Serializable {
    private String type;
    private String processorTransactionId;
    private ExtendedData extendedData;

    public PaymentProcessorResult(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        // Absent Type or ProcessorTransactionId keys become empty strings, not null.
        this.type = jSONObject.optString("Type", "");
        this.processorTransactionId = jSONObject.optString("ProcessorTransactionId", "");
        String optString = jSONObject.optString("ExtendedData", "");
        // An absent or empty ExtendedData leaves extendedData null; otherwise its text is parsed
        // by ExtendedData.
        if (optString == null || optString.isEmpty()) {
            return;
        }
        this.extendedData = new ExtendedData(optString);
    }
}
