/*
 * A listener that ignores the received string and, on every value, calls
 * InputLayoutController.update for its held controller.
 */
package o;

public final class TokenCallback implements StringListener {
    private InputLayoutController layout;
    public TokenCallback(InputLayoutController inputlayout) {
        layout = inputlayout;
    }
    @Override
    public final void onValue(String message) {
        InputLayoutController.update(layout);
    }
}
