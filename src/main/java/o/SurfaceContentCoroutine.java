/*
 * A two-argument coroutine body that never suspends: each run returns Unit, unless the result is a
 * setPolicy.CustomActionResultReceiver, whose throwable is rethrown first. invoke builds a fresh
 * instance through read, which ignores the value and keeps only the completion, and then starts
 * that instance with Unit.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SurfaceContentCoroutine extends getItemsTotalCount implements Function2 {
    private int label;

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(Object result) {
        try {
            setValues suspended = setValues.COROUTINE_SUSPENDED;
            if (result instanceof setPolicy.CustomActionResultReceiver) {
                throw ((setPolicy.CustomActionResultReceiver) result).IconCompatParcelizer;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    SurfaceContentCoroutine(setExtraLinkedCardNumbers<? super SurfaceContentCoroutine> completion) {
        super(2, (setExtraLinkedCardNumbers) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SurfaceContentCoroutine) (Object) read((FragmentManager) obj, (setExtraLinkedCardNumbers) obj2)).MediaBrowserCompat$CustomActionResultReceiver(Unit.INSTANCE);
    }

    @Override
    public final setExtraLinkedCardNumbers<Unit> read(Object value, setExtraLinkedCardNumbers<?> completion) {
        return (setExtraLinkedCardNumbers) new SurfaceContentCoroutine((setExtraLinkedCardNumbers) completion);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so any Throwable, checked or not, leaves unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
