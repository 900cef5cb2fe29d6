package o;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** RxJava 2's empty callbacks (internal.functions.Functions) under the name the older register form's presenter calls. */
public final class EmptyCallbacks {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;

    private EmptyCallbacks() {
    }

    public static <T> Consumer<T> emptyConsumer() {
        return Functions.emptyConsumer();
    }
}
