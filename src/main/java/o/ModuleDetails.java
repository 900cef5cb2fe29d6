/*
 * Queries, by name, whether an entry is available and whether it is enabled.
 */
package o;

public interface ModuleDetails {
    boolean isAvailable(String name);

    boolean isEnabled(String name);
}
