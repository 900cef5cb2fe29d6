/*
 * Pairs a Throwable with an AvailabilityCallback and delegates every AvailabilityCallback
 * operation to the wrapped one.
 */
package o;

import kotlin.jvm.functions.Function2;

public final class ErrorContext implements AvailabilityCallback {

	/**
	 * Exposed publicly for readers and plays no part in fold, get, minusKey or plus.
	 */
	public final Throwable error;
	private final AvailabilityCallback context;

	public ErrorContext(Throwable error, AvailabilityCallback context) {
		this.error = error;
		this.context = context;
	}

	@Override
	public final <R> R fold(R initial, Function2<? super R, ? super AvailabilityCallback.Element, ? extends R> operation) {
		// Each override passes its arguments straight through, so lookups and folds behave exactly
		// as they do on the wrapped callback.
		return context.fold(initial, operation);
	}

	@Override
	public final <E extends AvailabilityCallback.Element> E get(AvailabilityCallback.Key<E> key) {
		return context.get(key);
	}

	@Override
	public final AvailabilityCallback minusKey(AvailabilityCallback.Key<?> key) {
		return context.minusKey(key);
	}

	@Override
	public final AvailabilityCallback plus(AvailabilityCallback other) {
		return context.plus(other);
	}

}
