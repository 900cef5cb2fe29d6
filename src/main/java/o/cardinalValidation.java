package o;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** RxJava 2's empty callbacks, under the names o/EmailPresenterImpl.java gives them. */
public final class cardinalValidation {
    public static final Action MediaBrowserCompat$CustomActionResultReceiver = Functions.EMPTY_ACTION;

    private cardinalValidation() {
    }

    public static <T> Consumer<T> RemoteActionCompatParcelizer() {
        return Functions.emptyConsumer();
    }
}
