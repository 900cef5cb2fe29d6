package o;

/**
 * The marker interface that the tree's HTTP-client contracts extend ({@code app/HttpClientContract},
 * {@code o/ApprovalUrl}, {@code o/PersistentStore}, ...); none of its callers names a member of it.
 */
public interface SynchronousHttpClient {
}
