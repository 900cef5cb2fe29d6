/*
 * Adds no members, so any implementer is simply a setStatusCode.
 */
package o;

public interface setTransactionMetaData extends setStatusCode {
}
