package o;

/**
 * The provider that {@link ProviderHolder} holds; nothing reads a member of it.
 */
public interface OptionsProvider {
}
