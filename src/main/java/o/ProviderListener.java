package o;

/** The listener a {@link ProviderRegistry.Binding} registers with its provider (no member is called on it). */
public interface ProviderListener {
}
