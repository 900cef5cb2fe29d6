package o;

/**
 * Subtype of SynchronousHttpClient that declares no members of its own.
 */
public interface ApprovalUrl extends SynchronousHttpClient {
}
