package o;

/** Kotlin's equality of two values (null-safe), as the pump-unlock presenter calls it. */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
