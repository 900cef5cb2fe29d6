/*
 * Final subclass of WebViewBridge that declares no members of its own.
 */
package o;

public final class ClickCallback extends WebViewBridge {
}
