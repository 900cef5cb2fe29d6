package o;

import io.reactivex.SingleEmitter;

/**
 * Receives a {@link SingleEmitter} to push a value or an error to.
 *
 * @param <T> the value type emitted
 */
public interface EmitterSource<T> {

    /**
     * Subscribe to the given {@link SingleEmitter}
     *
     * @param emitter the emitter
     * @throws Exception If an error occurs during subscription
     */
    void subscribe(SingleEmitter<T> emitter) throws Exception;
}
