package o;

/**
 * The mapper that {@link ExceptionHolder} holds; nothing calls members of it.
 */
public interface ApiExceptionMapper<T> {
}
