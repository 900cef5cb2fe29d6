/*
 * Narrows newBuilder so that its builder produces a CardClient.
 */
package o;

public interface CardClient
extends BrowserSwitchOptions {
    @Override
    public BrowserSwitchOptions.Builder<? extends CardClient> newBuilder();
}
