/*
 * Parses point-valued animation properties from a JSON stream. parse accepts either an array of
 * keyframes or a single static point, scaling values by the screen scale. parseSplitDimensions
 * reads an object that may hold a combined point under "k" or separate x and y float animations,
 * and the combined form takes priority. String values for x or y are skipped, and the composition
 * records a warning about them.
 */
package app;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;

public final class PointValueParser {
    /**
     * The key order fixes what selectKey returns: 0 for "k", 1 for "x" and 2 for "y".
     */
    private static final JsonStreamReader.Keys KEYS = JsonStreamReader.Keys.of("k", "x", "y");

    public static AnimatedPointValue parse(JsonStreamReader numbers, AnimationComposition composition) throws IOException {
        ArrayList arrayList = new ArrayList();
        // An array holds keyframes; anything else is read as one static point and wrapped as a
        // single keyframe.
        if (numbers.peek() == JsonStreamReader.Token.BEGIN_ARRAY) {
            numbers.beginArray();
            while (numbers.hasNext()) {
                boolean isObject = numbers.peek() == JsonStreamReader.Token.BEGIN_OBJECT;
                AnimationKeyframe keyframe = KeyframeParser.parse(numbers, composition, Screen.scale(), PathPointParser.INSTANCE, isObject, false);
                // Each parsed keyframe is wrapped in a PathPointKeyframe, which also holds the
                // composition.
                arrayList.add(new PathPointKeyframe(composition, keyframe));
            }
            numbers.endArray();
            // processKeyframes runs only once the whole array has been read, so it sees the
            // complete list.
            KeyframeListParser.processKeyframes(arrayList);
        } else {
            arrayList.add(new AnimationKeyframe(JsonPoints.readPoint(numbers, Screen.scale())));
        }
        return new AnimatedPointValue(arrayList);
    }

    // Reads either a combined "k" value or separate "x" and "y" values.
    static AnimatedValue<PointF, PointF> parseSplitDimensions(JsonStreamReader numbers, AnimationComposition composition) throws IOException {
        AnimatedPointValue pointValue = null;
        AnimatedFloatValue yValue = null;
        boolean hasExpression = false;
        numbers.beginObject();
        AnimatedFloatValue xValue = null;
        // Keys may come in any order; an unrecognised key has both its name and its value skipped.
        while (numbers.peek() != JsonStreamReader.Token.END_OBJECT) {
            int keyIndex = numbers.selectKey(KEYS);
            if (keyIndex != 0) {
                if (keyIndex != 1) {
                    if (keyIndex != 2) {
                        numbers.skipName();
                        numbers.skipValue();
                    } else if (numbers.peek() == JsonStreamReader.Token.STRING) {
                        numbers.skipValue();
                        hasExpression = true;
                    } else {
                        yValue = new AnimatedFloatValue(KeyframeListParser.parse(numbers, composition, Screen.scale(), FloatParser.INSTANCE, false));
                    }
                } else if (numbers.peek() == JsonStreamReader.Token.STRING) {
                    numbers.skipValue();
                    hasExpression = true;
                } else {
                    xValue = new AnimatedFloatValue(KeyframeListParser.parse(numbers, composition, Screen.scale(), FloatParser.INSTANCE, false));
                }
            } else {
                pointValue = parse(numbers, composition);
            }
        }
        numbers.endObject();
        // The warning is added at most once per object, however many string values were seen.
        if (hasExpression) {
            AnimationLogger.warning("Lottie doesn't support expressions.");
            composition.warnings.add("Lottie doesn't support expressions.");
        }
        // When "k" was present it wins even if "x" or "y" were also parsed. If none of the three
        // was present, SplitPointValue receives two nulls.
        if (pointValue != null) {
            return pointValue;
        }
        return new SplitPointValue(xValue, yValue);
    }
}
