/*
 * Callback that ignores the value it receives and passes its stored prompt to the static
 * EnjoymentPrompt.onInteraction.
 */
package o;

public final class EnjoymentDialogInteraction implements DeleteAccountResponse {

    private EnjoymentPrompt enjoymentPrompt;

    public EnjoymentDialogInteraction(EnjoymentPrompt enjoymentPrompt) {
        this.enjoymentPrompt = enjoymentPrompt;
    }

    @Override
    public final void accept(Object it) {
        EnjoymentPrompt.onInteraction(this.enjoymentPrompt);
    }
}
