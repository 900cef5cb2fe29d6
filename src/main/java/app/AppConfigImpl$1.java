/*
 * Listener that refreshes its ScreenHost on a state change, but only while the host's state value
 * is 3 or 4; any other value, such as 2, leaves the host untouched.
 */
package app;

public final class AppConfigImpl$1 implements StateListener {
    private ScreenHost host;

    public AppConfigImpl$1(ScreenHost host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged() {
        ScreenHost host = this.host;
        if (host.state.value == 3 || host.state.value == 4) {
            host.refresh();
        }
    }
}
