package o;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** RxJava 2's default handlers (internal.functions.Functions) under the names the presenters use. */
public final class RxDefaults {
    public static final Consumer<Throwable> MISSING_ERROR_HANDLER = Functions.ON_ERROR_MISSING;
    public static final Action NO_OP_ACTION = Functions.EMPTY_ACTION;
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> errorConsumer = Functions.ON_ERROR_MISSING;

    private RxDefaults() {
    }

    public static <T> Consumer<T> noOpConsumer() {
        return Functions.emptyConsumer();
    }

    public static <T> Consumer<T> emptyConsumer() {
        return Functions.emptyConsumer();
    }
}
