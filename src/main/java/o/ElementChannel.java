/*
 * Channel contract: cancel, poll, iterate, and two calls taking a Resumable callback for elements
 * or receive results.
 */
package o;

import java.util.concurrent.CancellationException;

public interface ElementChannel<E> {
    void cancel(CancellationException cancellationException);

    Object poll();

    Object receive(Resumable<? super E> callback);

    Object send(Resumable<? super ReceiveResult<? extends E>> callback);

    ElementIterator<E> iterator();
}
