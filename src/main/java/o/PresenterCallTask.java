/*
 * Function0 that casts the fragment's presenter to ScreenPresenter and calls refresh, then returns
 * null. The cast throws if the presenter is of another type.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class PresenterCallTask implements Function0 {
    private PresenterFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((ScreenPresenter) this.fragment.basePresenter).refresh();
        return null;
    }

    public PresenterCallTask(PresenterFragment fragment) {
        this.fragment = fragment;
    }
}
