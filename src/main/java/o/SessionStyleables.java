/*
 * Holds an empty marker class and a styleable attribute array with default index 0.
 */
package o;

public final class SessionStyleables {
    public static final class Empty {
    }

    public static final class Styleable {
        public static final int[] ATTRS = {2130969695, 2130969696};
        public static final int DEFAULT = 0;
    }
}
