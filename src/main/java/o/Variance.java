/*
 * Three variance kinds, each holding a source label, whether input and output are allowed, and a
 * sign of -1, 0 or 1. toString returns the label rather than the constant name.
 */
package o;

public enum Variance {
    INVARIANT("", true, true, 0),
    IN_VARIANCE("in", true, false, -1),
    OUT_VARIANCE("out", false, true, 1);
    
    public final String label;
    public final boolean outputAllowed;
    private final boolean inputAllowed;
    private final int sign;

    /**
     * The first boolean sets inputAllowed and the second sets outputAllowed, so IN_VARIANCE allows
     * input only.
     */
    Variance(String str, boolean z, boolean z2, int i) {
        this.label = str;
        this.inputAllowed = z;
        this.outputAllowed = z2;
        this.sign = i;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
