/*
 * Base for JsonReader subclasses that read from something other than text. The super constructor
 * gets an empty reader, and peek maps the ordinal returned by peekOrdinal onto the JsonToken
 * constants.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.CharArrayReader;
import java.io.IOException;

public abstract class PaymentInstruments extends JsonReader {
    /**
     * Cached once, because JsonToken.values() returns a new array on every call.
     */
    private static final JsonToken[] TOKEN_KINDS = JsonToken.values();

    protected abstract int peekOrdinal() throws IOException;

    public PaymentInstruments() {
        super(new CharArrayReader(new char[0]));
    }

    @Override // com.google.gson.stream.JsonReader
    public final JsonToken peek() throws IOException {
        // An ordinal outside the range of JsonToken constants throws
        // ArrayIndexOutOfBoundsException.
        return TOKEN_KINDS[peekOrdinal()];
    }
}
