/*
 * Runs a completable source first and, once it completes, subscribes to a follow-up observable
 * source and relays that source's items, error and completion to the downstream observer. One
 * inner observer plays both roles. It takes the completable's terminal signal, then observes the
 * follow-up source, and it is also the handle the downstream can dispose. Its atomic reference
 * holds whichever upstream handle is current, and each onSubscribe swaps it.
 */
package o;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableAndThenObservable<R> extends Observable<R> {
   private CompletableSource completable;
   private ObservableSource<? extends R> next;

   public CompletableAndThenObservable(CompletableSource source, ObservableSource<? extends R> next) {
      this.completable = source;
      this.next = next;
   }

   @Override
   public final void subscribeActual(StreamObserver<? super R> observer) {
      CompletableAndThenObservable.AndThenObserver parent = new CompletableAndThenObservable.AndThenObserver(observer, this.next);
      // The downstream receives its handle before any upstream subscription starts.
      observer.onSubscribe(parent);
      this.completable.subscribe(parent);
   }

   static final class AndThenObserver<R> extends AtomicReference<StreamHandle> implements StreamObserver<R>, CompletionObserver, StreamHandle {
      private StreamObserver<? super R> downstream;
      private ObservableSource<? extends R> next;

      AndThenObserver(StreamObserver<? super R> downstream, ObservableSource<? extends R> next) {
         this.next = next;
         this.downstream = downstream;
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
         // The first completion comes from the completable, so next is cleared and subscribed with
         // this same observer. The second comes from the follow-up source, finds next null and
         // completes the downstream.
         ObservableSource n = this.next;
         if (n == null) {
            this.downstream.onComplete();
         } else {
            this.next = null;
            n.subscribe(this);
         }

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
         // This replaces the stored handle rather than setting it once, because it is called
         // twice: first by the completable, then by the follow-up source.
         StreamHandles.replace(this, d);
      }
   }
}
