/*
 * Accepts an error object, casts it to Throwable, and then calls the companion's static
 * handleError with the stored companion instance.
 */
package o;

public final class CompanionErrorConsumer implements DeleteAccountResponse {
    private ApptentiveViewModelActivity$Companion companion;

    public CompanionErrorConsumer(ApptentiveViewModelActivity$Companion apptentiveViewModelActivity$Companion) {
        this.companion = apptentiveViewModelActivity$Companion;
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a Throwable fails here with ClassCastException, and the cast
        // value is not passed to handleError.
        Throwable throwable = (Throwable) obj;
        ApptentiveViewModelActivity$Companion.handleError(this.companion);
    }
}
