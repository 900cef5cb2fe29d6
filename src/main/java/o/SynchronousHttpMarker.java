/*
 * Marks a SynchronousHttpClient under another type name, adding no members.
 */
package o;

public interface SynchronousHttpMarker extends SynchronousHttpClient {}
