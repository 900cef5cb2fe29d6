/*
 * Closeable contract for sending a value with an id and transaction metadata to a settable
 * endpoint, reporting through a callback.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.TransactionMetaDataRTMD;

import java.io.Closeable;
import java.util.UUID;

public interface SplitPaymentSession extends Closeable {
    PendingCall send(String value, UUID id, TransactionMetaDataRTMD metaData, SendCallback callback) throws IllegalArgumentException;

    void setEndpoint(String url);

    boolean isEnabled();

    void reset();
}
