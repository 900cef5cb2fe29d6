/*
 * Holds one Mapping, built once at class load by MappingFactory.Companion.create(), and returns it
 * to every caller.
 */
package internal;

public final class SharedMappings {
	private static final Mapping<MappingInput<Object>, MappingOutput<Object>> INSTANCE = (Mapping) MappingFactory.Companion.create();

	public static final Mapping instance() {
		return INSTANCE;
	}
}
