/*
 * Abstract base exposing one public, reassignable ApiExceptionMapper reference.
 */
package o;

public abstract class ExceptionHolder {
    public ApiExceptionMapper<?> mapper;
}
