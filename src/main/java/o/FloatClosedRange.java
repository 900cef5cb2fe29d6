/*
 * A closed float interval whose bounds are returned boxed as its start and end. A range whose
 * start exceeds its end counts as empty, and equality and hashing treat all empty ranges as one
 * value.
 */
package o;

public final class FloatClosedRange implements getExpirationMonth {
    private final float start;
    private final float endInclusive;

    public FloatClosedRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final Comparable RemoteActionCompatParcelizer() {
        return Float.valueOf(this.start);
    }

    @Override
    public final Comparable read() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatClosedRange) {
            // two empty ranges are equal regardless of their bounds
            if (this.start <= this.endInclusive || ((FloatClosedRange) obj).start <= ((FloatClosedRange) obj).endInclusive) {
                float f = this.start;
                FloatClosedRange floatClosedRange = (FloatClosedRange) obj;
                // Reached only when at least one range is non-empty. Bounds are compared with
                // primitive ==, so 1f..2f equals only a range with exactly those bounds, while
                // 2f..1f equals 5f..3f through the empty-range path.
                if (!(f == floatClosedRange.start)) {
                    return false;
                }
                if (!(this.endInclusive == floatClosedRange.endInclusive)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // empty range
        if (!(this.start <= this.endInclusive)) {
            return -1;
        }
        // Uses the 31 * start + end scheme on the boxed float hashes of the two bounds.
        return (Float.valueOf(this.start).hashCode() * 31) + Float.valueOf(this.endInclusive).hashCode();
    }

    @Override
    public final String toString() {
        // Formats as start..end, for example 1.0..2.5.
        return this.start + ".." + this.endInclusive;
    }
}
