/*
 * Single shared instance, reached through the static field, whose accept ignores the object it is
 * given.
 */
package o;

/**
 * Error consumer that forwards to {@link ErrorHooks#addOnNewIntentListener()}.
 */
public final class BaseSurveyActivity implements DeleteAccountResponse {
    public final static BaseSurveyActivity write = new BaseSurveyActivity();

    /**
     * Private, so write stays the only instance.
     */
    private BaseSurveyActivity() {}

    @Override
    public final void accept(Object obj) {
        ErrorHooks.addOnNewIntentListener();
    }
}
