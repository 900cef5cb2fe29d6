/*
 * Hides or restores a message bar in response to screen events, using the controller's wasShown
 * flag to remember whether the bar was visible when it was hidden.
 */
package app;

public final class MessageBarEventHandler implements ValueConsumer {
    private MessageBarController controller;

    public MessageBarEventHandler(MessageBarController controller) {
        this.controller = controller;
    }

    // The first event hides a visible bar and remembers it; the second event shows it again.
    @Override // app.ValueConsumer
    public final void accept(Object obj) {
        ScreenEvent event = (ScreenEvent) obj;
        NullChecks.checkNotNull(this.controller, "");
        // A null event maps to -1 and is ignored, as is any event outside the two mapped cases.
        int i = event == null ? -1 : MessageBarController.SwitchMaps.$SwitchMap$app$ScreenEvent[event.ordinal()];
        if (i != 1) {
            if (i == 2 && this.controller.wasShown) {
                this.controller.wasShown = false;
                this.controller.messageBar.show();
                return;
            }
            return;
        }
        if (this.controller.messageBar.isShown()) {
            this.controller.wasShown = true;
        }
        this.controller.messageBar.dismiss();
    }
}
