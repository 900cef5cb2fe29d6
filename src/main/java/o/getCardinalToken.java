package o;

import io.reactivex.internal.functions.ObjectHelper;

/** RxJava 2's argument check (ObjectHelper.verifyPositive) under the name the feedback section calls. */
public final class getCardinalToken {
    private getCardinalToken() {
    }

    public static int RemoteActionCompatParcelizer(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
