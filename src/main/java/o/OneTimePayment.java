package o;

/**
 * The one-time payment that {@link BrowserSwitchError#getOneTimePayment} gives; nothing reads a member of it.
 */
public interface OneTimePayment {
}
