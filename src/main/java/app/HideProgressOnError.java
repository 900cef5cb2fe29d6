package app;

/**
 * On any error, hides the presenter's progress; the throwable itself is ignored.
 */
public final class HideProgressOnError implements ValueConsumer {
    private WelcomePresenterImpl presenter;

    @Override
    public final void accept(Object throwable) {
        this.presenter.getView().hideProgress();
    }

    public HideProgressOnError(WelcomePresenterImpl presenter) {
        this.presenter = presenter;
    }
}
