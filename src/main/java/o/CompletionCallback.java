/*
 * Single-method callback that is told when an operation has completed.
 */
package o;

public interface CompletionCallback {
    void onComplete();
}
