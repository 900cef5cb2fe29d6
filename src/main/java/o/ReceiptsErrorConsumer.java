/*
 * Shared error consumer for the receipt-item stream that casts the Throwable and then does nothing
 * else, so those errors end silently.
 */
package o;

import io.reactivex.functions.Consumer;

public final class ReceiptsErrorConsumer implements Consumer {
    public static final ReceiptsErrorConsumer INSTANCE = new ReceiptsErrorConsumer();

    private ReceiptsErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        obj = (Throwable)obj;
    }
}
