package o;

public abstract class RateLimitException {
    private String name;
    private DisplayNameProvider displayName;

    @Override
    public String toString() {
        String detail = this.displayName.getDisplayName();
        return detail.length() > 0 ? (name + " (" + detail + ')') : name;
    }
}
