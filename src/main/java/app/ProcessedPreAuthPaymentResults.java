/*
 * Marker interface that adds no members to StatusHolder.
 */
package app;

public interface ProcessedPreAuthPaymentResults extends StatusHolder {
}
