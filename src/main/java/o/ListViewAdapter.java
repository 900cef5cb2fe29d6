/*
 * Callback with the same shape as ListViewAdapter$Companion: it ignores the accepted value and
 * calls the companion type's static handleError with the stored companion.
 */
package o;

public final class ListViewAdapter implements DeleteAccountResponse {
    private ApptentiveViewModelActivity$Companion companion;

    public ListViewAdapter(ApptentiveViewModelActivity$Companion apptentiveViewModelActivity$Companion) {
        this.companion = apptentiveViewModelActivity$Companion;
    }

    @Override
    public final void accept(Object obj) {
        ApptentiveViewModelActivity$Companion.handleError(this.companion);
    }
}
