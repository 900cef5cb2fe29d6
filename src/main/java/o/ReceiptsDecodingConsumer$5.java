/*
 * Shared, stateless error consumer that drops the Throwable it is given and calls
 * CardCache.handleDecodingError.
 */
package o;

public final class ReceiptsDecodingConsumer$5
implements DeleteAccountResponse {
    public static final ReceiptsDecodingConsumer$5 INSTANCE = new ReceiptsDecodingConsumer$5();

    private ReceiptsDecodingConsumer$5() {
    }

    @Override
    public final void accept(Object object) throws Exception {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        object = (Throwable)object;
        CardCache.handleDecodingError();
    }
}
