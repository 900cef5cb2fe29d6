/*
 * Contract to deliver, peek at, and try to send elements.
 */
package o;

public interface Mailbox<E> {
    void deliver(E element);

    Object peek();

    ResultToken trySend(E element, QueueNode.Operation operation);
}
