package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the payment-methods screen calls. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A parameter that may not be null (Intrinsics.checkNotNullParameter). */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The same under the name the semantics lambdas call. */
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
