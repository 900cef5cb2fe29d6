/*
 * Declares readiness and validity checks that implementers report as booleans.
 */
package o;

public interface Completable<R> {
    boolean isReady();

    boolean isValid();
}
