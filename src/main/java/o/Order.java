/*
 * Holds the payload given to the constructor and returns that same reference from the overridden
 * getter.
 */
package o;

public final class Order extends getOrderDetails {
    private Payload$CancelVerificationBpCard payload;

    public Order(Payload$CancelVerificationBpCard payload) {
        this.payload = payload;
    }

    @Override
    public final Payload$CancelVerificationBpCard getPayload() {
        return this.payload;
    }
}
