/*
 * Stateless parser that reads one JSON number as a float and multiplies it by scale; for example,
 * 1.5 with scale 2 gives 3.0.
 */
package app;

import java.io.IOException;

public final class FloatValueParser implements JsonValueParser {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    private FloatValueParser() {
    }

    @Override
    public Float parse(JsonTokenReader reader, float scale) throws IOException {
        return Float.valueOf(JsonValues.readFloat(reader) * scale);
    }
}
