/*
 * Declares no members, so implementing it only adds a type.
 */
package o;

public interface ResourceMarker {}
