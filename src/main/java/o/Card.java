/*
 * Marker interface extending CardClientBase without adding members.
 */
package o;

public interface Card
extends CardClientBase {
}
