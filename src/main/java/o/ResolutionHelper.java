/*
 * Obtains a cancellable continuation handle for a caller, reusing the one cached in a reusable
 * continuation when it can. It spins on the reusable's cached slot. An existing handle is taken
 * with compare-and-set, and an empty slot is marked claimed with nothing to reuse. A taken handle
 * is reset to the active state unless its state is a completed state holding a resume token. In
 * that case its parent handle is disposed and the handle is dropped. When no handle is reused, a
 * new one is built with 2 as its second argument, and callers that are not reusable get 1.
 */
package o;

public final class ResolutionHelper
{
   public static final <T> CancellableContinuationHandle<T> obtainReusableContinuation(Resumable<? super T> callback)
   {
      if(!(callback instanceof ReusableContinuation)) {
          return new CancellableContinuationHandle<>(callback, 1);
      }
      ReusableContinuation reusable = (ReusableContinuation) callback;
        CancellableContinuationHandle claimed;
        CancellableContinuationHandle<T> result = null;
        claim:
        {
            Object state;
            // A claimed marker or a Throwable in the slot makes the loop spin until the slot
            // changes; any other object throws IllegalStateException.
            do {
                state = reusable._reusableCancellableContinuation;
                if(state != null) {
                    if ((state instanceof CancellableContinuationHandle)) {
                        // Compare-and-set stops two threads from taking the same handle; when it
                        // fails the slot is read again.
                        if (ReusableContinuation.CONTINUATION_UPDATER.compareAndSet(reusable, state, ContinuationMarkers.CLAIMED)) {
                            claimed = (CancellableContinuationHandle) state;
                            break claim;
                        } else
                            continue;
                    }
                   else if(state == ContinuationMarkers.CLAIMED)
                   {
                       // claimed elsewhere; retry
                   }
                   else if ((state instanceof Throwable)) {
                       // failed state; retry
                    } else {
                      throw new IllegalStateException(new StringBuilder().append("Inconsistent state ").append(state).toString().toString());
                    }
                }
                else {
                    // An empty slot is marked claimed and gives nothing to reuse, so a new handle
                    // is created below.
                    reusable._reusableCancellableContinuation = ContinuationMarkers.CLAIMED;
                    claimed = null;
                    break claim;
                }
            } while(true);

        }
        if(claimed != null) {
            DebugChecks.check();
            DebugChecks.check();
            boolean flag = true;
            Object obj = claimed._state;
            DebugChecks.check();
            // The handle is reset for reuse only when it has not completed with a resume token;
            // otherwise it is discarded.
            if(!(obj instanceof CompletedState) || ((CompletedState) (obj)).resumeToken == null)
            {
                claimed._decision = 0;
                claimed._state = ActiveState.INSTANCE;
            } else
            {
                Disposable parent = claimed.parentHandle;
                if(parent != null)
                {
                    parent.dispose();
                    claimed.parentHandle = ((Disposable) (NoOpDisposable.INSTANCE));
                }
                flag = false;
            }
            if(!flag)
                claimed = null;
            result = claimed;
        }
        if(result == null)
           return new CancellableContinuationHandle(callback, 2);
        else
           return result;
    }
}
