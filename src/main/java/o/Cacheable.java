package o;

/**
 * A value that may be cached, as {@link CurrencyAmount}.
 */
public interface Cacheable {
}
