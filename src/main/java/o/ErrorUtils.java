/*
 * Helpers that turn arbitrary throwables into unchecked exceptions callers can throw, and that
 * build NullPointerExceptions with a fixed explanatory suffix.
 */
package o;

public final class ErrorUtils {

    static final class NoStackTrace extends Throwable {
        NoStackTrace() {
            super("No further exceptions");
        }

        @Override
        public final Throwable fillInStackTrace() {
            return this;
        }
    }

    static {
        new NoStackTrace();
    }

    public static RuntimeException propagate(Throwable th) {
        // Errors are thrown directly, a RuntimeException is returned as is, and any other
        // throwable is wrapped, so callers write "throw propagate(th)".
        if (th instanceof java.lang.Error) {
            throw ((java.lang.Error) th);
        } else if (th instanceof RuntimeException) {
            return (RuntimeException) th;
        } else {
            return new RuntimeException(th);
        }
    }

    public static NullPointerException nullPointer(String str) {
        return new NullPointerException(str + " Null values are generally not allowed in 3.x operators and sources.");
    }
}
