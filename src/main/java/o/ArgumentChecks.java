package o;

import io.reactivex.internal.functions.ObjectHelper;

/** RxJava 2's argument checks (internal.functions.ObjectHelper) under the name the payment-methods presenter calls. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static int requirePositive(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }

    /** The same, as the older register form's presenter names it. */
    public static int validate(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }

    /** The same, as the feedback library's calls name it. */
    public static int verifyPositive(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }

    /** A value that must not be null (the site-details presenter's checks): null throws, with [message]. */
    public static <T> T checkNotNull(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
