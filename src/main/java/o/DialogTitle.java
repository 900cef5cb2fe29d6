/*
 * RatioSpec holds a code, a Rational ratio, flags and a count as public mutable fields. Its nested
 * Builder fixes a ratio and an index, and adds a version that starts at 1 and an offset that
 * starts at 0.
 */
package o;

import android.util.Rational;

final class RatioSpec {

    public int code;
    public Rational ratio;
    public int flags;
    public int count;

    public RatioSpec(int code, Rational ratio, int flags, int count) {
        this.code = code;
        this.ratio = ratio;
        this.flags = flags;
        this.count = count;
    }

    public static final class Builder {
        public final Rational ratio;
        public final int index;
        /**
         * Not final, unlike ratio and index, so it can be changed after construction.
         */
        public int version = 1;
        public int offset = 0;

        public Builder(Rational ratio, int index) {
            this.ratio = ratio;
            this.index = index;
        }
    }

}
