/*
 * Pairs a preview provider with a repeat job. Both must be non-null at construction, and both are
 * held in final fields.
 */
package o;

public final class LifecycleCamera<T, V extends PreviewView> {
    private final PreviewProvider<T, V> previewProvider;
    private final RepeatJob repeatJob;

    public LifecycleCamera(PreviewProvider<T, V> previewProvider, RepeatJob repeatJob) {
        AnalyticsDatabase_Impl.checkNotNull(previewProvider, "");
        AnalyticsDatabase_Impl.checkNotNull(repeatJob, "");
        this.previewProvider = previewProvider;
        this.repeatJob = repeatJob;
    }
}
