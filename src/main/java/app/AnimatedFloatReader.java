/*
 * Parses float keyframes from a JSON stream into an animated float value, optionally multiplying
 * each value by the screen scale.
 */
package app;

import java.io.IOException;

public final class AnimatedFloatReader {
    public static AnimatedFloatValue read(JsonStreamReader numbers, AnimationComposition composition, boolean isScaled) throws IOException {
        return new AnimatedFloatValue(KeyframeListParser.parse(numbers, composition, isScaled ? Screen.scale() : 1.0f, FloatParser.INSTANCE, false));
    }

    /**
     * Behaves like the three-argument form with isScaled true, so values always use the screen
     * scale.
     */
    public static AnimatedFloatValue read(JsonStreamReader numbers, AnimationComposition composition) throws IOException {
        return new AnimatedFloatValue(KeyframeListParser.parse(numbers, composition, Screen.scale(), FloatParser.INSTANCE, false));
    }
}
