/*
 * Unchecked exception that keeps the given throwable as its cause under a fixed message.
 */
package o;

final class UnexpectedCodeException extends RuntimeException {
    UnexpectedCodeException(Throwable throwable) {
        super("Unexpected exception thrown by non-Glide code", throwable);
    }
}
