package o;

import io.reactivex.internal.functions.ObjectHelper;

/** RxJava 2's argument checks (ObjectHelper) under the pump-unlock presenter's name. */
public final class RxChecks {
    private RxChecks() {
    }

    public static int verifyPositive(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
