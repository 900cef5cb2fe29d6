/*
 * Command handler that turns on the camera screen's torch for the request and returns the string
 * TorchOn.
 */
package o;

public final class TorchOnHandler implements Commands.Handler {
    public final CameraScreen.Callbacks receiver;
    @Override
    public final Object handle(Commands.Request request) {
        this.receiver.owner.torch.setEnabled(request, true);
        return "TorchOn";
    }
    public TorchOnHandler(CameraScreen.Callbacks callbacks) {
        this.receiver = callbacks;
    }
}
