/*
 * Supplies a minimum and a maximum value of one mutually comparable type.
 */
package app;

public interface Bounds<T extends Comparable<? super T>> {
    T max();

    T min();
}
