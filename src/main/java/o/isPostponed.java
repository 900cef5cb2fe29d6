/*
 * Reads one long from getViewLifecycleOwner.Companion.defaultValue once, when the class loads, and
 * hands back that same value on every call.
 */
package o;

public final class isPostponed {
    private static final long value;

    static {
        getViewLifecycleOwner.Companion unused;
        unused = getViewLifecycleOwner.Companion;
        value = getViewLifecycleOwner.Companion.defaultValue();
    }

    public static final long getValue() {
        return value;
    }
}
