/*
 * Sub-interface of StatusSource that adds no members.
 */
package o;

public interface ExternalEvents extends StatusSource {
}
