/*
 * RxJava error consumer that ignores the throwable and tells the view of the presenter it was
 * built with to hide its progress indicator.
 */
package app;

import io.reactivex.functions.Consumer;

public final class HideProgressOnError implements Consumer {
    private WelcomePresenterImpl presenter;

    @Override
    public final void accept(Object throwable) {
        this.presenter.getView().hideProgress();
    }

    public HideProgressOnError(WelcomePresenterImpl presenter) {
        this.presenter = presenter;
    }
}
