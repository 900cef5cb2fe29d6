package o;

/**
 * The source that {@link DurationProvider} extends; it declares no members.
 */
public interface DurationSource {
}
