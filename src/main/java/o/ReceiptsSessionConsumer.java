/*
 * Shared, stateless error consumer that drops the Throwable it is given and calls
 * CardCache.handleSessionError.
 */
package o;

public final class ReceiptsSessionConsumer implements DeleteAccountResponse {
    public static final ReceiptsSessionConsumer INSTANCE = new ReceiptsSessionConsumer();

    private ReceiptsSessionConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        obj = (Throwable)obj;
        CardCache.handleSessionError();
    }
}
