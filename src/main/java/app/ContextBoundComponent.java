/*
 * A registry entry that keeps the Context it was built with, after passing it through
 * NullChecks.checkNotNull.
 */
package app;

import android.content.Context;

public final class ContextBoundComponent implements ComponentRegistry.Entry {
    private final Context context;

    public ContextBoundComponent(final Context context) {
        NullChecks.checkNotNull(context, "");
        this.context = context;
    }
}
