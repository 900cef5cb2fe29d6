/*
 * Single-method interface that supplies an elapsed amount as a long.
 */
package app;

public interface ElapsedProvider {
    long elapsed();
}
