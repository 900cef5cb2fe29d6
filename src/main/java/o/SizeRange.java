/*
 * Abstract source of a maximum, minimum and preferred Android Size; only classes in this package
 * can subclass it.
 */
package o;

public abstract class SizeRange {
    public abstract android.util.Size getMaxSize();

    public abstract android.util.Size getMinSize();

    public abstract android.util.Size getPreferredSize();

    SizeRange() {
    }
}
