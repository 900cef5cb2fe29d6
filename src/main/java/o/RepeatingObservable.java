/*
 * Resubscribes to a source each time it completes, relaying all items, until the set number of
 * runs is used up; then it completes downstream. An error ends the stream at once. A single
 * sequential handle given to the downstream holds the current upstream subscription, and it is
 * replaced on each round. The subscriber extends an atomic counter, so a resubscription requested
 * while one is already running is done by the running loop instead of a nested call. One example
 * is a source completing synchronously inside subscribe.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatingObservable<T> extends UpstreamObservable<T, T> {
   private long times = Long.MAX_VALUE;

   public RepeatingObservable(Observable<T> source, long times) {
      super(source);
      this.times = times;
   }

   @Override
   public final void subscribeActual(StreamObserver<? super T> observer) {
      SequentialHandle sa = new SequentialHandle();
      observer.onSubscribe(sa);
      long r = this.times;
      // The first run starts immediately, so remaining counts the repeats after it: times 3 gives
      // 2. Long.MAX_VALUE means repeat without end and is never decremented.
      if (r != Long.MAX_VALUE) {
         --r;
      } else {
         r = Long.MAX_VALUE;
      }

      (new RepeatingObservable.RepeatSubscriber(observer, r, sa, this.source)).subscribeNext();
   }

   static final class RepeatSubscriber<T> extends AtomicInteger implements StreamObserver<T> {
      private StreamObserver<? super T> downstream;
      private long remaining;
      private SequentialHandle sa;
      private ObservableSource<? extends T> source;

      RepeatSubscriber(StreamObserver<? super T> downstream, long times, SequentialHandle sa, ObservableSource<? extends T> source) {
         this.downstream = downstream;
         this.sa = sa;
         this.source = source;
         this.remaining = times;
      }

      @Override
      public final void onSubscribe(StreamHandle d) {
         StreamHandles.replace(this.sa, d);
      }

      @Override
      public final void onNext(T t) {
         this.downstream.onNext(t);
      }

      @Override
      public final void onError(Throwable t) {
         this.downstream.onError(t);
      }

      @Override
      public final void onComplete() {
         // Trace with remaining 2. The first completion sees 2, stores 1 and resubscribes. The
         // second sees 1, stores 0 and resubscribes. The third sees 0 and completes downstream,
         // giving three runs in all.
         long r = this.remaining;
         if (r != Long.MAX_VALUE) {
            this.remaining = r - 1L;
         }

         if (r != 0L) {
            this.subscribeNext();
         } else {
            this.downstream.onComplete();
         }

      }

      // Resubscribes to the source; calls arriving while a resubscription runs are replayed by the loop.
      final void subscribeNext() {
         // Only the caller that moves the counter from zero runs the loop. Other callers just
         // raise the counter and return.
         if (this.getAndIncrement() == 0) {
            int missed = 1;

            do {
               // The loop stops once the downstream has disposed the shared handle, so no new
               // round starts.
               if (this.sa.isDisposed()) {
                  return;
               }

               this.source.subscribe(this);
               // Subtracts the calls handled so far. A nonzero result means more completions
               // arrived during subscribe and another round is needed.
               missed = this.addAndGet(-missed);
            } while (missed != 0);

         }
      }
   }
}
