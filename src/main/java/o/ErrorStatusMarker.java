/*
 * Declares no members of its own and only gives TransactionStatus a separate type.
 */
package o;

public interface ErrorStatusMarker extends TransactionStatus {
}
