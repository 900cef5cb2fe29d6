/*
 * Declares only the two backoff kinds, EXPONENTIAL and LINEAR, with no fields or methods.
 */
package o;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
