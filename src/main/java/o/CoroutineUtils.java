/*
 * Helpers for scopes that may carry a job, each finding that job under the job key in the scope's
 * context. The activity check treats a scope without a job as active. Scope creation adds a fresh
 * job when the context lacks one. Cancellation throws IllegalStateException for a scope with no
 * job. Running a block wraps the caller's continuation in a scoped coroutine and starts it through
 * the undispatched starter, passing the result or the suspended marker back to the caller.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

public final class CoroutineUtils
{
   public static final boolean isJobActive(JobScope scope)
   {
      Object obj = scope.getContextReference().get(((ScopeContext.Key) (ScopeJob.KEY)));
      // A scope with no job element has nothing that could be cancelled, so it is reported as
      // active.
      if(obj != null)
         return ((ScopeJob)obj).isActive();
      else
         return true;
   }

   public static final <R> Object runInScope(Function2<? super JobScope, ? super Resumable<? super R>, ? extends Object> block, Resumable<? super R> callback)
   {
      ScopedCoroutine handler;
      Object obj;
      handler = new ScopedCoroutine<>(callback.getContext(), callback);
      obj = UndispatchedStarter.start(handler, handler, block);
      // When the block suspends, the suspend probe is told about the caller's continuation before
      // the suspended marker is returned.
      if(obj == SuspendState.COROUTINE_SUSPENDED)
         SuspendProbe.onSuspended(callback, "");
      return obj;
   }

   public static final JobScope createScope(ScopeContext context)
   {
      // Makes every created scope carry a job, so a later cancel on it does not throw.
      if(context.get(((ScopeContext.Key) (ScopeJob.KEY))) == null)
         context = context.plus(((ScopeContext) (CompletableScopeJob) (new ScopeJobImpl(null))));
      return ((JobScope) (new ContextJobScope(context)));
   }

   public static final void cancel(JobScope scope, CancellationException exception)
   {
      ScopeJob job = (ScopeJob)scope.getContextReference().get(((ScopeContext.Key) (ScopeJob.KEY)));
      if(job == null)
      {
         StringBuilder stringbuilder = (new StringBuilder()).append("Scope cannot be cancelled because it does not have a job: ").append(scope);
         throw new IllegalStateException(stringbuilder.toString().toString());
      } else
      {
         job.cancel(exception);
         return;
      }
   }
}
