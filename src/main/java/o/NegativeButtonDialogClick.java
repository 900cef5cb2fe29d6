/*
 * Click handler that runs the caller's negative-button callback and then passes false to the
 * visibility state holder's read method, in that order.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NegativeButtonDialogClick extends Lambda implements Function0 {
    private Function0<Unit> $onNegativeBtnClick;
    private getAttributionTag<Boolean> $visibleState$delegate;

    @Override
    public final Object invoke() {
        // Runs first, so if the callback throws, the state holder is never updated.
        this.$onNegativeBtnClick.invoke();
        this.$visibleState$delegate.read(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    NegativeButtonDialogClick(Function0<Unit> function0, getAttributionTag<Boolean> mutableState) {
        super(0);
        this.$onNegativeBtnClick = function0;
        this.$visibleState$delegate = mutableState;
    }
}
