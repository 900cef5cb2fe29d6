/*
 * An interface that extends SynchronousHttpClient and adds no members.
 */
package o;

public interface setLineItems extends SynchronousHttpClient {
}
