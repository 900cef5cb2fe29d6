package o;

/**
 * Receives items and errors from a source.
 *
 * @param <T> the type of the sequence items
 */
public interface Observer<T> {
	/**
	 * @param item the item to be received
	 */
	void onNext(T item);
	/**
	 * @param errorKey the exception signalled to the observer
	 */
	void onError(Throwable errorKey);
}
