package o;

/**
 * The result callback that {@link QffVerificationResponse#read} takes; nothing calls a member of it.
 */
public interface setAcceptanceLocation<ResultT> {
}
