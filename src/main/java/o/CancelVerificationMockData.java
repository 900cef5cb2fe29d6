/*
 * Reflectively calls the static getArguments of each candidate instrumentation registry class in
 * listed order and returns the first Bundle obtained. If every attempt throws, the last exception
 * is wrapped in an IllegalStateException.
 */
package o;

import android.os.Bundle;

public final class CancelVerificationMockData {
    private static final String[] CANDIDATE_CLASS_NAMES = new String[]{"androidx.test.platform.app.InstrumentationRegistry", "androidx.test.InstrumentationRegistry"};

    public static Bundle getArguments() throws IllegalStateException {
        Exception exception = null;
        for (String string2 : CANDIDATE_CLASS_NAMES) {
            try {
                Bundle bundle = (Bundle)Class.forName(string2).getMethod("getArguments", new Class[0]).invoke(null, new Object[0]);
                return bundle;
            }
            catch (Exception exception2) {
                exception = exception2;
            }
        }
        throw new IllegalStateException(exception);
    }
}
