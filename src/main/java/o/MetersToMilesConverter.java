package o;

public final class MetersToMilesConverter implements UnitConverter {
    // One statute mile is 1609.344 meters.
    @Override
    public final float convert(int meter) {
        // Divides in double and then narrows to float. For example, 5000 gives about 3.107, and
        // negative inputs stay negative.
        return (float) (meter / 1609.344d);
    }
}
