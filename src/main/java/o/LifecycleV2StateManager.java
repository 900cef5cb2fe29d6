/*
 * Predicate for an RxJava filter step that keeps a ProfileResponse only when
 * LifecycleMetricsBuilder.isValidResponse accepts it.
 */
package o;

public final class LifecycleV2StateManager implements ResponseFilter {
	private LifecycleMetricsBuilder builder;

	public LifecycleV2StateManager(LifecycleMetricsBuilder lifecycleMetricsBuilder) {
		this.builder = lifecycleMetricsBuilder;
	}

	@Override
	public final boolean test(Object obj) throws Exception {
		return LifecycleMetricsBuilder.isValidResponse((ProfileResponse) obj);
	}
}
