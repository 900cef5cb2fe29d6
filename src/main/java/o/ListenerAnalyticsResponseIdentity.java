/*
 * Filter that accepts an object exactly when LifecycleMetricsBuilder.isAccepted accepts it as a
 * UserEvent; the cast throws ClassCastException for any other type.
 */
package o;

public final class ListenerAnalyticsResponseIdentity implements ObjectFilter {
    private LifecycleMetricsBuilder builder;

    public ListenerAnalyticsResponseIdentity(LifecycleMetricsBuilder lifecycleMetricsBuilder) {
        this.builder = lifecycleMetricsBuilder;
    }

    @Override
    public final boolean write(Object obj) throws Exception {
        return LifecycleMetricsBuilder.isAccepted((UserEvent) obj);
    }
}
