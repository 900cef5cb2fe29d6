/*
 * Marker interface that adds no members of its own to AuthenticationInsight.
 */
package o;

public interface AuthenticationException extends AuthenticationInsight {
}
