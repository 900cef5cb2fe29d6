/*
 * Captures a target, a key object and a time offset, and on write records the key against the
 * target's current time shifted by that offset.
 */
package o;

public final class GooglePassResponse implements getLoyaltyCard.write {
    private getAtd atd;
    private getPaymentAccountIdFromCreditCardUri uri;
    private long offset;

    @Override
    public final Object write() {
        getAtd atd = this.atd;
        getPaymentAccountIdFromCreditCardUri uri = this.uri;
        long offset = this.offset;
        // Example: if now() returns 1000 and offset is 250, the update receives 1250; a negative
        // offset moves the time back. Nothing is returned, so the result is null.
        atd.read.update(uri, atd.write.now() + offset);
        return null;
    }

    public GooglePassResponse(getAtd atd, getPaymentAccountIdFromCreditCardUri uri, long offset) {
        this.atd = atd;
        this.uri = uri;
        this.offset = offset;
    }
}
