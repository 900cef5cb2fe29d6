/*
 * Supplies a CardElevation for a given index.
 */
package o;

public interface CardView {
    public CardElevation elevationAt(int index);
}
