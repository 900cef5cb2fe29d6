/*
 * Holds a required ScrollController and an AtomicReference that starts as null. The reference lets
 * one shared value be read and replaced atomically across threads.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollTracker {
    private final ScrollController scroll;
    private final AtomicReference<Object> ref;

    public ScrollTracker(ScrollController scrollController) {
        Intrinsics.checkNotNullParameter(scrollController, "");
        this.scroll = scrollController;
        this.ref = new AtomicReference<>(null);
    }
}
