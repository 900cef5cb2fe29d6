package o;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** RxJava 2's empty callbacks (Functions) under the pump-unlock presenter's name. */
public final class RxFunctions {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;

    private RxFunctions() {
    }

    public static <T> Consumer<T> emptyConsumer() {
        return Functions.emptyConsumer();
    }
}
