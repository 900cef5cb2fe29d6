/*
 * Runnable posted by ReceiptAcceptanceLocation that delivers one location to its owner's listener,
 * holding the owner's lock so the null check and the read call happen together.
 */
package o;

final class ReceiptAcceptancePartner implements Runnable {
    private ReceiptAcceptanceLocation owner;
    private AcceptanceLocation location;

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.read(this.location);
            }
        }
    }

    ReceiptAcceptancePartner(ReceiptAcceptanceLocation receiptAcceptanceLocation, AcceptanceLocation location) {
        this.owner = receiptAcceptanceLocation;
        this.location = location;
    }
}
