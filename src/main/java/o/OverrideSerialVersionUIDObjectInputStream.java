/*
 * Empty marker interface; implementing it adds no methods.
 */
package o;

public interface OverrideSerialVersionUIDObjectInputStream {
}
