/*
 * Maps the success value of a single source to an observable source and relays everything that
 * observable emits to the downstream. One inner observer serves both phases. As the single's
 * observer it takes the value, applies the mapper and subscribes itself to the result. As a stream
 * observer it forwards items, error and completion. Its atomic reference holds the current
 * upstream handle, which is replaced when the mapped observable subscribes, so dispose reaches
 * whichever phase is active. An error from the single goes straight to the downstream and ends the
 * stream.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSingleToObservable<T, R> extends Observable<R> {
   private ValueMapper<? super T, ? extends ObservableSource<? extends R>> mapper;
   private SingleSource<T> source;

   public FlatMapSingleToObservable(SingleSource<T> source, ValueMapper<? super T, ? extends ObservableSource<? extends R>> mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public final void subscribeActual(StreamObserver<? super R> s) {
      FlatMapSingleToObservable.FlatMapSingleObserver parent = new FlatMapSingleToObservable.FlatMapSingleObserver(s, this.mapper);
      s.onSubscribe(parent);
      this.source.subscribe(parent);
   }

   static final class FlatMapSingleObserver<T, R> extends AtomicReference<StreamHandle> implements StreamObserver<R>, SingleValueObserver<T>, StreamHandle {
      private StreamObserver<? super R> downstream;
      private ValueMapper<? super T, ? extends ObservableSource<? extends R>> mapper;

      FlatMapSingleObserver(StreamObserver<? super R> downstream, ValueMapper<? super T, ? extends ObservableSource<? extends R>> mapper) {
         this.downstream = downstream;
         this.mapper = mapper;
      }

      @Override
      public final void onNext(R t) {
         this.downstream.onNext(t);
      }

      @Override
      public final void onError(Throwable t) {
         this.downstream.onError(t);
      }

      @Override
      public final void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public final void dispose() {
         StreamHandles.dispose(this);
      }

      @Override
      public final boolean isDisposed() {
         return StreamHandles.isDisposed((StreamHandle)this.get());
      }

      @Override
      public final void onSubscribe(StreamHandle d) {
         // This is called once by the single and again by the mapped observable, and replace swaps
         // the stored handle each time.
         StreamHandles.replace(this, d);
      }

      @Override
      public final void onSuccess(T value) {
         ObservableSource publisher;
         try {
            // A null mapper result becomes a NullPointerException carrying this message, so it is
            // reported through onError like any other mapper failure.
            publisher = (ObservableSource)Objects.requireNonNull(this.mapper.apply(value), "The mapper returned a null Publisher");
         } catch (Throwable e) {
            // throwIfFatal sees the error first. If it returns, the error goes downstream and no
            // inner subscription is made.
            FatalErrors.throwIfFatal(e);
            this.downstream.onError(e);
            return;
         }

         // Subscribing with this observer routes the inner stream's items and terminal signal
         // through the forwarding methods above.
         publisher.subscribe(this);
      }
   }
}
