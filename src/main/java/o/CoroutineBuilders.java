/*
 * Starts and runs coroutine-style work. launch and async$default apply mask defaults before
 * handing off, and withContext merges a context into the caller's, then runs block directly, on a
 * dispatched coroutine, or with zaH state swapped in, returning its result or COROUTINE_SUSPENDED.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineBuilders {
    /**
     * Bit 0 of mask replaces context with setBl.write and bit 1 replaces start with DEFAULT, so
     * mask 3 ignores both passed values and mask 0 keeps them.
     */
    public static Api launch(getRemoteResource scope, OfferDto$1 context, getRemoteContext start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = (OfferDto$1) setBl.write;
        }
        if ((mask & 2) != 0) {
            start = getRemoteContext.DEFAULT;
        }
        return startCoroutine(scope, context, start, block);
    }

    public static final Api startCoroutine(getRemoteResource scope, OfferDto$1 context, getRemoteContext start, Function2<? super getRemoteResource, ? super setExtraLinkedCardNumbers<? super Unit>, ? extends Object> block) {
        OfferDto$1 newContext = getActualVersion.read(scope, context);
        // LAZY builds a getGoogleSignInAccount that is given block; any other mode builds a
        // getMinApkVersion with true, and either one is handed to write along with start and
        // block.
        getServiceWithTimeout coroutine = start == getRemoteContext.LAZY ? new getGoogleSignInAccount(newContext, block) : new getMinApkVersion(newContext, true);
        coroutine.write(start, coroutine, block);
        return (Api) coroutine;
    }

    /**
     * Same mask defaults as launch; the call then goes to Feature.IconCompatParcelizer.
     */
    public static ensurePlayServicesAvailable async$default(getRemoteResource scope, OfferDto$1 context, getRemoteContext start, Function2 block, int mask) {
        OfferDto$1 actualContext = context;
        if ((mask & 1) != 0) {
            actualContext = (OfferDto$1) setBl.write;
        }
        if ((mask & 2) != 0) {
            start = getRemoteContext.DEFAULT;
        }
        return Feature.IconCompatParcelizer(scope, actualContext, start, block);
    }

    public static final <T> Object withContext(OfferDto$1 context, Function2<? super getRemoteResource, ? super setExtraLinkedCardNumbers<? super T>, ? extends Object> block, setExtraLinkedCardNumbers<? super T> continuation) {
        OfferDto$1 newContext;
        Object result;
        OfferDto$1 oldContext = continuation.MediaDescriptionCompat();
        // A true fold result with getActualVersion$2.write selects the combining call
        // getActualVersion.MediaBrowserCompat$CustomActionResultReceiver; a false one uses plus.
        if (((Boolean) context.fold(Boolean.FALSE, (Function2) getActualVersion$2.write)).booleanValue()) {
            newContext = getActualVersion.MediaBrowserCompat$CustomActionResultReceiver(oldContext, context, false);
        } else {
            newContext = oldContext.plus(context);
        }
        Api job = (Api) newContext.get(Api.write_3);
        // A job in the merged context that answers false to MediaBrowserCompat$MediaItem$1 stops
        // the switch with its exception before block runs.
        if (job != null && !job.MediaBrowserCompat$MediaItem$1()) {
            throw job.MediaBrowserCompat$SearchResultReceiver();
        }
        if (newContext == oldContext) {
            BasePendingResult$CallbackHandler undispatchedCoroutine = new BasePendingResult$CallbackHandler(newContext, continuation);
            result = zaL.write(undispatchedCoroutine, undispatchedCoroutine, block);
        } else {
            // A differing CustomActionResultReceiver_4 element takes the dispatched path: zau
            // starts block on an isGooglePlayServicesUid and the loop settles its _decision.
            if (!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(newContext.get(loadCoffeeClubUrl.CustomActionResultReceiver_4), oldContext.get(loadCoffeeClubUrl.CustomActionResultReceiver_4))) {
                isGooglePlayServicesUid dispatchedCoroutine = new isGooglePlayServicesUid(newContext, continuation);
                zau.MediaBrowserCompat$CustomActionResultReceiver(block, dispatchedCoroutine, dispatchedCoroutine, null);
                while (true) {
                    int decision = dispatchedCoroutine._decision;
                    // 0 means not resumed yet: winning the CAS to 1 suspends the caller, while
                    // losing it re-reads _decision.
                    if (decision == 0) {
                        if (isGooglePlayServicesUid.MediaBrowserCompat$CustomActionResultReceiver.compareAndSet(dispatchedCoroutine, 0, 1)) {
                            result = setValues.COROUTINE_SUSPENDED;
                            break;
                        }
                    } else if (decision != 2) {
                        throw new IllegalStateException("Already suspended".toString());
                    } else {
                        // Already resumed: unwrap the final state, helping pending callbacks first.
                        while (true) {
                            Object state = dispatchedCoroutine._state;
                            // ConnectionCallbacks states get read called and the state re-read; a
                            // getApkVersion result holds a throwable that is rethrown.
                            if (!(state instanceof ConnectionCallbacks)) {
                                result = Api$AnyClient.MediaBrowserCompat$CustomActionResultReceiver(state);
                                if (result instanceof getApkVersion) {
                                    throw sneakyThrow(((getApkVersion) result).write);
                                }
                                break;
                            }
                            ((ConnectionCallbacks) state).read(dispatchedCoroutine);
                        }
                        break;
                    }
                }
            } else {
                // Same CustomActionResultReceiver_4 element but a changed context: zaH.write swaps
                // newContext in, and finally restores oldState even when block throws.
                requiresSignIn threadCoroutine = new requiresSignIn(newContext, continuation);
                Object oldState = zaH.write(newContext, null);
                try {
                    BasePendingResult$CallbackHandler handler = threadCoroutine;
                    Object value = zaL.write(handler, threadCoroutine, block);
                    result = value;
                } finally {
                    zaH.MediaBrowserCompat$CustomActionResultReceiver(newContext, oldState);
                }
            }
        }
        if (result == setValues.COROUTINE_SUSPENDED) {
            AnalyticsDatabase_Impl.write((setExtraLinkedCardNumbers<?>) continuation, "");
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at run time, so the throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
