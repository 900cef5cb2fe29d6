/*
 * Single-method callback that delivers an AcceptanceLocation to whatever implements it.
 */
package o;

interface ReceiptAcceptanceListener {
    void onLocation(AcceptanceLocation location);
}
