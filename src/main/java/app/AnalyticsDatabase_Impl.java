package app;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name package app's Java files call them by. */
public final class AnalyticsDatabase_Impl {
    private AnalyticsDatabase_Impl() {
    }

    /** A parameter that may not be null (Intrinsics.checkNotNullParameter). */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
