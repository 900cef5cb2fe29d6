/*
 * Error consumer that ignores the Throwable and has the main view handle the error, using the
 * stored intro text.
 */
package o;

public final class LifecycleCore implements DeleteAccountResponse<Throwable> {
    private LifecycleListenerHubBooted mainView;
    private String introText;

    public LifecycleCore(LifecycleListenerHubBooted mainView, String introText) {
        this.mainView = mainView;
        this.introText = introText;
    }

    @Override
    public final void accept(Throwable throwable) {
        LifecycleListenerHubBooted.handleError(mainView, introText);
    }
}
