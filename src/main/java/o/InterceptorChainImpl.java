/*
 * Passes a request through a list of interceptors, one link per position. Each link calls the
 * interceptor at its index and gives it a new link for the next index, so an interceptor moves the
 * request on by calling that link.
 */
package o;

import java.util.List;

public final class InterceptorChainImpl implements InteractionResponseData {
   private final List<ChainInterceptor> interactions;
   private final int index;

   public InterceptorChainImpl(List<? extends ChainInterceptor> interceptors, int index) {
      AnalyticsDatabase_Impl.write(interceptors, "");
      this.interactions = (List<ChainInterceptor>)interceptors;
      this.index = index;
   }

   @Override
   public final <D extends OperationTypes.Data> ResponseFlow<OperationResponse<D>> MediaBrowserCompat$CustomActionResultReceiver(OperationRequest<D> request) {
      AnalyticsDatabase_Impl.write(request, "");
      boolean inRange;
      if (this.index < this.interactions.size()) {
         inRange = true;
      } else {
         inRange = false;
      }

      // A link whose index equals the list size fails here, so the last interceptor has to produce
      // the response without calling onward.
      if (!inRange) {
         throw new IllegalStateException("Check failed.".toString());
      } else {
         ChainInterceptor interceptor = this.interactions.get(this.index);
         List interceptors = this.interactions;
         int current = this.index;
         // Index 0 starts at the first interceptor, and every step creates a new link rather than
         // changing this one.
         return interceptor.intercept(request, (InteractionResponseData)(new InterceptorChainImpl(interceptors, current + 1)));
      }
   }
}
