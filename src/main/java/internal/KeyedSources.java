/*
 * Holds one shared default keyed source: its key is built from a new Object, and its value comes
 * from SourceValues.defaultValue().
 */
package internal;

public final class KeyedSources {
	private static final KeyedSource DEFAULT_SOURCE = new Default();

	public static KeyedSource defaultSource() {
		return DEFAULT_SOURCE;
	}

	static final class Default implements KeyedSource {
		/**
		 * Built once per instance; only one Default is created here, held in DEFAULT_SOURCE.
		 */
		private final SourceKey sourceKey = SourceKey.of(new Object());

		@Override
		public final SourceKey key() {
			return sourceKey;
		}

		@Override
		public final SourceValue value() {
			return SourceValues.defaultValue();
		}
	}
}
