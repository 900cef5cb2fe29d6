/*
 * A callback interface whose single method accepts a setLeftText value.
 */
package o;

public interface setLeftColor {
    void accept(setLeftText value);
}
