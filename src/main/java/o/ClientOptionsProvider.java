/*
 * Options provider that always returns the ClientOptions fixed at construction and always reports
 * itself as not revoked.
 */
package o;

public final class ClientOptionsProvider implements OptionsProvider {
    final ClientOptions options;

    public ClientOptionsProvider(final ClientOptions options) {
        this.options = options;
    }

    @Override
    public final ClientOptions getOptions() {
        return this.options;
    }

    @Override
    public final boolean isRevoked() {
        return false;
    }

    @Override
    public final String toString() {
        // Debug mode shows the options labelled "New"; otherwise the default Object form is used.
        if (DebugMode.isEnabled()) {
            return this.options.describe("New");
        }
        return super.toString();
    }
}
