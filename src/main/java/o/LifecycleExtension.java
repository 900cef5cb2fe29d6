/*
 * Boolean consumer that ignores the value and has the main view handle the result.
 */
package o;

public final class LifecycleExtension implements DeleteAccountResponse<Boolean> {
    private LifecycleListenerHubBooted mainView;

    public LifecycleExtension(LifecycleListenerHubBooted mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void accept(Boolean isShown) {
        LifecycleListenerHubBooted.handleResult(mainView);
    }
}
