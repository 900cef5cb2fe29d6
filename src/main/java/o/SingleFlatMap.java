/*
 * Chains two single-value stages. It subscribes to source, passes the emitted value to mapper,
 * then subscribes to the SingleSource that mapper returns and forwards that result or any error to
 * the original observer. FlatMapObserver handles the first stage and InnerObserver the second.
 * Both deliver to the same downstream, and the inner stage stores its Disposable in the outer
 * observer's own reference. Because of that, one dispose() call reaches whichever stage is active.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMap<T, R> extends Single<R> {
	private Function<? super T, ? extends SingleSource<? extends R>> mapper;
	private SingleSource<? extends T> source;

	/**
	 * Extends AtomicReference so that the observer itself is the slot holding the current upstream
	 * Disposable, first from source and later from the mapped source.
	 */
	static final class FlatMapObserver<T, R> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
		private SingleObserver<? super R> downstream;
		private Function<? super T, ? extends SingleSource<? extends R>> mapper;

		static final class InnerObserver<R> implements SingleObserver<R> {
			private SingleObserver<? super R> downstream;
			private AtomicReference<Disposable> parent;

			InnerObserver(AtomicReference<Disposable> parent, SingleObserver<? super R> downstream) {
				this.parent = parent;
				this.downstream = downstream;
			}

			@Override
			public final void onSubscribe(Disposable d) {
				// parent is the FlatMapObserver itself, so this puts the inner Disposable into the
				// same reference that dispose() and isDisposed() act on.
				DisposableHelper.replace(parent, d);
			}

			@Override
			public final void onError(Throwable e) {
				downstream.onError(e);
			}

			@Override
			public final void onSuccess(R value) {
				downstream.onSuccess(value);
			}
		}

		FlatMapObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
			this.downstream = downstream;
			this.mapper = mapper;
		}

		@Override
		public final void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public final boolean isDisposed() {
			return DisposableHelper.isDisposed((Disposable) get());
		}

		@Override
		public final void onSubscribe(Disposable d) {
			// Downstream gets onSubscribe only when setOnce accepts this first Disposable, and it
			// receives this observer as its handle for disposing.
			if (DisposableHelper.setOnce(this, d)) {
				this.downstream.onSubscribe(this);
			}
		}

		@Override
		public final void onSuccess(T value) {
			SingleSource<? extends R> t;
			try {
				// Both a thrown exception and a null result from mapper end in downstream.onError,
				// and no inner subscription is made.
				t = Objects.requireNonNull(this.mapper.apply(value), "The single returned by the mapper is null");
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				this.downstream.onError(e);
				return;
			}
			// Skips the inner subscription when disposal happened while mapper was running.
			if (!isDisposed()) {
				// The inner observer shares this observer's reference and downstream, so its
				// success or error goes straight to the original observer.
				t.subscribe(new InnerObserver<R>(this, this.downstream));
			}
		}

		@Override
		public final void onError(Throwable e) {
			this.downstream.onError(e);
		}
	}

	public SingleFlatMap(SingleSource<? extends T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
		this.mapper = mapper;
		this.source = source;
	}

	@Override
	public final void subscribeActual(SingleObserver<? super R> observer) {
		this.source.subscribe(new FlatMapObserver<T, R>(observer, this.mapper));
	}
}
