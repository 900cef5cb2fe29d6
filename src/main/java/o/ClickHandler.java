package o;

/**
 * Receives a tap on the item at a position; {@link MessageWebView} forwards its clicks here.
 */
public interface ClickHandler {
    void handle(int position);
}
