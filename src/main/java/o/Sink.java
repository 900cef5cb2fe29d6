package o;

/**
 * Receives items, errors and the {@link Disposable} of its subscription from a source.
 *
 * @param <T> the type of the sequence items
 */
public interface Sink<T> {
	/**
	 * @param item the item to be received
	 */
	void onNext(T item);
	/**
	 * @param errorKey the exception signalled to the observer
	 */
	void onError(Throwable errorKey);
	/**
	 * @param subscription the subscription this observer received.
	 */
	void onSubscribe(Disposable subscription);
}
