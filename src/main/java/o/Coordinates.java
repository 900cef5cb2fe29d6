/*
 * Exposes an x and y position, and isFixed returns false unless an implementation overrides it.
 */
package o;

public interface Coordinates {
    float getX();

    float getY();

    default boolean isFixed() {
        return false;
    }
}
