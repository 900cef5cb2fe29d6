/*
 * Declares a single-method callback that receives an Exception describing a failure.
 */
package app;

public interface FailureCallback {
    void onFailure(Exception exc);
}
