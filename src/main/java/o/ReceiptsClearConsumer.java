/*
 * Shared, stateless error consumer that drops the Throwable it is given and calls
 * CardCache.handleClearError.
 */
package o;

public final class ReceiptsClearConsumer implements DeleteAccountResponse {
    public static final ReceiptsClearConsumer INSTANCE = new ReceiptsClearConsumer();

    private ReceiptsClearConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        obj = (Throwable)obj;
        CardCache.handleClearError();
    }
}
