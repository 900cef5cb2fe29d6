/*
 * Consumer that ignores the emitted item and passes its stored Runnable to
 * LifecycleMetricsBuilder.runAction for every item received.
 */
package o;

import io.reactivex.functions.Consumer;

public final class RunnableTokenConsumer implements Consumer {
	private Runnable action;

	public RunnableTokenConsumer(Runnable runnable) {
		this.action = runnable;
	}

	@Override
	public final void accept(Object obj) throws Exception {
		LifecycleMetricsBuilder.runAction(this.action);
	}
}
