/*
 * Result consumer that ignores the value and runs TimedPollingAction with its stored PollingHost.
 */
package o;

public final class TimedPollingConsumer implements ResultConsumer {
    private PollingHost host;

    public TimedPollingConsumer(PollingHost pollingHost) {
        this.host = pollingHost;
    }

    @Override // o.ResultConsumer
    public final void accept(Object value) {
        TimedPollingAction.run(this.host);
    }
}
