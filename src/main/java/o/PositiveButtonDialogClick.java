/*
 * Click handler that runs the caller's positive-button callback and then passes false to the
 * visibility state holder's read method, in that order.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PositiveButtonDialogClick extends Lambda implements Function0 {
    private Function0<Unit> $onPositiveBtnClick;
    private getAttributionTag<Boolean> $visibleState$delegate;

    @Override
    public final Object invoke() {
        // Runs first, so if the callback throws, the state holder is never updated.
        this.$onPositiveBtnClick.invoke();
        this.$visibleState$delegate.read(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    PositiveButtonDialogClick(Function0<Unit> function0, getAttributionTag<Boolean> mutableState) {
        super(0);
        this.$onPositiveBtnClick = function0;
        this.$visibleState$delegate = mutableState;
    }
}
