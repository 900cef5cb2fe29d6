/*
 * Emits only an error. Each time an observer arrives, the callable is asked for a Throwable, which
 * is then signalled to that observer.
 */
package o;

import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SingleErrorCallable<T> extends Single<T> {

	private Callable<? extends Throwable> callable;

	public SingleErrorCallable(Callable<? extends Throwable> callable) {
		this.callable = callable;
	}

	@Override
	public final void IconCompatParcelizer(SingleResultObserver<? super T> observer) {
		Throwable error;
		try {
			// A null result makes requireNonNull throw, and the catch below then signals that
			// NullPointerException instead.
			error = Objects.requireNonNull(callable.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
		} catch (Throwable t) {
			error = t;
			FatalErrors.throwIfFatal(error);
		}
		EmptySubscriptionHandle.signalError(error, observer);
	}

}
