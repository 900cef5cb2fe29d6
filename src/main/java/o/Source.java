package o;

/**
 * A source of events delivered to a {@link Sink}.
 *
 * @param <T> the type of the sequence items
 */
@FunctionalInterface
public interface Source<T> {
	/**
	 * Subscribes the given Sink to this source.
	 * @param observer the Sink instance that gets events
	 */
	void subscribe(Sink<? super T> observer);
}
