/*
 * Generic container whose nested Callback receives a single typed result.
 */
package app;

public interface ResultCallbacks<T> {
  public static interface Callback<T> {
    void onResult(T result);
  }
}
