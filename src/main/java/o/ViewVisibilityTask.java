/*
 * Makes the fragment's content view visible with 0, which is View.VISIBLE, and then refreshes its
 * presenter cast to ScreenPresenter. The view is shown before the refresh starts.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class ViewVisibilityTask implements Function0 {
    private PresenterFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PresenterFragment fragment = this.fragment;
        fragment.contentView.setVisibility(0);
        ((ScreenPresenter) fragment.basePresenter).refresh();
        return null;
    }

    public ViewVisibilityTask(PresenterFragment fragment) {
        this.fragment = fragment;
    }
}
