/*
 * Callback that ignores the value it accepts and calls the static write on the companion type,
 * passing the companion held since construction.
 */
package o;

public final class ListViewAdapter$Companion implements DeleteAccountResponse {
    private ApptentiveViewModelActivity$Companion companion;

    public ListViewAdapter$Companion(ApptentiveViewModelActivity$Companion apptentiveViewModelActivity$Companion) {
        this.companion = apptentiveViewModelActivity$Companion;
    }

    @Override
    public final void accept(Object obj) {
        ApptentiveViewModelActivity$Companion.write(this.companion);
    }
}
