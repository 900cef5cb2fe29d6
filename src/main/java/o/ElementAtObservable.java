/*
 * Emits the element at a zero-based index of an observable as a maybe. The result is the value if
 * the source reaches that index, empty completion if the source ends sooner, or the source's
 * error. The observer counts items in count. On the match it marks itself done, disposes the
 * upstream and signals success. toObservable gives the same lookup as an observable through
 * IndexedElementObservable, passing null and false as its last two arguments.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class ElementAtObservable<T> extends MaybeValue<T> implements ObservableConvertible<T> {
   private long index;
   private ObservableSource<T> source;

   public ElementAtObservable(ObservableSource<T> source, long index) {
      this.source = source;
      this.index = index;
   }

   @Override
   public final void subscribeActual(MaybeValueObserver<? super T> observer) {
      this.source.subscribe(new ElementAtObservable.ElementAtObserver(observer, this.index));
   }

   @Override
   public final Observable<T> toObservable() {
      return StreamHooks.onAssembly(new IndexedElementObservable(this.source, this.index, null, false));
   }

   static final class ElementAtObserver<T> implements StreamObserver<T>, StreamHandle {
      private boolean done;
      private long count;
      private MaybeValueObserver<? super T> downstream;
      private long index;
      private StreamHandle upstream;

      ElementAtObserver(MaybeValueObserver<? super T> downstream, long index) {
         this.downstream = downstream;
         this.index = index;
      }

      @Override
      public final void onSubscribe(StreamHandle d) {
         if (StreamHandles.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public final void dispose() {
         this.upstream.dispose();
      }

      @Override
      public final boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public final void onNext(T t) {
         if (!this.done) {
            long c = this.count;
            // count holds the index of the current item. With index 2, items a, b and c arrive at
            // counts 0, 1 and 2, so c matches and is emitted. Any later item is ignored by the
            // done check.
            if (c == this.index) {
               this.done = true;
               // The upstream is disposed before success, so it is told to stop once the answer is
               // known.
               this.upstream.dispose();
               this.downstream.onSuccess(t);
            } else {
               this.count = c + 1L;
            }

         }
      }

      @Override
      public final void onError(Throwable t) {
         // After done, an error is not forwarded to the downstream, which has already terminated;
         // it goes to the global StreamHooks error handler instead.
         if (this.done) {
            StreamHooks.onError(t);
         } else {
            this.done = true;
            this.downstream.onError(t);
         }

      }

      @Override
      public final void onComplete() {
         // A completion after the index was reached is ignored. A completion before that ends the
         // maybe empty.
         if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
         }

      }
   }
}
