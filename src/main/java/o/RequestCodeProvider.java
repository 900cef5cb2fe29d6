/*
 * Declares a request that exposes its exception and URL, plus active, enabled and pending flags.
 */
package o;

public interface RequestCodeProvider extends BraintreeSharedPreferencesException, ResultSink {
    @Override
    BrowserSwitchException getException();

    RequestUrl getUrl();

    boolean isActive();

    boolean isEnabled();

    boolean isPending();
}
