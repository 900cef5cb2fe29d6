/*
 * Builds a map from nine converters to float thresholds once, at class load, and hands out that
 * same map instance on every getThresholds call.
 */
package app;

import java.util.Map;

import kotlin.Pair;

public final class ConverterThresholds {
    // Threshold value for each converter
    private static final Map<Converter<?, ?>, Float> thresholds;

    static {
        // One boxed 0.5 is shared by the bounds, area size and point entries.
        Float valueOf = Float.valueOf(0.5F);
        new Bounds(0.5F, 0.5F, 0.5F, 0.5F);
        // Thresholds are 1.0 for the int, size and position converters, 0.01 for the unit vector,
        // 0.5 for bounds, area size and point, and 0.1 for distance and distance offset.
        Pair[] arrayOfPair = new Pair[9];
        arrayOfPair[0] = new Pair(Converters.converterOf(IntType.INSTANCE), Float.valueOf(1.0F));
        arrayOfPair[1] = new Pair(Converters.vectorOf(SizeType.Companion), Float.valueOf(1.0F));
        arrayOfPair[2] = new Pair(Converters.pairConverterOf(PositionType.Companion), Float.valueOf(1.0F));
        arrayOfPair[3] = new Pair(Converters.vectorOf(UnitConverter.INSTANCE), Float.valueOf(0.01F));
        arrayOfPair[4] = new Pair(Converters.boundsConverterOf(Bounds.Companion), valueOf);
        arrayOfPair[5] = new Pair(Converters.sizeConverterOf(AreaSize.Companion), valueOf);
        arrayOfPair[6] = new Pair(Converters.vectorOf(Point.Companion), valueOf);
        arrayOfPair[7] = new Pair(Converters.converterOf(Distance.Companion), Float.valueOf(0.1F));
        arrayOfPair[8] = new Pair(Converters.sizeConverterOf(DistanceOffset.Companion), Float.valueOf(0.1F));
        thresholds = PairMaps.toMap((Pair<Converter<?, ?>, Float>[])arrayOfPair);
    }

    public static final Map<Converter<?, ?>, Float> getThresholds() {
        return thresholds;
    }
}
