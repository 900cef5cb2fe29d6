/*
 * Holds an annotation that write ignores; write always returns the constant
 * CardClient$1.RemoteActionCompatParcelizer.
 */
package o;

import java.lang.annotation.Annotation;

public final class isPayPalEnabled implements Card$1 {
    public final Annotation read;

    public isPayPalEnabled(Annotation annotation) {
        this.read = annotation;
    }

    @Override
    public final CardClient$1 write() {
        CardClient$1 result = CardClient$1.RemoteActionCompatParcelizer;
        return result;
    }
}
