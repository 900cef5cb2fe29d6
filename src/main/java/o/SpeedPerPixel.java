/*
 * Mutable holder of two int values, first and second, both starting at zero.
 */
package o;

public final class SpeedPerPixel {

    public int first;

    public int second;
}
