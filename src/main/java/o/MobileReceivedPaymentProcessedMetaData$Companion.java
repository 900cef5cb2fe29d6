/*
 * Package-private holder whose constructor copies its six arguments unchanged into fields.
 */
package o;

import java.util.List;

final class MobileReceivedPaymentProcessedMetaData$Companion {
    /**
     * The only non-final field, so code holding this object can update the count in place.
     */
    int writeCount;
    final long expiry;
    final List items;
    final String name;
    final long readStamp;
    final String tag;

    MobileReceivedPaymentProcessedMetaData$Companion(String name, long readStamp, int writeCount, long expiry, List items, String tag) {
        this.name = name;
        this.readStamp = readStamp;
        this.writeCount = writeCount;
        this.expiry = expiry;
        this.items = items;
        this.tag = tag;
    }
}
