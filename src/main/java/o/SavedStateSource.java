/*
 * Supplies a configuration and a flag word; Default builds one SourceConfig from an empty builder
 * when it is created and always reports zero flags.
 */
package o;

public interface SavedStateSource {
	SourceConfig getConfig();

	int getFlags();

	final class Default implements SavedStateSource {
		private final SourceConfig config = new SourceConfig.Builder()
				.build();

		@Override
		public final SourceConfig getConfig() {
			return config;
		}

		@Override
		public final int getFlags() {
			return 0;
		}
	}
}
