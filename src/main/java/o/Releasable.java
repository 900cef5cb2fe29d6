/*
 * Declares a three-argument fuse, plus a static helper in which each set bit of defaultMask swaps
 * one argument for its default.
 */
package o;

public interface Releasable<T> extends Fusable<T> {

    Fusable<T> fuse(AvailabilityCallback callback, int value, Mode mode);

    final class DefaultImpls {

        public static Fusable fuse(Releasable releasable, AvailabilityCallback callback, int value, Mode take, int defaultMask, Object marker) {
            // With defaultMask 5 (bits 1 and 4), fuse gets Defaults.NONE, the given value and
            // Mode.SUSPEND; bit 2 would replace the value with -3.
            if (marker == null) {
                return releasable.fuse(
                        ((defaultMask & 1) != 0) ? (AvailabilityCallback) Defaults.NONE : callback,
                        ((defaultMask & 2) != 0) ? -3 : value,
                        ((defaultMask & 4) != 0) ? Mode.SUSPEND : take);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
        }
    }
}
