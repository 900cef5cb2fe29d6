/*
 * Holds a version as an array of integers, exposing the first three as major, minor and patch and
 * keeping any further components in rest. Callers can check compatibility, minimum version and
 * legacy status. Equality and hashing use those four parts, and toString prints the components up
 * to the first -1.
 */
package app;

import java.util.ArrayList;
import java.util.List;

public abstract class NumericVersion {
    private final List<Integer> rest;
    private final int[] numbers;
    public final int patch;
    public final int minor;
    public final int major;

    static {
        new ConstructorMarker((byte) 0);
    }

    /**
     * A missing component becomes -1, so {2} gives major 2 with minor and patch both -1. Arrays
     * longer than three keep the elements from index 3 on in rest, and an array of more than 1024
     * elements throws IllegalArgumentException.
     */
    public NumericVersion(int... versionArray) {
        List<Integer> list;
        NullChecks.checkNotNull(versionArray, "");
        this.numbers = versionArray;
        Number majorValue = ArrayHelpers.getOrNull(versionArray, 0);
        this.major = majorValue != null ? majorValue.intValue() : -1;
        Number minorValue = ArrayHelpers.getOrNull(versionArray, 1);
        this.minor = minorValue != null ? minorValue.intValue() : -1;
        Number patchValue = ArrayHelpers.getOrNull(versionArray, 2);
        this.patch = patchValue != null ? patchValue.intValue() : -1;
        if (versionArray.length > 3) {
            if (versionArray.length > 1024) {
                throw new IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length " + versionArray.length + '.');
            }
            NullChecks.checkNotNull(versionArray, "");
            List<Integer> $this$drop$iv = (List) new IntArrayView(versionArray);
            list = CollectionHelpers.toList((Iterable) $this$drop$iv.subList(3, versionArray.length));
        } else {
            list = (List) EmptyItems.INSTANCE;
        }
        this.rest = list;
    }

    /**
     * With major 0, only another 0.x version with the same minor counts. Otherwise the majors must
     * match and this minor must not exceed the other's, so 1.2 against 1.5 is true and against 1.1
     * is false. Patch is never checked.
     */
    protected final boolean isCompatibleWith(NumericVersion other) {
        NullChecks.checkNotNull(other, "");
        if (this.major == 0) {
            if (other.major == 0 && this.minor == other.minor) {
                return true;
            }
            return false;
        }
        if (this.major != other.major || this.minor > other.minor) {
            return false;
        }
        return true;
    }

    /**
     * Compares major, then minor, then patch; for example 2.1.0 is at least 1.9.9, and 1.4.3 is at
     * least 1.4.3.
     */
    public final boolean isAtLeast(int major, int minor, int patch) {
        if (this.major > major) {
            return true;
        }
        if (this.major < major) {
            return false;
        }
        if (this.minor > minor) {
            return true;
        }
        if (this.minor < minor) {
            return false;
        }
        if (this.patch >= patch) {
            return true;
        }
        return false;
    }

    /**
     * True up to and including 1.4.1: 0.9 and 1.3.7 are legacy, while 1.4.2 and 2.0 are not. An
     * unset major of -1 also counts as legacy.
     */
    public final boolean isLegacy() {
        if (this.major <= 0) {
            return true;
        }
        if (this.major > 1) {
            return false;
        }
        if (this.minor < 4) {
            return true;
        }
        if (this.minor > 4) {
            return false;
        }
        if (this.patch <= 1) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // For example, {1, 2, -1, 5} prints 1.2, and an empty array or a leading -1 prints
        // unknown.
        int[] iArr = this.numbers;
        ArrayList arrayList = new ArrayList();
        // Components are taken up to the first unset (-1) value
        for (int element$iv : iArr) {
            if (!(element$iv != -1)) {
                break;
            }
            arrayList.add(Integer.valueOf(element$iv));
        }
        return arrayList.isEmpty() ? "unknown" : CollectionHelpers.joinToString(arrayList, ".", null, null, 0, null, null, 62);
    }

    @Override
    public boolean equals(Object other) {
        // Only instances of exactly the same class can be equal, and components past patch are
        // compared through rest.
        if (!(other == null || !NullChecks.equal(getClass(), other.getClass()))) {
            NumericVersion bmdVersion = (NumericVersion) other;
            if (this.major != bmdVersion.major || this.minor != bmdVersion.minor || this.patch != bmdVersion.patch || !NullChecks.equal(this.rest, bmdVersion.rest)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step works out to result times 32 plus the next part; for example, major 1 and
        // minor 2 give 1 + 31 + 2 = 34 before patch is added in.
        int result = this.major;
        result += result * 31 + this.minor;
        result += result * 31 + this.patch;
        return result + (result * 31 + this.rest.hashCode());
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
