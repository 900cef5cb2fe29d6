/*
 * EventHandler that passes each UiEvent unchanged to the EventSink given at construction. It runs
 * checkNotNull on the sink when built and on each event before sending it.
 */
package app;

final class ForwardingEventHandler implements EventHandler {
    private final EventSink sink;

    @Override // app.EventHandler
    public final void handle(UiEvent uiEvent) {
        AnalyticsDatabase_Impl.checkNotNull(uiEvent, "");
        this.sink.send(uiEvent);
    }

    public ForwardingEventHandler(EventSink eventSink) {
        AnalyticsDatabase_Impl.checkNotNull((Object) eventSink, "");
        this.sink = eventSink;
    }
}
