/*
 * Marker interface adding no members to StatusCode, so any Metadata is a StatusCode.
 */
package app;

public interface Metadata extends StatusCode {
}
