package o;

/**
 * Base of {@link ResponseStatus}; it adds no member.
 */
public interface BaseResponseStatus {
}
