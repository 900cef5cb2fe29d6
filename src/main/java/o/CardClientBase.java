package o;

/**
 * Narrows browserSwitchClient from ClientComponent and adds access to an Affiliation.
 */
public interface CardClientBase
extends ClientComponent {
    @Override
    public BrowserSwitchClient browserSwitchClient();

    public Affiliation affiliation();
}
