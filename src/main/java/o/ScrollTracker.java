package o;

import java.util.concurrent.atomic.AtomicReference;

public final class ScrollTracker {
    private final ScrollController scroll;
    private final AtomicReference<Object> ref;

    public ScrollTracker(ScrollController scrollController) {
        Checks.checkNotNull(scrollController, "");
        this.scroll = scrollController;
        // Starts holding null until something sets it.
        this.ref = new AtomicReference<>(null);
    }
}
