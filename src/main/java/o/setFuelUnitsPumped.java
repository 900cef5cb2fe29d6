/*
 * Immutable pair of two longs fixed by the constructor, plus a nested Builder that holds two
 * mutable longs, both starting at zero.
 */
package o;

public final class setFuelUnitsPumped {
    public final long second;
    public final long first;

    public setFuelUnitsPumped(long first, long second) {
        this.first = first;
        this.second = second;
    }

    static {
        Builder builder = new Builder();
        new setFuelUnitsPumped(builder.first, builder.second);
    }

    public static final class Builder {
        public long first = 0;
        public long second = 0;
    }
}
