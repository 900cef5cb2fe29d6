/*
 * Contract for supplying an ImageSize, given a result continuation.
 */
package o;

public interface SizeProvider {
    Object provide(ResultContinuation<? super ImageSize> continuation);
}
