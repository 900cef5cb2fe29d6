package o;

/**
 * A marker object known by its name, as {@link ActivityLifecycleObserver}'s CLOSED marker.
 */
public final class NamedMarker {
    public final String name;

    public NamedMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
