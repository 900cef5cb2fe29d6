/*
 * Interface extending EditorBase that declares string and boolean setters, a three-argument string
 * entry, clear and apply.
 */
package o;

public interface Editor extends EditorBase {
	void apply();

	void putStringEntry(String key, String name, String value);

	void putBooleanFlag(String key, boolean value);

	void clear();

	void putString(String key, String value);

	void putBoolean(String key, boolean value);
}
