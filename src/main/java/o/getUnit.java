/*
 * Marker interface combining Transactions with the raw Comparable type, adding no members.
 */
package o;

public interface getUnit extends Transactions, Comparable {
}
