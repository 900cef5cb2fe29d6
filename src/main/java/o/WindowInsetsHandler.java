/*
 * Single-method callback whose apply takes no arguments and returns nothing.
 */
package o;

public interface WindowInsetsHandler {
    void apply();
}
