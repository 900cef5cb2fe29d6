/*
 * A one-argument function kept as a singleton. It casts its argument to
 * LiveData.CustomActionResultReceiver, passes it to AnalyticsDatabase_Impl.write with an empty
 * string, and returns Unit. The policy object beside it supplies this function when it builds its
 * results.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class setLifecycleOwner$RemoteActionCompatParcelizer$IconCompatParcelizer extends getAllEvents implements Function1 {
    public static final setLifecycleOwner$RemoteActionCompatParcelizer$IconCompatParcelizer INSTANCE = new setLifecycleOwner$RemoteActionCompatParcelizer$IconCompatParcelizer();

    setLifecycleOwner$RemoteActionCompatParcelizer$IconCompatParcelizer() {
        // The 1 passed here is this function's arity.
        super(1);
    }

    @Override
    public final Object invoke(Object arg0) {
        LiveData.CustomActionResultReceiver receiver = (LiveData.CustomActionResultReceiver) arg0;
        AnalyticsDatabase_Impl.write(receiver, "");
        return Unit.INSTANCE;
    }
}
