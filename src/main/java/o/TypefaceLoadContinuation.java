/*
 * Suspendable body that loads a typeface from a FontRequest and a Context. invoke builds a fresh
 * copy bound to the given continuation through read, then runs that copy with Unit. The run either
 * rethrows a failure passed in as its result or calls FontResolver.loadTypeface.
 */
package o;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TypefaceLoadContinuation extends getItemsTotalCount implements Function2 {
    final Context context;
    private int label;
    final FontRequest request;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored, because read uses only the continuation.
        return ((TypefaceLoadContinuation) (Object) read(obj, (setExtraLinkedCardNumbers) obj2))
                .MediaBrowserCompat$CustomActionResultReceiver(Unit.INSTANCE);
    }

    TypefaceLoadContinuation(FontRequest fontRequest, Context context, setExtraLinkedCardNumbers<? super TypefaceLoadContinuation> continuation) {
        this.request = fontRequest;
        this.context = context;
        super(2, (setExtraLinkedCardNumbers) continuation);
    }

    @Override
    public final setExtraLinkedCardNumbers<Unit> read(Object obj, setExtraLinkedCardNumbers<?> continuation) {
        // Each copy carries the same request and context as this one.
        return (setExtraLinkedCardNumbers) new TypefaceLoadContinuation(this.request, this.context, (setExtraLinkedCardNumbers) continuation);
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(Object obj) {
        setValues coroutineSingletons = setValues.COROUTINE_SUSPENDED;
        // Any result other than a setPolicy.CustomActionResultReceiver starts the load; that type
        // carries a throwable, which is thrown instead.
        if (!(obj instanceof setPolicy.CustomActionResultReceiver)) {
            return FontResolver.loadTypeface(this.request, this.context);
        }
        throw sneakyThrow(((setPolicy.CustomActionResultReceiver) obj).IconCompatParcelizer);
    }

    // Rethrows the stored failure without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
