/*
 * Callback that drops its captured item from the owner's entries when invoked, ignoring the
 * location argument.
 */
package o;

public final class setPaymentNetworkTypeUri implements QffVerificationResponse {
    private getPaymentStatusCode owner;
    private getReceiptText item;

    @Override
    public final void read(setAcceptanceLocation location) {
        getPaymentStatusCode owner = this.owner;
        getReceiptText item = this.item;
        // Holding owner.lock serializes this removal with any other code that holds the same lock.
        synchronized (owner.lock) {
            owner.entries.remove(item);
        }
    }

    public setPaymentNetworkTypeUri(getPaymentStatusCode owner, getReceiptText item) {
        this.owner = owner;
        this.item = item;
    }
}
