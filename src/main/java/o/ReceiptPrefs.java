/*
 * Marker interface that inherits SharedPrefConstants and adds no members.
 */
package o;

public interface ReceiptPrefs extends SharedPrefConstants {
}
