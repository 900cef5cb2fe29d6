/*
 * Subtype of SynchronousHttpClient that declares no members of its own.
 */
package o;

public interface SortingCode extends SynchronousHttpClient {
}
