/*
 * Keeps the client it was built with as content, after rejecting null arguments; the callback is
 * passed to the superclass.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ChildInsets extends PrefetchPositions implements ScrollScope.Provider {
    final AnalyticsClient<ScrollScope, Scroll, Integer, ScrollScope> content;

    public ChildInsets(Function1<? super PrefetchState, Unit> function1, AnalyticsClient<? super ScrollScope, ? super Scroll, ? super Integer, ? extends ScrollScope> client) {
        super(function1);
        AnalyticsDatabase_Impl.checkNotNullParameter(function1, "");
        AnalyticsDatabase_Impl.checkNotNullParameter(client, "");
        // The unchecked cast only narrows the wildcard types; the same instance is stored.
        this.content = (AnalyticsClient<ScrollScope, Scroll, Integer, ScrollScope>) client;
    }
}
