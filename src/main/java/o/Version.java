/*
 * Version numbers with one compatibility rule checked against CURRENT, 1.7.1. Both constructors
 * copy the number array before BaseVersion receives it, so later changes to the caller's array do
 * not reach the version; the flag defaults to false.
 */
package o;

import java.util.Arrays;

public final class Version extends BaseVersion {
    public static final Version CURRENT;

    private final boolean allowPrerelease;

    static {
        new Sentinel((byte) 0);
        CURRENT = new Version(1, 7, 1);
        new Version();
    }

    public Version(int... numbers) {
        this(numbers, false);
    }

    public Version(int[] numbers, boolean allowPrerelease) {
        super(Arrays.copyOf(numbers, numbers.length));
        this.allowPrerelease = allowPrerelease;
    }

    /**
     * Versions with major 1 and minor 0 always fail. With the flag set, isCompatibleWith(CURRENT)
     * decides; without it, major must equal CURRENT's and minor may exceed CURRENT's by at most
     * one, e.g. minor 8 passes against 7 while minor 9 fails.
     */
    public final boolean isCompatible() {
        if (this.major == 1 && this.minor == 0) {
            return false;
        }
        boolean compatible = this.allowPrerelease ? isCompatibleWith(CURRENT) : this.major == CURRENT.major && this.minor <= CURRENT.minor + 1;
        if (compatible) {
            return true;
        }
        return false;
    }

    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(byte b) {
            this();
        }
    }
}
