/*
 * Turns a maybe source into a single that reports whether it finished empty. Completion without a
 * value yields true, a value yields false, and an error is passed on. The wrapping observer stores
 * the upstream handle on subscription. On each terminal signal it replaces that handle with the
 * disposed marker, dropping the reference to the finished upstream.
 */
package o;

import io.reactivex.Single;

public final class DeferredBooleanSingle<T> extends Single<Boolean> {
   private MaybeValueSource<T> source;

   public DeferredBooleanSingle(MaybeValueSource<T> source) {
      this.source = source;
   }

   @Override
   public final void subscribeActual(SingleValueObserver<? super Boolean> observer) {
      this.source.subscribe(new DeferredBooleanSingle.BooleanObserver(observer));
   }

   static final class BooleanObserver<T> implements MaybeValueObserver<T>, StreamHandle {
      private SingleValueObserver<? super Boolean> downstream;
      private StreamHandle upstream;

      BooleanObserver(SingleValueObserver<? super Boolean> downstream) {
         this.downstream = downstream;
      }

      @Override
      public final void dispose() {
         this.upstream.dispose();
         this.upstream = StreamHandles.DISPOSED;
      }

      @Override
      public final boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public final void onSubscribe(StreamHandle d) {
         // validate checks the stored handle against the incoming one before accepting it. Only
         // when that passes does the downstream get this observer as its handle.
         if (StreamHandles.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public final void onSuccess(T value) {
         this.upstream = StreamHandles.DISPOSED;
         // The value itself is discarded, since only its presence matters. For example, a maybe
         // that emits 5 gives false.
         this.downstream.onSuccess(false);
      }

      @Override
      public final void onError(Throwable error) {
         this.upstream = StreamHandles.DISPOSED;
         this.downstream.onError(error);
      }

      @Override
      public final void onComplete() {
         this.upstream = StreamHandles.DISPOSED;
         this.downstream.onSuccess(true);
      }
   }
}
