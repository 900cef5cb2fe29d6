package o;

/**
 * Something that can be opened; {@link QueryHandle} is one (it adds no member).
 */
public interface Openable {
}
