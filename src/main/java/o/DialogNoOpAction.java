/*
 * Stateless zero-argument lambda shared as one INSTANCE; invoke does nothing and returns Unit.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DialogNoOpAction extends Lambda implements Function0 {
    public static final DialogNoOpAction INSTANCE = new DialogNoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    DialogNoOpAction() {
        super(0);
    }
}
