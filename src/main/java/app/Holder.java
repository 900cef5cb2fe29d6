/*
 * Base holder with a public ready flag; Single adds one held value.
 */
package app;

public abstract class Holder {
    public boolean ready;

    public static final class Single extends Holder {
        public HeldValue value;
    }
}
