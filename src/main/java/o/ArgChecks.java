package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and comparisons (kotlin.jvm.internal.Intrinsics) under the name the card store's edit screen calls. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
