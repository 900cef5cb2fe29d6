package o;

/**
 * The config of a {@link SavedStateSource}; its default comes from {@link Builder}.
 */
public class SourceConfig {
    /** Builds a default config. */
    public static class Builder {
        public SourceConfig build() {
            return new SourceConfig();
        }
    }
}
