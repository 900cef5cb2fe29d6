/*
 * Stateless singleton parser that reads a colour from a JSON token stream and returns it as a
 * packed ARGB Integer built by Android's Color.argb. It takes red, green and blue, plus an
 * optional fourth number for alpha, with or without an enclosing array.
 */
package o;

import android.graphics.Color;

import java.io.IOException;

public final class getUnknown implements JsonValueParser {
    public static final getUnknown INSTANCE = new getUnknown();

    private getUnknown() {
    }

    @Override
    public final Object parse(JsonTokenReader reader, float f) throws IOException {
        boolean isArray = reader.peekToken() == JsonTokenReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        // With no fourth number, alpha is 1.0, which the scaling below turns into 255 when the
        // colour components are all at most 1.
        double alpha = reader.peekToken() == JsonTokenReader.Token.NUMBER ? reader.nextDouble() : 1.0d;
        if (isArray) {
            reader.endArray();
        }
        // Components given in the range 0..1 are scaled to 0..255.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            // Alpha is scaled only along with the colours and only if it is also at most 1. For
            // example, (0.5, 0.5, 0.5, 128) keeps alpha 128, while each colour becomes 127.5 and
            // is cut to 127 by the cast.
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }
}
