/*
 * Handler that ignores the accepted object and passes the device it was constructed with to
 * XDMLifecycleDevice.handleError.
 */
package o;

public final class XDMLifecycleMobileDetails implements DeleteAccountResponse {
    private XDMLifecycleDevice device;

    @Override
    public final void accept(final Object o) {
        XDMLifecycleDevice.handleError(this.device);
    }

    public XDMLifecycleMobileDetails(final XDMLifecycleDevice device) {
        this.device = device;
    }

}
