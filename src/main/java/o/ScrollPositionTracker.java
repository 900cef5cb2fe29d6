/*
 * Invokes a callback only when the long value passed to onChanged differs from the last one
 * reported, so repeated values are dropped. Equality and hashing depend on the callback alone, so
 * two trackers with the same callback compare equal.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ScrollPositionTracker extends ConfiguredElement implements LifecycleOwner {
	private final Function1<RecyclerView$Adapter, Unit> callback;
	private long lastValue;

	public ScrollPositionTracker(Function1<? super RecyclerView$Adapter, Unit> function1, Function1<? super ElementInfo, Unit> function12) {
		super(function12);
		AnalyticsDatabase_Impl.checkNotNullParameter(function1, "");
		AnalyticsDatabase_Impl.checkNotNullParameter(function12, "");
		this.callback = (Function1<RecyclerView$Adapter, Unit>) function1;
		// Starts from a fixed raw value, so the first value is reported unless it equals that
		// value.
		this.lastValue = RecyclerView$Adapter.fromRaw(-9223372034707292160L);
	}

	@Override
	public final void onChanged(long j) {
		if (!RecyclerView$Adapter.isEqual(this.lastValue, j)) {
			this.callback.invoke(RecyclerView$Adapter.toValue(j));
			// lastValue is stored after the callback, so if the callback throws, the same value is
			// reported again on the next call.
			this.lastValue = j;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ScrollPositionTracker)) {
			return false;
		}
		return AnalyticsDatabase_Impl.areEqual(this.callback, ((ScrollPositionTracker) obj).callback);
	}

	@Override
	public final int hashCode() {
		return this.callback.hashCode();
	}
}
