/*
 * Subtype of Selectable that adds no members.
 */
package o;

public interface ItemState extends Selectable {
}
