/*
 * Holds one OptionsProvider in a final public field set at construction.
 */
package o;

final class ProviderHolder {
    public final OptionsProvider provider;

    public ProviderHolder(final OptionsProvider provider) {
        this.provider = provider;
    }
}
