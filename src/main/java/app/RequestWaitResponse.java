/*
 * Reads the nextRequestWaitMillis field from a JSON object and returns it wrapped in a
 * SimpleRequestWaitResponse.
 */
package app;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class RequestWaitResponse {
    public abstract long getNextRequestWaitMillis();

    public static RequestWaitResponse fromJson(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // Accepts the value as a JSON string, such as "1500", or as a number; a
                    // non-numeric string throws NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new SimpleRequestWaitResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new SimpleRequestWaitResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the field; the finally block still closes the
            // reader.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
