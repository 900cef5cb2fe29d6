/*
 * Filters a single-value source: each value is passed to the predicate and forwarded through
 * onSuccess only when it passes, otherwise the subscriber gets onComplete instead. subscribeActual
 * wraps each new observer in a FilterObserver and subscribes that to the source, so the predicate
 * is shared while every subscription keeps its own upstream link. Upstream errors, and any
 * throwable raised by the predicate, reach the downstream onError.
 */
package o;

public final class createUserConsents<T> extends getUserInfo$lambda_3<T, T> {
   private getUser<? super T> predicate;

   public createUserConsents(getFuelAccessDetail<T> source, getUser<? super T> predicate) {
      super(source);
      this.predicate = predicate;
   }

   @Override
   public final void subscribeActual(setSelectedSiteResources<? super T> observer) {
      this.source.read(new createUserConsents.FilterObserver<>(observer, this.predicate));
   }

   static final class FilterObserver<T> implements setSelectedSiteResources<T>, UnlockingPumpResponse$ProcessedPreAuthPaymentResults {
      private setSelectedSiteResources<? super T> downstream;
      private getUser<? super T> predicate;
      private UnlockingPumpResponse$ProcessedPreAuthPaymentResults upstream;

      FilterObserver(setSelectedSiteResources<? super T> downstream, getUser<? super T> predicate) {
         this.downstream = downstream;
         this.predicate = predicate;
      }

      @Override
      public final void dispose() {
         UnlockingPumpResponse$ProcessedPreAuthPaymentResults current = this.upstream;
         // The field is switched to DISPOSED before the old upstream is disposed, so a later
         // write() call queries the disposed marker.
         this.upstream = getRightToForgetResponse.DISPOSED;
         current.dispose();
      }

      @Override
      public final boolean write() {
         return this.upstream.write();
      }

      @Override
      public final void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults disposable) {
         // Only when validate accepts the incoming disposable is it stored and this observer
         // handed downstream, so the downstream disposes through this wrapper.
         if (getRightToForgetResponse.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.read(this);
         }
      }

      @Override
      public final void onSuccess(T value) {
         boolean passed;
         try {
            passed = this.predicate.write(value);
         } catch (Throwable e) {
            UnlockingPumpResponse$MobileFuelTransactionResponse.read(e);
            this.downstream.onError(e);
            return;
         }

         if (passed) {
            this.downstream.onSuccess(value);
            return;
         }

         // A rejected value ends the stream empty: with a predicate x > 5, the value 3 produces
         // onComplete and no onSuccess.
         this.downstream.onComplete();
      }

      @Override
      public final void onError(Throwable e) {
         this.downstream.onError(e);
      }

      @Override
      public final void onComplete() {
         this.downstream.onComplete();
      }
   }
}
