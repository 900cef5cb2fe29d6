package o;

/**
 * Holds the receiver type that {@link ResultMarker} extends; it declares no members.
 */
public final class ResultContract {
    private ResultContract() {
    }

    public interface Receiver {
    }
}
