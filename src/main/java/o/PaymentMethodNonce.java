/*
 * Wraps a token's entry list. The nested factory returns one shared empty instance for a token
 * with no entries, and otherwise a new wrapper around the token's list.
 */
package o;

import java.util.List;

public final class PaymentMethodNonce {
    public static final CustomActionResultReceiver FACTORY = new CustomActionResultReceiver((byte) 0);
    /**
     * Created once at class load over DefaultEntries.INSTANCE and handed out by empty().
     */
    private static final PaymentMethodNonce write = new PaymentMethodNonce((List) DefaultEntries.INSTANCE);
    private final List<PayPalRequest.ParcelableVolumeInfo> entries;

    private PaymentMethodNonce(List<PayPalRequest.ParcelableVolumeInfo> list) {
        this.entries = list;
    }

    /**
     * The byte argument is ignored; it only gives the factory a public constructor to call.
     */
    public PaymentMethodNonce(List list, byte b) {
        this(list);
    }

    public static final class CustomActionResultReceiver {
        private CustomActionResultReceiver() {
        }

        public CustomActionResultReceiver(byte b) {
            this();
        }

        public static PaymentMethodNonce create(PayPalRequest.Token token) {
            AnalyticsDatabase_Impl.write(token, "");
            // An empty token yields the shared instance, so callers may receive the same object
            // for different tokens.
            if (token.read.size() == 0) {
                return PaymentMethodNonce.empty();
            }
            List<PayPalRequest.ParcelableVolumeInfo> entries = token.read;
            AnalyticsDatabase_Impl.checkNotNullValue(entries, "");
            return new PaymentMethodNonce(entries, (byte) 0);
        }
    }

    public static final PaymentMethodNonce empty() {
        return write;
    }
}
