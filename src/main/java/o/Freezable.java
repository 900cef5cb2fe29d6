package o;

/**
 * The sign-in SDK's token as the tree names it (the SDK's token base): its value, e.g. the Bearer access token that
 * AccountAccessor sends.
 */
public class Freezable {
    public final String value;

    public Freezable(String value) {
        this.value = value;
    }
}
