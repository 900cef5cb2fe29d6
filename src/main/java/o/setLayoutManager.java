package o;

public final class setLayoutManager {
    // Leaves the value unchanged for NaN or factors of at least 1.
    public static final long write(long value, float factor) {
        if (Float.isNaN(factor) || factor >= 1.0f) {
            return value;
        }
        return getViewLifecycleOwner.read(value, factor * getViewLifecycleOwner.IconCompatParcelizer(value));
    }
}
