/*
 * Single shared error consumer, exposed through the static field read, whose accept discards the
 * object it receives.
 */
package o;

/**
 * Error consumer that forwards to {@link ErrorHooks#addOnTrimMemoryListener()}.
 */
public final class SurveyViewModelErrorHandler implements DeleteAccountResponse {
    public final static SurveyViewModelErrorHandler read = new SurveyViewModelErrorHandler();

    @Override
    public final void accept(Object obj) {
        ErrorHooks.addOnTrimMemoryListener();
    }

    /**
     * Private, so read stays the only instance.
     */
    private SurveyViewModelErrorHandler() {
    }
}
