/*
 * Declares building a Session from a request, an adapter and a time value.
 */
package o;

public interface WrongFragmentContainerViolation extends SessionProvider.CustomActionResultReceiver {
    Session createSession(final SessionRequest request, final FullLifecycleObserverAdapter adapter, final long time);
}
