/*
 * Pairs a name with a detail provider for display: for name "a" and detail "b", toString gives "a
 * (b)", and an empty detail gives just "a".
 */
package o;

public abstract class RateLimitException {
    private String name;
    private DisplayNameProvider displayName;

    protected RateLimitException(String name, DisplayNameProvider displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        String detail = this.displayName.getDisplayName();
        return detail.length() > 0 ? (name + " (" + detail + ')') : name;
    }
}
