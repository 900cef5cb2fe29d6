package o;

/**
 * The source a {@link GreetingFactory} builds a greeting from; nothing reads members of it.
 */
public interface GreetingSource {
}
